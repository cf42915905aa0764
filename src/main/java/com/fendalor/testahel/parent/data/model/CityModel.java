/*
 * Describes one delivery city read from JSON: its names in English and Arabic, the number of
 * delivery days, a cost and timestamps. Every field is boxed, so a value missing from the JSON
 * stays null rather than zero. getName, deliveryTime and deliveryPrice build display text in
 * Arabic or English, based on the language code from LocaleHelper.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.utils.LocaleHelper;

public class CityModel {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name_en")
    private String nameEn;
    @Expose
    @SerializedName("name_ar")
    private String nameAr;
    @Expose
    @SerializedName("delivery_days")
    private Integer deliveryDays;
    @Expose
    @SerializedName("cost")
    private Double cost;
    @Expose
    @SerializedName("created_at")
    private Integer createdAt;
    @Expose
    @SerializedName("updated_at")
    private Integer updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    /**
     * Returns nameAr for the language code "ar" and nameEn for every other code.
     */
    public String getName(Context context) {
        return (LocaleHelper.getLanguage(context).equals("ar")) ? getNameAr() : getNameEn();
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public Integer getDeliveryDays() {
        return deliveryDays;
    }

    public void setDeliveryDays(Integer deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public Double getCost() {
        return cost;
    }

    public String deliveryTime(Context context) {
        // Builds the delivery-time label in Arabic or English. A null deliveryDays gives the "not
        // defined" wording in either language. For example, 3 days in English gives "Delivery time
        // : 3 days".
        return (LocaleHelper.getLanguage(context).equals("ar")) ?
                "مدة التوصيل : ".concat(getDeliveryDays() == null ? "غير محدد" : "" + getDeliveryDays() + " ايام")
                : "Delivery time : ".concat(getDeliveryDays() == null ? "not defined" : getDeliveryDays() + " days");
    }

    public String deliveryPrice(Context context) {
        // Appends cost to a fixed label through string concatenation. In English, a cost of 25.0
        // gives "Delivery price : 25.0 SAR", because Double's text form keeps the decimal part.
        return (LocaleHelper.getLanguage(context).equals("ar"))
                ? "سعر التوصيل : ".concat("" + getCost() + " ريال") :
                "Delivery price : ".concat("" + getCost() + " SAR");
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

}
