// Stand-in for the Moyasar Android SDK (com.moyasar.android.sdk), which no registry here serves: a payment
// call that takes an amount and a callback and, in this build, never takes a payment. It always answers
// FAILED with a message; only the test hook testResult can make it answer otherwise.
package com.moyasar.android.sdk;

public final class PaymentSheet {
    public static final String PAID = "paid";
    public static final String FAILED = "failed";
    public static final String CANCELED = "canceled";

    /** The outcome of one payment: a status above, the payment id (null unless paid) and a message. */
    public static final class Result {
        public final String status;
        public final String id;
        public final String message;

        public Result(String status, String id, String message) {
            this.status = status;
            this.id = id;
            this.message = message;
        }
    }

    public interface Callback {
        void onResult(Result result);
    }

    /**
     * Test hook: ONLY tests may set this (and must reset it to null afterwards). Main code never sets it, so
     * outside tests every payment answers FAILED.
     */
    public static volatile Result testResult;

    private PaymentSheet() {
    }

    /** Asks for a payment of amount in the smallest currency unit; the answer comes at once on this thread. */
    public static void pay(int amount, Callback callback) {
        Result result = testResult;
        callback.onResult(result != null ? result
                : new Result(FAILED, null, "Online payment is not available in this build"));
    }
}
