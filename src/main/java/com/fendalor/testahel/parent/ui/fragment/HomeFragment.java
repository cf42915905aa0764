/*
 * Shows a parent's home screen, with a two-column grid of children, a search box that filters that
 * grid, a collapsible "most used activities" list, an announcement banner and a notification dot.
 * HomeViewModel feeds the children and most-used results through LiveData, which onActivityCreated
 * observes. The application's announcement publisher feeds the banner, and a local broadcast turns
 * on the notification dot. The views must exist before any observer runs, so initializeView (from
 * onCreateView) comes before the subscriptions set up in onActivityCreated and onStart. The shared
 * children list is refilled in place by both the full-list observer and the search observer.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.TestahelApplication;
import com.fendalor.testahel.parent.data.model.Announcement;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.MostUsedActivitiesResponseModel;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.activity.ChildVerificationActivity;
import com.fendalor.testahel.parent.ui.activity.DetailsActivity;
import com.fendalor.testahel.parent.ui.activity.NotificationActivity;
import com.fendalor.testahel.parent.ui.activity.SettingActivity;
import com.fendalor.testahel.parent.ui.activity.TrendingActivity;
import com.fendalor.testahel.parent.ui.adapter.GridChildAdapter;
import com.fendalor.testahel.parent.ui.adapter.MostUsedActivitiesAdapter;
import com.fendalor.testahel.parent.ui.adapter.TrendingAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnChildSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.HomeViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the toolbar and add buttons, its own TextWatcher for the
 * search box, and its own child-selection listener for the grid adapter.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, TextWatcher, OnChildSelectListener {

    private HomeViewModel mViewModel;
    /**
     * Root view, kept so the network callback can find the connection warning after inflation.
     */
    private View view;
    private EditText edSearch;
    private ScrollView noChildExistContainer;
    private RecyclerView rvChildren;
    private TextView tvNoDataFound;
    private GridChildAdapter gridChildAdapter;
    /**
     * Backing list handed to GridChildAdapter. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps pointing at the current contents.
     */
    private List<Child> children;
    /**
     * Set by the full-list observer and read by the search observer to choose between "no data"
     * and "no child" messages.
     */
    private boolean isHasChildren;
    private ConstraintLayout announcementContainer;
    private Announcement announcement;
    private TextView announcementText;
    private TextView notificationDot;

    private NotificationReceiver notificationReceiver = new NotificationReceiver();

    /**
     * LiveData of the latest search query. It is kept so its observers can be removed before a new
     * query is observed.
     */
    private LiveData<List<Child>> searchLiveData;

    private RecyclerView mostUsedActivitiesRecycler;
    private boolean showMostUsedActivities = true;
    private ImageView expandCollapseArrow;
    private TextView headerTv;
    private TextView seeMore;
    /**
     * Header text view for the most-used section. Tapping it toggles the list just like the arrow
     * does.
     */
    private TextView mostUsedActivity;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Registers the receiver here and unregisters it in onStop, so broadcasts reach the dot only
     * while the fragment is started. Re-reading the shared-preference flag covers notifications
     * that arrived while it was stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        observeOnAnnouncementChanges();
        // The filter action must match the action that NotificationReceiver checks, or the dot is
        // never shown.
        LocalBroadcastManager.getInstance(requireContext()).
                registerReceiver(notificationReceiver, new IntentFilter("notification_received"));
        if (SharedPrefHelper.getSharedBoolean(getContext(), SharedPrefHelper.SHOW_NOTIFICATION_DOT))
            notificationDot.setVisibility(View.VISIBLE);
        else {
            notificationDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(requireContext()).
                unregisterReceiver(notificationReceiver);
    }

    /**
     * The list is created once per fragment instance, before onCreateView builds the adapter that
     * receives it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        children = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Ignores the event's contents and re-checks connectivity directly, showing the warning only
     * when offline. It uses the stored root view, so it depends on onCreateView having run.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up and wires every view that the observers later touch. It must run before any
     * LiveData or announcement callback, or those callbacks would hit null fields.
     */
    private void initializeView(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout editProfileContainer = toolbar.findViewById(R.id.edit_profile_container);
        LinearLayout settingContainer = toolbar.findViewById(R.id.setting_container);
        LinearLayout addChildContainer = toolbar.findViewById(R.id.add_child_container);
        Button addChildBtn = view.findViewById(R.id.add_child_btn);

        // The most-used header is the view with id header_tv; it shares the bold font with "see
        // more".
        mostUsedActivity = view.findViewById(R.id.header_tv);

        Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.neo_sans_arabic_bold);
        mostUsedActivity.setTypeface(typeface);
        seeMore = view.findViewById(R.id.see_more);
        seeMore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(requireContext(), TrendingActivity.class));
                    }
                });
        seeMore.setTypeface(typeface);

        addChildBtn.setOnClickListener(this);
        LinearLayout fingerPrintContainer = toolbar.findViewById(R.id.finger_print_container);
        RelativeLayout notificationContainer = toolbar.findViewById(R.id.notification_container);
        notificationDot = toolbar.findViewById(R.id.notification_dot);

        mostUsedActivitiesRecycler = view.findViewById(R.id.most_used_activities);

        expandCollapseArrow = view.findViewById(R.id.expandCollapseImageView);
        // The arrow and the header run the same toggle. Current visibility decides the direction,
        // and the rotation of 180 degrees marks the collapsed state.
        expandCollapseArrow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mostUsedActivitiesRecycler.getVisibility() == View.VISIBLE) {
                            collapse(mostUsedActivitiesRecycler);
                            expandCollapseArrow.setRotation(180f);
                        } else {
                            expand(mostUsedActivitiesRecycler);
                            expandCollapseArrow.setRotation(0);
                        }
                    }
                });

        mostUsedActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mostUsedActivitiesRecycler.getVisibility() == View.VISIBLE) {
                    collapse(mostUsedActivitiesRecycler);
                    expandCollapseArrow.setRotation(180f);
                } else {
                    expand(mostUsedActivitiesRecycler);
                    expandCollapseArrow.setRotation(0);
                }
            }
        });

        // The edit-profile entry is used here as a toggle for the search field (see onClick), not
        // for profile editing.
        editProfileContainer.setVisibility(View.VISIBLE);
        editProfileContainer.setOnClickListener(this);
        settingContainer.setOnClickListener(this);
        fingerPrintContainer.setOnClickListener(this);
        notificationContainer.setOnClickListener(this);
        addChildContainer.setOnClickListener(this);
        edSearch = view.findViewById(R.id.ed_search);
        noChildExistContainer = view.findViewById(R.id.no_data_container);
        announcementContainer = view.findViewById(R.id.announcement_container);
        // Hidden until the announcement subscription receives an announcement whose status is
        // true.
        announcementContainer.setVisibility(View.GONE);
        announcementText = view.findViewById(R.id.announcement_text);
        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        rvChildren = view.findViewById(R.id.rv_children);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        rvChildren.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Adds 25 pixels of spacing around the grid cells (see SpacesItemDecoration).
        rvChildren.addItemDecoration(new SpacesItemDecoration(25));
        rvChildren.setHasFixedSize(true);
        gridChildAdapter = new GridChildAdapter(getActivity(), children, this);
        rvChildren.setAdapter(gridChildAdapter);
        // Every keystroke reaches onTextChanged, which starts a new filtered query.
        edSearch.addTextChangedListener(this);
        announcementContainer.setOnClickListener(this);
    }

    /**
     * Animates a view open from 1px to its natural height. The width is measured as exactly the
     * parent's width and the height as unspecified, which yields the content height. The duration
     * equals that height in dp, so for example 300px at density 2 takes 150ms.
     */
    public void expand(final View v) {
        int matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec);
        final int targetHeight = v.getMeasuredHeight();

        // Starting at 1px before making the view visible keeps it from drawing at full height in
        // the frame before the animation begins.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, e.g. a target of 300px gives 150px at interpolatedTime
                // 0.5. At the final frame it switches to WRAP_CONTENT so later content changes can
                // still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        a.setFillAfter(true);
        a.setFillBefore(true);
        v.startAnimation(a);
    }

    /**
     * Shrinks a view from its last measured height to nothing, then hides it. Its layout height is
     * left at the last frame's value, which is why expand measures again rather than reusing it.
     */
    public void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, an initial height of 300px gives 300 - 75 = 225px at
                    // interpolatedTime 0.25.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        a.setFillAfter(true);
        a.setFillBefore(true);
        v.startAnimation(a);
    }

    /**
     * Subscribes on io and delivers on the main thread, so the UI can be touched in the callback.
     * The disposable goes into the shared compositeDisposable. The latest announcement is stored
     * even when it is inactive, so a later banner tap opens whatever was received last.
     */
    private void observeOnAnnouncementChanges() {
        compositeDisposable.add(((TestahelApplication) getContext().getApplicationContext())
                .getAnnouncementPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(announcement -> {
                    this.announcement = announcement;
                    if (announcement.isStatus()) {
                        String title = "";
                        // Only the language code "ar" picks the Arabic title; any other language
                        // gets the English one. A null title is shown as empty text.
                        if (LocaleHelper.getLanguage(getContext()).equals("ar"))
                            title = announcement.getTitleAr();
                        else
                            title = announcement.getTitleEn();
                        announcementText.setText(title == null ? "" : title);
                        announcementContainer.setVisibility(View.VISIBLE);
                    } else {
                        announcementContainer.setVisibility(View.GONE);
                    }
                }));
    }


    /**
     * Builds the repository and factory by hand. The ViewModel is scoped to this fragment, and the
     * observers are bound to the view lifecycle so they stop with the view.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ResourceProvider resourceProvider =
                new ResourceProvider(requireContext());
        Repository repository =
                new Repository(resourceProvider,
                        ApiCallService.getInstance(requireContext()).getAPI());
        ViewModelFactory factory = new ViewModelFactory(repository);

        mViewModel = ViewModelProviders.of(this, factory).get(HomeViewModel.class);


        mViewModel.getAllChildren().observe(getViewLifecycleOwner(), new Observer<List<Child>>() {
            @Override
            public void onChanged(List<Child> childrens) {
                updateChildrenAdapter(childrens);
            }
        });

        // The request is started before observing. LiveData hands its latest value to an observer
        // when it becomes active, so a result set in between is still delivered.
        mViewModel.callMostUsedActivitiesApi();

        mViewModel.getMostUsedActivitiesResponseModelMutableLiveData().observe(getViewLifecycleOwner(),
                new Observer<MostUsedActivitiesResponseModel>() {
                    @Override
                    public void onChanged(MostUsedActivitiesResponseModel mostUsedActivitiesResponseModel) {

                        if (mostUsedActivitiesResponseModel != null)
                            handleResponse(mostUsedActivitiesResponseModel);
                    }
                });


    }

    /**
     * NO_INTERNET, ERROR and SERVER_ERROR all hide the whole most-used section. SUCCESS only
     * installs a new adapter and leaves visibility to updateChildrenAdapter, which shows the
     * section again whenever the children list is non-empty. A status not listed here changes
     * nothing.
     */
    private void handleResponse(MostUsedActivitiesResponseModel model) {


        switch (model.getStatus()) {

            case NO_INTERNET:
                mostUsedActivitiesRecycler.setVisibility(View.GONE);
                seeMore.setVisibility(View.GONE);
                expandCollapseArrow.setVisibility(View.GONE);
                mostUsedActivity.setVisibility(View.GONE);
                break;
            case ERROR:
            case SERVER_ERROR:
                mostUsedActivitiesRecycler.setVisibility(View.GONE);
                seeMore.setVisibility(View.GONE);
                expandCollapseArrow.setVisibility(View.GONE);
                mostUsedActivity.setVisibility(View.GONE);

                break;

            case SUCCESS:
                // The cast requires getActivitiesModels to return an ArrayList. A tap on an
                // activity opens AddActivity in trending mode with the chosen model as an extra.
                MostUsedActivitiesAdapter adapter = new MostUsedActivitiesAdapter((ArrayList<MostUsedActivityModel>) model.getActivitiesModels(),
                        requireContext(), new TrendingAdapter.OnActivityClicked() {
                    @Override
                    public void onActivityClicked(MostUsedActivityModel model) {

                        startActivity(new Intent(requireContext(), AddActivity.class)
                                .putExtra("trending_activity", model)
                                .putExtra("navigation", BaseActivity.NAVIGATION_TRENDING_ACTIVITY));
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                mostUsedActivitiesRecycler.setLayoutManager(layoutManager);
                mostUsedActivitiesRecycler.setAdapter(adapter);


                break;

        }

    }

    /**
     * Replaces the grid contents with the full children list and switches between the grid and the
     * empty-state container. The most-used section is shown or hidden together with it.
     */
    private void updateChildrenAdapter(List<Child> childrens) {
        children.clear();
        if (childrens.size() > 0) {
            isHasChildren = true;
            children.addAll(childrens);
            noChildExistContainer.setVisibility(View.GONE);
            rvChildren.setVisibility(View.VISIBLE);
            mostUsedActivitiesRecycler.setVisibility(View.VISIBLE);
            seeMore.setVisibility(View.VISIBLE);
            expandCollapseArrow.setVisibility(View.VISIBLE);
            mostUsedActivity.setVisibility(View.VISIBLE);

        } else {

            /*
             * No children: hide the expand/collapse arrow and the most used activities section
             */

            isHasChildren = false;
            noChildExistContainer.setVisibility(View.VISIBLE);
            rvChildren.setVisibility(View.GONE);
            mostUsedActivitiesRecycler.setVisibility(View.GONE);
            expandCollapseArrow.setVisibility(View.GONE);
            seeMore.setVisibility(View.GONE);
            mostUsedActivity.setVisibility(View.GONE);
        }
        // Any earlier "no data" message is cleared because the full list is now shown.
        tvNoDataFound.setVisibility(View.GONE);
        gridChildAdapter.notifyDataSetChanged();
        // If a query is still typed, the search is re-run so the filtered result replaces the full
        // list just loaded. For example, after 4 children load with "Sa" in the box, the grid ends
        // up showing only the matches.
        if (edSearch.getText().length() > 0)
            onTextChanged(edSearch.getText().toString(), 0, 0, 0);
    }


    /**
     * Branches on the id of the clicked view. The add-child toolbar entry and the add-child button
     * lead to the same AddActivity screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit_profile_container) {
            if (edSearch.getVisibility() == View.VISIBLE)
                edSearch.setVisibility(View.GONE);
            else
                edSearch.setVisibility(View.VISIBLE);
        } else if (id == R.id.setting_container) {
            openSettingsActivity();
        } else if (id == R.id.finger_print_container) {
            openChildVerificationActivity();
        } else if (id == R.id.notification_container) {
            openNotificationActivity();
        } else if (id == R.id.announcement_container) {
            openAnnouncementDetails();
        } else if (id == R.id.add_child_container || id == R.id.add_child_btn) {
            Intent intent = new Intent(getContext(), AddActivity.class);
            intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_CHILD);
            startActivity(intent);
        }
    }

    /**
     * Does nothing until the announcement subscription has delivered at least once.
     */
    private void openAnnouncementDetails() {
        if (announcement != null) {
            Intent intent = new Intent(getActivity(), AddActivity.class);
            intent.putExtra("navigation", BaseActivity.NAVIGATION_ANNOUNCEMENT);
            intent.putExtra("announcement_obj", announcement);
            startActivity(intent);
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

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each change drops the observers of the previous query, so an older query's results can't
     * overwrite the newer one in the shared list. The new query is then observed against the
     * fragment itself.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (searchLiveData != null)
            searchLiveData.removeObservers(this);
        searchLiveData = mViewModel.getAllChildrenByName(charSequence.toString());
        searchLiveData.observe(this, new Observer<List<Child>>() {
            @Override
            public void onChanged(List<Child> childrens) {
                children.clear();
                // Matches fill the grid. An empty result with a non-empty query shows a message
                // chosen by isHasChildren. An empty result with an empty query shows the
                // no-children container instead.
                if (childrens.size() > 0) {
                    tvNoDataFound.setVisibility(View.GONE);
                    noChildExistContainer.setVisibility(View.GONE);
                    children.addAll(childrens);
                } else {
                    if (!charSequence.toString().isEmpty()) {
                        if (isHasChildren)
                            tvNoDataFound.setText(getString(R.string.no_data_found));
                        else
                            tvNoDataFound.setText(getString(R.string.no_child_found));
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        noChildExistContainer.setVisibility(View.GONE);
                    } else {
                        tvNoDataFound.setVisibility(View.GONE);
                        noChildExistContainer.setVisibility(View.VISIBLE);
                    }
                }
                gridChildAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onChildSelected(Child child, int pos) {

    }

    /**
     * Opens DetailsActivity in child-evaluation mode. Only the child's id is passed, not the Child
     * object.
     */
    @Override
    public void onChildSelected(Child child) {
        Intent intent = new Intent(getActivity(), DetailsActivity.class);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_CHILD_EVALUATION);
        intent.putExtra("child_id", child.getId());
        startActivity(intent);
    }

    /**
     * Adds equal left, right and bottom spacing to every grid cell. Top spacing goes only to
     * adapter positions 0 and 1, the first row of the two-column grid. Each lower row is separated
     * from the one above by that row's bottom spacing, which avoids doubled gaps.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {

            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildAdapterPosition(view) == 0 ||
                    parent.getChildAdapterPosition(view) == 1)
                outRect.top = space;
        }
    }

    /**
     * Inner class, so it can reach the fragment's notificationDot. It only ever shows the dot;
     * hiding it happens in onStart from the shared-preference flag.
     */
    public class NotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("notification_received")) {
                notificationDot.setVisibility(View.VISIBLE);
            }
        }
    }
}
