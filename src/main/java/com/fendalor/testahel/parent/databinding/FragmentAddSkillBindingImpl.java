/*
 * Connects the views of fragment_add_skill to the typed fields of FragmentAddSkillBinding and
 * keeps the included toolbar binding in step with it. The static tables tell mapBindings where
 * each view goes, and the private constructor hands those slots to the parent. Dirty bits in
 * mDirtyFlags mark pending work: invalidateAll and onChangeToolbar set them, and executeBindings
 * clears them and then runs the toolbar's own bindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.BR;
import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_add_skill with 8 slots, the included toolbar_container kept in step with
 * it, and no variables.
 */
public class FragmentAddSkillBindingImpl extends FragmentAddSkillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the include directly; slot 1 is the binding of
        // toolbar_container, and the views with ids follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        // Maps each view id to its slot, for example R.id.cancel_btn to 6, so a wrong number here
        // would give a field a different view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skill_add_btn, 2);
        sViewsWithIds.put(R.id.add_manual_skill_layout, 3);
        sViewsWithIds.put(R.id.add_skill_manual_et, 4);
        sViewsWithIds.put(R.id.add_skill_manual_btn, 5);
        sViewsWithIds.put(R.id.cancel_btn, 6);
        sViewsWithIds.put(R.id.skills_suggested_recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, 0 to 7: the root, the toolbar binding and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root held for mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        // A rebind that the toolbar binding requests is passed up to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set; the toolbar bit is not needed because the toolbar is
                // invalidated directly on the next line.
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
        // Returns true while either this binding or the toolbar still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id.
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks flag 0 (0x1) and counts as a change; any other field id returns
            // false.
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
