/*
 * Carries the state of an About request: a Status plus the About payload, which maps from the JSON
 * "data" key. Only success supplies a payload. The loading, no-connection and server-error results
 * leave about null, so check getStatus before using getAbout.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

public class AboutResponse {

    private final Status status;

    @SerializedName("data")
    private final About about;

    public AboutResponse(Status status, About about) {
        this.status = status;
        this.about = about;
    }

    public static AboutResponse loading() {
        return new AboutResponse(Status.LOADING, null);
    }

    public static AboutResponse success(About about) {
        return new AboutResponse(Status.SUCCESS, about);
    }

    public static AboutResponse noInternetConnection() {
        return new AboutResponse(Status.NO_INTERNET, null);
    }


    public static AboutResponse serverError() {
        return new AboutResponse(Status.SERVER_ERROR, null);
    }

    public Status getStatus() {
        return status;
    }

    public About getAbout() {
        return about;
    }
}
