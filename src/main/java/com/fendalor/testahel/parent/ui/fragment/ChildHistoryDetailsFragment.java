/*
 * Shows a read-only snapshot of one child as it was at a given patch number. onCreate reads the
 * child id and patch number from the arguments. onCreateView binds the header views and a
 * five-page ViewPager. onActivityCreated then observes the child from a ChildDetailsViewModel
 * scoped to the activity. On each emission, fillData takes the Child returned by
 * createNewChlidFromPatch for the stored patch number, fills the image and name, and sets the
 * header's points and activity count for the category on screen. A segmented button group switches
 * pager pages, header figures and arrow markers together, and it is rebound on every emission so
 * it always uses the latest snapshot.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.tabs.TabLayout;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ChildHistoryDetailsFragmentBinding;
import com.fendalor.testahel.parent.ui.activity.ChildHistoryActivity;
import com.fendalor.testahel.parent.ui.activity.EditChildActivity;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.ChildDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class ChildHistoryDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag. It is kept to 23 characters, the length limit Android applies to tags on older API
     * levels.
     */
    private static final String TAG = "ChildHistoryDetailsFrag";

    // ViewModel
    private ChildDetailsViewModel mViewModel;
    // Fragment Data binding
    private ChildHistoryDetailsFragmentBinding fragmentBinding;

    /**
     * Root of the inflated binding, kept so onNetworkChangeEvent can find the connection warning
     * after onCreateView has run.
     */
    private View view;

    // UI References
    private TextView activitiesText;
    private ImageView imgProfile;
    private TextView tvName;
    private ViewPager vpTabs;
    private TabLayout tabs;
    private ConstraintLayout headerContainer;
    private TextView tvPoints;
    private TextView tvBehaviors;
    private SegmentedButtonGroup segmentedButtonGroup;

    /**
     * Set to true just before a reset or delete is requested. When the observed child then turns
     * null, the observer skips its own finish-and-fail path.
     */
    private boolean isDeleted = false;

    // Values
    private String childId;
    /**
     * Patch to display, passed both to createNewChlidFromPatch and to every page fragment. It
     * stays 0 when the arguments lack the key, because Bundle.getInt defaults to 0.
     */
    private int patchNumber;

    public ChildHistoryDetailsFragment() {
    }

    /**
     * Values go into the arguments bundle rather than fields, so they survive the fragment being
     * recreated by the system. They are read back in onCreate under the same "child_id" and
     * "patch_number" keys.
     */
    public static ChildHistoryDetailsFragment newInstance(String childId, int patchNumber) {
        ChildHistoryDetailsFragment childDetailsFragment = new ChildHistoryDetailsFragment();
        Bundle args = new Bundle();
        args.putString("child_id", childId);
        args.putInt("patch_number", patchNumber);
        childDetailsFragment.setArguments(args);
        return childDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, childId stays null and patchNumber stays 0.
        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
            patchNumber = getArguments().getInt("patch_number");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is called with attachToRoot false, because the fragment manager attaches
        // the returned view itself.
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.child_history_details_fragment, container, false);
        view = fragmentBinding.getRoot();
        initializeView(view);
        Utils.hideKeyboard(getActivity());
        return fragmentBinding.getRoot();
    }

    /**
     * Runs on events from the "network_change" channel. It only toggles the warning banner from
     * the current connectivity state and ignores the event's contents. It relies on the view
     * field, so it must not run before onCreateView.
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
     * Looks up every view used later by fillData and the score methods. It must run before the
     * observer in onActivityCreated delivers data, otherwise those fields are still null.
     */
    private void initializeView(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        View backBtn = toolbar.findViewById(R.id.close_container);
        segmentedButtonGroup = view.findViewById(R.id.buttonGroup_lordOfTheRings);
        activitiesText = view.findViewById(R.id.activities_text);
        View editBtn = toolbar.findViewById(R.id.edit_container);
        View deleteBtn = toolbar.findViewById(R.id.delete_container);

        TextView tvTitle = toolbar.findViewById(R.id.tv_title);


        View resetBtn = view.findViewById(R.id.reset_btn);
        View historyBtn = view.findViewById(R.id.history_btn);

        tvTitle.setText(getString(R.string.details));

        editBtn.setVisibility(View.VISIBLE);
        deleteBtn.setVisibility(View.VISIBLE);

        // Only the back button gets this fragment as click listener. The other onClick cases fire
        // only if those controls are wired up and shown elsewhere.
        backBtn.setOnClickListener(this);

        // These later GONE calls override the VISIBLE calls above, so edit, delete, reset and
        // history stay hidden and the history view is read-only.
        editBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        resetBtn.setVisibility(View.GONE);
        historyBtn.setVisibility(View.GONE);


        imgProfile = view.findViewById(R.id.img_profile);

        tvName = view.findViewById(R.id.tv_name);
        tvPoints = view.findViewById(R.id.tv_points);
        tvBehaviors = view.findViewById(R.id.tv_behaviors);
        vpTabs = view.findViewById(R.id.vp_tabs);


        // Pages go in the child fragment manager, so they belong to this fragment and are torn
        // down with it, not with the activity.
        DetailsPagerAdapter adapter = new DetailsPagerAdapter(getChildFragmentManager());
        vpTabs.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive. Moving between nearby
        // categories then reuses their fragments instead of rebuilding them.
        vpTabs.setOffscreenPageLimit(2);

    }

    /**
     * Walks the TabLayout's first child, its tab strip, and then each tab's children. Every
     * TextView found gets the regular Arabic font from assets, and a new Typeface is created for
     * each TextView.
     */
    private void changeTabsFont() {

        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf"));
                }

            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders.of(getActivity()) scopes the model to the activity.
        // ChildHistoryFragment hosted in the same activity therefore gets this same
        // ChildDetailsViewModel instance and its state.
        Repository repository = new Repository(new ResourceProvider(getActivity()), ApiCallService.getInstance(getActivity()).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(repository);
        mViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ChildDetailsViewModel.class);

        // Tying the observer to the view lifecycle removes it when the view is destroyed, so
        // fillData never touches views that no longer exist.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(final Child child) {
                if (child != null) {
                    fillData(child);
                } else if (!isDeleted) {
                    getActivity().finish();
                    ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.child_deleted));
                }
            }
        });
    }

    private void fillData(final Child mainChild) {

        // The header and listener use this derived snapshot, not mainChild, so the figures reflect
        // the chosen patch.
        final Child child = mainChild.createNewChlidFromPatch(mainChild, patchNumber);

        if (child != null) {
            boolean isMale = child.getSex().equalsIgnoreCase(Gender.GenderType.MALE.getValue());

            Utils.loadImage(requireContext(), imgProfile, child.getImageUrl(), R.drawable.im_placeholder);
            tvName.setText(child.getName());

            // The header follows the category the pager currently shows.
            switch (vpTabs.getCurrentItem()) {
                // Pager page numbers match the segmented button positions. Page 0, and any other
                // value, falls to the overall totals. For example, a new emission while page 2 is
                // showing recomputes the skills header instead of resetting it to the total.
                case 1:
                    calculateBehaviorsScore(child);
                    break;
                case 2:
                    calculateSkillsScore(child);
                    break;
                case 3:
                    calculateGoalsScore(child);
                    break;
                case 4:
                    calculateRewardsScore(child);
                    break;
                default:
                    calculateTotalScore(child);
                    break;
            }

            // The listener is replaced on every fillData call, so it captures the newest child.
            // Each position recomputes the header, moves the pager to the same index and shows
            // only that category's arrow. Keeping all three in step is what keeps the header
            // consistent with the visible page.
            segmentedButtonGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
                @Override
                public void onPositionChanged(int position) {
                    switch (position) {
                        case 0:
                            calculateTotalScore(child);
                            vpTabs.setCurrentItem(0);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);

                            break;
                        case 1:
                            calculateBehaviorsScore(child);
                            vpTabs.setCurrentItem(1);
                            fragmentBinding.behaviorsArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);

                            break;
                        case 2:
                            calculateSkillsScore(child);
                            vpTabs.setCurrentItem(2);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            calculateGoalsScore(child);
                            vpTabs.setCurrentItem(3);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            calculateRewardsScore(child);
                            vpTabs.setCurrentItem(4);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            });

        }
    }

    /**
     * Counts skills whose getIsActive() is 1 and adds up their points. For example, active skills
     * worth 5 and 3 plus an inactive one worth 10 show points "8" and count "2". An empty list
     * shows 0 and 0.
     */
    private void calculateSkillsScore(Child child) {
        int score = 0;
        int activties = 0;

        List<ChildSkill> list = child.getChildSkills();

        for (ChildSkill skill : list) {
            if (skill.getIsActive() == 1) {
                activties++;
                score += skill.getPoints();
            }
        }

        tvPoints.setText(score + "");
        activitiesText.setText(R.string.skills);
        tvBehaviors.setText(String.valueOf(activties));
    }

    /**
     * Same rule as skills, applied to behaviors: only active entries count and add points. The
     * score is also written to the debug log.
     */
    private void calculateBehaviorsScore(Child child) {
        int score = 0;
        int activties = 0;

        List<ChildBehavior> list = child.getChildBehaviors();

        for (ChildBehavior skill : list) {
            if (skill.getIsActive() == 1) {
                activties++;
                score += skill.getPoints();
            }
        }
        Log.d(TAG, "calculateBehaviorsScore: " + score);
        tvPoints.setText(score + "");
        activitiesText.setText(R.string.behaviors);
        tvBehaviors.setText(String.valueOf(activties));
    }

    /**
     * Every active goal adds to the count, but only goals at exactly 100 percent add points. For
     * example, active goals at 100% worth 10 and at 40% worth 20 show points "10" and count "2".
     */
    private void calculateGoalsScore(Child child) {
        int score = 0;
        int activties = 0;

        List<ChildGoal> list = child.getChildGoals();
        for (ChildGoal skill : list) {
            if (skill.getIsActive() == 1) {
                activties++;

                // only completed goals add their points
                if (skill.getPercentage() == 100)
                    score += skill.getPoints();
            }
        }

        tvPoints.setText(score + "");
        activitiesText.setText(R.string.goals);
        tvBehaviors.setText(String.valueOf(activties));
    }

    /**
     * Same rule as skills, applied to rewards: each active reward adds one to the count and its
     * points to the score.
     */
    private void calculateRewardsScore(Child child) {
        int score = 0;
        int activties = 0;

        List<ChildReward> list = child.getChildRewards();
        for (ChildReward skill : list) {
            if (skill.getIsActive() == 1) {
                activties++;
                score += skill.getPoints();
            }
        }

        tvPoints.setText(score + "");
        activitiesText.setText(R.string.rewards);
        tvBehaviors.setText(String.valueOf(activties));
    }

    /**
     * Points here come from the child's own getScore(), not from a sum of entries. The count adds
     * active behaviors, skills and goals, and rewards are not included. For example, 2 active
     * behaviors, 1 active skill and no active goals show a count of 3.
     */
    private void calculateTotalScore(Child child) {

        int activties = 0;

        tvPoints.setText(child.getScore() + "");

        List<ChildBehavior> list = child.getChildBehaviors();

        for (ChildBehavior skill : list) {
            if (skill.getIsActive() == 1) {
                activties++;
            }
        }

        List<ChildSkill> skillList = child.getChildSkills();
        for (ChildSkill skill : skillList) {
            if (skill.getIsActive() == 1) {
                activties++;
            }
        }

        List<ChildGoal> goalsList = child.getChildGoals();
        for (ChildGoal skill : goalsList) {
            if (skill.getIsActive() == 1) {
                activties++;
            }
        }

        activitiesText.setText(R.string.activities);
        tvBehaviors.setText(String.valueOf(activties));
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The reset, history, edit and delete cases need those controls to
        // have this fragment as their listener.
        switch (v.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;

            // The flag is set before resetChild, so the null the observer may then receive is not
            // reported as an outside deletion.
            case R.id.reset_btn:
                Utils.showAlertDialog(getActivity(), "", getString(R.string.reset_child_confirmation), getString(R.string.no), getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isDeleted = true;
                                mViewModel.resetChild(childId);
                            }
                        });
                break;

            case R.id.history_btn:
                // The history screen takes the id under the extra key "childId", while the edit
                // screen below uses "child_id".
                Intent intent = new Intent(requireContext(), ChildHistoryActivity.class);
                intent.putExtra("childId", childId);
                startActivity(intent);
                break;


            case R.id.edit_container:
                Intent editChild = new Intent(getActivity(), EditChildActivity.class);
                editChild.putExtra("child_id", childId);
                startActivity(editChild);
                break;

            // After confirmation this handler sets the flag, requests the delete, shows the
            // success message and closes the activity itself.
            case R.id.delete_container:
                Utils.showAlertDialog(getActivity(), "", getString(R.string.delete_child_confirmation), getString(R.string.no), getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isDeleted = true;
                                mViewModel.delete(childId);
                                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.delete_child_successfully));
                                getActivity().finish();
                            }
                        });
                break;
        }
    }

    /**
     * An inner, non-static class, so each page can read the outer fragment's childId and
     * patchNumber when it is created.
     */
    public class DetailsPagerAdapter extends FragmentPagerAdapter {

        private DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps page 0 to "all", 1 to "behaviors", 2 to "skills" and 3 to "goals", all as
         * ChildActivitiesFragment for the same child and patch. Page 4 is the ChildRewardFragment.
         * The default branch is not reached while getCount returns 5.
         */
        @Override
        public BaseFragment getItem(int position) {
            BaseFragment baseFragment;
            switch (position) {
                case 0:
                    baseFragment = ChildActivitiesFragment.newInstance(childId, patchNumber, "all");
                    break;
                case 1:
                    baseFragment = ChildActivitiesFragment.newInstance(childId, patchNumber, "behaviors");
                    break;
                case 2:
                    baseFragment = ChildActivitiesFragment.newInstance(childId, patchNumber, "skills");
                    break;
                case 3:
                    baseFragment = ChildActivitiesFragment.newInstance(childId, patchNumber, "goals");
                    break;
                case 4:
                    baseFragment = ChildRewardFragment.newInstance(childId, patchNumber);
                    break;
                default:
                    baseFragment = ChildActivitiesFragment.newInstance(childId);
                    break;

            }
            return baseFragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.behaviors);
                case 1:
                    return getString(R.string.rewards);
            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
