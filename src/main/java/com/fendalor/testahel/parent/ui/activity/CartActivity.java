/*
 * Runs a three-step checkout: the order details (cart), then delivery information, then the order
 * summary. The current step is tracked by fragmentPosition from 0 to 2 and shown by step images, a
 * connector line and the next button's text. The next button advances only when the current step
 * allows it: the cart must not be empty, the delivery data must validate, and at the last step
 * createOrder must succeed, which then disables the button. The back key and the previous button
 * lower the position, restore the step indicators, and pop the stack through NavigationManager.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.databinding.ActivityCartBinding;
import com.fendalor.testahel.parent.ui.fragment.DeliveryInformationFragment;
import com.fendalor.testahel.parent.ui.fragment.OrderDetailsFragment;
import com.fendalor.testahel.parent.ui.fragment.OrderSummaryFragment;
import com.fendalor.testahel.parent.ui.listener.NavigationListener;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;

public class CartActivity extends BaseActivity implements View.OnClickListener, NavigationListener {
    public ActivityCartBinding activityCartBinding;
    private NavigationManager navigationManager;
    private OrderDetailsFragment orderDetailsFragment;
    private OrderSummaryFragment orderSummaryFragment;
    private DeliveryInformationFragment deliveryInformationFragment;
    /**
     * Index of the visible step: 0 is details, 1 is delivery, 2 is summary. It is raised after
     * each successful push and lowered on every back press.
     */
    private int fragmentPosition = 0;

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        if (navigationManager != null)
            navigationManager.open(fragment, currentFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCartBinding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        adjustView();
        orderDetailsFragment = OrderDetailsFragment.newInstance();
        // The delivery fragment is created once and the same instance is pushed each time step 1
        // is entered. The summary fragment is built anew on every pass.
        deliveryInformationFragment = DeliveryInformationFragment.newInstance();
        navigationManager.openAsRoot(orderDetailsFragment);
    }


    @Override
    public void onClick(View view) {
        // Within this class, only the toolbar close container uses this listener; the next and
        // previous buttons have their own anonymous listeners.
        switch (view.getId()) {
            case R.id.close_container:
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The decrement happens before the stack check. Going back from step 1 gives 1 → 0 and
        // resets the delivery indicators. A back press at step 0 gives -1, matches neither branch,
        // and finishes the activity because only one entry remains.
        fragmentPosition--;
        if (fragmentPosition == 0) {
            activityCartBinding.line2.setBackgroundColor(Color.parseColor("#e6e6e6"));
            activityCartBinding.deliveryDetailsImage.setImageResource(R.drawable.im_delivery_details);
            activityCartBinding.nextText.setText(getString(R.string.next));
        } else if (fragmentPosition == 1) {
            activityCartBinding.receiptImage.setImageResource(R.drawable.im_receipt);
            activityCartBinding.nextText.setText(R.string.next);
            activityCartBinding.arrowRight.setVisibility(View.VISIBLE);
        }
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }


    private void adjustView() {
        activityCartBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        activityCartBinding.toolbar.closeContainer.setOnClickListener(this);
        activityCartBinding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        activityCartBinding.toolbar.tvTitle.setText(R.string.cart);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.neo_sans_arabic_bold);
        activityCartBinding.nextText.setTypeface(typeface);
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        navigationManager.setNavigationListener(this);

        activityCartBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentPosition == 0) {
                    // Reads the public cartAdapter field of orderDetailsFragment. An empty cart
                    // keeps the user on step 0 with no change.
                    if (orderDetailsFragment.cartAdapter.getItemCount() > 0) {
                        addFragment(deliveryInformationFragment, orderDetailsFragment);
                        activityCartBinding.deliveryDetailsImage.setImageResource(R.drawable.ic_delivery_details_filled);
                        activityCartBinding.line2.setBackgroundColor(Color.parseColor("#6956b0"));
                        activityCartBinding.previous.setEnabled(true);
                        fragmentPosition++;
                    }
                } else if (fragmentPosition == 1) {
                    // The position advances only when validate() passes; otherwise the user stays
                    // on the delivery step.
                    if (deliveryInformationFragment.validate()) {
                        // Built from the delivery fragment's order model at the moment next is
                        // pressed, so changes made after going back are carried into the new
                        // summary.
                        orderSummaryFragment = OrderSummaryFragment.newInstance(deliveryInformationFragment.getCreateOrderModel());
                        addFragment(orderSummaryFragment, deliveryInformationFragment);
                        activityCartBinding.receiptImage.setImageResource(R.drawable.im_receipt_filled);
                        activityCartBinding.nextText.setText(R.string.complete_order);
                        activityCartBinding.arrowRight.setVisibility(View.GONE);
                        fragmentPosition++;
                    }
                } else if (fragmentPosition == 2) {
                    // The position stays at 2. A true result disables the next button and switches
                    // it to the disabled background and a recoloured text.
                    if (orderSummaryFragment.createOrder()) {
                        activityCartBinding.next.setEnabled(false);
                        activityCartBinding.nextText.setTextColor(Color.parseColor("#31C3BB"));
                        activityCartBinding.next.setBackgroundResource(R.drawable.bg_add_to_cart_disabled);
                    }
                }
            }
        });

        activityCartBinding.previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed lowers the position and pops the stack first. The branches below
                // must therefore run after it, and they check the already lowered value.
                onBackPressed();
                if (fragmentPosition == 0) {
                    activityCartBinding.line2.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    activityCartBinding.deliveryDetailsImage.setImageResource(R.drawable.im_delivery_details);
                } else if (fragmentPosition == 1) {
                    activityCartBinding.receiptImage.setImageResource(R.drawable.im_receipt);
                    activityCartBinding.nextText.setText(getString(R.string.next));
                    activityCartBinding.arrowRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackStackChanged() {

    }
}
