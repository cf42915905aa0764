/*
 * Shows the parent's rewards in a list and routes each row action to the matching screen. onCreate
 * creates the rewards list, and initializeView builds the adapter around that same list.
 * onActivityCreated then wires a RewardsViewModel whose LiveData refills the list in place and
 * toggles the empty-state view. Adapter callbacks from OnRewardListener either ask before deleting
 * through the ViewModel or start AddActivity with a "navigation" extra choosing the add, edit or
 * assign screen. The edit label toggles the adapter's edit mode, and editing a row leaves that
 * mode first.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.adapter.RewardsAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnRewardListener;
import com.fendalor.testahel.parent.ui.viewModel.RewardsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RewardsFragment extends BaseFragment implements View.OnClickListener, OnRewardListener {
    private RewardsViewModel mViewModel;
    /**
     * view is kept so the network event handler can reach the warning banner after onCreateView
     * has returned.
     */
    private View view, noDataContainer;
    private RecyclerView rvRewards;
    /**
     * One list instance is shared with the adapter: the observer clears and refills it rather than
     * replacing it, so the adapter sees new data once notifyDataSetChanged runs.
     */
    private List<Reward> rewards;
    private TextView editTextView;
    private boolean editMode = false;

    private RewardsAdapter rewardsAdapter;

    public static RewardsFragment newInstance() {
        return new RewardsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView builds the adapter around it, so a recreated view
        // reuses the same list object.
        rewards = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.rewards_fragment, container, false);
        initializeView(view);
        return view;
    }


    @SuppressWarnings("unused")
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        // Connectivity is checked when the event arrives; the event object itself is not read, so
        // the banner always follows the current network state.
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }

    private void initializeView(View view) {
        final Button btnAddReward=view.findViewById(R.id.add_reward_btn);
        btnAddReward.setOnClickListener(this);
        noDataContainer = view.findViewById(R.id.no_data_found_container);
        rvRewards = view.findViewById(R.id.rv_rewards);
        LinearLayoutManager linearLayoutManager = new SmoothScrollLinearLayoutManager(getActivity());
        rvRewards.setLayoutManager(linearLayoutManager);
        editTextView = view.findViewById(R.id.edit_rewards);
        // The label shows "edit" while the adapter is out of edit mode and "cancel" while in it.
        // rewardsAdapter is assigned later in this method, but a click can only come after
        // initializeView returns, so it is set by then.
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardsAdapter.isEditMode()) {
                    rewardsAdapter.setEditMode(false);
                    editTextView.setText(getString(R.string.edit));

                } else {
                    rewardsAdapter.setEditMode(true);
                    editTextView.setText(getString(R.string.cancel));
                }
            }
        });

        rewardsAdapter = new RewardsAdapter(getActivity(), rewards, this);
        rvRewards.setAdapter(rewardsAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository gets string resources through ResourceProvider and network calls through
        // the ApiCallService singleton's API; ViewModelFactory hands it to RewardsViewModel.
        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        // The ViewModel is scoped to this fragment, so the factory builds it only when none exists
        // yet and later calls return the same instance.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(RewardsViewModel.class);
        // Observing with the view's lifecycle owner drops the subscription when the view is
        // destroyed, so a recreated view does not add a second observer.
        mViewModel.getRewards().observe(getViewLifecycleOwner(), new Observer<List<Reward>>() {
            @Override
            public void onChanged(@Nullable List<Reward> rewardModelList) {
                // Example: with 3 rewards shown and an empty list emitted, the shared list is
                // cleared, nothing is added, the no-data container appears and the adapter redraws
                // with 0 rows.
                rewards.clear();
                if (rewardModelList.size() > 0) {
                    rewards.addAll(rewardModelList);
                    noDataContainer.setVisibility(View.GONE);
                } else {
                    noDataContainer.setVisibility(View.VISIBLE);
                }

                rewardsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only add_reward_btn is given this listener in initializeView; the edit_profile_container
        // case casts the host to MainActivity.
        switch (view.getId()) {
            case R.id.edit_profile_container:
                MainActivity mainActivity = (MainActivity) (getActivity());
                mainActivity.openEditProfileActivity();
                break;
            case R.id.add_reward_btn:
                openAddRewardScreen();
                break;
        }
    }

    @Override
    public void onRewardDeleted(int position, final Reward reward) {
        // Only the listener's callback calls delete. This method leaves the local list and adapter
        // untouched, so any change on screen arrives through the rewards observer.
        Utils.showAlertDialog(getActivity(), "", getString(R.string.delete_reward_confirmation), getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mViewModel.delete(reward);
            }
        });

    }


    @Override
    public void onRewardSelected(int position, Reward reward) {
        // Only the reward's id is sent to the assign screen, not the whole object.
        openAssignRewardScreen(reward.getId());
    }

    @Override
    public void onRewardEdited(int position, Reward reward) {
        // Edit mode is left and the label reset before navigating, so the list is not still in
        // edit mode on return.
        rewardsAdapter.setEditMode(false);
        editTextView.setText(getString(R.string.edit));
        openEditRewardScreen(reward);
    }

    private void openEditRewardScreen(Reward reward) {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        // AddActivity chooses its screen from the "navigation" extra; editing also passes the
        // whole Reward under "reward", which Intent requires to be Parcelable or Serializable.
        intent.putExtra("navigation", BaseActivity.NAVIGATION_EDIT_REWARD);
        intent.putExtra("reward", reward);
        startActivity(intent);
    }

    private void openAddRewardScreen() {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_REWARD);
        startActivity(intent);
    }

    private void openAssignRewardScreen(String rewardId) {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        // The assign screen receives only "reward_id", unlike the edit screen, which gets the full
        // object.
        intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_CHILD_REWARD);
        intent.putExtra("reward_id", rewardId);
        startActivity(intent);
    }
}
