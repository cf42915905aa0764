/*
 * Lets the user edit their stored profile (name, email, gender, relation and phone) and submit the
 * changes through a view model. onCreate turns two string-array resources into the gender and
 * relation option lists. onCreateView inflates the layout, wires the listeners and pre-fills the
 * fields from shared preferences. onActivityCreated creates the view model and observes its edit
 * response. Because the view model is only set there, a Done click depends on that step having
 * run. handleResponse reacts to each response status, and on success completeUpdateProcess saves
 * the returned user, broadcasts an "update_profile" event and leaves the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.hbb20.CountryCodePicker;
import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.GenderOptional;
import com.fendalor.testahel.parent.data.model.Relative;
import com.fendalor.testahel.parent.data.model.User;
import com.fendalor.testahel.parent.data.model.UserDataResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.parent.ui.viewModel.EditProfileViewModel;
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

/**
 * The fragment is its own click and focus listener, so onClick and onFocusChange each switch on
 * the id of the view that fired.
 */
public class EditProfileFragment extends BaseFragment implements View.OnClickListener , View.OnFocusChangeListener {

    private TextView tvRelatives, tvGender, tvPhoneError;
    private EditText edName, edEmail, edPhone;
    private Button btnDone;
    private LinearLayout genderContainer, relativesContainer;
    private CountryCodePicker ccpPhone;
    /**
     * Typed as List<Object> so the lists can go straight into SelectFromListDialog; fillData reads
     * them back through a raw List cast.
     */
    private List<Object> genders, relatives;
    private Relative selectedRelative;
    private GenderOptional selectedGender;
    private EditProfileViewModel mViewModel;
    /**
     * Only the country picker's validity callback updates this flag, and it starts as false. It is
     * sent with every edit request.
     */
    private boolean isPhoneNumberValid;
    /**
     * Kept so the network event handler can reach the warning banner after inflation.
     */
    private View view;


    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        genders = new ArrayList<>();
        relatives = new ArrayList<>();

        // Each entry is split on commas into at least three fields, with an integer first; for
        // example "1,a,b" becomes an object built from (1, "a", "b"). A non-integer first field
        // throws NumberFormatException, fewer than three fields throws
        // ArrayIndexOutOfBoundsException, and any extra fields are ignored.
        String[] gendersArray = getResources().getStringArray(R.array.genders_optional);
        String[] relativesArray = getResources().getStringArray(R.array.relatives);

        for (String s : gendersArray) {
            String[] data = s.split(",");
            genders.add(new GenderOptional(Integer.parseInt(data[0]), data[1], data[2]));
        }

