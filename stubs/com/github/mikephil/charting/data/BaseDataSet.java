// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// keeps a data set's label, colours, value formatter and value-text settings.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    /**
     * Starts empty in this stub, while the library's data set starts with one default colour.
     */
    protected List<Integer> mColors = new ArrayList<>();
    private final String mLabel;
    private ValueFormatter mValueFormatter;
    private Typeface mValueTypeface;
    private float mValueTextSize = 17f;
    private int mValueTextColor = 0xFF000000;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;

    public BaseDataSet(String label) {
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) mColors.add(color);
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Gives null until a formatter is set, while the library falls back to a default formatter.
     */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTextSize(float size) {
        // Kept as given here, while the library converts the size from dp to pixels.
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }
}
