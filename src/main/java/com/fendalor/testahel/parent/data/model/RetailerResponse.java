/*
 * Wraps a retailer-details request as a Status plus three lists: retailer, locations and offers.
 * The static factories pick the status, and only success supplies the lists. Gson maps the code,
 * retailer, locations, offers and success keys. The code and success fields are never set by the
 * constructor, so they hold values only after deserialization or their setters.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class RetailerResponse {

    private final Status status;

    private final String error;

    /**
     * Boxed Integer, so it is null rather than 0 when the JSON omits it or the object comes from a
     * factory.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * The JSON key retailer holds an array, so this field is a list even though it names one
     * retailer.
     */
    @SerializedName("retailer")
    @Expose
    private List<Retailer> retailer;

    @SerializedName("locations")
    @Expose
    private List<RetailerLocation> locations;

    @SerializedName("offers")
    @Expose
    private List<RetailerOffer> offers;

    @SerializedName("success")
    @Expose
    private String success;

    /**
     * Sets the three lists and the error as given. Code and success stay null here.
     */
    public RetailerResponse(Status status, List<Retailer> retailer, List<RetailerLocation> locations, List<RetailerOffer> offers, String error) {
        this.status = status;
        this.retailer = retailer;
        this.locations = locations;
        this.offers = offers;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static RetailerResponse loading() {
        return new RetailerResponse(Status.LOADING, null, null, null, null);
    }

    /**
     * All three lists are taken together, for example success(list, null, null) gives SUCCESS with
     * null locations and offers. Callers must therefore null-check each getter separately.
     */
    public static RetailerResponse success(List<Retailer> retailer, List<RetailerLocation> locations, List<RetailerOffer> offers) {
        return new RetailerResponse(Status.SUCCESS, retailer, locations, offers, null);
    }

    /**
     * Error results null out all three lists and keep only the message.
     */
    public static RetailerResponse error(String error) {
        return new RetailerResponse(Status.ERROR, null, null, null, error);
    }

    public static RetailerResponse noInternetConnection() {
        return new RetailerResponse(Status.NO_INTERNET, null, null, null, null);
    }

    public static RetailerResponse serverError() {
        return new RetailerResponse(Status.SERVER_ERROR, null, null, null, null);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<RetailerLocation> getLocations() {
        return locations;
    }

    public void setLocations(List<RetailerLocation> locations) {
        this.locations = locations;
    }

    public List<RetailerOffer> getOffers() {
        return offers;
    }

    public void setOffers(List<RetailerOffer> offers) {
        this.offers = offers;
    }

    public List<Retailer> getRetailer() {
        return retailer;
    }

    public void setRetailer(List<Retailer> retailer) {
        this.retailer = retailer;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
