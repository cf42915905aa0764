/*
 * Mutable request body of eleven string fields, each mapped to a JSON key of the same name except
 * fcmToken, which is written as fcm_token. A caller creates one instance, sets what its account
 * call needs, and lets Retrofit's Gson converter turn it into JSON.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the account calls (login, sign-up, profile update, forget/reset password, device update, logout).
 * Each call sets only the fields it needs; Gson leaves null fields out of the JSON.
 */
public class UserRequest {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Written to the JSON exactly as set; no hashing or trimming happens here.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("relation")
    @Expose
    private String relation;
    @SerializedName("sex")
    @Expose
    private String sex;
    /**
     * Like every field here, uuid, type and platform are free strings; this class checks no format
     * or allowed value.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;
    @SerializedName("platform")
    @Expose
    private String platform;
    @SerializedName("lang")
    @Expose
    private String lang;

    public String getName() {
        return name;
    }

    /**
     * Setters return nothing, so fields are set one statement at a time. Setting a field back to
     * null removes its key from the next JSON written.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

}
