package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line that failed the check; id is the variant id of the line.
 */
public class CheckCartErrorModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("message")
    @Expose
    private String message;

    public int getId() {
        return id;
    }

}
