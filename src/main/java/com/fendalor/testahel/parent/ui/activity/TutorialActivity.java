/*
 * Runs a five-page tutorial in a ViewPager with a dot indicator and a Next button, then hands over
 * to WelcomeActivity. A tap on Next on index 3 switches to the final-page look (indicator hidden,
 * start label) and advances; on index 4 it opens WelcomeActivity. The page-change listener applies
 * the same look when pages are swiped, so the label and indicator stay correct either way.
 * openWelcomeActivity stores the tutorial-displayed flag in shared preferences before starting
 * WelcomeActivity in a cleared task.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.fragment.TutorialPageFragment;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private CircleIndicator circleIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        viewPager = findViewById(R.id.tutorial_view);
        circleIndicator = findViewById(R.id.circleIndicator);
        TextView next = findViewById(R.id.next);
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        circleIndicator.setViewPager(viewPager);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 3 is the page before the last, so the last-page label is set just before
                // advancing to index 4.
                if (viewPager.getCurrentItem() == 3) {
                    circleIndicator.setVisibility(View.INVISIBLE);
                    next.setText("ابدأ");
                } else if (viewPager.getCurrentItem() == 4) {
                    openWelcomeActivity();
                }
                // Runs after either branch, including after openWelcomeActivity has been called
                // from the last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

            }
        });
        // Swiping does not go through the Next button, so the button label and indicator are also
        // updated here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 4 is the last of the five pages; any other page restores the Next label
                // and the indicator.
                if (position == 4) {
                    circleIndicator.setVisibility(View.INVISIBLE);
                    next.setText("ابدأ");
                } else {
                    next.setText("التالي");
                    circleIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void addFragment(BaseFragment fragmentToAttach, BaseFragment fragmentToDetach) {

    }

    @Override
    public void onClick(View v) {
        // Reacts only to the close container; clicks from any other view are ignored.
        if (v.getId() == R.id.close_container) {
            openWelcomeActivity();
        }
    }

    /**
     * The flag is saved before navigating, so the tutorial is marked as displayed whether it was
     * finished or closed early.
     */
    private void openWelcomeActivity() {
        SharedPrefHelper.setSharedPersistBoolean(this, SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, true);
        Intent welcomeActivityIntent = new Intent(this, WelcomeActivity.class);
        // Clearing the task removes the tutorial from the back stack.
        welcomeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(welcomeActivityIntent);
    }

    /**
     * Creates each tutorial page once and caches it in an array whose size must match getCount, or
     * a higher position would overflow the array.
     */
    private class TabsPagerAdapter extends FragmentPagerAdapter {

        private TutorialPageFragment[] mTutorialPages = new TutorialPageFragment[5];

        private TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 2 builds the key "im_tutorial_c" and position 4 builds "im_tutorial_e"; the
            // cached fragment is reused after that.
            if (mTutorialPages[position] == null) {
                // Pages map to im_tutorial_a, im_tutorial_b, ...
                String key = "im_tutorial_" + (char) ('a' + position);
                mTutorialPages[position] = TutorialPageFragment.newInstance(key);
            }
            return mTutorialPages[position];
        }
        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; the dot indicator marks the position instead.
            return "";
        }
    }
}
