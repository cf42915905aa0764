/*
 * Gson model for one variant. price and quantity are boxed and stay null when their keys are
 * missing.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A variant of a prize, with its own price and stock quantity.
 */
public class PrizeVariantModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    /**
     * Null when the key is missing; unboxing it then throws a NullPointerException.
     */
    @SerializedName("price")
    @Expose
    private Float price;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public int getId() {
        return id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public Float getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Adds the currency label by language: 12.5 gives "12.5 SAR", or the Arabic label for "ar".
     */
    public String getPriceTextForString(Context context, String value) {
        // Gives the same result as PrizeModel.getPriceTextForString for the same value and
        // language.
        return LocaleHelper.getLanguage(context).equals("ar") ? value + " ريال" : value + " SAR";
    }

    public String getVariantText(Context context, PrizeVariantModel variant) {
        // Reads the names from the variant argument, not from this object, so the result describes
        // whichever variant is passed. PrizeModel calls it with one variant as both receiver and
        // argument.
        return LocaleHelper.getLanguage(context).equals("ar") ? variant.getNameAr() : variant.getNameEn();
    }

}
