/*
 * Concrete binding for the statistics details screen, whose root is a ConstraintLayout. The
 * constructor lets mapBindings collect twenty-nine views by id into an array and casts
 * twenty-eight of them into the parent's constructor in field order. It then keeps the root in
 * mboundView0, clears its tag, records the binding on the root and calls invalidateAll. After that
 * the dirty flags only mark a pending rebind. executeBindings writes nothing to the views and
 * simply resets them, setVariable stores nothing, and onFieldChange never asks for a rebind.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendalor.testahel.parent.R;

public class StatisticDetailsFragmentBindingImpl extends StatisticDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id's number is its slot in the array. Slots run from 1 to 28 with 0 held for the
        // root, which is why the constructor asks for 29. Adding a view needs a new id here, a
        // larger size and a new argument in its field-order position.
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.connection_warning, 3);
        sViewsWithIds.put(R.id.close_container, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.done_container, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.delete_container, 8);
        sViewsWithIds.put(R.id.reset_btn, 9);
        sViewsWithIds.put(R.id.history_btn, 10);
        sViewsWithIds.put(R.id.edit_container, 11);
        sViewsWithIds.put(R.id.share_container, 12);
        sViewsWithIds.put(R.id.img_profile, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.tv_points, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.vp_tabs, 17);
        sViewsWithIds.put(R.id.tab_bar, 18);
        sViewsWithIds.put(R.id.buttonGroup_lordOfTheRings, 19);
        sViewsWithIds.put(R.id.weekly_btn, 20);
        sViewsWithIds.put(R.id.monthly_btn, 21);
        sViewsWithIds.put(R.id.general_btn, 22);
        sViewsWithIds.put(R.id.standing_btn, 23);
        sViewsWithIds.put(R.id.arrow_parent, 24);
        sViewsWithIds.put(R.id.weekly_arrow, 25);
        sViewsWithIds.put(R.id.monthly_arrow, 26);
        sViewsWithIds.put(R.id.general_arrow, 27);
        sViewsWithIds.put(R.id.standing_arrow, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatisticDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private StatisticDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because arguments follow the parent's field order, slots are jumbled. For example,
        // arrowParent is slot 24, buttonGroupLordOfTheRings slot 19, closeContainer slot 4, and
        // weeklyBtn, the last field, slot 20. Any casting mismatch with the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (com.alimaddi.segmentedbutton.SegmentedButtonGroup) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[22]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[23]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 1 and calls requestRebind, so the first executeBindings
        // is scheduled as soon as the binding exists.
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
            // Nonzero flags mean a rebind is still owed. All bits are set before the constructor
            // body finishes, the value is 1 after invalidateAll, and 0 once executeBindings has
            // run.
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
            // Resetting the flags is the only step, so no view receives data from this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
