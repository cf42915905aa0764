/*
 * Shows a child's behavior statistics for one statistic type, chosen by the integer and child id
 * passed through newInstance. After the view is built, onActivityCreated observes the child from
 * StatisticTypeViewModel and rebuilds the display from the child's behavior records on every
 * change. GENERAL draws a per-behavior pie chart with a legend list, CLASSIFICATION draws a
 * per-category bar chart through a Realm category listener and checkCategoryPoints, and any other
 * type draws a good-versus-bad pie chart for a time window. The observer, the category listener
 * and checkCategoryPoints share generalBehaviors, behaviors, categoryPoints, categoryPointsList
 * and totalPoint, which are reset before each rebuild. When nothing qualifies, a no-data view
 * replaces the charts, and a network_change event shows or hides a connection warning.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.CategoryPointsEntity;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.parent.ui.adapter.StatisticLegendAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.StatisticTypeViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ColorTemplateUtils;
import com.fendalor.testahel.parent.utils.NetworkUtil;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * the fragment to show a specific statistic type
 * like {@link StatisticDetailsFragment.StatisticType#GENERAL}  ,
 * {@link StatisticDetailsFragment.StatisticType#CLASSIFICATION}
 */
public class StatisticTypeFragment extends BaseFragment {
    private static final String TAG = "StatisticTypeFragment";
    /**
     * Compared against StatisticDetailsFragment.StatisticType values to pick one of the three
     * rendering branches in the child observer.
     */
    private int statisticType;
    private String childId;
    private StatisticTypeViewModel mViewModel;
    /**
     * Container shown instead of the charts whenever no behavior data qualifies.
     */
    private ScrollView tvNoDataFound;
    /**
     * detailsChart holds the per-behavior pie for GENERAL; emptyChart holds the good-versus-bad
     * pie for the remaining types.
     */
    private PieChart detailsChart, emptyChart;
    private StatisticLegendAdapter statisticLegendAdapter;
    private RecyclerView rvLegendRecords;
    /**
     * Net points per behavior, keyed by behavior id, so repeated records of one behavior merge
     * into one Behavior.
     */
    private Map<String, Behavior> generalBehaviors;
    /**
     * Legend rows for GENERAL; filled from generalBehaviors and then sorted newest first.
     */
    private List<Behavior> behaviors;
    private int goodBehaviorCount;
    private int badBehaviorCount;
    /**
     * Net point total, with good behaviors counted positive and all others negated; for
     * CLASSIFICATION it is summed in checkCategoryPoints.
     */
    private int totalPoint = 0;
    /**
     * One row per category plus a trailing "others" row; created only for CLASSIFICATION and
     * rebuilt on each category result.
     */
    private ArrayList<CategoryPointsEntity> categoryPointsList;
    /**
     * Net points per category id; a null key collects behaviors that have no category.
     */
    private HashMap<Integer, Integer> categoryPoints;
    /**
     * Held so its change listener can be removed before a new query and when the view is
     * destroyed.
     */
    private RealmResults<SuggestedBehaviorCategory> categoryResults;
    View line;
    BarChart barChart;
    private View view;

