/*
 * Hosts a single add or edit form chosen by the "navigation" intent extra. onCreate reads the
 * optional extras: reward id, announcement, behavior, goal, skill, reward and trending activity.
 * It maps the navigation code to a fragment built from the matching object and opens it as the
 * root through a NavigationManager. Later screens are pushed through addFragment onto the same
 * manager. Back presses finish the activity when one back-stack entry remains and otherwise pop
 * through the manager.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Announcement;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.ui.fragment.AddBehaviorFragment;
import com.fendalor.testahel.parent.ui.fragment.AddChildFragment;
import com.fendalor.testahel.parent.ui.fragment.AddChildRewardFragment;
import com.fendalor.testahel.parent.ui.fragment.AddGoalFragment;
import com.fendalor.testahel.parent.ui.fragment.AddNewRewardFragment;
import com.fendalor.testahel.parent.ui.fragment.AddSkillFragment;
import com.fendalor.testahel.parent.ui.fragment.AnnouncementFragment;
import com.fendalor.testahel.parent.ui.fragment.NewAddBehaviorFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

public class AddActivity extends BaseActivity implements NavigationListener {
    private NavigationManager navigationManager;
    /**
     * Stays 0 when the intent has no extras or no "navigation" key. The switch then takes the
     * default branch, unless one of the NAVIGATION_ constants equals 0.
     */
    private int navigation;
    private String rewardId;
    private Announcement announcement;
    private Behavior selectedBehavior;
    private Reward selectedReward;
    private Goal selectedGoal;
    private Skill selectedSkill;
    private MostUsedActivityModel mostUsedActivityModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_activity);
        initializeView();
        // Each key missing from the bundle leaves its field null, and the chosen fragment factory
        // receives that null unchanged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            navigation = extras.getInt("navigation");
            rewardId = extras.getString("reward_id");
            announcement = extras.getParcelable("announcement_obj");
            selectedBehavior = extras.getParcelable("behavior");
            selectedGoal = extras.getParcelable("goal");
            selectedSkill = extras.getParcelable("skill");
            selectedReward = extras.getParcelable("reward");
            mostUsedActivityModel = (MostUsedActivityModel) extras.getSerializable("trending_activity");
        }
        BaseFragment fragment;
        // The NAVIGATION_ constants are used unqualified, so they come from a supertype or the
        // implemented interface.
        switch (navigation) {
            case NAVIGATION_ADD_BEHAVIOR:
                fragment = NewAddBehaviorFragment.newInstance();
                break;
            case NAVIGATION_ADD_REWARD:
                fragment = AddNewRewardFragment.newInstance();
                break;
            case NAVIGATION_ADD_CHILD:
                fragment = AddChildFragment.newInstance();
                break;
            case NAVIGATION_ADD_CHILD_REWARD:
                fragment = AddChildRewardFragment.newInstance(rewardId);
                break;
            case NAVIGATION_EDIT_BEHAVIOR:
                fragment = NewAddBehaviorFragment.newInstance(selectedBehavior);
                break;
            case NAVIGATION_ANNOUNCEMENT:
                fragment = AnnouncementFragment.newInstance(announcement);
                break;
            case NAVIGATION_ADD_SKILL:
                fragment = AddSkillFragment.newInstance();
                break;
            case NAVIGATION_ADD_GOAL:
                fragment = AddGoalFragment.newInstance();
                break;
            case NAVIGATION_EDIT_GOAL:
                fragment = AddGoalFragment.newInstance(selectedGoal);
                break;
            case NAVIGATION_EDIT_SKILL:
                fragment = AddSkillFragment.newInstance(selectedSkill);
                break;
            case NAVIGATION_EDIT_REWARD:
                fragment = AddNewRewardFragment.newInstance(selectedReward);
                break;
            case NAVIGATION_TRENDING_ACTIVITY: //trending activity
                // Picks the form by the model's type: "skill" goes to AddSkillFragment, "goal" to
                // AddGoalFragment, and any other value to NewAddBehaviorFragment. This needs the
                // "trending_activity" extra and a non-null type; otherwise getType().equals throws
                // NullPointerException.
                fragment = mostUsedActivityModel.getType().equals("skill") ? AddSkillFragment.newInstance(mostUsedActivityModel)
                        : mostUsedActivityModel.getType().equals("goal") ? AddGoalFragment.newInstance(mostUsedActivityModel) :
                        NewAddBehaviorFragment.newInstance(mostUsedActivityModel);
                break;
            default:
                // Unmatched codes open AddBehaviorFragment, which is a different class from the
                // NewAddBehaviorFragment used for NAVIGATION_ADD_BEHAVIOR.
                fragment = AddBehaviorFragment.newInstance();
                break;
        }
        // On recreation the fragment manager restores its own stack, so the root is not opened
        // again and the fragment built above goes unused.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(fragment);
    }

    /**
     * Must run before the root fragment is opened, because openAsRoot uses the manager created
     * here.
     */
    private void initializeView() {
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        // The null check keeps calls that arrive before initializeView from throwing.
        if (navigationManager != null)
            navigationManager.open(fragment, currentFragment);
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With only one back-stack entry left, the activity is closed instead of popping that last
        // entry.
        if (count == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }
}
