/*
 * Builds the concrete binding for fragment_announcement. A static table maps the included toolbar
 * and seven view ids to slots in a nine-entry array, mapBindings fills that array from the
 * inflated tree, and the private constructor casts each slot into the parent's fields. The binding
 * observes one field, the toolbar binding, and keeps a dirty bit mask guarded by
 * synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * also forward to the toolbar binding, so the two stay in step.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class FragmentAnnouncementBindingImpl extends FragmentAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 0, the root ConstraintLayout, and its binding goes to slot
        // 1. The ids take slots 2 to 8, which gives 9 slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.character_container, 2);
        sViewsWithIds.put(R.id.announcement_title, 3);
        sViewsWithIds.put(R.id.announcement_image, 4);
        sViewsWithIds.put(R.id.announcement_description, 5);
        sViewsWithIds.put(R.id.announcement_start_challenge_btn, 6);
        sViewsWithIds.put(R.id.announcement_start_guide, 7);
        sViewsWithIds.put(R.id.announcement_end_guide, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the array that the private
        // constructor unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which leaves the view's tag free.
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container before the first rebind is
        // requested.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with bit 1 (0x2) instead of OR-ing it, which drops the
                // initial all-ones value. The toolbar is invalidated too, so one rebind covers
                // both bindings.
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
        // A pending rebind in the toolbar counts as pending here, even when this mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        // 0 is the id for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Local field 0 is the toolbar. Setting bit 0 and returning true tells the
                    // base class that this change needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After the mask is cleared, the only remaining work is running the toolbar's pending
        // bindings. A toolbar change that arrives during that run sets a fresh bit.
        executeBindingsOn(toolbar);
    }

    // This layout declares no variables.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
