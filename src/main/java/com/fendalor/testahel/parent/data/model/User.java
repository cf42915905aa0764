/*
 * Read-only Gson model of the signed-in parent. Its seven string fields are filled by reflection
 * from the keys of the same name and exposed through getters only.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in parent as the server returns it. token is the session token sent with authenticated calls.
 */
public class User {

    /**
     * Any of these fields is null when its key is absent from the JSON.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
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
     * Only the value is held here; ApiCallService reads the token it sends from shared
     * preferences, not from this object.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

}
