/*
 * Implements the retailer-details binding by finding every view in the inflated tree and wiring in
 * the included toolbar binding. Two static tables drive the lookup: one gives the included
 * layout's slot and one maps view ids to slots. mapBindings uses them to fill a 17-slot array, and
 * the private constructor reads that array by index to fill the base-class fields. The only
 * observed state is the toolbar binding, so the dirty flags, pending checks and rebinds all either
 * refresh this binding or pass the work down to toolbar. invalidateAll runs from the constructor
 * to schedule the first bind.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.BR;

public class ActivityWalaPlusRetailerDetailsBindingImpl extends ActivityWalaPlusRetailerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, the same count that is passed to mapBindings, covering indices 0
        // through 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar_container include sits inside the view at slot 1 (parentLayout), and its
        // binding is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_container"},
            new int[] {2},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot. For example, R.id.name maps to 6, so bindings[6] becomes
        // the name TextView in the constructor below.
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.vp_tabs, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.cover_image, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.logo_image, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.name, 6);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.type, 7);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tab_bar, 8);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.buttonGroup, 9);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.offer_btn, 10);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.info_btn, 11);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.how_to_use_btn, 12);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.arrow_parent, 13);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.offers_arrow, 14);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.retailer_info_arrow, 15);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.how_to_use_arrow, 16);
    }
    /**
     * The root ConstraintLayout at slot 0, kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWalaPlusRetailerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns an array of 17 found views and bindings, indexed
        // by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWalaPlusRetailerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the toolbar binding is the only observed field, with
        // id 0. The casts that follow must use the same slot numbers as the static tables.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (com.alimaddi.segmentedbutton.SegmentedButtonGroup) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[12]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags used to locate views, so that a later bind does not find them
        // again.
        this.mboundView0.setTag(null);
        this.parentLayout.setTag(null);
        // Registers toolbar as a child so that its changes reach onFieldChange with local id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and requests the first bind once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the flag for the binding itself, replacing any earlier flags
                // instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so that it also rebinds on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then asks the child, so pending work in the
            // toolbar also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the toolbar binding observes on the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A change reported with BR._all marks flag 0 and returns true, which tells the caller
            // to schedule a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before running the child, so that changes arriving during execution
            // start a new dirty cycle.
            mDirtyFlags = 0;
        }
        // The only work here is to run the toolbar's pending bindings; this layout has no
        // expressions of its own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
