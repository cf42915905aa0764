/*
 * Lists the states a request or a screen step can report to the UI.
 */
package com.fendalor.testahel.parent.data.model.utils;

public enum Status {
    LOADING,
    SUCCESS,
    ERROR,
    COMPLETED,
    NO_INTERNET,
    SERVER_ERROR,
    SELECT,
    FINISH_STEP
}
