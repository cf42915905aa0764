/*
 * Shows one child's evaluation screen: a header with the child's picture, name and score above a
 * three-page pager of behaviors, skills and goals from which the parent picks items to assign.
 * onCreate reads the child id and starting tab, builds the three page fragments and the view
 * model, and observes the child, the assign result and the sticker result. onCreateView ties the
 * pager to the segmented button group. The evaluate button gathers the picks from all three pages
 * into the shared activities list and, once the bottom sheet confirms, assigns them under the
 * child's current patch number, while onResume's observers decide whether that button is shown.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.EvaluationFragmentBinding;
import com.fendalor.testahel.parent.ui.activity.GeneratePasswordActivity;
import com.fendalor.testahel.parent.ui.bottomSheet.EvaluationConfirmationBottomSheet;
import com.fendalor.testahel.parent.ui.dialog.AddBehaviorDialog;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnBehaviorListener;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.viewModel.EvaluationViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "EvaluationFragment";
    private EvaluationViewModel mViewModel;
    public EvaluationFragmentBinding fragmentBinding;
    private BehaviorsPagerAdapter behaviorsPagerAdapter;
    private SelectBehaviorFragment behaviorsFragment;
    private SelectGoalFragment goalsFragment;
    private SelectSkillFragment skillsFragment;
    private String childId;
    /**
     * Copied from each child emission and passed to assignActivities; it stays 0 until the child
     * has loaded once.
     */
    private int currentPatchNumber;
    /**
     * Cleared and refilled on every evaluate tap, then read again when the confirmation sheet
     * calls back.
     */
    private List<Activity> activities;
    /**
     * First page and segment shown: 0 is behaviors, 1 skills, 2 goals, matching the adapter
     * positions.
     */
    private int tabToBeOpened = 0;
    /**
     * Set on the first onResume so the three list observers are registered only once per fragment
     * instance.
     */
    private boolean evaluationButtonObserved;
    /**
     * Latest non-emptiness of each observed list; updateEvaluationButton combines the three.
     */
    private boolean hasBehaviors;
    private boolean hasGoals;
    private boolean hasSkills;

    /**
     * Stores the child id and tab in the arguments so they survive recreation; onCreate reads them
     * back under the same keys.
     */
    public static EvaluationFragment newInstance(String childId, int tab) {
        EvaluationFragment fragment = new EvaluationFragment();
        Bundle args = new Bundle();
        args.putString("child_id", childId);
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A confirmation sheet restored by the system has lost the list and listener it was given,
        // so it is closed; evaluate opens a new one.
        Fragment restoredSheet = getChildFragmentManager().findFragmentByTag("ConfirmationBottomSheet");
        if (restoredSheet != null)
            getChildFragmentManager().beginTransaction().remove(restoredSheet).commitNow();
        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
            tabToBeOpened = getArguments().getInt("tab");
        }
        activities = new ArrayList<>();

        // Each entry of behavior_types is split on commas: the first field must parse as an int
        // and at least two more fields must follow, or parseInt or the array index throws here and
        // onCreate fails.
        List<BehaviorType> behaviorTypes = new ArrayList<>();
        String[] behaviorTypesStrings = getResources().getStringArray(R.array.behavior_types);
        for (String categoryString : behaviorTypesStrings) {
            String[] category = categoryString.split(",");
            behaviorTypes.add(new BehaviorType(Integer.parseInt(category[0]), category[1], category[2]));
        }

        goalsFragment = SelectGoalFragment.newInstance(childId);
        skillsFragment = SelectSkillFragment.newInstance();
        // The behaviors page gets the second parsed type, so the array needs at least two entries;
        // the goals page gets the child id.
        behaviorsFragment = SelectBehaviorFragment.newInstance(behaviorTypes.get(1));

        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        ViewModelFactory factory = new ViewModelFactory(repository);
        // The view model is scoped to this fragment, so it and its LiveData are kept across
        // configuration changes while the fragment lives.
        mViewModel = ViewModelProviders.of(this, factory).get(EvaluationViewModel.class);

        // A null child is taken as deleted: the host activity is finished and the failure message
        // is shown through it.
        mViewModel.getChildById(childId).observe(this, child -> {
            if (child != null) {
                fillData(child);
                currentPatchNumber = child.getCurrentPatchNumber();
                Log.d(TAG, "onCreate: " + currentPatchNumber);
            } else if (getActivity() != null) {
                getActivity().finish();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.child_deleted));
            }
        });
        mViewModel.assignResponse().observe(this, this::handleResponse);
        // Sticker results only produce a toast; statuses other than SUCCESS and ERROR are ignored.
        mViewModel.getStickerResponseLiveData().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse != null) {
                    switch (apiResponse.getStatus()) {
                        case SUCCESS:
                            Utils.showSuccessToast(requireContext(), EvaluationFragment.this.getString(R.string.sticker_assigned_successfully));
                            break;
                        case ERROR:
                            Utils.showFailedToast(requireContext(), EvaluationFragment.this.getString(R.string.error_happened));
                            break;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.evaluation_fragment, container, false);
        fragmentBinding.toolbar.tvTitle.setText(getString(R.string.evaluation));
        fragmentBinding.toolbar.detailsContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.toolbar.detailsContainer.setOnClickListener(this);

        behaviorsPagerAdapter = new BehaviorsPagerAdapter(getChildFragmentManager());
        fragmentBinding.vpTabs.setAdapter(behaviorsPagerAdapter);
        // A limit of 2 keeps all three pages alive, so each page keeps its selections while the
        // user switches pages and evaluateProcess can read all three.
        fragmentBinding.vpTabs.setOffscreenPageLimit(2);
        fragmentBinding.btnEvaluation.setOnClickListener(this);
        fragmentBinding.childLoginContainer.setOnClickListener(this);
        // Segment positions map one to one onto pager pages; the arrow under the chosen segment is
        // shown and the other two are made INVISIBLE, so they keep their layout space.
        fragmentBinding.buttonGroupLordOfTheRings.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                switch(position) {
                    case 0:
                        fragmentBinding.vpTabs.setCurrentItem(0);
                        fragmentBinding.behaviorsArrow.setVisibility(View.VISIBLE);
                        fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                        fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        fragmentBinding.vpTabs.setCurrentItem(1);
                        fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                        fragmentBinding.skillsArrow.setVisibility(View.VISIBLE);
                        fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        fragmentBinding.vpTabs.setCurrentItem(2);
                        fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                        fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                        fragmentBinding.goalsArrow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        fragmentBinding.vpTabs.setCurrentItem(tabToBeOpened);

        // The pager has no listener feeding back into the segment group, so the group is moved to
        // the same starting tab separately.
        fragmentBinding.buttonGroupLordOfTheRings.setPosition(tabToBeOpened, false);
        changeTabsFont();

        // Sets the warning's first state; onNetworkChangeEvent keeps it current afterwards.
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
        return fragmentBinding.getRoot();
    }

    /**
     * Runs for events on the network_change channel and rechecks connectivity itself instead of
     * reading the event; it writes through fragmentBinding, so the view must already exist.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every child emission and does nothing while detached; im_placeholder is handed to
     * loadImage as the fallback image.
     */
    private void fillData(Child child) {
        if (getActivity() != null) {
            child.getSex().equalsIgnoreCase(Gender.GenderType.MALE.getValue());
            Utils.loadImage(requireContext(), fragmentBinding.imgProfile, child.getImageUrl(), R.drawable.im_placeholder);
            fragmentBinding.tvName.setText(child.getName());
            fragmentBinding.tvPoints.setText(String.valueOf(child.getScore()));
        }
    }

    /**
     * On SUCCESS shows a message and goes back, closing this screen; on ERROR shows the server
     * text only when there is one. Other statuses and a detached fragment do nothing.
     */
    private void handleResponse(ApiResponse apiResponse) {
        if (getActivity() != null && apiResponse != null) {
            switch (apiResponse.getStatus()) {
                case SUCCESS:
                    ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.behavior_assigned_successfully));
                    getActivity().onBackPressed();
                    break;
                case ERROR:
                    if (apiResponse.getError() != null) {
                        ((BaseActivity) getActivity()).showFailedMessage(apiResponse.getError());
                    }
                    break;
            }
        }
    }

    /**
     * Shows the add dialog on the activity's fragment manager; only onAdded does anything, handing
     * the new behavior to the view model, while the edit, select and delete callbacks are left
     * empty.
     */
    public void openAddBehaviorDialog(BehaviorType behaviorType) {
        if (getActivity() != null) {
            AddBehaviorDialog dialog = AddBehaviorDialog.newInstance(behaviorType, new OnBehaviorListener() {
                @Override
                public void onAdded(Behavior behavior) {
                    mViewModel.addBehavior(behavior);
                }

                @Override
                public void onBehaviorEdit(Behavior behavior) {

                }

                @Override
                public void onBehaviorSelected(Behavior behavior) {

                }

                @Override
                public void onBehaviorDeleted(int position, Behavior behavior) {

                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "AddBehaviorDialog");
        }
    }

    /**
     * Clicks are ignored while detached. The details container opens the child details fragment
     * through the host, and the child login container starts the password activity with the same
     * child_id key used in the arguments.
     */
    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            switch (view.getId()) {
                case R.id.close_container:
                    getActivity().onBackPressed();
                    break;
                case R.id.details_container:
                    ((BaseActivity) getActivity()).addFragment(ChildDetailsFragment.newInstance(childId), this);
                    break;
                case R.id.child_login_container:
                    Intent in = new Intent(getActivity(), GeneratePasswordActivity.class);
                    in.putExtra("child_id", childId);
                    startActivity(in);
                    break;
                case R.id.btn_evaluation:
                    evaluateProcess();
                    break;
            }
        }
    }

    /**
     * Clears activities first so picks from an earlier tap are not repeated. Pages are reached
     * through the adapter, which returns the field instances kept in step by instantiateItem.
     * Example: two chosen skills and one chosen goal give a list of three that the sheet lists;
     * nothing chosen gives the toast instead.
     */
    private void evaluateProcess() {
        activities.clear();
        for (int i = 0; i < behaviorsPagerAdapter.getCount(); ++i) {
            switch (i) {
                case 1:
                    SelectSkillFragment fragment2 =
                            (SelectSkillFragment) behaviorsPagerAdapter.getItem(i);
                    activities.addAll(fragment2.getSelectedSkills());
                    break;
                case 2:
                    SelectGoalFragment fragment3 =
                            (SelectGoalFragment) behaviorsPagerAdapter.getItem(i);
                    activities.addAll(fragment3.getSelectedGoals());
                    break;
                default:
                    SelectBehaviorFragment fragment1 =
                            (SelectBehaviorFragment) behaviorsPagerAdapter.getItem(i);
                    activities.addAll(fragment1.getSelectedBehaviors());
                    break;
            }
        }
        if (activities.isEmpty()) {
            Utils.showFailedToast(getContext(), getString(R.string.please_select_behavior));
        } else {
            // The sheet gets a copy of the list, and its tag is the one onCreate removes after a
            // restore; confirming sends childId, currentPatchNumber and the activities field to
            // the view model.
            EvaluationConfirmationBottomSheet.newInstance(new ArrayList<>(activities), new OnClickListener() {
                @Override
                public void onItemClicked(int position) {
                    mViewModel.assignActivities(childId, currentPatchNumber, activities);
                }
            }, childId).show(getChildFragmentManager(), "ConfirmationBottomSheet");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The evaluate button is visible when any of behaviors, goals or skills is non-empty.
        // The three lists are observed once, and later resumes reapply the last known state.
        if (evaluationButtonObserved) {
            updateEvaluationButton();
            return;
        }
        evaluationButtonObserved = true;
        // The fragment is the lifecycle owner, so these observers stay registered until it is
        // destroyed; re-adding them on each resume would stack duplicates.
        mViewModel.getAllBehaviors().observe(EvaluationFragment.this, behaviors -> {
            hasBehaviors = behaviors != null && behaviors.size() > 0;
            updateEvaluationButton();
        });
        mViewModel.getAllGoals().observe(EvaluationFragment.this, goals -> {
            hasGoals = goals != null && goals.size() > 0;
            updateEvaluationButton();
        });
        mViewModel.getAllSkills().observe(EvaluationFragment.this, skills -> {
            hasSkills = skills != null && skills.size() > 0;
            updateEvaluationButton();
        });
    }

    /**
     * Example: no behaviors, no goals and one skill gives VISIBLE; all three empty gives GONE,
     * which also frees the button's space.
     */
    private void updateEvaluationButton() {
        fragmentBinding.btnEvaluation.setVisibility(hasBehaviors || hasGoals || hasSkills ? View.VISIBLE : View.GONE);
    }

    private void changeTabsFont() {
    }

    /**
     * Fixed three-page adapter that returns the instances held in the fields, never new ones.
     * Position 0 and any position outside 0 to 2 give the behaviors page.
     */
    public class BehaviorsPagerAdapter extends FragmentPagerAdapter {

        private BehaviorsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            switch (position) {
                case 1:
                    return skillsFragment;
                case 2:
                    return goalsFragment;
                case 0:
                default:
                    return behaviorsFragment;
            }
        }

        /**
         * Titles for the three pages; any position outside 0 to 2 gives null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.behaviors);
                case 1:
                    return getString(R.string.skills);
                case 2:
                    return getString(R.string.goals);
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions other than 1 and 2 are cast to the behaviors page type, matching getItem's
            // default.
            Object item = super.instantiateItem(container, position);
            // After a restore the manager hands back the saved pages, so the fields follow them.
            switch (position) {
                case 1:
                    skillsFragment = (SelectSkillFragment) item;
                    break;
                case 2:
                    goalsFragment = (SelectGoalFragment) item;
                    break;
                default:
                    behaviorsFragment = (SelectBehaviorFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Fixed at three, the number of cases getItem and getPageTitle handle, so evaluateProcess
         * visits every page.
         */
        @Override
        public int getCount() {
            return 3;
        }
    }
}
