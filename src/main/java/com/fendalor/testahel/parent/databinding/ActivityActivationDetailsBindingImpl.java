/*
 * Fills the activation-details binding from one walk over the inflated view tree and keeps the
 * included toolbar binding in step. The constructor maps the views into an index array and hands
 * them to the parent in field order. It then invalidates everything, so a first rebind is
 * scheduled. The layout has no variables, so a rebind only clears the dirty bits and forwards to
 * the toolbar.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityActivationDetailsBindingImpl extends ActivityActivationDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root ConstraintLayout, 1 is the toolbar_container include
        // under root slot 0, and 2 to 5 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.activations_recycler, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.centerProgressBar, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.no_internet_text, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.try_again_text, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityActivationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by those slots; for
        // example, bindings[2] is the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityActivationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the layout marker used while mapping; setRootTag then
        // stores this binding on the root view so it can be looked up from the view.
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
                // 0x2 is the full-rebind bit. Both this value and the initial all-ones value keep
                // hasPendingBindings true until executeBindings runs.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as handled and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarContainerBinding Toolbar, int fieldId) {
        // fieldId 0 is the library's all-properties id, so only a whole-toolbar change sets bit
        // 0x1; any other id returns false.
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
            // The flags are cleared under the lock before the toolbar pass, so a change that
            // arrives during that pass sets a fresh bit instead of being lost.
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