        for (String s : relativesArray) {
            String[] data = s.split(",");
            relatives.add(new Relative(Integer.parseInt(data[0]), data[1], data[2]));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_profile_fragment, container, false);
        initializeView(view);
        fillData();
        return view;
    }

    /**
     * Ignores the event's contents and checks connectivity again on each event, showing the
     * warning banner only while disconnected.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }


    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout container = toolbar.findViewById(R.id.close_container);
        container.setOnClickListener(this);
        container.setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.edit_profile));
        edName = view.findViewById(R.id.ed_name);
        edEmail = view.findViewById(R.id.ed_email);
        edPhone = view.findViewById(R.id.ed_phone);
        genderContainer = view.findViewById(R.id.gender_container);
        relativesContainer = view.findViewById(R.id.relatives_container);
        tvGender = view.findViewById(R.id.tv_gender);
        tvRelatives = view.findViewById(R.id.tv_relatives);
        tvPhoneError = view.findViewById(R.id.tv_phone_error);
        btnDone = view.findViewById(R.id.btn_done);

        ccpPhone = view.findViewById(R.id.ccp_phone);
        // Links the phone EditText to the picker, so the picker can judge validity and build the
        // full number from the selected country plus the typed digits.
        ccpPhone.registerCarrierNumberEditText(edPhone);
        ccpPhone.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                isPhoneNumberValid = isValidNumber;
            }
        });

        ccpPhone.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Clears the number whenever the country changes, so digits typed for the old
                // country are not sent with the new country code. Setting the text also fires the
                // phone watcher, which hides any phone error.
                edPhone.setText("");
            }
        });

        btnDone.setOnClickListener(this);
        genderContainer.setOnClickListener(this);
        relativesContainer.setOnClickListener(this);
        edName.setOnFocusChangeListener(this);
        edEmail.setOnFocusChangeListener(this);
        edPhone.setOnFocusChangeListener(this);

        // Each watcher clears the server-side error for its own field as soon as the user edits
        // it.
        edName.addTextChangedListener(new GenericTextWatcher(edName));
        edEmail.addTextChangedListener(new GenericTextWatcher(edEmail));
        edPhone.addTextChangedListener(new GenericTextWatcher(edPhone));
    }


    private void fillData() {
        // Runs on every onCreateView, so the fields are reset from preferences whenever the view
        // is recreated. The setText calls also fire the text watchers.
        edName.setText(SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.NAME_KEY));
        edEmail.setText(SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.EMAIL_KEY));

        String gender = SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.GENDER_KEY);
        // The loop does not break, so if two entries share a code the last one wins. If nothing
        // matches, selectedGender keeps its earlier value (null at first) and the label keeps its
        // layout text.
        for (GenderOptional g : (List<GenderOptional>) (List) genders) {
            if (g.getCode().equals(gender)) {
                selectedGender = g;
                tvGender.setText(g.getName());
            }
        }

        String relative = SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.RELATION_KEY);
        for (Relative r : (List<Relative>) (List) relatives) {
            if (r.getCode().equals(relative)) {
                selectedRelative = r;
                tvRelatives.setText(r.getName());
            }
        }

        String phoneNumber = SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.MOBILE_KEY);
        // The stored full number is handed to the picker only when it is non-empty. An empty phone
        // field therefore still reports through the validity listener.
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            ccpPhone.setFullNumber(phoneNumber);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so the same
        // instance comes back after a configuration change.
        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(EditProfileViewModel.class);
        // The observer is tied to the fragment's lifecycle, and null values are skipped before
        // dispatching on status.
        mViewModel.editResponse().observe(this, new Observer<UserDataResponse>() {
            @Override
            public void onChanged(UserDataResponse userDataResponse) {
                if (userDataResponse != null)
                    handleResponse(userDataResponse);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;

            case R.id.btn_done: {
                // Sends the raw phone text, the picker's full number with a plus sign and the
                // validity flag. Gender and relative may still be null here if none was stored or
                // chosen. The result arrives through the editResponse observer, not as a return
                // value.
                mViewModel.edit(edName.getText().toString(), edEmail.getText().toString(),
                        selectedGender, selectedRelative, edPhone.getText().toString(), ccpPhone.getFullNumberWithPlus(), isPhoneNumberValid);
            }
            break;

            case R.id.gender_container:
                openGenderDialog();
                break;

            case R.id.relatives_container:
                openRelativesDialog();
                break;

        }
    }

    public void openGenderDialog() {
        // A dialog opens only when there are options. A choice only updates the field and its
        // label, and nothing is sent until Done is pressed.
        if (genders.size() > 0)
            SelectFromListDialog.newInstance(genders, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object obj, int position) {
                    selectedGender = (GenderOptional) obj;
                    tvGender.setText(selectedGender.getName());
                }
            }).show(getActivity().getSupportFragmentManager(), "gender_dialog");
    }

    public void openRelativesDialog() {
        // Works like openGenderDialog, but for the relation list and the selectedRelative field.
        if (relatives.size() > 0)
            SelectFromListDialog.newInstance(relatives, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object obj, int position) {
                    selectedRelative = (Relative) obj;
                    tvRelatives.setText(selectedRelative.getName());
                }
            }).show(getActivity().getSupportFragmentManager(), "relatives_dialog");
    }

    private void handleResponse(UserDataResponse edited) {
        // LOADING shows the progress indicator, and every other handled status hides it before
        // acting. A status not listed here leaves the screen unchanged.
        switch (edited.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;

            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                completeUpdateProcess(edited.getUser());
                break;

            case ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                if (edited.getErrors() != null) {
                    TestahelError errors = edited.getErrors();
                    // The font is loaded from assets on each field-error response. It is spread
                    // over the whole message so that the EditText error popup renders in this
                    // typeface.
                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                    if (errors.getName() != null && !errors.getName().isEmpty()) {
                        SpannableString errorNameString = new SpannableString(errors.getName());
                        errorNameString.setSpan(new TypefaceSpan(typeface), 0, errorNameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edName.setError(errorNameString);
                        // Shows the mandatory-field hint even when the field is not focused, next
                        // to the error.
                        edName.setHint(getString(R.string.insert_your_name_mandatory));
                    }
                    if (errors.getEmail() != null && !errors.getEmail().isEmpty()) {
                        SpannableString errorEmailString = new SpannableString(errors.getEmail());
                        errorEmailString.setSpan(new TypefaceSpan(typeface), 0, errorEmailString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edEmail.setError(errorEmailString);
                        edEmail.setHint(getString(R.string.insert_your_email_mandatory));
                    }
                    // Gender and relation have no EditText to carry an inline error, so their
                    // messages go through the activity. Each is shown separately, so both may
                    // appear.
                    if (errors.getSex() != null && !errors.getSex().isEmpty())
                        ((BaseActivity) getActivity()).showFailedMessage(errors.getSex());
                    if (errors.getRelation() != null && !errors.getRelation().isEmpty())
                        ((BaseActivity) getActivity()).showFailedMessage(errors.getRelation());

                    if (errors.getPhone() != null && !errors.getPhone().isEmpty()) {
                        // The phone error uses its own TextView, which the phone watcher hides
                        // again on the next edit.
                        tvPhoneError.setText(errors.getPhone());
                        tvPhoneError.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The general error message is used only when the response carries no
                    // per-field errors object.
                    if (edited.getError() != null)
                        ((BaseActivity) getActivity()).showFailedMessage(edited.getError());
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

    private void completeUpdateProcess(User user) {
        // Overwrites every stored profile value, including id and token, with the server's copy.
        // The next fillData call reads these values back.
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.ID_KEY, user.getId());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.NAME_KEY, user.getName());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.EMAIL_KEY, user.getEmail());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.RELATION_KEY, user.getRelation());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.MOBILE_KEY, user.getPhone());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.GENDER_KEY, user.getSex());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.TOKEN_KEY, user.getToken());

        ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.edit_done_successfully));
        // Posts on the "update_profile" channel so other subscribers can refresh, and only then
        // goes back, after the success message has been shown.
        NYBus.get().post(new TestahelChangeEvent(), "update_profile");
        getActivity().onBackPressed();

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The name and email hints show only while their field has focus. Focusing any of the
        // three fields opens the keyboard, and the phone field never changes its hint.
        switch (v.getId()) {

            case R.id.ed_name:
                if (hasFocus) {
                    edName.setHint(getString(R.string.insert_your_name_mandatory));
                    Utils.openKeyboard(getActivity(), edName);
                } else
                    edName.setHint("");
                break;

            case R.id.ed_email:
                if (hasFocus) {
                    edEmail.setHint(getString(R.string.insert_your_email_mandatory));
                    Utils.openKeyboard(getActivity(), edEmail);
                } else
                    edEmail.setHint("");
                break;

            case R.id.ed_phone:
                if (hasFocus) {
                    Utils.openKeyboard(getActivity(), edPhone);
                }
                break;
        }
    }

    /**
     * Each instance is bound to one view, and only afterTextChanged does any work. It chooses the
     * field by that view's id.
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
            // Only clears errors and never validates, so an invalid value stays unflagged until
            // the next server response.
            switch (view.getId()) {
                case R.id.ed_name:
                    edName.setError(null);
                    break;

                case R.id.ed_email:
                    edEmail.setError(null);
                    break;

                case R.id.ed_phone:
                    tvPhoneError.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
