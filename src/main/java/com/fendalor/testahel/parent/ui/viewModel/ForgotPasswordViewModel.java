/*
 * Validates an email address and, if it passes, sends a forgot-password request through the
 * Repository. Every outcome is reported as an ApiResponse on one LiveData. forgetPassword either
 * posts a validation error at once or hands off to callForgetAPI, whose RxJava chain posts
 * loading, then success or a classified error. The pending request is held in a
 * CompositeDisposable that onCleared clears, so no result is posted after the ViewModel is gone.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ForgotPasswordViewModel extends ViewModel {

    private Repository repository;
    /**
     * Single stream for validation errors, loading, success and failure, which the screen observes
     * through forgetResponse.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();


    public ForgotPasswordViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> forgetResponse() {
        return responseLiveData;
    }


    /**
     * The blank check comes before the format check, so "   " gets the please-enter message rather
     * than the format message. Only input that passes both checks reaches the network.
     */
    public void forgetPassword(String email) {

        boolean valid = true;
        TestahelError error = new TestahelError();

        if (email.trim().isEmpty()) {

            valid = false;
            error.setEmail(repository.getResourceProvider()
                    .getString(R.string.please_enter_email));
        } else if (!Utils.isEmailValid(email)) {

            valid = false;
            error.setEmail(repository.getResourceProvider()
                    .getString(R.string.check_email_format));
        }

        if (!valid) {
            responseLiveData.setValue(ApiResponse.error(error, null));
        } else {
            callForgetAPI(email);
        }
    }

    private void callForgetAPI(String email) {

        // doOnSubscribe fires on the thread that subscribes, not on the io scheduler, so the
        // caller sets the loading value synchronously. LiveData.setValue must run on the main
        // thread, so forgetPassword must be called from it.
        disposables.add(repository.forgetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {

                        responseLiveData.setValue(ApiResponse.success(apiResponse.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {

                            // Only 422 and 401 bodies are parsed into field errors and a message.
                            // Any other HTTP status becomes a generic server error, and a non-HTTP
                            // failure is reported as no internet connection.
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<ApiResponse> adapter = new Gson().getAdapter(ApiResponse.class);
                                try {
                                    ApiResponse response = adapter.fromJson(errorBody.string());
                                    responseLiveData.setValue(ApiResponse.error(response.getErrors(), response.getError()));
                                } catch (IOException ex) {
                                    responseLiveData.setValue(ApiResponse.serverError());
                                }
                            } else responseLiveData.setValue(ApiResponse.serverError());

                        } else responseLiveData.setValue(ApiResponse.noInternetConnection());

                    }

                    @Override
                    public void onComplete() {
                        // No implementation need
                    }
                })
        );

    }


}
