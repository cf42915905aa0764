/*
 * Shows a paged list of orders that can be filtered by order status. onCreate binds the layout,
 * builds the adapter and listeners, observes two LiveData streams (orders and statuses) from the
 * view model and requests the status list. onStart then loads page one. Choosing a status,
 * swipe-to-refresh, try-again and onStart all go through refreshData, which resets paging and
 * clears the adapter before calling the orders API with selectedStatusCode. The adapter's
 * load-more callback appends further pages. Back and close both return to MainActivity.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.OrderStatusResponseModel;
import com.fendalor.testahel.parent.data.model.OrdersResponseModel;
import com.fendalor.testahel.parent.data.model.StatusModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityOrdersBinding;
import com.fendalor.testahel.parent.ui.adapter.OrdersAdapter;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.viewModel.OrdersViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseActivity
        implements OnLoadMoreListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, OnClickListener {

    private OrdersAdapter ordersAdapter;
    private OrdersViewModel mViewModel;
    private ActivityOrdersBinding activityOrdersBinding;
    /**
     * Status id sent with every orders request; -1 is the same id given to the "All" entry in
     * setupSpinner, so the first load uses the unfiltered value.
     */
    private int selectedStatusCode = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOrdersBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders);

        // Must run before onStart, because adjustViews creates ordersAdapter and refreshData calls
        // ordersAdapter.clear().
        adjustViews();

        ViewModelFactory viewModelFactory = new ViewModelFactory(new Repository(new ResourceProvider(this), ApiCallService.getInstance(this).getAPI()));

        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel.class);
        mViewModel.response().observe(this, new Observer<OrdersResponseModel>() {
            @Override
            public void onChanged(@Nullable OrdersResponseModel ordersResponseModel) {
                if (ordersResponseModel == null)
                    return;
                handleResponse(ordersResponseModel);
            }
        });

        mViewModel.getOrderStatusResponseModelMutableLiveData().observe(this, new Observer<OrderStatusResponseModel>() {
            @Override
            public void onChanged(@Nullable OrderStatusResponseModel orderStatusResponseModel) {
                if (orderStatusResponseModel == null)
                    return;
                handleResponse(orderStatusResponseModel);
            }
        });

        // Requested once per onCreate; the spinner is built only when this call reports SUCCESS.
        mViewModel.callOrderStatusApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, for example after returning from a
        // details screen, so the list is reloaded from page 1 with the current filter.
        refreshData();
    }

    private void setupSpinner() {

        // Index 0 of titles is a non-selectable header, so spinner position p maps to status data
        // index p - 1.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.choose_status));
        StatusModel allOption = new StatusModel();
        allOption.setId(-1);
        allOption.setNameAr("الكل");
        allOption.setNameEn("All");
        // Inserts "All" (id -1) at the front of the view model's status list. For example, server
        // statuses [A, B] become [All, A, B], and the titles become [header, All, A, B].
        mViewModel.getOrderStatusResponseModel().getData().add(0, allOption);
        for (int i = 0; i < mViewModel.getOrderStatusResponseModel().getData().size(); i++) {
            // Each entry is labelled with the Arabic name when the app language is "ar", otherwise
            // with the English name.
            if (LocaleHelper.getLanguage(this).equals("ar"))
                titles.add(mViewModel.getOrderStatusResponseModel().getData().get(i).getNameAr());
            else
                titles.add(mViewModel.getOrderStatusResponseModel().getData().get(i).getNameEn());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titles) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                mTextView.setTypeface(ResourcesCompat.getFont(OrdersActivity.this, R.font.thesans_plain));
                // Position 0 is the header row.
                if (position == 0) {
                    // Header row is shown in the primary color
                    mTextView.setTextColor(ContextCompat.getColor(OrdersActivity.this, R.color.colorPrimary));
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disables the header row so it cannot be picked from the dropdown.
                return position != 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                mTextView.setTypeface(ResourcesCompat.getFont(OrdersActivity.this, R.font.thesans_plain));
                return mView;
            }
        };
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityOrdersBinding.filterSpinner.setAdapter(spinnerAdapter);
        activityOrdersBinding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is skipped. The spinner reports its initial selection of the header
                // when the adapter is set, and this check keeps that from triggering a reload.
                if (i != 0) {
                    // Shifts back by one to skip the header. For example, picking "A" at position
                    // 2 reads data index 1, which gives A's id; picking "All" at position 1 gives
                    // -1.
                    selectedStatusCode = mViewModel.getOrderStatusResponseModel().getData().get(i - 1).getId();
                    refreshData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // Loads another page only while the last page known to the view model is not behind the
        // current page. The view model advances these values; this class only resets them in
        // refreshData.
        if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {
            mViewModel.callOrdersApi(selectedStatusCode);
        }
    }

    /**
     * Drives list visibility from the status of the orders stream.
     */
    private void handleResponse(OrdersResponseModel ordersResponseModel) {
        switch (ordersResponseModel.getStatus()) {

            case LOADING:
                // Only the bottom spinner is shown here; refreshData shows the center spinner
                // itself for a fresh load.
                activityOrdersBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;

            case SUCCESS:
                activityOrdersBinding.recycler.setVisibility(View.VISIBLE);
                activityOrdersBinding.refreshLayout.setRefreshing(false);
                activityOrdersBinding.centerProgressBar.setVisibility(View.GONE);
                activityOrdersBinding.bottomProgressBar.setVisibility(View.GONE);
                // Appends rather than replaces, so successive pages accumulate; refreshData clears
                // the adapter before a new first page.
                ordersAdapter.addOrders((ArrayList) ordersResponseModel.getOrderModels());
                // The empty-orders message is shown whenever the returned page has no orders.
                if (ordersResponseModel.getOrderModels().isEmpty()) {
                    activityOrdersBinding.noInternetText.setVisibility(View.VISIBLE);
                    activityOrdersBinding.noInternetText.setText(R.string.empty_orders);
                }
                break;

            // Both error kinds share one UI: the list is hidden and the try-again text is shown,
            // which calls refreshData.
            case ERROR:
            case SERVER_ERROR:
                activityOrdersBinding.recycler.setVisibility(View.GONE);
                activityOrdersBinding.refreshLayout.setRefreshing(false);
                activityOrdersBinding.centerProgressBar.setVisibility(View.GONE);
                activityOrdersBinding.bottomProgressBar.setVisibility(View.GONE);
                activityOrdersBinding.noInternetText.setVisibility(View.VISIBLE);
                activityOrdersBinding.noInternetText.setText(R.string.error_happened_try_again);
                activityOrdersBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            // Same layout as the error case, with the no-connection message instead.
            case NO_INTERNET:
                activityOrdersBinding.recycler.setVisibility(View.GONE);
                activityOrdersBinding.refreshLayout.setRefreshing(false);
                activityOrdersBinding.centerProgressBar.setVisibility(View.GONE);
                activityOrdersBinding.bottomProgressBar.setVisibility(View.GONE);
                activityOrdersBinding.noInternetText.setText(R.string.no_internet_connection);
                activityOrdersBinding.noInternetText.setVisibility(View.VISIBLE);
                activityOrdersBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Drives the status filter spinner from the status stream.
     */
    private void handleResponse(OrderStatusResponseModel orderStatusResponseModel) {
        switch (orderStatusResponseModel.getStatus()) {

            case LOADING:
                // The spinner stays hidden until statuses arrive.
                activityOrdersBinding.filterSpinner.setVisibility(View.GONE);
                break;

            case SUCCESS:
                activityOrdersBinding.filterSpinner.setVisibility(View.VISIBLE);
                // Stored before setupSpinner, because setupSpinner and the selection listener read
                // the list back from the view model.
                mViewModel.setOrderStatusResponseModel(orderStatusResponseModel);
                setupSpinner();
                break;
            // On failure the spinner simply stays hidden, and nothing retries the status request.
            case ERROR:
            case SERVER_ERROR:
            case NO_INTERNET:
                break;
        }
    }

    /**
     * Intentionally empty override of BaseActivity.
     */
    @Override
    public void addFragment(BaseFragment fragment, BaseFragment last) {

    }

    @Override
    public void onClick(View view) {
        // Only the toolbar close container is handled.
        switch (view.getId()) {
            case R.id.close_container:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought
                // to the front and receives the intent, and the activities above it, including
                // this one, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish behavior (super is not called), so back behaves the same as
        // the close button.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Common reset path for onStart, filter changes, swipe-to-refresh and try-again.
     */
    private void refreshData() {

        // Restarts paging from page 1. The last page is cleared so the next response sets it
        // afresh, and the adapter is emptied so new results do not append to the old list.
        mViewModel.setCurrentPage(1);
        mViewModel.setLastPage(null);
        ordersAdapter.clear();

        activityOrdersBinding.noInternetText.setVisibility(View.GONE);
        activityOrdersBinding.tryAgainText.setVisibility(View.GONE);
        // The center progress bar is hidden again by any of the SUCCESS, ERROR, SERVER_ERROR or
        // NO_INTERNET branches of handleResponse.
        activityOrdersBinding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callOrdersApi(selectedStatusCode);
    }

    private void adjustViews() {
        activityOrdersBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        activityOrdersBinding.toolbar.closeContainer.setOnClickListener(this);
        activityOrdersBinding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        activityOrdersBinding.toolbar.tvTitle.setText(R.string.orders);
        // The adapter receives two OnClickListener implementations. The activity's own
        // onItemClicked opens OrderDetailsActivity, and this anonymous one opens
        // ActivationDetailsActivity; both pass the order id under "order_id".
        ordersAdapter = new OrdersAdapter(new ArrayList<>(), this, this, this, new OnClickListener() {
            @Override
            public void onItemClicked(int orderId) {
                startActivity(new Intent(OrdersActivity.this, ActivationDetailsActivity.class).putExtra("order_id", orderId));
            }
        });
        activityOrdersBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        activityOrdersBinding.recycler.setAdapter(ordersAdapter);
        activityOrdersBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });

        // Pull-to-refresh reaches refreshData through onRefresh.
        activityOrdersBinding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClicked(int orderId) {
        startActivity(new Intent(this, OrderDetailsActivity.class).putExtra("order_id", orderId));
    }
}
