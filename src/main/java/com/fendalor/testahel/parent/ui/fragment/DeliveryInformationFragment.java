/*
 * Collects the buyer's delivery details (name, email, phone, shipping address and city) for a cart
 * checkout and lists the cart items under the form. On creation it starts a chain of three
 * requests through OrderDetailsViewModel: the cart check's success starts the shipping-address
 * fetch, and that success starts the cart fetch. Each step stores its result in the view model,
 * and only the cart step reveals the form. The three handleResponse overloads share the one
 * binding and switch on the response status to show or hide views. The host calls validate after
 * the chain has finished; on success it fills the CreateOrderModel that getCreateOrderModel
 * returns, while city picks arrive through onCitySelected from CitiesBottomSheet.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.model.CheckCartErrorModel;
import com.fendalor.testahel.parent.data.model.CheckCartResponseModel;
import com.fendalor.testahel.parent.data.model.CityModel;
import com.fendalor.testahel.parent.data.model.CreateOrderModel;
import com.fendalor.testahel.parent.data.model.ShippingAddressModel;
import com.fendalor.testahel.parent.data.model.ShippingAddressResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentDeliveryInformationBinding;
import com.fendalor.testahel.parent.ui.activity.CartActivity;
import com.fendalor.testahel.parent.ui.adapter.CartForDeliveryAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.CitiesBottomSheet;
import com.fendalor.testahel.parent.ui.listener.SelectedCityListener;
import com.fendalor.testahel.parent.ui.viewModel.OrderDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Implements SelectedCityListener so the CitiesBottomSheet opened from here can hand the chosen
 * city back through onCitySelected.
 */
public class DeliveryInformationFragment extends BaseFragment implements SelectedCityListener {
    FragmentDeliveryInformationBinding mFragmentBinding;
    private static final String TAG = "DeliveryInformationFrag";
    private Context mContext;
    private CartForDeliveryAdapter cartAdapter;
    private OrderDetailsViewModel mViewModel;
    /**
     * -1 means no city has been chosen yet; validate tests for it both to demand a city and to
     * decide whether the order gets default city values.
     */
    private int selectedCityId = -1;
    /**
     * Stays -1 unless the user taps a suggestion in the address dropdown, so a typed address that
     * matches no suggestion reaches the order with -1.
     */
    private int selectedShippingIdAddress = -1;
    /**
     * Written only by the phone picker's validity listener; it starts false, so validate rejects
     * the phone until the picker has reported a valid number.
     */
    private boolean isPhoneNumberValid = false;
    /**
     * Null until validate passes; each passing call builds a new instance, and a failing call
     * leaves the previous one in place.
     */
    private CreateOrderModel createOrderModel;
    /**
     * Kept alongside the id so a later cart success can put the city name and delivery price and
     * time back on screen.
     */
    private CityModel selectedCityModel = null;

