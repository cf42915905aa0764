// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// an axis of a bar chart, reached through the chart's getters.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
