/*
 * Implements the bottom-sheet binding with a lookup table only: there are no includes and no
 * observed fields. mapBindings fills a 7-slot array from six id-to-slot entries plus the root at
 * slot 0, and the private constructor passes those slots to the base class. The dirty flag tracks
 * only the whole-binding invalidation. Executing bindings clears it and does nothing else, because
 * the layout has no expressions.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddActivityBottomSheetBindingImpl extends AddActivityBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value tells mapBindings that this layout contains no included layouts.
        sIncludes = null;
        // The ids take slots 1 to 6; slot 0 is left for the root. For example, R.id.add_btn maps
        // to 6, so bindings[6] becomes addBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.parent_layout, 1);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.behaviors_tv, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.skills_tv, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.goals_tv, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.description, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.add_btn, 6);
    }

    public AddActivityBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddActivityBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The root at slot 0 is passed as
        // pointsSheetContainer.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's lookup tag once the fields are filled in.
        this.pointsSheetContainer.setTag(null);
        setRootTag(root);
        // Starts the first bind cycle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag that is still set counts as pending; there is no child binding to ask.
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
        // The switch has no cases, so every call returns false and no field change can trigger a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole job, since no expressions are bound.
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
