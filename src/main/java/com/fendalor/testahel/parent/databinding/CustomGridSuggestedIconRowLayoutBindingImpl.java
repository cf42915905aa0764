/*
 * Concrete binding for custom_grid_suggested_icon_row_layout. mapBindings fills a 5-slot array
 * from the id table, with slot 0 holding the root FrameLayout, and the constructor passes slots 1
 * to 4 into the parent's fields. There are no includes, stored variables or observed slots, so the
 * dirty flags only record a pending full invalidation (0x1), and executeBindings just clears them.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomGridSuggestedIconRowLayoutBindingImpl extends CustomGridSuggestedIconRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include blocks, mapBindings gets null here and relies on the id table alone.
        sIncludes = null;
        // For example, R.id.image maps to 3 and is passed first to the parent as image, while
        // index 1 becomes parentLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.parent_layout, 1);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.image_parent, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.image, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.name, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomGridSuggestedIconRowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root plus one slot for each of the 4 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomGridSuggestedIconRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so no change notice can arrive through a slot.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find the root during the binding pass. setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag bit. requestRebind schedules executeBindings rather than running it
     * immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * False only after executeBindings has reset the flags and before the next invalidateAll.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no observed slots, every change notice is ignored and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views. Clearing the flags makes hasPendingBindings return
     * false until the next invalidateAll.
     */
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
