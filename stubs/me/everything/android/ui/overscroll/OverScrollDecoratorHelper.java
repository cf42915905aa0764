// Stand-in for overscroll-decor (me.everything.android.ui.overscroll), which no registry here serves: the
// over-scroll bounce effect is left out, so setting it up does nothing.
package me.everything.android.ui.overscroll;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;

    private OverScrollDecoratorHelper() {
    }

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
    }
}
