/*
 * Runs the screen for adding a behavior, or editing one passed in, by choosing from suggested
 * behaviors stored in the local Realm database. Realm change listeners fill categoryBehaviors,
 * which the adapter displays; the adapter reports a tapped suggestion or an error through the two
 * PublishSubjects. A tapped suggestion opens either a points sheet or a zero-points confirmation
 * sheet, and both feed (behavior, points) pairs into the application-wide points publisher. That
 * pair becomes addBehavior or editBehavior on the activity-scoped view model, whose response comes
 * back through behaviorResponse into handleResponse. The Realm instance lives from onCreate to
 * onDestroy, and mViewModel is assigned in onActivityCreated.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.TestahelApplication;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.CategoryBehaviorsEntity;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.adapter.NewSuggestedCategoryAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.AddBehaviorPointsSheet;
import com.fendalor.testahel.parent.ui.bottomSheet.ZeroBehaviorsBottomSheet;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class NewAddBehaviorFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {
    private View view;
    private Button nameContainerBtn;

    private TextView tvTitle;
    private TextView tvType;
    private TextView tvTypeError;
    private TextView tvSuccessMsg;
    private TextInputEditText edName;
    private TextInputEditText edPoint;
    private TextInputLayout txtName;
    private TextInputLayout txtPoint;
    private Button btnAdd;
    private LinearLayout typeContainer;
    private LinearLayout nameContainer;
    private LinearLayout closeContainer;
    /**
     * Set only from the "behavior" argument. When non-null, chosen points go to editBehavior
     * instead of addBehavior, and fillData switches the title to the edit text.
     */
    private Behavior selectedBehavior;
    private BehaviorType selectedBehaviorType;
    private AddBehaviorViewModel mViewModel;
    /**
     * Parsed in onCreate from a string-array resource. fillData assumes index 0 is the good type
     * and index 1 the other type.
     */
    private List<Object> behaviorTypes;
    private boolean isSuggested = false;
    private NewSuggestedCategoryAdapter suggestedCategoryAdapter;
    private RecyclerView suggestedCategoryRecycler;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes what the
     * adapter draws on its next notify.
     */
    private ArrayList<CategoryBehaviorsEntity> categoryBehaviors;
    private Realm mDb;
    private MostUsedActivityModel mostUsedActivityModel;
    private RealmResults<SuggestedBehaviorCategory> categoryResults;
    /**
     * Holds one entry per category, in the same order as categoryBehaviors, and is emptied on
     * every rebuild of the category list.
     */
    private final List<RealmResults<SuggestedBehavior>> behaviorResults = new ArrayList<>();
    /**
     * Holds the three subscriptions made in observeOnPublishers and is disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The adapter pushes into these two subjects; their subscribers are set up in
     * observeOnPublishers.
     */
    private PublishSubject<ApiResponse>         errorsPublisher = PublishSubject.create();
    private PublishSubject<SuggestedBehavior>   behaviorPublisher = PublishSubject.create();


    public NewAddBehaviorFragment() {

    }

    /**
     * Opens with no arguments, so the screen starts in add mode with an empty form.
     */
    public static NewAddBehaviorFragment newInstance() {
        NewAddBehaviorFragment fragment = new NewAddBehaviorFragment();
        return fragment;
    }

    /**
     * Stores the behavior as a Parcelable under "behavior"; onCreate reads it back, and the screen
     * then works in edit mode.
     */
    public static NewAddBehaviorFragment newInstance(Behavior b) {
        NewAddBehaviorFragment fragment = new NewAddBehaviorFragment();
        Bundle args = new Bundle();
        args.putParcelable("behavior", b);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the model under "trending_activity"; onActivityCreated then opens the points sheet at
     * once for a suggestion built from it.
     */
    public static NewAddBehaviorFragment newInstance(MostUsedActivityModel mostUsedActivityModel) {
        NewAddBehaviorFragment fragment = new NewAddBehaviorFragment();
        Bundle args = new Bundle();
        args.putSerializable("trending_activity", mostUsedActivityModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        behaviorTypes = new ArrayList<>();
        if (getArguments() != null) {
            selectedBehavior = (Behavior) getArguments().getParcelable("behavior");
            mostUsedActivityModel = (MostUsedActivityModel) getArguments().getSerializable("trending_activity");
        }
        // Each entry is split at commas and needs at least three fields with a numeric first
        // field: "1,A,B" becomes BehaviorType(1, "A", "B"). Fewer fields throw
        // ArrayIndexOutOfBoundsException, a non-numeric first field throws NumberFormatException,
        // and a comma inside a field shifts the later fields.
        String[] types = getResources().getStringArray(R.array.behavior_types);
        for (String type : types) {
            String[] arr = type.split(",");
            behaviorTypes.add(new BehaviorType(Integer.parseInt(arr[0]), arr[1], arr[2]));
        }
        // Every query below runs on this instance, so it has to stay open until onDestroy closes
        // it.
        mDb = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: fillData and the listeners use the views found by initializeView, and
        // the category listener calls the adapter that initRecyclerView creates.
        view = inflater.inflate(R.layout.new_add_behavior_fragment, container, false);
        initializeView(view);
        initRecyclerView();
        getAllActiveCategories();
        observeOnPublishers();
        if (selectedBehavior != null) {
            fillData(selectedBehavior);
            isSuggested = false;
        }

        try {
            mViewModel.getBehaviorAdded().observe(this, new Observer<Behavior>() {
                @Override
                public void onChanged(Behavior behavior) {
                    isSuggested = true;
                    fillData(behavior);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * observeOn moves every handler onto the main thread, which the view-model calls, keyboard
     * hiding and fragment transactions inside them require. mViewModel is read only when an item
     * arrives, not when subscribing.
     */
    private void observeOnPublishers() {
        compositeDisposable.add(errorsPublisher
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> mViewModel.showErrorMsgs(apiResponse)));

        // A tapped suggestion first hides the keyboard, then opens one of two bottom sheets as
        // child fragments after the delay described below.
        compositeDisposable.add(behaviorPublisher
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(   suggestedBehavior -> {
                    BaseActivity.hideKeyboard(requireActivity());
                    // The 100 ms delay lets the keyboard finish closing before a bottom sheet
                    // opens. It is skipped once this screen is gone, and added even after its state
                    // is saved, so it shows when the user comes back.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded())
                                return;
                            // A hasPoints value of exactly 1 opens the sheet that asks for a point
                            // value.
                            if (suggestedBehavior.getHasPoints() == 1) {
                                getChildFragmentManager().beginTransaction()
                                        .add(AddBehaviorPointsSheet.newInstance(suggestedBehavior), "pointsSheet").commitAllowingStateLoss();
                            } else {
                                // Any other hasPoints value opens a confirmation sheet. Its add
                                // button emits the pair (suggestion, 0) straight into the
                                // application points publisher, so zero-point behaviors take the
                                // same add or edit path as the others.
                                getChildFragmentManager().beginTransaction().add(ZeroBehaviorsBottomSheet.newInstance(new ZeroBehaviorsBottomSheet.OnAddClickListener() {
                                            @Override
                                            public void onClick() {
                                                ((TestahelApplication) getContext().getApplicationContext()).getPointsPublisher().onNext(Pair.create(suggestedBehavior, 0));

                                            }
                                        }), "confirmationSheet").commitAllowingStateLoss();
                            }
                        }
                    }, 100);

                }));

        // The points publisher belongs to the application, so pairs from either sheet arrive here.
        // The point count is passed as a string, for example (s, 5) in add mode becomes
        // addBehavior(s, s.getType(), "5", context). In edit mode the existing behavior is passed
        // along with the chosen suggestion.
        compositeDisposable.add(((TestahelApplication) getContext().getApplicationContext()).getPointsPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (selectedBehavior == null)
                        mViewModel.addBehavior(pair.first, pair.first.getType(), pair.second.toString(), getContext());
                    else mViewModel.editBehavior(selectedBehavior, pair.first, pair.first.getType(), pair.second.toString());
                }));
    }

    private void initRecyclerView() {
        categoryBehaviors = new ArrayList<>();
        suggestedCategoryRecycler = view.findViewById(R.id.suggested_category_recycler);
        suggestedCategoryAdapter = new NewSuggestedCategoryAdapter(getContext(), categoryBehaviors, errorsPublisher, behaviorPublisher);
        suggestedCategoryRecycler.setAdapter(suggestedCategoryAdapter);
        // A grid with span count 1 lays out one category per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        suggestedCategoryRecycler.setLayoutManager(manager);
    }

    private void getAllActiveCategories() {
        // The listener runs again on every change to the active categories, and each run rebuilds
        // the list from scratch. Clearing first keeps index i in categoryBehaviors lined up with
        // results.
        // The results are kept in fields, so their listeners stay registered.
        categoryResults = RealmUtils.suggestedBehaviorCategoryModel(mDb).getAllActiveSuggestedBehaviorCategories();
        // Each CategoryBehaviorsEntity starts with an empty behavior list, which the listener in
        // getSuggestedBehaviors fills later.
        categoryResults.addChangeListener(results -> {
            categoryBehaviors.clear();
            behaviorResults.clear();
            for (int i = 0; i < results.size(); i++) {
                categoryBehaviors.add(new CategoryBehaviorsEntity(results.get(i), new ArrayList()));
                Log.i("Cat","name : "+results.get(i).getNameAr());
                getSuggestedBehaviors(categoryBehaviors.get(i), results.get(i).getId());
            }
        });
    }

    /**
     * Queries one category's suggestions by its id and keeps the results in behaviorResults. Each
     * later change replaces the entity's list with a fresh copy of the results, then redraws the
     * whole adapter, because the category's position is not tracked here.
     */
    private void getSuggestedBehaviors(CategoryBehaviorsEntity entity, String id) {
        RealmResults<SuggestedBehavior> behaviors = RealmUtils.suggestedBehaviorModel(mDb).getSuggestedBehaviorsFromCategoryID(id);
        behaviorResults.add(behaviors);
        behaviors.addChangeListener(results -> {
            entity.getBehaviors().clear();
            entity.setBehaviors(new ArrayList(results));
            suggestedCategoryAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Runs for events on the "network_change" channel and shows the connection warning banner only
     * while NetworkUtil reports no connection. It uses view, so it only works after onCreateView
     * has run.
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
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.add_new_design_behavior);
        closeContainer = toolbar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
        closeContainer.setVisibility(View.VISIBLE);
        nameContainerBtn = view.findViewById(R.id.name_container_btn);
        txtName = view.findViewById(R.id.txt_name);
        txtPoint = view.findViewById(R.id.txt_point);
        edName = view.findViewById(R.id.ed_name);
        edPoint = view.findViewById(R.id.ed_point);
        typeContainer = view.findViewById(R.id.type_container);
        nameContainer = view.findViewById(R.id.name_container);
        tvTitle = view.findViewById(R.id.tv_title);
        tvType = view.findViewById(R.id.tv_type);
        tvTypeError = view.findViewById(R.id.tv_type_error);
        btnAdd = view.findViewById(R.id.btn_add);
        tvSuccessMsg = view.findViewById(R.id.tv_msg);
        typeContainer.setOnClickListener(this);
        nameContainerBtn.setOnClickListener(this);
        nameContainer.setOnClickListener(this);
        edName.setOnFocusChangeListener(this);
        edPoint.setOnFocusChangeListener(this);
        // Each field gets its own watcher instance, which is tied to the field it watches.
        edName.addTextChangedListener(new GenericTextWatcher(edName));
        edPoint.addTextChangedListener(new GenericTextWatcher(edPoint));
    }

    /**
     * Clears the error state of the TextInputLayout that matches the watched field as soon as its
     * text changes. This removes a server error once the user starts correcting the field.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ed_name:
                    txtName.setErrorEnabled(false);
                    break;
                case R.id.ed_point:
                    txtPoint.setErrorEnabled(false);
                    break;
            }
        }
    }

    /**
     * The parameter shadows the field: the form is filled from the argument, but the edit title
     * depends on this.selectedBehavior, so a behavior picked in add mode leaves the add title in
     * place.
     */
    private void fillData(Behavior selectedBehavior) {
        // Earlier server errors and hints are cleared first, so messages from a previous response
        // do not stay on screen next to new data.
        txtName.setError(null);
        edName.setHint(getString(R.string.enter_the_behavior_name));
        tvTypeError.setVisibility(View.GONE);
        tvTypeError.setText(null);
        txtPoint.setError(null);
        edPoint.setHint(null);
        if (selectedBehavior != null) {
            edName.setText(selectedBehavior.getName(getActivity()));
            if (selectedBehavior.getType() != null) {
                // The type text is compared to GOOD ignoring case, for example "good" maps to
                // behaviorTypes index 0. Any other non-null type maps to index 1. A null type
                // leaves the earlier selection and label unchanged.
                if (selectedBehavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
                    this.selectedBehaviorType = (BehaviorType) behaviorTypes.get(0);
                } else {
                    this.selectedBehaviorType = (BehaviorType) behaviorTypes.get(1);
                }
                tvType.setText(this.selectedBehaviorType.getName());
            }
            if (this.selectedBehavior != null) {
                tvTitle.setText(getString(R.string.edit_behavior));
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so any fragment that asks the activity's
        // provider for AddBehaviorViewModel shares this instance and its LiveData.
        Repository repo = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(
                getActivity(), new ViewModelFactory(repo)).get(AddBehaviorViewModel.class);
        // Null responses are skipped; all other responses go to handleResponse.
        mViewModel.behaviorResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse != null) {
                    handleResponse(apiResponse);
                }
            }
        });
        mViewModel.getBehaviorAdded().observe(this, this::fillData);

        // The trending model is turned into an unsaved SuggestedBehavior, and the points sheet
        // opens without the keyboard delay used for taps.
        if (mostUsedActivityModel != null) {
            AddBehaviorPointsSheet.newInstance(createSuggestedBehavior(mostUsedActivityModel)).show(getChildFragmentManager(), "pointsSheet");
        }
    }

    /**
     * Copies both names and the category id, with the id turned into a string, and marks the
     * suggestion active. The type must equal "good behavior" exactly, case included, to become
     * GOOD; every other value becomes BAD, and a null type throws NullPointerException.
     */
    private SuggestedBehavior createSuggestedBehavior(MostUsedActivityModel mostUsedActivityModel) {
        SuggestedBehavior suggestedBehavior = new SuggestedBehavior();
        suggestedBehavior.setNameAr(mostUsedActivityModel.getNameAr());
        suggestedBehavior.setNameEn(mostUsedActivityModel.getNameEn());
        suggestedBehavior.setCategoryId(String.valueOf(mostUsedActivityModel.getCategoryId()));
        suggestedBehavior.setActive(1);
        if (mostUsedActivityModel.getType().equals("good behavior"))
            suggestedBehavior.setType(BehaviorType.BehaviorTypeEnum.GOOD.getValue());
        else
            suggestedBehavior.setType(BehaviorType.BehaviorTypeEnum.BAD.getValue());
        return suggestedBehavior;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_container:
                // Closing goes through the activity's back handling, the same exit that
                // handleResponse takes after a success.
                getActivity().onBackPressed();
                break;
            case R.id.type_container:
                openBehaviorTypeDialog();
                break;
            case R.id.name_container_btn:
                ((BaseActivity) getActivity()).addFragment(AddSuggestedBehaviorFragment.newInstance(), this);
                break;
            default:
                break;
        }
    }

    /**
     * On SUCCESS, the activity shows the message and the screen closes. On ERROR without field
     * errors, only the general error string is shown, and only if it is present. Any other status
     * is ignored.
     */
    private void handleResponse(@NonNull ApiResponse apiResponse) {
        switch (apiResponse.getStatus()) {
            case SUCCESS:
                ((BaseActivity) getActivity()).showSuccessMessage(apiResponse.getMessage());
                getActivity().onBackPressed();
                break;
            case ERROR:
                TestahelError errors = apiResponse.getErrors();
                if (errors == null) {
                    if (apiResponse.getError() != null) {
                        ((BaseActivity) getActivity()).showFailedMessage(apiResponse.getError());
                    }
                    break;
                }
                // The font is loaded from assets again on each error response. createFromAsset
                // throws a RuntimeException if the asset cannot be found.
                Typeface font = Typeface.createFromAsset(getActivity().getAssets(),
                        "fonts/NeoSansArabic-Regular.ttf");
                // Each field error is shown only when it is non-null and non-empty, so an empty
                // string leaves that field's error state untouched. The span covers the whole
                // message, from 0 to its length.
                if (errors.getName() != null && !errors.getName().isEmpty()) {
                    SpannableString spannableString = new SpannableString(errors.getName());
                    spannableString.setSpan(new TypefaceSpan(font), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtName.setError(spannableString);
                    edName.setHint(getString(R.string.enter_the_behavior_name));
                }
                if (errors.getPoints() != null && !errors.getPoints().isEmpty()) {
                    SpannableString spannableString = new SpannableString(errors.getPoints());
                    spannableString.setSpan(new TypefaceSpan(font), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtPoint.setError(spannableString);
                    edPoint.setHint(getString(R.string.enter_behavior_points));
                }
                if (errors.getBehaviorType() != null && !errors.getBehaviorType().isEmpty()) {
                    tvTypeError.setVisibility(View.VISIBLE);
                    tvTypeError.setText(errors.getBehaviorType());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when behaviorTypes is empty. The dialog uses the activity's fragment manager,
     * not the child manager. Picking a type stores it, shows its name and hides any type error.
     */
    public void openBehaviorTypeDialog() {
        if (behaviorTypes.size() > 0) {
            SelectFromListDialog dialog = SelectFromListDialog.newInstance(behaviorTypes,
                    new OnSelectFromListListener() {
                        @Override
                        public void onSelect(Object object, int position) {
                            selectedBehaviorType = (BehaviorType) object;
                            tvType.setText(selectedBehaviorType.getName());
                            tvTypeError.setVisibility(View.GONE);
                        }
                    });
            dialog.show(getActivity().getSupportFragmentManager(), "behavior_dialog");
        }
    }

    /**
     * Each field shows its hint only while it has focus and opens the keyboard on focus. Losing
     * focus sets the hint to an empty string.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.ed_name:
                if (hasFocus) {
                    edName.setHint(getString(R.string.enter_the_behavior_name));
                    Utils.openKeyboard(getActivity(), edName);
                } else
                    edName.setHint("");
                break;
            case R.id.ed_point:
                if (hasFocus) {
                    edPoint.setHint(getString(R.string.enter_behavior_points));
                    Utils.openKeyboard(getActivity(), edPoint);
                } else
                    edPoint.setHint("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops all three publisher subscriptions, including the one on the
        // application-wide points publisher, which would otherwise outlive this fragment. Closing
        // the Realm opened in onCreate makes the RealmResults held in the fields invalid, and
        // their change listeners stop.
        compositeDisposable.dispose();
        mDb.close();
    }
}
