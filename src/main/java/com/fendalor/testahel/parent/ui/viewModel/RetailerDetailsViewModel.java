/*
 * Loads a retailer with its locations and offers, and unlocks a single offer, each through the
 * Repository with its own MutableLiveData. Each request posts a loading value when subscribed,
 * then either a success model rebuilt from the server fields or an error value chosen by failure
 * type. Requests run on the io scheduler, deliver on the main thread, and are held in one
 * CompositeDisposable that onCleared clears. The application context is needed only to read the
 * stored user id for unlockOffer.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.RetailerOffer;
import com.fendalor.testahel.parent.data.model.RetailerResponse;
import com.fendalor.testahel.parent.data.model.UnlockOfferResponse;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Extends AndroidViewModel so getApplication can supply the context for shared preferences.
 */
public class RetailerDetailsViewModel extends AndroidViewModel {
    /**
     * Retailer load state, written only by callGetRetailerApi.
     */
    private final MutableLiveData<RetailerResponse> responseLiveData = new MutableLiveData<>();
    /**
     * Offer unlock state, written only by unlockOffer. A success carries the transaction URL,
     * success flag and code.
     */
    private final MutableLiveData<UnlockOfferResponse> unlockOfferLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;

    public RetailerDetailsViewModel(Application app, Repository repository) {
        super(app);
        this.repository = repository;
    }

    public MutableLiveData<RetailerResponse> response() {
        return responseLiveData;
    }

    public MutableLiveData<UnlockOfferResponse> getUnlockOfferLiveData() {
        return unlockOfferLiveData;
    }

    /**
     * Builds the unlock request from the stored user id, the offer's type and id, the language and
     * the current time. It must be called on the main thread, since doOnSubscribe sets the loading
     * value with setValue on the subscribing thread.
     */
    public void unlockOffer(RetailerOffer offer, String lang) {
        HashMap<String, Object> params = new HashMap<>();
        // The user id is read at call time, so a value saved later is picked up by the next
        // unlock.
        params.put("user_reference", SharedPrefHelper.getSharedString(getApplication(), SharedPrefHelper.ID_KEY));
        params.put("offer_type", offer.getType());
        params.put("offer_id", offer.getId());
        params.put("language", lang);
        // The timestamp is epoch milliseconds from the device clock, taken fresh on every call.
        params.put("timestamp", Calendar.getInstance().getTimeInMillis());

        disposables.add(repository.unlockOffer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> unlockOfferLiveData.setValue(UnlockOfferResponse.loading()))
                .subscribeWith(new DisposableObserver<UnlockOfferResponse>() {
                    @Override
                    public void onNext(UnlockOfferResponse response) {
                        // Only the transaction URL, success flag and code are copied into a new
                        // success model, so other response fields are dropped.
                        unlockOfferLiveData.setValue(UnlockOfferResponse.success(response.getTransactionUrl(), response.getSuccess(), response.getCode()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // HTTP failures are split by status code, and ConnectException and
                        // EOFException map to server error. Every other throwable, such as a
                        // timeout or an unknown host, is reported as no internet connection.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Only 422 and 401 bodies are read as UserResponse. An IOException
                            // while reading posts a server error.
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorParser = adapter.fromJson(body.string());
                                    unlockOfferLiveData.setValue(UnlockOfferResponse.error((errorParser.getError())));
                                } catch (IOException e2) {
                                    unlockOfferLiveData.setValue(UnlockOfferResponse.serverError());
                                }
                            } else {
                                unlockOfferLiveData.setValue(UnlockOfferResponse.serverError());
                            }
                        }
                        else if (e instanceof ConnectException) {
                            unlockOfferLiveData.setValue(UnlockOfferResponse.serverError());
                        }
                        else if (e instanceof EOFException) {
                            unlockOfferLiveData.setValue(UnlockOfferResponse.serverError());
                        }
                        else {
                            unlockOfferLiveData.setValue(UnlockOfferResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Requests one retailer in the given language, adding the current time in milliseconds to the
     * parameters on each call. Like unlockOffer, it must be called on the main thread.
     */
    public void callGetRetailerApi(String retailerId, String language) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("retailer_id", retailerId);
        params.put("language", language);
        params.put("timestamp", Calendar.getInstance().getTimeInMillis());
        disposables.add(repository.getRetailer(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(RetailerResponse.loading()))
                .subscribeWith(new DisposableObserver<RetailerResponse>() {
                    @Override
                    public void onNext(RetailerResponse response) {
                        // Retailer, locations and offers are repacked into a fresh success model.
                        responseLiveData.setValue(RetailerResponse.success(response.getRetailer(), response.getLocations(), response.getOffers()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Error handling is the same as in unlockOffer: 422 and 401 are
                            // parsed, and an unreadable body posts a server error.
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorParser = adapter.fromJson(body.string());
                                    responseLiveData.setValue(RetailerResponse.error(errorParser.getError()));
                                } catch (IOException e2) {
                                    responseLiveData.setValue(RetailerResponse.serverError());
                                }
                            } else {
                                responseLiveData.setValue(RetailerResponse.serverError());
                            }
                        }
                        else if (e instanceof ConnectException) {
                            // A refused connection is reported as a server fault, not as missing
                            // internet.
                            responseLiveData.setValue(RetailerResponse.serverError());
                        }
                        else if (e instanceof EOFException) {
                            responseLiveData.setValue(RetailerResponse.serverError());
                        }
                        else {
                            responseLiveData.setValue(RetailerResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposes pending requests so no callback sets a value after the ViewModel is cleared.
        disposables.clear();
        super.onCleared();
    }
}
