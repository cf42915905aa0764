/*
 * Concrete binding for statistics_fragment: it finds the layout's views by id, hands them to the
 * abstract parent and tracks one dirty flag. The public constructor runs mapBindings with the
 * static id-to-slot table, and the private constructor casts each slot to its view type. No
 * variables or expressions are bound here. So invalidateAll only marks the binding dirty and
 * requests a rebind, executeBindings only clears the flag, and hasPendingBindings reports whether
 * the flag is still set.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public class StatisticsFragmentBindingImpl extends StatisticsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 kept for
        // the root; for example R.id.tv_title goes to slot 9 and becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.connection_warning, 3);
        sViewsWithIds.put(R.id.setting_container, 4);
        sViewsWithIds.put(R.id.finger_print_container, 5);
        sViewsWithIds.put(R.id.notification_container, 6);
        sViewsWithIds.put(R.id.notification_dot, 7);
        sViewsWithIds.put(R.id.edit_profile_container, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.add_child_container, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.ed_search, 12);
        sViewsWithIds.put(R.id.rv_children, 13);
        sViewsWithIds.put(R.id.no_data_found_container, 14);
        sViewsWithIds.put(R.id.no_date_text, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    public StatisticsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the 15 slots numbered 1 to 15 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private StatisticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed, and each cast must match the view's real type in
        // the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // The root is slot 0, a different view from the constraintLayout field in slot 1.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root container's plain tag; setRootTag then records this binding on the root
        // view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows the flags
        // to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's monitor, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions there are no view updates to apply.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
