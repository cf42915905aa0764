/*
 * Validates a sign-up form and sends the registration request, reporting every stage through one
 * UserResponse LiveData. signUp first checks each field independently and posts one error response
 * holding all field messages. Only if no field fails does it check connectivity, build a
 * UserRequest from form and device data, and hand it to callSignUpAPI. callSignUpAPI runs the
 * repository call on the io scheduler, posts loading at subscription, and then posts success or a
 * classified failure on the main thread. Subscriptions live in a CompositeDisposable cleared in
 * onCleared, so a request still running at that point delivers nothing.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.GenderOptional;
import com.fendalor.testahel.parent.data.model.Relative;
import com.fendalor.testahel.parent.data.model.UserRequest;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class SignUpViewModel extends ViewModel {
    private Repository repository;

    private final MutableLiveData<UserResponse> responseLiveData = new MutableLiveData<>();
    /**
     * Holds the live sign-up subscription so onCleared can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SignUpViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<UserResponse> signUpResponse() {
        return responseLiveData;
    }

    /**
     * name, email, password, confirmPassword and phoneNumber must not be null, since trim or
     * isEmpty is called on them. sex may be null, and a null relation is reported as an error.
     * isNumberValid comes from the caller and is consulted only when a phone number was entered.
     */
    public void signUp(String name, String email, GenderOptional sex, Relative relation,
                       String phoneNumber, String countryCode, boolean isNumberValid,
                       String password, String confirmPassword) {

        TestahelError errors = new TestahelError();
        boolean hasErrorDetected;

        // Validate name, email, password, confirm password, relation and phone number
        hasErrorDetected = false;
        if (name.trim().isEmpty()) {
            errors.setName(repository.getResourceProvider().getString(R.string.please_enter_name));
            hasErrorDetected = true;
        }

        if (email.trim().isEmpty()) {
            errors.setEmail(repository.getResourceProvider().getString(R.string.please_enter_email));
            hasErrorDetected = true;
        } else if (!Utils.isEmailValid(email)) {
            errors.setEmail(repository.getResourceProvider().getString(R.string.check_email_format));
            hasErrorDetected = true;
        }

        if (password.trim().isEmpty()) {
            errors.setPassword(repository.getResourceProvider().getString(R.string.please_enter_password));
            hasErrorDetected = true;
        } else if (password.length() < 6) {
            errors.setPassword(repository.getResourceProvider().getString(R.string.please_enter_valid_password));
            hasErrorDetected = true;
        }

        // The confirmation is compared exactly with the password. An empty confirmation gets its
        // own message; otherwise any difference gives passwords_not_matched.
        if (confirmPassword.isEmpty()) {
            errors.setConfirmPassword(repository.getResourceProvider().getString(R.string.please_enter_confirm_password));
            hasErrorDetected = true;
        } else if (!confirmPassword.isEmpty() && !password.equals(confirmPassword)) {
            errors.setConfirmPassword(repository.getResourceProvider().getString(R.string.passwords_not_matched));
            hasErrorDetected = true;
        }

        if (relation == null) {
            errors.setRelation(repository.getResourceProvider().getString(R.string.please_choose_relationship));
            hasErrorDetected = true;
        }

        // The phone field is optional. A blank number passes, and a non-empty one fails only when
        // isNumberValid is false.
        if (!phoneNumber.trim().isEmpty() && !isNumberValid) {
            errors.setPhone(repository.getResourceProvider().getString(R.string.please_enter_correct_phone));
            hasErrorDetected = true;
        }

        // attempt to sign up if there are no errors detected
        if (hasErrorDetected) {
            responseLiveData.setValue(UserResponse.error(errors, null));
        } else if (!NetworkUtil.isConnected(repository.getResourceProvider().getContext())) {
            responseLiveData.setValue(UserResponse.noInternetConnection());
        } else {
            UserRequest request = new UserRequest();
            request.setName(name);
            request.setEmail(email);
            request.setPassword(password);
            // Phone data is added to the request only when the phone text is non-empty.
            if (phoneNumber != null && !phoneNumber.isEmpty()) {
                request.setPhone(countryCode);
            }
            // relation cannot be null here, because a null relation has already set
            // hasErrorDetected.
            request.setRelation(relation.getCode());
            if (sex != null) {
                request.setSex(sex.getCode());
            }

            //Device info
            request.setUuid(repository.getResourceProvider().getDeviceUDID());
            request.setType(repository.getResourceProvider().getString(R.string.app_type));
            request.setFcmToken(repository.getResourceProvider().getGoogleToken());
            request.setPlatform(repository.getResourceProvider().getString(R.string.platform));

            callSignUpAPI(request);
        }
    }

    private void callSignUpAPI(UserRequest request) {

        // loading is posted when the subscription starts, before any network result arrives.
        // Results are observed on the main thread because setValue requires it.
        disposables.add(repository.signUp(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> responseLiveData.setValue(UserResponse.loading()))
                        .subscribeWith(new DisposableObserver<UserResponse>() {
                            @Override
                            public void onNext(UserResponse response) {
                                // A new success response is built from the user and device of the
                                // server reply, rather than posting the reply itself.
                                responseLiveData.setValue(UserResponse.success(response.getUser(), response.getDevice()));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // HTTP 422 or 401 responses carry a JSON error body, which Gson
                                // parses into a UserResponse whose errors and error are reposted.
                                // An unreadable body or any other HTTP code gives serverError. Any
                                // non-HTTP throwable is reported as no internet connection.
                                if (e instanceof HttpException) {
                                    HttpException ex = (HttpException) e;
                                    if (ex.response().code() == 422 || ex.response().code() == 401) {
                                        ResponseBody body = ex.response().errorBody();
                                        TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorResponse  = adapter.fromJson(body.string());
                                            responseLiveData.setValue(UserResponse.error(errorResponse.getErrors(), errorResponse.getError()));
                                        } catch (IOException e1) {
                                            responseLiveData.setValue(UserResponse.serverError());
                                        }
                                    } else {
                                        responseLiveData.setValue(UserResponse.serverError());
                                    }
                                } else {
                                    responseLiveData.setValue(UserResponse.noInternetConnection());
                                }
                            }

                            // Nothing is posted on completion, so the last value observers see is
                            // the success or error posted before it.
                            @Override
                            public void onComplete() {
                            }
                        }));
    }

}
