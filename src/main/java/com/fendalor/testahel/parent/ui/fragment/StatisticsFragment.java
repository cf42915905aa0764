/*
 * Shows the parent's children as a two-column grid of statistics cards, with a search box that
 * filters them by name, plus toolbar shortcuts to profile, settings, verification, notifications
 * and adding a child. Both the full list and each search result come from StatisticsViewModel as
 * LiveData, and each observer clears and refills the one `children` list handed to the adapter
 * before calling notifyDataSetChanged. The full-list observer records in `isHasChildren` whether
 * any child exists, and the search observer reads that flag to decide whether an empty result
 * shows the no-data panel. A local broadcast receiver, registered only between onStart and onStop,
 * lights the notification dot.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.activity.ChildVerificationActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.NewStatisticsActivity;
import com.fendalor.testahel.parent.ui.activity.NotificationActivity;
import com.fendalor.testahel.parent.ui.activity.SettingActivity;
import com.fendalor.testahel.parent.ui.adapter.ChildStatisticAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnChildSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.StatisticsViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseFragment implements TextWatcher , OnChildSelectListener, View.OnClickListener {

    private StatisticsViewModel mViewModel;
    private RecyclerView rvChildren;
    private ScrollView tvNoDataFound;
    private EditText edSearch;
    private ChildStatisticAdapter childStatisticAdapter;
    /**
     * Created in onCreate, so it exists before onCreateView passes it to the adapter; afterwards
     * it is only cleared and refilled, never replaced.
     */
    private List<Child> children;
    /**
     * Set by the full-list observer; the search observer relies on it when an empty query returns
     * nothing.
     */
    private boolean isHasChildren;
    private TextView notificationDot;
    /**
     * Created with the fragment and reused for every register/unregister pair in onStart and
     * onStop.
     */
    private NotificationReceiver notificationReceiver = new NotificationReceiver();
    private View view;
    /**
     * Holds the current search query's LiveData so the next keystroke can detach its observer.
     */
    private LiveData<List<Child>> searchResults;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        children = new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so broadcasts only reach the dot
        // while the fragment is started.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(notificationReceiver, new IntentFilter("notification_received"));
        // The saved flag is read again on each start, so the dot reflects any change made while
        // the fragment was stopped; notificationDot is already bound because onCreateView runs
        // before onStart.
        if (SharedPrefHelper.getSharedBoolean(getContext(), SharedPrefHelper.SHOW_NOTIFICATION_DOT)) {
            notificationDot.setVisibility(View.VISIBLE);
        } else {
            notificationDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.statistics_fragment, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        LinearLayout editProfileContainer = toolbar.findViewById(R.id.edit_profile_container);
        LinearLayout fingerPrintContainer = toolbar.findViewById(R.id.finger_print_container);
        RelativeLayout notificationContainer = toolbar.findViewById(R.id.notification_container);
        LinearLayout settingContainer = toolbar.findViewById(R.id.setting_container);
        LinearLayout addChildContainer = toolbar.findViewById(R.id.add_child_container);
        editProfileContainer.setOnClickListener(this);
        settingContainer.setOnClickListener(this);
        fingerPrintContainer.setOnClickListener(this);
        notificationContainer.setOnClickListener(this);
        addChildContainer.setOnClickListener(this);
        edSearch = view.findViewById(R.id.ed_search);
        tvNoDataFound = view.findViewById(R.id.no_data_found_container);
        rvChildren = view.findViewById(R.id.rv_children);
        notificationDot = toolbar.findViewById(R.id.notification_dot);
        // Two columns match SpacesItemDecoration, which treats adapter positions 0 and 1 as the
        // first row.
        rvChildren.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvChildren.setHasFixedSize(true);
        // With 25 on every left and right edge, two neighbouring cards sit 50 apart and the outer
        // edges 25.
        rvChildren.addItemDecoration(new SpacesItemDecoration(25));
        childStatisticAdapter = new ChildStatisticAdapter(getActivity(), children, this);
        rvChildren.setAdapter(childStatisticAdapter);
        edSearch.addTextChangedListener(this);
        return view;
    }

    /**
     * Reads the `view` field, so it only works once onCreateView has run.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if(NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);
        // The view lifecycle owner drops this observer when the view is destroyed, so a recreated
        // view does not stack a second one.
        mViewModel.getAllChildren().observe(getViewLifecycleOwner(), new Observer<List<Child>>() {
            @Override
            public void onChanged(List<Child> children) {
                StatisticsFragment.this.children.clear();
                // The panel is hidden first and only shown again in the empty branch.
                tvNoDataFound.setVisibility(View.GONE);
                if (children.size() > 0) {
                    isHasChildren = true;
                    StatisticsFragment.this.children.addAll(children);
                    rvChildren.setVisibility(View.VISIBLE);
                } else {
                   // An empty full list marks the parent as having no children, which makes later
                   // empty searches with an empty query show the no-data panel.
                   isHasChildren = false;
                   rvChildren.setVisibility(View.GONE);
                   tvNoDataFound.setVisibility(View.VISIBLE);
                }
                childStatisticAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each text change starts a new query and replaces the previous query's observer with a
            // new one, owned by the fragment rather than its view.
            if (searchResults != null) {
                searchResults.removeObservers(this);
            }
            searchResults = mViewModel.getAllChildrenByName(s.toString());
            searchResults.observe(this ,new Observer<List<Child>>() {
                @Override
                public void onChanged(List<Child> children) {
                    StatisticsFragment.this.children.clear();
                    if (children.size() > 0) {
                        tvNoDataFound.setVisibility(View.GONE);
                        StatisticsFragment.this.children.addAll(children);
                    } else if (!s.toString().isEmpty()) {
                        tvNoDataFound.setVisibility(View.VISIBLE);
                    } else if (isHasChildren){
                        tvNoDataFound.setVisibility(View.GONE);
                    } else {
                        tvNoDataFound.setVisibility(View.VISIBLE);
                    }
                    childStatisticAdapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onChildSelected(Child child, int position) {

    }

    @Override
    public void onChildSelected(Child child) {
        // The child's id travels as the "child_id" extra, together with a navigation value telling
        // the next screen which section to open.
        Intent intent = new Intent(getActivity(),NewStatisticsActivity.class );
        intent.putExtra("navigation", BaseActivity.NAVIGATION_CHILD_STATISTICS);
        intent.putExtra("child_id", child.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Requires the host activity to be MainActivity; any other host makes this cast throw.
            case R.id.edit_profile_container: {
                ((MainActivity) getActivity()).openEditProfileActivity();
            } break;
            case R.id.setting_container: {
                openSettingsActivity();
            } break;
            case R.id.finger_print_container: {
                openChildVerificationActivity();
            } break;
            case R.id.notification_container: {
                openNotificationActivity();
            } break;
            // The toolbar container and an add-child button share this branch and open the same
            // add flow.
            case R.id.add_child_container:
            case R.id.add_child_btn: {
                Intent intent = new Intent(getContext(), AddActivity.class);
                intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_CHILD);
                startActivity(intent);
            } break;
        }
    }

    /**
     * Gives every item left, right and bottom spacing of `space` pixels, and adds top spacing only
     * to adapter positions 0 and 1, the first row of the two-column grid, so that spacing is not
     * doubled between rows.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                outRect.top = space;
            }
        }
    }
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "notification_received" action, the same one passed to the IntentFilter in
            // onStart, turns the dot on; nothing in this receiver turns it off.
            if (intent.getAction().equals("notification_received")) {
                notificationDot.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openSettingsActivity() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    private void openChildVerificationActivity() {
        Intent intent = new Intent(getActivity(), ChildVerificationActivity.class);
        startActivity(intent);
    }

    private void openNotificationActivity() {
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        startActivity(intent);
    }
}
