/*
 * Lists trending activities page by page, followed by the most-sold products, in one
 * TrendingAdapter. onCreate binds the layout, sets up the toolbar and list, gets
 * TrendingViewModel, and observes its two LiveData streams. It then hides the list and requests
 * activities. Products are requested only after an activities success, and only while the view
 * model says they are not loaded, so they always follow activities. Pull-to-refresh resets the
 * page to 1 and the products flag, which replays that same chain. Both handlers drive the same
 * progress bars, message text and retry text.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.MostSoldProductModel;
import com.fendalor.testahel.parent.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.parent.data.model.MostUsedActivitiesResponseModel;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityTrendingBinding;
import com.fendalor.testahel.parent.ui.adapter.TrendingAdapter;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.viewModel.TrendingViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

public class TrendingActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    //Activity Views
    private ActivityTrendingBinding activityTrendingBinding;
    private TrendingViewModel mViewModel;
    /**
     * The adapter is built at field initialisation with three callbacks: load more pages, open an
     * activity, and open a product.
     */
    private final TrendingAdapter mAdapter = new TrendingAdapter(this, new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Any exception from the paging call is printed and swallowed, so a failed load-more
            // never crashes the list.
            try {
                // Requests another page only while the current page has not passed the last one;
                // with lastPage 3, currentPage 3 triggers a call and currentPage 4 does not.
                if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {
                    mViewModel.callMostUsedActivitiesApi();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    },
            model -> startActivity(new Intent(TrendingActivity.this, AddActivity.class).putExtra("trending_activity", model).putExtra("navigation", NAVIGATION_TRENDING_ACTIVITY)),
            model -> startActivity(new Intent(TrendingActivity.this, PrizeDetailsActivity.class).putExtra("product_id", String.valueOf(model.getProductId()))));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityTrendingBinding = DataBindingUtil.setContentView(this, R.layout.activity_trending);
        adjustViews();
        Repository repository = new Repository(new ResourceProvider(this), ApiCallService.getInstance(this).getAPI());
        // Initialize service view model
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(TrendingViewModel.class);
        // Observe service api calls response
        mViewModel.getMostUsedActivitiesResponseModelMutableLiveData().observe(this, new Observer<MostUsedActivitiesResponseModel>() {
            @Override
            public void onChanged(MostUsedActivitiesResponseModel mostUsedActivitiesResponseModel) {
                if (mostUsedActivitiesResponseModel != null) {
                    handleResponse(mostUsedActivitiesResponseModel);
                }
            }
        });
        mViewModel.getMostSoldProductsResponseModelMutableLiveData().observe(this, new Observer<MostSoldProductsResponseModel>() {
            @Override
            public void onChanged(MostSoldProductsResponseModel mostSoldProductsResponseModel) {
                if (mostSoldProductsResponseModel != null) {
                    handleResponse(mostSoldProductsResponseModel);
                }
            }
        });
        // The list stays hidden until the first successful activities response makes it visible.
        activityTrendingBinding.trendingRecycler.setVisibility(View.GONE);
        mViewModel.callMostUsedActivitiesApi();
    }

    /**
     * Reacts to each state of the paged activities request.
     */
    private void handleResponse(MostUsedActivitiesResponseModel mostUsedActivitiesResponseModel) {
        switch (mostUsedActivitiesResponseModel.getStatus()) {
            // The bottom bar serves as the paging indicator; the center bar belongs to the product
            // request.
            case LOADING:
                activityTrendingBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                activityTrendingBinding.bottomProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.noInternetText.setVisibility(View.GONE);
                activityTrendingBinding.tryAgainText.setVisibility(View.GONE);
                // Page 1 replaces the existing activities, for example after a refresh; later
                // pages are appended to what is already shown.
                if (mViewModel.getCurrentPage() == 1) {
                    mAdapter.clearActivities();
                }
                mAdapter.addActivities((ArrayList<MostUsedActivityModel>) mostUsedActivitiesResponseModel.getActivitiesModels());
                // An empty page reuses the no-internet text view to show the empty message, while
                // the list itself stays visible.
                if (mostUsedActivitiesResponseModel.getActivitiesModels().isEmpty()) {
                    activityTrendingBinding.noInternetText.setVisibility(View.VISIBLE);
                    activityTrendingBinding.noInternetText.setText(R.string.empty_orders);
                }
                activityTrendingBinding.refreshLayout.setRefreshing(false);
                activityTrendingBinding.trendingRecycler.setVisibility(View.VISIBLE);
                activityTrendingBinding.centerProgressBar.setVisibility(View.GONE);
                // Chains the product request after the first successful activities page; the view
                // model's loaded flag stops later pages from requesting products again.
                if (!mViewModel.isProductsIsLoaded()) {
                    mViewModel.callMostSoldProductsApi();
                }
                break;

            // ERROR and SERVER_ERROR share one branch: hide the list and every progress indicator,
            // stop the refresh spinner, and show the generic error with the retry text.
            case ERROR:
            case SERVER_ERROR:
                activityTrendingBinding.trendingRecycler.setVisibility(View.GONE);
                activityTrendingBinding.centerProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.bottomProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.refreshLayout.setRefreshing(false);
                activityTrendingBinding.noInternetText.setVisibility(View.VISIBLE);
                activityTrendingBinding.noInternetText.setText(R.string.error_happened_try_again);
                activityTrendingBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            // Same layout as the error branch, but with the no-internet message.
            case NO_INTERNET:
                activityTrendingBinding.trendingRecycler.setVisibility(View.GONE);
                activityTrendingBinding.bottomProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.centerProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.refreshLayout.setRefreshing(false);
                activityTrendingBinding.noInternetText.setText(R.string.no_internet_connection);
                activityTrendingBinding.noInternetText.setVisibility(View.VISIBLE);
                activityTrendingBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reacts to each state of the most-sold products request, which is made only after activities
     * succeed.
     */
    private void handleResponse(MostSoldProductsResponseModel mostSoldProductsResponseModel) {
        switch (mostSoldProductsResponseModel.getStatus()) {
            case LOADING:
                activityTrendingBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                // Products are replaced in full on every success, unlike activities, which
                // accumulate across pages.
                mAdapter.clearProducts();
                activityTrendingBinding.trendingRecycler.setVisibility(View.VISIBLE);
                activityTrendingBinding.centerProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.refreshLayout.setRefreshing(false);
                // Clears the adapter's loaded flag before the new products are added.
                mAdapter.setLoaded(false);
                mAdapter.addProducts((ArrayList<MostSoldProductModel>) mostSoldProductsResponseModel.getData());
                break;

            // Product failures hide the whole list, including activities that already loaded, and
            // show the generic error with the retry text.
            case ERROR:
            case SERVER_ERROR:
                activityTrendingBinding.trendingRecycler.setVisibility(View.GONE);
                activityTrendingBinding.centerProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.noInternetText.setVisibility(View.VISIBLE);
                activityTrendingBinding.noInternetText.setText(R.string.error_happened_try_again);
                activityTrendingBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            case NO_INTERNET:
                activityTrendingBinding.trendingRecycler.setVisibility(View.GONE);
                activityTrendingBinding.centerProgressBar.setVisibility(View.GONE);
                activityTrendingBinding.noInternetText.setText(R.string.no_internet_connection);
                activityTrendingBinding.noInternetText.setVisibility(View.VISIBLE);
                activityTrendingBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Must run before any view model call, because the response handlers rely on the adapter
     * already being attached to the recycler.
     */
    private void adjustViews() {
        activityTrendingBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        activityTrendingBinding.toolbar.closeContainer.setOnClickListener(this);
        activityTrendingBinding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        activityTrendingBinding.toolbar.tvTitle.setText(R.string.trending);
        activityTrendingBinding.refreshLayout.setOnRefreshListener(this);
        activityTrendingBinding.trendingRecycler.setLayoutManager(new LinearLayoutManager(this));
        activityTrendingBinding.trendingRecycler.setAdapter(mAdapter);
    }

    @Override
    public void addFragment(BaseFragment fragmentToAttach, BaseFragment fragmentToDetach) {

    }

    /**
     * Only the toolbar close container is given this listener, so every click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onRefresh() {
        mViewModel.setProductsIsLoaded(false);
        mViewModel.setCurrentPage(1);
        activityTrendingBinding.trendingRecycler.setVisibility(View.GONE);
        mViewModel.callMostUsedActivitiesApi();
    }
}
