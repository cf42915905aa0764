/*
 * Hosts either the profile editor or the password change screen, chosen by the navigation extra,
 * as the root fragment of a NavigationManager. initializeView must run before the switch so the
 * manager exists when openAsRoot is called. Back presses finish the activity when one back-stack
 * entry remains and otherwise step back through the manager.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.ChangePasswordFragment;
import com.fendalor.testahel.parent.ui.fragment.EditProfileFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

public class EditProfileActivity extends BaseActivity implements NavigationListener, View.OnClickListener {
    private NavigationManager navigationManager;
    private LinearLayout closeContainer;
    private ImageView imgBack;
    private int navigation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        initializeView();
        Bundle bundle = getIntent().getExtras();
        // With no extras navigation stays 0 and the switch below falls to its default case.
        if (bundle != null) {
            navigation = bundle.getInt("navigation");
        }
        BaseFragment baseFragment;
        switch (navigation) {
            case NAVIGATION_EDIT_PROFILE:
                baseFragment = EditProfileFragment.newInstance();
                break;

            case NAVIGATION_CHANGE_PASSWORD:
                baseFragment = ChangePasswordFragment.newInstance();
                break;

            // Anything other than the two named values opens the profile editor.
            default:
                baseFragment = EditProfileFragment.newInstance();
                break;
        }
        if (savedInstanceState == null)
            navigationManager.openAsRoot(baseFragment);
    }

    private void initializeView() {
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void addFragment(BaseFragment baseFragment, BaseFragment topFragment) {

    }

    @Override
    public void onBackPressed() {
        // Exactly one back-stack entry finishes the activity; other counts, zero included, go to
        // navigateBack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }


    @Override
    public void onClick(View view) {
        // Routes the close container to the same back handling, so it finishes or pops exactly as
        // the system back key does.
        if (view.getId() == R.id.close_container) {
            onBackPressed();
        }
    }
}
