package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture of a prize (its URL).
 */
public class PrizeImageModel {

    @SerializedName("destination")
    @Expose
    private String destination;

    public String getDestination() {
        return destination;
    }

}
