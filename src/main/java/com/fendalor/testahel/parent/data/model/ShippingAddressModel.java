/*
 * Gson model of a saved address; each getter returns its field unchanged. The city comes in two
 * language fields, and unlike the models that take a Context, this class does not choose between
 * them.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A delivery address saved with an earlier order.
 */
public class ShippingAddressModel {

    /**
     * A primitive int, so a missing id key leaves 0, not null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city_ar")
    @Expose
    private String cityAr;
    @SerializedName("city_en")
    @Expose
    private String cityEn;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Country code and phone number are kept apart, like the separate fields of CreateOrderModel.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getCityAr() {
        return cityAr;
    }

    public String getCityEn() {
        return cityEn;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

}
