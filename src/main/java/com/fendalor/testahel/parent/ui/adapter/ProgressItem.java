/*
 * A list item with no data whose holder only displays item_progress. FlexibleAdapter builds its
 * view from getLayoutRes and wraps it through createViewHolder.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.view.View;

import com.fendalor.testahel.parent.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 * The row FlexibleAdapter shows at the end of the list while the next page loads.
 */
public class ProgressItem extends AbstractFlexibleItem<ProgressItem.ProgressViewHolder> {

    @Override
    public boolean equals(Object inObject) {
        // Identity equality makes every instance a distinct item, so the adapter never treats two
        // progress rows as the same one.
        return this == inObject;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_progress;
    }

    @Override
    public ProgressViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ProgressViewHolder(view, adapter);
    }

    /**
     * Nothing to bind, because the layout is static.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ProgressViewHolder holder, int position, List<Object> payloads) {
    }

    public static class ProgressViewHolder extends FlexibleViewHolder {

        public ProgressViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
