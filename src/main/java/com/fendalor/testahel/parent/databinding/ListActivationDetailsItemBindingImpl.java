/*
 * Binds list_activation_details_item rows. The public constructor has mapBindings gather the root
 * and sixteen id'd views into a 17-slot array, and the private one casts each slot into the
 * matching parent field. With no includes, variables or expressions, the only state is
 * mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears under the instance lock.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for list_activation_details_item with 17 slots and no variables.
 */
public class ListActivationDetailsItemBindingImpl extends ListActivationDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no nested binding is created for a row.
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which array cell each view lands in. For example, R.id.barcode
        // goes to slot 13, which the private constructor passes as the first parent argument, the
        // barcode field.
        sViewsWithIds.put(R.id.prize_image, 1);
        sViewsWithIds.put(R.id.prize_name, 2);
        sViewsWithIds.put(R.id.price_for_all, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.code_number_text, 5);
        sViewsWithIds.put(R.id.code_number, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.bin_number_text, 8);
        sViewsWithIds.put(R.id.bin_number, 9);
        sViewsWithIds.put(R.id.line4, 10);
        sViewsWithIds.put(R.id.expiry_date_text, 11);
        sViewsWithIds.put(R.id.expiry_date, 12);
        sViewsWithIds.put(R.id.barcode, 13);
        sViewsWithIds.put(R.id.barcode_image, 14);
        sViewsWithIds.put(R.id.how_to_use_layout, 15);
        sViewsWithIds.put(R.id.how_to_use, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListActivationDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 ids above. It must be at least one more than the highest
        // slot number, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListActivationDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is not in sViewsWithIds, so it is reachable only through slot 0 and this
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value, so the flags read exactly 0x1 after
                // construction.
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
        // Nothing is stored for any variable id, because the row declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, since no observable object is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: there are no expressions to evaluate, so no
            // view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
