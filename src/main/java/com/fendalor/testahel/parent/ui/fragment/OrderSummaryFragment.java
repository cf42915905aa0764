/*
 * Loads the cart in two calls and shows the delivery details and price breakdown; the host
 * activity calls createOrder to submit. Three LiveData streams from OrderDetailsViewModel each
 * feed one overload of handleResponse. A successful cart check is stored in the view model and
 * starts the cart call. A successful cart fills the adapter and the prices. A created order opens
 * OrderDetailsActivity and finishes the host. A load failure replaces the content with an error
 * text and a try-again link that starts again from the cart check.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel;
import com.fendalor.testahel.parent.data.model.CreateOrderModel;
import com.fendalor.testahel.parent.data.model.CreateOrderResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentOrderSummaryBinding;
import com.fendalor.testahel.parent.ui.activity.OrderDetailsActivity;
import com.fendalor.testahel.parent.ui.adapter.CartForDeliveryAdapter;
import com.fendalor.testahel.parent.ui.viewModel.OrderDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

/**
 * Last checkout step: shows the delivery details entered in the previous step, the cart lines and
 * the prices (subtotal, delivery, VAT on both, total). createOrder sends the order; once it is
 * created the order's own screen opens for payment and the cart closes.
 */
public class OrderSummaryFragment extends BaseFragment {

    private FragmentOrderSummaryBinding mFragmentBinding;
    private OrderDetailsViewModel mViewModel;
    private CartForDeliveryAdapter cartAdapter;
    /**
     * Set only by newInstance, so the fragment must be built through it. onCreateView reads it at
     * once for the contact rows, and showPrices reads the city cost from it.
     */
    private CreateOrderModel createOrderModel;
    /**
     * Stored in onAttach and used for the adapter, repository, network checks and locale lookups.
     */
    private Context mContext;

    public static OrderSummaryFragment newInstance(CreateOrderModel createOrderModel) {
        OrderSummaryFragment fragment = new OrderSummaryFragment();
        fragment.createOrderModel = createOrderModel;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_summary, container, false);
        // Starts empty; handleResponse(CartResponseModel) fills it once the cart loads.
        cartAdapter = new CartForDeliveryAdapter(new ArrayList<>(), mContext);
        mFragmentBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentBinding.recycler.setNestedScrollingEnabled(false);
        mFragmentBinding.recycler.setAdapter(cartAdapter);

        mFragmentBinding.name.setText(createOrderModel.getName());
        mFragmentBinding.email.setText(createOrderModel.getEmail());
        // The country code and number are joined with nothing between them, e.g. "+966" and
        // "501234567" give "+966501234567".
        mFragmentBinding.phone.setText(String.format("%s%s", createOrderModel.getCountryCode(), createOrderModel.getPhoneNumber()));
        mFragmentBinding.address.setText(createOrderModel.getAddress());
        mFragmentBinding.city.setText(createOrderModel.getCityModel().getName(mContext));
        mFragmentBinding.deliveryTime.setText(createOrderModel.getCityModel().deliveryTime(mContext));

        Repository repository = new Repository(new ResourceProvider(mContext), ApiCallService.getInstance(getActivity()).getAPI());
        // The factory gives the view model its repository; scoping it with of(this) ties it to
        // this fragment.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(OrderDetailsViewModel.class);
        // Each observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed. Null values are skipped, and Java picks the handleResponse overload from the
        // stream's element type.
        mViewModel.checkResponse().observe(getViewLifecycleOwner(), response -> {
            if (response != null)
                handleResponse(response);
        });
        mViewModel.response().observe(getViewLifecycleOwner(), response -> {
            if (response != null)
                handleResponse(response);
        });
        mViewModel.createOrderResponse().observe(getViewLifecycleOwner(), response -> {
            if (response != null)
                handleResponse(response);
        });

