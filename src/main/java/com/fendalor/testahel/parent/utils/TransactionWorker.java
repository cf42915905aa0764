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
     * The transaction list is read once here. Every save in doWork writes this snapshot back,
     * replacing any transaction added to the store after construction.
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
                // Only status 500 or an IOException leads to retry. Any other response, including
                // other error codes, counts as sent and the entry is dropped.
                if(repository.addTransactionMainThread(transactionBody).execute().code() == 500){
                    return Result.retry();
                }
                // Saving after each send means a retry resends only the entries still left.
                it.remove();
                SharedPrefHelper.saveTransactionsToSharedPref(getApplicationContext(), currentTransactions);
            } catch (IOException e) {
                e.printStackTrace();
                return Result.retry();
            }
        }
        return Result.success();
    }
}
