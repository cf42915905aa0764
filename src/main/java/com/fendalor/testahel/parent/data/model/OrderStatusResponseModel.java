/*
 * Carries the result of loading the list of order statuses: a Status plus the StatusModel list on
 * success, or an error text on ERROR. Each static factory fixes the status, and only data can
 * change later, through setData or Gson under the "data" key.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class OrderStatusResponseModel {
    @SerializedName("data")
    @Expose
    private List<StatusModel> data;
    private final Status status;
    private final String error;

    public List<StatusModel> getData() {
        return data;
    }

    public void setData(List<StatusModel> data) {
        this.data = data;
    }

    /**
     * Performs no validation and accepts any mix of status, data and error; the factories below
     * are what keep status and payload consistent.
     */
    public OrderStatusResponseModel(Status status, List<StatusModel> data, String error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * LOADING, NO_INTERNET and SERVER_ERROR carry neither data nor error text, so observers can
     * tell them apart only through getStatus.
     */
    public static OrderStatusResponseModel loading() {
        return new OrderStatusResponseModel(Status.LOADING, null, null);
    }

    public static OrderStatusResponseModel success(List<StatusModel> statusList) {
        return new OrderStatusResponseModel(Status.SUCCESS, statusList, null);
    }

    /**
     * ERROR is the only state built with an error text, and that text is non-null only when the
     * caller passes one.
     */
    public static OrderStatusResponseModel error(String error) {
        return new OrderStatusResponseModel(Status.ERROR, null, error);
    }

    public static OrderStatusResponseModel noInternetConnection() {
        return new OrderStatusResponseModel(Status.NO_INTERNET, null, null);
    }

    public static OrderStatusResponseModel serverError() {
        return new OrderStatusResponseModel(Status.SERVER_ERROR, null, null);
    }
}
