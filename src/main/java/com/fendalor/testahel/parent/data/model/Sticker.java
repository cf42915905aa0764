package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sticker a child can be given; sticker is its image URL.
 */
public class Sticker {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("sticker")
    @Expose
    private String sticker;

    public int getId() {
        return id;
    }

    public String getSticker() {
        return sticker;
    }

}
