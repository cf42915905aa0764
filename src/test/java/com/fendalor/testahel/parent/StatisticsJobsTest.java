/*
 * Checks the child statistics screens end to end: the statistics tab with its three pages, the
 * detail charts with their percentage values, and sharing a screenshot through the system chooser.
 * Each test starts from evaluatedFamily, logs in, and reaches NewStatisticsActivity through
 * openStatistics, which selects the third main tab and taps the child's row. Assertions read views
 * only after helpers have let the UI settle: names lays out a list before reading its rows, and
 * chart waits until its chart holds data.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.ui.activity.DetailsActivity;
import com.fendalor.testahel.parent.ui.activity.NewStatisticsActivity;
import com.fendalor.testahel.parent.ui.fragment.StatisticDetailsFragment;
import com.fendalor.testahel.parent.ui.fragment.StatisticTypeFragment;
import com.fendalor.testahel.parent.ui.fragment.StatisticsFragment;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.fendalor.testahel.parent.EvaluationJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A child's statistics (E1-E3): the statistics tab, the details with their charts, and sharing them as a picture. */
public class StatisticsJobsTest extends AppTestCase {

    /** Sara was given "Says thank you" (5) twice, "Finishes homework" (10) and "Shouts" (3, bad) earlier. */
    private String evaluatedFamily() {
        String email = family();
        attach(email, "behaviors", "cb1", "b1");
        attach(email, "behaviors", "cb2", "b1");
        // nextSecond separates the first two attachments in time from the later ones, which the
        // latest-first order asserted in the tab test relies on.
        nextSecond();
        attach(email, "behaviors", "cb3", "b3");
        attach(email, "behaviors", "cb4", "b2");
        attach(email, "skills", "cs1", "s1");
        return email;
    }

    @Test
    public void theStatisticsTabOpensAChildsGoodAndBadBehavioursSkillsAndGoals() {
        NewStatisticsActivity stats = openStatistics(loginToMain(evaluatedFamily(), PASSWORD));
        assertTrue(visibleTexts(stats).contains("Sara"));

        RecyclerView good = page(stats, 0).findViewById(R.id.behaviors);
        // Only the rows the RecyclerView has laid out are read, so this equality also fixes the
        // row count at two.
        assertEquals(List.of("Finishes homework", "Says thank you"), names(good)); // latest given first
        segment(stats.findViewById(android.R.id.content), 1);
        // The segment tap must move the ViewPager itself, not only the highlighted segment, so the
        // current item is checked before page 1 is read.
        assertEquals(1, stats.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_tabs).getCurrentItem());
        assertEquals(List.of("Shouts"), names(page(stats, 1).findViewById(R.id.behaviors)));
        segment(stats.findViewById(android.R.id.content), 2);
        assertTrue(texts(row(page(stats, 2).findViewById(R.id.skills), "Swimming")).contains("Swimming"));
    }

    @Test
    public void theDetailChartsShowEachBehavioursAndCategorysShareOfThePoints() {
        NewStatisticsActivity stats = openStatistics(loginToMain(evaluatedFamily(), PASSWORD));
        page(stats, 0).findViewById(R.id.see_details).performClick();
        DetailsActivity details = (DetailsActivity) follow(stats);

        // general: 10 + 10 + 3 = 23 points -> 43 %, 43 %, 13 %
        List<Float> general = values(chart(details, StatisticDetailsFragment.StatisticType.GENERAL, R.id.details_chart));
        // Sorting in natural order makes the check independent of slice order; the rounded values
        // are 10/23 = 43.5 → 43 and 3/23 = 13.0 → 13.
        general.sort(null);
        assertEquals(List.of(13f, 43f, 43f), general);
        // classification: manners 10 + 3 = 13 -> 57 %, studying 10 -> 43 %, others 0 %
        assertEquals(List.of(57f, 43f, 0f), values(chart(details, StatisticDetailsFragment.StatisticType.CLASSIFICATION, R.id.bar_chart)));
        // weekly: all given in this run, good 5 + 5 + 10 and bad 3
        assertEquals(List.of(20f, 3f), values(chart(details, StatisticDetailsFragment.StatisticType.WEEKLY, R.id.empty_chart)));
    }

    @Test
    public void sharingTakesAPictureOfTheScreenAndOffersItThroughTheChooser() {
        NewStatisticsActivity stats = openStatistics(loginToMain(evaluatedFamily(), PASSWORD));
        stats.findViewById(R.id.share_container).performClick();

        Intent chooser = shadowOf(stats).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The screenshot is handed over as a content URI, not a file path, so the receiving app
        // can read it through the FileProvider authority below.
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", picture.getScheme());
        assertEquals("com.fendalor.testahel.parent.fileprovider", picture.getAuthority());
        // The test assumes the URI's last segment is the file name inside the cache's screenshots
        // folder; a non-zero length shows the picture was actually written.
        File file = new File(new File(stats.getCacheDir(), "screenshots"), picture.getLastPathSegment());
        assertTrue(file.length() > 0);
    }

    // ------------------------------------------------------------------ helpers

    private NewStatisticsActivity openStatistics(Activity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The statistics fragment is looked up only after the main looper is idle, so the tab
        // switch has attached it and created its view.
        idle();
        row(fragment(main, StatisticsFragment.class).getView().findViewById(R.id.rv_children), "Sara").performClick();
        // The cast makes the test fail if tapping the row starts any screen other than
        // NewStatisticsActivity.
        return (NewStatisticsActivity) follow(main);
    }

    private static View page(NewStatisticsActivity stats, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so a page
        // is found only once the pager has created it; otherwise f is null and getView throws.
        Fragment f = stats.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_tabs + ":" + position);
        return f.getView();
    }

    private static List<String> names(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        // Each row's first text is taken as its name, so rows must show the name before any other
        // text.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)).get(0));
        return out;
    }

    private static Chart<?> chart(DetailsActivity details, StatisticDetailsFragment.StatisticType type, int id) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof StatisticDetailsFragment)) continue;
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                // The page's "statistic_type" argument is matched against type.getValue() to
                // choose among the StatisticTypeFragment pages under StatisticDetailsFragment.
                if (page instanceof StatisticTypeFragment && page.getArguments().getInt("statistic_type") == type.getValue()) {
                    Chart<?> chart = page.getView().findViewById(id);
                    // Chart data may be filled after the view exists, so this waits for it;
                    // otherwise values would read null data.
                    waitFor(() -> chart.getData() != null);
                    return chart;
                }
            }
        }
        // Reached when no page matches the type; the test then fails with the type in the message.
        throw new AssertionError("no " + type + " chart");
    }

    private static List<Float> values(Chart<?> chart) {
        List<Float> out = new ArrayList<>();
        // Only the first data set is read, and each entry's Y value is collected in data set
        // order.
        for (Object e : ((DataSet<?>) chart.getData().getDataSetByIndex(0)).getValues()) out.add(((Entry) e).getY());
        // An empty chart fails here, so it cannot match an expected list by accident.
        assertFalse(out.isEmpty());
        return out;
    }
}
