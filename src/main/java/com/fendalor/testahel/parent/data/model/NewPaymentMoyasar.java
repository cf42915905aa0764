package com.fendalor.testahel.parent.data.model;

/**
 * A payment as the payment screen reports it; paymentStatus is "paid", "failed", ...
 */
public class NewPaymentMoyasar {

    private String id;
    private String paymentStatus;

    public String getId() {
        return id;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

}
