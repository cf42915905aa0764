/*
 * Builds FragmentOrderSummaryBinding from an inflated fragment_order_summary tree. The static
 * table assigns each of the fifteen views with ids a slot from 1 to 15, mapBindings fills a
 * 16-slot array with them, and the private constructor hands them to the parent in its
 * alphabetical order. No expression binds data, so the dirty flag only records that a pass was
 * requested by invalidateAll, until executeBindings clears it.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_order_summary with 16 slots and no variables.
 */
public class FragmentOrderSummaryBindingImpl extends FragmentOrderSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_parent, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.city, 6);
        sViewsWithIds.put(R.id.delivery_time, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.order_price, 9);
        sViewsWithIds.put(R.id.delivery_price, 10);
        // Example: the view with id vat_price goes to slot 11, and bindings[11] is the last
        // argument to the parent, so it becomes vatPrice.
        sViewsWithIds.put(R.id.vat_price, 11);
        sViewsWithIds.put(R.id.total_price, 12);
        sViewsWithIds.put(R.id.centerProgressBar, 13);
        sViewsWithIds.put(R.id.no_internet_text, 14);
        sViewsWithIds.put(R.id.try_again_text, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root's slot 0 plus slots 1 to 15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order example: address comes first alphabetically, so bindings[5] leads even though
     * address is the fifth entry in the table.
     */
    private FragmentOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 holds the root; a root of another type makes this cast throw ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits is the whole pass; hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
