/*
 * Shows the user's wish list as a paged RecyclerView with pull-to-refresh and a try-again link.
 * onCreate wires the adapter and view model, observes responses and requests the first page.
 * handleResponse appends each successful page to the adapter and switches between the list, two
 * progress bars and a message text according to the status. refreshData resets the view model's
 * page counters and clears the adapter before asking again. onLoadMore asks for another page only
 * while the last page is not below the current one. The view model tracks the pages, and the
 * adapter holds the loaded items.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.WishListItemModel;
import com.fendalor.testahel.parent.data.model.WishListResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityWishListBinding;
import com.fendalor.testahel.parent.ui.adapter.WishListAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.MessageBottomSheet;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.viewModel.WishListViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class WishListActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityWishListBinding binding;
    private WishListAdapter mAdapter;
    private WishListViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wish_list);

        binding.toolbar.tvTitle.setText(R.string.wishlist);

        binding.toolbar.closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The first listener opens the item's details and the second shows its message. Both read
        // the item from mAdapter.getModels() at the clicked position, so positions must refer to
        // the adapter's current list.
        mAdapter = new WishListAdapter(new OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The check skips clicks reported after an item has left the layout. Both ids are
                // sent as String extras through String.valueOf.
                if (position != RecyclerView.NO_POSITION){
                    Intent intent = new Intent(WishListActivity.this, PrizeDetailsActivity.class);
                    intent.putExtra("product_id", String.valueOf(mAdapter.getModels().get(position).getProductId()));
                    intent.putExtra("variant_id", String.valueOf(mAdapter.getModels().get(position).getVariantId()));
                    startActivity(intent);
                }
            }
        }, this, this, new OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Builds the sheet from the item's name (resolved with the activity as context),
                // the child's name and the message. The "MessageBottomSheet" tag identifies the
                // sheet in the fragment manager.
                MessageBottomSheet messageBottomSheet =
                        MessageBottomSheet.newInstance(mAdapter.getModels().get(position).getName(WishListActivity.this),
                                mAdapter.getModels().get(position).getChildName(), mAdapter.getModels().get(position).getMessage());
                messageBottomSheet.show(getSupportFragmentManager(), "MessageBottomSheet");
            }
        });
        binding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        binding.refreshLayout.setOnRefreshListener(this);
        binding.recycler.setAdapter(mAdapter);
        binding.centerProgressBar.setVisibility(View.GONE);

        ResourceProvider resourceProvider=new ResourceProvider(this);
        Repository repository = new Repository(resourceProvider,ApiCallService.getInstance(this).getAPI());
        // This factory gets only the repository, and the view model keeps the paging state that
        // refreshData and onLoadMore read.
        mViewModel = ViewModelProviders.of(this,new ViewModelFactory(repository)).get(WishListViewModel.class);

        mViewModel.response().observe(this, new Observer<WishListResponseModel>() {
            @Override
            public void onChanged(@Nullable WishListResponseModel responseModel) {
                if (responseModel != null){
                    handleResponse(responseModel);
                }
            }
        });

        // The centre spinner stands for a full load, both here and in refreshData. LOADING
        // statuses show only the bottom bar, and every final status hides both.
        binding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callWishListApi();
    }

    private void handleResponse(WishListResponseModel responseModel){
        switch (responseModel.getStatus()){
            case LOADING:
                binding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.recycler.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                // The page is appended, not swapped in, which is why refreshData clears the
                // adapter first. getModels() must return an ArrayList for this cast to work.
                mAdapter.addModels((ArrayList<WishListItemModel>) responseModel.getModels());
                // This checks only the page just received, and the same text view used for errors
                // shows the empty-wishlist text.
                if (responseModel.getModels().isEmpty()){
                    binding.noInternetText.setVisibility(View.VISIBLE);
                    binding.noInternetText.setText(R.string.empty_wishlist);
                }
            break;
            // Both failure kinds hide the list and show the same retry message with the try-again
            // link.
            case ERROR:
            case SERVER_ERROR:
                binding.recycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.noInternetText.setText(R.string.error_happened_try_again);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            // Same layout as the error case, but the text names the missing connection.
            case NO_INTERNET:
                binding.recycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setText(R.string.no_internet_connection);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Shared by pull-to-refresh and the try-again link. Resetting the page to 1 and the last page
     * to null makes the next call start over, and clearing the adapter stops the SUCCESS append
     * from duplicating items. The list becomes visible again on the next SUCCESS.
     */
    private void refreshData() {
        mViewModel.setCurrentPage(1);
        mViewModel.setLastPage(null);
        mAdapter.clear();
        binding.noInternetText.setVisibility(View.GONE);
        binding.tryAgainText.setVisibility(View.GONE);
        binding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callWishListApi();
    }

    @Override
    public void onLoadMore() {
        // For example, with a last page of 3, a current page of 2 triggers a request, while a
        // current page of 4 does not.
        if (mViewModel.getLastPage() >= mViewModel.getCurrentPage())
            mViewModel.callWishListApi();
    }

    @Override
    public void addFragment(BaseFragment baseFragment, @Nullable BaseFragment argument) {

    }
}
