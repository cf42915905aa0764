/*
 * Gson model of an offer, identified by a string id rather than an int.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer of a retailer that the parent can unlock.
 */
public class RetailerOffer {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses Retailer.typeLabel, so offer types read the same as retailer types: "store" gets the
     * localized Store label, and unknown codes stay as sent.
     */
    public String getType(Context context) {
        return Retailer.typeLabel(context, type);
    }

}
