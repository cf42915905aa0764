/*
 * Lets a user request a password reset by email. onCreateView inflates the form and wires the send
 * button, the email field's focus listener and its text watcher; onActivityCreated then builds the
 * view model and observes its forget result. handleResponse turns each result status into
 * progress, messages or an inline field error, and a success closes the screen. Send passes the
 * email text to the view model, typing clears any shown error, and focus toggles the hint.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.ForgotPasswordViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener {

    private ForgotPasswordViewModel mViewModel;
    private Button btnSend;
    private EditText edEmail;
    /**
     * Root view kept so the network handler can look up the warning after creation.
     */
    private View view;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.forgot_password_fragment, container, false);
        edEmail = view.findViewById(R.id.ed_email);
        btnSend = view.findViewById(R.id.btn_send);

        btnSend.setOnClickListener(this);
        edEmail.setOnFocusChangeListener(this);

        edEmail.addTextChangedListener(new GenericTextWatcher(edEmail));
        return view;
    }

    /**
     * Looks up connection_warning on every event; view is only set in onCreateView, so the handler
     * needs the view to exist.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view model is built here, after the activity exists, so getActivity and getContext are
     * available for the repository; the observer skips null responses.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Repository repository = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());
        ViewModelFactory factory = new ViewModelFactory(repository);
        mViewModel = ViewModelProviders.of(this, factory).get(ForgotPasswordViewModel.class);
        mViewModel.forgetResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse != null) {
                    handleResponse(apiResponse);
                }
            }
        });
    }

    /**
     * Every status except LOADING hides the progress first. On ERROR, field errors take priority:
     * only an email error is shown, inline on the field in the bundled font, and its hint is
     * restored; without field errors the general message is shown when present. Statuses not
     * listed do nothing.
     */
    private void handleResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.sent_password_to_email));
                getActivity().onBackPressed();
                break;
            case ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                if (apiResponse.getErrors() != null) {
                    // The font is loaded from assets for each error response that has field
                    // errors.
                    Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                            "fonts/NeoSansArabic-Regular.ttf");
                    TestahelError error = apiResponse.getErrors();
                    if (error.getEmail() != null && !error.getEmail().isEmpty()) {
                        SpannableString ss = new SpannableString(error.getEmail());
                        ss.setSpan(new TypefaceSpan(tf), 0, ss.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A span over the whole text makes the error popup use the same font as
                        // the form.
                        edEmail.setError(ss);
                        edEmail.setHint(getString(R.string.insert_your_email));
                    }
                } else if (apiResponse.getError() != null) {
                    ((BaseActivity) getActivity()).showFailedMessage(apiResponse.getError());
                }
                break;
            case NO_INTERNET:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
                break;
            case SERVER_ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Sends the text as typed, without trimming or local checks; any validation errors
                // come back through forgetResponse.
                mViewModel.forgetPassword(edEmail.getText().toString());
                break;
        }
    }

    /**
     * The hint shows only while the field is focused, and gaining focus also opens the keyboard.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ed_email:
                if (hasFocus) {
                    edEmail.setHint(getString(R.string.insert_your_email));
                    Utils.openKeyboard(getActivity(), edEmail);
                } else {
                    // The hint is cleared on losing focus; handleResponse puts it back when it
                    // shows an email error.
                    edEmail.setHint("");
                }
                break;
        }
    }

    /**
     * Clears the email error as soon as the text changes, so a server error disappears once the
     * user edits. The stored view decides which field is handled, and only ed_email has a case.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ed_email:
                    edEmail.setError(null);
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

}
