/*
 * Shows the activations for a single order. The order id comes from the "order_id" intent extra,
 * and OrdersViewModel fetches the activations through a Repository built on the API service. The
 * observed LiveData then drives the screen through a switch on its status. Loading shows a
 * spinner. Success fills ActivationsAdapter and puts the first item's order number in the toolbar
 * title. The error and no-internet states hide the list and show a message with a try-again text.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ProductActivationModel;
import com.fendalor.testahel.parent.data.model.ProductActivationResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityActivationDetailsBinding;
import com.fendalor.testahel.parent.ui.adapter.ActivationsAdapter;
import com.fendalor.testahel.parent.ui.viewModel.OrdersViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

public class ActivationDetailsActivity extends BaseActivity implements View.OnClickListener {
    private ActivityActivationDetailsBinding activityActivationDetailsBinding;
    private OrdersViewModel mViewModel;
    private ActivationsAdapter activationsAdapter;
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityActivationDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_activation_details);
        // Must run before the observer is attached, because the SUCCESS branch of handleResponse
        // calls the activationsAdapter created here.
        adjustViews();

        Repository repository = new Repository(new ResourceProvider(this), ApiCallService.getInstance(this).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(OrdersViewModel.class);
        mViewModel.getProductActivationResponseLiveData().observe(this, new Observer<ProductActivationResponseModel>() {
            @Override
            public void onChanged(ProductActivationResponseModel productActivationResponseModel) {
                // Null updates are skipped, so handleResponse can assume a non-null model.
                if (productActivationResponseModel != null)
                    handleResponse(productActivationResponseModel);
            }
        });
        // If the extra is missing, this falls back to 0, and 0 is still passed to the API call as
        // the order id.
        orderId = getIntent().getIntExtra("order_id", 0);
        mViewModel.callOrderActivationApi(orderId);

    }

    private void handleResponse(ProductActivationResponseModel productActivationResponseModel) {
        switch (productActivationResponseModel.getStatus()) {

            case LOADING:
                activityActivationDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;

            case SUCCESS:
                activityActivationDetailsBinding.activationsRecycler.setVisibility(View.VISIBLE);
                activityActivationDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                // The cast needs getData() to be an ArrayList at runtime; any other List type
                // throws ClassCastException. The adapter receives the list even when it is empty.
                activationsAdapter.addActivations((ArrayList<ProductActivationModel>) productActivationResponseModel.getData());
                // An empty result reuses the noInternetText view to show the empty-orders message.
                // The empty recycler stays visible.
                if (productActivationResponseModel.getData().isEmpty()) {
                    activityActivationDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                    activityActivationDetailsBinding.noInternetText.setText(R.string.empty_orders);
                } else
                    activityActivationDetailsBinding.toolbar.tvTitle.setText(String.format("%s %s", getString(R.string.order_number), productActivationResponseModel.getData().get(0).getOrderNumber()));
                break;

            // Both error statuses share one display. The list is hidden so that earlier rows are
            // not shown together with the error text.
            case ERROR:
            case SERVER_ERROR:
                activityActivationDetailsBinding.activationsRecycler.setVisibility(View.GONE);
                activityActivationDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityActivationDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityActivationDetailsBinding.noInternetText.setText(R.string.error_happened_try_again);
                activityActivationDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            // Same layout as the error case; only the message text differs.
            case NO_INTERNET:
                activityActivationDetailsBinding.activationsRecycler.setVisibility(View.GONE);
                activityActivationDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityActivationDetailsBinding.noInternetText.setText(R.string.no_internet_connection);
                activityActivationDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityActivationDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets up the toolbar close button, wired to onClick, and the initial title. It also creates
     * the adapter and gives the recycler a vertical linear layout manager.
     */
    private void adjustViews() {
        activityActivationDetailsBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        activityActivationDetailsBinding.toolbar.closeContainer.setOnClickListener(this);
        activityActivationDetailsBinding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        activityActivationDetailsBinding.toolbar.tvTitle.setText(R.string.order_number);
        activationsAdapter = new ActivationsAdapter(this);
        activityActivationDetailsBinding.activationsRecycler.setAdapter(activationsAdapter);
        activityActivationDetailsBinding.activationsRecycler.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Required by BaseActivity; calls have no effect on this screen.
     */
    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }

    /**
     * Within this class, only the toolbar close container is registered with this listener, so any
     * click it receives finishes the activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
