/*
 * Holds the first, last, prev and next page URLs of a paged response. It has no getters, so these
 * values are reachable only by reflection, as Gson fills them.
 */
package com.fendalor.testahel.parent.data.model.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Page links of a paged list response.
 */
public class Links {

    @SerializedName("first")
    private String first;
    @SerializedName("last")
    private String last;
    @SerializedName("prev")
    private String prev;
    @SerializedName("next")
    private String next;

}
