// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// a pie chart view that keeps its PieData and label settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;
    private float mEntryLabelTextSize;
    private Typeface mEntryLabelTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /**
     * This stub stores the size as given, while the library converts it from dp to pixels for its
     * entry-label paint.
     */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }
}
