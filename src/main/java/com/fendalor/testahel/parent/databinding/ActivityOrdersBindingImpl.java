/*
 * Binds activity_orders. mapBindings fills a ten-slot array from the view ids and the toolbar
 * include, and the private constructor hands those views to the base class. After that, the
 * binding only tracks whether the included toolbar binding changed. Dirty flags, read and written
 * under synchronized(this), record pending work: invalidateAll marks work and requests a rebind,
 * and executeBindings clears the flags and rebinds the toolbar. Lifecycle owner and pending state
 * are forwarded to the toolbar, so the include behaves as part of this layout.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.BR;

/**
 * Binding for activity_orders with 10 slots, an included toolbar kept in sync, and no variables.
 */
public class ActivityOrdersBindingImpl extends ActivityOrdersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, which hosts the include directly, 1 is the toolbar binding,
        // and 2 to 9 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include belongs to root slot 0, and the layout name "toolbar_container" goes to slot
        // 1, which the constructor later casts to ToolbarContainerBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.filter_parent, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.filter_spinner, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.recycler, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.centerProgressBar, 6);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.bottomProgressBar, 7);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.no_internet_text, 8);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.try_again_text, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must match the IncludedLayouts size, one more than the highest slot used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as a contained binding ties it to this one, so its changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the first dirty state and requests a rebind, so the initial executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here, but any nonzero value makes hasPendingBindings report
                // work.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as this binding's own, because executeBindings is what
        // rebinds it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored with true, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar, the one observed field matching the 1 passed to the
            // base constructor.
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all, which is 0) sets flag 0; any other field id
            // returns false and triggers nothing.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar rebinds, so a change raised during that rebind
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
