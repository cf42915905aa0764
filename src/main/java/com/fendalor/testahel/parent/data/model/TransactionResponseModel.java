/*
 * Result of one transaction upload for the UI, made of a Status tag plus an optional server
 * message or error text. It has no setters and is built through the static factories, so each
 * state sets only the fields it uses.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Status;

/**
 * Answer of a transaction upload, paired with a UI state. success keeps the server's message;
 * error carries the error text.
 */
public class TransactionResponseModel {
    private Status status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * With no SerializedName, Gson fills this only from a key named error when it reads a
     * response.
     */
    private String error;

    public TransactionResponseModel(Status status, String message, String error) {
        this.status = status;
        this.message = message;
        this.error = error;
    }

    public static TransactionResponseModel loading() {
        return new TransactionResponseModel(Status.LOADING, null, null);
    }

    public static TransactionResponseModel success(TransactionResponseModel model) {
        // Copies only the message of the parsed answer. The model must be non-null, or this throws
        // NullPointerException.
        return new TransactionResponseModel(Status.SUCCESS, model.getMessage(), null);
    }

    public static TransactionResponseModel error(String msg) {
        return new TransactionResponseModel(Status.ERROR, null, msg);
    }

    public static TransactionResponseModel noInternetConnection() {
        // Like loading and serverError, this carries neither message nor error, so the UI gets
        // only the status.
        return new TransactionResponseModel(Status.NO_INTERNET, null, null);
    }

    public static TransactionResponseModel serverError() {
        return new TransactionResponseModel(Status.SERVER_ERROR, null, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