    public DeliveryInformationFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, the view model's repository, resource lookups and toasts, all
        // created in onCreateView, which runs after onAttach.
        mContext = context;
    }

    public static DeliveryInformationFragment newInstance() {
        return new DeliveryInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_information, container, false);
        // Starts empty; handleResponse(CartResponseModel) fills it once the cart has loaded.
        cartAdapter = new CartForDeliveryAdapter(new ArrayList<>(), mContext);
        mFragmentBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list scrolls together with its parent layout
        // instead of on its own.
        mFragmentBinding.recycler.setNestedScrollingEnabled(false);
        Repository mRepository = new Repository(new ResourceProvider(mContext), ApiCallService.getInstance(getActivity()).getAPI());
        // Scoped to this fragment, so the responses stored in the view model between the chain's
        // steps stay available to validate and to the listeners below.
        mViewModel = ViewModelProviders.of(DeliveryInformationFragment.this,
                new ViewModelFactory(mRepository))
                .get(OrderDetailsViewModel.class);

        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed; null emissions are skipped before dispatching to the matching overload.
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<CartResponseModel>() {
            @Override
            public void onChanged(@Nullable CartResponseModel cartResponseModel) {
                if (cartResponseModel != null)
                    handleResponse(cartResponseModel);
            }
        });
        mViewModel.checkResponse().observe(getViewLifecycleOwner(), new Observer<CheckCartResponseModel>() {
            @Override
            public void onChanged(CheckCartResponseModel checkCartResponseModel) {
                if (checkCartResponseModel != null) {
                    handleResponse(checkCartResponseModel);
                }
            }
        });

        mViewModel.shippingResponse().observe(getViewLifecycleOwner(), new Observer<ShippingAddressResponseModel>() {
            @Override
            public void onChanged(ShippingAddressResponseModel shippingAddressResponseModel) {
                if (shippingAddressResponseModel != null)
                    handleResponse(shippingAddressResponseModel);
            }
        });
        // The spinner stays up through the whole chain and is hidden only by an error branch or by
        // the cart step.
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
        // First link of the chain: check cart, then shipping addresses, then cart contents.
        mViewModel.checkCartApi();
        mFragmentBinding.recycler.setAdapter(cartAdapter);
        // Retry hides the error views and restarts the chain from the cart check, whichever step
        // failed.
        mFragmentBinding.tryAgainText.setOnClickListener(v -> {
            mFragmentBinding.noInternetText.setVisibility(View.GONE);
            mFragmentBinding.tryAgainText.setVisibility(View.GONE);
            mViewModel.checkCartApi();
        });

        mFragmentBinding.citySelection.setOnClickListener(v -> {
            // The current selection is passed so the sheet opens with it, and this fragment is the
            // listener that receives the new pick.
            CitiesBottomSheet bottomSheet = CitiesBottomSheet.newInstance(selectedCityId, this);
            bottomSheet.show(getChildFragmentManager(), "filterSheet");

        });

        // The Next key on the address field opens the city sheet instead of moving focus, since
        // the city is picked from a list, and then hides the keyboard; other actions return false
        // so the default handling runs.
        mFragmentBinding.address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    CitiesBottomSheet bottomSheet = CitiesBottomSheet.newInstance(selectedCityId, DeliveryInformationFragment.this);
                    bottomSheet.show(getChildFragmentManager(), "filterSheet");
                    BaseActivity.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });

        // The Next key on email moves focus to the address field.
        mFragmentBinding.edEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mFragmentBinding.address.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Prefills name and email from saved preferences; the user can still edit them.
        mFragmentBinding.edEmail.setText(SharedPrefHelper.getSharedString(getContext(), SharedPrefHelper.EMAIL_KEY));
        mFragmentBinding.edName.setText(SharedPrefHelper.getSharedString(getContext(), SharedPrefHelper.NAME_KEY));

        // Ties the phone field to the country picker, which then reports each validity change into
        // isPhoneNumberValid.
        mFragmentBinding.ccpPhone.registerCarrierNumberEditText(mFragmentBinding.edPhone);
        mFragmentBinding.ccpPhone.setPhoneNumberValidityChangeListener(isValidNumber -> isPhoneNumberValid = isValidNumber);

        // A saved mobile number is applied only when present and non-empty; the full number goes
        // to the picker rather than to the text field.
        String mobilePhone = SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.MOBILE_KEY);
        if (mobilePhone != null && !mobilePhone.isEmpty()) {
            mFragmentBinding.ccpPhone.setFullNumber(mobilePhone);
        }

        // Changing the country clears the typed number, so digits entered for the previous country
        // are not kept.
        mFragmentBinding.ccpPhone.setOnCountryChangeListener(() -> {
            mFragmentBinding.edPhone.setText("");
        });


        // Position i indexes the shipping list stored by the view model; the adapter strings were
        // built in the same order, so the tapped entry's id is saved for the order.
        mFragmentBinding.address.setOnItemClickListener((adapterView, view, i, l) -> {
            ShippingAddressModel purchasedItemResponseModel = (ShippingAddressModel)
                    mViewModel.getShippingAddressResponseModel().getData().get(i);
            selectedShippingIdAddress = purchasedItemResponseModel.getId();
        });

        // Each field gets its own watcher, which clears that field's error as soon as the user
        // edits it.
        mFragmentBinding.edEmail.addTextChangedListener(new GenericTextWatcher(mFragmentBinding.edEmail));
        mFragmentBinding.edName.addTextChangedListener(new GenericTextWatcher(mFragmentBinding.edName));
        mFragmentBinding.edPhone.addTextChangedListener(new GenericTextWatcher(mFragmentBinding.edPhone));
        mFragmentBinding.address.addTextChangedListener(new GenericTextWatcher(mFragmentBinding.address));
        mFragmentBinding.citySelection.addTextChangedListener(new GenericTextWatcher(mFragmentBinding.citySelection));
        return mFragmentBinding.getRoot();
    }

    /**
     * Second step of the chain: fills the address suggestions and then starts the cart fetch.
     */
    private void handleResponse(ShippingAddressResponseModel response) {

        switch (response.getStatus()) {
            case LOADING:
                mFragmentBinding.tryAgainText.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // Builds one string per address in data order, so dropdown position i matches data
                // index i, which the item-click listener relies on.
                String[] shippingAddress = new String[response.getData().size()];
                for (int i = 0; i < response.getData().size(); i++) {
                    shippingAddress[i] = response.getData().get(i).getAddress();
                }
                // Plain string adapter whose only change is a 12 sp text size for the dropdown
                // rows.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, shippingAddress) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        ((TextView) v).setTextSize(12);
                        return v;
                    }
                };
                // Suggestions appear after the first typed character.
                mFragmentBinding.address.setThreshold(1);
                mFragmentBinding.address.setAdapter(adapter);

                // The response is stored before the cart call so the address click listener can
                // look up ids; the cart fetch is the chain's last step.
                mViewModel.setShippingAddressResponseModel(response);
                mViewModel.callCartApi();
                break;
            // Both error statuses hide every form view and the spinner, then show the generic
            // error text with the retry link.
            case SERVER_ERROR:
            case ERROR: {
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);

                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);

            }
            break;


            // Same layout as the error branch, but with the no-connection message.
            case NO_INTERNET:
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);

                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * First step of the chain; LOADING also hides dataParent and shows the spinner, so nothing
     * from an earlier load stays visible during a retry.
     */
    private void handleResponse(CheckCartResponseModel response) {
        switch (response.getStatus()) {
            case LOADING:
                mFragmentBinding.tryAgainText.setVisibility(View.GONE);
                mFragmentBinding.dataParent.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // Stored before moving on, because the cart step and validate read its errors and
                // its including-physical flag.
                mViewModel.setCheckCartResponseModel(response);
                mViewModel.getShippingAddresses();
                break;
            case SERVER_ERROR:
            case ERROR: {
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.dataParent.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);

                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);

            }
            break;


            case NO_INTERNET:
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.dataParent.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);

                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Last step of the chain; here the form is shown or the check errors are listed.
     */
    private void handleResponse(CartResponseModel response) {
        switch (response.getStatus()) {
            case LOADING:
                mFragmentBinding.tryAgainText.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.GONE);
                break;
            case SUCCESS:
                // A null error list from the cart check means the cart passed, so the form is
                // shown; otherwise the errors are listed and the form stays hidden.
                if (mViewModel.getCheckCartResponseModel().getErrors() == null) {
                    mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                    mFragmentBinding.phoneContainer.setVisibility(View.VISIBLE);
                    mFragmentBinding.edEmail.setVisibility(View.VISIBLE);
                    mFragmentBinding.dataParent.setVisibility(View.VISIBLE);
                    mFragmentBinding.edName.setVisibility(View.VISIBLE);
                    mFragmentBinding.mandatory.setVisibility(View.VISIBLE);
                    mFragmentBinding.address.setVisibility(View.VISIBLE);
                    mFragmentBinding.addressContainer.setVisibility(View.VISIBLE);
                    mFragmentBinding.citySelection.setVisibility(View.VISIBLE);
                    // A cart with no physical items needs no delivery, so delivery price and time,
                    // address and city are hidden; validate skips the address and city checks in
                    // the same case.
                    if (!mViewModel.getCheckCartResponseModel().getCheckCartModel().getIncludingPhysical()) {
                        mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                        mFragmentBinding.deliveryTime.setVisibility(View.GONE);
                        mFragmentBinding.address.setVisibility(View.GONE);
                        mFragmentBinding.addressContainer.setVisibility(View.GONE);
                        mFragmentBinding.citySelection.setVisibility(View.GONE);
                    }
                    mFragmentBinding.recycler.setVisibility(View.VISIBLE);
                    // An empty cart shows the empty-products text in the message view and is not
                    // stored in the view model, so validate's first-item lookup has nothing to
                    // read.
                    if (response.getData().isEmpty()) {
                        mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                        mFragmentBinding.noInternetText.setText(R.string.empty_products);
                    } else {
                        // The toolbar title uses the first item's merchant name, and the cast
                        // requires the host activity to be CartActivity.
                        mViewModel.setCartResponseModel(response);
                        ((CartActivity) getActivity()).activityCartBinding.toolbar.tvTitle.setText(getString(R.string.cart) + " " + ((CartModel) response.getData().get(0)).getMerchantName());
                    }
                    // The adapter is cleared before adding so a retry does not list the items
                    // twice.
                    cartAdapter.clearCart();
                    cartAdapter.addCarts((ArrayList) response.getData());

                    // Re-applies a city picked earlier; the delivery price and time are shown only
                    // when the cart has physical items, otherwise just the name.
                    if (selectedCityModel != null && mViewModel.getCheckCartResponseModel().getCheckCartModel().getIncludingPhysical()) {
                        mFragmentBinding.deliveryPrice.setVisibility(View.VISIBLE);
                        mFragmentBinding.deliveryTime.setVisibility(View.VISIBLE);
                        mFragmentBinding.citySelection.setText(selectedCityModel.getName(mContext));
                        mFragmentBinding.deliveryPrice.setText(selectedCityModel.deliveryPrice(mContext));
                        mFragmentBinding.deliveryTime.setText(selectedCityModel.deliveryTime(mContext));
                    } else if (selectedCityModel != null) {
                        mFragmentBinding.citySelection.setText(selectedCityModel.getName(mContext));
                    }
                } else {
                    // Error path: the message view is cleared, then gets one max-quantity line per
                    // error.
                    mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                    mFragmentBinding.noInternetText.setText("");
                    for (CheckCartErrorModel cartErrorModel : mViewModel.getCheckCartResponseModel().getErrors()) {
                        // The product's name is found by matching the error's id against the items
                        // in this cart response.
                        String name = mViewModel.getProductForId(cartErrorModel.getId(), (ArrayList) response.getData()).getName(mContext);
                        mFragmentBinding.noInternetText.append(getString(R.string.max_quantity, name) + "\n");
                    }
                    // The server's message from the cart check is also shown as a failure toast.
                    Utils.showFailedToast(mContext, mViewModel.getCheckCartResponseModel().getMessage());
                    // Trimming drops the newline after the last line; two errors "A\nB\n" become
                    // "A\nB".
                    mFragmentBinding.noInternetText.setText(mFragmentBinding.noInternetText.getText().toString().trim());
                    mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                }
                break;

            // Errors after the address step hide the form and data and offer a retry, which
            // restarts from the cart check.
            case SERVER_ERROR:
            case ERROR: {
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.dataParent.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);

                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);

            }
            break;


            // Same as the error branch, with the no-connection message.
            case NO_INTERNET:
                mFragmentBinding.phoneContainer.setVisibility(View.GONE);
                mFragmentBinding.edEmail.setVisibility(View.GONE);
                mFragmentBinding.edName.setVisibility(View.GONE);
                mFragmentBinding.mandatory.setVisibility(View.GONE);
                mFragmentBinding.address.setVisibility(View.GONE);
                mFragmentBinding.dataParent.setVisibility(View.GONE);
                mFragmentBinding.addressContainer.setVisibility(View.GONE);
                mFragmentBinding.citySelection.setVisibility(View.GONE);
                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.deliveryPrice.setVisibility(View.GONE);
                mFragmentBinding.deliveryTime.setVisibility(View.GONE);

                mFragmentBinding.recycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Runs every check in order without stopping at the first failure; each failure sets an error
     * and takes focus, so focus ends on the last failing field. It reads the stored check-cart and
     * cart responses, so it needs the finished chain, and any exception makes it return false.
     */
    public boolean validate() {
        try {
            boolean valid = true;

            // The address is required only when the cart includes physical items.
            if (mFragmentBinding.address.getText().toString().trim().isEmpty() && mViewModel.getCheckCartResponseModel().getCheckCartModel().getIncludingPhysical()) {
                mFragmentBinding.address.setError(getString(R.string.enter));
                mFragmentBinding.address.requestFocus();
                valid = false;
            }

            // The email pattern check comes first; an empty email also fails it, and the empty
            // check below then replaces that message with the enter-email one.
            if (!Patterns.EMAIL_ADDRESS.matcher(mFragmentBinding.edEmail.getText().toString().trim()).matches()) {
                mFragmentBinding.edEmail.setError(getString(R.string.please_enter_valid_email));
                mFragmentBinding.edEmail.requestFocus();
                valid = false;
            }
            if (mFragmentBinding.edEmail.getText().toString().trim().isEmpty()) {
                mFragmentBinding.edEmail.setError(getString(R.string.please_enter_email));
                mFragmentBinding.edEmail.requestFocus();
                valid = false;
            }

            // Relies on the validity last reported by the phone picker, not on the field text.
            if (!isPhoneNumberValid) {
                mFragmentBinding.edPhone.setError(getString(R.string.please_enter_correct_phone));
                mFragmentBinding.edPhone.requestFocus();
                valid = false;
            }

            // When the first cart item's merchant name equals one fixed value, only one fixed
            // country code is accepted for the phone; both are exact string comparisons.
            if (((CartModel) mViewModel.getCartResponseModel().getData().get(0)).getMerchantName().equals("Rasseed") && !mFragmentBinding.ccpPhone.getSelectedCountryCodeWithPlus().equals("+966")) {
                mFragmentBinding.edPhone.setError(getString(R.string.saudi_phone));
                mFragmentBinding.edPhone.requestFocus();
                valid = false;
            }

            // The empty-phone check runs after the validity and country checks, so for an empty
            // field its message is the one shown.
            if (mFragmentBinding.edPhone.getText().toString().trim().isEmpty()) {
                mFragmentBinding.edPhone.setError(getString(R.string.enter_phone));
                mFragmentBinding.edPhone.requestFocus();
                valid = false;
            }


            // The name check runs last among the fields, so it gets focus whenever it fails.
            if (mFragmentBinding.edName.getText().toString().trim().isEmpty()) {
                mFragmentBinding.edName.setError(getString(R.string.please_enter_name));
                mFragmentBinding.edName.requestFocus();
                valid = false;
            }

            // A city is demanded only for physical carts. If all other fields passed, the sheet is
            // also opened so the user can pick one at once; otherwise only the error is set. Any
            // exception here is printed and validation goes on with valid unchanged.
            try {
                if (mViewModel.getCheckCartResponseModel().getCheckCartModel().getIncludingPhysical()) {
                    if (selectedCityId == -1 && valid) {
                        mFragmentBinding.citySelection.setError(getString(R.string.select_city));
                        mFragmentBinding.citySelection.requestFocus();
                        valid = false;
                        CitiesBottomSheet bottomSheet = CitiesBottomSheet.newInstance(selectedCityId, this);
                        bottomSheet.show(getChildFragmentManager(), "filterSheet");
                        BaseActivity.hideKeyboard(getActivity());
                    } else if (selectedCityId == -1) {
                        mFragmentBinding.citySelection.setError(getString(R.string.select_city));
                        mFragmentBinding.citySelection.requestFocus();
                        valid = false;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The order is built only when every check passed, which is the case in which
            // getCreateOrderModel gets a new value.
            if (valid) {
                createOrderModel = new CreateOrderModel();
                createOrderModel.setAccount("testahel");
                // An empty address, as with carts that have no physical items, gets a fixed
                // default address text.
                if (!mFragmentBinding.address.getText().toString().isEmpty()) {
                    createOrderModel.setAddress(mFragmentBinding.address.getText().toString());
                } else {
                    createOrderModel.setAddress("Riyad");
                }
                // Without a chosen city the order gets a fixed city id and a CityModel created
                // here with fixed cost and delivery days; otherwise the chosen id and model are
                // used.
                if (selectedCityId == -1) {
                    createOrderModel.setCityId(3);
                    CityModel city = new CityModel();
                    city.setCost(15.0);
                    city.setDeliveryDays(5);
                    createOrderModel.setCityModel(city);
                } else {
                    createOrderModel.setCityId(selectedCityId);
                    createOrderModel.setCityModel(selectedCityModel);
                }
                // The country code comes from the picker, while the phone number is the trimmed
                // text of the phone field.
                createOrderModel.setCountryCode(mFragmentBinding.ccpPhone.getSelectedCountryCodeWithPlus());
                createOrderModel.setEmail(mFragmentBinding.edEmail.getText().toString().trim());
                createOrderModel.setName(mFragmentBinding.edName.getText().toString().trim());
                createOrderModel.setPhoneNumber(mFragmentBinding.edPhone.getText().toString().trim());
                // -1 when no address suggestion was tapped.
                createOrderModel.setShippingAddressId(selectedShippingIdAddress);
            }
            return valid;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null until validate first succeeds, then the order from the most recent passing call.
     */
    public CreateOrderModel getCreateOrderModel() {
        return createOrderModel;
    }

    @Override
    public void onCitySelected(CityModel selectedCityId) {
        if (selectedCityId != null) {
            this.selectedCityId = selectedCityId.getId();
            selectedCityModel = selectedCityId;
            mFragmentBinding.citySelection.setText(selectedCityId.getName(mContext));
            if (mViewModel.getCheckCartResponseModel().getCheckCartModel().getIncludingPhysical()) {
                mFragmentBinding.deliveryPrice.setText(selectedCityId.deliveryPrice(mContext));
                mFragmentBinding.deliveryTime.setVisibility(View.VISIBLE);
                mFragmentBinding.deliveryPrice.setVisibility(View.VISIBLE);
                mFragmentBinding.deliveryTime.setText(selectedCityId.deliveryTime(mContext));
            }
        }
    }

    /**
     * One watcher instance per field, each holding the view it was attached to.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            // Picks the field to clear by the watched view's id; a view with none of these ids
            // does nothing.
            int id = view.getId();
            if (id == R.id.ed_name) {
                mFragmentBinding.edName.setError(null);
            } else if (id == R.id.ed_email) {
                mFragmentBinding.edEmail.setError(null);
            } else if (id == R.id.ed_phone) {
                mFragmentBinding.edPhone.setError(null);
            } else if (id == R.id.address) {
                mFragmentBinding.address.setError(null);
            } else if (id == R.id.city_selection) {
                mFragmentBinding.citySelection.setError(null);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }
}
