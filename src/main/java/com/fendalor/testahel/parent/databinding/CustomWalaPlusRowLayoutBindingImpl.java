/*
 * Maps the six views of a custom_wala_plus_row_layout row into slots and passes the five that have
 * ids to the parent's constructor. There is no include and no observed field, so the only state is
 * mDirtyFlags. invalidateAll sets it under synchronized(this), and executeBindings clears it
 * without writing to any view.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for custom_wala_plus_row_layout with no variables. The root FrameLayout has no id and is
 * held only privately.
 */
public class CustomWalaPlusRowLayoutBindingImpl extends CustomWalaPlusRowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include, so mapBindings gets null and resolves views only through the
        // id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes cast in the private constructor; the two must stay in
        // agreement.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.product_image, 2);
        sViewsWithIds.put(R.id.offer_title, 3);
        sViewsWithIds.put(R.id.place, 4);
        sViewsWithIds.put(R.id.offer_type, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CustomWalaPlusRowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root FrameLayout, then card_view through offer_type as slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomWalaPlusRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean nothing is observed, which is why onFieldChange returns false.
        // The arguments follow the parent's parameter order, not slot order: slot 5 (offer_type)
        // is passed third, before slot 4 (place).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so this replaces the all-ones starting value with it.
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
        // Returns true for any variableId and stores nothing, because the layout declares no
        // variables.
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
            // Clearing the flag is the whole pass; no view is written.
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
