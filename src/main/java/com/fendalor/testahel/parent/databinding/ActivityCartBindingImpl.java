/*
 * Fills the cart binding from one walk over the inflated tree and keeps the included toolbar
 * binding in step. Seventeen slots hold the root, the toolbar include and fifteen views found by
 * id. The constructor casts each slot to its field type, marks everything dirty and requests a
 * rebind. With no layout variables, each rebind only clears the flags and forwards the pass to the
 * toolbar.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCartBindingImpl extends ActivityCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is the toolbar_container include under root slot 0. Slots
        // 2 to 16 come from the id map below, which gives the count of 17 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        // Each id maps to the slot its view takes in the bindings array; for example, next_text
        // lands in slot 16 and becomes nextText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_details_image, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line_1, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.delivery_details_image, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line_2, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.receipt_image, 6);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_details_text, 7);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.dedication_details_text, 8);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.summary_text, 9);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.fragment_container, 10);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.previous, 11);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.arrow_left, 12);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.previous_text, 13);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.next, 14);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.arrow_right, 15);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.next_text, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order, so the slot numbers jump:
        // arrowLeft is slot 12, arrowRight is slot 15 and toolbar is slot 1. A slot cast to the
        // wrong type fails with a ClassCastException during inflation.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root tag drops the layout marker used while mapping; setRootTag then stores
        // this binding on the root view for later lookup.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through it.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and stays set until executeBindings zeros the flags; the
                // toolbar is invalidated by its own call.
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
        // Pending work in the toolbar also counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value, because this layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, which matches the field count of 1 passed
        // to the parent.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarContainerBinding Toolbar, int fieldId) {
        // fieldId 0 is the library's all-properties id, so bit 0x1 is set only for a whole-toolbar
        // change.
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
            // The flags are cleared before the toolbar pass, so a change arriving during that pass
            // sets a new bit instead of being lost.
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
