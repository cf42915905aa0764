/*
 * Keeps pager pages in a list that getItem and getCount read directly, so fragments must be added
 * before the pager asks for them.
 */
package com.fendalor.testahel.parent.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the fragments added with addFragments; a page's index is its add order.
 */
public class TabsAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public TabsAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragments(Fragment fragment) {
        // There is no duplicate check, so the same fragment added twice takes two positions.
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
