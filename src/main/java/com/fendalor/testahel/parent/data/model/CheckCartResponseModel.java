/*
 * Wraps the outcome of a cart check: on success, the summary model, a server message and a list of
 * per-item errors; otherwise, an error text or a loading or connectivity state. Each static
 * factory sets a Status. Only success fills the message and the error list, through setters after
 * construction. Gson maps "data", "message" and "error" from JSON, while errorInternal and status
 * are set by code.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.ArrayList;

public class CheckCartResponseModel {

    /**
     * Package-private, like errors, so other classes in this package can reach it without the
     * getter.
     */
    @SerializedName("data")
    @Expose
    CheckCartModel checkCartModel;

    @SerializedName("message")
    @Expose
    private String message;

    private final String errorInternal;
    private Status status;

    @SerializedName("error")
    @Expose
    ArrayList<CheckCartErrorModel> errors;

    public CheckCartResponseModel(CheckCartModel checkCartModel, String errorInternal, Status status) {
        this.checkCartModel = checkCartModel;
        this.errorInternal = errorInternal;
        this.status = status;
    }

    public void setErrors(ArrayList<CheckCartErrorModel> errors) {
        this.errors = errors;
    }

    public ArrayList<CheckCartErrorModel> getErrors() {
        return errors;
    }

    public static CheckCartResponseModel loading() {
        return new CheckCartResponseModel(null, null, Status.LOADING);
    }

    /**
     * A SUCCESS result can still carry CheckCartErrorModel entries, so a SUCCESS status alone does
     * not mean the error list is empty. The message and the list are stored as passed, null
     * included.
     */
    public static CheckCartResponseModel success(CheckCartModel checkCartModel, String message,ArrayList<CheckCartErrorModel> errors) {
        CheckCartResponseModel checkCartResponseModel = new CheckCartResponseModel(checkCartModel, null, Status.SUCCESS);
        checkCartResponseModel.setErrors(errors);
        checkCartResponseModel.setMessage(message);
        return checkCartResponseModel;
    }

    public static CheckCartResponseModel error(String error) {
        return new CheckCartResponseModel(null, error, Status.ERROR);
    }

    public static CheckCartResponseModel noInternetConnection() {
        return new CheckCartResponseModel(null, null, Status.NO_INTERNET);
    }

    public static CheckCartResponseModel serverError() {
        return new CheckCartResponseModel(null, null, Status.SERVER_ERROR);
    }

    public void setCheckCartModel(CheckCartModel checkCartModel) {
        this.checkCartModel = checkCartModel;
    }

    public CheckCartModel getCheckCartModel() {
        return checkCartModel;
    }

    public String getErrorInternal() {
        return errorInternal;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
