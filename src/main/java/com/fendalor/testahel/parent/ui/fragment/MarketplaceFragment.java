/*
 * Shows a marketplace grid of prizes with a featured-products section; the grid is paged,
 * refreshed by pulling and filtered by merchant and category, and the fragment also replays
 * transactions stored in shared preferences. onCreateView builds the grid and its listeners and
 * loads the stored transactions. onActivityCreated then builds the view model, observes its three
 * LiveData streams, starts the transaction chain and requests the first page of prizes. Each
 * prizes success triggers the featured-products request until the view model marks products
 * loaded, and that response makes the grid visible. Filter choices, pull-to-refresh and the
 * try-again text all go through refreshData, which resets paging and the loaded flag before
 * requesting again.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.MostSoldProductModel;
import com.fendalor.testahel.parent.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.parent.data.model.PrizesResponseModel;
import com.fendalor.testahel.parent.data.model.TransactionBody;
import com.fendalor.testahel.parent.data.model.TransactionResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentMarketplaceBinding;
import com.fendalor.testahel.parent.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.parent.ui.adapter.PrizesAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.FilterBottomSheet;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.listener.SelectedFilterListener;
import com.fendalor.testahel.parent.ui.viewModel.MarketplaceViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * The fragment serves as the adapter's load-more, item-click and product-click callback, the
 * refresh listener and the filter-sheet listener, so every user event comes back to methods in
 * this class.
 */