    /**
     * Stores the type and child id under "statistic_type" and "child_id", the keys onCreate reads
     * back.
     */
    public static StatisticTypeFragment newInstance(int statisticType, String childId) {
        StatisticTypeFragment statisticTypeFragment = new StatisticTypeFragment();
        Bundle args = new Bundle();
        args.putInt("statistic_type", statisticType);
        args.putString("child_id", childId);
        statisticTypeFragment.setArguments(args);
        return statisticTypeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generalBehaviors = new HashMap<>();
        behaviors = new ArrayList<>();
        // Without arguments statisticType stays 0 and childId stays null.
        if (getArguments() != null) {
            statisticType = getArguments().getInt("statistic_type");
            childId = getArguments().getString("child_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.statistic_type_fragment, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Receives bus events on the "network_change" channel.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        // Looks the warning up in the view stored by onCreateView, hiding it only while
        // NetworkUtil reports a connection.
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }

    /**
     * initialize views and  adapter
     */
    private void initializeView(View view) {

        tvNoDataFound = view.findViewById(R.id.no_data_found_container);
        detailsChart = view.findViewById(R.id.details_chart);
        emptyChart = view.findViewById(R.id.empty_chart);
        line = view.findViewById(R.id.bar_char_line);
        barChart = view.findViewById(R.id.bar_chart);
        // The bar chart is stripped of zoom, legend, axes, grid lines and description, so only the
        // bars themselves are drawn.
        barChart.setDrawValueAboveBar(true);


        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getDescription().setText("");
        barChart.setContentDescription("");
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setDrawGridBackground(false);

        rvLegendRecords = view.findViewById(R.id.rv_legend_records);
        // Legend rows are listed vertically by the smooth-scrolling linear layout manager.
        rvLegendRecords.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));


        // emptyChart draws the good-versus-bad totals as percentages of their sum, with 15f entry
        // labels naming each slice.
        emptyChart.setUsePercentValues(true);
        emptyChart.setContentDescription("");
        emptyChart.setEntryLabelTextSize(15f);
        emptyChart.setEntryLabelTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
        emptyChart.setDrawHoleEnabled(false);
        emptyChart.setRotationEnabled(false);

        detailsChart.setUsePercentValues(true);
        detailsChart.setContentDescription("");

        // detailsChart draws no slice labels; the legend list identifies behaviors by color
        // instead.
        detailsChart.setDrawEntryLabels(false);


        detailsChart.setEntryLabelTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
        detailsChart.setDrawHoleEnabled(false);
        detailsChart.setRotationEnabled(false);

        // The category collections exist only for CLASSIFICATION; for other types the adapter gets
        // a null category list and checkCategoryPoints is never reached.
        if (statisticType == StatisticDetailsFragment.StatisticType.CLASSIFICATION.getValue()) {
            categoryPointsList = new ArrayList<>();
            categoryPoints = new HashMap<>();

        }
        // totalPoint is still 0 here; real totals reach the adapter later through setTotalPoints.
        statisticLegendAdapter = new StatisticLegendAdapter(getActivity(), totalPoint, behaviors, categoryPointsList);
        rvLegendRecords.setAdapter(statisticLegendAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, so it survives configuration changes together
        // with it.
        mViewModel = ViewModelProviders.of(this).get(StatisticTypeViewModel.class);
        // Observing with the view lifecycle owner stops updates when the view is destroyed and
        // resumes them with the new view.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(Child child) {
                // onChanged runs on every emission, so counts and collections are reset first;
                // otherwise points would pile up across updates.
                goodBehaviorCount = 0;
                badBehaviorCount = 0;
                behaviors.clear();
                totalPoint = 0;
                behaviors.clear();
                generalBehaviors.clear();
                // A null child or one with no behavior records falls through to the no-data branch
                // at the end.
                if (child != null && child.getChildBehaviors().size() > 0) {
                    RealmList<ChildBehavior> childBehaviors = child.getChildBehaviors();
                    if (statisticType == StatisticDetailsFragment.StatisticType.GENERAL.getValue()) {

                        // TimeUnit.DAYS.toMillis(30) / 1000 is 2,592,000, and division binds
                        // before subtraction, so thirty days in seconds are subtracted from the
                        // start-of-day value.
                        long lastMonth = com.fendalor.testahel.parent.utils.Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000;

                        // Keeps records assigned after that cutoff, active, and in the child's
                        // current patch, newest assignment first.
                        RealmResults<ChildBehavior> items = child.getChildBehaviors()
                                .where().greaterThan(ChildBehavior.COLUMN_ASSIGNED_AT, lastMonth).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1).equalTo(ChildBehavior.COLUMN_PATCH_NUMBER, child.getCurrentPatchNumber()).sort(ChildSkill.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAll();

                        for (ChildBehavior asset : items) {
                            // Because items come newest-assigned first, the first record of a
                            // behavior id supplies the copied names, type and creation time.
                            if (!generalBehaviors.containsKey(asset.getBehaviorId())) {

                                Behavior behavior = new Behavior();
                                behavior.setId(asset.getBehaviorId());
                                behavior.setNameEn(asset.getNameEn());
                                behavior.setNameAr(asset.getNameAr());
                                behavior.setType(asset.getType());
                                behavior.setCreatedAt(asset.getCreatedAt());

                                // Only a type equal to GOOD, ignoring case, adds points; every
                                // other type subtracts. Records of GOOD 5 and GOOD 3 give 8, a
                                // single other-type 4 gives -4.
                                if (asset.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.getValue()))
                                    behavior.setPoints(asset.getPoints());
                                else
                                    behavior.setPoints(asset.getPoints() * -1);

                                generalBehaviors.put(behavior.getId(), behavior);
                            } else {
                                Behavior behavior = generalBehaviors.get(asset.getBehaviorId());
                                // The sign follows the stored behavior's type, not the type of the
                                // current record.
                                if (behavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.getValue()))
                                    behavior.setPoints(behavior.getPoints() + asset.getPoints());
                                else
                                    behavior.setPoints(behavior.getPoints() + asset.getPoints() * -1);

                            }
                        }
                        // An empty map means no record survived the filters, so the no-data view
                        // is shown.
                        if (generalBehaviors.size() > 0) {
                            tvNoDataFound.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.VISIBLE);
                            rvLegendRecords.setVisibility(View.VISIBLE);
                            emptyChart.setVisibility(View.GONE);

                            // Colors are drawn at random and fully opaque, so each update recolors
                            // the slices.
                            Random rnd = new Random();
                            List<PieEntry> dataValues = new ArrayList<>();
                            List<Integer> colors = new ArrayList<Integer>();
                            int i = 0;
                            // HashMap iteration order is unspecified, but colors, behaviors and
                            // the pie entries built next are filled in the same pass order, so
                            // index i matches across all three.
                            for (Behavior behavior : generalBehaviors.values()) {
                                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                                colors.add(color);
                                // Storing the color on the behavior keeps legend rows matched to
                                // slices after the sort below reorders the list.
                                behavior.setColor(color);
                                totalPoint += (behavior.getPoints());
                                behaviors.add(behavior);
                            }
                            for (Behavior behavior : behaviors) {
                                // Each behavior's share of the net total is rounded to a whole
                                // percent, with the loop index as the entry data. For example, 30
                                // of 120 gives 25.0, stored as 25. A net total of zero or less
                                // gives every share 0, and the legend then shows no percentages.
                                double points = totalPoint > 0 ? (((double) behavior.getPoints() / (double) totalPoint) * 100) : 0;

                                dataValues.add(new PieEntry(Math.round(points), i));

                                i++;

                            }
                            // Sorting after the entries and colors are built reorders only the
                            // legend, newest createdAt first; the pie keeps map order.
                            Collections.sort(behaviors, new Comparator<Behavior>() {
                                @Override
                                public int compare(Behavior o1, Behavior o2) {
                                    return Long.valueOf(o2.getCreatedAt()).compareTo(Long.valueOf(o1.getCreatedAt()));
                                }
                            });

                            PieDataSet dataSet;
                            dataSet = new PieDataSet(dataValues, "");
                            dataSet.setDrawIcons(false);
                            dataSet.setColors(colors);
                            PercentFormatter percentFormatter = new PercentFormatter();
                            // Replacing the formatter's number format prints percentages with no
                            // decimal places.
                            percentFormatter.mFormat = new DecimalFormat("###,###,##0");
                            dataSet.setValueFormatter(percentFormatter);
                            dataSet.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
                            dataSet.setValueTextSize(15);
                            dataSet.setValueTextColor(Color.BLACK);

                            List<IPieDataSet> dataSets = new ArrayList<>();
                            dataSets.add(dataSet);

                            PieData data = new PieData(dataSet);

                            // Slice values are turned off on this data at the end of the branch,
                            // so the pie shows only colored areas.
                            detailsChart.setData(data);
                            barChart.setVisibleXRangeMaximum(7f);

                            Description description = new Description();
                            description.setText("");
                            detailsChart.setDescription(description);

                            rvLegendRecords.setVisibility(View.VISIBLE);
                            barChart.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.VISIBLE);
                            detailsChart.setDrawCenterText(false);
                            detailsChart.setDrawEntryLabels(false);
                            // The adapter receives the net total and the sorted behavior list,
                            // then redraws.
                            statisticLegendAdapter.setTotalPoints(totalPoint);

                            statisticLegendAdapter.setBehaviors(behaviors);

                            statisticLegendAdapter.notifyDataSetChanged();
                            data.setDrawValues(false);

                        } else {
                            // No active current-patch record in the last thirty days, so the
                            // no-data view is shown.
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.GONE);
                        }


                    } else if (statisticType == StatisticDetailsFragment.StatisticType.CLASSIFICATION.getValue()) {
                        // Both category collections are emptied before the behaviors are merged
                        // again.
                        categoryPoints.clear();
                        categoryPointsList.clear();
                        // Unlike GENERAL, every record counts here, with no time, active-flag or
                        // patch filter.
                        for (ChildBehavior asset : child.getChildBehaviors()) {
                            if (!generalBehaviors.containsKey(asset.getBehaviorId())) {
                                Behavior behavior = new Behavior();
                                behavior.setId(asset.getBehaviorId());
                                behavior.setNameEn(asset.getNameEn());
                                behavior.setNameAr(asset.getNameAr());
                                behavior.setType(asset.getType());
                                behavior.setCreatedAt(asset.getCreatedAt());
                                // Each merged behavior keeps the category id of its first record,
                                // used for grouping in checkCategoryPoints.
                                behavior.setCategoryId(asset.getCategoryId());
                                if (asset.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.getValue()))
                                    behavior.setPoints(asset.getPoints());
                                else
                                    behavior.setPoints(asset.getPoints() * -1);

                                generalBehaviors.put(behavior.getId(), behavior);
                            } else {
                                Behavior behavior = generalBehaviors.get(asset.getBehaviorId());
                                if (behavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.getValue()))
                                    behavior.setPoints(behavior.getPoints() + asset.getPoints());
                                else
                                    behavior.setPoints(behavior.getPoints() + asset.getPoints() * -1);
                            }
                        }

                        if (generalBehaviors.size() > 0) {
                            tvNoDataFound.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.VISIBLE);
                            rvLegendRecords.setVisibility(View.VISIBLE);
                            emptyChart.setVisibility(View.GONE);
                            totalPoint = 0;
                            // Removing the earlier listener keeps repeated child updates from
                            // stacking several listeners that each redraw the bar chart.
                            if (categoryResults != null)
                                categoryResults.removeAllChangeListeners();
                            categoryResults = mViewModel.findAllCategories();
                            // Each time Realm delivers the category results, the category rows are
                            // rebuilt and the bars redrawn.
                            categoryResults.addChangeListener((RealmResults<SuggestedBehaviorCategory> results) -> {
                                categoryPointsList.clear();
                                categoryPoints.clear();
                                // checkCategoryPoints adds onto totalPoint and categoryPoints, so
                                // both are reset here; otherwise every delivery would double the
                                // totals.
                                totalPoint = 0;
                                for (int i = 0; i < results.size(); i++) {
                                    CategoryPointsEntity categoryPointsEntity = new CategoryPointsEntity();
                                    // The id is converted to Integer so it can match the Behavior
                                    // category ids used as keys in categoryPoints.
                                    categoryPointsEntity.setCategoryId(Integer.valueOf(results.get(i).getId()));
                                    categoryPointsEntity.setName(results.get(i).getName(getContext()));
                                    // Color.parseColor throws IllegalArgumentException for a color
                                    // string it cannot parse.
                                    categoryPointsEntity.setColor(Color.parseColor(results.get(i).getColor()));
                                    categoryPointsList.add(categoryPointsEntity);
                                }
                                checkCategoryPoints();
                            });


                        } else {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.GONE);
                        }
                    } else {
                        // The window runs from Utils.getStatisticEndTime for this type up to the
                        // current Utils.getTime value.
                        long currentTime = com.fendalor.testahel.parent.utils.Utils.getTime();
                        long currentStatisticEndTime = com.fendalor.testahel.parent.utils.Utils.getStatisticEndTime(statisticType);

                        for (ChildBehavior childBehavior : childBehaviors) {
                            // Both bounds are inclusive; records outside the window are skipped.
                            if (childBehavior.getCreatedAt() <= currentTime && childBehavior.getCreatedAt() >= currentStatisticEndTime) {
                                // GOOD records add their points to goodBehaviorCount; every other
                                // record adds its points negated, so -4 adds 4 and 4 subtracts 4.
                                if (childBehavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.getValue())) {
                                    goodBehaviorCount += childBehavior.getPoints();
                                } else {
                                    badBehaviorCount += (childBehavior.getPoints() * -1);
                                }
                            }
                        }
                        // The pie is drawn only if at least one total is positive. For good 30 and
                        // bad 10, the percent values give slices of 75 and 25.
                        if (goodBehaviorCount > 0 || badBehaviorCount > 0) {


                            tvNoDataFound.setVisibility(View.GONE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.VISIBLE);


                            // Good comes first and bad second, so the first two DEFAULT_COLORS
                            // color them in that order.
                            List<PieEntry> entries = new ArrayList<>();
                            entries.add(new PieEntry(goodBehaviorCount, getString(R.string.good_behavior)));
                            entries.add(new PieEntry(badBehaviorCount, getString(R.string.bad_behavior)));

                            PieDataSet dataSet = new PieDataSet(entries, "");
                            PieData data = new PieData(dataSet);

                            data.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));

                            PercentFormatter percentFormatter = new PercentFormatter(detailsChart);
                            // Percentages print as whole numbers through the replaced number
                            // format.
                            percentFormatter.mFormat = new DecimalFormat("###,###,##0");
                            dataSet.setValueFormatter(percentFormatter);
                            dataSet.setColors(ColorTemplateUtils.DEFAULT_COLORS);

                            data.setValueTextSize(18f);
                            data.setValueTextColor(Color.WHITE);

                            emptyChart.setData(data);

                            // The legend is hidden; the slice labels built from the two strings
                            // identify good and bad.
                            Legend legend = emptyChart.getLegend();
                            legend.setEnabled(false);
                            Description description = new Description();
                            description.setText("");
                            emptyChart.setDescription(description);
                            // Forces a redraw with the new data.
                            emptyChart.invalidate();

                        } else {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            detailsChart.setVisibility(View.GONE);
                            rvLegendRecords.setVisibility(View.GONE);
                            emptyChart.setVisibility(View.GONE);
                        }

                    }

                } else {
                    // With no child or no records, every chart and the legend list are hidden.
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    detailsChart.setVisibility(View.GONE);
                    rvLegendRecords.setVisibility(View.GONE);
                    emptyChart.setVisibility(View.GONE);


                    // behaviors was cleared above and totalPoint is 0, so the legend is refreshed
                    // against empty data.
                    statisticLegendAdapter.setTotalPoints(totalPoint);

                    statisticLegendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Removing the listener before the view is torn down stops checkCategoryPoints from drawing
     * into destroyed charts; nulling the field lets the next query skip the removal.
     */
    @Override
    public void onDestroyView() {
        if (categoryResults != null) {
            categoryResults.removeAllChangeListeners();
            categoryResults = null;
        }
        super.onDestroyView();
    }

    /**
     * Groups net behavior points by category, turns each group into a rounded share of the net
     * total and draws one bar per category that has behaviors, plus a trailing "others" bar. The
     * caller must have cleared categoryPoints and reset totalPoint, and both category collections
     * must exist, which holds only for CLASSIFICATION.
     */
    private void checkCategoryPoints() {
        List<BarEntry> barEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<Integer>();

        if (generalBehaviors != null && generalBehaviors.size() > 0) {
            for (Behavior behavior : generalBehaviors.values()) {
                totalPoint += (behavior.getPoints());
                // HashMap accepts the null key, so uncategorized behaviors are summed under null.
                // Two behaviors in one category with 5 and -2 give 3.
                if (categoryPoints.containsKey(behavior.getCategoryId())) {

                    int point = categoryPoints.get(behavior.getCategoryId()) + (behavior.getPoints());
                    categoryPoints.put(behavior.getCategoryId(), point);
                } else {
                    categoryPoints.put(behavior.getCategoryId(), behavior.getPoints());
                }
            }
            int index = 0;
            // Walks categories in result order; index advances only when a bar is added, so bars
            // sit at x 0, 1, 2 and the colors list stays aligned with them.
            for (int i = 0; i < categoryPointsList.size(); i++) {
                if (categoryPoints.containsKey(categoryPointsList.get(i).getCategoryId())) {
                    // Dividing by the absolute total keeps each category's own sign: 15 of 60
                    // gives 25, -10 of a total of -40 gives -25, and a total of 0 gives 0.
                    double points = totalPoint == 0 ? 0 : Math.round(((double) categoryPoints.get(categoryPointsList.get(i).getCategoryId()) / (double) Math.abs(totalPoint)) * 100);
                    Log.d(TAG, "checkCategoryPoints: " + points);
                    barEntries.add(new BarEntry(index, Math.round(points)));
                    index++;
                    // Only categories that have behaviors get their points set; the rest keep the
                    // value they were created with and get no bar.
                    categoryPointsList.get(i).setPoints(categoryPoints.get(categoryPointsList.get(i).getCategoryId()));
                    colors.add(categoryPointsList.get(i).getColor());
                }
            }
            // The "others" color is appended after all category colors to match the bar added at
            // the next index.
            colors.add(Color.parseColor("#52c1e2"));
            // behaviors without a category are shown as "others"
            if (categoryPoints.containsKey(null)) {
                // The "others" row has a null category id and is appended once per delivery,
                // because the listener clears the list first. Uncategorized 10 of a total of 40
                // gives 25.
                categoryPointsList.add(new CategoryPointsEntity(null, categoryPoints.get(null), getContext().getResources().getString(R.string.others), Color.parseColor("#52c1e2")));
                barEntries.add(new BarEntry(index, totalPoint == 0 ? 0 : Math.round((((double) categoryPoints.get(null) / (double) Math.abs(totalPoint)) * 100))));

            } else {
                // Without uncategorized behaviors the "others" row and bar are still added with 0,
                // so both are present whenever this branch runs.
                categoryPointsList.add(new CategoryPointsEntity(null, 0, getContext().getResources().getString(R.string.others), Color.parseColor("#52c1e2")));
                barEntries.add(new BarEntry(index, 0));

            }


            BarDataSet dataSet;

            dataSet = new BarDataSet(barEntries, "");
            dataSet.setDrawIcons(false);
            dataSet.setColors(colors);
            PercentFormatter percentFormatter = new PercentFormatter();
            percentFormatter.mFormat = new DecimalFormat("###,###,##0");
            dataSet.setValueFormatter(percentFormatter);
            dataSet.setValueTypeface(ResourcesCompat.getFont(requireContext(), R.font.thesans_plain));
            dataSet.setValueTextSize(15f);
            // Bar values are not drawn, so the formatter settings above do not appear on the
            // chart.
            dataSet.setDrawValues(false);
            dataSet.setValueTextColor(Color.BLACK);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);

            // Bars sit one x unit apart and are 0.25 wide, leaving gaps between them.
            data.setBarWidth(0.25f);
            barChart.setData(data);
            // Set after setData so the limit applies to the new data; at most seven bars are
            // visible and the rest are reached by scrolling.
            barChart.setVisibleXRangeMaximum(7f);

            barChart.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // The bar chart replaces the pie that the CLASSIFICATION branch made visible before
            // the categories arrived.
            detailsChart.setVisibility(View.GONE);
            emptyChart.setVisibility(View.GONE);
            // The adapter gets the new net total and is told to redraw; its category rows come
            // from categoryPointsList, the list object given to it in initializeView.
            statisticLegendAdapter.setTotalPoints(totalPoint);

            statisticLegendAdapter.notifyDataSetChanged();


        }

    }
}
