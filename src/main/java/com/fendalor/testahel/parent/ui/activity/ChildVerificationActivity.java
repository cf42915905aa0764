/*
 * Hosts the children list, titled with the child_list string, as the root of a NavigationManager
 * stack. The list can push further fragments through addFragment. Back presses finish the activity
 * at the last back-stack entry and otherwise navigate back. No navigation listener is set on the
 * manager here.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.ChildrenFragment;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

public class ChildVerificationActivity extends BaseActivity {

    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_verification);
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        // The root is added only on first creation; after recreation the fragment manager restores
        // the stack itself.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(ChildrenFragment.newInstance(getString(R.string.child_list)));


    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        // The null check keeps addFragment from throwing if it is called before onCreate has
        // created the manager.
        if (navigationManager != null)
            navigationManager.open(fragment, currentFragment);
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }
}
