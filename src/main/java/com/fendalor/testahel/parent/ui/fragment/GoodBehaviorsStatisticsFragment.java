/*
 * Summarises a child's good or bad behaviors from the last thirty days in the current patch as up
 * to five behaviors, each with how many times it was assigned. The child id and behavior type come
 * in through the arguments. onActivityCreated observes the child from StatisticsViewModel, queries
 * matching behavior records, groups them by behavior id with containsChildBehavior and passes the
 * first five groups to the adapter. A see-details button opens DetailsActivity on the child
 * statistics screen for the same child.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.databinding.FragmentGoodBehaviorsStatisticsBinding;
import com.fendalor.testahel.parent.ui.activity.DetailsActivity;
import com.fendalor.testahel.parent.ui.adapter.BehaviorsStatisticsAdapter;
import com.fendalor.testahel.parent.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.Utils;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class GoodBehaviorsStatisticsFragment extends BaseFragment {

    private static final String PARAM_CHILD_ID = "child_id";
    /**
     * The behavior type filters the records and is also passed to the adapter in onCreateView, so
     * onCreate must read it first.
     */
    private static final String PARAM_TYPE = "type";
    private static final String TAG = "GoodBehaviorsStatistics";
    private FragmentGoodBehaviorsStatisticsBinding binding;
    private BehaviorsStatisticsAdapter adapter;
    private StatisticsViewModel mViewModel;
    private String childId;
    private String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            childId = getArguments().getString(PARAM_CHILD_ID);
            type = getArguments().getString(PARAM_TYPE);
        }
    }

    /**
     * Both values go into the arguments bundle, so they survive fragment recreation and are read
     * back in onCreate.
     */
    public static GoodBehaviorsStatisticsFragment newInstance(String childId, String type) {
        GoodBehaviorsStatisticsFragment fragment = new GoodBehaviorsStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHILD_ID, childId);
        bundle.putString(PARAM_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGoodBehaviorsStatisticsBinding.inflate(inflater, container, false);
        binding.behaviors.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BehaviorsStatisticsAdapter(requireContext(), type);
        binding.behaviors.setAdapter(adapter);
        binding.seeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                //here navigation is identifier for what is the fragment to appear in details
                intent.putExtra("navigation", BaseActivity.NAVIGATION_CHILD_STATISTICS);
                // Passes the same id this fragment was created with, under the same key name as
                // its argument.
                intent.putExtra("child_id", childId);
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        mViewModel.getChildById(childId)
                .observe(getViewLifecycleOwner(), new Observer<Child>() {
                    @Override
                    public void onChanged(Child child) {
                        if (child != null) {
                            // Clears the adapter first so each emission replaces the list instead
                            // of adding to it.
                            adapter.clear();

                            ArrayList<Pair<ChildBehavior, Integer>> temp = new ArrayList<>();
                            // Uses the same thirty-day window as the goals screen: the cutoff is
                            // getStartTimeOfDay() minus 2,592,000 (TimeUnit.DAYS.toMillis(30) /
                            // 1000). Records must also be active, in the child's current patch and
                            // of this fragment's type. There is no limit here because counting
                            // needs every matching record.
                            RealmResults<ChildBehavior> childBehaviors =
                                    child.getChildBehaviors().where()
                                            .greaterThan(ChildBehavior.COLUMN_ASSIGNED_AT, Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000)
                                            .equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                                            .equalTo(ChildBehavior.COLUMN_PATCH_NUMBER, child.getCurrentPatchNumber())
                                            .equalTo(ChildBehavior.COLUMN_TYPE, type)
                                            .sort(ChildSkill.COLUMN_ASSIGNED_AT, Sort.DESCENDING)
                                            .findAll();

                            ArrayList<ChildBehavior> arrayList = new ArrayList<>(childBehaviors);
                            // Groups records by behavior id in order of first appearance; with the
                            // descending sort, the most recently assigned behavior comes first.
                            // For example, records A, B, A give temp [(A,2),(B,1)].
                            for (ChildBehavior childBehavior : arrayList) {
                                Log.d(TAG, "onChanged: " + childBehavior.getName(requireContext()));
                                Pair<ChildBehavior, Integer> pair = containsChildBehavior(childBehavior, temp);
                                if (pair != null) {
                                    // Pair is immutable, so a count is raised by replacing the
                                    // pair at its index with one holding count + 1. indexOf finds
                                    // the right pair because temp holds one pair per behavior id.
                                    temp.set(temp.indexOf(pair),
                                            new Pair<>(pair.first, pair.second + 1));
                                } else {
                                    temp.add(new Pair<>(childBehavior, 1));
                                }
                            }
                            ArrayList<Pair<ChildBehavior, Integer>> items = new ArrayList<>();
                            // Keeps indices 0 to 4, so at most five groups; seven groups, for
                            // example, keep only the first five.
                            for (int i = 0; i < temp.size(); i++) {
                                if (i <= 4) {
                                    items.add(temp.get(i));
                                } else {
                                    break;
                                }
                            }
                            adapter.addData(items);
                            adapter.notifyDataSetChanged();
                            // Tests temp, the full grouped list, which is empty exactly when items
                            // is.
                            if (temp.isEmpty()) {
                                binding.noDataFoundContainer.setVisibility(View.VISIBLE);
                                binding.seeDetails.setVisibility(View.VISIBLE);
                                // Any type other than "good" gets the bad-behaviors message.
                                if (type.equals("good"))
                                    binding.noDateText.setText(R.string.no_good_behaviors_new_design);
                                else
                                    binding.noDateText.setText(R.string.no_bad_behaviors_new_design);
                            } else {
                                binding.noDataFoundContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * A linear scan that returns the first pair whose behavior id equals the given record's, or
     * null when none matches. The caller keeps at most one pair per id, so the first match is the
     * only one.
     */
    public Pair<ChildBehavior, Integer> containsChildBehavior(
            ChildBehavior childBehavior, ArrayList<Pair<ChildBehavior, Integer>> arrayList) {
        for (Pair<ChildBehavior, Integer> pair : arrayList) {
            if (pair.first.getBehaviorId().equals(childBehavior.getBehaviorId()))
                return pair;
        }
        return null;
    }
}
