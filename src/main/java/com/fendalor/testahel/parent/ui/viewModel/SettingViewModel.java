/*
 * Handles logout by calling the Repository with the device UDID. On success it wipes all local
 * Realm data, unsubscribes from the stored push topic and then posts success to logOutResponse.
 * Errors become a parsed error, a server error or a no-connection value. The Realm instance and
 * the CompositeDisposable are both released in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class SettingViewModel extends ViewModel {

    private Repository repository;
    private Realm mDb;

    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SettingViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> logOutResponse() {
        return responseLiveData;
    }

    /**
     * Must run on the main thread, since doOnSubscribe sets the loading value with setValue on the
     * subscribing thread.
     */
    public void logOut() {

        disposables.add(repository.logout(repository.getResourceProvider().getDeviceUDID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {

                        // executeTransaction runs deleteAll synchronously on the main thread here.
                        // It removes every object of every type before observers see success.
                        mDb.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.deleteAll();
                            }
                        });

                        // The topic unsubscription is only started here, and success is posted
                        // without waiting for it to finish.
                        unsubscribeFromTopic();
                        responseLiveData.setValue(ApiResponse.success(response.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // Bodies for 422 and 401 are parsed as ApiResponse, keeping both the
                            // errors collection and the single error message. Other codes give
                            // serverError.
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<ApiResponse> adapter = new Gson().getAdapter(ApiResponse.class);
                                try {
                                    ApiResponse errorParser = adapter.fromJson(body.string());
                                    responseLiveData.setValue(ApiResponse.error(errorParser.getErrors(), errorParser.getError()));
                                } catch (IOException | RuntimeException e2) {
                                    // Because RuntimeException is caught as well, a malformed JSON
                                    // body gives serverError here instead of escaping onError.
                                    responseLiveData.setValue(ApiResponse.serverError());
                                }
                            } else {
                                responseLiveData.setValue(ApiResponse.serverError());
                            }
                        } else {
                            // Any non-HTTP failure, including a refused connection, is reported as
                            // no internet connection. PrizeDetailsViewModel reports a refused
                            // connection as a server error instead.
                            responseLiveData.setValue(ApiResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Reads the last subscribed topic from shared preferences and skips null or empty values. The
     * completion listener does nothing, so the outcome is never reported.
     */
    public void unsubscribeFromTopic() {
        String topic = SharedPrefHelper.getSharedString(repository.getResourceProvider().getContext(), SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY);
        if (topic != null && !topic.isEmpty()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                        }
                    });

        }
    }

}
