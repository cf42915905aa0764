/*
 * A wish list entry mapped by Gson from snake_case keys. It holds product and variant ids, Arabic
 * and English names for product and variant, an image, a price string, a date, the child's name
 * and a message. getName chooses the product name by the LocaleHelper language. getPrice formats a
 * number the caller passes in, not the stored variantPrice.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

public class WishListItemModel {
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("variant_id")
    @Expose
    private Integer variantId;
    @SerializedName("product_name_en")
    @Expose
    private String productNameEn;
    @SerializedName("product_name_ar")
    @Expose
    private String productNameAr;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("variant_name_en")
    @Expose
    private String variantNameEn;
    @SerializedName("variant_name_ar")
    @Expose
    private String variantNameAr;
    /**
     * The price stays the raw string received. getPrice never reads it, so a caller has to parse
     * it before passing a Float.
     */
    @SerializedName("variant_price")
    @Expose
    private String variantPrice;
    /**
     * date is a long that defaults to 0 when absent; its unit is not fixed here.
     */
    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("child_name")
    @Expose
    private String childName;
    @SerializedName("message")
    @Expose
    private String message;

    public String getChildName() {
        return childName;
    }

    /**
     * The language "ar" gives productNameAr and any other language gives productNameEn. The
     * variant names play no part.
     */
    public String getName(Context context){
        String lang = LocaleHelper.getLanguage(context);
        return (lang.equals("ar"))? productNameAr : productNameEn;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getVariantId() {
        return variantId;
    }

    /**
     * Concatenation uses Float's string form. 10f becomes "10.0 SAR" in English, and 12.5f becomes
     * "12.5" followed by the Arabic currency label in Arabic. A null price is rendered as "null"
     * before the label.
     */
    public String getPrice(Context context, Float price){
        String lang = LocaleHelper.getLanguage(context);
        return (lang.equals("ar"))? price+" ريال" : price+" SAR";
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    public void setProductNameAr(String productNameAr) {
        this.productNameAr = productNameAr;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getVariantNameEn() {
        return variantNameEn;
    }

    public void setVariantNameEn(String variantNameEn) {
        this.variantNameEn = variantNameEn;
    }

    public String getVariantNameAr() {
        return variantNameAr;
    }

    public void setVariantNameAr(String variantNameAr) {
        this.variantNameAr = variantNameAr;
    }

    public String getVariantPrice() {
        return variantPrice;
    }

    public void setVariantPrice(String variantPrice) {
        this.variantPrice = variantPrice;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
