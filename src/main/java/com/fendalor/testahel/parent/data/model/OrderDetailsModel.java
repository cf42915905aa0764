/*
 * Describes one order's full details as Gson reads them from JSON: merchant, status names in both
 * languages, products, totals, bill and shipping address. Money values arrive as strings.
 * getTotalPrice parses the total into a Float, and getPrice formats any Float with a currency
 * suffix chosen by the app language. getOrderStatus and getCityName pick the bilingual status and
 * city names the same way. Each helper follows one rule: exactly "ar" selects Arabic and any other
 * language selects English.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class OrderDetailsModel {


    @SerializedName("merchant_image")
    @Expose
    private String merchantImage;
    /**
     * A primitive boolean, so it reads as false when the JSON omits "including_physical".
     */
    @SerializedName("including_physical")
    @Expose
    private boolean includingPhysical;
    @SerializedName("shipping_address")
    @Expose
    private ShippingAddressModel shippingAddress;

    /**
     * Boxed so that a missing key reads as null; getIsIntegrated turns that null into 0.
     */
    @SerializedName("merchant_is_integrated")
    @Expose
    private Integer isIntegrated;

    @SerializedName("bill_date")
    @Expose
    private Integer billDate;
    @SerializedName("bill_number")
    @Expose
    private String billNumber;

    public ShippingAddressModel getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(ShippingAddressModel shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    @SerializedName("merchant_name")
    @Expose
    private String merchantName;
    @SerializedName("order_status_name_en")
    @Expose
    private String orderStatusNameEn;
    @SerializedName("order_status_name_ar")
    @Expose
    private String orderStatusNameAr;
    @SerializedName("order_status_code")
    @Expose
    private String orderStatusCode;
    @SerializedName("merchant_active")
    @Expose
    private Integer merchantActive;
    /**
     * Typed Object, so Gson stores whatever it finds: a JSON string becomes a String, a number a
     * Double, an object a map, and null stays null.
     */
    @SerializedName("merchant_deleted_at")
    @Expose
    private Object merchantDeletedAt;
    /**
     * Stays null when the JSON has no "products" key, so callers iterating it need a null check.
     */
    @SerializedName("products")
    @Expose
    private List<ProductModel> products = null;
    /**
     * Totals and shipping cost arrive as strings; only the total price has a numeric parser,
     * getTotalPrice.
     */
    @SerializedName("order_total_price")
    @Expose
    private String orderTotalPrice;
    @SerializedName("order_total_taxes")
    @Expose
    private String orderTotalTaxes;
    @SerializedName("order_date")
    @Expose
    private Integer orderDate;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;

    @SerializedName("shipping_cost")
    @Expose
    private String shippingCost;

    public boolean isIncludingPhysical() {
        return includingPhysical;
    }

    public void setIncludingPhysical(boolean includingPhysical) {
        this.includingPhysical = includingPhysical;
    }

    public void setIsIntegrated(Integer isIntegrated) {
        this.isIntegrated = isIntegrated;
    }

    /**
     * Maps a missing merchant_is_integrated to 0 so callers can compare numbers without checking
     * for null; an absent key gives 0, and 1 stays 1.
     */
    public Integer getIsIntegrated() {
        if (isIntegrated == null)
            return 0;
        return isIntegrated;
    }

    public Integer getBillDate() {
        return billDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillDate(Integer billDate) {
        this.billDate = billDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Needs shippingAddress to be non-null, because it is dereferenced directly; returns cityAr
     * when the language is "ar" and cityEn otherwise.
     */
    public String getCityName(Context context) {

        String cityName;

        if (LocaleHelper.getLanguage(context).equals("ar")) {
            cityName = getShippingAddress().getCityAr();
        } else {
            cityName = getShippingAddress().getCityEn();
        }

        return cityName;

    }

    /**
     * Parses orderTotalPrice with Float.parseFloat, so the string must hold a decimal number:
     * "150.75" gives 150.75, null throws NullPointerException and text such as "abc" throws
     * NumberFormatException.
     */
    public Float getTotalPrice() {
        Float value;
        value = Float.parseFloat(orderTotalPrice);
        return value;
    }

    /**
     * Reads none of this order's fields and formats the value the caller passes, appending the
     * Arabic currency word when the language is "ar" and " SAR" otherwise. Java's float-to-string
     * conversion keeps at least one decimal, so 150.0f gives "150.0 SAR" and 150.75f gives "150.75
     * SAR".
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

    /**
     * Picks the Arabic or English status name by the same language rule; orderStatusCode plays no
     * part.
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

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public void setMerchantImage(String merchantImage) {
        this.merchantImage = merchantImage;
    }

    public String getOrderStatusNameEn() {
        return orderStatusNameEn;
    }

    public void setOrderStatusNameEn(String orderStatusNameEn) {
        this.orderStatusNameEn = orderStatusNameEn;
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

    public Integer getMerchantActive() {
        return merchantActive;
    }

    public void setMerchantActive(Integer merchantActive) {
        this.merchantActive = merchantActive;
    }

    public Object getMerchantDeletedAt() {
        return merchantDeletedAt;
    }

    public void setMerchantDeletedAt(Object merchantDeletedAt) {
        this.merchantDeletedAt = merchantDeletedAt;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }

    public String getOrderTotalTaxes() {
        return orderTotalTaxes;
    }

    public void setOrderTotalTaxes(String orderTotalTaxes) {
        this.orderTotalTaxes = orderTotalTaxes;
    }

    public Integer getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Integer orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }
}
