/*
 * Wraps a city-list result together with a Status that tells callers whether the load is running,
 * has succeeded, has failed, or has no connection. The static factories build one object for each
 * state. Only success carries a list, and only error carries a message. When Gson fills the object
 * from a response, data, links and meta come from the JSON, and links and meta hold its paging
 * information.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class CityResponseModel {

    private final Status status;
    private final String error;
    /**
     * The JSON data array maps onto cityModels, which stays null in every state except success.
     */
    @Expose
    @SerializedName("data")
    private List<CityModel> cityModels = null;
    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("meta")
    private Meta meta;


    public CityResponseModel(Status status, List<CityModel> cityModels, String error) {
        this.status = status;
        this.cityModels = cityModels;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Loading, no-internet and server-error results carry neither a list nor a message. Callers
     * tell them apart only by status.
     */
    public static CityResponseModel loading() {
        return new CityResponseModel(Status.LOADING, null, null);
    }

    public static CityResponseModel success(List<CityModel> cityModels) {
        return new CityResponseModel(Status.SUCCESS, cityModels, null);
    }

    /**
     * The message is stored in error and read back through getError. The list stays null.
     */
    public static CityResponseModel error(String error) {
        return new CityResponseModel(Status.ERROR, null, error);
    }

    public static CityResponseModel noInternetConnection() {
        return new CityResponseModel(Status.NO_INTERNET, null, null);
    }

    public static CityResponseModel serverError() {
        return new CityResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<CityModel> getCityModels() {
        return cityModels;
    }

    public void setCityModels(List<CityModel> cityModels) {
        this.cityModels = cityModels;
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
