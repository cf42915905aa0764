/*
 * Shows the notification list as the root fragment of a NavigationManager and clears the stored
 * SHOW_NOTIFICATION_DOT flag in SharedPrefHelper. Further screens pushed through addFragment go to
 * the same manager, and back presses either finish the activity or step back through it.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.NotificationFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

public class NotificationActivity extends BaseActivity implements NavigationListener, View.OnClickListener {
    private NavigationManager navigationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initializeView();
        // Skipped on recreation, since the fragment manager restores the list fragment itself.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(NotificationFragment.newInstance());
        // Outside the savedInstanceState check, so the flag is set to false on every creation,
        // recreation included.
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.SHOW_NOTIFICATION_DOT, false);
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
        // Guards against a call before initializeView has created the manager; such a request is
        // dropped.
        if (navigationManager != null) {
            navigationManager.open(baseFragment, topFragment);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_container) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // One entry left finishes the activity; other counts, zero included, go to navigateBack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }
}
