/*
 * Concrete binding for the suggested-behavior row. It maps ids to array slots, passes the found
 * views to the parent and keeps a one-bit dirty flag. The root ConstraintLayout fills slot 0 and
 * is passed up as parentLayout, so no separate root field is needed. No variables or expressions
 * are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class SuggestedBehaviorRowLayoutBindingImpl extends SuggestedBehaviorRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the type color image takes slot 1 and the name text takes
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggested_behavior_type_color, 1);
        sViewsWithIds.put(R.id.suggested_behavior_name, 2);
    }

    public SuggestedBehaviorRowLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuggestedBehaviorRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, so slot 2 (the name) comes before
        // slot 1 (the image).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // parentLayout is the root here, so this clears the root's plain tag before setRootTag
        // records this binding on it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and asks for the first rebind.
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
            if (mDirtyFlags != 0) {
                // Reports pending work until executeBindings sets the flags back to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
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
            // The only work a rebind does is resetting the flags.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
