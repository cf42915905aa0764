/*
 * Shows a retailer's offers and its HTML info text, and starts the unlock flow when an offer is
 * tapped. It shares the activity-scoped RetailerDetailsViewModel and observes two LiveData
 * streams: the retailer response, which fills the offer list and the WebView, and the unlock
 * response, which drives a progress indicator, error toasts and, on success, an ACTION_VIEW intent
 * for the transaction URL. A tapped offer goes to viewModel.unlockOffer with the current language,
 * and the outcome comes back through the unlock observer. Each time a page finishes loading in the
 * WebView, the stylesheet style.css from assets is injected into it.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Retailer;
import com.fendalor.testahel.parent.data.model.RetailerOffer;
import com.fendalor.testahel.parent.data.model.RetailerResponse;
import com.fendalor.testahel.parent.data.model.UnlockOfferResponse;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentRetailerOffersBinding;
import com.fendalor.testahel.parent.ui.adapter.RetailerOfferAdapter;
import com.fendalor.testahel.parent.ui.viewModel.RetailerDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;

public class RetailerOffersFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; both response handlers and the WebViewClient read it.
     */
    private FragmentRetailerOffersBinding binding;
    private RetailerDetailsViewModel viewModel;

    /**
     * Created in onCreateView, before the observers in onActivityCreated can call addData on it.
     */
    private RetailerOfferAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Repository repository =
                new Repository(new ResourceProvider(getActivity()), ApiCallService.getInstance(getActivity()).getAPI());

        // Same activity-scoped instance as any other fragment of this activity that requests
        // RetailerDetailsViewModel this way, so the retailer response is shared with them.
        viewModel = ViewModelProviders.of(requireActivity(), new ViewModelFactory(requireActivity().getApplication(), repository)).get(RetailerDetailsViewModel.class);
        viewModel.response().observe(getViewLifecycleOwner(), new Observer<RetailerResponse>() {
            @Override
            public void onChanged(RetailerResponse response) {
                if (response != null) RetailerOffersFragment.this.handleResponse(response);
            }
        });

        // A separate stream carries the state of an unlock request started from the offer list's
        // click listener.
        viewModel.getUnlockOfferLiveData().observe(getViewLifecycleOwner(), new Observer<UnlockOfferResponse>() {
            @Override
            public void onChanged(UnlockOfferResponse response) {
                if (response != null) RetailerOffersFragment.this.handleResponse(response);
            }
        });
    }

    /**
     * LOADING shows progress, and every terminal status hides it first. SUCCESS then opens the
     * transaction URL, while ERROR, SERVER_ERROR and NO_INTERNET each show their own failure
     * toast. Any other status matches no case and does nothing.
     */
    private void handleResponse(UnlockOfferResponse response) {
        assert response != null;
        switch (response.getStatus()) {
            case LOADING:
                showProgress();
                break;
            case SUCCESS:
                hideProgress();
                openWebPage(response.getTransactionUrl());
                break;
            case ERROR:
                hideProgress();
                Utils.showFailedToast(requireContext(), getString(R.string.error_happened));
                break;
            case SERVER_ERROR:
                hideProgress();
                Utils.showFailedToast(requireContext(), getString(R.string.server_error));
                break;
            case NO_INTERNET:
                hideProgress();
                Utils.showFailedToast(requireContext(), getString(R.string.no_internet_connection));
                break;
        }
    }

    /**
     * The URL is parsed into a Uri and handed to an app that handles ACTION_VIEW for it.
     */
    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(myIntent);
    }

    private void handleResponse(RetailerResponse response) {
        assert response != null;
        if (response.getStatus() == Status.SUCCESS) {

            // The cast needs getOffers() to return an ArrayList<RetailerOffer> at runtime.
            adapter.addData((ArrayList<RetailerOffer>) response.getOffers());

            // Info comes from the first retailer only. When it is null, the else branch hides both
            // the WebView and its label.
            String retInfo = response.getRetailer().get(0).getInfo();
            if (retInfo != null) {
                binding.offerDetails.setVisibility(View.VISIBLE);
                binding.offerDetailsText.setVisibility(View.VISIBLE);
                // This plain load is immediately replaced by one of the wrapped
                // loadDataWithBaseURL calls below.
                binding.offerDetails.loadData(retInfo, "text/html", "UTF-8");
                // For language "ar" the body is wrapped in an html element with dir="rtl", so the
                // text flows right to left; every other language gets dir="ltr". Apart from that
                // attribute, both branches build the same document.
                if (LocaleHelper.getLanguage(requireContext()).equals("ar")) {
                    binding.offerDetails.loadDataWithBaseURL("file:///android_asset/",
                            "<!DOCTYPE html>" +
                                    "<html dir=\"rtl\" lang=\"\">" +
                                    "<meta charset=\"UTF-8\">" +
                                    "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                                    "<head>" +
                                    "<meta content=\"width=device-width, initial-scale=1\" name=\"viewport\" />" +
                                    "</head>" +
                                    "<body>" +
                                    response.getRetailer().get(0).getInfo()
                                    + "</body>" +
                                    "</html>", "text/html", "UTF-8", null);
                } else
                    binding.offerDetails.loadDataWithBaseURL("file:///android_asset/",
                            "<!DOCTYPE html>" +
                                    "<html dir=\"ltr\" lang=\"\">" +
                                    "<meta charset=\"UTF-8\">" +
                                    "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                                    "<head>" +
                                    "<meta content=\"width=device-width, initial-scale=1\" name=\"viewport\" />" +
                                    "</head>" +
                                    "<body>" +
                                    response.getRetailer().get(0).getInfo()
                                    + "</body>" +
                                    "</html>", "text/html", "UTF-8", null);

            } else {
                // No info text means no empty WebView and no dangling label.
                binding.offerDetails.setVisibility(View.GONE);
                binding.offerDetailsText.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRetailerOffersBinding.inflate(inflater, container, false);

        // A tap only starts the request; progress and result arrive through the
        // getUnlockOfferLiveData observer.
        adapter = new RetailerOfferAdapter(requireContext(), new RetailerOfferAdapter.OnClickListener() {
            @Override
            public void onClick(RetailerOffer offer) {
                viewModel.unlockOffer(offer, LocaleHelper.getLanguage(requireContext()));
            }
        });
        binding.offers.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.offers.setAdapter(adapter);
        // Nested scrolling is turned off for the offer list, and for the WebView below.
        binding.offers.setNestedScrollingEnabled(false);

        // JavaScript must be on, because injectCSS works through a javascript: URL.
        binding.offerDetails.getSettings().setJavaScriptEnabled(true);
        binding.offerDetails.setNestedScrollingEnabled(false);
        // onPageFinished runs after each load, so the stylesheet is added again for every document
        // loaded into this WebView.
        binding.offerDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                injectCSS(binding.offerDetails);
                super.onPageFinished(view, url);
            }
        });

        return binding.getRoot();
    }

    /**
     * Reads assets/style.css into a byte array and Base64-encodes it with NO_WRAP, so the result
     * is one line without quotes or newlines that fits inside a single-quoted JavaScript literal.
     * A javascript: URL then appends it as a style element to the page's head. Any exception, such
     * as a missing asset, is printed, and the page keeps its default styling.
     */
    private void injectCSS(WebView userInfoWebView) {
        try {
            InputStream inputStream = requireContext().getAssets().open("style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            userInfoWebView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    // The browser decodes the Base64 style sheet
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
