// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// a chart's legend, which can only be enabled or disabled here.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
