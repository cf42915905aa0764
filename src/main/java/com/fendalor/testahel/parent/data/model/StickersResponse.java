/*
 * Serves both as a Gson-decoded stickers reply (data, links, meta) and as a result wrapper that
 * tags a sticker list with a load Status. The static factories build one object per state:
 * loading, success with data, error with a message, no internet, or server error. Every factory
 * except success leaves stickers null, and only error sets a message.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class StickersResponse {

    private final Status status;
    private final String error;
    @Expose
    @SerializedName("data")
    private List<Sticker> stickers;
    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    public StickersResponse(Status status, List<Sticker> data, String error) {
        this.status = status;
        this.stickers = data;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static StickersResponse loading() {
        return new StickersResponse(Status.LOADING, null, null);
    }

    /**
     * The list is stored as given, whether it is null, empty or filled.
     */
    public static StickersResponse success(List<Sticker> data) {
        return new StickersResponse(Status.SUCCESS, data, null);
    }

    public static StickersResponse error(String error) {
        return new StickersResponse(Status.ERROR, null, error);
    }

    public static StickersResponse noInternetConnection() {
        return new StickersResponse(Status.NO_INTERNET, null, null);
    }

    public static StickersResponse serverError() {
        return new StickersResponse(Status.SERVER_ERROR, null, null);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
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
