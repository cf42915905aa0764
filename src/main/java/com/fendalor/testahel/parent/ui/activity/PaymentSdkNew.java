package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalor.testahel.parent.R;
import com.google.gson.JsonObject;
import com.moyasar.android.sdk.PaymentSheet;

/**
 * Takes the payment of AMOUNT (smallest currency unit) through the Moyasar SDK and returns
 * RESULT_OK with PAYMENT_RESULT, the JSON of a PaymentMoyserMigrate: paymentStatus AGREED when the
 * SDK completed a payment (the payment's own status then says paid or failed), FAILED when it
 * failed without a payment, CANCELED when the user cancelled.
 */
public class PaymentSdkNew extends AppCompatActivity {

    public static final String AMOUNT = "amount";
    public static final String PAYMENT_RESULT = "payment_result";
    public static final String AGREED = "agreed";
    public static final String FAILED = "failed";
    public static final String CANCELED = "canceled";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_sdk_new);
        PaymentSheet.pay(getIntent().getIntExtra(AMOUNT, 0), this::onPaymentResult);
    }

    private void onPaymentResult(PaymentSheet.Result result) {
        JsonObject paymentResult = new JsonObject();
        if (result.id != null) {
            JsonObject payment = new JsonObject();
            payment.addProperty("id", result.id);
            payment.addProperty("paymentStatus", result.status);
            paymentResult.addProperty("paymentStatus", AGREED);
            paymentResult.add("payment", payment);
        } else if (PaymentSheet.CANCELED.equals(result.status)) {
            paymentResult.addProperty("paymentStatus", CANCELED);
        } else {
            paymentResult.addProperty("paymentStatus", FAILED);
        }
        setResult(RESULT_OK, new Intent().putExtra(PAYMENT_RESULT, paymentResult.toString()));
        finish();
    }
}
