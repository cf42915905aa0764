/*
 * Shows one merchant's cart lines inside CartActivity and lets the user change quantities or
 * delete lines. onCreateView builds the adapter and the view model, sends every non-null
 * CartResponseModel from the view model to handleResponse, and makes the first callCartApi call.
 * handleResponse switches the screen between the list, the centered progress bar, and a message
 * with a try-again link. The adapter calls onUpdate and onDelete through UpdateQuantityListener,
 * and these call into the view model. A successful load with data casts getActivity() to
 * CartActivity to set the toolbar title, so the fragment must be hosted there.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CartModel;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentOrderDetailsBinding;
import com.fendalor.testahel.parent.ui.activity.CartActivity;
import com.fendalor.testahel.parent.ui.adapter.CartAdapter;
import com.fendalor.testahel.parent.ui.listener.UpdateQuantityListener;
import com.fendalor.testahel.parent.ui.viewModel.OrderDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class OrderDetailsFragment extends BaseFragment implements UpdateQuantityListener {
    /**
     * Set in onAttach, so it is available to onCreateView for the adapter, layout manager,
     * repository and dialogs.
     */
    private Context mContext;
    private OrderDetailsViewModel mViewModel;
    public CartAdapter cartAdapter;
    /**
     * Shown only by onUpdate and dismissed on SUCCESS, NO_INTERNET or an error, so a quantity
     * change keeps a blocking dialog up until its response arrives.
     */
    private ProgressDialog progressDialog;
    private FragmentOrderDetailsBinding fragmentOrderDetailsBinding;
    /**
     * Holds the delete confirmation so that a second delete request can dismiss the first one
     * before showing another.
     */
    private AlertDialog alertDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public static OrderDetailsFragment newInstance() {
        return new OrderDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentOrderDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false);
        cartAdapter = new CartAdapter(new ArrayList<>(), mContext, this);
        fragmentOrderDetailsBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        fragmentOrderDetailsBinding.recycler.setAdapter(cartAdapter);
        Repository repository = new Repository(new ResourceProvider(mContext), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(OrderDetailsViewModel.class);
        // Observes with the view's lifecycle owner, so the observer is removed with the view, and
        // each new view adds a fresh one without piling up duplicates.
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<CartResponseModel>() {
            @Override
            public void onChanged(@Nullable CartResponseModel model) {
                if (model != null) {
                    handleResponse(model);
                }
            }
        });

        // Retry hides the message and the link and asks again; the centered progress bar comes
        // back only if a LOADING status is posted.
        fragmentOrderDetailsBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentOrderDetailsBinding.noInternetText.setVisibility(View.GONE);
                fragmentOrderDetailsBinding.tryAgainText.setVisibility(View.GONE);
                mViewModel.callCartApi();
            }
        });

        // Shown before the first request so the screen is not blank while it runs; handleResponse
        // hides it on every status except LOADING.
        fragmentOrderDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callCartApi();

        return fragmentOrderDetailsBinding.getRoot();
    }

    private void handleResponse(CartResponseModel model) {

        switch (model.getStatus()) {
            case LOADING:
                fragmentOrderDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                if (progressDialog != null) progressDialog.dismiss();
                fragmentOrderDetailsBinding.recycler.setVisibility(View.VISIBLE);
                fragmentOrderDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                // An empty cart reuses the no-internet text view to show the empty-products
                // message. Otherwise the title is the cart string, a space, and the merchant name
                // of the first line.
                if (model.getData().isEmpty()) {
                    fragmentOrderDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                    fragmentOrderDetailsBinding.noInternetText.setText(R.string.empty_products);
                } else {
                    ((CartActivity) getActivity()).activityCartBinding.toolbar.tvTitle.setText(getString(R.string.cart) +" "+model.getData().get(0).getMerchantName());
                }
                // Every success replaces the adapter's contents rather than merging them. The cast
                // needs getData to return an ArrayList, or it throws ClassCastException.
                cartAdapter.clearCart();
                cartAdapter.addCarts((ArrayList<CartModel>) model.getData());
                break;
            case NO_INTERNET:
                fragmentOrderDetailsBinding.recycler.setVisibility(View.GONE);
                if (progressDialog != null) progressDialog.dismiss();
                fragmentOrderDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                fragmentOrderDetailsBinding.noInternetText.setText(R.string.no_internet_connection);
                fragmentOrderDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                fragmentOrderDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case SERVER_ERROR:
            // Server and general errors share one branch and show the same retry message.
            case ERROR:
                fragmentOrderDetailsBinding.recycler.setVisibility(View.GONE);
                if (progressDialog != null) progressDialog.dismiss();
                fragmentOrderDetailsBinding.noInternetText.setText(R.string.error_happened_try_again);
                fragmentOrderDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                fragmentOrderDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                fragmentOrderDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onUpdate(CartModel model, int modelPosition) {
        // Any dialog left from an earlier update is dismissed first, so only one progress dialog
        // is on screen.
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = Utils.showProgressDialog(mContext, getString(R.string.modification_message));
        mViewModel.updateCart(model, modelPosition);
    }

    @Override
    public void onDelete(CartModel cartModel) {
        if (alertDialog != null) alertDialog.dismiss();
        // The click listener passed here shows the progress bar, hides the list and asks the view
        // model to delete the line; the list comes back when handleResponse gets SUCCESS.
        alertDialog = Utils.showAlertDialog(mContext,
                getString(R.string.delete_product),
                getString(R.string.delete_confirmation),
                getString(R.string.no),
                getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragmentOrderDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
                        fragmentOrderDetailsBinding.recycler.setVisibility(View.GONE);
                        mViewModel.delete(cartModel);
                    }
                });
    }

}
