/*
 * Checks email and password locally, then runs the login request with RxJava on an IO thread, or
 * runs the social login in a coroutine. Every outcome is written as a UserResponse to the one
 * LiveData. Field problems are collected in a TestahelError and reported together. A missing
 * connection stops the request before it is sent. onCleared disposes the Rx subscriptions and
 * cancels the coroutine scope.
 */
package com.fendalor.testahel.parent.ui.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendalor.testahel.parent.R
import com.fendalor.testahel.parent.data.model.UserRequest
import com.fendalor.testahel.parent.data.model.UserResponse
import com.fendalor.testahel.parent.data.model.utils.TestahelError
import com.fendalor.testahel.parent.data.remote.Repository
import com.fendalor.testahel.parent.utils.NetworkUtil
import com.fendalor.testahel.parent.utils.Utils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/**
 * Logs the parent in, with email and password or with a social account. Loading, success and
 * every error reach observers through one LiveData.
 */
class LoginViewModel(private val repository: Repository) : ViewModel() {

    private val responseLiveData = MutableLiveData<UserResponse>()
    private val disposables = CompositeDisposable()
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope; launched work starts on
     * the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * True while a sign-in attempt is running; the screen handles responses only then.
     */
    var isTrySingIn = false

    override fun onCleared() {
        disposables.clear()
        scope.cancel()
        super.onCleared()
    }

    fun loginResponse(): MutableLiveData<UserResponse> = responseLiveData

    /**
     * isTrySingIn is set before validation, so it is true even when the input is rejected.
     */
    fun login(email: String, password: String) {
        isTrySingIn = true
        val resourceProvider = repository.resourceProvider
        val errors = TestahelError()
        var hasErrorDetected = false

        // Emptiness is judged on the trimmed email, but Utils.isEmailValid receives the email
        // untrimmed.
        if (email.trim().isEmpty()) {
            errors.setEmail(resourceProvider.getString(R.string.please_enter_email))
            hasErrorDetected = true
        } else if (!Utils.isEmailValid(email)) {
            errors.setEmail(resourceProvider.getString(R.string.check_email_format))
            hasErrorDetected = true
        }

        // The password is only checked for being blank; "   " fails, while any other text passes.
        if (password.trim().isEmpty()) {
            errors.setPassword(resourceProvider.getString(R.string.please_enter_password))
            hasErrorDetected = true
        }

        // All field errors arrive in one response, e.g. an empty email and an empty password set
        // both messages at once.
        if (hasErrorDetected) {
            responseLiveData.value = UserResponse.error(errors, null)
        } else if (!NetworkUtil.isConnected(resourceProvider.context)) {
            responseLiveData.value = UserResponse.noInternetConnection()
        } else {
            val request = UserRequest()
            request.setEmail(email)
            request.setPassword(password)

            //Device info
            request.setUuid(resourceProvider.deviceUDID)
            request.setType(resourceProvider.getString(R.string.app_type))
            request.setFcmToken(resourceProvider.googleToken)
            request.setPlatform(resourceProvider.getString(R.string.platform))

            callLoginAPI(request)
        }
    }

    private fun callLoginAPI(request: UserRequest) {
        // Must be called on the main thread, where doOnSubscribe sets the loading state.
        disposables.add(repository.login(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { responseLiveData.value = UserResponse.loading() }
            .subscribeWith(object : DisposableObserver<UserResponse>() {
                override fun onNext(response: UserResponse) {
                    // A fresh success response is built from only the user and device of the
                    // server's response.
                    responseLiveData.value = UserResponse.success(response.user, response.device)
                }

                override fun onError(e: Throwable) {
                    // As in sign-up: 422 and 401 carry field and general errors, other HTTP codes
                    // are a server error, anything else means no connection.
                    if (e is HttpException) {
                        // code is null when the exception has no response; null matches neither
                        // 422 nor 401, so it ends as a server error.
                        val code = e.response()?.code()
                        if (code == 422 || code == 401) {
                            try {
                                // The error body is parsed as a UserResponse and its errors and
                                // error are passed on; an IOException while reading the body
                                // becomes a server error.
                                val errorResponse = Gson().getAdapter(UserResponse::class.java)
                                    .fromJson(e.response()?.errorBody()?.string())
                                responseLiveData.value = UserResponse.error(errorResponse.errors, errorResponse.error)
                            } catch (e1: IOException) {
                                responseLiveData.value = UserResponse.serverError()
                            }
                        } else {
                            responseLiveData.value = UserResponse.serverError()
                        }
                    } else {
                        // Any failure that is not an HTTP error is reported as no connection.
                        responseLiveData.value = UserResponse.noInternetConnection()
                    }
                }

                override fun onComplete() {
                }
            }))
    }

    /**
     * Logs in with the token of a social account. Called from a network thread, so values are
     * posted.
     */
    fun postSocialLogin(params: HashMap<String, String>, activity: Activity) {
        // postValue works from any thread; loading is posted before the coroutine starts.
        responseLiveData.postValue(UserResponse.loading())
        scope.launch {
            // The callback gives either a response or a message; a null response becomes an error
            // with no field errors and only that message.
            repository.userLoginWithSocial(params, activity) { response, message ->
                if (response != null) {
                    responseLiveData.postValue(UserResponse.success(response.user, response.device))
                } else {
                    responseLiveData.postValue(UserResponse.error(null, message))
                }
            }
        }
    }
}
