package com.fendalor.testahel.parent.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;

/**
 * Shows a host activity's fragments in R.id.fragment_container. Every opened fragment, the root
 * included, is one back-stack entry, so a count of 1 means only the root is shown. A fragment
 * opened over another hides it, keeping its instance and views for the way back.
 */
public class NavigationManager {

    private FragmentManager fragmentManager;
    private NavigationListener navigationListener;

    public void init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (navigationListener != null) navigationListener.onBackStackChanged();
        });
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Clears the back stack and shows the fragment as its only entry.
     */
    public void openAsRoot(BaseFragment fragment) {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        open(fragment, null);
    }

    public void open(BaseFragment fragment) {
        open(fragment, null);
    }

    public void open(BaseFragment fragment, BaseFragment currentFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) transaction.hide(currentFragment);
        transaction.add(R.id.fragment_container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Pops the top fragment, or closes the activity when nothing would be left.
     */
    public void navigateBack(Activity activity) {
        if (fragmentManager.getBackStackEntryCount() <= 1) activity.finish();
        else fragmentManager.popBackStack();
    }
}
