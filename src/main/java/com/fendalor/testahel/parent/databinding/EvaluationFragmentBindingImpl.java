/*
 * Builds the evaluation_fragment binding. mapBindings fills a twelve-slot array with the root
 * LinearLayout, the binding of the included details_toolbar_container layout and ten views with
 * ids, and the private constructor passes these to the parent. The included binding is tied to
 * this one through setContainedBinding. Each of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings acts on this binding's mDirtyFlags and then on toolbar.
 * There are no variables, so a rebind only clears the flags and runs the toolbar's pending
 * bindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.BR;
import com.fendalor.testahel.parent.R;

/**
 * Binding for evaluation_fragment with 12 slots, the included details_toolbar_container kept in
 * step with it, and no variables.
 */
public class EvaluationFragmentBindingImpl extends EvaluationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the include directly; slot 1 is the binding of
        // details_toolbar_container, and the views with ids follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include sits directly under slot 0; its name, target slot 1 and layout id are
        // matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"details_toolbar_container"},
            new int[] {1},
            new int[] {R.layout.details_toolbar_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_profile, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_points, 4);
        sViewsWithIds.put(R.id.child_login_container, 5);
        sViewsWithIds.put(R.id.buttonGroup_lordOfTheRings, 6);
        sViewsWithIds.put(R.id.behaviors_arrow, 7);
        sViewsWithIds.put(R.id.skills_arrow, 8);
        sViewsWithIds.put(R.id.goals_arrow, 9);
        sViewsWithIds.put(R.id.vp_tabs, 10);
        sViewsWithIds.put(R.id.btn_evaluation, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EvaluationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 for the root, 1 for the toolbar binding, and 2 to 11 for the views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map to parent parameters by name order. For example, bindings[7], the behaviors_arrow
     * view, is the first view argument, and bindings[11], btn_evaluation, is the second. The local
     * field count of 1 reserves local field 0 for the toolbar binding, which onFieldChange
     * matches.
     */
    private EvaluationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (com.alimaddi.segmentedbutton.SegmentedButtonGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.fendalor.testahel.parent.databinding.DetailsToolbarContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root LinearLayout; setRootTag below stores this binding
        // under a keyed tag instead.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding send its rebind requests through this binding, so both are
        // rebound together.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks this binding and the toolbar as dirty, then schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the flag that invalidateAll owns; bit 0x1 is set only through
                // onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // The included binding runs its bindings only when it has pending ones, so it is marked
        // dirty here as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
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
        // Forwarded so that the included binding observes with the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is known; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.DetailsToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.DetailsToolbarContainerBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A change to any field of the toolbar sets 0x1 and reports that a rebind is needed.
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
            // The flags are cleared under the lock before the toolbar runs, so a change that
            // arrives during that run sets a fresh flag instead of being wiped.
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
