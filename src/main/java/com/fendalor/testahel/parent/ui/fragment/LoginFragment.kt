/*
 * Runs the login screen, sending email/password or Google sign-in through LoginViewModel and
 * reacting to the UserResponse it publishes. Views are found and wired in onCreateView. The view
 * model and Google client are built in onActivityCreated, and the Google button click is wired in
 * onViewCreated, so handlers that use mViewModel with !! depend on it already being set. Responses
 * are handled only while the view model's isTrySingIn flag is true: the Google click sets it, and
 * every status except LOADING clears it. On success the user's fields are saved to shared
 * preferences and SyncActivity replaces the task.
 */
package com.fendalor.testahel.parent.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.mindorks.nybus.annotation.Subscribe
import com.fendalor.testahel.parent.R
import com.fendalor.testahel.parent.data.model.User
import com.fendalor.testahel.parent.data.model.UserResponse
import com.fendalor.testahel.parent.data.model.utils.Status
import com.fendalor.testahel.parent.data.remote.ApiCallService
import com.fendalor.testahel.parent.data.remote.Repository
import com.fendalor.testahel.parent.ui.activity.SyncActivity
import com.fendalor.testahel.parent.ui.dialog.DownloadChildAppDialog
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent
import com.fendalor.testahel.parent.ui.viewModel.LoginViewModel
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory
import com.fendalor.testahel.parent.ui.widget.BaseActivity
import com.fendalor.testahel.parent.ui.widget.BaseFragment
import com.fendalor.testahel.parent.utils.HandlerSocialLoginInfo
import com.fendalor.testahel.parent.utils.NetworkUtil
import com.fendalor.testahel.parent.utils.ResourceProvider
import com.fendalor.testahel.parent.utils.SharedPrefHelper
import com.fendalor.testahel.parent.utils.TypefaceSpan
import com.fendalor.testahel.parent.utils.Utils

class LoginFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener {
    
    /**
     * Inflated root view, set in onCreateView; initializeView and onNetworkChangeEvent both read
     * it with !!, so they must run after inflation.
     */
    private var views: View? = null
    private var edEmail: EditText? = null
    private var edPassword: EditText? = null

    /**
     * Null until onActivityCreated assigns it; it is handed to HandlerSocialLoginInfo both when
     * sign-in starts and when the result returns.
     */
    var mGoogleSigninClient: GoogleSignInClient? = null

    private var btnLogin: Button? = null
    private var btnChildApp: Button? = null
    private var tvForgotPassword: TextView? = null
    private var tvNewAccount: TextView? = null

