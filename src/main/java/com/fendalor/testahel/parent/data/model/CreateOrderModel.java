/*
 * Collects the delivery form's values in one mutable object that can be passed as Serializable.
 * Each field has a plain getter and setter with no checks, so empty or null text is kept as given.
 */
package com.fendalor.testahel.parent.data.model;

import java.io.Serializable;

/**
 * Delivery data the parent entered for a new order. shippingAddressId and cityId are -1 when no
 * saved address or city was chosen. The chosen city is not serialized.
 */
public class CreateOrderModel implements Serializable {
    private String account;
    private String name;
    private String email;
    private String address;
    /**
     * -1 marks that no saved address was picked; the setter replaces it with a real id.
     */
    private int shippingAddressId = -1;
    private String countryCode;
    private String phoneNumber;
    /**
     * Uses the same -1 convention as shippingAddressId, for the city.
     */
    private int cityId = -1;
    /**
     * transient, so Java serialization skips it: a deserialized copy has a null cityModel while
     * cityId keeps its value. Code on the receiving side that needs the city object cannot rely on
     * this field.
     */
    private transient CityModel cityModel;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public CityModel getCityModel() {
        return cityModel;
    }

    public void setCityModel(CityModel cityModel) {
        this.cityModel = cityModel;
    }
}
