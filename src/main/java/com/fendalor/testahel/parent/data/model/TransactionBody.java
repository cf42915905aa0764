/*
 * The request body for a payment transaction, with order, gateway, customer, charge and account.
 * Every field carries @Expose and a snake_case key, so it is still written when Gson is set to
 * serialize only exposed fields. Implementing Serializable lets the object be passed as a
 * java.io.Serializable value.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionBody implements Serializable {
    /**
     * orderId is a boxed Integer, so it can be null. By default Gson leaves null fields out of the
     * JSON it writes.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * The wire key is the literal "payment_getway", set by the annotation rather than the field
     * name. Renaming the field does not change what is sent.
     */
    @SerializedName("payment_getway")
    @Expose
    private String paymentGateway;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("charge_id")
    @Expose
    private String chargeId;
    @SerializedName("account")
    @Expose
    private String account;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

}
