/*
 * Holds one cart line read from JSON: product names in two languages, images, quantity, merchant
 * and the chosen variant. getName joins the product name with the variant name in the app
 * language, so it reads productVariant as well as this object. Setters let code change any of
 * these fields after Gson has filled them.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class CartModel {

    @SerializedName("product_name_ar")
    @Expose
    private String productNameAr;

    /**
     * Starts as null and stays null when the JSON has no "product_images" key.
     */
    @SerializedName("product_images")
    @Expose
    private List<PrizeImageModel> productImages = null;

    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("merchant_name")
    @Expose
    private String merchantName;
    @SerializedName("merchant_id")
    @Expose
    private Integer merchantId;
    @SerializedName("product_variant")
    @Expose
    private PrizeVariantModel productVariant;
    @SerializedName("product_name_en")
    @Expose
    private String productNameEn;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public PrizeVariantModel getProductVariant() {
        return productVariant;
    }

    public void setProductVariant(PrizeVariantModel productVariant) {
        this.productVariant = productVariant;
    }

    public String getProductNameEn() {
        return productNameEn;
    }
    /**
     * Uses the Arabic names only when the language is exactly "ar", and the English ones
     * otherwise. The variant name follows a space, and a null variant name becomes an empty
     * string. So a product "Ball" with no English variant name gives "Ball " with a trailing
     * space. productVariant itself is dereferenced, so it has to be set before this is called.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return productNameAr + " " + (productVariant.getNameAr() != null ? productVariant.getNameAr() : "");
        } else {
            return productNameEn + " " + (productVariant.getNameEn() != null ? productVariant.getNameEn() : "");
        }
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

    public List<PrizeImageModel> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<PrizeImageModel> productImages) {
        this.productImages = productImages;
    }

}
