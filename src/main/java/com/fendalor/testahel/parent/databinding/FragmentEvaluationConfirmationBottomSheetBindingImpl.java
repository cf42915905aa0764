/*
 * Fills FragmentEvaluationConfirmationBottomSheetBinding from the
 * fragment_evaluation_confirmation_bottom_sheet layout. mapBindings places the root
 * NestedScrollView and fifteen id views into sixteen slots using sViewsWithIds, and the private
 * constructor passes the fifteen views up. With nothing bound, mDirtyFlags only tracks whether a
 * pass is pending, and executeBindings just resets it.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_evaluation_confirmation_bottom_sheet with 16 slots and no variables.
 */
public class FragmentEvaluationConfirmationBottomSheetBindingImpl extends FragmentEvaluationConfirmationBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slot 0 is the root; the views with ids follow in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary_text, 1);
        sViewsWithIds.put(R.id.goals_text, 2);
        sViewsWithIds.put(R.id.goals_rv, 3);
        sViewsWithIds.put(R.id.dash_line1, 4);
        sViewsWithIds.put(R.id.behaviors_text, 5);
        sViewsWithIds.put(R.id.behaviors_rv, 6);
        sViewsWithIds.put(R.id.dash_line2, 7);
        sViewsWithIds.put(R.id.skills_text, 8);
        sViewsWithIds.put(R.id.skills_rv, 9);
        sViewsWithIds.put(R.id.stickers_recycler, 10);
        sViewsWithIds.put(R.id.see_more_stickers, 11);
        sViewsWithIds.put(R.id.close_stickers, 12);
        sViewsWithIds.put(R.id.full_stickers_recycler, 13);
        sViewsWithIds.put(R.id.evaluate_btn, 14);
        sViewsWithIds.put(R.id.edit_btn, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentEvaluationConfirmationBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 16-slot array, indexed by the numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEvaluationConfirmationBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (alphabetical), not slot order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root NestedScrollView; the parent has no field for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the root's mapping tag; setRootTag then stores this binding on the root so it can
        // be fetched from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding stale and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, standing for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while that flag is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is answered with true and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
