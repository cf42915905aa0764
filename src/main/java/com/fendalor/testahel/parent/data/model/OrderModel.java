/*
 * Represents one row of an order list as Gson reads it from JSON: merchant, order number, status
 * names in both languages, totals, read flag and integration flags. Unlike the detailed order
 * model, total price and tax arrive as Float and the order date as Long, so there is no parsing
 * step. getPrice and getOrderStatus choose Arabic or English text, using "ar" for Arabic and any
 * other language for English.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

public class OrderModel {
    @SerializedName("order_status_name_ar")
    @Expose
    private String orderStatusNameAr;
    @SerializedName("order_status_code")
    @Expose
    private String orderStatusCode;
    @SerializedName("merchant_image")
    @Expose
    private String merchantImage;
    /**
     * Boxed types, so a missing JSON key leaves the value null rather than 0, and unboxing it, as
     * in float f = getTotalTax(), would throw NullPointerException.
     */
    @SerializedName("total_tax")
    @Expose
    private Float totalTax;
    @SerializedName("order_date")
    @Expose
    private Long orderDate;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("total_price")
    @Expose
    private Float totalPrice;
    @SerializedName("merchant_name")
    @Expose
    private String merchantName;
    @SerializedName("order_status_name_en")
    @Expose
    private String orderStatusNameEn;

    /**
     * An Integer flag read from the camelCase key "isRead", unlike the snake_case keys around it;
     * getIsRead returns it unchanged, possibly null.
     */
    @SerializedName("isRead")
    @Expose
    private Integer isRead;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The key is "including_Digital" with a capital D; Gson matches keys case-sensitively, so a
     * payload spelling it any other way leaves this null.
     */
    @SerializedName("including_Digital")
    @Expose
    private Boolean includingDigital;

    @SerializedName("is_integration")
    @Expose
    private Integer isIntegration;

    public void setIncludingDigital(Boolean includingDigital) {
        this.includingDigital = includingDigital;
    }

    public void setIsIntegration(Integer isIntegration) {
        this.isIntegration = isIntegration;
    }

    public Integer getIsIntegration() {
        return isIntegration;
    }

    public Boolean getIncludingDigital() {
        return includingDigital;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public void setMerchantImage(String merchantImage) {
        this.merchantImage = merchantImage;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }


    public Float getTotalPrice() {
        return totalPrice;
    }

    /**
     * Formats the value passed in, not the totalPrice field; getPrice(ctx, getTotalPrice()) with
     * 99.5 gives "99.5 SAR" in English, or the number followed by the Arabic currency word when
     * the language is "ar".
     */
    public String getPrice(Context context, Float value) {

        String result;

        if (LocaleHelper.getLanguage(context).equals("ar")) {
            result = value + " ريال";
        } else {
            result = value + " SAR";
        }

        return result;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Float getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Float totalTax) {
        this.totalTax = totalTax;
    }

    public Long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Long orderDate) {
        this.orderDate = orderDate;
    }


    public String getOrderStatusNameEn() {
        return orderStatusNameEn;
    }

    public void setOrderStatusNameEn(String orderStatusNameEn) {
        this.orderStatusNameEn = orderStatusNameEn;
    }

    /**
     * Returns the Arabic status name when the language is exactly "ar" and the English one
     * otherwise; either can be null if the JSON lacked it.
     */
    public String getOrderStatus(Context context) {
        String orderStatus;

        if (LocaleHelper.getLanguage(context).equals("ar")) {
            orderStatus = getOrderStatusNameAr();
        } else {
            orderStatus = getOrderStatusNameEn();
        }

        return orderStatus;
    }

    public String getOrderStatusNameAr() {
        return orderStatusNameAr;
    }

    public void setOrderStatusNameAr(String orderStatusNameAr) {
        this.orderStatusNameAr = orderStatusNameAr;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public void setOrderStatusCode(String orderStatusCode) {
        this.orderStatusCode = orderStatusCode;
    }
}
