/*
 * Builds the concrete binding for child_history_details_fragment. Static tables tell mapBindings
 * which view in the tree goes into which slot of a 25-entry array, and the private constructor
 * hands those slots to the parent's fields. Slot 0 is the root and slot 1 is the container of the
 * included child_details_toolbar layout, whose own binding fills slot 2. No variables are stored,
 * so the only state is a dirty-flag word: bit 0x1 marks a change reported by the toolbar binding
 * and bit 0x2 marks a full invalidation. Rebinding clears the flags and runs the toolbar's pending
 * bindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChildHistoryDetailsFragmentBindingImpl extends ChildHistoryDetailsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 25 covers indices 0 to 24. setIncludes(1, ...) declares that the view at index 1
        // contains an include of child_details_toolbar whose binding goes into index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"child_details_toolbar"},
            new int[] {2},
            new int[] {com.fendalor.testahel.parent.R.layout.child_details_toolbar});
        // Views located by id, each mapped to its array index. For example, R.id.img_profile lands
        // in bindings[3], which the constructor passes on as imgProfile.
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
    /**
     * Root ConstraintLayout from index 0. It is kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns the filled array. The length 25 must
     * equal the largest index used, 24, plus one.
     */
    public ChildHistoryDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChildHistoryDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, reserved for the toolbar
        // binding. Arguments follow the parent's parameter order, not index order, so bindings[8]
        // becomes activitiesText and bindings[1] becomes parentLayout.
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
        // Clears the tags the binding pass used to locate the root and the include container,
        // which leaves setTag on those views free for other use.
        this.mboundView0.setTag(null);
        this.parentLayout.setTag(null);
        // Sets this binding as the toolbar's container, so a rebind request from the toolbar is
        // routed here and both run in one pass.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so bind() or DataBindingUtil.getBinding on that
        // view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Keeps only the full-invalidate bit, dropping any pending 0x1. It also invalidates the
     * toolbar, so both rebind together. requestRebind schedules executeBindings rather than
     * running it immediately.
     */
    @Override
    public void invalidateAll() {
        // The flag word is read and written only under this instance's lock, the same lock
        // onChangeToolbar and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True when any bit is set here or the toolbar still has its own pending work. For example,
     * flags equal to 0 with a toolbar that has nothing pending gives false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, since this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner down to the included toolbar binding, so both observe one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local slot 0, the toolbar, is handled. Any other slot returns false, which means no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ChildDetailsToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true. Any other field id is ignored and returns
     * false.
     */
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ChildDetailsToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the work, so a change reported during the pass sets a fresh bit
     * instead of being lost. No view of this layout is written here; executeBindingsOn only runs
     * the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
