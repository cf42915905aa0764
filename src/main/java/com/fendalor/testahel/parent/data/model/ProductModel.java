package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A line of an order: unit price, price after discount (netPrice, 0 when none) and quantity.
 */
public class ProductModel {

    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("net_price")
    @Expose
    private float netPrice;
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("product_image")
    @Expose
    private String productImage;

    public float getNetPrice() {
        return netPrice;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? nameAr : nameEn;
    }

    /**
     * Adds the currency label by language: 12.5 gives "12.5 SAR", or the Arabic label for "ar".
     */
    public String getPrice(Context context, float value) {
        return LocaleHelper.getLanguage(context).equals("ar") ? value + " ريال" : value + " SAR";
    }

}
