// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// the data-set settings that ChartData passes on to each of its sets, and read access to the entries.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    void setValueTypeface(Typeface typeface);

    void setValueTextSize(float size);

    void setValueTextColor(int color);

    void setDrawValues(boolean enabled);
}
