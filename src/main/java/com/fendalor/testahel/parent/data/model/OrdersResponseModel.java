/*
 * Carries a page of orders for the order list: a Status, the OrderModel list, and the Links and
 * Meta paging sections read from JSON. The factories set only the status and either the list or
 * the error. Links and meta are filled by Gson or by the setters, so a success built by a factory
 * has null paging data until setLinks and setMeta are called.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class OrdersResponseModel {
    @SerializedName("data")
    @Expose
    private List<OrderModel> orderModels;
    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("meta")
    @Expose
    private Meta meta;
    /**
     * Final and set once by the constructor; setters exist only for the list and the paging
     * fields.
     */
    private final Status status;
    private final String error;

    public OrdersResponseModel(Status status, List<OrderModel> orderModels, String error) {
        this.status = status;
        this.orderModels = orderModels;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static OrdersResponseModel loading() {
        return new OrdersResponseModel(Status.LOADING, null, null);
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getOrderModels.
     */
    public static OrdersResponseModel success(List<OrderModel> orderModels) {
        return new OrdersResponseModel(Status.SUCCESS, orderModels, null);
    }

    /**
     * ERROR leaves the list null, so getOrderModels in that state returns null rather than an
     * empty list.
     */
    public static OrdersResponseModel error(String error) {
        return new OrdersResponseModel(Status.ERROR, null, error);
    }

    public static OrdersResponseModel noInternetConnection() {
        return new OrdersResponseModel(Status.NO_INTERNET, null, null);
    }

    public static OrdersResponseModel serverError() {
        return new OrdersResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<OrderModel> getOrderModels() {
        return orderModels;
    }

    public void setOrderModels(List<OrderModel> orderModels) {
        this.orderModels = orderModels;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
