/*
 * Concrete binding for the wish-item layout, whose root is a CardView. Its constructor gathers
 * eleven views into an array by id, passes ten to the parent class in field order and keeps the
 * card itself. It then records the binding on the root and schedules a first rebind. The
 * dirty-flag methods only record whether a rebind is pending, because executeBindings writes no
 * data to the views and neither variables nor observable fields are handled.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendalor.testahel.parent.R;

public class ListWishItemBindingImpl extends ListWishItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These numbers index the array built in the constructor. Slot 0 is the root card, so ten
        // ids plus the root give the size 11.
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.buy_btn, 2);
        sViewsWithIds.put(R.id.image_parent, 3);
        sViewsWithIds.put(R.id.circleImageView, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.product_name, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.child_name, 8);
        sViewsWithIds.put(R.id.date_time, 9);
        sViewsWithIds.put(R.id.message, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListWishItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListWishItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so slots look jumbled. For
        // example, buyBtn, the first field, comes from slot 2 (R.id.buy_btn), and parentLayout
        // comes from slot 1. A view whose type differs in the layout makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so it can be fetched from that view later.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
