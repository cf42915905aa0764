/*
 * Gson model for a product in the best-seller lists. Its text getters choose Arabic or English by
 * the language LocaleHelper reports for the context.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A best-selling or featured prize. quantity is how many were sold; null hides the count.
 */
public class MostSoldProductModel {

    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("price")
    @Expose
    private Float price;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * Boxed, so an absent count stays null instead of becoming 0.
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public int getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Any language other than "ar" falls back to the English name.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? nameAr : nameEn;
    }

    public String getPriceText(Context context) {
        // String concatenation turns the Float into text, and Float's text always keeps a decimal:
        // 12f gives "12.0 SAR".
        return LocaleHelper.getLanguage(context).equals("ar") ? price + " ريال" : price + " SAR";
    }

    public String getWasPurchasedText(Context context) {
        // Builds the sentence by concatenation: quantity 3 gives "Purchased 3 times" in English.
        return LocaleHelper.getLanguage(context).equals("ar") ? "تم شراؤه " + quantity + " مرة" : "Purchased " + quantity + " times";
    }

}
