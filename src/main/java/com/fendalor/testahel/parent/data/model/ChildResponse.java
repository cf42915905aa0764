/*
 * Wraps the outcome of a child request in one immutable object: a Status plus either the child on
 * success or error details on failure. The status tells a caller which of the other fields to
 * read.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;

public class ChildResponse {

    private final Status status;

    @SerializedName("data")
    private final Child child;

    @SerializedName("errors")
    private final TestahelError errors;

    private final String error;

    public ChildResponse(Status status, Child child, TestahelError errors, String error) {
        this.status = status;
        this.child = child;
        this.errors = errors;
        this.error = error;
    }

    /**
     * Only success fills child and only error fills errors and error; every other factory leaves
     * all three null, so status must be checked before reading them.
     */
    public static ChildResponse loading() {

        return new ChildResponse(Status.LOADING, null, null, null);
    }

    public static ChildResponse success(Child child) {

        return new ChildResponse(Status.SUCCESS, child, null, null);
    }

    public static ChildResponse error(TestahelError errors, String error) {

        return new ChildResponse(Status.ERROR, null, errors, error);
    }

    public static ChildResponse noInternetConnection() {

        return new ChildResponse(Status.NO_INTERNET, null, null, null);
    }

    public static ChildResponse serverError() {

        return new ChildResponse(Status.SERVER_ERROR, null, null, null);
    }

    public Status getStatus() {
        return status;
    }

    public Child getChild() {
        return child;
    }

    public TestahelError getErrors() {
        return errors;
    }

    public String getError() {
        return error;
    }
}
