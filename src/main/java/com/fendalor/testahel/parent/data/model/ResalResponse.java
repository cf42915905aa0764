package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Resal token request.
 */
public class ResalResponse {

    @SerializedName("token")
    @Expose
    private String token;

}
