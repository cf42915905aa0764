// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry here serves: a plain FrameLayout
// that keeps its show mode, the views added per drag edge and the left/right swipe switches. It does not
// swipe.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    public enum ShowMode {LayDown, PullOut}

    public enum DragEdge {Left, Top, Right, Bottom}

    private final Map<DragEdge, View> dragEdges = new EnumMap<>(DragEdge.class);
    private ShowMode showMode = ShowMode.PullOut;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    /**
     * This stub only records the view under its edge, while the library's addDrag also adds the
     * view to the layout with a gravity matching the edge.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        dragEdges.put(dragEdge, child);
    }

    public Map<DragEdge, View> getDragEdgeMap() {
        return dragEdges;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }
}
