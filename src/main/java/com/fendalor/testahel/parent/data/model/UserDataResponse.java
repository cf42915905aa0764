/*
 * The result of fetching user data, tagged with a Status. Gson reads the user from the JSON "data"
 * key and structured errors from "errors". The static factories fill only the fields that match
 * each state, leaving the rest null. The plain error string is separate from the structured
 * errors.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;

public class UserDataResponse {

    /**
     * Under the JSON key "data", the payload is the User itself, not a wrapper object.
     */
    @SerializedName("data")
    private final User user;
    @SerializedName("errors")
    private final TestahelError errors;
    private final String error;
    private final Status status;

    public UserDataResponse(Status status, User user, TestahelError errors, String error) {
        this.status = status;
        this.user = user;
        this.errors = errors;
        this.error = error;
    }

    public static UserDataResponse loading(){
        return new UserDataResponse(Status.LOADING, null, null, null);
    }
    /**
     * The success state holds only the user; both error fields are null.
     */
    public static UserDataResponse success(User user){
        return new UserDataResponse(Status.SUCCESS, user, null, null);
    }
    /**
     * The error state can hold both the structured server errors and a free-text message, and
     * either may be null.
     */
    public static UserDataResponse error(TestahelError errors, String error){
        return new UserDataResponse(Status.ERROR, null, errors, error);
    }
    public static UserDataResponse noInternetConnection(){
        return new UserDataResponse(Status.NO_INTERNET, null, null, null);
    }
    public static UserDataResponse serverError(){
        return new UserDataResponse(Status.SERVER_ERROR, null, null, null);
    }

    public User getUser() {
        return user;
    }

    public TestahelError getErrors() {
        return errors;
    }

    public Status getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
