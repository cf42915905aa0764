/*
 * Fills the fields of FragmentDeliveryInformationBinding from fragment_delivery_information. The
 * SparseIntArray gives each id view a slot from 1 to 20, mapBindings returns those views in a
 * 21-slot array with the root at 0, and the private constructor passes them to the base
 * constructor. The layout binds nothing, so the dirty flag only records that a pass is pending and
 * executeBindings just clears it.
 */
package com.fendalor.testahel.parent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Binding for fragment_delivery_information with no variables. The root NestedScrollView has no id
 * and is held only privately.
 */
public class FragmentDeliveryInformationBindingImpl extends FragmentDeliveryInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only ids decide the slots.
        sIncludes = null;
        // Slots follow layout order; for example R.id.ccp_phone is 8 and ends up as the
        // CountryCodePicker argument, so a wrong number gives a field another view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_parent, 1);
        sViewsWithIds.put(R.id.name_container, 2);
        sViewsWithIds.put(R.id.ed_name, 3);
        sViewsWithIds.put(R.id.email_container, 4);
        sViewsWithIds.put(R.id.ed_email, 5);
        sViewsWithIds.put(R.id.phone_container, 6);
        sViewsWithIds.put(R.id.phone_text, 7);
        sViewsWithIds.put(R.id.ccp_phone, 8);
        sViewsWithIds.put(R.id.ed_phone, 9);
        sViewsWithIds.put(R.id.tv_phone_error, 10);
        sViewsWithIds.put(R.id.address_container, 11);
        sViewsWithIds.put(R.id.address, 12);
        sViewsWithIds.put(R.id.city_selection, 13);
        sViewsWithIds.put(R.id.mandatory, 14);
        sViewsWithIds.put(R.id.delivery_price, 15);
        sViewsWithIds.put(R.id.delivery_time, 16);
        sViewsWithIds.put(R.id.recycler, 17);
        sViewsWithIds.put(R.id.centerProgressBar, 18);
        sViewsWithIds.put(R.id.no_internet_text, 19);
        sViewsWithIds.put(R.id.try_again_text, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDeliveryInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root in slot 0 and the 20 id views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's (alphabetical) order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the root so it can
        // be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with nothing bound, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only bit and means the whole binding is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id with true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to watch, so every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset happens; there are no expressions to apply.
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
