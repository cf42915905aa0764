/*
 * Maps the child_details_toolbar view tree into the fields of ChildDetailsToolbarBinding. That
 * layout has no includes and no observed fields, so it needs only a view-id table and a single
 * dirty flag. executeBindings simply clears that flag, because there are no values to set.
 * ChildDetailsFragmentBindingImpl holds this binding as its toolbar and drives its invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildDetailsToolbarBindingImpl extends ChildDetailsToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no include tags.
        sIncludes = null;
        // The nine ids take indexes 1 to 9; index 0 is left for the root Toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.connection_warning, 1);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.close_container, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.img_back, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.done_container, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tv_title, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.delete_container, 6);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.reset_btn, 7);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.history_btn, 8);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.edit_container, 9);
    }

    public ChildDetailsToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChildDetailsToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so the base class tracks no observed objects for this binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // The root is the Toolbar itself, so its binding tag is cleared through the toolbar field.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any invalidation sets it.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
