/*
 * Wraps a paged retailer-list request as a Status plus the retailer list or an error message. Gson
 * maps page, pages_count and per_page into page, pagesCount and perPage, along with the code,
 * retailers and success keys. The static factories set only status, retailers and error, so the
 * paging fields hold values only when Gson or the setters supply them.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class RetailersResponse {

    private final Status status;

    private final String error;

    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * Paging fields are boxed Integers, so an absent key leaves null instead of 0; unboxing them
     * without a null check throws NullPointerException.
     */
    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("pages_count")
    @Expose
    private Integer pagesCount;

    @SerializedName("per_page")
    @Expose
    private Integer perPage;

    @SerializedName("retailers")
    @Expose
    private List<Retailer> retailers;

    @SerializedName("success")
    @Expose
    private String success;

    /**
     * The constructor does not set code, page, pagesCount, perPage or success; all stay null for
     * factory-built instances.
     */
    public RetailersResponse(Status status, List<Retailer> retailers, String error) {
        this.status = status;
        this.retailers = retailers;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static RetailersResponse loading() {
        return new RetailersResponse(Status.LOADING, null, null);
    }

    /**
     * A SUCCESS built here has retailers but no paging data, so any logic that reads getPage() or
     * getPagesCount() needs a deserialized response.
     */
    public static RetailersResponse success(List<Retailer> retailers) {
        return new RetailersResponse(Status.SUCCESS, retailers, null);
    }

    public static RetailersResponse error(String error) {
        return new RetailersResponse(Status.ERROR, null, error);
    }

    /**
     * Holds no list and no message; only getStatus() identifies NO_INTERNET.
     */
    public static RetailersResponse noInternetConnection() {
        return new RetailersResponse(Status.NO_INTERNET, null, null);
    }

    public static RetailersResponse serverError() {
        return new RetailersResponse(Status.SERVER_ERROR, null, null);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(Integer pagesCount) {
        this.pagesCount = pagesCount;
    }

    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public List<Retailer> getRetailers() {
        return retailers;
    }

    public void setRetailers(List<Retailer> retailers) {
        this.retailers = retailers;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