public class MarketplaceFragment extends BaseFragment implements OnLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, SelectedFilterListener
        , OnClickListener, PrizesAdapter.OnProductClicked {

    private static final String TAG = "MarketplaceFragment";
    private FragmentMarketplaceBinding mFragmentBinding;
    private Context mContext;
    private PrizesAdapter mPrizesAdapter;
    private MarketplaceViewModel mViewModel;
    /**
     * -1 means no merchant filter. It is passed to the filter sheet as the current choice and to
     * every prizes request, and onFilterSelected restores the default label when the sheet sends
     * -1 back.
     */
    private int selectedMerchantId = -1;
    /**
     * Uses the same -1 rule as selectedMerchantId, for the category filter.
     */
    private int selectedCategoryId = -1;
    /**
     * Holds the stored transactions that still await sending. Each success removes one and writes
     * the shorter list back, so the stored list keeps only unsent or failed ones.
     */
    private ArrayList<TransactionBody> currentTransactions;
    /**
     * Holds the transaction whose request is in flight; sends are chained one at a time, so each
     * transaction answer is matched to this entry.
     */
    private TransactionBody currentTransaction;

    public MarketplaceFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the inflater, adapter, layout manager and preference calls in onCreateView,
        // which the fragment lifecycle runs after onAttach.
        mContext = context;
    }

    public static MarketplaceFragment newInstance() {
        return new MarketplaceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mFragmentBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_marketplace,container,false);
        // The fragment is passed three times, as the adapter's load-more, item-click and
        // product-click callbacks.
        this.mPrizesAdapter = new PrizesAdapter(mContext,this,this,this);
        // Create a grid layout with two columns
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        // Set the span size lookup
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With two columns, positions 0 and 1 each fill a full row and every later item shares
            // a row with its neighbour; for example, positions 2 and 3 sit side by side.
            @Override
            public int getSpanSize(int position) {
                // Check if the position is one of the first two items
                if (position == 0 || position == 1) {
                    return 2; // Span size of 2 to take up the entire row
                } else {
                    return 1; // Span size of 1 for other items
                }
            }
        });

        mFragmentBinding.prizesRecycler.setLayoutManager(layoutManager);
        mFragmentBinding.prizesRecycler.setAdapter(this.mPrizesAdapter);
        mFragmentBinding.refreshLayout.setOnRefreshListener(this);

        mFragmentBinding.supportImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] recipientList = {"support@company.example"};
                composeEmail(recipientList);
            }
        });

        mFragmentBinding.merchantFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current selection is passed so the sheet can show it. The sheet reports back
                // through onFilterSelected with this type string, which must be exactly "merchant"
                // to reach the merchant branch there.
                FilterBottomSheet filterBottomSheet = FilterBottomSheet.newInstance("merchant",MarketplaceFragment.this,selectedMerchantId);
                filterBottomSheet.show(getChildFragmentManager(), "filterSheet");
            }
        });

        mFragmentBinding.categoryFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any type other than "merchant" is handled as the category filter in
                // onFilterSelected.
                FilterBottomSheet filterBottomSheet = FilterBottomSheet.newInstance("category",MarketplaceFragment.this,selectedCategoryId);
                filterBottomSheet.show(getChildFragmentManager(), "filterSheet");
            }
        });

        mFragmentBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries with the current filters, starting again from page one.
                refreshData();
            }
        });

        // Read on every view creation, so a recreated view starts from whatever the last success
        // saved.
        currentTransactions = SharedPrefHelper.getTransactions(mContext);

        return mFragmentBinding.getRoot();
    }

    @Override
    public void onProductClicked(MostSoldProductModel mostSoldProductModel) {
        // The id is sent as a String extra under "product_id", the same key and type that
        // onItemClicked uses.
        startActivity(new Intent(requireContext(), PrizeDetailsActivity.class)
                .putExtra("product_id",String.valueOf(mostSoldProductModel.getProductId())));
    }

    public void composeEmail(String[] addresses) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // Only email apps should handle this

        intent.putExtra(Intent.EXTRA_EMAIL, addresses);

        // resolveActivity returns null when no app handles mailto, and starting the intent then
        // would throw ActivityNotFoundException, so in that case the tap does nothing.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new Repository is built on each call, but ViewModelProviders returns the
        // MarketplaceViewModel already stored for this fragment if there is one, and then the
        // factory and this repository go unused.
        Repository repository = new Repository(new ResourceProvider(mContext), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(MarketplaceViewModel.class);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; null
        // values are ignored.
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<PrizesResponseModel>() {
            @Override
            public void onChanged(@Nullable PrizesResponseModel response) {
                if (response != null){
                    handleResponse(response);
                }
            }
        });

        mViewModel.getFeaturedProductsResponseModelMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MostSoldProductsResponseModel>() {
            @Override
            public void onChanged(MostSoldProductsResponseModel mostSoldProductsResponseModel) {
                if (mostSoldProductsResponseModel != null){
                    handleResponse(mostSoldProductsResponseModel);
                }
            }
        });

        mViewModel.transactionResponse().observe(getViewLifecycleOwner(), new Observer<TransactionResponseModel>() {
            @Override
            public void onChanged(TransactionResponseModel transactionResponseModel) {
                if (transactionResponseModel != null){
                    handleResponse(transactionResponseModel);
                }
            }
        });

        // currentTransactions is read in onCreateView, which runs before this method, so it is
        // already filled here. They are sent one at a time, so each answer belongs to
        // currentTransaction.
        sendTransaction(0);

        // The center spinner stays up through the prizes request and then the featured-products
        // request. It is hidden by the featured success, by a prizes success once products are
        // loaded, or by an error.
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callPrizesApi(selectedMerchantId,selectedCategoryId);
    }

    /** Sends the stored transaction at this index, if any; its answer sends the next one. */
    private void sendTransaction(int index) {
        // The bounds check ends the chain: once the index passes the end of the list nothing is
        // sent, and an empty list sends nothing at all.
        if (index >= 0 && index < currentTransactions.size()) {
            currentTransaction = currentTransactions.get(index);
            mViewModel.addTransaction(currentTransaction);
        }
    }

    private void handleResponse(TransactionResponseModel transactionResponseModel) {
        // Taken before any removal, so on success the next item has slid into this index.
        int index = currentTransactions.indexOf(currentTransaction);
        // Example with [A, B, C]: A succeeds, the list becomes [B, C] and index 0 sends B. B
        // fails, so index 0 + 1 sends C. C succeeds, index 1 is past [B], so the chain stops and B
        // stays stored for next time.
        switch (transactionResponseModel.getStatus()) {
            case SUCCESS:
                currentTransactions.remove(currentTransaction);
                SharedPrefHelper.saveTransactionsToSharedPref(mContext,currentTransactions);
                sendTransaction(index);
                break;
            case ERROR:
            case SERVER_ERROR:
            case NO_INTERNET:
                // A failed transaction stays in the stored list and the chain moves past it.
                sendTransaction(index + 1);
                break;
            // LOADING is not an answer, so the chain waits for a later status.
            case LOADING:
                break;
            default:
                break;
        }
    }

    private void handleResponse(MostSoldProductsResponseModel response) {
        switch (response.getStatus()) {
            case SUCCESS:
                mFragmentBinding.prizesRecycler.setVisibility(View.VISIBLE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                // Featured products are replaced rather than appended, so a refresh does not
                // repeat them.
                mPrizesAdapter.clearProducts();
                mFragmentBinding.refreshLayout.setRefreshing(false);
                mPrizesAdapter.setLoaded(false);
                mPrizesAdapter.addProducts((ArrayList<MostSoldProductModel>) response.getData());
                break;
            case ERROR:
            case SERVER_ERROR:
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void handleResponse(PrizesResponseModel response) {
        switch (response.getStatus()) {
            case SUCCESS:


                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);

                // When the view model reports page one, the adapter is cleared before adding, so a
                // refresh or a new filter replaces the prizes; other pages append.
                if (mViewModel.getCurrentPageMarketPlace() == 1){
                    mPrizesAdapter.clear();

                }
                mPrizesAdapter.addPrizes((ArrayList) response.getPrizes());

                // An empty page reuses the message view to say there are no products.
                if (response.getPrizes().isEmpty()) {
                    mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                    mFragmentBinding.noInternetText.setText(R.string.empty_products);
                }

                mFragmentBinding.refreshLayout.setRefreshing(false);

                // Until products are marked loaded, the featured-products request follows, and its
                // success reveals the grid and hides the center spinner. Otherwise the grid is
                // shown here.
                if (!mViewModel.isProductsIsLoaded()) {
                    mViewModel.callFeaturedProductsApi();
                }else {
                    mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                    mFragmentBinding.prizesRecycler.setVisibility(View.VISIBLE);
                }

                break;
            case ERROR:
            case SERVER_ERROR:
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.refreshLayout.setRefreshing(false);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.refreshLayout.setRefreshing(false);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);

                break;
            case LOADING:
                // The bottom spinner marks a page load of prizes, unlike the center spinner used
                // for full loads.
                mFragmentBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore() {
        // Any exception from the view model calls is printed and the scroll carries on.
        try {
            // More pages load only while the current page does not pass the last page; with last
            // page 3, a current page of 3 loads and a current page of 4 does not.
            if (mViewModel.getLastPage() >= mViewModel.getCurrentPageMarketPlace()) {
                mViewModel.callPrizesApi(selectedMerchantId,selectedCategoryId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onFilterSelected(int selectedId, String name,String filterType) {
        // Only the exact string "merchant" selects this branch; any other type, including
        // "category", updates the category filter. An id of -1 clears the filter and restores the
        // default label.
        if (filterType.equals("merchant")){
            selectedMerchantId = selectedId;
            if (selectedId == -1){
                mFragmentBinding.merchantFilter.setText(R.string.merchant);

            }else {
                mFragmentBinding.merchantFilter.setText(name);
            }
        }else {
            selectedCategoryId = selectedId;
            if (selectedId == -1){
                mFragmentBinding.categoryFilter.setText(R.string.category_filter);
            }else {
                mFragmentBinding.categoryFilter.setText(name);
            }
        }

        // Every choice, including a cleared one, reloads from page one.
        refreshData();
    }


    /**
     * Clearing the loaded flag makes the next prizes success fetch featured products again, and
     * setting page one makes that success clear the old prizes first.
     */
    private void refreshData() {
        mViewModel.setProductsIsLoaded(false);
        mViewModel.setCurrentPageMarketPlace(1);
        mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
        mViewModel.callPrizesApi(selectedMerchantId,selectedCategoryId);
        mFragmentBinding.noInternetText.setVisibility(View.GONE);
        mFragmentBinding.tryAgainText.setVisibility(View.GONE);
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(int productId) {
        // Opens the same screen with the same extra as onProductClicked, starting from a bare id
        // instead of a model.
        startActivity(new Intent(mContext, PrizeDetailsActivity.class)
                .putExtra("product_id",String.valueOf(productId)));
    }
}
