/*
 * Connects the add-reward-icon layout's views to typed fields and keeps a nested toolbar binding
 * in step with this one. The static tables tell mapBindings which array slot each view goes into,
 * and the private constructor casts those slots into the base class fields. The included
 * toolbar_container binding is registered as a child, so invalidation, pending-work checks, the
 * lifecycle owner and rebinds are all passed on to it. One long, mDirtyFlags, guarded by
 * synchronizing on this, records what is waiting to be bound.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddRewardIconFragmentBindingImpl extends AddRewardIconFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: 0 is the root ConstraintLayout, 1 is the included toolbar binding
        // and 2 to 6 are the views with ids; setIncludes says the include found under slot 0 is
        // stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        // Each id maps to the bindings index that the private constructor casts, so changing an
        // index here means changing the matching cast, or the wrong view lands in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.categoryRecycler, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tv_sub_title, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.rv_suggested_icons, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.btn_select, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddRewardIconFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 7-element array, which is then handed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddRewardIconFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, which is local field
        // id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag is free again after
        // mapping.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a contained binding, so its changes reach onFieldChange and it
        // rebinds along with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets the first dirty state and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flag such as 0x1 is replaced by the
                // single flag 1 (0x2).
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has flags set or the nested toolbar still has
            // bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner, so any observers inside it follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; any other id falls through to false, which tells
                // the base class not to schedule a rebind.
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets flag 0 (0x1) under the same lock that executeBindings uses to clear
                        // the flags.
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
            // Flags are cleared before the toolbar is bound, so a change that arrives during that
            // pass stays set for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