        // Retrying hides the error and starts again from the cart check, because the cart call is
        // only made after a check succeeds.
        mFragmentBinding.tryAgainText.setOnClickListener(v -> {
            mFragmentBinding.noInternetText.setVisibility(View.GONE);
            mFragmentBinding.tryAgainText.setVisibility(View.GONE);
            mViewModel.checkCartApi();
        });
        // The tax rate comes with the cart check, and the cart lines come after it.
        mViewModel.checkCartApi();
        return mFragmentBinding.getRoot();
    }

    /**
     * Sends the order. Returns true once the request is on its way, false (with a message) when
     * offline.
     */
    public boolean createOrder() {
        // The connection is checked before the progress shows, so being offline leaves no spinner
        // behind.
        if (!NetworkUtil.isConnected(mContext)) {
            ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
            return false;
        }
        // Every status of the create-order response except LOADING hides this progress again.
        showProgress();
        mViewModel.createOrder(createOrderModel);
        return true;
    }

    private void handleResponse(CheckCartResponseModel response) {
        switch (response.getStatus()) {
            case LOADING:
                // The spinner shown here stays up through the cart call too, because the cart's
                // LOADING case does nothing.
                mFragmentBinding.dataParent.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                // Stored before the cart call because showPrices later reads the
                // including-physical flag from this model.
                mViewModel.setCheckCartResponseModel(response);
                mViewModel.callCartApi();
                break;
            case SERVER_ERROR:
            case ERROR:
                showLoadError(R.string.error_happened_try_again);
                break;
            case NO_INTERNET:
                showLoadError(R.string.no_internet_connection);
                break;
        }
    }

    private void handleResponse(CartResponseModel response) {
        switch (response.getStatus()) {
            case LOADING:
                break;
            case SUCCESS:
                mViewModel.setCartResponseModel(response);
                // Clearing first keeps a retry from adding the lines twice; the adapter gets a new
                // list copied from the response.
                cartAdapter.clearCart();
                cartAdapter.addCarts(new ArrayList<>(response.getData()));
                showPrices(response);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.dataParent.setVisibility(View.VISIBLE);
                break;
            case SERVER_ERROR:
            case ERROR:
                showLoadError(R.string.error_happened_try_again);
                break;
            case NO_INTERNET:
                showLoadError(R.string.no_internet_connection);
                break;
        }
    }

    /**
     * VAT is taken on the items and the delivery together. Carts without physical items have no
     * delivery, so the address, city and delivery rows are hidden.
     */
    private void showPrices(CartResponseModel cart) {
        // Worked example for a physical cart: items 100 and delivery 20 send 120 to
        // calculateTaxValue; if that returns 18, the total reads 138.
        boolean isPhysical = mViewModel.getCheckCartResponseModel().getCheckCartModel().getIncludingPhysical();
        float itemsPrice = mViewModel.getTotalPrice(cart);
        // A cart without physical items has a delivery price of 0, so delivery is neither charged
        // nor taxed.
        float deliveryPrice = isPhysical ? createOrderModel.getCityModel().getCost().floatValue() : 0f;
        float vat = mViewModel.calculateTaxValue(itemsPrice + deliveryPrice);
        mFragmentBinding.orderPrice.setText(priceText(itemsPrice));
        mFragmentBinding.deliveryPrice.setText(priceText(deliveryPrice));
        mFragmentBinding.vatPrice.setText(priceText(vat));
        mFragmentBinding.totalPrice.setText(priceText(itemsPrice + deliveryPrice + vat));
        int physicalRows = isPhysical ? View.VISIBLE : View.GONE;
        mFragmentBinding.address.setVisibility(physicalRows);
        mFragmentBinding.city.setVisibility(physicalRows);
        mFragmentBinding.deliveryTime.setVisibility(physicalRows);
        mFragmentBinding.deliveryPrice.setVisibility(physicalRows);
    }

    private String priceText(float price) {
        // The raw float is followed by a currency word: Arabic when the app language is "ar",
        // otherwise "SAR". For example, 138f shows as "138.0 SAR".
        return LocaleHelper.getLanguage(mContext).equals("ar") ? price + " ريال" : price + " SAR";
    }

    /**
     * Hides both the spinner and the content, so only the message and the try-again link remain.
     */
    private void showLoadError(int message) {
        mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
        mFragmentBinding.dataParent.setVisibility(View.GONE);
        mFragmentBinding.noInternetText.setText(message);
        mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
        mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
    }

    /**
     * A created order opens its details screen, where it is paid; the cart is then closed.
     * A success that lists errors (e.g. a quantity no longer available) shows the server's message.
     */
    private void handleResponse(CreateOrderResponseModel response) {
        BaseActivity activity = (BaseActivity) getActivity();
        // Returns without acting once the fragment has no activity.
        if (activity == null)
            return;
        switch (response.getStatus()) {
            case LOADING:
                break;
            case SUCCESS:
                hideProgress();
                // A SUCCESS status with a non-empty error list is still shown as a failure, using
                // the server's message.
                if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    activity.showFailedMessage(response.getMessage());
                } else {
                    int orderId = response.getData().getOrderId();
                    Intent intent = new Intent(activity, OrderDetailsActivity.class);
                    // The new order's id goes along with from_cart and open_payment both set to
                    // true.
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("from_cart", true);
                    intent.putExtra("open_payment", true);
                    startActivity(intent);
                    // Finishing the host activity removes the cart screen, so Back does not return
                    // to it.
                    activity.finish();
                }
                break;
            case ERROR:
                hideProgress();
                // ERROR shows the response's own internal error text; SERVER_ERROR and NO_INTERNET
                // show fixed strings.
                activity.showFailedMessage(response.getErrorInternal());
                break;
            case SERVER_ERROR:
                hideProgress();
                activity.showFailedMessage(getString(R.string.server_error));
                break;
            case NO_INTERNET:
                hideProgress();
                activity.showFailedMessage(getString(R.string.no_internet_connection));
                break;
        }
    }
}
