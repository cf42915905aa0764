/*
 * Lists skills so the user can tick them, and returns the ticked ones as Activity objects.
 * initView builds SelectSkillAdapter with an empty list, and onActivityCreated observes every
 * skill from SkillViewModel to refill it and switch the no-data view. getSelectedSkills reads the
 * selection flags from the adapter's skills. The add button opens AddActivity on its add-skill
 * screen.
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
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.databinding.FragmentSelectSkillBinding;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.adapter.SelectSkillAdapter;
import com.fendalor.testahel.parent.ui.viewModel.SkillViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SelectSkillFragment extends BaseFragment {

    private SkillViewModel mViewModel;
    private FragmentSelectSkillBinding binding;
    private SelectSkillAdapter selectSkillAdapter;

    public static SelectSkillFragment newInstance() {
        return new SelectSkillFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectSkillBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // No factory is given, so the default one builds SkillViewModel, scoped to this fragment.
        mViewModel = ViewModelProviders.of(this).get(SkillViewModel.class);

        mViewModel
                .getAllSkills()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<List<Skill>>() {
                            @Override
                            public void onChanged(List<Skill> skills) {
                                // Clearing then adding replaces the adapter's content on each
                                // emission instead of appending to it.
                                selectSkillAdapter.clearAdapter();
                                // The cast assumes the emitted list is an ArrayList; any other
                                // List implementation would throw ClassCastException.
                                selectSkillAdapter.addSkills((ArrayList<Skill>) skills);
                                if(skills.isEmpty()){
                                    binding.noDataContainer.setVisibility(View.VISIBLE);
                                } else{
                                    binding.noDataContainer.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    private void initView(){

        binding.rvSkills.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        // The adapter starts with an empty list, and rows appear only once the observer runs.
        selectSkillAdapter = new SelectSkillAdapter(getActivity(), new ArrayList<Skill>());
        binding.rvSkills.setAdapter(selectSkillAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(binding.rvSkills, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        binding.addActivityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddActivity.class);
                intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_SKILL);
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter must exist, so call this after onCreateView. Example: 3 skills with 2 selected
     * give 2 Activity objects in adapter order; none selected gives an empty list.
     */
    public ArrayList<Activity> getSelectedSkills() {
        ArrayList<Activity> selectedActivities = new ArrayList<>();
        if (selectSkillAdapter.getSkills() != null) {
            for (Skill skill : selectSkillAdapter.getSkills()) {
                if (skill.isSelected()) {
                    Activity selectedActivity = skill.toActivity();
                    selectedActivities.add(selectedActivity);
                }
            }
        }
        return selectedActivities;
    }
}
