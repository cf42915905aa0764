/*
 * Wraps one wish-list request as a result the UI can switch on: a Status, the list of items, or an
 * error text. The static factories are the usual way to build it, and each one fixes which fields
 * are filled. The Gson-annotated meta, links and data fields let the same class also hold a parsed
 * server page.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class WishListResponseModel {
    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("links")
    @Expose
    private Links links;
    @SerializedName("data")
    @Expose
    private List<WishListItemModel> models;

    /**
     * Status and error are set only through the constructor and carry no Gson annotations, so they
     * come from the factories and not from a parsed body.
     */
    private final Status status;
    private final String error;

    public WishListResponseModel
            (Status status, List<WishListItemModel> data, String error) {
        this.status = status;
        this.models = data;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Every factory except success leaves the item list null, so read getModels only when the
     * status is SUCCESS; error is the only factory that also fills the error text.
     */
    public static WishListResponseModel loading() {
        return new WishListResponseModel(Status.LOADING, null, null);
    }

    public static WishListResponseModel success
            (List<WishListItemModel> data) {
        return new WishListResponseModel(Status.SUCCESS, data, null);
    }

    public static WishListResponseModel error(String error) {
        return new WishListResponseModel(Status.ERROR, null, error);
    }

    public static WishListResponseModel noInternetConnection() {
        return new WishListResponseModel(Status.NO_INTERNET, null, null);
    }

    public static WishListResponseModel serverError() {
        return new WishListResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<WishListItemModel> getModels() {
        return models;
    }

    public void setPrizes(List<WishListItemModel> models) {
        this.models = models;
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
