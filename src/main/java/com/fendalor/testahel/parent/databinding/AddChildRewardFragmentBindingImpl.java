/*
 * Binds the child-reward screen's views to typed fields. The static tables tell mapBindings which
 * slot of the bindings array each view fills, and the private constructor casts those slots into
 * the parent class's fields. The object binds no variables of its own, so executeBindings only
 * clears its dirty bits and then runs the included toolbar binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the toolbar, which keeps the
 * nested binding in step with this one.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class AddChildRewardFragmentBindingImpl extends AddChildRewardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // The 7 is the length of the bindings array. Slot 1, the inner ConstraintLayout, hosts the
        // toolbar_container include, and that include's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"toolbar_container"}, new int[] {2}, new int[] {R.layout.toolbar_container});
        // Maps each view id to its slot. Slot 0 is the root and slots 1 and 2 are taken by the
        // include, so the id'd views start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.ed_search, 4);
        sViewsWithIds.put(R.id.rv_children, 5);
        sViewsWithIds.put(R.id.tv_no_data_found, 6);
    }

    public AddChildRewardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddChildRewardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is the toolbar binding, which
        // is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[3]
        );
        // Clears the marker tag that mapBindings used to locate this view, and likewise for the
        // root below.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so that its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll touches toolbar and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 1 (0x2) is the catch-all flag, and any pending
                // bit 0 is folded into it.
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
        // The binding counts as pending when either its own flags or the nested toolbar still have
        // work left.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Only local field 0 exists here. Any other id falls through and returns false, which
        // means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock before delegating, so a change raised during the
            // toolbar's bind sets fresh bits instead of being wiped.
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
