/*
 * Lets the user either pick a suggested behavior from a list filtered by category, or type a
 * custom name under the "other" category, and hands the resulting Behavior to the shared
 * AddBehaviorViewModel before going back. onCreate gets the view model and observes two LiveData
 * streams: the behaviors for a category id, starting with "all", and the category list. Their
 * results are copied by updateUi and parseCategories into the field lists that the adapters built
 * in onCreateView hold. A category tap swaps which behavior LiveData is observed, an item tap
 * keeps at most one behavior selected, and the select button turns the choice into a Behavior.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentAddSuggestedBehaviorBinding;
import com.fendalor.testahel.parent.ui.adapter.HorizontalSuggestedBehaviorCategoryAdapter;
import com.fendalor.testahel.parent.ui.adapter.SuggestedBehaviorAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedBehaviorCategorySelectListener;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.AddBehaviorViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddSuggestedBehaviorFragment extends BaseFragment implements View.OnClickListener, OnSuggestedItemSelectListener, OnSuggestedBehaviorCategorySelectListener {

    /**
     * Backing list handed to SuggestedBehaviorAdapter; updateUi refills it in place so the adapter
     * keeps seeing the same list object.
     */
    private List<SuggestedBehavior> suggestedBehaviors;
    /**
     * Category strip contents; after parseCategories it is the synthetic "all" entry at index 0,
     * then the fetched categories, then "other" last.
     */
    private List<SuggestedBehaviorCategory> suggestedBehaviorCategories;
    private FragmentAddSuggestedBehaviorBinding fragmentBinding;
    private SuggestedBehaviorAdapter suggestedBehaviorAdapter;
    private HorizontalSuggestedBehaviorCategoryAdapter horizontalSuggestedBehaviorCategoryAdapter;
    private AddBehaviorViewModel mViewModel;
    /**
     * Index into suggestedBehaviorCategories of the tapped category; it stays 0, the "all" entry,
     * until the user taps another one.
     */
    private int categoryPosition;
    /**
     * Behavior currently highlighted in the list, or null when nothing is picked, the pick was
     * toggled off, or the category changed.
     */
    private SuggestedBehavior suggestedBehaviorSelected;
    /**
     * Held so a category change can detach from the previous query before observing the new one;
     * otherwise updateUi would also receive the old category's results.
     */
    private LiveData<List<SuggestedBehavior>> suggestedBehaviorsLiveData;

    public static AddSuggestedBehaviorFragment newInstance() {
        return new AddSuggestedBehaviorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestedBehaviorCategories = new ArrayList<>();
        suggestedBehaviors = new ArrayList<>();
        Repository mRepository = new Repository(new ResourceProvider(getContext()));
        // Scoped to the activity rather than this fragment, so the behavior passed to
        // setBehaviorAdded outlives this fragment once it is popped with onBackPressed.
        mViewModel = ViewModelProviders.of(getActivity(), new ViewModelFactory(mRepository)).get(AddBehaviorViewModel.class);
        // "all" matches the id given to the preselected first category in parseCategories, so the
        // first list agrees with the highlighted chip.
        suggestedBehaviorsLiveData = mViewModel.getAllSuggestedBehaviors("all");
        // LiveData delivers only once this fragment is started, which is after onCreateView has
        // created suggestedBehaviorAdapter, so updateUi can notify it.
        suggestedBehaviorsLiveData.observe(this, this::updateUi);
        mViewModel.getSuggestedBehaviorCategory().observe(this, this::parseCategories);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_suggested_behavior, container, false);
        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.rvSuggestedBehaviors.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentBinding.rvSuggestedBehaviors.setHasFixedSize(true);
        fragmentBinding.btnSelect.setOnClickListener(this);

        // The adapter gets the field list itself; later updates mutate that list and call
        // notifyDataSetChanged instead of replacing the adapter.
        suggestedBehaviorAdapter = new SuggestedBehaviorAdapter(getActivity(), suggestedBehaviors, this);
        fragmentBinding.rvSuggestedBehaviors.setAdapter(suggestedBehaviorAdapter);

        // Starts over the still-empty category list; parseCategories installs a fresh adapter once
        // categories arrive.
        horizontalSuggestedBehaviorCategoryAdapter = new HorizontalSuggestedBehaviorCategoryAdapter(getActivity(), suggestedBehaviorCategories, this);
        fragmentBinding.categoryRecycler.setAdapter(horizontalSuggestedBehaviorCategoryAdapter);

        horizontalSuggestedBehaviorCategoryAdapter = new HorizontalSuggestedBehaviorCategoryAdapter(getActivity(), suggestedBehaviorCategories, this);
        fragmentBinding.categoryRecycler.setAdapter(horizontalSuggestedBehaviorCategoryAdapter);

        // Sets the warning once at creation; onNetworkChangeEvent keeps it current afterwards.
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
        return fragmentBinding.getRoot();
    }

    /**
     * Called through NYBus on the "network_change" channel; the event carries nothing used here,
     * connectivity is re-checked directly.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the strip from scratch on each emission, wrapping the fetched categories between a
     * synthetic "all" and "other" entry, then installs a new adapter over the rebuilt list.
     */
    private void parseCategories(List<SuggestedBehaviorCategory> suggestedBehaviorCategories) {
        this.suggestedBehaviorCategories.clear();
        SuggestedBehaviorCategory categoryAll = new SuggestedBehaviorCategory();
        categoryAll.setNameEn("All");
        categoryAll.setNameAr("الكل");
        categoryAll.setId("all");
        // Starts selected, matching categoryPosition 0 and the initial "all" query from onCreate.
        categoryAll.setSelected(true);
        this.suggestedBehaviorCategories.add(0, categoryAll);
        SuggestedBehaviorCategory other = new SuggestedBehaviorCategory();
        other.setNameEn("Other");
        other.setNameAr("اخرى");
        other.setId("other");
        // Appended to the received list before it is copied, so "other" lands after the fetched
        // categories; with two fetched categories the result is all, first, second, other.
        suggestedBehaviorCategories.add(other);
        this.suggestedBehaviorCategories.addAll(suggestedBehaviorCategories);
        horizontalSuggestedBehaviorCategoryAdapter = new HorizontalSuggestedBehaviorCategoryAdapter(getActivity(), this.suggestedBehaviorCategories, this);
        fragmentBinding.categoryRecycler.setAdapter(horizontalSuggestedBehaviorCategoryAdapter);
    }

    private void updateUi(List<SuggestedBehavior> suggestedBehaviors) {
        // Logs the incoming count at error level under the tag "SIZE".
        Log.e("SIZE", String.valueOf(suggestedBehaviors.size()));
        this.suggestedBehaviors.clear();
        this.suggestedBehaviors.addAll(suggestedBehaviors);
        suggestedBehaviorAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the behavior pick and the custom name, marks only the tapped chip selected, and
     * re-subscribes to that category's behaviors; e.g. tapping index 2 of [all, A, B, other]
     * queries B's id.
     */
    @Override
    public void onSuggestedBehaviorCategorySelected(int position) {
        categoryPosition = position;
        suggestedBehaviorSelected = null;
        fragmentBinding.txtName.setError(null);
        fragmentBinding.edName.setText("");
        if (suggestedBehaviorCategories != null && suggestedBehaviorCategories.size() > 0) {
            for (int i = 0; i < suggestedBehaviorCategories.size(); i++) {
                if (i == position) {
                    suggestedBehaviorCategories.get(i).setSelected(true);
                } else {
                    suggestedBehaviorCategories.get(i).setSelected(false);
                }
            }
            // Observers of the previous category's LiveData must be removed first, or both queries
            // would keep writing into the same list.
            if (suggestedBehaviorsLiveData != null) {
                suggestedBehaviorsLiveData.removeObservers(this);
            }
            suggestedBehaviorsLiveData = mViewModel.getAllSuggestedBehaviors(suggestedBehaviorCategories.get(position).getId());
            suggestedBehaviorsLiveData.observe(this, this::updateUi);
            // "other" has no list to choose from: the free-text name field is shown and the list
            // and subtitle are hidden; any other category reverses this.
            if (suggestedBehaviorCategories.get(position).getId().equals("other")) {
                fragmentBinding.nameContainer.setVisibility(View.VISIBLE);
                fragmentBinding.tvSubTitle.setVisibility(View.GONE);
                fragmentBinding.rvSuggestedBehaviors.setVisibility(View.GONE);
            } else {
                fragmentBinding.nameContainer.setVisibility(View.GONE);
                fragmentBinding.tvSubTitle.setVisibility(View.VISIBLE);
                fragmentBinding.rvSuggestedBehaviors.setVisibility(View.VISIBLE);
            }
            horizontalSuggestedBehaviorCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.btn_select:
                // Three outcomes: "other" with a blank name shows an error on the name field;
                // "other" with text builds a custom behavior; anything else needs a picked list
                // item. Whitespace such as "  " trims to empty and counts as blank. The isEmpty
                // guard keeps get(categoryPosition) from running before categories load.
                if (!suggestedBehaviorCategories.isEmpty() && suggestedBehaviorCategories.get(categoryPosition).getId().equals("other") &&
                        fragmentBinding.edName.getText().toString().trim().isEmpty()) {
                    // The error text is wrapped in a span with the app's Arabic font asset so the
                    // error popup uses it too.
                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                    SpannableString s = new SpannableString(getString(R.string.please_enter_behavior_name));
                    s.setSpan(new TypefaceSpan(typeface), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    fragmentBinding.txtName.setError(s);
                } else if (!suggestedBehaviorCategories.isEmpty() && suggestedBehaviorCategories.get(categoryPosition).getId().equals("other") &&
                        !fragmentBinding.edName.getText().toString().trim().isEmpty()) {
                    Behavior behavior = new Behavior();
                    behavior.setActive(1);
                    // The untrimmed typed text becomes both the Arabic and English name; no type
                    // is set for a custom behavior.
                    behavior.setNameAr(fragmentBinding.edName.getText().toString());
                    behavior.setNameEn(fragmentBinding.edName.getText().toString());
                    mViewModel.setBehaviorAdded(behavior);
                    getActivity().onBackPressed();
                } else {
                    // Copies names and type from the picked suggestion into a new active Behavior;
                    // without a pick a toast asks the user to choose one.
                    if (suggestedBehaviorSelected != null) {
                        Behavior behavior = new Behavior();
                        behavior.setActive(1);
                        behavior.setNameAr(suggestedBehaviorSelected.getNameAr());
                        behavior.setNameEn(suggestedBehaviorSelected.getNameEn());
                        behavior.setType(suggestedBehaviorSelected.getType());
                        mViewModel.setBehaviorAdded(behavior);
                        getActivity().onBackPressed();
                    } else {
                        Utils.showFailedToast(getActivity(), getString(R.string.please_select_behavior_one));
                    }
                }
                break;
        }
    }

    /**
     * Toggles the tapped item and clears every other, so at most one is selected; tapping the
     * already-selected item deselects it and leaves suggestedBehaviorSelected null.
     */
    @Override
    public void onSuggestedItemSelected(int position) {
        if (suggestedBehaviors != null && suggestedBehaviors.size() > 0) {
            // Assigned up front and cleared below if this tap turned the item off.
            suggestedBehaviorSelected = suggestedBehaviors.get(position);
            for (int i = 0; i < suggestedBehaviors.size(); i++) {
                if (i == position) {
                    if (suggestedBehaviors.get(i).isSelected()) {
                        suggestedBehaviors.get(i).setSelected(false);
                        suggestedBehaviorSelected = null;
                    } else
                        suggestedBehaviors.get(i).setSelected(true);
                } else
                    suggestedBehaviors.get(i).setSelected(false);
            }
            suggestedBehaviorAdapter.notifyDataSetChanged();
        }
    }
}
