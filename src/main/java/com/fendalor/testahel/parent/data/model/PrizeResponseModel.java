/*
 * Carries the outcome of a single-prize request as a Status chosen by the static factories,
 * together with either a prize or an error message. Gson fills prize, links and meta from the
 * data, links and meta keys. Status and error carry no @SerializedName or @Expose and are set
 * through the constructor.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

public class PrizeResponseModel {

    private final Status status;

    private final String error;

    @SerializedName("data")
    @Expose
    private PrizeModel prize;

    @SerializedName("links")
    @Expose
    private Links links;

    @SerializedName("meta")
    @Expose
    private Meta meta;

    /**
     * Leaves links and meta null; they get values only from their setters or from deserialization.
     */
    public PrizeResponseModel(Status status, PrizeModel prize, String error) {
        this.status = status;
        this.prize = prize;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Each factory fixes one Status. Only success keeps a prize and only error keeps a message, so
     * error("timeout") gives ERROR, a null prize and getError() returning "timeout".
     */
    public static PrizeResponseModel loading() {
        return new PrizeResponseModel(Status.LOADING, null, null);
    }

    public static PrizeResponseModel success(PrizeModel prize) {
        return new PrizeResponseModel(Status.SUCCESS, prize, null);
    }

    public static PrizeResponseModel error(String error) {
        return new PrizeResponseModel(Status.ERROR, null, error);
    }

    /**
     * NO_INTERNET and SERVER_ERROR carry no message, so getError() is null here and callers must
     * branch on getStatus() instead.
     */
    public static PrizeResponseModel noInternetConnection() {
        return new PrizeResponseModel(Status.NO_INTERNET, null, null);
    }

    public static PrizeResponseModel serverError() {
        return new PrizeResponseModel(Status.SERVER_ERROR, null, null);
    }

    public PrizeModel getPrize() {
        return prize;
    }

    public void setPrize(PrizeModel prize) {
        this.prize = prize;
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
