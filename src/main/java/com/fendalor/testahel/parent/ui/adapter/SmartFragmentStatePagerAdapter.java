/*
 * Abstract ViewPager2 base that builds its fragment state on an activity; subclasses supply
 * createFragment and getItemCount.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStateAdapter {
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public SmartFragmentStatePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


}
