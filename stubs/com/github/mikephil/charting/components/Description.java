// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0 API), which no registry here serves:
// the description text of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public Description() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
