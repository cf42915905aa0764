/*
 * The result of a user operation that returns both a user and a device, tagged with a Status. user
 * and device have no @SerializedName, so Gson binds them from the keys "user" and "device". Only
 * "errors" is explicitly mapped. The static factories leave every field not relevant to a state
 * null.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;

public class UserResponse {
    private final User user;
    private final Device device;
    @SerializedName("errors")
    private final TestahelError errors;
    private final String error;
    private final Status status;

    public UserResponse(Status status, User user, Device device, TestahelError errors, String error) {
        this.status = status;
        this.user = user;
        this.device = device;
        this.errors = errors;
        this.error = error;
    }

    public static UserResponse loading(){
        return new UserResponse(Status.LOADING, null, null, null, null);
    }
    /**
     * The success state carries the user and the device together, with no error fields set.
     */
    public static UserResponse success(User user, Device device){
        return new UserResponse(Status.SUCCESS, user, device, null, null);
    }
    /**
     * The error state holds the structured errors and a message, with user and device null.
     */
    public static UserResponse error(TestahelError errors, String error){
        return new UserResponse(Status.ERROR, null, null, errors, error);
    }
    public static UserResponse noInternetConnection(){
        return new UserResponse(Status.NO_INTERNET, null, null, null, null);
    }
    public static UserResponse serverError(){
        return new UserResponse(Status.SERVER_ERROR, null, null, null, null);
    }

    public User getUser() {
        return user;
    }

    public Device getDevice() {
        return device;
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
