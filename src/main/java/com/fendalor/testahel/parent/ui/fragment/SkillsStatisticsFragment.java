/*
 * Shows a child's recent skill statistics in a two-column grid, looked up by a child id passed in
 * the fragment arguments. onActivityCreated observes the child through StatisticsViewModel, and
 * each change runs a Realm query over that child's skills. The query results feed the adapter, or
 * an empty-state container is shown instead.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.databinding.FragmentSkillsStatisticsBinding;
import com.fendalor.testahel.parent.ui.adapter.SkillsStatisticsAdapter;
import com.fendalor.testahel.parent.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SkillsStatisticsFragment extends BaseFragment {

    private static final String TAG = "SkillsStatisticsFragmen";
    private String childId;
    private StatisticsViewModel mViewModel;
    private SkillsStatisticsAdapter adapter;
    private FragmentSkillsStatisticsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // childId stays null if the fragment was created without arguments, and that null is then
        // passed to getChildById.
        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
        }
    }

    public SkillsStatisticsFragment() {
        // Required empty public constructor
    }

    public static SkillsStatisticsFragment newInstance(String childId) {
        SkillsStatisticsFragment fragment = new SkillsStatisticsFragment();
        Bundle args = new Bundle();
        args.putString("child_id", childId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentSkillsStatisticsBinding.inflate(inflater, container, false);
        // The grid has two columns; the query below returns at most six skills, which is at most
        // three rows.
        binding.skills.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        adapter = new SkillsStatisticsAdapter(requireContext());
        binding.skills.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);

        mViewModel = viewModelProvider.get(StatisticsViewModel.class);
        // Bound to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment itself survives.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(Child child) {
                if (child != null) {

                    // Keeps active skills (flag 1) from the child's current patch that were
                    // assigned after the cutoff, newest first, capped at six. The cutoff subtracts
                    // 30 × 86,400 = 2,592,000 from the start-of-day value, because division binds
                    // tighter than subtraction.
                    RealmResults<ChildSkill> childSkills = child.getChildSkills()
                            .where()
                            .greaterThan(ChildSkill.COLUMN_ASSIGNED_AT, Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000)
                            .equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1)
                            .equalTo(ChildSkill.COLUMN_PATCH_NUMBER, child.getCurrentPatchNumber())
                            .sort(ChildSkill.COLUMN_ASSIGNED_AT, Sort.DESCENDING)
                            .limit(6)
                            .findAll();

                    // The live RealmResults are copied into a plain ArrayList before they are
                    // handed to the adapter.
                    ArrayList<ChildSkill> skillsList = new ArrayList<ChildSkill>(childSkills);
                    adapter.addData(skillsList);
                    adapter.notifyDataSetChanged();

                    // The empty-state container is toggled on every update, so it tracks the
                    // latest query result.
                    if (skillsList.isEmpty()) {
                        binding.noDataFoundContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.noDataFoundContainer.setVisibility(View.GONE);
                    }

                }
            }
        });


    }
}
