/*
 * Shows a form for adding a child with a photo, a name, a gender and a birth date, and sends it
 * through AddChildViewModel when the add button is pressed. Lifecycle callbacks run in order:
 * onCreate loads the gender list and a UTC calendar, onCreateView inflates and wires the widgets,
 * and onActivityCreated builds the view model and observes its response. Click, focus and dialog
 * callbacks store the chosen values in fields that onClick later passes to addChild. Photos come
 * back through ImageAdderManager, which calls setSelectedImage once a camera or gallery result
 * arrives. Each response status from the view model drives the activity's progress indicator and
 * messages or marks the invalid fields.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.parent.ui.dialog.SelectImageSourceDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.ImageSourceListener;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.parent.ui.viewModel.AddChildViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ImageAdderManager;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AddChildFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, ImageAdderManager.ImageAdderListener {
    private ImageView imgChild;
    private EditText edName;
    private TextView tvGender, tvBirthDate, tvMale, tvFemale;
    private TextView tvGenderError, tvBirthDateError;
    private LinearLayout genderContainer, birthDateContainer;
    private Button btnAdd;

    /**
     * Null until setSelectedImage runs, so a child can be submitted with no photo.
     */
    private File childImageFile;
    /**
     * Held as Object so the same list can be handed to SelectFromListDialog; every element is a
     * Gender built in onCreate.
     */
    private List<Object> genders;
    private Gender selectedGender;
    /**
     * Stays null until the user picks a date, and addChild receives that null.
     */
    private Date selectedBirthDate;

    private AddChildViewModel mViewModel;

    private View view; /* Root view of the fragment*/
    private DatePickerDialog datePickerDialog;
    /**
     * Set to UTC in onCreate; it seeds the date picker and carries the last picked date, so a
     * reopened picker starts on that date.
     */
    private Calendar calendar;
    private Typeface theSansBold;
    private Typeface theSansPlain;

    public static AddChildFragment newInstance() {
        return new AddChildFragment();
    }

    private ImageAdderManager imageAdderManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is both the host and the ImageAdderListener, so camera and gallery results
        // come back to setSelectedImage.
        imageAdderManager = new ImageAdderManager(getActivity(), this, this);

        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        genders = new ArrayList<>();
        // Each entry must hold at least three comma-separated fields with an integer first;
        // "1,x,y" gives id 1 and the strings x and y, while fewer fields or a non-numeric id
        // throws here.
        String[] array = getResources().getStringArray(R.array.genders);
        for (String str : array) {
            String[] s = str.split(",");
            Gender gender = new Gender(Integer.parseInt(s[0]), s[1], s[2]);
            genders.add(gender);
        }
        // The first entry is the default, so an empty array throws IndexOutOfBoundsException; it
        // matches index 0 used by the male toggle.
        selectedGender = (Gender) genders.get(0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in the view field because onNetworkChangeEvent looks up the warning banner through
        // it.
        view = inflater.inflate(R.layout.add_child_fragment, container, false);
        initializeView(view);
        return view;
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent oneEvent) {
        // Reads the live connection state instead of trusting the event payload; it needs view to
        // be set already, or findViewById fails on null.
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.constraintLayout3);
        LinearLayout closeContainer = toolbar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
        closeContainer.setVisibility(View.VISIBLE);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.add_new_child));

        imgChild = view.findViewById(R.id.img_child);
        edName = view.findViewById(R.id.ed_name);
        genderContainer = view.findViewById(R.id.gender_container);
        tvMale = view.findViewById(R.id.maleTv);
        tvFemale = view.findViewById(R.id.femaleTv);
        theSansBold = ResourcesCompat.getFont(requireContext(), R.font.thesans_bold);
        theSansPlain = ResourcesCompat.getFont(requireContext(), R.font.thesans_plain);
        // The two toggles mirror each other: the tapped one gets the selected background, white
        // text and the bold font, and the other is reset to plain.
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvFemale.setBackground(null);
                tvFemale.setTextColor(Color.parseColor("#6559AC"));

                tvMale.setBackgroundResource(R.drawable.bg_selected_gender);
                tvMale.setTextColor(Color.parseColor("#FFFFFF"));

                tvMale.setTypeface(theSansBold);
                tvFemale.setTypeface(theSansPlain);
                selectedGender = (Gender) genders.get(0);
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMale.setBackground(null);
                tvMale.setTextColor(Color.parseColor("#6559AC"));

                tvFemale.setBackgroundResource(R.drawable.bg_selected_gender);
                tvFemale.setTextColor(Color.parseColor("#FFFFFF"));

                tvFemale.setTypeface(theSansBold);
                tvMale.setTypeface(theSansPlain);
                // Index 1 is fixed, so the gender array needs at least two entries or a female tap
                // throws.
                selectedGender = (Gender) genders.get(1);
            }
        });
        birthDateContainer = view.findViewById(R.id.birth_date_container);
        tvGender = view.findViewById(R.id.tv_gender);
        tvBirthDate = view.findViewById(R.id.tv_birth_date);
        tvGenderError = view.findViewById(R.id.tv_gender_error);
        tvBirthDateError = view.findViewById(R.id.tv_birth_date_error);
        btnAdd = view.findViewById(R.id.btn_add);

        imgChild.setOnClickListener(this);
        birthDateContainer.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        edName.setOnFocusChangeListener(this);
        // Clears the server-set name error as soon as the user edits the field.
        edName.addTextChangedListener(new GenericTextWatcher(edName));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository is built with the app's shared API instance and a resource provider, and
        // the factory hands it to the view model.
        ViewModelFactory viewModelFactory = new ViewModelFactory(new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI()));
        mViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(AddChildViewModel.class);

        // Observing with the fragment as lifecycle owner delivers responses only while it is
        // active; null values are skipped.
        mViewModel.addChildResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null)
                    handleResponse(apiResponse);
            }
        });
    }

    /**
     * Every branch casts the host activity to BaseActivity, so the fragment must live in one.
     * Statuses not listed here fall through and change nothing.
     */
    private void handleResponse(ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();

                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.done_successfully));
                // A successful add closes the form by going back.
                getActivity().onBackPressed();
                break;
            case ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                // Per-field errors take priority; the single general message shows only when the
                // response has no field errors.
                TestahelError errors = apiResponse.getErrors();
                if (errors != null) {
                    SpannableString spannableString;
                    // Loaded from assets each time an error response arrives, then applied as a
                    // span over the whole name error so the error popup uses it.
                    Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                    if (errors.getName() != null && !errors.getName().isEmpty()) {
                        spannableString = new SpannableString(errors.getName());
                        spannableString.setSpan(new TypefaceSpan(externalFont), 0 , spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edName.setError(spannableString);
                        // Puts the hint back, since losing focus clears it in onFocusChange.
                        edName.setHint(getString(R.string.enter_child_name));
                    }
                    if (errors.getSex() != null && !errors.getSex().isEmpty()) {
                        tvGenderError.setVisibility(View.VISIBLE);
                        tvGenderError.setText(errors.getSex());
                    }
                    if (errors.getBirthDate() != null && !errors.getBirthDate().isEmpty()) {
                        tvBirthDateError.setVisibility(View.VISIBLE);
                        tvBirthDateError.setText(errors.getBirthDate());
                    }
                } else {
                    if (apiResponse.getError() != null) {
                        ((BaseActivity) getActivity()).showFailedMessage(apiResponse.getError());
                    }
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

    /*************************************************************************
     * CLICKS
     *************************************************************************/
    @Override
    public void onClick(View v) {
        // Routes each click by view id; only views given this fragment as listener in
        // initializeView reach it.
        int id = v.getId();
        if (id == R.id.close_container) {
            getActivity().onBackPressed();
        } else if (id == R.id.img_child) {
            openSelectImageSourceDialog();
        } else if (id == R.id.gender_container) {
            openGenderDialog();
        } else if (id == R.id.birth_date_container) {
            openDatePickerDialog();
        } else if (id == R.id.btn_add) {
            // Sends the current form state as is: the name may be empty, the date null and the
            // image file null; checks are left to the view model and the server.
            mViewModel.addChild(edName.getText().toString(), selectedGender, selectedBirthDate, calendar, childImageFile);
        }
    }

    private void openSelectImageSourceDialog() {
        // Choosing a photo needs a connection; offline the user gets a message and no dialog
        // opens.
        if (NetworkUtil.isConnected(getActivity())) {
            SelectImageSourceDialog.newInstance(new ImageSourceListener() {
                @Override
                public void onSourceSelected(int sourceId) {
                    // 1101 is the gallery source; any other source uses the camera (request code 1100)
                    if (sourceId == 1101) {
                        imageAdderManager.startGalleryIntent();
                    } else if (imageAdderManager.checkPermission(btnAdd, 1100)) {
                        imageAdderManager.startCameraIntent();
                    }
                }
            }).show(getActivity().getSupportFragmentManager(), "SelectImageSourceDialog");
        } else {
            ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.upload_image_need_internet_msg));
        }
    }

    public void openGenderDialog() {
        // Does nothing when the list is empty, so the dialog never opens with no choices.
        if (genders.size() > 0) {
            SelectFromListDialog.newInstance(genders, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object object, int itemPosition) {
                    // Updates the stored gender, its label and the error line together, so a stale
                    // server error disappears once a value is picked.
                    selectedGender = (Gender) object;
                    tvGender.setText(selectedGender.getName());
                    tvGenderError.setVisibility(View.GONE);
                }
            }).show(getActivity().getSupportFragmentManager(), "gender_dialog");
        }
    }

    private void openDatePickerDialog() {

        // Skips opening a second dialog while one is still on screen; otherwise a new dialog is
        // built each time so it starts on the calendar's current date.
        if (datePickerDialog == null || !datePickerDialog.isShowing()) {
            datePickerDialog = new DatePickerDialog(getActivity(), date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The earliest selectable day comes from Utils.getMaxDate and the latest from
            // Utils.getMinDate, so the range is whatever those two return.
            datePickerDialog.getDatePicker().setMinDate(Utils.getMaxDate().getTime());
            datePickerDialog.getDatePicker().setMaxDate(Utils.getMinDate().getTime());
            datePickerDialog.show();
        }
    }

    /**
     * Package-private field read by openDatePickerDialog; it writes the chosen day into the shared
     * calendar so the next picker opens on it.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zeroing the time fields leaves the calendar at midnight UTC of the chosen day, which
            // keeps the UTC format below on that same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // No time zone is set, so this format parses and displays in the device's default
            // zone.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            try {
                // Formatting in UTC and re-parsing in the default time zone truncates the value to
                // whole days, and drops the milliseconds the calendar still carries. For
                // example, a calendar instant of 5 March 2015 00:00:00.731 UTC becomes
                // "05/03/2015", which parses back to local
                // midnight of that day. The format parses its own output, so the catch is not
                // expected to run; if it did, the previous date would stay selected.
                final SimpleDateFormat utcFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                selectedBirthDate = dateFormat.parse(utcFormat.format(calendar.getTime()));
                // Shows the stored date in dd/MM/yyyy, such as "05/03/2015", and hides any earlier
                // birth-date error.
                tvBirthDate.setText(dateFormat.format(selectedBirthDate));
                tvBirthDateError.setVisibility(View.GONE);
            } catch (ParseException e) {
            }
        }
    };

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.ed_name) {
            // The hint shows only while the field has focus and is cleared when focus leaves.
            if (hasFocus) {
                edName.setHint(getString(R.string.enter_child_name));
                // Opens the soft keyboard directly on focus instead of waiting for a second tap.
                Utils.openKeyboard(getActivity(), edName);
            } else {
                edName.setHint("");
            }
        }
    }

    /**
     * Keeps the view it watches so one watcher class could serve several fields; here it only acts
     * for the name field.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            if (view.getId() == R.id.ed_name) {
                // Any edit clears the error popup set by handleResponse, so the error shows only
                // until the user edits the name.
                edName.setError(null);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1100 is the request code passed to checkPermission when the camera source is picked.
        if (requestCode == 1100) {
            // Starts the camera only for a one-permission result that was granted; a denial or a
            // cancelled request does nothing.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageAdderManager.startCameraIntent();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera and gallery codes go to the manager; other results are left to the
        // superclass.
        if (requestCode == 1100 ||
                requestCode == 1101) {
            imageAdderManager.onRequestResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setSelectedImage(Bitmap image, String prefix) {
        // The bitmap is written to a file under the given prefix and kept for the next addChild
        // call, replacing any earlier photo.
        childImageFile = Utils.getImageFile(getActivity(), image, prefix);
        // The preview comes from the in-memory bitmap, not from the saved file.
        Utils.loadRoundedImage(getActivity(), imgChild, image);
    }
}
