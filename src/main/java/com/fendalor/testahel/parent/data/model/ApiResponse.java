/*
 * Reports the outcome of an API call as a Status with optional details. A success may carry a
 * message. An API error carries structured errors from the JSON "errors" key plus a code string,
 * and a local failure carries a Throwable. Each factory fills only the fields its status uses and
 * leaves the rest null, so readers should branch on getStatus before reading details.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;

public class ApiResponse {

    private final Status status;

    private final String message;

    @SerializedName("errors")
    private final TestahelError errors;


    private final String error;


    /**
     * The only non-final field; setThrowable can replace it after construction.
     */
    private Throwable throwable;

    public ApiResponse(Status status, String message, TestahelError errors, String error) {
        this.status = status;
        this.message = message;
        this.errors = errors;
        this.error = error;
    }

    /**
     * message, errors and error are final, so this constructor must still assign them, which is
     * why it sets them to null explicitly.
     */
    public ApiResponse(Status status,Throwable throwable){
        this.status = status;
        setThrowable(throwable);
        message = null;
        errors = null;
        error = null;
    }

    public static ApiResponse loading() {
        return new ApiResponse(Status.LOADING, null, null, null);
    }

    public static ApiResponse success() {
        return new ApiResponse(Status.SUCCESS, null, null, null);
    }

    public static ApiResponse success(String message) {
        return new ApiResponse(Status.SUCCESS, message, null, null);
    }

    /**
     * The code lands in the error field, so getError returns it, while getErrors returns the
     * structured object.
     */
    public static ApiResponse error(TestahelError error, String code) {
        return new ApiResponse(Status.ERROR, null, error, code);
    }

    public static ApiResponse noInternetConnection() {
        return new ApiResponse(Status.NO_INTERNET, null, null, null);
    }

    public static ApiResponse serverError() {
        return new ApiResponse(Status.SERVER_ERROR, null, null, null);
    }

    public static ApiResponse error(Throwable throwable){
        return new ApiResponse(Status.ERROR, throwable);
    }

    /**
     * Goes through the throwable constructor with null, so every detail field is null.
     */
    public static ApiResponse finishStep() {
        return new ApiResponse(Status.FINISH_STEP, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TestahelError getErrors() {
        return errors;
    }

    public String getError() {
        return error;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
