/*
 * Wraps one order-details load for an observer: a Status, the OrderDetailsModel on success, or an
 * error message for ERROR. Each factory method sets one meaningful combination and leaves the
 * other fields null.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

public class OrderResponseModel {
    /**
     * Filled either by success(...) or by Gson under the "data" key; setData makes it the only
     * field that can change after construction.
     */
    @SerializedName("data")
    @Expose
    private OrderDetailsModel data;
    /**
     * Final, so status and error are fixed once the constructor runs.
     */
    private final Status status;
    private final String error;

    public OrderResponseModel(Status status, OrderDetailsModel data, String error) {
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

    public static OrderResponseModel loading() {
        return new OrderResponseModel(Status.LOADING, null, null);
    }

    /**
     * Passes data through as given, so a null argument yields SUCCESS with no data.
     */
    public static OrderResponseModel success(OrderDetailsModel data) {
        return new OrderResponseModel(Status.SUCCESS, data, null);
    }

    public static OrderResponseModel error(String error) {
        return new OrderResponseModel(Status.ERROR, null, error);
    }

    public static OrderResponseModel noInternetConnection() {
        return new OrderResponseModel(Status.NO_INTERNET, null, null);
    }

    public static OrderResponseModel serverError() {
        return new OrderResponseModel(Status.SERVER_ERROR, null, null);
    }

    public OrderDetailsModel getData() {
        return data;
    }

    public void setData(OrderDetailsModel data) {
        this.data = data;
    }
}
