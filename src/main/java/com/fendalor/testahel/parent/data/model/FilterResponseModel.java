/*
 * Carries one filter-list result together with its load state for observers. The static factories
 * decide which fields are filled: success alone carries a FilterModel list, error alone carries a
 * message, and loading, noInternetConnection and serverError leave both null. Pagination links and
 * meta are never set by the constructor and arrive only through Gson or their setters.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class FilterResponseModel {

    private final Status status;

    @Expose
    @SerializedName("links")
    private Links links;
    @Expose
    @SerializedName("meta")
    private Meta meta;

    @Expose
    @SerializedName("data")
    private List<FilterModel> filterModels;

    private final String error;

    public FilterResponseModel(Status status, List<FilterModel> domainModelList, String error) {
        this.status = status;
        this.filterModels = domainModelList;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static FilterResponseModel loading() {
        return new FilterResponseModel(Status.LOADING, null, null);
    }

    public static FilterResponseModel success(List<FilterModel> activitiesModels) {
        return new FilterResponseModel(Status.SUCCESS, activitiesModels, null);
    }

    public static FilterResponseModel error(String msg) {
        return new FilterResponseModel(Status.ERROR, null, msg);
    }

    public static FilterResponseModel noInternetConnection() {
        return new FilterResponseModel(Status.NO_INTERNET, null, null);
    }

    public static FilterResponseModel serverError() {
        return new FilterResponseModel(Status.SERVER_ERROR, null, null);
    }

    /**
     * Returns the list bound to the JSON key "data". After any factory other than success it is
     * null, unless setData has replaced it.
     */
    public List<FilterModel> getData() {
        return filterModels;
    }

    public void setData(List<FilterModel> data) {
        this.filterModels = data;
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
