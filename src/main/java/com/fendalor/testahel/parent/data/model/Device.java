package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device the server registered for the parent; only carried along in UserResponse.
 */
public class Device {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("platform")
    @Expose
    private String platform;

}
