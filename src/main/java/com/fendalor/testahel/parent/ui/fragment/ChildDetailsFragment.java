/*
 * Shows one child's detail screen: a header with photo, name, a points total and an activity
 * count, a five-page pager of activity lists, and toolbar actions for close, edit, delete, reset
 * and history. The child id arrives through the fragment arguments and is passed to
 * ChildDetailsViewModel, whose child LiveData drives fillData on every emission. fillData
 * refreshes the header for the current page and rebinds the segmented control, so a segment tap
 * switches the pager page, recomputes the header from the latest child and moves the highlight
 * arrow. Delete and reset go through confirmation dialogs and the view model, and the isDeleted
 * flag, shared with the child observer, decides whether a missing child closes the screen with an
 * error. Views are bound in onCreateView before onActivityCreated starts observing, because the
 * observers write straight into those views.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.Gender;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ChildDetailsFragmentBinding;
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

/**
 * One onClick handles every toolbar and button tap registered in initializeView, telling them
 * apart by view id.
 */
public class ChildDetailsFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout tabs;
    private ViewPager vpTabs;
    private ImageView imgProfile;
    private ChildDetailsFragmentBinding fragmentBinding;
    private TextView tvName;
    private TextView tvPoints;
    private SegmentedButtonGroup segmentedButtonGroup;
    private ConstraintLayout headerContainer;
    /**
     * Read from the "child_id" argument in onCreate; it is passed to the view model, to every
     * pager page and to the history and edit screens, and stays null if no arguments were set.
     */
    private String childId;
    /**
     * Set to true just before a reset or delete is requested and back to false when a non-null
     * child arrives; while true, a null child emission is ignored instead of closing the screen.
     */
    private boolean isDeleted = false;
    private TextView activitiesText;
    /**
     * Root view kept so onNetworkChangeEvent can find the connection warning after onCreateView
     * has returned.
     */
    private View view;

    private ChildDetailsViewModel mViewModel;

    private Context mContext;
    private TextView tvBehaviors;

    public ChildDetailsFragment() {
    }

    /**
     * Stores the id under "child_id", the same key onCreate reads, so the id survives the
     * framework recreating the fragment from its arguments.
     */
    public static ChildDetailsFragment newInstance(String childId) {
        ChildDetailsFragment fragment = new ChildDetailsFragment();
        Bundle args = new Bundle();
        args.putString("child_id", childId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the delete dialog callback can read a string resource from the context captured
        // at attach time.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            childId = getArguments().getString("child_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding =
                DataBindingUtil.inflate
                        (inflater, R.layout.child_details_fragment, container, false);
        // Stored before initializeView runs so the network callback can use it too.
        view = fragmentBinding.getRoot();
        initializeView(view);
        // Called on each view creation, so a keyboard left open by the previous screen is
        // dismissed when the details appear.
        Utils.hideKeyboard(getActivity());
        return fragmentBinding.getRoot();
    }

    /**
     * Receives events on the "network_change" channel; the event object itself is not read, and
     * the current connectivity is checked again instead.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent networkChangeEvent) {
        // The warning view is shown only while the device reports no connection and hidden
        // otherwise, so repeated events of the same kind leave the warning unchanged.
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout closeContainer = toolbar.findViewById(R.id.close_container);
        ImageView backImage = toolbar.findViewById(R.id.img_back);
        // The segmented control, not the TabLayout, is what changes pages; its listener is
        // attached later in fillData once a child is available.
        segmentedButtonGroup = view.findViewById(R.id.buttonGroup_lordOfTheRings);
        activitiesText = view.findViewById(R.id.activities_text);
        View addContainer = toolbar.findViewById(R.id.edit_container);
        View deleteContainer = toolbar.findViewById(R.id.delete_container);
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        View resetBtn = view.findViewById(R.id.reset_btn);
        View historyButton = view.findViewById(R.id.history_btn);

        tvTitle.setText(getString(R.string.details));

        closeContainer.setOnClickListener(this);
        addContainer.setOnClickListener(this);
        deleteContainer.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        historyButton.setOnClickListener(this);

        imgProfile = view.findViewById(R.id.img_profile);
        tvName = view.findViewById(R.id.tv_name);
        tvPoints = view.findViewById(R.id.tv_points);
        tvBehaviors = view.findViewById(R.id.tv_behaviors);
        vpTabs = view.findViewById(R.id.vp_tabs);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        DetailsPagerAdapter adapter = new DetailsPagerAdapter(getChildFragmentManager());
        vpTabs.setAdapter(adapter);
        // With a limit of two, up to two pages on each side of the current one stay created, so
        // switching between neighbouring segments does not rebuild their lists.
        vpTabs.setOffscreenPageLimit(2);

    }


    /**
     * Walks the TabLayout's first child, a container of tab views, and gives every TextView found
     * inside each tab the font loaded from the assets folder.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View view = vgTab.getChildAt(i);
                if (view instanceof TextView)
                    ((TextView) view).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf"));
            }
        }
    }

    /**
     * this method to handle the response from the listener
     */
    private void handleResponse(ApiResponse response) {

        // Responses can arrive after the fragment has been detached; skipping them then avoids
        // calling into a null activity. The host must be a BaseActivity, since each branch casts
        // to it.
        if (getActivity() != null) {
            switch (response.getStatus()) {

                // Each non-loading status first hides the progress shown here, then shows a
                // success or failure message; other statuses are ignored.
                case LOADING:
                    ((BaseActivity) getActivity()).showProgress();
                    break;

                case SUCCESS:
                    ((BaseActivity) getActivity()).hideProgress();
                    ((BaseActivity) getActivity()).showSuccessMessage
                            (getString(R.string.done_successfully));
                    break;

                case NO_INTERNET:
                    ((BaseActivity) getActivity()).hideProgress();
                    ((BaseActivity) getActivity()).showFailedMessage
                            (getString(R.string.no_internet_connection));
                    break;

                case SERVER_ERROR:
                    ((BaseActivity) getActivity()).hideProgress();
                    ((BaseActivity) getActivity()).showFailedMessage
                            (getString(R.string.server_error));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new repository is built each time, but ViewModelProviders hands it to the factory only
        // when no ChildDetailsViewModel exists yet for the activity.
        Repository mRepository = new Repository(new ResourceProvider(getActivity()),
                ApiCallService.getInstance(getActivity()).getAPI());

        // The view model is scoped to the host activity, so other fragments of that activity
        // receive the same instance and the same LiveData.
        mViewModel =
                ViewModelProviders.of
                        (getActivity(), new ViewModelFactory(mRepository)).get(ChildDetailsViewModel.class);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so no stale views are written to.
        mViewModel.updateChildResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (response != null) {
                    handleResponse(response);
                }
            }
        });

        // A non-null child refreshes the screen; a null child means the record is gone, which
        // finishes the activity with a "child deleted" message unless this screen itself just
        // asked for a reset or delete.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(Child child) {
                if (child != null) {
                    // Clearing the flag here means a later disappearance not caused by this screen
                    // is reported again.
                    isDeleted = false;
                    fillData(child);
                } else if (!isDeleted) {
                    // finish only schedules the activity to close, so the cast activity can still
                    // show the message on the next line.
                    getActivity().finish();
                    ((BaseActivity) getActivity()).showFailedMessage
                            (getString(R.string.child_deleted));
                }
            }
        });
    }

    private void fillData(Child storedChild) {
        // The header is built from the copy returned for the child's current patch number, not
        // from the stored object itself; if that copy is null, nothing on the screen is updated.
        Child child = storedChild.createNewChlidFromPatch(
                storedChild, storedChild.getCurrentPatchNumber()
        );

        if (child != null) {
            boolean isBoy =
                    child.getSex().equalsIgnoreCase
                            (Gender.GenderType.MALE.getValue());

            Utils.loadImage(requireContext(), imgProfile, child.getImageUrl(), R.drawable.about_logo_icon);
            tvName.setText(child.getName());

            // Refreshes the header for whichever page is showing when the new data arrives;
            // positions outside 0 to 4 leave the header untouched.
            switch (vpTabs.getCurrentItem()) {
                case 0:
                    calculateTotalScore(child);
                    break;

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

            }
            // A final copy is needed for the anonymous listener; because the listener is replaced
            // on each emission, segment taps always compute from the latest child.
            final Child tempChild = child;
            segmentedButtonGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
                @Override
                public void onPositionChanged(int position) {
                    // Each position recomputes the header, moves the pager to the matching page
                    // and makes only that segment's arrow visible; for example position 3 shows
                    // goal totals, page 3 and the goals arrow.
                    switch (position) {

                        case 0:
                            calculateTotalScore(tempChild);
                            vpTabs.setCurrentItem(0);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                            break;

                        case 1:
                            calculateBehaviorsScore(tempChild);
                            vpTabs.setCurrentItem(1);
                            fragmentBinding.behaviorsArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                            break;

                        case 2:
                            calculateSkillsScore(tempChild);
                            vpTabs.setCurrentItem(2);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.VISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.INVISIBLE);
                            break;

                        case 3:
                            calculateGoalsScore(tempChild);
                            vpTabs.setCurrentItem(3);
                            fragmentBinding.behaviorsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.allArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.rewardsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.skillsArrow.setVisibility(View.INVISIBLE);
                            fragmentBinding.goalsArrow.setVisibility(View.VISIBLE);
                            break;

                        case 4:
                            calculateRewardsScore(tempChild);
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


    private void calculateSkillsScore(Child child) {
        int skillPoints = 0;
        int activeSkillsCount = 0;
        // Only items whose active flag equals exactly 1 count. For example, active skills worth 5
        // and 3 plus an inactive one worth 7 show "8" points and "2" skills.
        for (ChildSkill skill : child.getChildSkills()) {
            if (skill.getIsActive() == 1) {
                activeSkillsCount++;
                skillPoints += skill.getPoints();
            }
        }
        tvPoints.setText(skillPoints + "");
        activitiesText.setText(R.string.skills);
        tvBehaviors.setText(String.valueOf(activeSkillsCount));
    }


    /**
     * Same rule as skills: active behaviors are counted and their points summed into the header.
     */
    private void calculateBehaviorsScore(Child child) {
        int behaviorPoints = 0;
        int activeBehaviorsCount = 0;
        for (ChildBehavior behavior : child.getChildBehaviors()) {
            if (behavior.getIsActive() == 1) {
                activeBehaviorsCount++;
                behaviorPoints += behavior.getPoints();
            }
        }
        tvPoints.setText(behaviorPoints + "");
        activitiesText.setText(R.string.behaviors);
        tvBehaviors.setText(String.valueOf(activeBehaviorsCount));
    }


    private void calculateGoalsScore(Child child) {
        int goalPoints = 0;
        int activeGoalsCount = 0;
        // A goal adds to the count whenever it is active, but adds its points only once its
        // percentage is exactly 100.
        for (ChildGoal goal : child.getChildGoals()) {
            if (goal.getIsActive() == 1) {
                activeGoalsCount++;
                // For example, active goals at 100% worth 10 and at 50% worth 20 give a count of 2
                // and only "10" points.
                if (goal.getPercentage() == 100)
                    goalPoints += goal.getPoints();
            }
        }
        tvPoints.setText(goalPoints + "");
        activitiesText.setText(R.string.goals);
        tvBehaviors.setText(String.valueOf(activeGoalsCount));
    }

    /**
     * Same rule as skills: active rewards are counted and their points summed into the header.
     */
    private void calculateRewardsScore(Child child) {
        int rewardPoints = 0;
        int activeRewardsCount = 0;
        for (ChildReward reward : child.getChildRewards()) {
            if (reward.getIsActive() == 1) {
                activeRewardsCount++;
                rewardPoints += reward.getPoints();
            }
        }
        tvPoints.setText(rewardPoints + "");
        activitiesText.setText(R.string.rewards);
        tvBehaviors.setText(String.valueOf(activeRewardsCount));
    }

    private void calculateTotalScore(Child child) {
        // The total comes from the child's own score, not from summing the per-category points
        // shown on the other segments.
        int points = child.getScore();
        tvPoints.setText(points + "");
        // The count adds up the active behaviors, skills and goals; rewards are not included. For
        // example, 2 behaviors, 1 skill and 3 goals show "6".
        int activeActivitiesCount = 0;

        for (ChildBehavior behavior : child.getChildBehaviors()) {
            if (behavior.getIsActive() == 1) {
                activeActivitiesCount++;
            }
        }
        for (ChildSkill skill : child.getChildSkills()) {
            if (skill.getIsActive() == 1) {
                activeActivitiesCount++;
            }
        }
        for (ChildGoal goal : child.getChildGoals()) {
            if (goal.getIsActive() == 1) {
                activeActivitiesCount++;
            }
        }

        activitiesText.setText(R.string.activities);
        tvBehaviors.setText(String.valueOf(activeActivitiesCount));
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // The ids matched here are exactly the views that initializeView registers with this
        // listener.
        switch (view.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;

            case R.id.reset_btn:
                // The reset request is sent only after the positive button of the confirmation
                // dialog is pressed.
                Utils.showAlertDialog(
                        getActivity(),
                        "",
                        getString(R.string.reset_child_confirmation),
                        getString(R.string.no),
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Set before the request so that a null child emission caused by
                                // the reset does not close the screen as a deletion.
                                isDeleted = true;
                                mViewModel.resetChild(childId);
                            }
                        });
                break;

            case R.id.history_btn:
                intent = new Intent(requireContext(), ChildHistoryActivity.class);
                // The history screen receives the id under the extra key "childId".
                intent.putExtra("childId", childId);
                startActivity(intent);
                break;

            case R.id.edit_container:
                intent = new Intent(getActivity(), EditChildActivity.class);
                // The edit screen receives the id under the extra key "child_id", unlike the
                // history screen's key.
                intent.putExtra("child_id", childId);
                startActivity(intent);
                break;

            case R.id.delete_container:
                Utils.showAlertDialog(
                        getActivity(),
                        "",
                        getString(R.string.delete_child_confirmation),
                        getString(R.string.no),
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The activity is finished right after the delete is requested,
                                // without waiting for any response; the flag keeps the observer's
                                // null branch from showing the "child deleted" error meanwhile.
                                isDeleted = true;
                                mViewModel.delete(childId);
                                ((BaseActivity) getActivity()).showSuccessMessage(mContext.getString(R.string.delete_child_successfully));
                                getActivity().finish();
                            }
                        });
                break;
        }
    }


    /**
     * Supplies the five pages matched to the segmented control positions: four
     * ChildActivitiesFragment filters ("all", "behaviors", "skills", "goals") and the rewards page
     * at position 4.
     */
    public class DetailsPagerAdapter extends FragmentPagerAdapter {

        private DetailsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public BaseFragment getItem(int position) {
            switch (position) {

                case 0:
                    return ChildActivitiesFragment.newInstance(childId, "all");
                case 1:
                    return ChildActivitiesFragment.newInstance(childId, "behaviors");
                case 2:
                    return ChildActivitiesFragment.newInstance(childId, "skills");

                case 3:
                    return ChildActivitiesFragment.newInstance(childId, "goals");

                // Java still matches case 4 below even though default is written before it;
                // default applies only to positions outside 0 to 4.
                default:
                    return ChildActivitiesFragment.newInstance(childId);

                case 4:
                    return ChildRewardFragment.newInstance(childId);


            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are given only for positions 0 and 1; every other position returns null.
            switch (position) {
                case 0:
                    return getString(R.string.activities);

                case 1:
                    return getString(R.string.rewards);
            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Uses the inherited result, which keeps existing page fragments in place when the
            // adapter is notified of changes instead of recreating them.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of segments and to the positions handled in getItem
            // and fillData.
            return 5;
        }
    }
}
