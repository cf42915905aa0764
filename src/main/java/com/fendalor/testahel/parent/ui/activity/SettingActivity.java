/*
 * Hosts the settings screens as a fragment stack. A NavigationManager bound to the support
 * fragment manager keeps that stack, with SettingFragment as the root and other fragments pushed
 * through addFragment.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.SettingFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

public class SettingActivity extends BaseActivity implements NavigationListener, View.OnClickListener {

    private TextView tvTitle;
    private ImageView imgBack;
    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initializeView();
        // Only on a fresh start; after recreation the fragment manager restores the stack itself,
        // and opening the root again would add a duplicate.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(SettingFragment.newInstance());
    }

    private void initializeView() {
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);

    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        // Guards against calls that arrive before initializeView has run.
        if (navigationManager != null) {
            navigationManager.open(fragment,currentFragment);
        }
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        // With only the root entry left, popping it would leave an empty screen, so the activity
        // finishes instead.
        if(getSupportFragmentManager().getBackStackEntryCount() == 1){
            finish();
        }else{
            navigationManager.navigateBack(this);
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_container) onBackPressed();
    }
}
