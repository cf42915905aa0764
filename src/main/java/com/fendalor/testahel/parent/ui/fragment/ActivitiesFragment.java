/*
 * Lists activities typed as behavior, skill or goal in a RecyclerView and routes toolbar taps to
 * profile, settings, verification, notifications and an add-activity bottom sheet. Items arrive
 * through an ActivitiesViewModel LiveData observer. The observer copies them into a list the
 * fragment shares with ActivityAdapter, and every change to that list is followed by an adapter
 * notify. Adapter callbacks either open AddActivity with a navigation code and the full object
 * looked up by id, or confirm and delete. A local broadcast receiver, registered from onStart to
 * onStop, works with a shared-preference flag to control the notification dot.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.activity.ChildVerificationActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.NotificationActivity;
import com.fendalor.testahel.parent.ui.activity.SettingActivity;
import com.fendalor.testahel.parent.ui.adapter.ActivityAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.AddActivityBottomSheet;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnActivityListener;
import com.fendalor.testahel.parent.ui.viewModel.ActivitiesViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ActivitiesFragment extends BaseFragment implements View.OnClickListener, OnActivityListener {

    private static final String TAG = "ActivitiesFragment";

    private View view;
    /**
     * This same instance is handed to ActivityAdapter. It is created in onCreate, before
     * onCreateView builds the adapter, and is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing current data.
     */
    private List<Activity> activities;
    private LinearLayout noDataContainer;
    private RecyclerView rvBehaviors;
    private ActivityAdapter activityAdapter;
    private ActivitiesViewModel mViewModel;
    private TextView notificationDot;
    /**
     * Created once with the fragment and reused for each onStart/onStop register and unregister
     * pair.
     */
    private NotificationReceiver notificationReceiver = new NotificationReceiver();

    public ActivitiesFragment() {
        // Required empty public constructor
    }

    public static ActivitiesFragment newInstance() {
        ActivitiesFragment fragment = new ActivitiesFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activities = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.behavior_fragment, container, false);
        initializeView(view);
        return view;
    }

    @Subscribe(channelId = TestahelChangeEvent.NETWORK_CHANGE_EVENT)
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }


    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout edit_profile_container = toolbar.findViewById(R.id.edit_profile_container);
        LinearLayout setting_container = toolbar.findViewById(R.id.setting_container);
        LinearLayout add_child_container = toolbar.findViewById(R.id.add_child_container);
        Button add_activity_btn = view.findViewById(R.id.add_activity_btn);
        add_activity_btn.setOnClickListener(this);
        LinearLayout finger_print_container = toolbar.findViewById(R.id.finger_print_container);
        RelativeLayout notification_container = toolbar.findViewById(R.id.notification_container);
        notificationDot = toolbar.findViewById(R.id.notification_dot);
        edit_profile_container.setOnClickListener(this);
        setting_container.setOnClickListener(this);
        finger_print_container.setOnClickListener(this);
        notification_container.setOnClickListener(this);
        add_child_container.setOnClickListener(this);

        noDataContainer = view.findViewById(R.id.no_data_container);

        rvBehaviors = view.findViewById(R.id.rv_behaviors);
        rvBehaviors.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        // Adds a vertical bounce when the list is dragged past either end.
        OverScrollDecoratorHelper.setUpOverScroll(rvBehaviors, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // The fragment is passed as the OnActivityListener, so row delete, edit and select
        // callbacks land in the methods below.
        activityAdapter = new ActivityAdapter(getActivity(), activities, this);
        rvBehaviors.setAdapter(activityAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Broadcasts sent while the fragment is stopped are not received. The
        // SHOW_NOTIFICATION_DOT preference read below therefore sets the dot again on every start.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver((notificationReceiver), new IntentFilter("notification_received"));

        if (SharedPrefHelper.getSharedBoolean(getContext(), SharedPrefHelper.SHOW_NOTIFICATION_DOT))
            notificationDot.setVisibility(View.VISIBLE);
        else
            notificationDot.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop balances the registration in onStart, so the receiver is never
        // registered twice.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver((notificationReceiver));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ActivitiesViewModel.class);

        // Observing with the view lifecycle owner drops the observer when the view is destroyed. A
        // fresh view after a back-stack return gets one observer, not a second.
        mViewModel.getActivities().observe(getViewLifecycleOwner(), new Observer<List<Activity>>() {
            @Override
            public void onChanged(List<Activity> activities) {
                // The parameter shadows the field, hence the qualified name. The shared list is
                // refilled in place: an empty result leaves zero rows and shows the no-data
                // container, while three items give three rows with it hidden.
                ActivitiesFragment.this.activities.clear();
                if (activities.size() > 0) {
                    ActivitiesFragment.this.activities.addAll(activities);
                    noDataContainer.setVisibility(View.GONE);
                } else
                    noDataContainer.setVisibility(View.VISIBLE);
                activityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        // Every tap goes through this disable and the delayed re-enable below, including a tap
        // whose id matches no branch.
        view.setEnabled(false);
        int id = view.getId();
        if (id == R.id.edit_profile_container) {
            ((MainActivity) getActivity()).openEditProfileActivity();
        } else if (id == R.id.setting_container) {
            openSettingsActivity();
        } else if (id == R.id.finger_print_container) {
            openChildVerificationActivity();
        } else if (id == R.id.notification_container) {
            openNotificationActivity();
        } else if (id == R.id.add_child_container || id == R.id.add_activity_btn) {
            AddActivityBottomSheet.newInstance().show(getChildFragmentManager(), "addActivitySheet");
        }
        // Re-enable the clicked view shortly after to avoid double taps
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 300);
    }

    private void openSettingsActivity() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    private void openChildVerificationActivity() {
        startActivity(new Intent(getActivity(), ChildVerificationActivity.class));
    }

    private void openNotificationActivity() {
        startActivity(new Intent(getActivity(), NotificationActivity.class));
    }

    private void openAddBehaviorActivity() {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_BEHAVIOR);
        startActivity(intent);
    }

    @Override
    public void onActivityDeleted(final int position, final Activity activity) {
        // The listener deletes through the view model, then removes the row at the position
        // captured when the dialog opened. notifyItemRemoved animates only that row: deleting
        // position 2 of 5 leaves 4 rows, and the last two shift up.
        Utils.showAlertDialog(getContext(), getString(R.string.delete_activity_title), getString(R.string.delete_activity),
                getString(R.string.cancel), getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mViewModel.delete(activity);
                        activities.remove(position);
                        activityAdapter.notifyItemRemoved(position);
                    }
                }).show();
    }

    @Override
    public void onActivityEdit(Activity activity) {
        // Editing and selecting a row both lead to the same screen.
        openAddActivity(activity);
    }

    @Override
    public void onActivitySelected(Activity activity) {
        openAddActivity(activity);
    }

    /**
     * The type string picks the navigation code and the extra key, and the full object is fetched
     * from the view model by the activity's id. A type other than behavior, skill or goal starts
     * AddActivity with neither extra.
     */
    private void openAddActivity(Activity activity) {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        switch (activity.getType()) {
            case "behavior":
                intent.putExtra("navigation", BaseActivity.NAVIGATION_EDIT_BEHAVIOR);
                intent.putExtra("behavior", mViewModel.getBehaviorById(activity.getId()));
                break;
            case "skill":
                intent.putExtra("navigation", BaseActivity.NAVIGATION_EDIT_SKILL);
                intent.putExtra("skill", mViewModel.getSkillById(activity.getId()));
                break;
            case "goal":
                intent.putExtra("navigation", BaseActivity.NAVIGATION_EDIT_GOAL);
                intent.putExtra("goal", mViewModel.getGoalById(activity.getId()));
                break;
        }
        startActivity(intent);
    }

    /**
     * Left empty, so within this fragment the list changes only through the view model observer
     * and deletes.
     */
    @Override
    public void onAdded(Activity activity) {

    }

    /**
     * An inner, non-static class so it can reach notificationDot. It only ever shows the dot, and
     * hiding happens in onStart when the preference flag is false.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action the receiver is registered for in onStart.
            if (intent.getAction().equals("notification_received")) {
                notificationDot.setVisibility(View.VISIBLE);
            }
        }
    }
}
