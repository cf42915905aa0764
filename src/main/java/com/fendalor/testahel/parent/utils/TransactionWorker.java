package com.fendalor.testahel.parent.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fendalor.testahel.parent.data.model.TransactionBody;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class TransactionWorker extends Worker {

    ArrayList<TransactionBody> currentTransactions;
    private Repository repository;

    /**
     * The transaction list is read once here. Each save in doWork reloads the store and drops only
     * the entry just sent, so transactions added after construction are kept.
     */
    public TransactionWorker(Context context, WorkerParameters params){
        super(context,params);
        currentTransactions = SharedPrefHelper.getTransactions(context);
        ApiCallService apiCallService = ApiCallService.getInstance(getApplicationContext());
        repository = new Repository(new ResourceProvider(getApplicationContext()),apiCallService.getAPI());
    }

    @NonNull
    @Override
    public Result doWork() {
        Iterator<TransactionBody> it = currentTransactions.iterator();
        while(it.hasNext()){
            TransactionBody transactionBody = it.next();
            try {
                // A server error (5xx), an auth error (401) or an IOException leads to retry. Any
                // other response, such as a 422 for an order already closed, counts as sent and
                // the entry is dropped.
                int code = repository.addTransactionMainThread(transactionBody).execute().code();
                if(code >= 500 || code == 401){
                    return Result.retry();
                }
                // Saving after each send means a retry resends only the entries still left.
                it.remove();
                ArrayList<TransactionBody> stored = SharedPrefHelper.getTransactions(getApplicationContext());
                if(!stored.isEmpty()){
                    stored.remove(0);
                }
                SharedPrefHelper.saveTransactionsToSharedPref(getApplicationContext(), stored);
            } catch (IOException e) {
                e.printStackTrace();
                return Result.retry();
            }
        }
        return Result.success();
    }
}
