/*
 * Shows a child's active behaviors, skills and goals as one list, newest first, optionally
 * narrowed to one kind by a filter type and tied to a specific patch number given in the
 * arguments. Arguments are read in onCreate, views and the adapter are wired in onCreateView, and
 * the ViewModel is attached in onActivityCreated, whose Child observer refills the shared
 * childActivities list and tells the adapter to redraw. Delete events arrive through the subject
 * handed to the adapter and are forwarded to the ViewModel. The add button opens an evaluation
 * screen on a tab chosen by the filter, and the Realm and subscriptions opened here are closed in
 * onDestroy.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildActivity;
import com.fendalor.testahel.parent.ui.adapter.NewChildActivityAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.ChildBehaviorsViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChildActivitiesFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ChildBehaviorsFragment";
    /**
     * Created in onCreate and handed to the adapter in onCreateView; after that the observer only
     * clears and refills it, never reassigns it.
     */
    private List<ChildActivity> childActivities;
    private NewChildActivityAdapter childBehaviorAdapter;
    private String childId;
    private ChildBehaviorsViewModel mViewModel;
    private RecyclerView rvBehaviors;
    private ScrollView noDataFoundContainer;
    private TextView noDataFoundText;
    private Button addButton;
    private Child currentChild;
    /**
     * Carries an activity together with its adapter position; consumed by
     * observeOnDeleteChildBehavior.
     */
    private PublishSubject<Pair<ChildActivity, Integer>> deleteChildBehaviorPublisher = PublishSubject.create();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private View view;
    /**
     * Stays "all" unless the arguments carry filter_type; the branches below recognise "all",
     * "goals", "skills" and "behaviors", and any other value collects no activities.
     */
    private String filterType = "all";
    /**
     * Remains 0 unless the patch_number argument is neither 0 nor -1.
     */
    private int patchNumber;
    private Realm realm;
    /**
     * Four labels backing the ArrayAdapter built in onCreateView.
     */
    String[] country = { "كل الأنشطه","اهداف", "مهارات", "نشاطات" };

    public ChildActivitiesFragment() {
    }

    /**
     * With no filter_type the filter stays "all", and the absent patch_number reads back as 0,
     * which is treated as no explicit patch.
     */
    public static ChildActivitiesFragment newInstance(String childID) {
        ChildActivitiesFragment fragment = new ChildActivitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("child_id", childID);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A patchNumber of 0 or -1 is treated the same as omitting it, so the child's current patch is
     * shown.
     */
    public static ChildActivitiesFragment newInstance(String childID, int patchNumber, String filterType) {
        ChildActivitiesFragment fragment = new ChildActivitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("child_id", childID);
        bundle.putInt("patch_number", patchNumber);
        bundle.putString("filter_type", filterType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Filters by kind without pinning a patch.
     */
    public static ChildActivitiesFragment newInstance(String childID, String filterType) {
        ChildActivitiesFragment fragment = new ChildActivitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("child_id", childID);
        bundle.putString("filter_type", filterType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childActivities = new ArrayList<>();
        // This Realm is used when converting behaviors to activities and must stay open until
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();
        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
            // Checking the key first keeps the "all" default when no filter was passed.
            if (getArguments().containsKey("filter_type")) {
                filterType = getArguments().getString("filter_type");
            }
            // getInt returns 0 for a missing key, so for example patch_number 3 sets patchNumber
            // to 3, while 0 or -1 leaves it at 0.
            if (getArguments().getInt("patch_number") != 0 && getArguments().getInt("patch_number") != -1) {
                patchNumber = getArguments().getInt("patch_number");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the delete subscription before the Realm it may indirectly rely on is
        // closed.
        compositeDisposable.dispose();
        realm.close();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.child_behavior_fragment, container, false);

        noDataFoundContainer = view.findViewById(R.id.no_data_container);
        rvBehaviors = view.findViewById(R.id.rv_behaviors);
        noDataFoundText = view.findViewById(R.id.no_date_text);
        addButton = view.findViewById(R.id.add_activity_btn);
        // The fragment itself handles clicks; onClick checks the view id.
        addButton.setOnClickListener(this);

        rvBehaviors.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        // childId and patchNumber are passed as they stand now; patchNumber is 0 when no explicit
        // patch was given.
        childBehaviorAdapter = new NewChildActivityAdapter(getActivity(), childActivities, deleteChildBehaviorPublisher, childId, patchNumber, getChildFragmentManager());
        rvBehaviors.setAdapter(childBehaviorAdapter);


        // Drop-down rows reuse the default view but shrink its text to size 12.
        ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item,country) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextSize(12);
                return v;
            }
        };
        // Empty-state text and button label follow the filter; an unrecognised filter leaves the
        // layout's own texts.
        if (filterType.equals("all")){
            noDataFoundText.setText(R.string.no_activities_added);
            addButton.setText(R.string.add_activity);

        }else if (filterType.equals("goals")){
            noDataFoundText.setText(R.string.no_goals);
            addButton.setText(R.string.add_new_design_goal);
        }
        else if (filterType.equals("skills")){
            noDataFoundText.setText(R.string.no_skills);
            addButton.setText(R.string.add_new_design_skill);
        }
        else if (filterType.equals("behaviors")){
            noDataFoundText.setText(R.string.no_behaviors_new_design);
            addButton.setText(R.string.add_new_design_behavior);
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Called on every view creation, so the subscription is rebuilt each time.
        observeOnDeleteChildBehavior();

        return view;
    }


    private void observeOnDeleteChildBehavior() {
        // Clearing first drops a subscription left from an earlier view, so each delete event is
        // handled once.
        compositeDisposable.clear();
        compositeDisposable.add(deleteChildBehaviorPublisher.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(pair -> {
                    Log.i("DetachRes", pair.first.getNameAr());
                    // The ViewModel deletes the activity, then the removal is signalled at the
                    // position carried in the pair.
                    mViewModel.delete(childId, pair.first);
                    childBehaviorAdapter.notifyItemRemoved(pair.second);
                }));
    }


    /**
     * NyBus delivers events on the network_change channel here; the connection warning inside the
     * inflated view is shown or hidden from the current connectivity.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Use ViewModelProviders class to create/get already created ViewModel
        //for this fragment
        mViewModel = ViewModelProviders.of(this).get(ChildBehaviorsViewModel.class);
        // The observer is bound to the fragment's lifecycle, and every emitted Child rebuilds the
        // whole list.
        mViewModel.getChildById(childId).observe(this, new Observer<Child>() {
            @Override
            public void onChanged(Child child) {

                if (child != null) {
                    // An explicit patch argument (not 0 or -1) selects patchNumber, otherwise the
                    // child's current patch is used; a null result leaves the list and views
                    // unchanged.
                    Child child1 = child.createNewChlidFromPatch(child, getArguments().getInt("patch_number") != 0 && getArguments().getInt("patch_number") != -1 ? patchNumber : child.getCurrentPatchNumber());
                    if (child1 != null) {
                        childActivities.clear();
                        currentChild = child1;
                        // With no behaviors, goals or skills at all, the empty state shows; the
                        // add button stays hidden for a pinned patch or the "all" filter and
                        // appears only for a single-kind filter on the current patch.
                        if (child1.getChildBehaviors().size() <= 0 && child1.getChildGoals().size() <= 0 && child1.getChildSkills().size() <= 0) {
                            if (getArguments().getInt("patch_number") != 0 && getArguments().getInt("patch_number") != -1) {
                                noDataFoundContainer.setVisibility(View.VISIBLE);
                                addButton.setVisibility(View.GONE);
                            } else {
                                noDataFoundContainer.setVisibility(View.VISIBLE);
                                if (filterType.equals("all")) {

                                    addButton.setVisibility(View.GONE);
                                } else {
                                    addButton.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Hidden for now; it reappears below if filtering leaves nothing.
                            noDataFoundContainer.setVisibility(View.GONE);
                            if (filterType.equals("all")) {
                                // Only entries whose isActive is 1 are kept; currentChild and
                                // child1 are the same object, and behaviors need the Realm for
                                // conversion.
                                for (int i = 0; i < currentChild.getChildBehaviors().size(); i++) {
                                    if (child1.getChildBehaviors().get(i).getIsActive() == 1) {
                                    childActivities.add(child1.getChildBehaviors().get(i).toActivity(realm));
                                    }
                                }
                                for (int i = 0; i < currentChild.getChildSkills().size(); i++) {
                                    if (child1.getChildSkills().get(i).getIsActive() == 1) {
                                    childActivities.add(child1.getChildSkills().get(i).toActivity());
                                }
                                    }
                                for (int i = 0; i < currentChild.getChildGoals().size(); i++) {
                                    if (child1.getChildGoals().get(i).getIsActive() == 1) {
                                    childActivities.add(child1.getChildGoals().get(i).toActivity());
                                }
                                    }
                            } else if (filterType.equals("goals")) {
                                for (int i = 0; i < currentChild.getChildGoals().size(); i++) {
                                    if (child1.getChildGoals().get(i).getIsActive() == 1) {
                                        childActivities.add(child1.getChildGoals().get(i).toActivity());
                                    }
                                }
                            } else if (filterType.equals("skills")) {
                                for (int i = 0; i < currentChild.getChildSkills().size(); i++) {
                                    if (child1.getChildSkills().get(i).getIsActive() == 1) {
                                        childActivities.add(child1.getChildSkills().get(i).toActivity());
                                    }
                                }
                            } else if (filterType.equals("behaviors")) {
                                for (int i = 0; i < currentChild.getChildBehaviors().size(); i++) {
                                    if (child1.getChildBehaviors().get(i).getIsActive() == 1) {
                                        childActivities.add(child1.getChildBehaviors().get(i).toActivity(realm));
                                    }
                                }
                            }

                            // Newest first
                            Collections.sort(childActivities, new Comparator<ChildActivity>() {
                                public int compare(ChildActivity o1, ChildActivity o2) {
                                    return Long.valueOf(o2.getCreatedAt()).compareTo(o1.getCreatedAt());
                                }
                            });
                            // Data existed but inactivity or the filter removed all of it, so the
                            // same empty-state rules as above apply.
                            if (childActivities.isEmpty()) {
                                if (getArguments().getInt("patch_number") != 0 && getArguments().getInt("patch_number") != -1) {
                                    noDataFoundContainer.setVisibility(View.VISIBLE);
                                    addButton.setVisibility(View.GONE);
                                } else {
                                    noDataFoundContainer.setVisibility(View.VISIBLE);
                                    if (filterType.equals("all")) {

                                        addButton.setVisibility(View.GONE);
                                    } else {
                                        addButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        // Runs on both branches, so a cleared list also clears what is displayed.
                        childBehaviorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Tab index handed to EvaluationFragment when the add button is pressed.
     */
    private int tabToBeOpened = 0;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_activity_btn) {
            Log.d(TAG, "onClick: test");
            // Behaviors open tab 0, goals tab 2, and skills, "all" or any other filter tab 1.
            if (filterType.equals("behaviors")) {
                tabToBeOpened = 0;
            } else if (filterType.equals("goals")) {
                tabToBeOpened = 2;
            } else {
                tabToBeOpened = 1;
            }

            // Any exception while adding the fragment, such as a host that is not a BaseActivity,
            // is printed and answered with a back press instead of a crash.
            try {
                ((BaseActivity) requireActivity()).addFragment(EvaluationFragment.newInstance(childId, tabToBeOpened), (BaseFragment) getParentFragment());
            } catch (Exception ex) {
                ex.printStackTrace();
                ((BaseActivity) requireActivity()).onBackPressed();
            }
        }
    }
}
