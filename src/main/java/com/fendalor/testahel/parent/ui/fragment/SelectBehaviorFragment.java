/*
 * Lists behaviors the user can tick and reports the ticked ones as Activity objects. newInstance
 * stores a BehaviorType in the arguments, and onCreate reads it back and creates the list shared
 * with SelectBehaviorAdapter. onActivityCreated observes every behavior from
 * SelectBehaviorViewModel, refills that list in place and switches the no-data view.
 * getSelectedBehaviors reads the selection flags on the same Behavior objects, so a host can call
 * it at any time to collect the current picks. The add button opens AddActivity on its
 * add-behavior screen.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.adapter.SelectBehaviorAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.SelectBehaviorViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SelectBehaviorFragment extends BaseFragment implements View.OnClickListener {

    private SelectBehaviorViewModel mViewModel;
    private View view;
    private BehaviorType behaviorType;
    /**
     * Shared with the adapter and refilled in place, so getSelectedBehaviors sees the same objects
     * whose flags the rows change.
     */
    private List<Behavior> behaviors;
    private ScrollView noDataFoundContainer;
    private Button imgAdd;
    private SelectBehaviorAdapter selectBehaviorAdapter;
    private RecyclerView rvBehaviors;

    /**
     * The type goes into the arguments bundle as a Parcelable, so it is restored when the
     * framework recreates the fragment, which a plain field would not be.
     */
    public static SelectBehaviorFragment newInstance(BehaviorType behaviorType) {
        SelectBehaviorFragment fragment = new SelectBehaviorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("behavior_type", behaviorType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        behaviors = new ArrayList<>();
        // Arguments are null when the fragment is built without newInstance; behaviorType then
        // stays null.
        if (getArguments() != null)
            behaviorType = getArguments().getParcelable("behavior_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_behavior_fragment, container, false);
        initializeView(view);
        return view;
    }

    @SuppressWarnings("unused")
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }

    private void initializeView(View view) {
        noDataFoundContainer = view.findViewById(R.id.no_data_container);
        imgAdd = view.findViewById(R.id.add_activity_btn);
        rvBehaviors = view.findViewById(R.id.rv_behaviors);
        LinearLayoutManager linearLayoutManager = new SmoothScrollLinearLayoutManager(getActivity());
        rvBehaviors.setLayoutManager(linearLayoutManager);
        imgAdd.setOnClickListener(this);
        selectBehaviorAdapter = new SelectBehaviorAdapter(getActivity(), behaviors);
        rvBehaviors.setAdapter(selectBehaviorAdapter);
        // Adds a vertical over-scroll effect to the list.
        OverScrollDecoratorHelper.setUpOverScroll(rvBehaviors, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No factory is given, so the default one builds SelectBehaviorViewModel, scoped to this
        // fragment.
        mViewModel = ViewModelProviders.of(this).get(SelectBehaviorViewModel.class);
        mViewModel.getAllBehaviors().observe(getViewLifecycleOwner(), new Observer<List<Behavior>>() {
            @Override
            public void onChanged(List<Behavior> behaviors1) {
                behaviors.clear();
                // In the empty case, rvBehaviors keeps whatever visibility it had; the adapter is
                // still notified and draws 0 rows.
                if (behaviors1.size() > 0) {
                    behaviors.addAll(behaviors1);
                    noDataFoundContainer.setVisibility(View.GONE);
                    rvBehaviors.setVisibility(View.VISIBLE);
                } else {
                    noDataFoundContainer.setVisibility(View.VISIBLE);
                }
                selectBehaviorAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_activity_btn:
                Intent intent = new Intent(getActivity(), AddActivity.class);
                intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_BEHAVIOR);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new list on each call. Example: 5 behaviors with the 2nd and 4th selected give 2
     * Activity objects in list order; with none selected the list is empty.
     */
    public List<Activity> getSelectedBehaviors() {
        List<Activity> selectedBehaviors = new ArrayList<>();
        // behaviors is null only before onCreate has run; in that case an empty list is returned.
        if (behaviors != null) {
            for (Behavior behavior : behaviors) {
                if (behavior.isSelected()) {
                    Activity selectedAct = behavior.toActivity();
                    selectedBehaviors.add(selectedAct);
                }
            }
        }
        return selectedBehaviors;
    }
}
