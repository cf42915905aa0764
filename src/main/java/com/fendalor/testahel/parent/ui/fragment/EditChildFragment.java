/*
 * A screen for editing an existing child's name, photo, gender and birth date, then saving the
 * changes through a view model. onCreate reads the child id from the arguments, sets up a UTC
 * calendar and parses the gender list from a resource array. onCreateView wires the widgets.
 * onActivityCreated then observes the child, filling the form once, and observes the update
 * response, which drives the progress indicator, the messages and the exit. The date picker, the
 * gender labels, the image picker and the save button all share the fields calendar,
 * selectedBirthDate, selectedGender and childImageFile, and updateChild reads them when save is
 * tapped.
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
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.parent.ui.dialog.SelectImageSourceDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.ImageSourceListener;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.parent.ui.viewModel.EditChildViewModel;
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

/**
 * Acts as the photo-result listener for ImageAdderManager, the click listener for the close,
 * image, birth date and save views, and the focus listener for the name field.
 */
public class EditChildFragment extends BaseFragment
        implements ImageAdderManager.ImageAdderListener, View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Argument key that newInstance writes and onCreate reads back as childId.
     */
    private static final String ID = "child_id";
    /**
     * Used both as the camera permission request code and as one of the two activity-result codes
     * forwarded to imageAdderManager.
     */
    private static final int CAMERA_PERMISSION_REQ_CODE = 1100;
    /**
     * onSourceSelected compares the dialog's chosen source against this value, so the gallery must
     * be reported with it; any other value takes the camera path.
     */
    private static final int GALLERY_PERMISSION_REQ_CODE = 1101;

    private Button btnSave;
    private ImageView imgChild;
    private EditText edName;
    private LinearLayout birthDateContainer, genderContainer;
    private TextView tvBirthDate, tvMale, tvFemale;

    private String childId;
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;
    /**
     * Created in the constructor but reads calendar and tvBirthDate, which only exist after
     * onCreate and onCreateView; it only runs once the picker dialog is shown, by which time both
     * are set.
     */
    DatePickerDialog.OnDateSetListener date;
    /**
     * Midnight of the chosen day in UTC; null until fillData or the picker sets it, and passed as
     * is to updateChild.
     */
    private Date selectedBirthDate;
    private Gender selectedGender;
    /**
     * Typed as List<Object> so it can be handed to SelectFromListDialog; it only ever holds Gender
     * objects, in the order of the resource array.
     */
    private List<Object> genders;
    /**
     * Ensures fillData runs only for the first non-null child, so later emissions of the child
     * LiveData don't overwrite what the user has typed.
     */
    private boolean isUpdated = false;

    private EditChildViewModel mViewModel;
    private ImageAdderManager imageAdderManager;
    /**
     * Null unless the user picked a photo; sent with the next save.
     */
    private File childImageFile;
    /**
     * Kept so onNetworkChangeEvent can reach the connection warning.
     */
    private View view;

    private Typeface theSansBold;
    private Typeface theSansPlain;




    public static EditChildFragment newInstance(String childId) {
        EditChildFragment fragment = new EditChildFragment();
        Bundle args = new Bundle();
        args.putString(ID, childId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments are recreated through this no-argument constructor, so the child id travels
     * through the arguments Bundle rather than a constructor parameter.
     */
    public EditChildFragment() {
        // Required empty public constructor
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The calendar's zone is UTC, so these picker values describe a UTC day.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                dateFormatter.setTimeZone(calendar.getTimeZone());
                try {
                    // Formatting to dd/MM/yyyy and parsing back keeps only the day. It drops the
                    // time and the milliseconds, which calendar.set leaves untouched. For example,
                    // 14:05:09.123 on 03/07/2015 becomes 00:00:00.000 on 03/07/2015 in the
                    // calendar's zone.
                    selectedBirthDate =
                            dateFormatter.parse(dateFormatter.format(calendar.getTime()));
                    // Shows the day exactly as it was parsed, in dd/MM/yyyy.
                    tvBirthDate.setText(dateFormatter.format(selectedBirthDate));
                } catch (ParseException e) {
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            childId = getArguments().getString(ID);
        }
        imageAdderManager = new ImageAdderManager(getActivity(), this, this);
        calendar = Calendar.getInstance();
        // Picker fields and the midnight time set in onDateSet are applied in UTC. The dd/MM/yyyy
        // formatters below use the calendar's zone, so the shown day is the UTC day of that
        // instant.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        genders = new ArrayList<>();
        // Each entry is split on commas into an integer followed by two strings. An entry with
        // fewer than three parts, or with a first part that is not an integer, throws here during
        // onCreate.
        String[] gendersArray = getResources().getStringArray(R.array.genders);
        for (String genderArr : gendersArray) {
            String[] gender = genderArr.split(",");
            genders.add(new Gender(Integer.parseInt(gender[0]), gender[1], gender[2]));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.edit_child_fragment, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Ignores the event's content and checks connectivity again itself, so any network change
     * event leaves the warning matching the current state.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view) {
        // The toolbar's close container is made visible and routed to onClick, where it triggers
        // the back action.
        Toolbar toolbar = view.findViewById(R.id.constraintLayout3);
        LinearLayout closeContainer = toolbar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
        closeContainer.setVisibility(View.VISIBLE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.update_child));

        imgChild = view.findViewById(R.id.img_child);
        edName = view.findViewById(R.id.ed_name);
        genderContainer = view.findViewById(R.id.gender_container);
        birthDateContainer = view.findViewById(R.id.birth_date_container);
        tvBirthDate = view.findViewById(R.id.tv_birth_date);
        btnSave = view.findViewById(R.id.btn_save);
        tvMale = view.findViewById(R.id.maleTv);
        tvFemale = view.findViewById(R.id.femaleTv);

        theSansBold = ResourcesCompat.getFont(requireContext(), R.font.thesans_bold);
        theSansPlain = ResourcesCompat.getFont(requireContext(), R.font.thesans_plain);


        // Highlights male and resets female. It assigns genders.get(0), so the first entry of the
        // resource array must be the one that belongs to this label.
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

        // Mirror of the male handler; it assigns genders.get(1), so the array needs at least two
        // entries.
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMale.setBackground(null);
                tvMale.setTextColor(Color.parseColor("#6559AC"));
                tvFemale.setBackgroundResource(R.drawable.bg_selected_gender);
                tvFemale.setTextColor(Color.parseColor("#FFFFFF"));
                tvFemale.setTypeface(theSansBold);
                tvMale.setTypeface(theSansPlain);
                selectedGender = (Gender) genders.get(1);
            }
        });

        imgChild.setOnClickListener(this);
        genderContainer.setOnClickListener(this);
        birthDateContainer.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // onFocusChange shows the hint and the keyboard on focus and clears the hint on blur.
        edName.setOnFocusChangeListener(this);

        // Clears any server-side name error as soon as the text changes.
        edName.addTextChangedListener(new GenericTextWatcher(edName));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository and the factory are rebuilt each time onActivityCreated runs;
        // ViewModelProviders returns the existing EditChildViewModel for this fragment if there is
        // one.
        Repository repository = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());

        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(EditChildViewModel.class);

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again with a new view.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(Child child) {
                if (child != null) {
                    if (!isUpdated) {
                        isUpdated = true;
                        fillData(child);
                    }
                } else {
                    // A null child is treated as deleted: the host activity finishes and shows the
                    // child_deleted failure message.
                    getActivity().finish();
                    ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.child_deleted));
                }
            }
        });

        // Null responses are ignored; every other status goes to handleResponse.
        mViewModel.updateChildResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null) {
                    handleResponse(apiResponse);
                }
            }
        });
    }

    /**
     * Fills the form from the loaded child. It also moves the shared calendar to the birth date,
     * so the date picker opens on that day.
     */
    private void fillData(Child child) {
        edName.setText(child.getName());
        Utils.loadRoundedImage(getActivity(), imgChild, child.getImageUrl());
        // The birth date arrives in seconds. For example, 1435881600 becomes 1435881600000 ms,
        // which the UTC formatter shows as 03/07/2015.
        calendar.setTimeInMillis(child.getBirthDate() * 1000L);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        dateFormatter.setTimeZone(calendar.getTimeZone());
        try {
            selectedBirthDate =
                    dateFormatter.parse(dateFormatter.format(calendar.getTime()));
            tvBirthDate.setText(dateFormatter.format(selectedBirthDate));
        } catch (ParseException e) {
        }
        // Matches the child's sex against each gender code, ignoring case. performClick runs the
        // label's handler at once, restyling both labels and setting selectedGender again by list
        // position. If no code matches, selectedGender keeps its old value and neither label is
        // highlighted.
        for (Gender gender : (List<Gender>) (List) genders) {
            if (gender.getCode().equalsIgnoreCase(child.getSex())) {
                selectedGender = gender;
                if (gender.getIndex() == 0) {
                    tvMale.performClick();
                } else {
                    tvFemale.performClick();
                }
                break;
            }
        }
    }

    /**
     * Returns early once the fragment is detached, since every branch needs the activity. Statuses
     * not listed in the switch are ignored.
     */
    private void handleResponse(ApiResponse response) {
        if (getActivity() == null) {
            return;
        }
        switch (response.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.done_successfully));
                // On success the screen closes through the back action after the success message.
                getActivity().onBackPressed();
                break;
            case ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                TestahelError error = response.getErrors();
                // Field errors take priority. A name error is shown on the field in the NeoSans
                // Arabic font, and sex and birth date errors appear as messages. The general error
                // text is used only when no field errors came back.
                if (error != null) {

                    Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                            "fonts/NeoSansArabic-Regular.ttf");
                    if (error.getName() != null && !error.getName().isEmpty()) {
                        SpannableString ss = new SpannableString(error.getName());
                        ss.setSpan(new TypefaceSpan(font), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        edName.setError(ss);
                        // Sets the prompt hint so the field is not left blank while the error
                        // shows, even without focus.
                        edName.setHint(getString(R.string.enter_child_name));
                    }
                    if (error.getSex() != null && !error.getSex().isEmpty()) {
                        ((BaseActivity) getActivity()).showFailedMessage(error.getSex());
                    }
                    if (error.getBirthDate() != null && !error.getBirthDate().isEmpty()) {
                        ((BaseActivity) getActivity()).showFailedMessage(error.getBirthDate());
                    }

                } else if (response.getError() != null) {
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
     * Only the camera request is handled. The camera starts only when exactly one permission came
     * back granted; a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQ_CODE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imageAdderManager.startCameraIntent();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying one of the two request codes reach imageAdderManager; every other
        // code is left to the superclass call.
        if (requestCode == CAMERA_PERMISSION_REQ_CODE ||
                requestCode == GALLERY_PERMISSION_REQ_CODE) {
            imageAdderManager.onRequestResult(requestCode, resultCode, data);
        }
    }

    /**
     * Keeps the image file for the next save and shows the bitmap right away, before anything is
     * uploaded.
     */
    @Override
    public void setSelectedImage(Bitmap bitmap, String absolutePath) {
        childImageFile = Utils.getImageFile(getActivity(), bitmap, absolutePath);
        Utils.loadRoundedImage(getActivity(), imgChild, bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;
            case R.id.img_child:
                openSelectImageSourceDialog();
                break;
            case R.id.birth_date_container:
                openDatePickerDialog();
                break;
            case R.id.btn_save:
                // Sends the current form state together with the shared calendar. The image file
                // is null when no new photo was picked.
                mViewModel.updateChild(childId, edName.getText().toString(),
                        selectedGender, selectedBirthDate, calendar, childImageFile);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ed_name:
                // The hint appears only while the field has focus.
                if (hasFocus) {
                    edName.setHint(getString(R.string.enter_child_name));
                    Utils.openKeyboard(getActivity(), edName);
                } else {
                    edName.setHint("");
                }
                break;

        }
    }

    /**
     * Picking an image requires a connection; offline, only a failure message is shown.
     */
    private void openSelectImageSourceDialog() {
        if (getActivity() == null) {
            return;
        }
        if (NetworkUtil.isConnected(getActivity())) {
            SelectImageSourceDialog.newInstance(new ImageSourceListener() {
                @Override
                public void onSourceSelected(int imageSource) {
                    // The gallery opens straight away. When checkPermission returns true the
                    // camera starts at once; otherwise the camera starts only from
                    // onRequestPermissionsResult after a grant.
                    if (imageSource == GALLERY_PERMISSION_REQ_CODE) {
                        imageAdderManager.startGalleryIntent();
                    } else if (imageAdderManager.checkPermission(btnSave, CAMERA_PERMISSION_REQ_CODE)) {
                        imageAdderManager.startCameraIntent();
                    }
                }
            }).show(getActivity().getSupportFragmentManager(), "SelectImageSourceDialog");
        } else {
            ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.upload_image_need_internet_msg));
        }
    }

    /**
     * Sets selectedGender from the chosen item without restyling the male and female labels. It
     * returns early when the list is empty or the fragment is detached.
     */
    public void openGenderDialog() {
        if (getActivity() == null || genders.size() <= 0) return;

        SelectFromListDialog.newInstance(genders, new OnSelectFromListListener() {
            @Override
            public void onSelect(Object item, int postion) {
                selectedGender = (Gender) item;
            }
        }).show(getActivity().getSupportFragmentManager(), "gender_dialog");

    }

    private void openDatePickerDialog() {
        if (getActivity() == null) return;

        // A new dialog is created only when none is showing, so repeated taps don't stack pickers.
        // It opens on the calendar's current UTC day.
        if (datePickerDialog == null || !datePickerDialog.isShowing()) {
            datePickerDialog = new DatePickerDialog(getActivity(), date,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // The selectable range is bounded by two dates from Utils, applied as the minimum and
            // then the maximum.
            datePickerDialog.getDatePicker()
                    .setMinDate(Utils.getMaxDate().getTime());
            datePickerDialog.getDatePicker().setMaxDate(Utils.getMinDate().getTime());
            datePickerDialog.show();

        }
    }

    /**
     * Switches on the watched view's id, so one class could serve several fields; here it only
     * clears the name field's error after each edit.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ed_name:
                    edName.setError(null);
                    break;

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
