package com.fendalor.testahel.parent.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Sends the payment logs that SharedPrefHelper.addPaymentLog stored while a send failed. Each log
 * is the JSON text of its parameter map.
 */
public class PaymentLogWorker extends Worker {

    ArrayList<String> currentLogs;
    private Repository repository;

    /**
     * As in TransactionWorker, the log list is read once here. Each save reloads the store and
     * drops only the log just sent, so logs added after construction are kept.
     */
    public PaymentLogWorker(Context context, WorkerParameters params) {
        super(context, params);
        currentLogs = SharedPrefHelper.getPaymentLogs(context);
        ApiCallService apiCallService = ApiCallService.getInstance(getApplicationContext());
        repository = new Repository(new ResourceProvider(getApplicationContext()), apiCallService.getAPI());
    }

    @NonNull
    @Override
    public Result doWork() {
        Iterator<String> it = currentLogs.iterator();
        while (it.hasNext()) {
            String log = it.next();
            try {
                // A server error (5xx), an auth error (401) or an IOException leads to retry; any
                // other response counts as sent.
                // A log that is not valid JSON can never be sent and is dropped.
                HashMap<String, String> params = new HashMap<>(SharedPrefHelper.jsonToMap(new JSONObject(log)));
                int code = repository.addPaymentLogMainThread(params).execute().code();
                if (code >= 500 || code == 401) {
                    return Result.retry();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return Result.retry();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            it.remove();
            ArrayList<String> stored = SharedPrefHelper.getPaymentLogs(getApplicationContext());
            stored.remove(log);
            SharedPrefHelper.saveLogsToSharedPref(getApplicationContext(), stored);
        }
        return Result.success();
    }
}
