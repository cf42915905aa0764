/*
 * Shows one retailer's description, phone numbers, e-mails, website and a list of its locations,
 * all read from the response LiveData of a RetailerDetailsViewModel. onCreateView inflates the
 * binding and attaches a LocationAdapter to the locations list. onActivityCreated builds a
 * Repository, fetches the view model scoped to the host activity and observes its response. Each
 * non-null response reaches handleResponse, which fills the views only when the status is SUCCESS.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.data.model.Retailer;
import com.fendalor.testahel.parent.data.model.RetailerResponse;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentRetailerInfoBinding;
import com.fendalor.testahel.parent.ui.adapter.LocationAdapter;
import com.fendalor.testahel.parent.ui.viewModel.RetailerDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

public class RetailerInfoFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by handleResponse; the observer is tied to the view lifecycle,
     * so the binding exists whenever a response arrives.
     */
    private FragmentRetailerInfoBinding binding;
    private RetailerDetailsViewModel viewModel;
    private LocationAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentRetailerInfoBinding.inflate(inflater, container, false);

        // The adapter has to exist before onActivityCreated registers the observer, because
        // handleResponse feeds locations into it.
        adapter = new LocationAdapter(requireContext());
        binding.locations.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.locations.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Repository repository =
                new Repository(new ResourceProvider(getActivity()), ApiCallService.getInstance(getActivity()).getAPI());

        // Scoping the view model to requireActivity() means every fragment of the same activity
        // that asks for RetailerDetailsViewModel this way gets the same instance and sees the same
        // response.
        viewModel = ViewModelProviders.of(requireActivity(), new ViewModelFactory(requireActivity().getApplication(), repository)).get(RetailerDetailsViewModel.class);
        // getViewLifecycleOwner() stops delivery once the fragment's view is destroyed, so the
        // binding is not touched after that.
        viewModel.response().observe(getViewLifecycleOwner(), new Observer<RetailerResponse>() {
            @Override
            public void onChanged(RetailerResponse response) {
                if (response != null) RetailerInfoFragment.this.handleResponse(response);
            }
        });

    }

    private void handleResponse(RetailerResponse response) {
        assert response != null;
        // LOADING, error and any other status leave every view as it is.
        if (response.getStatus() == Status.SUCCESS) {
            // Expects at least one retailer in the response; only the first is shown, and get(0)
            // on an empty list throws IndexOutOfBoundsException.
            Retailer retailer = response.getRetailer().get(0);
            binding.retailerDetails.setText(retailer.getDescription());
            // append adds to the view's existing text, one line per entry; for example, phones
            // "111" and "222" become "111\n222\n".
            for (String s : retailer.getContact().getPhones()) {
                binding.phone.append(s + "\n");
            }
            for (String s : retailer.getContact().getEmails()) {
                binding.email.append(s + "\n");
            }
            binding.website.setText(retailer.getContact().getWebsite() + "\n");

            // The raw cast needs getLocations() to return an ArrayList at runtime; any other List
            // type throws ClassCastException.
            adapter.addLocations((ArrayList) response.getLocations());

            // An empty location list hides the whole locations section rather than showing an
            // empty list.
            if (response.getLocations().isEmpty()) {
                binding.locationsParentLayout.setVisibility(View.GONE);
            } else {
                binding.locationsParentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
