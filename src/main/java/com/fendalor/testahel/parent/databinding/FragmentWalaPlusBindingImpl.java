/*
 * Concrete binding for fragment_wala_plus that maps six identified views plus the root into seven
 * slots. It never binds any data. The constructor reorders the slots into the parent's
 * alphabetical parameter list, tags the root and schedules a rebind. Dirty-state tracking uses a
 * single flag in mDirtyFlags, and every read or write of it happens under the object lock.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_wala_plus with 7 slots and no variables.
 */
public class FragmentWalaPlusBindingImpl extends FragmentWalaPlusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.wala_plus_recycler, 2);
        sViewsWithIds.put(R.id.centerProgressBar, 3);
        sViewsWithIds.put(R.id.no_internet_text, 4);
        sViewsWithIds.put(R.id.try_again_text, 5);
        // Worked example: bottomProgressBar is the last id, in slot 6, yet it is the first view
        // argument passed to the parent. refresh_layout, in slot 1, is the fourth argument.
        sViewsWithIds.put(R.id.bottomProgressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWalaPlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 equals the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWalaPlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root must be a LinearLayout in this layout, or this cast fails during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1L. The rebind request follows outside the synchronized
                // block.
                mDirtyFlags = 0x1L;
        }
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
        // The local field count passed to super is 0, so no observed field exists whose change
        // could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty state only, since no expression exists to apply to the six views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
