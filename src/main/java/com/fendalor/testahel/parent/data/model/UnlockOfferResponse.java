/*
 * The outcome of an unlock-offer request. It is tagged with a Status and built through the static
 * factories for the loading, success, error, no-connection and server-error states. Gson maps the
 * "code", "success" and "transaction_url" keys, while status and error are set only through the
 * constructor.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

public class UnlockOfferResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("transaction_url")
    @Expose
    private String transactionUrl;

    /**
     * status and error have no JSON annotation. They describe the request state inside the app
     * rather than a field of the server payload.
     */
    private final Status status;
    private final String error;

    public UnlockOfferResponse(Status status, String transactionUrl, String success, Integer code, String error) {
        this.status = status;
        this.transactionUrl = transactionUrl;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The loading state carries no data: URL, code, success text and error are all null.
     */
    public static UnlockOfferResponse loading(){
        return new UnlockOfferResponse(Status.LOADING, null, null, null, null);
    }
    /**
     * Builds the success state with the transaction URL that a caller would open next. error is
     * left null.
     */
    public static UnlockOfferResponse success(String transactionUrl, String success, Integer code){
        return new UnlockOfferResponse(Status.SUCCESS, transactionUrl, success, code, null);
    }
    /**
     * The error state keeps only the message string; the URL is null.
     */
    public static UnlockOfferResponse error(String error){
        return new UnlockOfferResponse(Status.ERROR, null, null, null, error);
    }
    /**
     * Neither the no-connection nor the server-error state carries a message. A caller has only
     * the status to choose what to show.
     */
    public static UnlockOfferResponse noInternetConnection(){
        return new UnlockOfferResponse(Status.NO_INTERNET, null, null, null, null);
    }
    public static UnlockOfferResponse serverError(){
        return new UnlockOfferResponse(Status.SERVER_ERROR, null, null, null, null);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public void setTransactionUrl(String transactionUrl) {
        this.transactionUrl = transactionUrl;
    }

}
