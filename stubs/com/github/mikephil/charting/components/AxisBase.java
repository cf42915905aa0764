// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// an axis that keeps its grid-line and axis-line settings.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }
}
