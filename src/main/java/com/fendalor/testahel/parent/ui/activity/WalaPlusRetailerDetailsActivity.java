/*
 * Shows one retailer's details, fetched by the id in the "retailer_id" intent extra, above three
 * swipeable tabs for offers, retailer info and how-to-use. onCreate builds a Repository and view
 * model, observes the view model's RetailerResponse LiveData, and then starts the fetch with the
 * current language. Each non-null emission goes through handleResponse, which shows progress,
 * fills the header through showRetailerData, or closes the screen with a toast. The button group
 * and DetailsPagerAdapter use the same positions 0–2, and the group's listener moves the pager and
 * marks the chosen tab with its arrow.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Retailer;
import com.fendalor.testahel.parent.data.model.RetailerResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityWalaPlusRetailerDetailsBinding;
import com.fendalor.testahel.parent.ui.fragment.HowToUseFragment;
import com.fendalor.testahel.parent.ui.fragment.RetailerInfoFragment;
import com.fendalor.testahel.parent.ui.fragment.RetailerOffersFragment;
import com.fendalor.testahel.parent.ui.viewModel.RetailerDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

public class WalaPlusRetailerDetailsActivity extends BaseActivity {

    private ActivityWalaPlusRetailerDetailsBinding binding;
    private RetailerDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access goes through this binding, so it has to be assigned before the
        // toolbar, pager and button group are set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wala_plus_retailer_details);

        binding.toolbar.tvTitle.setText(getString(R.string.wala_plus_offers));
        binding.toolbar.closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The factory hands this Repository, built from a resource provider and the shared API
        // instance, to the view model, so the view model never creates its own network access.
        Repository repository = new Repository(new ResourceProvider(this),
                ApiCallService.getInstance(this).getAPI());

        viewModel = ViewModelProviders.of(this, new ViewModelFactory(getApplication(), repository))
                .get(RetailerDetailsViewModel.class);

        // The observer is bound to this activity's lifecycle, so updates arrive only while the
        // screen is active. Null values are ignored, so handleResponse never receives null.
        viewModel.response().observe(this, new Observer<RetailerResponse>() {
            @Override
            public void onChanged(RetailerResponse responseOfRetailer) {
                if (responseOfRetailer != null) {
                    handleResponse(responseOfRetailer);
                }
            }
        });

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // API call unchanged.
        String retailerId = getIntent().getStringExtra("retailer_id");
        String lang=LocaleHelper.getLanguage(this);
        viewModel.callGetRetailerApi(retailerId,lang);

        DetailsPagerAdapter adapter = new DetailsPagerAdapter(getSupportFragmentManager());
        binding.vpTabs.setAdapter(adapter);
        // With three pages, keeping two offscreen pages keeps all of the tab fragments attached,
        // so switching tabs does not rebuild them.
        binding.vpTabs.setOffscreenPageLimit(2);

        // Each case selects a page and leaves exactly one arrow visible. INVISIBLE keeps the
        // hidden arrows' layout space, so the bar does not shift. A position outside 0–2 changes
        // nothing.
        binding.buttonGroup.setOnPositionChangedListener(position -> {
            switch (position) {
                case 0:
                    binding.vpTabs.setCurrentItem(0);
                    binding.offersArrow.setVisibility(View.VISIBLE);
                    binding.retailerInfoArrow.setVisibility(View.INVISIBLE);
                    binding.howToUseArrow.setVisibility(View.INVISIBLE);

                    break;
                case 1:
                    binding.vpTabs.setCurrentItem(1);
                    binding.retailerInfoArrow.setVisibility(View.VISIBLE);
                    binding.offersArrow.setVisibility(View.INVISIBLE);
                    binding.howToUseArrow.setVisibility(View.INVISIBLE);

                    break;
                case 2:
                    binding.vpTabs.setCurrentItem(2);
                    binding.howToUseArrow.setVisibility(View.VISIBLE);
                    binding.retailerInfoArrow.setVisibility(View.INVISIBLE);
                    binding.offersArrow.setVisibility(View.INVISIBLE);
                    break;
            }
        });
    }

    /**
     * Maps the response status to the UI. LOADING and SUCCESS keep the screen open, while the
     * three failure statuses end it.
     */
    private void handleResponse(RetailerResponse responseOfRetailer) {
        switch (responseOfRetailer.getStatus()) {
            case LOADING:
                showProgress();
                break;
            case SUCCESS:
                hideProgress();
                // Only the first retailer in the returned list is shown.
                Retailer retailer = responseOfRetailer.getRetailer().get(0);
                showRetailerData(retailer);
                break;
            case ERROR:
                // Each failure closes the screen and shows a toast naming the kind of failure: a
                // general error, a server error or no connection.
                finish();
                Utils.showFailedToast(this, getString(R.string.error_happened));
                break;
            case SERVER_ERROR:
                finish();
                Utils.showFailedToast(this, getString(R.string.server_error));
                break;
            case NO_INTERNET:
                finish();
                Utils.showFailedToast(this, getString(R.string.no_internet_connection));
                break;
            default:
                break;
        }
    }

    /**
     * Fills only the header (name, type, logo and cover). The tab fragments are created separately
     * and get nothing from this method. getType needs the activity as a context, and each image
     * load is given R.drawable.about_logo_icon.
     */
    private void showRetailerData(Retailer retailer) {
        binding.name.setText(retailer.getName());
        binding.type.setText(retailer.getType(this));
        Utils.loadImage(this, binding.logoImage, retailer.getLogo(),
                R.drawable.about_logo_icon);
        Utils.loadImage(this, binding.coverImage, retailer.getImage(),
                R.drawable.about_logo_icon);

    }

    /**
     * Positions here must match the button group's cases 0–2. FragmentPagerAdapter calls getItem
     * only when no fragment exists yet for a position, so each position creates its fragment once.
     */
    public class DetailsPagerAdapter extends FragmentPagerAdapter {

        private DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            switch (position) {
                case 0:
                    return new RetailerOffersFragment();
                case 1:
                    return new RetailerInfoFragment();
                case 2:
                    return new HowToUseFragment();
                default:
                    // Any position beyond 2 falls back to the how-to-use page.
                    return new HowToUseFragment();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Delegates to the PagerAdapter default (POSITION_UNCHANGED), so the pager never
            // replaces an existing page.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and the number of buttons in the group.
            return 3;
        }
    }

    /**
     * Required by BaseActivity. This screen opens no fragments through it, so the body is empty.
     */
    @Override
    public void addFragment(BaseFragment baseFragment, BaseFragment argument) {

    }
}
