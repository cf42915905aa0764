/*
 * Validates profile edits, builds a user update request with device and app details from the
 * resource provider, and sends it to the server, reporting each stage through one LiveData of
 * UserDataResponse. edit posts field errors or calls callAPI, which posts loading on subscribe and
 * then either success with the returned user or an error. HTTP 422 and 401 bodies are parsed as
 * JSON into field errors and a message; other HTTP codes become a server error, and any non-HTTP
 * failure is reported as no internet connection. Pending requests are cancelled in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.GenderOptional;
import com.fendalor.testahel.parent.data.model.Relative;
import com.fendalor.testahel.parent.data.model.UserDataResponse;
import com.fendalor.testahel.parent.data.model.UserRequest;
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

public class EditProfileViewModel extends ViewModel {

    private Repository repository;
    /**
     * The screen observes this through editResponse; validation errors, loading and server results
     * all arrive here in call order.
     */
    private final MutableLiveData<UserDataResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EditProfileViewModel(Repository repository) {
        this.repository = repository;

    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<UserDataResponse> editResponse() {
        return responseLiveData;
    }

    public void edit(String name, String email, GenderOptional gender, Relative relative,
                     String phoneNumber, String countryCod, boolean isValid) {
        // name, email and phoneNumber are each trimmed below, so none of them may be null.
        TestahelError errors = new TestahelError();

        boolean valid = true;

        if (name.trim().isEmpty()) {
            valid = false;
            errors.setName(repository.getResourceProvider().getString(R.string.please_enter_name));
        }

        // An empty email gets only the "enter email" message; the format check runs only on a
        // non-empty value, so at most one email message is set.
        if (email.trim().isEmpty()) {
            valid = false;
            errors.setEmail(repository.getResourceProvider().getString(R.string.please_enter_email));
        } else if (!Utils.isEmailValid(email)) {
            valid = false;
            errors.setEmail(repository.getResourceProvider().getString(R.string.check_email_format));
        }

        if (relative == null) {
            valid = false;
            errors.setRelation(repository.getResourceProvider().getString(R.string.please_choose_relationship));
        }

        // An empty phone is allowed; a non-empty one is rejected unless the caller's isValid flag
        // says it passed its own check.
        if (!phoneNumber.trim().isEmpty() && !isValid) {
            valid = false;
            errors.setPhone(repository.getResourceProvider().getString(R.string.please_enter_correct_phone));
        }

        if (!valid) {
            responseLiveData.setValue(UserDataResponse.error(errors, null));
        } else {
            UserRequest request = new UserRequest();
            request.setName(name);
            request.setEmail(email);
            // When a phone was entered, the request carries countryCod as its phone value; an
            // empty entry becomes an empty string.
            if (phoneNumber == null || phoneNumber.isEmpty())
                request.setPhone("");
            else
                request.setPhone(countryCod);

            // relative is non-null here because validation rejected null, while gender is optional
            // and is left unset when absent.
            request.setRelation(relative.getCode());
            if (gender != null)
                request.setSex(gender.getCode());
            // Device id, app type, push token and platform are attached to every update request.
            request.setUuid(repository.getResourceProvider().getDeviceUDID());
            request.setType(repository.getResourceProvider().getString(R.string.app_type));

            request.setFcmToken(repository.getResourceProvider().getGoogleToken());
            request.setPlatform(repository.getResourceProvider().getString(R.string.platform));
            callAPI(request);
        }
    }

    private void callAPI(UserRequest user) {
        disposables.add(repository.update(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(UserDataResponse.loading()))
                .subscribeWith(new DisposableObserver<UserDataResponse>() {
                    @Override
                    public void onNext(UserDataResponse response) {
                        // Wraps only the returned user in a fresh success response, dropping the
                        // rest of the server reply.
                        responseLiveData.setValue(UserDataResponse.success(response.getUser()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            // For 422 and 401 the error body is read as JSON into a
                            // UserDataResponse, whose field errors and message are passed on; an
                            // IOException while reading it falls back to a server error.
                            if (exception.response().code() == 422 || exception.response().code() == 401) {
                                ResponseBody body = exception.response().errorBody();
                                TypeAdapter<UserDataResponse> adapter = new Gson().getAdapter(UserDataResponse.class);
                                try {
                                    UserDataResponse errorSignUpResponse = adapter.fromJson(body.string());
                                    responseLiveData.setValue(UserDataResponse.error(errorSignUpResponse.getErrors(), errorSignUpResponse.getError()));
                                } catch (IOException exception1) {
                                    responseLiveData.setValue(UserDataResponse.serverError());
                                }
                            } else {
                                responseLiveData.setValue(UserDataResponse.serverError());
                            }
                        } else {
                            // Any failure that is not an HttpException, network or otherwise, is
                            // reported as no internet connection.
                            responseLiveData.setValue(UserDataResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
