/*
 * Shows a paged list of retailers fetched from the remote API through MarketplaceViewModel, with
 * pull-to-refresh and a try-again link that both restart paging from the first page. The view
 * model's response LiveData drives the UI: each status in handleResponse decides which of the
 * list, progress bars and message texts are visible, and successful pages are passed to
 * RetailerAdapter. The adapter calls back for more data and for retailer taps, and the fragment
 * answers with another API call or a details screen.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.RetailersResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentWalaPlusBinding;
import com.fendalor.testahel.parent.ui.activity.WalaPlusRetailerDetailsActivity;
import com.fendalor.testahel.parent.ui.adapter.RetailerAdapter;
import com.fendalor.testahel.parent.ui.viewModel.MarketplaceViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

public class WalaPlusRetailersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private MarketplaceViewModel mViewModel;
    private FragmentWalaPlusBinding binding;
    private RetailerAdapter adapter;


    public static WalaPlusRetailersFragment newInstance() {
        return new WalaPlusRetailersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWalaPlusBinding.inflate(inflater, container, false);
        // The first callback asks for more retailers only while the last page is at or above the
        // current one; for example, with last page 3 it loads when the current page is 3 but not
        // when it is 4.
        adapter = new RetailerAdapter(requireContext(), () -> {
            if (mViewModel.getLastPageRetailers() >= mViewModel.getCurrentPageRetailers()) {
                mViewModel.callRetailersApi(LocaleHelper.getLanguage(requireContext()));
            }
        }, id -> {
            // The tapped retailer's id goes to the details screen as "retailer_id".
            Intent intent = new Intent(requireContext(), WalaPlusRetailerDetailsActivity.class);
            intent.putExtra("retailer_id", id);
            requireContext().startActivity(intent);
        });
        binding.walaPlusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Try-again goes through onRefresh, so it resets paging and clears the list exactly as a
        // swipe does.
        binding.tryAgainText.setOnClickListener(v -> {
            onRefresh();
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.walaPlusRecycler.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository is built here from the app's API service and a resource provider, and the
        // factory hands it to the MarketplaceViewModel it creates.
        Repository repository = new Repository(new ResourceProvider(requireContext()), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(MarketplaceViewModel.class);

        // Null responses are skipped; every other value goes to handleResponse, and the observer
        // is removed when the view is destroyed.
        mViewModel.getRetailersResponseMutableLiveData().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                handleResponse(response);
            }
        });

        // The first page is requested in the app's current language, which is also sent on every
        // later call.
        mViewModel.callRetailersApi(LocaleHelper.getLanguage(getContext()));

    }

    private void handleResponse(RetailersResponse response) {
        switch (response.getStatus()) {
            // Both error kinds show the same generic message and try-again link, and stop every
            // progress indicator.
            case ERROR:
            case SERVER_ERROR:
                binding.walaPlusRecycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.noInternetText.setText(R.string.error_happened_try_again);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                binding.walaPlusRecycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setText(R.string.no_internet_connection);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            // Loading only shows the bottom progress bar; other views keep their current state.
            case LOADING:
                binding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.walaPlusRecycler.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                adapter.addRetailers((ArrayList) response.getRetailers());
                // An empty retailer list shows the "no discounts" text in the place used for error
                // messages.
                if (response.getRetailers().isEmpty()) {
                    binding.noInternetText.setVisibility(View.VISIBLE);
                    binding.noInternetText.setText(R.string.no_discounts);
                }
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Resetting the page counters before clearing the adapter makes the next call start again
        // from page 1 with no previous results.
        mViewModel.setCurrentPageRetailers(1);
        mViewModel.setLastPageRetailers(null);
        adapter.clear();
        binding.noInternetText.setVisibility(View.GONE);
        binding.tryAgainText.setVisibility(View.GONE);
        // The centre progress bar is hidden again by the SUCCESS, ERROR, SERVER_ERROR and
        // NO_INTERNET branches of handleResponse.
        binding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callRetailersApi(LocaleHelper.getLanguage(requireContext()));
    }
}
