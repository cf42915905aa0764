/*
 * Concrete binding for fragment_good_behaviors_statistics. mapBindings fills a 5-element array
 * from the inflated tree: slot 0 is the root FrameLayout and slots 1 to 4 are the views keyed by
 * id in sViewsWithIds. The private constructor casts each slot into the matching parent field. The
 * layout has no variables, so mDirtyFlags is the only mutable state: invalidateAll sets 0x1 and
 * requests a rebind, hasPendingBindings tests it, and executeBindings resets it to 0.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_good_behaviors_statistics with 5 slots and no variables.
 */
public class FragmentGoodBehaviorsStatisticsBindingImpl extends FragmentGoodBehaviorsStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.behaviors, 1);
        sViewsWithIds.put(R.id.no_data_found_container, 2);
        sViewsWithIds.put(R.id.no_date_text, 3);
        // see_details takes the last slot, 4, so the count passed to mapBindings is 5.
        sViewsWithIds.put(R.id.see_details, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentGoodBehaviorsStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Here slot order and alphabetical field order happen to match (behaviors 1,
     * noDataFoundContainer 2, noDateText 3, seeDetails 4), so the slots are read in sequence.
     */
    private FragmentGoodBehaviorsStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that inflation left on the root; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also take, so a flag set
            // on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables there is nothing to store; every id is answered with true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
