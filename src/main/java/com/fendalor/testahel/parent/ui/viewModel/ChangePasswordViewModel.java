/*
 * Checks a new password and its confirmation, then sends it through `Repository.resetPassword`.
 * Validation failures never reach the network. Server outcomes map to `ApiResponse` values:
 * success with the server's message, parsed field errors for 422 or 401, server error otherwise,
 * or no connection for non-HTTP failures. `disposables` holds the request so `onCleared` can
 * cancel it.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ChangePasswordViewModel extends ViewModel {
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;

    public ChangePasswordViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        // Drops a request still running so its callbacks do not post after the screen is gone.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> changePasswordResponse() {
        return responseLiveData;
    }

    /**
     * Both fields are always checked, so both messages can appear together.
     */
    public void changePassword(String password, String passwordConfirmation) {
        boolean valid = true;

        TestahelError errors = new TestahelError();

        // A password of only spaces counts as empty, but the length rule counts the untrimmed
        // text. For example, "12345" fails as too short, while "12 34 5" (seven characters)
        // passes.
        if (password.trim().isEmpty()) {
            errors.setPassword(repository.getResourceProvider().getString(R.string.please_enter_password));
            valid = false;
        } else if (password.length() < 6) {
            errors.setPassword(repository.getResourceProvider().getString(R.string.please_enter_valid_password));
            valid = false;
        }

        if (passwordConfirmation.trim().isEmpty()) {
            errors.setConfirmPassword(repository.getResourceProvider().getString(R.string.please_enter_confirm_password));
            valid = false;
        } else if (!password.equals(passwordConfirmation)) {
            errors.setConfirmPassword(repository.getResourceProvider().getString(R.string.passwords_not_matched));
            valid = false;
        }

        if (!valid) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            callAPI(password);
        }
    }

    private void callAPI(String password) {
        disposables.add(repository.resetPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Unlike the error paths, success carries the server's own message through
                        // to the screen.
                        responseLiveData.setValue(ApiResponse.success(apiResponse.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // Only these two codes are expected to carry a JSON error body in
                            // `ApiResponse` form. Any other code falls through to a generic server
                            // error.
                            if (httpException.response().code() == 422 || httpException.response().code() == 401) {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                TypeAdapter<ApiResponse> adapter = new Gson().getAdapter(ApiResponse.class);
                                try {
                                    ApiResponse errorParser = adapter.fromJson(body.string());
                                    responseLiveData.setValue(ApiResponse.error(errorParser.getErrors(), errorParser.getError()));
                                } catch (IOException ignored) {
                                    responseLiveData.setValue(ApiResponse.serverError());
                                }
                            } else {
                                responseLiveData.setValue(ApiResponse.serverError());
                            }
                        } else {
                            // Any failure that is not an `HttpException` is reported as a lost
                            // connection.
                            responseLiveData.setValue(ApiResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
