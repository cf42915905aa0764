/*
 * Connects the order-details layout to the fields of ActivityOrderDetailsBinding, including a
 * nested binding for an included toolbar layout. mapBindings fills a 57-slot array: slot 0 is the
 * root ConstraintLayout, slot 1 is the toolbar_container include, and slots 2 to 56 come from the
 * id table. The toolbar binding is also watched as local field 0, and a whole-binding change on it
 * sets bit 0x1. Invalidation, pending checks, the lifecycle owner and binding execution are each
 * passed on to the toolbar. The class's own executeBindings writes no view: it clears the flags
 * and runs the toolbar's pending bindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 57 slots as the bindings array. The include is declared on slot 0, the
        // root: the view named toolbar_container lands in slot 1 and is bound with
        // R.layout.toolbar_container, which is why bindings[1] can be cast to
        // ToolbarContainerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_container"},
            new int[] {1},
            new int[] {com.fendalor.testahel.parent.R.layout.toolbar_container});
        // Id slots start at 2 because slots 0 and 1 are taken by the root and the include. Adding
        // a view needs a new slot here, a larger count in the public constructor and a matching
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.constraintLayout3, 2);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.vat_number, 3);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.invoice_number_text, 4);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.invoice_number, 5);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.invoice_date, 6);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.constraintLayout2, 7);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.circleImageView, 8);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.price, 9);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.name, 10);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.status, 11);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line, 12);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_date_text, 13);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_date, 14);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line2, 15);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_time_text, 16);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_time, 17);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line3, 18);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_phone_text, 19);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_phone, 20);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line4, 21);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_email_text, 22);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_email, 23);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line5, 24);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_address_text, 25);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_address, 26);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line6, 27);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_city_text, 28);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_city, 29);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line7, 30);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_merchant_text, 31);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_merchant, 32);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.textView, 33);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.recycler, 34);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.price_details_text, 35);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.constraintLayout9, 36);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_price_text, 37);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.order_price, 38);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line8, 39);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.vat_total_price_text, 40);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.vat_price, 41);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line9, 42);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.delivery_price_text, 43);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.delivery_price, 44);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.total_price_for_vat_text, 45);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.total_price_for_vat, 46);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line10, 47);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.total_price_text, 48);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.total_price, 49);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.line11, 50);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.spin_kit, 51);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.complete_order, 52);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.cancel_order, 53);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.centerProgressBar, 54);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.no_internet_text, 55);
        sViewsWithIds.put(com.fendalor.testahel.parent.R.id.try_again_text, 56);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the largest slot (56) plus one, and must match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the toolbar binding, the only id
        // onFieldChange handles. Arguments follow the superclass parameter order. For example,
        // cancel_order maps to slot 53, so bindings[53] is the first view passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[53]
            , (android.widget.ProgressBar) bindings[54]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[51]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) bindings[1]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            );
        // Slot 0 is the layout root, and its tag is cleared once mapping has placed it in the
        // array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the container of toolbar. This must come after the super call has
        // stored toolbar in its field. The toolbar's bindings are then run from here through
        // executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field and the contained binding are set, so it can reach toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, which is separate from the toolbar's bit 0x1; any non-zero value
                // counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar as well, before requestRebind schedules this binding's
        // pass.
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
        // The toolbar is queried only when this binding's own flags are clear, and only after the
        // lock is released, so pending work in either binding makes this method return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is forwarded to the included toolbar binding after this binding has taken
        // it.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fendalor.testahel.parent.databinding.ToolbarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fendalor.testahel.parent.databinding.ToolbarContainerBinding Toolbar, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true to report the change. Any other fieldId
        // returns false and leaves the flags unchanged.
        switch (fieldId) {
            // 0 is the id for "all fields"
            case 0: {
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
        // The flags are cleared under the lock before the toolbar runs, so a change that arrives
        // during its pass sets a new bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings as part of this binding's pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