    /**
     * Created in onActivityCreated; the click, focus and response handlers dereference it with !!,
     * so they assume that step has run.
     */
    private var mViewModel: LoginViewModel? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; googleLogin receives this launcher to start the sign-in
     * intent.
     */
    var googleCallBackLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.d("google", "first")
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when sign-in failed; the catch below only logs
                    // it.
                    val account = task.getResult(ApiException::class.java)
                    Log.d("google", "name ${account?.displayName}")
                    Log.d("google", "token ${if (account?.idToken != null) "received" else "null"}")
                    // Only the server auth code is forwarded; without it a toast is shown and
                    // nothing else happens. A null display name or email is passed on as an empty
                    // string.
                    if (account!!.serverAuthCode != null) {
                        Log.d("google", "serverAuthCode ${account}.serverAuthCode")
                        // Passes the code, the account details, the Google client, the view model
                        // and the provider label "google" to the helper.
                        HandlerSocialLoginInfo(requireActivity())
                            .getGoogleToken(
                                account.serverAuthCode!!,
                                account.displayName ?: "",
                                account.email ?: "",
                                requireActivity(),
                                mGoogleSigninClient,
                                mViewModel!!, "google"
                            )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "error in token",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: ApiException) {
                    // The ApiException status code indicates the detailed failure reason.
                    Log.d("google", "catch")
                    // The status code is the only failure detail kept, and it goes only to the
                    // log.
                    Log.w("google", "signInResult:failed code=" + e.statusCode)
                }
            }
        }

    companion object {
        /**
         * JvmStatic lets Java callers use LoginFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): LoginFragment = LoginFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        views = inflater.inflate(R.layout.login_fragment, container, false)
        initializeView(views)
        return views
    }

    /**
     * Called from onCreateView with the just-inflated root, so the parameter and views refer to
     * the same view here. This fragment becomes the click listener for two buttons and two text
     * links and the focus listener for both fields.
     */
    private fun initializeView(view: View?) {
        edEmail = views!!.findViewById(R.id.ed_email)
        edPassword = views?.findViewById(R.id.ed_password)
        btnLogin = view?.findViewById(R.id.btn_login)
        btnChildApp = view?.findViewById(R.id.btn_child_app)
        tvForgotPassword = view?.findViewById(R.id.tv_forgot_password)
        tvNewAccount = view?.findViewById(R.id.tv_new_account)
        btnLogin?.setOnClickListener(this)
        btnChildApp?.setOnClickListener(this)
        tvForgotPassword?.setOnClickListener(this)
        tvNewAccount?.setOnClickListener(this)
        edEmail?.onFocusChangeListener = this
        edPassword?.onFocusChangeListener = this
        // Each watcher clears its field's error as soon as the user edits it.
        edEmail?.addTextChangedListener(GenericTextWatcher(edEmail!!))
        edPassword?.addTextChangedListener(GenericTextWatcher(edPassword!!))

        // Visible-password input without suggestions, masked by the transformation method below
        edPassword?.inputType =
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        // Masks the characters on screen while the input type keeps the keyboard from offering
        // suggestions.
        edPassword?.transformationMethod = PasswordTransformationMethod()
        // The resets are posted, so they run on a later pass of the main thread rather than during
        // view creation.
        clearFields()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Google button sits inside the login_google view; if either view is missing, the
        // click is silently left unwired.
        val login = requireView().findViewById<View>(R.id.login_google)
        login?.apply {
            findViewById<LinearLayout>(R.id.googleContainer)?.let {
                it.setOnClickListener {
                    // Raises the flag that lets the observer in onActivityCreated act on responses
                    // from this sign-in.
                    mViewModel?.let { vm -> vm.isTrySingIn = true }
                    HandlerSocialLoginInfo(requireActivity())
                        .googleLogin(
                            googleCallBackLauncher,
                            mGoogleSigninClient,
                            this@LoginFragment, requireActivity(), mViewModel!!
                        )
                }
            }
        }
    }

    /**
     * NyBus subscriber on the "network_change" channel; it shows the connection warning whenever
     * NetworkUtil reports no connection.
     */
    @Subscribe(channelId = "network_change")
    fun onNetworkChangeEvent(event: TestahelChangeEvent?) {
        if (NetworkUtil.isConnected(activity)) {
            views!!.findViewById<View>(R.id.connection_warning).visibility = View.GONE
        } else {
            views!!.findViewById<View>(R.id.connection_warning).visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The repository chain is built by hand and passed through ViewModelFactory;
        // ViewModelProviders scopes the resulting view model to this fragment, so it survives
        // configuration changes.
        val resourceProvider = ResourceProvider(context)
        val parentApi = ApiCallService.getInstance(requireActivity())!!.api
        val repository = Repository(resourceProvider, parentApi)
        mViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(repository)
        ).get(LoginViewModel::class.java)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. The
        // isTrySingIn check makes emissions that arrive when no sign-in is in progress do nothing.
        mViewModel!!.loginResponse().observe(viewLifecycleOwner) {
            it?.let {
                if (mViewModel!!.isTrySingIn)
                    handleResponse(it)
            }
        }

        // setCallBackGoogle returns the client that later sign-in calls reuse.
        mGoogleSigninClient = HandlerSocialLoginInfo(requireActivity())
            .setCallBackGoogle(this, requireActivity(), mViewModel!!)
    }

    /**
     * Drives the progress indicator and the login button, which onClick disables. LOADING only
     * shows progress; each other listed status clears the flag, hides progress and re-enables the
     * button.
     */
    private fun handleResponse(response: UserResponse) {
        when (response.status) {
            Status.LOADING -> (requireActivity() as BaseActivity).showProgress()
            Status.SUCCESS -> {
                mViewModel!!.isTrySingIn = false
                btnLogin!!.isEnabled = true
                (requireActivity() as BaseActivity).hideProgress()
                openSyncActivity(response.user)
            }
            Status.ERROR -> {
                mViewModel!!.isTrySingIn = false
                (requireActivity() as BaseActivity).hideProgress()
                // Per-field errors take precedence; the general error message is shown only when
                // errors is null.
                if (response.errors != null) {
                    // The Arabic font is loaded from assets on each error response and applied to
                    // the error text through a span over its whole length.
                    val type = Typeface.createFromAsset(
                        requireActivity().assets,
                        "fonts/NeoSansArabic-Regular.ttf"
                    )
                    // Email and password errors are checked independently, so both fields can show
                    // an error at once. The hint is restored because onFocusChange blanks it
                    // whenever the field loses focus.
                    if (response.errors.email != null && response.errors.email.isNotEmpty()) {
                        val errorEmail = SpannableString(response.errors.email)
                        errorEmail.setSpan(
                            TypefaceSpan(
                                type
                            ), 0, errorEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        edEmail!!.error = errorEmail
                        edEmail!!.hint = getString(R.string.insert_your_email)
                    }
                    if (response.errors.password != null && response.errors.password.isNotEmpty()) {
                        val errorPassword = SpannableString(response.errors.password)
                        errorPassword.setSpan(
                            TypefaceSpan(type), 0, errorPassword.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        edPassword!!.error = errorPassword
                        edPassword!!.hint = getString(R.string.password_hint)
                    }
                } else if (response.error != null) {
                    (requireActivity() as BaseActivity).showFailedMessage(
                        response.error
                    )
                }
                // Re-enabled whichever error branch ran, so the user can retry.
                btnLogin!!.isEnabled = true

            }
            Status.NO_INTERNET -> {
                mViewModel!!.isTrySingIn = false
                (requireActivity() as BaseActivity).hideProgress()
                (requireActivity() as BaseActivity).showFailedMessage(
                    getString(
                        R.string.no_internet_connection
                    )
                )
                btnLogin!!.isEnabled = true
            }
            Status.SERVER_ERROR -> {
                mViewModel!!.isTrySingIn = false
                (requireActivity() as BaseActivity).hideProgress()
                (requireActivity() as BaseActivity).showFailedMessage(
                    getString(
                        R.string.server_error
                    )
                )
                btnLogin!!.isEnabled = true
            }
            else -> {}
        }
    }

    /**
     * The signed-in flag and the user's profile fields and token are written before navigation, so
     * SyncActivity can read them.
     */
    private fun openSyncActivity(user: User) {
        SharedPrefHelper.setSharedBoolean(
            activity,
            SharedPrefHelper.IS_SIGNED_IN_KEY,
            true
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.ID_KEY,
            user.id
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.NAME_KEY,
            user.name
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.EMAIL_KEY,
            user.email
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.RELATION_KEY,
            user.relation
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.MOBILE_KEY,
            user.phone
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.GENDER_KEY,
            user.sex
        )
        SharedPrefHelper.setSharedString(
            activity,
            SharedPrefHelper.TOKEN_KEY,
            user.token
        )
        val intent = Intent(activity, SyncActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, including the
        // one hosting this screen, so back does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_login -> {
                // Disabled until handleResponse sees a non-loading status, which blocks repeated
                // submissions. The text is sent without local checks; problems come back as field
                // errors.
                btnLogin!!.isEnabled = false
                mViewModel!!.login(edEmail!!.text.toString(), edPassword!!.text.toString())
            }
            R.id.btn_child_app -> openDownloadChildAppDialog()
            R.id.tv_forgot_password -> (requireActivity() as BaseActivity)?.addFragment(
                ForgotPasswordFragment.newInstance(),
                this
            )
            // With three or more back-stack entries the stack is popped instead of adding another
            // sign-up screen; for example, a count of 3 calls onBackPressed, while a count of 2
            // adds SignUpFragment.
            R.id.tv_new_account -> if ((requireActivity() as BaseActivity)!!.supportFragmentManager!!.backStackEntryCount >= 3) {
                (requireActivity() as BaseActivity)!!.onBackPressed()
            } else {
                (requireActivity() as BaseActivity)!!.addFragment(
                    SignUpFragment.newInstance(),
                    this
                )
            }
        }
    }

    private fun openDownloadChildAppDialog() {
        // The tag names the dialog in the activity's fragment manager.
        val downloadChildAppDialog = DownloadChildAppDialog.newInstance(activity)
        downloadChildAppDialog.show(requireActivity().supportFragmentManager, "DownloadChildAppDialog")
    }


    /**
     * Hints appear only while a field has focus and are blanked when focus leaves, which is why
     * handleResponse sets them again alongside errors.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.ed_email -> if (hasFocus) {
                edEmail!!.hint = getString(R.string.insert_your_email)
                Utils.openKeyboard(activity, edEmail!!)
            } else {
                edEmail!!.hint = ""
            }
            R.id.ed_password -> if (hasFocus) {
                edPassword!!.hint = getString(R.string.password_hint)
                // Posted so that the cursor moves to the end of the text after focus handling has
                // finished placing the selection.
                edPassword!!.post {
                    edPassword!!.setSelection(
                        edPassword!!.text.length
                    )
                }
                Utils.openKeyboard(activity, edPassword!!)
            } else {
                edPassword!!.hint = ""
            }
        }
    }

    /**
     * The four runnables run in the order they were posted, clearing text and hint before the
     * error for each field.
     */
    private fun clearFields() {
        edEmail!!.post {
            edEmail!!.setText("")
            edEmail!!.hint = ""
        }
        edEmail!!.post { edEmail!!.error = null }
        edPassword!!.post {
            edPassword!!.setText("")
            edPassword!!.hint = ""
        }
        edPassword!!.post { edPassword!!.error = null }
    }

    /**
     * One watcher class serves both fields, picking the field by the watched view's id; any other
     * id is ignored.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            when (view.id) {
                R.id.ed_email -> edEmail!!.error = null
                R.id.ed_password -> edPassword!!.error = null
            }
        }

        /**
         * Only afterTextChanged matters here; the other two callbacks are required by the
         * interface and do nothing.
         */
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    }
}
