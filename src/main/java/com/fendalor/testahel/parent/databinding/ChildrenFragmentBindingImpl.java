/*
 * Concrete binding for children_fragment. It locates the layout's views in a 7-slot array through
 * an include table and an id table, then stores them in the parent's fields. Slot 0 is the root
 * and slot 1 is the ConstraintLayout holding the included toolbar_container, whose binding sits in
 * slot 2; slots 3 to 6 are found by id. No variables are stored, so the dirty flags only track a
 * full invalidation (0x2) and a change reported by the toolbar (0x1). Rebinding clears them and
 * runs the toolbar's pending bindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChildrenFragmentBindingImpl extends ChildrenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven entries cover indices 0 to 6. setIncludes declares that index 1 contains
        // toolbar_container, whose binding fills index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_container"},
            new int[] {2},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        // For example, R.id.rv_children maps to 5, so bindings[5] becomes rvChildren.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.view, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.ed_search, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.rv_children, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tv_no_data_found, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChildrenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 must equal the largest index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChildrenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the toolbar binding. Arguments follow the
        // parent's parameter order, so bindings[1] becomes constraintLayout and bindings[3]
        // becomes view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Clears the tags the binding pass used to find the include container and the root.
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // here.
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view, then sets flag 0x2 and schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the full-invalidate bit, invalidates the toolbar too, and schedules a
     * single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding's flags are non-zero or the toolbar still has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and stores nothing, since there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0, the toolbar, is handled. Any other slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0x1 and returns true. Any other field id leaves the flags unchanged.
     */
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags first, then runs only the toolbar's bindings. No view in this layout is
     * written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
