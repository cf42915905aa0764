/*
 * Wraps the outcome of creating an order together with a Status for callers. The payload holds the
 * server message, a CreateOrderStatusModel under "data", and a list of CheckCartErrorModel under
 * "error". The static factories build one object for each state. Only success fills data, message
 * and errors, and only error fills errorInternal.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.ArrayList;

public class CreateOrderResponseModel {

    private final Status status;
    private final String errorInternal;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private CreateOrderStatusModel data;
    /**
     * Package-private and read from the JSON key "error". It is also set through setErrors, which
     * is how success stores it.
     */
    @Expose
    @SerializedName("error")
    ArrayList<CheckCartErrorModel> errors;
    public CreateOrderResponseModel(Status status, CreateOrderStatusModel data, String errorInternal) {
        this.status = status;
        this.data = data;
        this.errorInternal = errorInternal;
    }

    public String getErrorInternal() {
        return errorInternal;
    }

    public void setErrors(ArrayList<CheckCartErrorModel> errors) {
        this.errors = errors;
    }

    public ArrayList<CheckCartErrorModel> getErrors() {
        return errors;
    }

    public Status getStatus() {
        return status;
    }

    public static CreateOrderResponseModel loading() {
        return new CreateOrderResponseModel(Status.LOADING, null, null);
    }

    /**
     * The message and errors are set after construction, so a SUCCESS result can still carry a
     * list of cart errors along with its data. Callers should check that list, not just the
     * status.
     */
    public static CreateOrderResponseModel success(CreateOrderStatusModel cart, String message, ArrayList<CheckCartErrorModel> errors) {
        CreateOrderResponseModel responseModel = new CreateOrderResponseModel(Status.SUCCESS, cart, null);
        responseModel.setMessage(message);
        responseModel.setErrors(errors);
        return responseModel;
    }

    /**
     * Stores the text in errorInternal, not in message or errors, so it must be read through
     * getErrorInternal.
     */
    public static CreateOrderResponseModel error(String error) {
        return new CreateOrderResponseModel(Status.ERROR, null, error);
    }

    public static CreateOrderResponseModel noInternetConnection() {
        return new CreateOrderResponseModel(Status.NO_INTERNET, null, null);
    }

    public static CreateOrderResponseModel serverError() {
        return new CreateOrderResponseModel(Status.SERVER_ERROR, null, null);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CreateOrderStatusModel getData() {
        return data;
    }

    public void setData(CreateOrderStatusModel data) {
        this.data = data;
    }

}
