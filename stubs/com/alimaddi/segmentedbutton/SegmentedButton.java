// Stand-in for the SegmentedButton library (com.alimaddi.segmentedbutton), which no registry here serves:
// one segment of a SegmentedButtonGroup, a plain text view that the group selects when it is clicked.
package com.alimaddi.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
