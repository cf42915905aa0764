/*
 * Gson model for a marketplace prize with its images and variants. Its text getters pick the
 * Arabic or English field by the language LocaleHelper gives for the context, and any code other
 * than "ar" reads English. Price formatting is split in two steps, so the same currency label can
 * go on the prize's own price or on any other value, such as a variant's price.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A prize of the marketplace with its pictures and variants; price is the lowest variant price.
 */
public class PrizeModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("description_ar")
    @Expose
    private String descriptionAr;
    @SerializedName("description_en")
    @Expose
    private String descriptionEn;
    /**
     * The JSON key is images, but the field and its getter are named image. The list comes
     * straight from Gson and is null when the key is missing.
     */
    @SerializedName("images")
    @Expose
    private List<PrizeImageModel> image;
    @SerializedName("variants")
    @Expose
    private List<PrizeVariantModel> variants;
    @SerializedName("price")
    @Expose
    private Float price;

    public int getId() {
        return id;
    }

    public List<PrizeImageModel> getImage() {
        return image;
    }

    public List<PrizeVariantModel> getVariants() {
        return variants;
    }

    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? nameAr : nameEn;
    }

    public String getDescription(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? descriptionAr : descriptionEn;
    }

    public String getPriceText(Context context) {
        // String.valueOf on the Float gives "12.5" for 12.5f, which getPriceTextForString then
        // labels with the currency.
        return getPriceTextForString(context, String.valueOf(price));
    }

    /**
     * Adds the currency label by language: 12.5 gives "12.5 SAR", or the Arabic label for "ar".
     */
    public String getPriceTextForString(Context context, String value) {
        return LocaleHelper.getLanguage(context).equals("ar") ? value + " ريال" : value + " SAR";
    }

    public String getVariantText(Context context, PrizeVariantModel variant) {
        // Calls getVariantText on the variant itself and passes that variant as the argument too.
        // The text therefore comes from that variant's names in the app language.
        return variant.getVariantText(context, variant);
    }

}
