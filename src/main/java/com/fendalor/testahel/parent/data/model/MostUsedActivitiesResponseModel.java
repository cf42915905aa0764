/*
 * Holds a page of most-used activities together with its load state and pagination data. The
 * factories fix which fields carry values: success stores the MostUsedActivityModel list, error
 * stores the message, and loading, noInternetConnection and serverError leave both null. Links and
 * meta come only from Gson or their setters, because neither the constructor nor any factory sets
 * them.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class MostUsedActivitiesResponseModel {

    private final Status status;

    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    /**
     * Bound to the JSON key "data", even though the accessors are named getActivitiesModels and
     * setActivitiesModels.
     */
    @Expose
    @SerializedName("data")
    private List<MostUsedActivityModel> activitiesModels;

    private final String error;

    public MostUsedActivitiesResponseModel(Status status, List<MostUsedActivityModel> domainModelList, String error) {
        this.status = status;
        this.activitiesModels = domainModelList;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static MostUsedActivitiesResponseModel loading() {
        return new MostUsedActivitiesResponseModel(Status.LOADING, null, null);
    }

    public static MostUsedActivitiesResponseModel success(List<MostUsedActivityModel> activitiesModels) {
        return new MostUsedActivitiesResponseModel(Status.SUCCESS, activitiesModels, null);
    }

    public static MostUsedActivitiesResponseModel error(String msg) {
        return new MostUsedActivitiesResponseModel(Status.ERROR, null, msg);
    }

    public static MostUsedActivitiesResponseModel noInternetConnection() {
        return new MostUsedActivitiesResponseModel(Status.NO_INTERNET, null, null);
    }

    public static MostUsedActivitiesResponseModel serverError() {
        return new MostUsedActivitiesResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<MostUsedActivityModel> getActivitiesModels() {
        return activitiesModels;
    }

    public void setActivitiesModels(List<MostUsedActivityModel> activitiesModels) {
        this.activitiesModels = activitiesModels;
    }

    /**
     * Stays null unless Gson or setLinks fills it, because no factory passes links in.
     */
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
