/*
 * Callback with no arguments, onNotDeserve, used by the reward assignment flow.
 */
package com.fendalor.testahel.parent.ui.listener;

public interface OnRewardAssignedListener {

    void onNotDeserve();

}
