/*
 * Hosts a stack of fragments that starts with LoginFragment and hands every fragment transaction
 * to a NavigationManager, which reports back to this activity as its listener. The toolbar close
 * button is shown only when the back stack holds more than one entry, and it behaves like the back
 * key. On the last entry, the back key finishes the activity instead of emptying the stack.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.LoginFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

/* This activity holds the fragments, starting with the login fragment. */
public class WelcomeActivity extends BaseActivity implements NavigationListener, View.OnClickListener {

    private NavigationManager navigationManager;
    private LinearLayout closeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        initializeView();

        // After recreation the fragment manager restores the existing stack itself, so the root
        // login fragment is opened only on a fresh start.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(LoginFragment.newInstance());
    }

    private void initializeView() {
        // The manager must be initialised and given its listener before openAsRoot or open runs,
        // which is why onCreate calls this method first.
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        closeContainer = toolbar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
    }

    @Override
    public void onBackStackChanged() {
        // For example, a count of 1 (login only) hides the close button, and a count of 2 shows
        // it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            closeContainer.setVisibility(View.VISIBLE);
        } else {
            closeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // A count of 1 finishes the activity, so the root fragment is never popped and no blank
        // host is left. Any other count, including 0, goes to the manager.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            navigationManager.navigateBack(this);
    }

    @Override
    public void addFragment(BaseFragment baseFragment, BaseFragment argument) {
        // Calls that arrive before initializeView has created the manager are ignored.
        if (navigationManager != null)
            navigationManager.open(baseFragment,argument);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
