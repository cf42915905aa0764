/*
 * Shows a bottom sheet of cities, fetched page by page through FilterViewModel, with one city
 * marked as selected, and hands the chosen city to a SelectedCityListener when done is pressed.
 * onCreateView builds an empty adapter seeded with the starting id. onActivityCreated then creates
 * the view model, routes its city responses to handleResponse and requests the first page. Each
 * response status switches the center and bottom progress bars, the error text and the retry link,
 * and each successful page is appended to the adapter. The adapter is given this sheet as its
 * OnLoadMoreListener, and onLoadMore fetches again only while the view model's paging counters
 * allow it.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CityResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentCitiesBottomSheetBinding;
import com.fendalor.testahel.parent.ui.adapter.CitiesAdapter;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.listener.SelectedCityListener;
import com.fendalor.testahel.parent.ui.viewModel.FilterViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class CitiesBottomSheet extends BottomSheetDialogFragment implements OnLoadMoreListener {

    private FragmentCitiesBottomSheetBinding mFragmentBinding;
    private CitiesAdapter mAdapter;
    private Context mContext;
    private FilterViewModel mViewModel;
    private int selectedCityId;
    private SelectedCityListener selectedCityListener;
    private static final String ARG_SELECTED_CITY_ID = "selected_city_id";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Runs before onCreateView, so the listener used by the done button is resolved before the
        // button can be clicked. A listener already passed to newInstance takes precedence over
        // the parent fragment.
        if (selectedCityListener == null && getParentFragment() instanceof SelectedCityListener) {
            selectedCityListener = (SelectedCityListener) getParentFragment();
        }
    }


    public void setSelectedCityListener(SelectedCityListener selectedCityListener) {
        this.selectedCityListener = selectedCityListener;
    }


    /**
     * The initial city id is kept in the arguments bundle. The listener is stored in a field and,
     * after recreation, taken from the parent fragment when it implements the listener.
     */
    public static CitiesBottomSheet newInstance(int selectedCityId, SelectedCityListener selectedCityListener) {


        CitiesBottomSheet fragment = new CitiesBottomSheet();
        Bundle args = new Bundle();
        // The id goes into both the field and the arguments; onCreateView uses the field as the
        // fallback when the key is absent.
        fragment.selectedCityId = selectedCityId;
        args.putInt(ARG_SELECTED_CITY_ID, selectedCityId);
        fragment.setSelectedCityListener(selectedCityListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Replaces the dialog window's background with a fixed color.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));


        // Keeps the sheet fully expanded whenever its state changes
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

                // Opens the sheet at full height instead of its collapsed peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                d.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Whatever state a drag or settle produces is replaced by expanded, so the
                        // user cannot leave the sheet half open.
                        BottomSheetBehavior.from(bottomSheet)
                                .setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        });


        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cities_bottom_sheet, container, false);

        // The title font is set in code from the font resource.
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.neo_sans_arabic_bold);
        mFragmentBinding.city.setTypeface(typeface);

        if (getArguments() != null) {
            // The argument value wins, and the field value from newInstance is used only if the
            // key is missing.
            selectedCityId = getArguments().getInt(ARG_SELECTED_CITY_ID, selectedCityId);
        }
        // The adapter starts empty and rows arrive only through handleResponse. It gets the
        // selected id to mark the current city, and this sheet as its load-more listener.
        mAdapter = new CitiesAdapter(new ArrayList<>(), mContext, selectedCityId, this);
        mFragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentBinding.recyclerView.setAdapter(mAdapter);


        mFragmentBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports whatever the adapter currently holds as selected and then closes.
                // selectedCityListener must be non-null by this point.
                selectedCityListener.onCitySelected(mAdapter.getSelectedCity());
                dismiss();
            }
        });

        mFragmentBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry resets paging to page 1 with an unknown last page and empties the list
                // before refetching. Successful pages are appended, so skipping the clear would
                // show rows from before the failure twice.
                mViewModel.setCurrentPage(1);
                mViewModel.setLastPage(null);
                mAdapter.clear();
                mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
                mFragmentBinding.noInternetText.setVisibility(View.GONE);
                mFragmentBinding.tryAgainText.setVisibility(View.GONE);
                mViewModel.getCities();

            }
        });


        return mFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository is built for each sheet. ViewModelProviders.of(this) scopes the view
        // model, and its paging counters, to this fragment.
        Repository repository = new Repository(new ResourceProvider(mContext), ApiCallService.getInstance(getActivity()).getAPI());

        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(FilterViewModel.class);

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Null
        // values are ignored.
        mViewModel.cityResponse().observe(getViewLifecycleOwner(), new Observer<CityResponseModel>() {
            @Override
            public void onChanged(@Nullable CityResponseModel cityResponseModel) {

                if (cityResponseModel != null) {
                    handleResponse(cityResponseModel);
                }
            }
        });

        // The center bar covers only the first load; handleResponse hides it on SUCCESS or on any
        // failure.
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);

        mViewModel.getCities();

        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);


    }

    private void handleResponse(CityResponseModel cityResponseModel) {

        switch (cityResponseModel.getStatus()) {
            case LOADING:
                // LOADING shows only the bottom bar, and this applies to the first page as well as
                // later ones.
                mFragmentBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                // Pages are appended, never replaced, which is why retry clears the adapter first.
                mAdapter.addCities((ArrayList) cityResponseModel.getCityModels());
                break;
            case SERVER_ERROR:
            case ERROR:
                // SERVER_ERROR and ERROR share one message, and NO_INTERNET uses its own. Both
                // show the retry link and hide both progress bars.
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    public void onLoadMore() {
        // With a last page of 3, a current page of 3 still fetches and 4 stops, so the view
        // model's counters decide when paging ends.
        if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {
            mViewModel.getCities();
        }
    }
}
