/*
 * Fragment with a form for adding a behavior, or editing one that is passed in through its
 * arguments. onCreate builds the list of behavior types from a string resource, and
 * onActivityCreated gets a view model that is shared with the host activity. The view model's
 * LiveData drives the form: a picked behavior fills the fields through fillData, and a save result
 * goes to handleResponse, which either shows field errors or closes the screen. Clicks, focus
 * changes and typing each adjust the form's hints and errors.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.dialog.SelectFromListDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;
import com.fendalor.testahel.parent.ui.viewModel.AddBehaviorViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddBehaviorFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Kept from onCreateView so the network event handler can find the connection warning after
     * creation.
     */
    private View view;
    /**
     * Set only from the "behavior" argument; when it is non-null the form is in edit mode and
     * btn_add calls editBehavior instead of addBehavior.
     */
    private Behavior selectedBehavior;
    private boolean isSuggested = false;
    private LinearLayout closeContainer;
    private TextInputLayout txtName;
    private TextInputLayout txtPoint;
    private TextInputEditText edName;
    private TextInputEditText edPoint;
    private TextView tvType;
    private TextView tvTitle;
    private TextView tvTypeError;
    private LinearLayout typeContainer;
    private LinearLayout nameContainer;
    private Button btnAdd;
    private TextView tvSuccessMsg;
    private Button nameContainerBtn;
    /**
     * Filled once in onCreate and passed as is to SelectFromListDialog; fillData relies on index 0
     * being the good type and index 1 the other.
     */
    private List<Object> behaviorTypes;
    /**
     * Stays null until the user picks a type or fillData maps a behavior's type; a null here sends
     * a null type code on save.
     */
    private BehaviorType selectedBehaviorType;
    private AddBehaviorViewModel mViewModel;

    public AddBehaviorFragment() {
        // Required empty public constructor
    }

    public static AddBehaviorFragment newInstance() {
        AddBehaviorFragment fragment = new AddBehaviorFragment();
        return fragment;
    }

    /**
     * Stores the behavior under the "behavior" key, the same key onCreate reads back, so the
     * fragment opens in edit mode.
     */
    public static AddBehaviorFragment newInstance(Behavior behavior) {
        AddBehaviorFragment fragment = new AddBehaviorFragment();
        Bundle args = new Bundle();
        args.putParcelable("behavior", behavior);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        behaviorTypes = new ArrayList<>();
        if (getArguments() != null) {
            selectedBehavior = getArguments().getParcelable("behavior");
        }
        // Each array entry must have at least three comma-separated parts, the first an integer;
        // for example "1,a,b" becomes BehaviorType(1, "a", "b"). A shorter entry or a non-numeric
        // first part throws here.
        String[] behaviorTypesArray = getResources().getStringArray(R.array.behavior_types);
        for (String type : behaviorTypesArray) {
            String[] parts = type.split(",");
            behaviorTypes.add(new BehaviorType(Integer.parseInt(parts[0]), parts[1], parts[2]));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_behavior_fragment, container, false);
        initializeView(view);
        // Prefills the form only in edit mode; in add mode the fields start empty.
        if (selectedBehavior != null) {
            fillData(selectedBehavior);
            isSuggested = false;
        }
        // Registration is wrapped so that any exception from the view model lookup is only printed
        // and the view is still returned.
        try {
            mViewModel.getBehaviorAdded().observe(this, new Observer<Behavior>() {
                @Override
                public void onChanged(Behavior behavior) {
                    isSuggested = true;
                    fillData(behavior);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Receives the bus event on the "network_change" channel and shows or hides the warning banner
     * according to the current connection state.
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
     * Looks up every widget the other methods use and routes clicks, focus changes and text edits
     * back to this fragment.
     */
    private void initializeView(View view) {
        Toolbar appBar = view.findViewById(R.id.toolbar);
        closeContainer = appBar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
        closeContainer.setVisibility(View.VISIBLE);
        nameContainerBtn = view.findViewById(R.id.name_container_btn);
        txtName = view.findViewById(R.id.txt_name);
        txtPoint = view.findViewById(R.id.txt_point);
        edName = view.findViewById(R.id.ed_name);
        edPoint = view.findViewById(R.id.ed_point);
        typeContainer = view.findViewById(R.id.type_container);
        nameContainer = view.findViewById(R.id.name_container);
        tvTitle = view.findViewById(R.id.tv_screen_title);
        tvType = view.findViewById(R.id.tv_type);
        tvTypeError = view.findViewById(R.id.tv_type_error);
        btnAdd = view.findViewById(R.id.btn_add);
        tvSuccessMsg = view.findViewById(R.id.tv_msg);

        typeContainer.setOnClickListener(this);
        nameContainerBtn.setOnClickListener(this);
        nameContainer.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        edName.setOnFocusChangeListener(this);
        edPoint.setOnFocusChangeListener(this);

        edName.addTextChangedListener(new GenericTextWatcher(edName));
        edPoint.addTextChangedListener(new GenericTextWatcher(edPoint));
    }

    /**
     * Errors and hints are cleared first, so that a refill never leaves messages from an earlier
     * failed save.
     */
    private void fillData(Behavior behavior) {
        txtName.setError(null);
        edName.setHint(getString(R.string.enter_the_behavior_name));

        tvTypeError.setVisibility(View.GONE);
        tvTypeError.setText(null);

        txtPoint.setError(null);
        edPoint.setHint(null);

        if (behavior != null) {
            edName.setText(behavior.getName(getActivity()));
            if (behavior.getType() != null) {
                // Only a type equal to GOOD, ignoring case, picks the first entry; any other
                // non-null type picks the second.
                if (behavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString()))
                    selectedBehaviorType = (BehaviorType) behaviorTypes.get(0);
                else
                    selectedBehaviorType = (BehaviorType) behaviorTypes.get(1);

                tvType.setText(selectedBehaviorType.getName());
            }

            // Depends on the argument rather than on the behavior passed in, so a suggestion
            // picked in add mode keeps the add title and button.
            if (selectedBehavior != null) {
                tvTitle.setText(getString(R.string.edit_behavior));
                btnAdd.setText(getString(R.string.edit));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        // Scoped to the activity, so other fragments in the same activity that get this view model
        // see the same LiveData, including the behavior that getBehaviorAdded delivers here.
        mViewModel = ViewModelProviders.of(getActivity(), new ViewModelFactory(repository)).get(AddBehaviorViewModel.class);

        mViewModel.behaviorResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Null responses are skipped, so an emitted null neither closes the screen nor
                // shows errors.
                if (response != null)
                    handleResponse(response);
            }
        });

        mViewModel.getBehaviorAdded().observe(this, behavior -> {
            isSuggested = true;
            fillData(behavior);
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id, because one listener serves all four clickable views.
        int id = v.getId();
        if (id == R.id.close_container) {
            getActivity().onBackPressed();
        } else if (id == R.id.type_container) {
            openBehaviorTypeDialog();
        } else if (id == R.id.name_container_btn) {
            ((BaseActivity) getActivity()).addFragment(AddSuggestedBehaviorFragment.newInstance(), this);
        } else if (id == R.id.btn_add) {
            // The typed name serves as both names. The view model checks the fields and posts the
            // result that handleResponse shows.
            SuggestedBehavior suggestedBehavior = new SuggestedBehavior();
            suggestedBehavior.setNameAr(edName.getText().toString());
            suggestedBehavior.setNameEn(edName.getText().toString());
            // The type is sent by its code; checking it is left to the view model, whose errors
            // come back through handleResponse.
            String type = selectedBehaviorType != null ? selectedBehaviorType.getCode() : null;
            // The points are passed as raw text, unparsed, in both the add and the edit call.
            if (selectedBehavior == null)
                mViewModel.addBehavior(suggestedBehavior, type, edPoint.getText().toString(), getContext());
            else
                mViewModel.editBehavior(selectedBehavior, suggestedBehavior, type, edPoint.getText().toString());
        }
    }

    private void handleResponse(ApiResponse response) {
        switch (response.getStatus()) {
            // On success the message is shown through the host activity before going back, so it
            // is still visible after this fragment is removed.
            case SUCCESS:
                ((BaseActivity) getActivity()).showSuccessMessage(response.getMessage());
                getActivity().onBackPressed();
                break;
            case ERROR:
                // Field-level errors take precedence; the general error text is shown only when no
                // field error object is present.
                TestahelError error = response.getErrors();
                if (error != null) {
                    // The font is loaded from assets on each error response so that the error text
                    // uses the regular Arabic face.
                    Typeface typefaceRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                    // Null and empty messages are both skipped, so only fields that actually
                    // failed get an error.
                    if (error.getName() != null && !error.getName().isEmpty()) {
                        final SpannableString wordtoSpan = new SpannableString(error.getName());
                        wordtoSpan.setSpan(new TypefaceSpan(typefaceRegular), 0, wordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtName.setError(wordtoSpan);
                        edName.setHint(getString(R.string.enter_the_behavior_name));
                    }
                    if (error.getPoints() != null && !error.getPoints().isEmpty()) {
                        final SpannableString wordtoSpan = new SpannableString(error.getPoints());
                        wordtoSpan.setSpan(new TypefaceSpan(typefaceRegular), 0, wordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        txtPoint.setError(wordtoSpan);
                        edPoint.setHint(getString(R.string.enter_behavior_points));
                    }
                    if (error.getBehaviorType() != null && !error.getBehaviorType().isEmpty()) {
                        // The type has no input layout, so its error is shown in a separate text
                        // view; fillData and a new type selection hide it again.
                        tvTypeError.setVisibility(View.VISIBLE);
                        tvTypeError.setText(error.getBehaviorType());
                    }
                } else {
                    if (response.getError() != null)
                        ((BaseActivity) getActivity()).showFailedMessage(response.getError());
                }
                break;
        }
    }

    public void openBehaviorTypeDialog() {
        // Guards against opening an empty dialog, although onCreate always fills the list from the
        // resource.
        if (behaviorTypes.size() > 0) {
            SelectFromListDialog.newInstance(behaviorTypes, new OnSelectFromListListener() {
                @Override
                public void onSelect(Object item, int position) {
                    // A new pick replaces the type and hides any type error left from an earlier
                    // save attempt.
                    selectedBehaviorType = (BehaviorType) item;
                    tvType.setText(selectedBehaviorType.getName());
                    tvTypeError.setVisibility(View.GONE);
                }
            }).show(getActivity().getSupportFragmentManager(), "behavior_dialog");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.ed_name) {
            // The hint is shown only while the field has focus and is blanked when focus leaves,
            // and gaining focus also opens the keyboard.
            if (hasFocus) {
                edName.setHint(getString(R.string.enter_the_behavior_name));
                Utils.openKeyboard(getActivity(), edName);
            } else {
                edName.setHint("");
            }
        } else if (id == R.id.ed_point) {
            if (hasFocus) {
                edPoint.setHint(getString(R.string.enter_behavior_points));
                Utils.openKeyboard(getActivity(), edPoint);
            } else {
                edPoint.setHint("");
            }
        }
    }

    /**
     * One watcher class serves both fields, telling them apart by the view id given to its
     * constructor.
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

        /**
         * Any edit turns off the error display on the matching layout, so an error disappears as
         * soon as the user starts correcting it; a later setError with a message shows it again.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            int id = view.getId();
            if (id == R.id.ed_name) {
                txtName.setErrorEnabled(false);
            } else if (id == R.id.ed_point) {
                txtPoint.setErrorEnabled(false);
            }
        }
    }
}
