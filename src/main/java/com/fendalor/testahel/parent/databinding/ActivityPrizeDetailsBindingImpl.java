/*
 * Maps the inflated activity_prize_details tree into 14 slots, passes them to the parent's
 * constructor and then keeps the included toolbar binding in step with this one. The static tables
 * tell mapBindings where the include sits and which view id belongs to which slot, and the private
 * constructor casts each slot to its view type. The layout declares no variables, so a rebind has
 * no work of its own: invalidation, pending checks, the lifecycle owner and execution each forward
 * to toolbar. mDirtyFlags, read and written under synchronized(this), records whether a rebind is
 * still pending.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.BR;
import com.fendalor.testahel.parent.R;

/**
 * Binding for activity_prize_details with 14 slots, the included toolbar_container kept in step
 * with it, and no variables.
 */
public class ActivityPrizeDetailsBindingImpl extends ActivityPrizeDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the include directly; slot 1 is the binding of
        // toolbar_container, and the views with ids follow in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three arrays are parallel and hold one entry each: the include's tag, its slot (1)
        // and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {R.layout.toolbar_container});
        // These slot numbers are the indexes the private constructor reads, so the two must change
        // together; if they drift apart, a view is cast from the wrong slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.images_view_pager, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.variants_selection, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.centerProgressBar, 6);
        sViewsWithIds.put(R.id.no_internet_text, 7);
        sViewsWithIds.put(R.id.try_again_text, 8);
        sViewsWithIds.put(R.id.add_to_cart_parent, 9);
        sViewsWithIds.put(R.id.horizontal_counter, 10);
        sViewsWithIds.put(R.id.total_price_text, 11);
        sViewsWithIds.put(R.id.add_to_cart_button, 12);
        sViewsWithIds.put(R.id.add_to_cart_text, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPrizeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-entry array: slot 0 holds the root
        // LinearLayout, slot 1 the ToolbarContainerBinding for the include, and slots 2 to 13 the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPrizeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.fendalor.testahel.parent.ui.widget.HorizontalCounter) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is kept only so its plain tag can be cleared; nothing else in this class reads
        // mboundView0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared first; setRootTag then attaches this binding to the root
        // so that bind and DataBindingUtil lookups can find it.
        this.mboundView0.setTag(null);
        // Routes toolbar's own rebind requests through this binding, so the child runs in the same
        // pass as its parent.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped, including the all-ones
                // initial value and a 0x1 left over from a toolbar change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of this screen also re-runs the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work: 0x1 comes from a toolbar change and 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the lock is released, so the result also reflects the
        // toolbar's own dirty state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId, because this layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding is given the same owner so that it follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding, the single field counted by the 1 passed to super;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole object (BR._all) sets 0x1 and returns true; a change to a
            // single property of toolbar returns false, and this binding marks nothing for it.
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
            // The flags are cleared under the lock before the child pass. A change that arrives
            // during the pass therefore sets a fresh bit that stays for the next pass instead of
            // being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs toolbar's pending bindings now, in the same pass as this binding.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
