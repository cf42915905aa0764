/*
 * Lists goals for one child so the user can tick them, and returns the ticked ones as Activity
 * objects. The child id reaches initView through the arguments bundle and is passed to
 * SelectGoalAdapter along with the child fragment manager. onActivityCreated observes every goal
 * from GoalViewModel, empties and refills the adapter, and toggles the no-data view.
 * getSelectedGoals reads the selection flags straight from the adapter's goals, so the adapter is
 * the only store of that data. The add button opens AddActivity on its add-goal screen.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.databinding.FragmentSelectGoalBinding;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.adapter.SelectGoalAdapter;
import com.fendalor.testahel.parent.ui.viewModel.GoalViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SelectGoalFragment extends BaseFragment {

    private GoalViewModel mViewModel;
    private FragmentSelectGoalBinding binding;
    private SelectGoalAdapter selectGoalAdapter;
    private String childId;

    public static SelectGoalFragment newInstance(String childId) {
        SelectGoalFragment fragment = new SelectGoalFragment();
        // childId is kept in a field and in the arguments bundle. initView passes it to the
        // adapter.
        fragment.childId=childId;
        Bundle args = new Bundle();
        args.putString("childId", childId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * then comes back only from the arguments bundle.
     */
    public SelectGoalFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectGoalBinding.inflate(inflater, container, false);

        initView();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // No factory is given, so the default one builds GoalViewModel, scoped to this fragment.
        mViewModel = ViewModelProviders.of(this).get(GoalViewModel.class);

        mViewModel
                .getAllGoals()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<List<Goal>>() {
                            @Override
                            public void onChanged(List<Goal> skills) {
                                // Clearing first keeps goals from piling up across emissions; each
                                // emission replaces the whole adapter content.
                                selectGoalAdapter.clearAdapter();
                                // The cast assumes the LiveData emits an ArrayList; any other List
                                // type would throw ClassCastException here.
                                selectGoalAdapter.addGoals((ArrayList<Goal>) skills);
                                if(skills.isEmpty()){
                                    binding.noDataContainer.setVisibility(View.VISIBLE);
                                } else{
                                    binding.noDataContainer.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    /**
     * Example: 4 goals with one selected give 1 Activity; a null adapter list gives an empty
     * result. The adapter must already exist, so call this only after onCreateView.
     */
    public ArrayList<Activity> getSelectedGoals() {
        ArrayList<Activity> selectedActivities = new ArrayList<>();
        if (selectGoalAdapter.getGoals() != null) {
            for (Goal skill : selectGoalAdapter.getGoals()) {
                if (skill.isSelected()) {
                    Activity selectedActivity = skill.toActivity();
                    selectedActivities.add(selectedActivity);
                }
            }
        }
        return selectedActivities;
    }

    private void initView() {
        binding.rvGoals.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        if (getArguments() != null) {
            // After the framework recreates the fragment, the field set in newInstance is gone, so
            // the bundle is the source that restores childId.
            childId = getArguments().getString("childId");
        }
        selectGoalAdapter = new SelectGoalAdapter(getActivity(), new ArrayList<Goal>(),getChildFragmentManager(),childId);
        binding.rvGoals.setAdapter(selectGoalAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvGoals, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        binding.addActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddActivity.class);
                intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_GOAL);
                startActivity(intent);
            }
        });
    }
}
