/*
 * Carries the outcome of a prize-list request as a Status plus either a list of prizes or an error
 * message, built through the static factories. Gson reads the list from the data key, along with
 * the links and meta keys. Status and error are final and are not annotated for JSON.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class PrizesResponseModel {

    private final Status status;

    private final String error;

    @SerializedName("data")
    @Expose
    private List<PrizeModel> prizes;

    @SerializedName("links")
    @Expose
    private Links links;

    @SerializedName("meta")
    @Expose
    private Meta meta;

    /**
     * Stores the list reference as given without copying it; links and meta stay null until set.
     */
    public PrizesResponseModel(Status status, List<PrizeModel> prizes, String error) {
        this.status = status;
        this.prizes = prizes;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Every factory except success passes a null list, so getPrizes() is non-null only when the
     * status is SUCCESS and a non-null list was supplied.
     */
    public static PrizesResponseModel loading() {
        return new PrizesResponseModel(Status.LOADING, null, null);
    }

    public static PrizesResponseModel success(List<PrizeModel> prizes) {
        return new PrizesResponseModel(Status.SUCCESS, prizes, null);
    }

    /**
     * The message is the only payload of an ERROR result; the prize list stays null.
     */
    public static PrizesResponseModel error(String error) {
        return new PrizesResponseModel(Status.ERROR, null, error);
    }

    public static PrizesResponseModel noInternetConnection() {
        return new PrizesResponseModel(Status.NO_INTERNET, null, null);
    }

    /**
     * Unlike error(String), this carries no message, so getError() returns null for SERVER_ERROR.
     */
    public static PrizesResponseModel serverError() {
        return new PrizesResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<PrizeModel> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizeModel> prizes) {
        this.prizes = prizes;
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
