/*
 * Binds the add-reward screen's views to the fields of its parent class. Two static tables give
 * the toolbar include and 15 id'd views fixed slots in an 18-slot array, which mapBindings fills
 * from the root view. The private constructor then casts the slots positionally. The object holds
 * no variables, so its dirty bits track only the nested toolbar, and executeBindings clears them
 * and runs the toolbar's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * reach into the toolbar as well.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class AddRewardFragmentBindingImpl extends AddRewardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 18 slots in all: 0 is the root, 1 is the ConstraintLayout that hosts the include, 2 is
        // the toolbar binding, and 3 to 17 are id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"toolbar_container"}, new int[] {2}, new int[] {R.layout.toolbar_container});
        // Each id maps to the index that the constructor later reads. For example, btn_done maps
        // to 11, which becomes btnDone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.guideline5, 4);
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.img_reward, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        sViewsWithIds.put(R.id.point_container, 8);
        sViewsWithIds.put(R.id.txt_point, 9);
        sViewsWithIds.put(R.id.ed_point, 10);
        sViewsWithIds.put(R.id.btn_done, 11);
        sViewsWithIds.put(R.id.btn_previous, 12);
        sViewsWithIds.put(R.id.guideline38, 13);
        sViewsWithIds.put(R.id.guideline39, 14);
        sViewsWithIds.put(R.id.guideline40, 15);
        sViewsWithIds.put(R.id.guideline41, 16);
        sViewsWithIds.put(R.id.guideline42, 17);
    }

    public AddRewardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AddRewardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order. btnDone comes from slot 11 and
        // guideline5 from slot 4, so the slot numbers are not sequential here.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        );
        // The include's host and the root both get their mapping tags cleared.
        this.constraintLayout3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding whose property changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must come after the toolbar field exists, since it invalidates that binding too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 1, replacing whatever bits were pending before.
                mDirtyFlags = 0x2L;
        }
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
        // The nested toolbar is checked only after this object's own flags read zero.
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
        // Gives the same owner to the toolbar so that the nested binding observes under the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar. Other ids return false, and no rebind follows.
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0. Other field ids leave the state unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before the toolbar binds, so later changes set
            // new bits.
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
