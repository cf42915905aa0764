/*
 * Shows one child's rewards for one patch, newest first, and switches an empty-state panel and a
 * connection warning on and off. The arguments set by newInstance are read in onCreate.
 * onCreateView binds an adapter to the childRewards list. onActivityCreated observes the child
 * from the view model and refills that same list in place before notifying the adapter, so the
 * adapter is never given a new list. The network-change subscriber reads the view stored by
 * onCreateView.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.ui.adapter.ChildRewardAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.ChildRewardViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChildRewardFragment extends BaseFragment {
    private String childId;
    private int patchNumber;
    private List<ChildReward> childRewards;
    private ChildRewardAdapter childRewardAdapter;
    private RecyclerView rvRewards;
    private ChildRewardViewModel mViewModel;
    private View view;
    private LinearLayout noDataFoundContainer;

    /**
     * Without a patch argument, getInt later returns 0, so the child's current patch number is
     * used instead.
     */
    public static ChildRewardFragment newInstance(String childId) {
        ChildRewardFragment fragment = new ChildRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("child_id", childId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing 0 or -1 as patchNumber has the same effect as the one-argument factory, because both
     * values are treated as "no patch".
     */
    public static ChildRewardFragment newInstance(String childId, int patchNumber) {
        ChildRewardFragment fragment = new ChildRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("child_id", childId);
        bundle.putInt("patch_number", patchNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childRewards = new ArrayList<>();
        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
            // 0 is also what getInt returns for a missing key, so patchNumber keeps its default of
            // 0 unless a real number such as 3 was passed.
            if (getArguments().getInt("patch_number") != 0 && getArguments().getInt("patch_number") != -1) {
                patchNumber = getArguments().getInt("patch_number");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.child_reward_fragment, container, false);
        noDataFoundContainer = view.findViewById(R.id.no_data_found_container);
        rvRewards = view.findViewById(R.id.rv_rewards);
        rvRewards.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        // The adapter holds the childRewards list itself; the observer below changes that list and
        // calls notifyDataSetChanged rather than giving the adapter a new one.
        childRewardAdapter = new ChildRewardAdapter(getActivity(), childRewards);
        rvRewards.setAdapter(childRewardAdapter);
        return view;
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(@NonNull TestahelChangeEvent testahelChangeEvent) {
        if (NetworkUtil.isConnected(getActivity())) {
            // Relies on the view field set in onCreateView to find the warning on each event.
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ChildRewardViewModel.class);
        // The owner is the fragment itself, not its view lifecycle, so the observer is removed
        // only when the fragment is destroyed.
        mViewModel.getChildById(childId).observe(this, new Observer<Child>() {
            @Override
            public void onChanged(@Nullable Child child) {
                // A null child leaves the list and the empty-state panel as they were, and the
                // adapter is not notified.
                if(child != null) {
                    // Uses the same test as onCreate: with patch_number 3 the patch-3 copy is
                    // built, while 0, -1 or a missing argument falls back to the child's current
                    // patch number.
                    Child child1 = child.createNewChlidFromPatch(child,
                            getArguments().getInt("patch_number") != 0 && getArguments().getInt("patch_number") != -1 ? patchNumber : child.getCurrentPatchNumber());
                    // Clearing before the checks means a missing patch or an empty reward list
                    // shows no leftover rows from an earlier emission.
                    childRewards.clear();
                    if (child1 != null) {
                        if(child1.getChildRewards().size() > 0) {
                            noDataFoundContainer.setVisibility(View.GONE);
                            childRewards.addAll(child1.getChildRewards());
                            // Newest rewards first
                            Collections.sort(childRewards, new Comparator<ChildReward>() {
                                @Override
                                public int compare(ChildReward childReward, ChildReward t1) {
                                    // The arguments are swapped so larger timestamps sort first:
                                    // createdAt values 100 and 200 end up ordered 200, 100.
                                    // Long.compareTo avoids the overflow risk of subtracting two
                                    // longs into an int.
                                    return Long.valueOf(t1.getCreatedAt()).compareTo(Long.valueOf(childReward.getCreatedAt()));
                                }
                            });
                        } else {
                            noDataFoundContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null result from createNewChlidFromPatch is handled like a patch with
                        // no rewards.
                        noDataFoundContainer.setVisibility(View.VISIBLE);
                    }
                    childRewardAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
