/*
 * Carries the two language versions of one text, filled by Gson from the keys named in
 * SerializedName. The setters let code build or change an instance without any JSON.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "about the app" text in both languages.
 */
public class About {

    /**
     * Stays null until it is set, or when the parsed JSON lacks the key.
     */
    @SerializedName("content_ar")
    @Expose
    private String contentAr;
    @SerializedName("content_en")
    @Expose
    private String contentEn;

    public String getContentAr() {
        return contentAr;
    }

    public void setContentAr(String contentAr) {
        this.contentAr = contentAr;
    }

    public String getContentEn() {
        return contentEn;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

}
