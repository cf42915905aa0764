/*
 * A change-password screen with a password field and a confirmation field; the button sends both
 * to ChangePasswordViewModel. The view model's ApiResponse LiveData drives progress display, the
 * success message and navigation back, and per-field error messages. Views are looked up in
 * onCreateView, but the view model is only created in onActivityCreated, so onClick depends on
 * that having run. A focus listener shows a hint and puts the cursor at the end of the focused
 * field, and each field's text watcher clears that field's error as soon as it is edited.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.ChangePasswordViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

public class ChangePasswordFragment extends BaseFragment implements View.OnFocusChangeListener, View.OnClickListener {
    private EditText edPassword;
    private EditText edRetypePassword;
    private Button btnChangePassword;
    private ChangePasswordViewModel mViewModel;
    /**
     * Root view kept so onNetworkChangeEvent can find the connection warning later.
     */
    private View view;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.change_password_fragment, container, false);
        edPassword = view.findViewById(R.id.ed_password);
        edRetypePassword = view.findViewById(R.id.ed_retype_password);
        btnChangePassword = view.findViewById(R.id.btn_change_password);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout closeContainer = toolbar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
        closeContainer.setVisibility(View.VISIBLE);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getString(R.string.change_password));
        btnChangePassword.setOnClickListener(this);
        edPassword.setOnFocusChangeListener(this);
        edRetypePassword.setOnFocusChangeListener(this);
        edPassword.addTextChangedListener(new GenericTextWatcher(edPassword));
        edRetypePassword.addTextChangedListener(new GenericTextWatcher(edRetypePassword));
        edPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Masking comes from the transformation method set above; the input type flags also ask
        // the keyboard not to offer suggestions for the password.
        edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edRetypePassword.setTransformationMethod(new PasswordTransformationMethod());
        edRetypePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        return view;
    }

    /**
     * Called through NYBus on the "network_change" channel; it re-checks connectivity rather than
     * reading the event.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the suggested-behavior screen, this repository is built with the API client, and
        // the view model is scoped to this fragment.
        Repository mRepository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(mRepository)).get(ChangePasswordViewModel.class);
        mViewModel.changePasswordResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Null emissions are ignored, so only real status changes reach handleResponse.
                if (response != null) {
                    handleResponse(response);
                }
            }
        });
    }

    /**
     * LOADING shows the host's progress indicator and every other listed status hides it before
     * reporting; the casts assume the host activity is a BaseActivity.
     */
    private void handleResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.password_changed_successfully));
                getActivity().onBackPressed();
                break;
            case ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                // Field errors take priority: when an errors object is present, each non-empty
                // message is attached to its field; the general error text is shown only when
                // there is no errors object.
                TestahelError errors = response.getErrors();
                if (errors != null) {
                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                    if (errors.getPassword() != null && !errors.getPassword().isEmpty()) {
                        SpannableString s = new SpannableString(errors.getPassword());
                        s.setSpan(new TypefaceSpan(typeface), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edPassword.setError(s);
                        // The hint is restored because losing focus clears it in onFocusChange.
                        edPassword.setHint(getString(R.string.password_hint));
                    }
                    if (errors.getConfirmPassword() != null && !errors.getConfirmPassword().isEmpty()) {
                        SpannableString s = new SpannableString(errors.getConfirmPassword());
                        s.setSpan(new TypefaceSpan(typeface), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edRetypePassword.setError(s);
                        edRetypePassword.setHint(getString(R.string.password_hint));
                    }
                } else {
                    if (response.getError() != null)
                        ((BaseActivity) getActivity()).showFailedMessage(response.getError());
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

    /**
     * Gaining focus shows the hint, moves the cursor to the end and opens the keyboard; losing
     * focus blanks the hint, so only the focused field shows it.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.ed_password:
                if (b) {
                    edPassword.setHint(getString(R.string.password_hint));
                    // Posted to the field's message queue so the cursor is moved to the end after
                    // the current focus change has been handled.
                    edPassword.post(new Runnable() {
                        @Override
                        public void run() {
                            edPassword.setSelection(edPassword.getText().length());
                        }
                    });
                    Utils.openKeyboard(getActivity(), edPassword);
                } else {
                    edPassword.setHint("");
                }
                break;
            case R.id.ed_retype_password:
                if (b) {
                    edRetypePassword.setHint(getString(R.string.password_hint));
                    edRetypePassword.post(new Runnable() {
                        @Override
                        public void run() {
                            edRetypePassword.setSelection(edRetypePassword.getText().length());
                        }
                    });
                    Utils.openKeyboard(getActivity(), edRetypePassword);
                } else {
                    edRetypePassword.setHint("");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_password:
                // Nothing is checked here; both raw strings go to the view model, and any
                // per-field problems come back through handleResponse.
                mViewModel.changePassword(edPassword.getText().toString(), edRetypePassword.getText().toString());
                break;
            case R.id.close_container:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * One watcher class serves both fields by switching on the id of the view it was built with;
     * any edit clears that field's error so a stale server message does not linger.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ed_password:
                    edPassword.setError(null);
                    break;
                case R.id.ed_retype_password:
                    edRetypePassword.setError(null);
                    break;
            }
        }
    }
}
