/*
 * Custom LinearLayout showing a swipeable tutorial: a ViewPager of TutorialPageFragment pages with
 * a row of dot indicators. The page count from the TutorialView XML attributes sizes the dots, the
 * adapter and its page cache alike. The constructor builds the dots and recolours them on page
 * changes, while initialize must be called with the host activity before any page appears.
 */
package com.fendalor.testahel.parent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.TutorialPageFragment;

public class TutorialView extends LinearLayout {
    private Context context;
    private ViewPager mPager;
    private int mPagesNumber;
    private LinearLayout indicatorContainer;
    private ImageView[] dots;

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Recycled in finally so the typed array is released even if reading fails.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TutorialView, 0, 0);
        try {
            // first attribute of the TutorialView styleable holds the page count
            mPagesNumber = arr.getInteger(0, 1);
        } finally {
            arr.recycle();
        }
        View v = inflate(context, R.layout.tutorial_layout, this);
        mPager = v.findViewById(R.id.tutorial_pager);
        indicatorContainer = v.findViewById(R.id.indicator_container);
        // One dot per page; the count must be at least 1, since dots[0] is set below.
        dots = new ImageView[mPagesNumber];
        for (int i = 0; i < mPagesNumber; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_active_dot));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            indicatorContainer.addView(dots[i], params);
        }
        // The pager starts on page 0, so the first dot begins active.
        dots[0].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.active_dot));

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changePageIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void initialize(BaseActivity activity) {
        // Pages live in the activity's support FragmentManager; until this runs the pager has no
        // adapter and shows nothing.
        TabsPagerAdapter adapter = new TabsPagerAdapter(activity.getSupportFragmentManager());
        mPager.setAdapter(adapter);


    }

    /**
     * Recolours every dot: for position 2 of 4 pages, dot 2 turns active and dots 0, 1 and 3
     * inactive.
     */
    private void changePageIndicator(int position) {
        for (int i = 0; i < mPagesNumber; i++) {
            if (i == position) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.non_active_dot));
            }
        }
    }

    /**
     * Backs the pager with one cached fragment per page, sized from mPagesNumber to match
     * getCount.
     */
    private class TabsPagerAdapter extends FragmentPagerAdapter {
        private TutorialPageFragment[] mTutorialPages = new TutorialPageFragment[mPagesNumber];

        private TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is created once and cached, so position 0 always returns the same
            // "im_tutorial_a" fragment and position 2 "im_tutorial_c".
            if (mTutorialPages[position] == null) {
                // Pages map to im_tutorial_a, im_tutorial_b, ... as in TutorialActivity.
                mTutorialPages[position] = TutorialPageFragment.newInstance("im_tutorial_" + (char) ('a' + position));
            }
            return mTutorialPages[position];
        }

        @Override
        public int getCount() {
            return mPagesNumber;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no titles.
            return "";
        }
    }
}
