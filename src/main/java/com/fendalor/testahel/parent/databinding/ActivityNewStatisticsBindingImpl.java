/*
 * Connects the statistics screen's layout to the view fields declared by
 * ActivityNewStatisticsBinding, and ignores any data variable it is given. A static table maps 29
 * view ids to slots 1 through 29 of a 30-slot array that mapBindings fills from the inflated view
 * tree, and slot 0 holds the root ConstraintLayout. The private constructor casts each slot to its
 * declared type and passes the views to the superclass in that class's parameter order. One dirty
 * flag then drives rebinding: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without writing to any view.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class ActivityNewStatisticsBindingImpl extends ActivityNewStatisticsBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. For example, R.id.btn_temp
        // maps to 2, so bindings[2] is cast to Button and becomes the superclass's second view
        // argument. Each slot must stay in step with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.btn_temp, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.connection_warning, 4);
        sViewsWithIds.put(R.id.close_container, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.done_container, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.delete_container, 9);
        sViewsWithIds.put(R.id.reset_btn, 10);
        sViewsWithIds.put(R.id.history_btn, 11);
        sViewsWithIds.put(R.id.edit_container, 12);
        sViewsWithIds.put(R.id.share_container, 13);
        sViewsWithIds.put(R.id.img_profile, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.tv_points, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.vp_tabs, 18);
        sViewsWithIds.put(R.id.tab_bar, 19);
        sViewsWithIds.put(R.id.buttonGroup_lordOfTheRings, 20);
        sViewsWithIds.put(R.id.positives_btn, 21);
        sViewsWithIds.put(R.id.negatives_btn, 22);
        sViewsWithIds.put(R.id.skills_btn, 23);
        sViewsWithIds.put(R.id.goals_btn, 24);
        sViewsWithIds.put(R.id.arrow_parent, 25);
        sViewsWithIds.put(R.id.positives_arrow, 26);
        sViewsWithIds.put(R.id.negatives_arrow, 27);
        sViewsWithIds.put(R.id.skills_arrow, 28);
        sViewsWithIds.put(R.id.goals_arrow, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 30 must be one more than the largest slot in sViewsWithIds (29), because
        // mapBindings sizes the array from it and slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityNewStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so onFieldChange has no case to handle. Arguments follow
        // the superclass constructor's order, not slot order, which is why bindings[25] comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Button) bindings[2]
            , (com.alimaddi.segmentedbutton.SegmentedButtonGroup) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[24]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[21]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[23]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager) bindings[18]
            );
        // Slot 0 is the layout root, and its tag is cleared once mapping has placed it in the
        // array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes the lock on this, so this write cannot
        // interleave with the clear in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input because nothing is observed, so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is written during the pass.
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
