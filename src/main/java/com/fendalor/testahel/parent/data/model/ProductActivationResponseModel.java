/*
 * Wraps the result of a product-activation request as a Status and either a list of activation
 * entries from the JSON data key or an error message. The static factories set exactly one status
 * each, and only success and error fill in data or error.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class ProductActivationResponseModel {

    private final Status status;

    private final String error;

    @SerializedName("data")
    @Expose
    private List<ProductActivationModel> data;

    /**
     * Stores the list as given; an empty list passed to success still yields SUCCESS, unlike the
     * null list that the other factories use.
     */
    public ProductActivationResponseModel(Status status, List<ProductActivationModel> data, String error) {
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

    public static ProductActivationResponseModel loading() {
        return new ProductActivationResponseModel(Status.LOADING, null, null);
    }

    public static ProductActivationResponseModel success(List<ProductActivationModel> data) {
        return new ProductActivationResponseModel(Status.SUCCESS, data, null);
    }

    public static ProductActivationResponseModel error(String error) {
        return new ProductActivationResponseModel(Status.ERROR, null, error);
    }

    /**
     * NO_INTERNET and SERVER_ERROR results hold neither data nor message, so only getStatus()
     * tells them apart from each other.
     */
    public static ProductActivationResponseModel noInternetConnection() {
        return new ProductActivationResponseModel(Status.NO_INTERNET, null, null);
    }

    public static ProductActivationResponseModel serverError() {
        return new ProductActivationResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<ProductActivationModel> getData() {
        return data;
    }

    public void setData(List<ProductActivationModel> data) {
        this.data = data;
    }

}
