/*
 * A Gson wrapper: the JSON "data" object becomes one WishListItemModel. getData returns null when
 * the key is missing.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishItemResponseModel {

    @SerializedName("data")
    @Expose
    private WishListItemModel data;

    public WishListItemModel getData() {
        return data;
    }
}
