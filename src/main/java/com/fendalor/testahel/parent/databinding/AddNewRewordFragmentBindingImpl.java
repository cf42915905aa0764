/*
 * Binds the add-new-reward screen's views to the typed fields of its parent class. The static
 * tables give every id'd view and the toolbar include a fixed slot, mapBindings fills an array of
 * 21 slots from the root view, and the private constructor casts each slot into place. Dirty
 * tracking covers only the nested toolbar: a property change on it sets bit 0, invalidateAll sets
 * bit 1, and executeBindings clears both before running the toolbar's bindings. Lifecycle owners
 * and invalidation are passed to the toolbar as well.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class AddNewRewordFragmentBindingImpl extends AddNewRewordFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // 21 slots in all: slot 0 is the root, slot 1 is the toolbar include's binding, and slots
        // 2 to 20 are the id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits directly in slot 0, the root ConstraintLayout, so no separate container
        // field is exposed for it.
        sIncludes.setIncludes(0, new String[] {"toolbar_container"}, new int[] {1}, new int[] {R.layout.toolbar_container});
        // Slot numbers must match the indexes that the constructor reads. For example, btn_add is
        // stored at 20 and read back as bindings[20].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.character_container, 2);
        sViewsWithIds.put(R.id.register_parent, 3);
        sViewsWithIds.put(R.id.behavior_name_container, 4);
        sViewsWithIds.put(R.id.behaviorNameIcon, 5);
        sViewsWithIds.put(R.id.txt_point_placeholder, 6);
        sViewsWithIds.put(R.id.error_name, 7);
        sViewsWithIds.put(R.id.txt_point, 8);
        sViewsWithIds.put(R.id.rewardNameArrow, 9);
        sViewsWithIds.put(R.id.behavior_icon_container, 10);
        sViewsWithIds.put(R.id.behavior_icon_image, 11);
        sViewsWithIds.put(R.id.error_Icon, 12);
        sViewsWithIds.put(R.id.icon_point, 13);
        sViewsWithIds.put(R.id.icon_arrow, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.iconPlaceHolder, 16);
        sViewsWithIds.put(R.id.point_value_container, 17);
        sViewsWithIds.put(R.id.ed_point, 18);
        sViewsWithIds.put(R.id.error_Point, 19);
        sViewsWithIds.put(R.id.btn_add, 20);
    }

    public AddNewRewordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AddNewRewordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // behaviorIconContainer is read from slot 10 and the toolbar from slot 1.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[20]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.EditText) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // The root is kept privately because the parent class exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding as a child so that its changes are delivered to onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last because it needs toolbar to be assigned already.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind with no variable behind it, and assigning it
                // discards any separate bit 0.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        // Schedules executeBindings. It does not bind synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the nested toolbar even when this object's own flags are zero.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar is local field 0, the only observed field, because the superclass was given
        // a count of 1.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        // Any fieldId other than 0 leaves the flags untouched and reports no change.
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
            // Clears the bits first, so that changes arriving while the toolbar binds are kept for
            // the next pass.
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
