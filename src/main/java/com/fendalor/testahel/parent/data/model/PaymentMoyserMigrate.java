package com.fendalor.testahel.parent.data.model;

/**
 * Result of the payment screen: its outcome and, when there is one, the payment.
 */
public class PaymentMoyserMigrate {

    private String paymentStatus;
    private NewPaymentMoyasar payment;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public NewPaymentMoyasar getPayment() {
        return payment;
    }

}
