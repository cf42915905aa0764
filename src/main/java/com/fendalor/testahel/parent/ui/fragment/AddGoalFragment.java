/*
 * Adds a goal, or edits the one passed to newInstance. The parent picks from suggested goals laid
 * out in rows by a flexbox, or types a name of up to 40 characters. Either way a SuggestedGoal is
 * built and opened in AddGoalPointsSheet, whose onGoalPointsSelected callback hands back a Goal.
 * That Goal is sent to the ViewModel as an add or as an edit, depending on selectedGoal. When the
 * fragment is created with a MostUsedActivityModel, the sheet opens by itself from
 * onActivityCreated with that activity's names, and the goalResponse LiveData shows the outcome
 * and closes the screen on success.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.data.model.SuggestedGoal;
import com.fendalor.testahel.parent.databinding.FragmentAddGoalBinding;
import com.fendalor.testahel.parent.ui.adapter.SuggestedGoalAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.AddGoalPointsSheet;
import com.fendalor.testahel.parent.ui.listener.OnGoalPointsSelected;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedGoalClickListener;
import com.fendalor.testahel.parent.ui.viewModel.SuggestedGoalViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddGoalFragment extends BaseFragment implements View.OnClickListener, OnGoalPointsSelected {

    private FragmentAddGoalBinding binding;
    private SuggestedGoalViewModel mViewModel;
    private SuggestedGoalAdapter mAdapter;
    private Goal selectedGoal;
    private MostUsedActivityModel mostUsedActivityModel;
    /**
     * Stored in onAttach. It is read for resources, toasts and ViewModel calls by click and text
     * listeners, which only run while the fragment is attached.
     */
    private Context mContext;

    /**
     * Edit mode: the title becomes edit_goal, and onGoalPointsSelected calls editGoal with this
     * goal.
     */
    public static AddGoalFragment newInstance(Goal goal) {
        AddGoalFragment fragment = new AddGoalFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("goal", goal);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts the activity model in the arguments as a Serializable. Its presence makes
     * onActivityCreated open the points sheet without a tap.
     */
    public static AddGoalFragment newInstance(MostUsedActivityModel trending_activity) {
        AddGoalFragment fragment = new AddGoalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trending_activity", trending_activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * With no arguments, both selectedGoal and mostUsedActivityModel stay null: add mode and no
     * automatic sheet.
     */
    public static AddGoalFragment newInstance() {
        return new AddGoalFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedGoal = getArguments().getParcelable("goal");
            // Each factory sets at most one of the two keys, so the other read yields null.
            mostUsedActivityModel = (MostUsedActivityModel) getArguments().getSerializable("trending_activity");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews runs before onActivityCreated creates mViewModel, so its listeners only use
        // mViewModel later, when they are clicked.
        binding = FragmentAddGoalBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(SuggestedGoalViewModel.class);

        mViewModel.getSuggestedGoals().observe(getViewLifecycleOwner(), new Observer<List<SuggestedGoal>>() {
            @Override
            public void onChanged(List<SuggestedGoal> suggestedGoals) {
                // The adapter is cleared first so each emission replaces the chips instead of
                // appending to them. The cast requires the LiveData to emit an ArrayList, and any
                // other List type throws ClassCastException.
                mAdapter.clearAdapter();
                mAdapter.addGoals((ArrayList<SuggestedGoal>) suggestedGoals);
            }
        });

        mViewModel.goalResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null)
                    handleResponse(apiResponse);
            }
        });

        // Arguments survive re-creation, so this block runs again each time the activity is
        // re-created, not only on the first visit.
        if (mostUsedActivityModel != null) {
            SuggestedGoal suggestedGoal = new SuggestedGoal();
            suggestedGoal.setColor(mViewModel.getGoalColor());
            suggestedGoal.setNameAr(mostUsedActivityModel.getNameAr());
            suggestedGoal.setNameEn(mostUsedActivityModel.getNameEn());
            suggestedGoal.setIsActive(1);

            BaseActivity.hideKeyboard(requireActivity());
            // The sheet opens 100 ms after the keyboard is asked to hide, not in the same frame.
            // The same pattern is used for every sheet below: it is skipped once this screen is
            // gone, and added even after its state is saved, so it shows when the user comes back.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded())
                        return;
                    Fragment restoredSheet = getChildFragmentManager().findFragmentByTag("pointsSheet");
                    // After re-creation the FragmentManager brings back the earlier sheet under
                    // "pointsSheet". commitNow removes it at once, before the new sheet is added,
                    // so only one sheet is left.
                    if (restoredSheet != null) {
                        getChildFragmentManager().beginTransaction().remove(restoredSheet).commitNow();
                    }
                    AddGoalPointsSheet sheet = AddGoalPointsSheet.newInstance(suggestedGoal, AddGoalFragment.this);
                    getChildFragmentManager().beginTransaction().add(sheet, "pointsSheet").commitAllowingStateLoss();
                }
            }, 100);
        }
    }

    /**
     * Only SUCCESS and ERROR change the screen; any other status passes through with no effect. On
     * ERROR the name error is shown if present, and otherwise the points error.
     */
    private void handleResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case SUCCESS: {
                ((BaseActivity) getActivity()).showSuccessMessage(response.getMessage());
                getActivity().onBackPressed();
            }
            break;
            case ERROR: {
                if (response.getErrors() != null)
                    ((BaseActivity) getActivity()).showFailedMessage(response.getErrors().getName() != null
                            ? response.getErrors().getName() : response.getErrors().getPoints());
            }
            break;
        }
    }

    private void initViews() {
        binding.toolbar.closeContainer.setOnClickListener(this);
        binding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        binding.toolbar.tvTitle.setText(R.string.add_new_design_goal);

        binding.goalAddBtn.setOnClickListener(v -> {
            // The button's current label is the toggle state. Showing the manual layout also hides
            // the button, and cancelBtn brings it back with the add label.
            if (binding.goalAddBtn.getText().toString().equals(mContext.getResources().getString(R.string.add_with_plus))) {
                binding.goalAddBtn.setVisibility(View.GONE);
                binding.goalAddBtn.setText(mContext.getResources().getString(R.string.hide));
                binding.addManualGoalLayout.setVisibility(View.VISIBLE);
            } else {
                binding.goalAddBtn.setText(mContext.getResources().getString(R.string.add_with_plus));
                binding.addManualGoalLayout.setVisibility(View.GONE);
            }
        });

        binding.cancelBtn.setOnClickListener(v -> {
            binding.goalAddBtn.setVisibility(View.VISIBLE);
            binding.goalAddBtn.setText(mContext.getResources().getString(R.string.add_with_plus));
            binding.addManualGoalLayout.setVisibility(View.GONE);
        });

        mAdapter = new SuggestedGoalAdapter(new ArrayList<>(), getContext(), new OnSuggestedGoalClickListener() {
            @Override
            public void onSuggestedGoalClick(SuggestedGoal suggestedGoal) {
                // The tapped suggestion is passed to the sheet unchanged, after the same 100 ms
                // delay used below.
                BaseActivity.hideKeyboard(requireActivity());
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded())
                            return;
                        AddGoalPointsSheet sheet = AddGoalPointsSheet.newInstance(suggestedGoal, AddGoalFragment.this);
                        getChildFragmentManager().beginTransaction().add(sheet, "pointsSheet").commitAllowingStateLoss();
                    }
                }, 100);
            }
        });
        binding.addGoalManualEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The error is cleared on every edit and set again only while the text is over 40
                // characters. For example, 41 characters show the error, and deleting one removes
                // it.
                binding.addGoalManualEt.setError(null);
                try {
                    if (editable.toString().length() > 40) {
                        binding.addGoalManualEt.setError(getString(R.string.max_characters));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        // Items run left to right in the layout direction and pack at the start of each row.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        binding.goalsSuggestedRecycler.setLayoutManager(flexboxLayoutManager);
        binding.goalsSuggestedRecycler.setAdapter(mAdapter);
        binding.goalsSuggestedRecycler.setNestedScrollingEnabled(false);

        binding.addGoalManualBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check trims the text but the length check does not. So 38 letters with
                // three spaces around them (41 characters) are rejected, even though the saved
                // name would be 38.
                if (binding.addGoalManualEt.getText().toString().trim().isEmpty()) {
                    Utils.showFailedToast(mContext, getString(R.string.please_enter_goal_name));
                } else if (binding.addGoalManualEt.getText().toString().length() > 40) {
                    Utils.showFailedToast(mContext, getString(R.string.max_characters));
                    binding.addGoalManualEt.setError(getString(R.string.max_characters));
                } else {
                    SuggestedGoal suggestedGoal = new SuggestedGoal();
                    // The trimmed text becomes both the Arabic and the English name. The colour
                    // comes from the ViewModel, as in the trending path.
                    suggestedGoal.setColor(mViewModel.getGoalColor());
                    suggestedGoal.setNameAr(binding.addGoalManualEt.getText().toString().trim());
                    suggestedGoal.setNameEn(binding.addGoalManualEt.getText().toString().trim());
                    suggestedGoal.setIsActive(1);

                    BaseActivity.hideKeyboard(requireActivity());
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded())
                                return;
                            AddGoalPointsSheet sheet = AddGoalPointsSheet.newInstance(suggestedGoal, AddGoalFragment.this);
                            getChildFragmentManager().beginTransaction().add(sheet, "pointsSheet").commitAllowingStateLoss();
                        }
                    }, 100);
                }
            }
        });

        // In edit mode this replaces the title set at the start of initViews.
        if (selectedGoal != null)
            binding.toolbar.tvTitle.setText(R.string.edit_goal);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_container) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Takes the goal of every points sheet, including one the system restored, which falls back to
     * this fragment.
     */
    @Override
    public void onGoalPointsSelected(Goal goal) {
        // An edit passes both the goal from the sheet and the original selectedGoal, so the
        // ViewModel gets the new values and the goal being changed.
        if (selectedGoal == null)
            mViewModel.addGoal(goal, mContext);
        else
            mViewModel.editGoal(goal, selectedGoal, mContext);
    }
}
