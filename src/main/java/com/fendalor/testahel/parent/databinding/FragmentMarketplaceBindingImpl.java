/*
 * Binds fragment_marketplace by letting mapBindings collect 10 views into an array: slot 0 is the
 * LinearLayout root and slots 1 to 9 are the views keyed by id in sViewsWithIds. The private
 * constructor reorders those slots into the parent's alphabetical parameter list. The layout has
 * no variables or observed fields, so mDirtyFlags carries the only state. invalidateAll sets it to
 * 0x1, hasPendingBindings reads it, and executeBindings resets it to 0.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_marketplace with 10 slots and no variables.
 */
public class FragmentMarketplaceBindingImpl extends FragmentMarketplaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.merchant_filter, 1);
        sViewsWithIds.put(R.id.category_filter, 2);
        sViewsWithIds.put(R.id.support_image_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.prizes_recycler, 5);
        sViewsWithIds.put(R.id.centerProgressBar, 6);
        sViewsWithIds.put(R.id.no_internet_text, 7);
        sViewsWithIds.put(R.id.try_again_text, 8);
        // bottomProgressBar holds the highest slot, 9, which is why mapBindings is given a count
        // of 10.
        sViewsWithIds.put(R.id.bottomProgressBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMarketplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: the first parameter, bottomProgressBar, reads bindings[9], and
     * the second, categoryFilter, reads bindings[2]. Each index must match the slot its id was
     * given in sViewsWithIds.
     */
    private FragmentMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root, so the layout's root element must be a LinearLayout for this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // The layout sets no values on views, so executing bindings only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
