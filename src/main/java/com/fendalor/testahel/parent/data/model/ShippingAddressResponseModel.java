/*
 * Wraps a shipping-address request as a Status and either a list of addresses from the JSON data
 * key or an error message. Callers build instances through the static factories, which fix one
 * status each and leave data null except in success.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class ShippingAddressResponseModel {

    private final Status status;

    private final String error;

    @SerializedName("data")
    @Expose
    private List<ShippingAddressModel> data;

    /**
     * Keeps the given list reference without copying, so later changes to that list show through
     * getData().
     */
    public ShippingAddressResponseModel(Status status, List<ShippingAddressModel> data, String error) {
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

    public static ShippingAddressResponseModel loading() {
        return new ShippingAddressResponseModel(Status.LOADING, null, null);
    }

    public static ShippingAddressResponseModel success(List<ShippingAddressModel> data) {
        return new ShippingAddressResponseModel(Status.SUCCESS, data, null);
    }

    /**
     * Error results keep only the message; the address list stays null.
     */
    public static ShippingAddressResponseModel error(String error) {
        return new ShippingAddressResponseModel(Status.ERROR, null, error);
    }

    public static ShippingAddressResponseModel noInternetConnection() {
        return new ShippingAddressResponseModel(Status.NO_INTERNET, null, null);
    }

    /**
     * SERVER_ERROR has no message, so getError() is null and the status alone distinguishes it
     * from NO_INTERNET.
     */
    public static ShippingAddressResponseModel serverError() {
        return new ShippingAddressResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<ShippingAddressModel> getData() {
        return data;
    }

    public void setData(List<ShippingAddressModel> data) {
        this.data = data;
    }

}
