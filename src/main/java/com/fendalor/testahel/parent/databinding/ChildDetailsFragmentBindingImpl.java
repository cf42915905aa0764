/*
 * Connects the child-details layout's views to the fields of ChildDetailsFragmentBinding and keeps
 * the included child_details_toolbar binding in step with it. The static tables tell mapBindings
 * where the root, the include's host, the include and twenty-two views with ids each land in a
 * 25-slot array, and the private constructor casts those slots into the base fields. The toolbar
 * is the only observed field, and invalidation, pending checks, the lifecycle owner and rebinds
 * are forwarded to it. One long dirty mask, locked on this, tracks what still needs binding.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChildDetailsFragmentBindingImpl extends ChildDetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 is the ConstraintLayout that holds the include (parentLayout), 2
        // is the included toolbar binding, and 3 to 24 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The include sits inside the view at index 1, not the root, so setIncludes is keyed on 1
        // and puts the nested binding in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"child_details_toolbar"},
            new int[] {2},
            new int[] {com.fendalor.testahel.parent.R.layout.child_details_toolbar});
        // Each id's index must agree with the casts in the private constructor; for example,
        // all_btn maps to 14, and bindings[14] becomes allBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.img_profile, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tv_name, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.child_score_info_paren, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.view10, 6);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tv_behaviors, 7);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.activities_text, 8);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tv_points, 9);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.point, 10);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.vp_tabs, 11);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.tab_bar, 12);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.buttonGroup_lordOfTheRings, 13);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.all_btn, 14);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.behaviors_btn, 15);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.skills_btn, 16);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.goals_btn, 17);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.rewards_btn, 18);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.arrow_parent, 19);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.all_arrow, 20);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.behaviors_arrow, 21);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.skills_arrow, 22);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.goals_arrow, 23);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.rewards_arrow, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChildDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-element array, one slot for each index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChildDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, not index order: activitiesText
        // takes bindings[8], the slot that sViewsWithIds gives to activities_text, and toolbar
        // takes bindings[2] from the include table.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[15]
            , (com.alimaddi.segmentedbutton.SegmentedButtonGroup) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[17]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (com.fendalor.testahel.parent.databinding.ChildDetailsToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // parentLayout has no entry in sViewsWithIds, so mapBindings found it by its tag; that tag
        // is cleared here just as the root's is.
        this.parentLayout.setTag(null);
        // Makes the toolbar a child binding, so its changes reach onFieldChange and its rebinds
        // run with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The dirty mask starts with every bit set, and this replaces it with 0x2 before
        // scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a flag 0x1 set earlier is dropped in favour of 0x2.
                mDirtyFlags = 0x2L;
        }
        // The nested toolbar is invalidated too, or it would keep whatever it bound before.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding's mask is non-zero or the toolbar still has work.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id returns false and triggers no rebind.
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ChildDetailsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ChildDetailsToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 sets flag 0 (0x1) and returns true so the base class schedules
                        // a rebind; other field ids change nothing.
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
            // Clears the mask first, so flags raised while the toolbar binds are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // This binding sets no values of its own; the only work is running the toolbar's pending
        // bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables and returns true for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
