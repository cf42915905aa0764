/*
 * Gson model for the activation details of one bought digital product. Pin, code, expiry,
 * how-to-use text and order number pass through exactly as sent. Only the name and the price text
 * depend on the app language.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Activation data of a digital product of a paid order. barcode 1 shows the code as a barcode.
 */
public class ProductActivationModel {

    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("pin")
    @Expose
    private String pin;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("price")
    @Expose
    private Float price;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("how_to_use")
    @Expose
    private String howToUse;
    /**
     * Kept as the raw string from the server; no date parsing happens here.
     */
    @SerializedName("expire_date")
    @Expose
    private String expireDate;
    /**
     * An int flag, not a boolean. Only 1 is described as showing a barcode, and a missing key
     * leaves it 0.
     */
    @SerializedName("barcode")
    @Expose
    private int barcode;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;

    public String getPin() {
        return pin;
    }

    public String getCode() {
        return code;
    }

    public Float getPrice() {
        return price;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getBarcode() {
        return barcode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Any language other than "ar" gets nameEn.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? nameAr : nameEn;
    }

    /**
     * Adds the currency label by language: 12.5 gives "12.5 SAR", or the Arabic label for "ar".
     */
    public String getPrice(Context context, Float value) {
        // Formats the value argument, not the price field; passing getPrice() labels this
        // product's own price. A Float 25 gives "25.0 SAR".
        return LocaleHelper.getLanguage(context).equals("ar") ? value + " ريال" : value + " SAR";
    }

}
