/*
 * Reports the result of marking orders as read: a Status, the isRead flag and error information.
 * Errors come through two separate channels. errorArray and message are read from the server JSON
 * under "error" and "message", while errorInternal is set by error(...) and is the value getError
 * returns. Unlike the other order response models, status is not final and can be changed through
 * setStatus.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class OrdersIsReadResponseModel {
    @SerializedName("error")
    @Expose
    private List<Object> errorArray = null;
    @SerializedName("isRead")
    @Expose
    private Boolean isRead;
    @SerializedName("message")
    @Expose
    private String message;
    private final String errorInternal;
    private Status status;

    public OrdersIsReadResponseModel(Boolean isRead, String errorInternal, Status status) {
        this.isRead = isRead;
        this.errorInternal = errorInternal;
        this.status = status;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public List<Object> getErrorArray() {
        return errorArray;
    }

    public void setErrorArray(List<Object> errorArray) {
        this.errorArray = errorArray;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns the factory-supplied message, not the JSON "error" array or "message"; read those
     * through getErrorArray and getMessage.
     */
    public String getError() {
        return errorInternal;
    }

    public Status getStatus() {
        return status;
    }

    public static OrdersIsReadResponseModel loading() {
        return new OrdersIsReadResponseModel(null, null, Status.LOADING);
    }

    /**
     * SUCCESS holds the flag passed in, while errorArray and message stay null on objects built
     * here.
     */
    public static OrdersIsReadResponseModel success(Boolean isRead) {
        return new OrdersIsReadResponseModel(isRead, null, Status.SUCCESS);
    }

    public static OrdersIsReadResponseModel error(String error) {
        return new OrdersIsReadResponseModel(null, error, Status.ERROR);
    }

    public static OrdersIsReadResponseModel noInternetConnection() {
        return new OrdersIsReadResponseModel(null, null, Status.NO_INTERNET);
    }

    public static OrdersIsReadResponseModel serverError() {
        return new OrdersIsReadResponseModel(null, null, Status.SERVER_ERROR);
    }
}
