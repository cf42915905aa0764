package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.GeneratePasswordFragment;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

/**
 * Hosts the login credentials of the child given by the "child_id" extra; the credentials screen
 * can open the child's details on top.
 */
public class GeneratePasswordActivity extends BaseActivity {

    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_password);
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        if (savedInstanceState == null)
            navigationManager.openAsRoot(GeneratePasswordFragment.newInstance(getIntent().getStringExtra("child_id")));
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        navigationManager.open(fragment, currentFragment);
    }

    @Override
    public void onBackPressed() {
        // Only the credentials screen left: back closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }
}
