/*
 * Shows how-to-use text for a retailer. RetailerDetailsViewModel is obtained from the host
 * activity, so this fragment reads the retailer response held for the whole activity. It observes
 * that response against the view lifecycle and fills the binding's text only on success.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Retailer;
import com.fendalor.testahel.parent.data.model.RetailerResponse;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentHowToUseBinding;
import com.fendalor.testahel.parent.ui.viewModel.RetailerDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;

public class HowToUseFragment extends BaseFragment {

    private FragmentHowToUseBinding binding;
    private RetailerDetailsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHowToUseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Repository repository = new Repository(new ResourceProvider(getActivity()),
                ApiCallService.getInstance(getActivity()).getAPI());

        // Scoping to requireActivity() gives every fragment of the same activity one shared
        // ViewModel instance.
        viewModel = ViewModelProviders.of(requireActivity(),
                new ViewModelFactory(requireActivity().getApplication(), repository)).get(RetailerDetailsViewModel.class);
        viewModel.response().observe(getViewLifecycleOwner(), new Observer<RetailerResponse>() {
            @Override
            public void onChanged(RetailerResponse response) {
                if (response != null) {
                    handleResponse(response);
                }
            }
        });


    }

    /**
     * On SUCCESS it reads the first retailer in the response, so that list must hold at least one
     * entry. Any other status leaves the text as it is.
     */
    private void handleResponse(RetailerResponse response) {
        if (response.getStatus() == Status.SUCCESS) {
            Retailer retailer = (Retailer) response.getRetailer().get(0);
            // Usage is rendered as HTML. A null usage keeps whatever the layout already shows.
            if (retailer.getUsage() != null)
                binding.howToUse.setText(Html.fromHtml(retailer.getUsage()));
            // A retailer of type "store" always gets the fixed physical-store string, replacing
            // any usage text set just above.
            if (retailer.getType().equals("store"))
                binding.howToUse.setText(R.string.how_to_use_physical);
        }
    }
}
