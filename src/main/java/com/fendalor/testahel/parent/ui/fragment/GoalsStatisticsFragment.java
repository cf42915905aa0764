/*
 * Lists up to five of a child's active goals from the last thirty days in the current patch,
 * newest first. onCreateView sets up the RecyclerView and adapter. onActivityCreated then observes
 * the child from StatisticsViewModel, and on each non-null emission filters the child's goals with
 * a Realm query, hands the result to the adapter and shows or hides the empty-state container.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.databinding.FragmentGoalsStatisticsBinding;
import com.fendalor.testahel.parent.ui.adapter.GoalsStatisticsAdapter;
import com.fendalor.testahel.parent.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GoalsStatisticsFragment extends BaseFragment {

    private static final String PARAM_CHILD_ID = "child_id";
    private FragmentGoalsStatisticsBinding binding;
    private GoalsStatisticsAdapter adapter;
    private StatisticsViewModel mViewModel;
    private String childId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            childId = getArguments().getString(PARAM_CHILD_ID);
        }
    }

    /**
     * Stores the child id in the arguments bundle, which onCreate reads back under the same key.
     */
    public static GoalsStatisticsFragment newInstance(String childId) {
        GoalsStatisticsFragment fragment = new GoalsStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHILD_ID, childId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter is created here, before onActivityCreated registers the observer that fills
        // it.
        binding = FragmentGoalsStatisticsBinding.inflate(inflater, container, false);
        binding.goals.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new GoalsStatisticsAdapter(requireContext());
        binding.goals.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike GeneratePasswordFragment, no factory is passed, so StatisticsViewModel comes from
        // the default provider factory.
        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mViewModel.getChildById(childId)
                .observe(getViewLifecycleOwner(), new Observer<Child>() {
                    @Override
                    public void onChanged(Child child) {
                        if (child != null) {
                            // The division by 1000 applies only to TimeUnit.DAYS.toMillis(30) =
                            // 2,592,000,000, so the cutoff is getStartTimeOfDay() minus 2,592,000.
                            // Goals assigned at or before the cutoff, goals whose active flag is
                            // not 1 and goals from other patch numbers are excluded. limit(5)
                            // applies after the descending sort, so only the five latest remain.
                            RealmResults<ChildGoal> childGoals =
                                    child.getChildGoals().where()
                                            .greaterThan(ChildGoal.COLUMN_ASSIGNED_AT, Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000)
                                            .equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1)
                                            .equalTo(ChildGoal.COLUMN_PATCH_NUMBER, child.getCurrentPatchNumber())
                                            .sort(ChildSkill.COLUMN_ASSIGNED_AT, Sort.DESCENDING)
                                            .limit(5)
                                            .findAll();

                            // Copies the live RealmResults into a plain list before handing them
                            // to the adapter.
                            ArrayList<ChildGoal> arrayList = new ArrayList<>(childGoals);
                            adapter.addData(arrayList);
                            adapter.notifyDataSetChanged();
                            // The empty state is re-evaluated on every emission, so it reappears
                            // if a later update returns no goals.
                            if (arrayList.isEmpty()) {
                                binding.noDataFoundContainer.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataFoundContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
