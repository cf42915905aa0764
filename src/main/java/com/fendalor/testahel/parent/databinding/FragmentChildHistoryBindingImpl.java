/*
 * Concrete binding for fragment_child_history that locates its views once and keeps the included
 * toolbar binding in step with its own rebind state. mapBindings fills a six-slot array: slot 0 is
 * the root FrameLayout, slot 1 a ConstraintLayout that holds the include, slot 2 the toolbar
 * binding, and slots 3 to 5 the views found by id. A long dirty mask guarded by synchronized(this)
 * records pending work. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass through to the toolbar binding.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class FragmentChildHistoryBindingImpl extends FragmentChildHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The first argument, 1, names the slot of the view that contains the include; the include
        // binding itself lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_container"},
            new int[] {2},
            new int[] {R.layout.toolbar_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_child_history, 3);
        sViewsWithIds.put(R.id.empty_history, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentChildHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 6 must cover the highest index used in the table and in the casts below,
        // which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChildHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Both parent layouts lose the tags that mapBindings read to locate them.
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 1 only; bit 0 is reserved for toolbar
                // changes.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar uses the same lifecycle owner, so both bindings follow one owner.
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
                    // Any other fieldId leaves the mask alone and returns false.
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
        // The mask is cleared before the toolbar runs, so a toolbar change that arrives during the
        // run sets a fresh bit and is not lost.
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
