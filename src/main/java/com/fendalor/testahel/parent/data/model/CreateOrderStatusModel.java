/*
 * Reads the created order's id from the order_id key. The field is boxed, so getOrderId returns
 * null when the key is absent.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The order created from the cart.
 */
public class CreateOrderStatusModel {

    @SerializedName("order_id")
    @Expose
    private Integer orderId;

    public Integer getOrderId() {
        return orderId;
    }

}
