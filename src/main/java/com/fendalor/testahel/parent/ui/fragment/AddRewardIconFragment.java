/*
 * Icon picker for a reward, sharing an activity-scoped SharedViewModel with the reward form. A
 * horizontal list of categories, headed by a built-in "All" entry, chooses which icon list is
 * observed; picking a category swaps the observed LiveData for that category's icons. Tapping an
 * icon toggles it as the single selection and records its icon value in golbalIconName. The select
 * button writes that value to the shared model's reward icon, which the form observes, and then
 * returns to the previous screen.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedCategory;
import com.fendalor.testahel.parent.data.model.SuggestedIcon;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.AddRewardIconFragmentBinding;
import com.fendalor.testahel.parent.ui.adapter.GridSuggestedIconAdapter;
import com.fendalor.testahel.parent.ui.adapter.HorizontalSuggestedCategoryAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedCategorySelectListener;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.SharedViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class AddRewardIconFragment extends BaseFragment implements View.OnClickListener, OnSuggestedItemSelectListener, OnSuggestedCategorySelectListener {

    private String rewardName;
    private GridSuggestedIconAdapter gridSuggestedIconAdapter;
    private HorizontalSuggestedCategoryAdapter horizontalSuggestedCategoryAdapter;
    private List<SuggestedIcon> suggestedIcons;
    private List<SuggestedCategory> suggestedCategories;
    private AddRewardIconFragmentBinding fragmentBinding;
    private SharedViewModel sharedViewModel;
    /**
     * Icon value of the currently selected grid item, or "" when nothing is selected; the select
     * button does nothing while it is empty.
     */
    private String golbalIconName = "";
    /**
     * Icon list currently observed; kept so that changing category can detach updateUi from the
     * previous category's LiveData before observing the new one.
     */
    private LiveData<? extends List<SuggestedIcon>> iconsLiveData;

    public static AddRewardIconFragment newInstance() {
        return new AddRewardIconFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rewardName = getArguments().getString("reward_name");
        }
        suggestedIcons = new ArrayList<>();
        suggestedCategories = new ArrayList<>();
        Repository repository = new Repository(new ResourceProvider(getContext()));
        sharedViewModel = ViewModelProviders.of(getActivity(), new ViewModelFactory(repository)).get(SharedViewModel.class);
        // Starts on the "all" category, matching the "All" entry that parseCategories marks
        // selected.
        iconsLiveData = sharedViewModel.getAllSuggestedIcons("all");
        // LiveData delivers only once the fragment is started, which is after onCreateView has
        // built gridSuggestedIconAdapter, so updateUi can notify it.
        iconsLiveData.observe(this, this::updateUi);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.add_reward_icon_fragment, container, false);
        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.toolbar.tvTitle.setText(requireContext().getString(R.string.reward_icon));
        fragmentBinding.rvSuggestedIcons.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fragmentBinding.rvSuggestedIcons.setHasFixedSize(true);
        fragmentBinding.btnSelect.setOnClickListener(this);
        // The adapter is given the suggestedIcons list object itself, so updateUi refills that
        // same list in place rather than replacing it.
        gridSuggestedIconAdapter = new GridSuggestedIconAdapter(getActivity(), suggestedIcons, this);
        fragmentBinding.rvSuggestedIcons.setAdapter(gridSuggestedIconAdapter);
        sharedViewModel.getAllSuggestedCategories().observe(this, this::parseCategories);
        // Clears any earlier choice when the view is rebuilt, so btn_select cannot submit an icon
        // the new view never showed as selected.
        golbalIconName = "";
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
        return fragmentBinding.getRoot();
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the grid contents with the new category's icons and drops the current choice, since
     * the old selected position may no longer match the same icon.
     */
    private void updateUi(List<SuggestedIcon> suggestedIcons1) {
        for (SuggestedIcon s : suggestedIcons1) {
            Log.e("ERROR", s.toString());
        }
        suggestedIcons.clear();
        suggestedIcons.addAll(suggestedIcons1);
        golbalIconName = "";
        gridSuggestedIconAdapter.notifyDataSetChanged();
    }

    /**
     * A new category list is built on each emission: a synthetic "All" entry with id "all" marked
     * selected at index 0, followed by the loaded categories, shown through a fresh adapter.
     */
    private void parseCategories(List<SuggestedCategory> suggestedCategories) {
        this.suggestedCategories.clear();
        SuggestedCategory category = new SuggestedCategory();
        category.setNameEn("All");
        category.setNameAr("الكل");
        category.setId("all");
        category.setSelected(true);
        this.suggestedCategories.add(0, category);
        this.suggestedCategories.addAll(suggestedCategories);
        horizontalSuggestedCategoryAdapter = new HorizontalSuggestedCategoryAdapter(getActivity(), this.suggestedCategories, this);
        fragmentBinding.categoryRecycler.setAdapter(horizontalSuggestedCategoryAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_container:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_previous:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.btn_select:
                // With no icon selected the button is ignored and the picker stays open.
                if (!golbalIconName.isEmpty()) {
                    // Writing to the shared model is what updates the icon row in
                    // AddNewRewardFragment once this screen is popped.
                    sharedViewModel.setRewardIcon(golbalIconName);
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onSuggestedItemSelected(int position) {
        if (suggestedIcons != null && suggestedIcons.size() > 0) {
            for (int i = 0; i < suggestedIcons.size(); i++) {
                if (i == position) {
                    if (suggestedIcons.get(i).isSelected()) {
                        suggestedIcons.get(i).setSelected(false);
                    } else suggestedIcons.get(i).setSelected(true);
                } else
                    suggestedIcons.get(i).setSelected(false);
            }
            gridSuggestedIconAdapter.notifyDataSetChanged();
            golbalIconName = suggestedIcons.get(position).isSelected() ? suggestedIcons.get(position).getIcon() : "";

        }
    }

    @Override
    public void onSuggestedCategorySelected(int position) {
        if (suggestedCategories != null && suggestedCategories.size() > 0) {
            for (int i = 0; i < suggestedCategories.size(); i++) {
                if (i == position) {
                    suggestedCategories.get(i).setSelected(true);
                } else
                    suggestedCategories.get(i).setSelected(false);
            }
            if (iconsLiveData != null) {
                iconsLiveData.removeObservers(this);
            }
            // The "All" entry's id "all" requests the same unfiltered list that onCreate observes
            // first.
            iconsLiveData = sharedViewModel.getAllSuggestedIcons(suggestedCategories.get(position).getId());
            iconsLiveData.observe(this, this::updateUi);

            horizontalSuggestedCategoryAdapter.notifyDataSetChanged();

        }
    }
}
