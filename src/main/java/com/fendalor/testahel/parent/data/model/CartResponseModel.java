/*
 * Wraps the outcome of a cart call: a list of cart lines, a product count, an error text, or a
 * loading or connectivity state. Each static factory sets a Status, fills only the field that
 * matches it and leaves the rest null. Gson can also fill data, error, message and the product
 * count from JSON. Only the SUCCESS factories put anything in data or the count.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class CartResponseModel {

    /**
     * Set only through the constructor and returned by getError. It has no serialized name, unlike
     * errorArray, which holds the JSON "error" value.
     */
    private final String errorInternal;
    private Status status;

    @SerializedName("data")
    @Expose
    private List<CartModel> data;

    @SerializedName("error")
    @Expose
    private List<Object> errorArray = null;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Mapped from the JSON key "numperOfProduct", whose spelling differs from the Java field name.
     */
    @SerializedName("numperOfProduct")
    @Expose
    private Integer numberOfProduct;
    public CartResponseModel(List<CartModel> data, String error, Status status ,Integer numperOfProduct) {
        this.data = data;
        this.errorInternal = error;
        this.status = status;
        this.numberOfProduct = numperOfProduct;
    }

    public Integer getNumberOfProduct() {
        return numberOfProduct;
    }

    public void setNumberOfProduct(Integer numberOfProduct) {
        this.numberOfProduct = numberOfProduct;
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

    public String getError() {
        return errorInternal;
    }

    public Status getStatus() {
        return status;
    }

    public static CartResponseModel loading() {
        return new CartResponseModel(null, null, Status.LOADING,null);
    }


    public static CartResponseModel success(List<CartModel> data) {
        return new CartResponseModel(data, null, Status.SUCCESS,null);
    }
    /**
     * A success that carries only the count, with data left null. The list overload leaves the
     * count null instead, so a SUCCESS value may hold either one.
     */
    public static CartResponseModel success(Integer numperOfProduct) {
        return new CartResponseModel(null, null, Status.SUCCESS,numperOfProduct);
    }
    public static CartResponseModel error(String error) {
        return new CartResponseModel(null, error, Status.ERROR,null);
    }

    public static CartResponseModel noInternetConnection() {
        return new CartResponseModel(null, null, Status.NO_INTERNET,null);
    }

    public static CartResponseModel serverError() {
        return new CartResponseModel(null, null, Status.SERVER_ERROR,null);
    }

    public List<CartModel> getData() {
        return data;
    }

    public void setData(List<CartModel> data) {
        this.data = data;
    }
}
