/*
 * Pairs a load state with a list of MostSoldProductModel items and an optional error text. Success
 * stores the list, error stores the message, and loading, noInternetConnection and serverError
 * leave both null. Callers should therefore check getStatus before reading getData or getError.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

import java.util.List;

public class MostSoldProductsResponseModel {
    private final Status status;

    @Expose
    @SerializedName("data")
    private List<MostSoldProductModel> data;

    private final String error;

    public MostSoldProductsResponseModel(Status status, List<MostSoldProductModel> domainModelList, String error) {
        this.status = status;
        this.data = domainModelList;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public static MostSoldProductsResponseModel loading() {
        return new MostSoldProductsResponseModel(Status.LOADING, null, null);
    }

    public static MostSoldProductsResponseModel success(List<MostSoldProductModel> activitiesModels) {
        return new MostSoldProductsResponseModel(Status.SUCCESS, activitiesModels, null);
    }

    public static MostSoldProductsResponseModel error(String msg) {
        return new MostSoldProductsResponseModel(Status.ERROR, null, msg);
    }

    public static MostSoldProductsResponseModel noInternetConnection() {
        return new MostSoldProductsResponseModel(Status.NO_INTERNET, null, null);
    }

    public static MostSoldProductsResponseModel serverError() {
        return new MostSoldProductsResponseModel(Status.SERVER_ERROR, null, null);
    }

    public List<MostSoldProductModel> getData() {
        return data;
    }

    /**
     * Replaces only the list; status and error keep the values set at construction.
     */
    public void setData(List<MostSoldProductModel> activitiesModels) {
        this.data = activitiesModels;
    }
}
