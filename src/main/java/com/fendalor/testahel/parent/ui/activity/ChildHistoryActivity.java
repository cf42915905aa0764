/*
 * Shows one child's history in a ChildHistoryFragment, with the child id taken from the "childId"
 * intent extra. Fragments pushed later go onto the same NavigationManager through addFragment.
 * Back presses finish the activity when one back-stack entry remains and otherwise navigate back.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.ChildHistoryFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

public class ChildHistoryActivity extends BaseActivity implements NavigationListener {

    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_history_fragment);
        navigationManager = new NavigationManager();
        navigationManager.setNavigationListener(this);
        navigationManager.init(getSupportFragmentManager());
        // Uses open rather than openAsRoot and runs on every create, including recreation. The id
        // passed in is null if the extra is absent.
        navigationManager.open(ChildHistoryFragment.newInstance(getIntent().getStringExtra("childId")));
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        if (navigationManager != null)
            navigationManager.open(fragment, currentFragment);
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        // At a single back-stack entry the activity closes instead of popping the history
        // fragment.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }
}
