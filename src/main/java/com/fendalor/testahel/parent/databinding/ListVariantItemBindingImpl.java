/*
 * Concrete binding for a row whose root is a ConstraintLayout holding name, price, tick and line
 * views. The constructor gathers the views into a five-slot array by id, passes four of them to
 * the parent class and keeps the root itself. It then records the binding on the root and marks it
 * dirty. From then on the dirty flags only track whether a rebind is pending: executeBindings
 * writes nothing to the views, and no variables or observable fields are handled.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendalor.testahel.parent.R;

public class ListVariantItemBindingImpl extends ListVariantItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so four ids plus the root give the size 5 used in the constructor.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.tick, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListVariantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListVariantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot, not in id order: slot 4 (R.id.line) becomes the first View
        // argument and slot 3 (R.id.tick) the ImageView. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the only work done here, so hasPendingBindings reports false
            // until invalidateAll sets the flag to 1 again. The field's all-ones starting value is
            // already replaced by 1 inside the constructor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
