// Stand-in for the SegmentedButton library (com.alimaddi.segmentedbutton), which no registry here serves:
// a LinearLayout of SegmentedButtons. Clicking a button, or setPosition, selects that position and, when the
// position changes, tells the OnPositionChangedListener. Position 0 is selected at first.
package com.alimaddi.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private final List<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener onPositionChangedListener;
    private int position;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            final SegmentedButton button = (SegmentedButton) child;
            buttons.add(button);
            button.setSelected(buttons.size() - 1 == position);
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button), true));
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        buttons.remove(child);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public void setPosition(int position, boolean animate) {
        if (position == this.position) return;
        this.position = position;
        for (int i = 0; i < buttons.size(); i++) buttons.get(i).setSelected(i == position);
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    public int getPosition() {
        return position;
    }
}
