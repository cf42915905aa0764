/*
 * Sign-up screen that collects name, email, an optional phone number with country code, gender,
 * relation and a password, then hands them to SignUpViewModel and reacts to the response it
 * publishes. onCreate parses the gender and relation choices from string arrays, onCreateView
 * inflates and wires the widgets, and onActivityCreated builds the view model and starts observing
 * it. The sign-up button therefore relies on onActivityCreated having run before it is tapped.
 * handleResponse then either marks fields with server errors or stores the new user in shared
 * preferences and replaces the task with SyncActivity.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.GenderOptional;
import com.fendalor.testahel.parent.data.model.Relative;
import com.fendalor.testahel.parent.data.model.User;
import com.fendalor.testahel.parent.data.model.UserResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.activity.SyncActivity;
import com.fendalor.testahel.parent.ui.activity.TermsAndConditionsActivity;
import com.fendalor.testahel.parent.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.parent.ui.viewModel.SignUpViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SignUpFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Root view kept so the network-change handler can look up the connection warning after
     * onCreateView returns.
     */
    private View view;

    private EditText edName, edEmail, edPhone, edPassword, edRetypePassword;
    private TextView tvRelatives, tvGender, tvLogin, tvRelativesError, tvPhoneError, tvTermsAndConditions;
    private Button btnSignUp;
    private CountryCodePicker ccpPhone;

    private SignUpViewModel mViewModel;

    private LinearLayout genderContainer, relativesContainer;

    /**
     * Typed as Object lists because SelectFromListDialog takes a generic list; the pick is cast
     * back to GenderOptional or Relative in the dialog callbacks.
     */
    private List<Object> genders;
    private List<Object> relatives;
    /**
     * Both stay null until the user picks from a dialog, and are passed to signUp as they are, so
     * the view model sees null for an unanswered choice.
     */
    private GenderOptional selectedGender;
    private Relative selectedRelative;

    /**
     * Written only by the country-code picker's validity listener and forwarded to signUp; this
     * class does not check the number itself.
     */
    private boolean isPhoneNumberValid;
    /**
     * Phone hint from the layout, captured once so onFocusChange can restore it when the phone
     * field loses focus.
     */
    private String defaultHint;

    public SignUpFragment() {
        // Required empty public constructor
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each array entry must be "int,text,text": "2,x,y" becomes id 2 plus the two strings. A
        // non-numeric first part throws NumberFormatException, and fewer than three parts throws
        // ArrayIndexOutOfBoundsException, so a malformed resource crashes onCreate.
        genders = new ArrayList<>();
        relatives = new ArrayList<>();
        String[] genders_data = getResources().getStringArray(R.array.genders_optional);
        String[] relatives_data = getResources().getStringArray(R.array.relatives);

        for (String gender : genders_data) {
            String[] splits = gender.split(",");
            genders.add(new GenderOptional(Integer.parseInt(splits[0]),
                    splits[1],
                    splits[2]));
        }
        for (String relative : relatives_data) {
            String[] splits = relative.split(",");
            relatives.add(new Relative(Integer.parseInt(splits[0]),
                    splits[1],
                    splits[2]));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored in the field before initializeView so that later callbacks such as
        // onNetworkChangeEvent can reach the inflated layout.
        view = inflater.inflate(R.layout.sign_up_fragment, container, false);

        initializeView(view);

        Utils.hideKeyboard(getActivity());

        return view;
    }

    /**
     * Called for events posted on the "network_change" channel; it reads the current connectivity
     * itself rather than trusting the event's payload.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent changeEvent) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view) {

        edName = view.findViewById(R.id.ed_name);
        edEmail = view.findViewById(R.id.ed_email);
        edPhone = view.findViewById(R.id.ed_phone);
        edPassword = view.findViewById(R.id.ed_password);
        edRetypePassword = view.findViewById(R.id.ed_retype_password);
        tvGender = view.findViewById(R.id.tv_gender);
        tvRelatives = view.findViewById(R.id.tv_relatives);
        tvLogin = view.findViewById(R.id.tv_login);
        tvRelativesError = view.findViewById(R.id.tv_relatives_error);
        tvPhoneError = view.findViewById(R.id.tv_phone_error);
        genderContainer = view.findViewById(R.id.gender_container);
        relativesContainer = view.findViewById(R.id.relatives_container);
        btnSignUp = view.findViewById(R.id.btn_sign_up);
        ccpPhone = view.findViewById(R.id.ccp_phone);
        tvTermsAndConditions = view.findViewById(R.id.terms_and_conditions);

        // The same font is applied to the picker's own text and to its country-selection dialog.
        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.thesans_plain);
        ccpPhone.setDialogTypeFace(typeface);
        ccpPhone.setTypeFace(typeface);
        ccpPhone.setDialogCornerRaius(60f);
        // Binds the phone EditText to the picker, which lets getFullNumberWithPlus join the chosen
        // code with the typed digits and drives the validity callback below.
        ccpPhone.registerCarrierNumberEditText(edPhone);
        defaultHint = String.valueOf(edPhone.getHint());

        // Keeps isPhoneNumberValid in step with the picker as the user types or changes country.
        ccpPhone.setPhoneNumberValidityChangeListener(isValidNumber -> isPhoneNumberValid = isValidNumber);

        // Changing country clears the typed number, because digits entered for one country's
        // format would be wrong for another.
        ccpPhone.setOnCountryChangeListener(() ->

                edPhone.setText(""));

        // This fragment handles every click and focus change itself; onClick and onFocusChange
        // dispatch on the view id.
        btnSignUp.setOnClickListener(this);
        genderContainer.setOnClickListener(this);
        relativesContainer.setOnClickListener(this);
        edName.setOnFocusChangeListener(this);
        edEmail.setOnFocusChangeListener(this);
        edPhone.setOnFocusChangeListener(this);
        edPassword.setOnFocusChangeListener(this);
        edRetypePassword.setOnFocusChangeListener(this);
        tvLogin.setOnClickListener(this);
        tvTermsAndConditions.setOnClickListener(this);

        // Each watcher clears the error on its own field as soon as the text changes, so a server
        // error disappears once the user edits that field.
        edName.addTextChangedListener(new GenericTextWatcher(edName));
        edEmail.addTextChangedListener(new GenericTextWatcher(edEmail));
        edPhone.addTextChangedListener(new GenericTextWatcher(edPhone));
        edPassword.addTextChangedListener(new GenericTextWatcher(edPassword));
        edRetypePassword.addTextChangedListener(new GenericTextWatcher(edRetypePassword));

        // The input type asks the keyboard not to offer suggestions, while
        // PasswordTransformationMethod masks what is shown on screen.
        edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edPassword.setTransformationMethod(new PasswordTransformationMethod());
        edRetypePassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        edRetypePassword.setTransformationMethod(new PasswordTransformationMethod());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository gets resources and the API client, and the factory passes it to
        // SignUpViewModel; ViewModelProviders reuses an existing instance for this fragment.
        Repository repository = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(SignUpViewModel.class);

        // Null emissions are ignored; every other response goes through handleResponse, including
        // the LOADING state.
        mViewModel.signUpResponse().observe(this, signUpResponse -> {
            if (signUpResponse != null) {
                handleResponse(signUpResponse);
            }
        });
    }

    private void handleResponse(UserResponse response) {
        // Every branch except LOADING hides the progress indicator first, so it never stays on
        // screen after a final status.
        switch (response.getStatus()) {
            case LOADING:

                ((BaseActivity) getActivity()).showProgress();

                break;
            case SUCCESS:

                ((BaseActivity) getActivity()).hideProgress();

                // On success the returned user is persisted and the app moves on; nothing else on
                // this screen is updated.
                openSyncActivity(response.getUser());

                break;
            case ERROR:

                ((BaseActivity) getActivity()).hideProgress();

                // Field-level errors take precedence; the general error message is shown only when
                // the errors object is null.
                TestahelError errors = response.getErrors();
                if (errors != null) {

                    // Font loaded from assets and wrapped in a TypefaceSpan so each error popup
                    // uses the same typeface.
                    Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");

                    // Each field error is set only when it is non-null and non-empty; the span
                    // covers the whole message from 0 to its length.
                    if (errors.getName() != null && !errors.getName().isEmpty()) {
                        SpannableString errorName = new SpannableString(errors.getName());
                        TypefaceSpan typefaceSpan = new TypefaceSpan(myTypeface);
                        errorName.setSpan(typefaceSpan, 0, errorName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edName.setError(errorName);
                        // The hint is reset to the field's prompt text; otherwise onFocusChange
                        // may have left it empty after the field lost focus.
                        edName.setHint(getString(R.string.insert_your_name_mandatory));
                    }
                    if (errors.getEmail() != null && !errors.getEmail().isEmpty()) {
                        SpannableString errorEmail = new SpannableString(errors.getEmail());
                        TypefaceSpan typefaceSpan = new TypefaceSpan(myTypeface);
                        errorEmail.setSpan(typefaceSpan, 0, errorEmail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edEmail.setError(errorEmail);
                        edEmail.setHint(getString(R.string.insert_your_email_mandatory));
                    }

                    // Gender has no text field to attach an error to, so its message is shown
                    // through the activity instead.
                    if (errors.getSex() != null && !errors.getSex().isEmpty()) {
                        ((BaseActivity) getActivity()).showFailedMessage(errors.getSex());
                    }

                    // Relation errors go into a dedicated TextView, which openRelativesDialog
                    // hides again once a relation is chosen.
                    if (errors.getRelation() != null && !errors.getRelation().isEmpty()) {
                        tvRelativesError.setVisibility(View.VISIBLE);
                        tvRelativesError.setText(errors.getRelation());
                    }

                    if (errors.getPhone() != null && !errors.getPhone().isEmpty()) {
                        SpannableString errorPhone = new SpannableString(errors.getPhone());
                        TypefaceSpan typefaceSpan = new TypefaceSpan(myTypeface);
                        errorPhone.setSpan(typefaceSpan, 0, errorPhone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edPhone.setError(errorPhone);
                        edPhone.setHint(getString(R.string.insert_your_number_optional));
                    }
                    if (errors.getPassword() != null && !errors.getPassword().isEmpty()) {
                        SpannableString errorPassword = new SpannableString(errors.getPassword());
                        TypefaceSpan typefaceSpan = new TypefaceSpan(myTypeface);
                        errorPassword.setSpan(typefaceSpan, 0, errorPassword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edPassword.setError(errorPassword);
                        edPassword.setHint(getString(R.string.password_hint));
                    }
                    if (errors.getConfirmPassword() != null && !errors.getConfirmPassword().isEmpty()) {
                        SpannableString errorRePassword = new SpannableString(errors.getConfirmPassword());
                        TypefaceSpan typefaceSpan = new TypefaceSpan(myTypeface);
                        errorRePassword.setSpan(typefaceSpan, 0, errorRePassword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edRetypePassword.setError(errorRePassword);
                        edRetypePassword.setHint(getString(R.string.password_hint));
                    }

                } else if (response.getError() != null) {

                    ((BaseActivity) getActivity()).showFailedMessage(response.getError());
                }

                break;

            // Connection and server failures each show a fixed string resource rather than
            // anything taken from the response.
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
     * Logs a "user_signup" analytics event keyed by the user id, then saves the user's fields, and
     * finally opens SyncActivity.
     */
    private void openSyncActivity(User user) {
        Bundle bundle = new Bundle();
        bundle.putString(SharedPrefHelper.ID_KEY, user.getId());
        FirebaseAnalytics.getInstance(requireContext()).logEvent("user_signup", bundle);
        // The signed-in flag and token are written before SyncActivity starts, so that screen can
        // read them.
        SharedPrefHelper.setSharedBoolean(getActivity(), SharedPrefHelper.IS_SIGNED_IN_KEY, true);
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.ID_KEY, user.getId());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.NAME_KEY, user.getName());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.EMAIL_KEY, user.getEmail());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.RELATION_KEY, user.getRelation());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.MOBILE_KEY, user.getPhone());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.GENDER_KEY, user.getSex());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.TOKEN_KEY, user.getToken());

        Intent intent = new Intent(getActivity(), SyncActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task, so Back from SyncActivity
        // cannot return to this sign-up form.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_sign_up:
                // Raw text, the selected objects, the full international number and the picker's
                // validity flag are all passed through; validation happens in the view model.
                mViewModel.signUp(edName.getText().toString(),
                        edEmail.getText().toString(),
                        selectedGender,
                        selectedRelative,
                        edPhone.getText().toString(),
                        ccpPhone.getFullNumberWithPlus(),
                        isPhoneNumberValid,
                        edPassword.getText().toString(),
                        edRetypePassword.getText().toString());
                break;

            case R.id.gender_container:
                openGenderDialog();
                break;

            case R.id.relatives_container:
                openRelativesDialog();
                break;

            case R.id.tv_login:
                // With three or more back-stack entries, going Back is used to reach login;
                // otherwise a new LoginFragment is added on top of this one.
                Log.d("TAG", "onClick: " + ((BaseActivity) getActivity()).getSupportFragmentManager().getBackStackEntryCount());
                if (((BaseActivity) getActivity()).getSupportFragmentManager().getBackStackEntryCount() >= 3) {
                    ((BaseActivity) getActivity()).onBackPressed();
                } else
                    ((BaseActivity) getActivity()).addFragment(LoginFragment.newInstance(),
                            this);
                break;
            case R.id.terms_and_conditions:
                startActivity(new Intent(requireContext(), TermsAndConditionsActivity.class));
                break;

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Focused fields show a prompt hint and open the keyboard; unfocused fields clear the
        // hint, except phone, which falls back to the layout's default.
        switch (v.getId()) {

            case R.id.ed_name:
                if (hasFocus) {
                    edName.setHint(getString(R.string.insert_your_name_mandatory));
                    Utils.openKeyboard(getActivity(), edName);

                } else {
                    edName.setHint("");
                }
                break;

            case R.id.ed_email:
                if (hasFocus) {
                    edEmail.setHint(getString(R.string.insert_your_email_mandatory));
                    Utils.openKeyboard(getActivity(), edEmail);
                } else {
                    edEmail.setHint("");
                }
                break;

            case R.id.ed_phone:
                if (hasFocus) {
                    edPhone.setHint(getString(R.string.insert_your_number_optional));
                    Utils.openKeyboard(getActivity(), edPhone);
                } else {
                    edPhone.setHint(defaultHint);
                }
                break;

            case R.id.ed_password:
                if (hasFocus) {
                    edPassword.setHint(getString(R.string.password_hint));
                    // Posted so the cursor move runs after the current focus event has been
                    // handled, leaving the cursor at the end of the existing password text.
                    edPassword.post(() -> edPassword.setSelection(edPassword.getText().length()));
                    Utils.openKeyboard(getActivity(), edPassword);
                } else {
                    edPassword.setHint("");
                }
                break;

            case R.id.ed_retype_password:
                if (hasFocus) {
                    edRetypePassword.setHint(getString(R.string.password_hint));
                    edRetypePassword.post(() -> edRetypePassword.setSelection(edRetypePassword.getText().length()));
                    Utils.openKeyboard(getActivity(), edRetypePassword);
                } else {
                    edRetypePassword.setHint("");
                }
                break;


        }
    }

    public void openGenderDialog() {
        // An empty list opens no dialog at all; since both lists are filled in onCreate, that
        // would only happen with an empty resource array.
        if (genders.size() > 0) {
            SelectFromListDialog.newInstance(genders, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object item, int pos) {
                    // The dialog returns the chosen element of the list passed in, so the cast
                    // matches the type built in onCreate.
                    selectedGender = (GenderOptional) item;
                    tvGender.setText(selectedGender.getName());
                }
            }).show(getActivity().getSupportFragmentManager(), "gender_dialog");
        }
    }

    public void openRelativesDialog() {
        if (relatives.size() > 0) {
            SelectFromListDialog.newInstance(relatives, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object item, int pos) {
                    // Choosing a relation also hides any relation error left by an earlier failed
                    // sign-up.
                    selectedRelative = (Relative) item;
                    tvRelatives.setText(selectedRelative.getName());
                    tvRelativesError.setVisibility(View.GONE);
                }
            }).show(getActivity().getSupportFragmentManager(), "relatives_dialog");
        }
    }

    /**
     * One watcher class serves all five text fields; the field it was constructed with decides
     * which error to clear.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only afterTextChanged does any work; any text change, even one that leaves the field
            // empty, clears that field's error.
            switch (view.getId()) {
                case R.id.ed_name:
                    edName.setError(null);
                    break;
                case R.id.ed_email:
                    edEmail.setError(null);
                    break;
                case R.id.ed_phone:
                    edPhone.setError(null);
                    break;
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
