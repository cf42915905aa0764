/*
 * Bottom sheet that loads filter options through FilterViewModel and feeds them to FilterAdapter
 * page by page. onCreateView builds the list, wires the done and try-again buttons, observes the
 * view model's response and starts the first call. handleResponse switches the progress bars and
 * error texts by status and appends each page's data. The adapter calls onLoadMore, which asks for
 * another page only while the view model's last page is not below its current page.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.FilterResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentFilterBottomSheetBinding;
import com.fendalor.testahel.parent.ui.adapter.FilterAdapter;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.listener.SelectedFilterListener;
import com.fendalor.testahel.parent.ui.viewModel.FilterViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

/**
 * Lists merchants ("merchant") or prize categories (any other type) a page at a time. Done hands
 * the selected id (-1 = no filter), its name and the type to the listener and closes the sheet.
 */
public class FilterBottomSheet extends BottomSheetDialogFragment implements OnLoadMoreListener {

    private FragmentFilterBottomSheetBinding mFragmentBinding;
    private FilterAdapter mAdapter;
    private FilterViewModel mViewModel;
    private Context mContext;
    private String type;
    private int selectedId;
    private SelectedFilterListener selectedFilterListener;

    /**
     * The values go into plain fields. type must not be null, because onCreateView calls
     * type.equals on it.
     */
    public static FilterBottomSheet newInstance(String type, SelectedFilterListener selectedFilterListener, int selectedId) {
        FilterBottomSheet fragment = new FilterBottomSheet();
        fragment.type = type;
        fragment.selectedId = selectedId;
        fragment.selectedFilterListener = selectedFilterListener;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the adapter and the layout manager that onCreateView builds.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_bottom_sheet, container, false);
        // The merchant title is chosen only when type is exactly "merchant". Any other type gets
        // the category title.
        mFragmentBinding.title.setText(type.equals("merchant") ? R.string.merchant : R.string.category_filter);

        // The adapter opens with selectedId ticked. The done handler later reads the adapter's
        // selectedId and selectedName fields for the current choice.
        mAdapter = new FilterAdapter(mContext, this, type, selectedId);
        mFragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentBinding.recyclerView.setAdapter(mAdapter);

        mFragmentBinding.done.setOnClickListener(view -> {
            selectedFilterListener.onFilterSelected(mAdapter.selectedId, mAdapter.selectedName, type);
            dismiss();
        });

        mFragmentBinding.tryAgainText.setOnClickListener(view -> {
            // Retry resets paging to page 1, sets the last page to unknown and empties the list,
            // so the first reply fills a fresh list rather than extending the old one.
            mViewModel.setCurrentPage(1);
            mViewModel.setLastPage(null);
            mAdapter.clear();
            mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
            mFragmentBinding.noInternetText.setVisibility(View.GONE);
            mFragmentBinding.tryAgainText.setVisibility(View.GONE);
            mViewModel.callApi(type);
        });

        Repository repository = new Repository(new ResourceProvider(mContext), ApiCallService.getInstance(getActivity()).getAPI());
        // The view model is scoped to this fragment rather than to the activity.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(FilterViewModel.class);
        // Observed with the view's lifecycle, so updates stop once the sheet's view is destroyed.
        // Null responses are ignored.
        mViewModel.response().observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                handleResponse(response);
            }
        });
        // The center bar covers the first load. Later pages show the bottom bar through the
        // LOADING status.
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callApi(type);

        return mFragmentBinding.getRoot();
    }

    private void handleResponse(FilterResponseModel response) {
        switch (response.getStatus()) {
            case LOADING:
                // LOADING shows only the bottom bar, whichever page is loading.
                mFragmentBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                // The page's data is copied into a new list before being appended to the adapter.
                mAdapter.addMerchants(new ArrayList<>(response.getData()));
                break;
            case SERVER_ERROR:
            // Server errors and other errors share one message. Only NO_INTERNET shows a different
            // text.
            case ERROR:
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The last row is bound only after a page arrived, so lastPage is set by then.
        if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {
            // Both values are compared as the view model holds them. For example, with lastPage 3
            // and currentPage 3 another call goes out, but with currentPage 4 none does.
            mViewModel.callApi(type);
        }
    }
}
