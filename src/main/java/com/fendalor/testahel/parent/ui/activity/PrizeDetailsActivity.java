/*
 * Shows one prize loaded by product id, lets the user pick a variant and a quantity, and adds that
 * choice to the cart. onCreate reads the product id and an optional variant id from the intent,
 * wires the click handlers, then builds the view model and observes two LiveData streams. The
 * prize load drives the progress bar, the retry text and showProductData, while the cart update
 * drives the progress and alert dialogs. The view model holds the current prize and selected
 * variant, and the counter, price text and variant label are refreshed from it whenever the
 * variant or quantity changes. Variant choices come back from VariantsBottomSheet through
 * onFilterSelected.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.model.PrizeImageModel;
import com.fendalor.testahel.parent.data.model.PrizeModel;
import com.fendalor.testahel.parent.data.model.PrizeResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityPrizeDetailsBinding;
import com.fendalor.testahel.parent.ui.bottomSheet.VariantsBottomSheet;
import com.fendalor.testahel.parent.ui.fragment.PrizeImageFragment;
import com.fendalor.testahel.parent.ui.listener.SelectedVariantListener;
import com.fendalor.testahel.parent.ui.viewModel.PrizeDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Activity to show prize details .
 */
public class PrizeDetailsActivity extends BaseActivity implements View.OnClickListener,
        SelectedVariantListener {

    /**
     * Built in adjustViewModel; the handlers set up earlier in adjustView reach it only when they
     * fire, after onCreate has finished.
     */
    private PrizeDetailsViewModel mViewModel;
    /**
     * Product to load; the same id is sent again on each retry.
     */
    private String productId;
    /**
     * Optional variant to preselect, kept as text and parsed to an int in showProductData; null
     * keeps the first variant.
     */
    private String variantId;
    /**
     * Index into the prize's variant list that is used before any choice is made.
     */
    public static final int DEFAULT_SELECTED_VARIANT = 0;
    /**
     * Both dialogs are kept so each cart status can close the one left by the previous status
     * before showing another.
     */
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    /**
     * True until the counter has been released once at its maximum; the max-quantity toast is held
     * back for that first release unless the maximum is 1.
     */
    private boolean firstAlert = true;
    private ActivityPrizeDetailsBinding activityPrizeDetailsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPrizeDetailsBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_prize_details);
        productId = getIntent().getStringExtra("product_id");
        variantId = getIntent().getStringExtra("variant_id");
        // Views are wired before the first load starts, so the retry text and counter already have
        // their listeners when results arrive.
        adjustView();
        adjustViewModel();
    }

    private void adjustViewModel() {
        Repository repository = new Repository(new ResourceProvider(this),
                ApiCallService.getInstance(this).getAPI());

        // Scoped to the activity, so the same view model and its LiveData survive a configuration
        // change.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository))
                .get(PrizeDetailsViewModel.class);
        // Null emissions are ignored; each non-null state goes to the prize overload of
        // handleResponse.
        mViewModel.response().observe(this, new Observer<PrizeResponseModel>() {
            @Override
            public void onChanged(@Nullable PrizeResponseModel response) {
                if (response != null) {
                    handleResponse(response);
                }
            }
        });
        mViewModel.cartResponse().observe(this, new Observer<CartResponseModel>() {
            @Override
            public void onChanged(CartResponseModel response) {
                if (response != null) {
                    handleResponse(response);
                }
            }
        });
        // Starts the first load; its LOADING, SUCCESS or failure states arrive through the
        // observer above.
        mViewModel.callPrizeApi(productId);
    }

    /**
     * Reacts to the cart update state. A success that carries a message shows a confirm dialog,
     * and its add button resends the same variant and counter value with the last argument true; a
     * success without a message opens the cart. Loading replaces any open dialog with a progress
     * dialog, and each failure status shows a toast and closes only the progress dialog.
     */
    private void handleResponse(CartResponseModel response) {
        switch (response.getStatus()) {
            case SUCCESS:

                // Both dialogs are dismissed first so a new alert never stacks on top of the
                // progress dialog.
                if (progressDialog != null) progressDialog.dismiss();
                if (alertDialog != null) alertDialog.dismiss();
                if (response.getMessage() != null) {
                    alertDialog = Utils.showAlertDialog(this, "", response.getMessage(), getString(R.string.cancel),
                            getString(R.string.add), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    CartModel cartModel = new CartModel();
                                    cartModel.setProductVariant(mViewModel.getCurrentSelectedVariant());
                                    // The quantity is read from the counter when the button is
                                    // pressed, not when the dialog was opened.
                                    mViewModel.updateCart(cartModel, activityPrizeDetailsBinding.horizontalCounter.getCurrentValue().intValue(),true);
                                }
                            });

                } else {
                    startActivity(new Intent(PrizeDetailsActivity.this, CartActivity.class));
                }
                break;
            case LOADING:
                if (progressDialog != null) progressDialog.dismiss();
                if (alertDialog != null) alertDialog.dismiss();
                progressDialog = Utils.showProgressDialog(this, getString(R.string.adding_in_progress));

                break;
            case ERROR:
            case SERVER_ERROR:
                Utils.showFailedToast(this, getString(R.string.error_happened_try_again));
                if (progressDialog != null) progressDialog.dismiss();
                break;
            case NO_INTERNET:
                Utils.showFailedToast(this, getString(R.string.no_internet_connection));
                if (progressDialog != null) progressDialog.dismiss();

                break;
        }
    }

    /**
     * Reacts to the prize load state. Each non-loading status hides the center progress bar;
     * ERROR, SERVER_ERROR and NO_INTERNET differ only in the message shown above the retry text.
     */
    private void handleResponse(PrizeResponseModel response) {
        switch (response.getStatus()) {
            case LOADING:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                showProductData(response.getPrize());
                break;
            case ERROR:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityPrizeDetailsBinding.noInternetText.setText(getResources().getString(R.string.item_not_available));
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case SERVER_ERROR:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityPrizeDetailsBinding.noInternetText.setText(getResources().getString(R.string.error_happened_try_again));
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityPrizeDetailsBinding.noInternetText.setText(getResources().getString(R.string.no_internet_connection));
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Binds a loaded prize to the screen. The first variant becomes current before any view reads
     * it; if a variant id came with the intent, onFilterSelected then switches to that variant.
     * Any exception, such as an empty variant list failing get(0) or a variant id that is not a
     * number, is printed and the screen closes.
     */
    private void showProductData(PrizeModel prize) {
        try {
            mViewModel.setCurrentSelectedVariant(prize.getVariants().get(DEFAULT_SELECTED_VARIANT));
            mViewModel.setCurrentPrizeModel(prize);
            activityPrizeDetailsBinding.name.setText(mViewModel.getCurrentPrizeModel().getName(this));
            if (prize.getDescription(this) != null) {
                activityPrizeDetailsBinding.description.setText(Html.fromHtml(mViewModel.getCurrentPrizeModel().getDescription(this)));
                activityPrizeDetailsBinding.description.setMovementMethod(LinkMovementMethod.getInstance());
            }
            activityPrizeDetailsBinding.horizontalCounter.setVisibility(View.VISIBLE);
            PrizeDetailsActivity.FragmentAdapter adapter = new PrizeDetailsActivity.FragmentAdapter(getSupportFragmentManager());
            for (PrizeImageModel image : mViewModel.getCurrentPrizeModel().getImage()) {
                adapter.addFragment(PrizeImageFragment.newInstance(image.getDestination()));
            }
            // With no images the pager would be empty, so one fragment with a fixed address is
            // added instead.
            if (mViewModel.getCurrentPrizeModel().getImage().isEmpty()) {
                adapter.addFragment(PrizeImageFragment.newInstance("https://image.com"));
            }
            activityPrizeDetailsBinding.imagesViewPager.setAdapter(adapter);
            activityPrizeDetailsBinding.totalPriceText.setVisibility(View.VISIBLE);
            activityPrizeDetailsBinding.addToCartParent.setVisibility(View.VISIBLE);

            // Before any counter change, the total shows the unit price of the current variant.
            activityPrizeDetailsBinding.totalPriceText.setText(mViewModel.getCurrentPrizeModel().getPriceTextForString(this,
                    String.valueOf(mViewModel.getCurrentSelectedVariant().getPrice())));
            if (variantId == null) {
                activityPrizeDetailsBinding.variantsSelection.setText(prize.getVariantText(this,
                        mViewModel.getCurrentSelectedVariant()));
            } else {
                onFilterSelected(Integer.parseInt(variantId));
            }
            // With a single variant there is nothing to choose, so the selector is hidden.
            if (prize.getVariants().size() <= 1) {
                activityPrizeDetailsBinding.variantsSelection.setVisibility(View.GONE);
            }
            // Set after the optional onFilterSelected call so the limit matches whichever variant
            // ended up current; the quantity is cut to an int before widening to double.
            activityPrizeDetailsBinding.horizontalCounter.setMaxValue((double) mViewModel.getCurrentSelectedVariant().getQuantity().intValue());
        } catch (Exception exception) {
            exception.printStackTrace();
            finish();
        }
    }

    /**
     * Wires the toolbar, fonts and listeners. The handlers read the view model only when they
     * fire, so they expect a prize to have loaded. The variant selector opens a bottom sheet with
     * the current prize, this activity as the listener, and the current variant id.
     */
    private void adjustView() {
        activityPrizeDetailsBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        activityPrizeDetailsBinding.toolbar.closeContainer.setOnClickListener(this);
        activityPrizeDetailsBinding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        activityPrizeDetailsBinding.toolbar.tvTitle.setText(R.string.prize_details);
        Typeface font = ResourcesCompat.getFont(this, R.font.neo_sans_arabic_bold);
        activityPrizeDetailsBinding.name.setTypeface(font);
        activityPrizeDetailsBinding.addToCartText.setTypeface(font);
        activityPrizeDetailsBinding.totalPriceText.setTypeface(font);
        activityPrizeDetailsBinding.variantsSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VariantsBottomSheet.newInstance(mViewModel.getCurrentPrizeModel(),
                        PrizeDetailsActivity.this, mViewModel.getCurrentSelectedVariant().getId()).
                        show(getSupportFragmentManager(), "VariantBottomSheet");
            }
        });
        activityPrizeDetailsBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error views before reloading; LOADING then shows the progress bar
                // again.
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.GONE);
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.GONE);
                mViewModel.callPrizeApi(productId);

            }
        });

        activityPrizeDetailsBinding.horizontalCounter.setOnReleaseListener( () ->  {
            // Worked case with a maximum of 5: the first release at 5 only clears firstAlert, a
            // second release at 5 shows the toast, and a release below 5 sets firstAlert back to
            // true. With a maximum of 1 the toast shows on the first release at 1.
            if (activityPrizeDetailsBinding.horizontalCounter.getMaxValue().intValue() == activityPrizeDetailsBinding.horizontalCounter.getCurrentValue().doubleValue() &&
                    (!firstAlert || activityPrizeDetailsBinding.horizontalCounter.getMaxValue().intValue() == 1)) {
                Utils.showFailedToast(this, getString(R.string.max_quantity,
                        mViewModel.getCurrentPrizeModel().getName(this)));

            } else if (activityPrizeDetailsBinding.horizontalCounter.getMaxValue().intValue() == activityPrizeDetailsBinding.horizontalCounter.getCurrentValue().doubleValue()) {
                firstAlert = false;
            } else if (activityPrizeDetailsBinding.horizontalCounter.getMaxValue().intValue() > activityPrizeDetailsBinding.horizontalCounter.getCurrentValue()) {
                firstAlert = true;
            }
            // The total is the unit price times the whole-number count; for example, price 2.5
            // with count 3 gives 7.5.
            Float resultValue = mViewModel.getCurrentSelectedVariant().getPrice() *
                    (int) activityPrizeDetailsBinding.horizontalCounter.getCurrentValue().doubleValue();
            activityPrizeDetailsBinding.totalPriceText.setText(mViewModel.getCurrentPrizeModel().
                    getPriceTextForString(this, String.valueOf(resultValue)));

        });
        activityPrizeDetailsBinding.addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartModel cartModel = new CartModel();
                cartModel.setProductVariant(mViewModel.getCurrentSelectedVariant());
                // The last argument is false here, unlike the resend from the confirm dialog in
                // the cart handler.
                mViewModel.updateCart(cartModel, activityPrizeDetailsBinding.horizontalCounter.getCurrentValue().intValue(),false);
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_container) finish();
    }

    /**
     * Called by VariantsBottomSheet with the chosen variant id, and once from showProductData with
     * the intent's id. Switching variants caps the counter at the new variant's quantity, resets
     * the count to 1 and shows that variant's unit price as the total.
     */
    @Override
    public void onFilterSelected(int id) {
        mViewModel.setCurrentVariant(id);
        activityPrizeDetailsBinding.horizontalCounter.setMaxValue((double) mViewModel.getCurrentSelectedVariant().getQuantity().intValue());
        activityPrizeDetailsBinding.horizontalCounter.setCurrentValue(1.0);
        activityPrizeDetailsBinding.totalPriceText.setText(mViewModel.getCurrentPrizeModel().getPriceTextForString(this,
                String.valueOf(mViewModel.getCurrentSelectedVariant().getPrice())));
        activityPrizeDetailsBinding.variantsSelection.setText(mViewModel.getCurrentPrizeModel().getVariantText(this,
                mViewModel.getCurrentSelectedVariant()));
    }

    /**
     * Left empty: this screen shows its images through the pager and does not add fragments.
     */
    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
    }

    /**
     * Pager adapter over a plain list of fragments, filled through addFragment before it is set on
     * the pager.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments = new ArrayList<>();

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
