/*
 * Drives the create-or-edit reward form, collecting a reward name, an icon and a points value and
 * submitting them through an activity-scoped SharedViewModel. Name and icon are chosen on separate
 * screens pushed over this one; those screens write into the same shared model, and this fragment
 * observes its name and icon LiveData to refresh its rows. The Add button passes the shown name,
 * rewardIconGlobal, the typed points and, when editing, selectedReward to addReward.
 * handleResponse then either finishes the activity on success or spreads server validation
 * messages over the matching error views.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.model.SuggestedName;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.AddNewRewordFragmentBinding;
import com.fendalor.testahel.parent.ui.adapter.GridSuggestedNameAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.SharedViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class AddNewRewardFragment extends BaseFragment implements View.OnClickListener, OnSuggestedItemSelectListener {

    private AddNewRewordFragmentBinding fragmentBinding;
    private List<SuggestedName> suggestedNames;
    private GridSuggestedNameAdapter gridSuggestedNameAdapter;
    private SharedViewModel mViewModel;
    /**
     * Reward being edited, or null for a new one. It is set as a plain field by the factory rather
     * than stored in the arguments Bundle, so only the instance built by newInstance(Reward)
     * carries it.
     */
    private Reward selectedReward;

    /**
     * Icon value last shown in the icon row, or "" when none is set; this, not the view, is what
     * the Add button submits as the icon.
     */
    private String rewardIconGlobal = "";


    public static AddNewRewardFragment newInstance() {
        return new AddNewRewardFragment();
    }

    /**
     * Edit-mode factory: a non-null reward switches onCreateView to the edit title and pre-fills
     * the name and icon rows.
     */
    public static AddNewRewardFragment newInstance(Reward selectedReward) {
        AddNewRewardFragment addNewBehaviorFragment = new AddNewRewardFragment();
        addNewBehaviorFragment.selectedReward = selectedReward;
        return addNewBehaviorFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestedNames = new ArrayList<>();
        Repository repository = new Repository(new ResourceProvider(getContext()));
        // Scoped to the activity so the name and icon picker fragments, which look up the same
        // SharedViewModel, share their selections with this form.
        mViewModel = ViewModelProviders.of(getActivity(), new ViewModelFactory(repository)).get(SharedViewModel.class);
        // Observed with the fragment's own lifecycle because it is registered once in onCreate,
        // not each time the view is rebuilt.
        mViewModel.rewardResponse().observe(this, this::handleResponse);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.add_new_reword_fragment, container, false);
        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        if (selectedReward == null) {
            fragmentBinding.toolbar.tvTitle.setText(requireContext().getString(R.string.new_reward));
        } else {
            fragmentBinding.toolbar.tvTitle.setText(R.string.edit_reward);
            // Pre-fill goes through the same update methods the LiveData observers use, so an edit
            // starts in the same state a picked name and icon would produce.
            updateRewardName(selectedReward.getName(requireContext()));
            updateRewardIcon(selectedReward.getIcon());
        }
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.behaviorNameContainer.setOnClickListener(this);
        fragmentBinding.btnAdd.setOnClickListener(this);
        fragmentBinding.behaviorIconContainer.setOnClickListener(this);
        // View-lifecycle observers are dropped when the view is destroyed, so recreating the view
        // does not stack duplicate observers on the shared LiveData.
        mViewModel.getRewardName().observe(getViewLifecycleOwner(), this::updateRewardName);
        mViewModel.getRewardIcon().observe(getViewLifecycleOwner(), this::updateRewardIcon);
        // The shared model reports this flag as the string "true" or another value; see
        // disableIconClick.
        mViewModel.isSuggestReward().observe(getViewLifecycleOwner(), this::disableIconClick);
        // Initial state of the offline banner; onNetworkChangeEvent repeats the same check
        // whenever a "network_change" event arrives.
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
        return fragmentBinding.getRoot();
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent){
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the flag equals "true", the icon row loses its arrow and stops taking clicks, so the
     * icon cannot be changed; any other value restores both.
     */
    private void disableIconClick(String s) {
        if(s.equals("true")){
            fragmentBinding.iconArrow.setVisibility(View.GONE);
            fragmentBinding.behaviorIconContainer.setClickable(false);
        } else {
            fragmentBinding.iconArrow.setVisibility(View.VISIBLE);
            fragmentBinding.behaviorIconContainer.setClickable(true);

        }
    }


    private void updateRewardName(String string) {
        // A null or empty name is ignored, so it never clears a name already shown; a real name
        // also hides any server name error left from a previous submit.
        if (string != null && string.length() != 0) {
            fragmentBinding.txtPoint.setText(string);
            fragmentBinding.txtPoint.setVisibility(View.VISIBLE);
            fragmentBinding.errorName.setVisibility(View.GONE);
            fragmentBinding.errorName.setText("");
        }
    }

    /**
     * A non-empty value shows the card and loads the image with Glide; an empty or null value
     * resets rewardIconGlobal to "" and hides the image and card.
     */
    private void updateRewardIcon(String string) {
        if (string != null && string.length() != 0) {
            rewardIconGlobal = string;
            fragmentBinding.cardView.setVisibility(View.VISIBLE);
            fragmentBinding.iconPlaceHolder.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(string).into(fragmentBinding.iconPlaceHolder);
        } else {
            rewardIconGlobal = "";
            fragmentBinding.iconPoint.setVisibility(View.VISIBLE);
            fragmentBinding.iconPlaceHolder.setVisibility(View.GONE);
            fragmentBinding.cardView.setVisibility(View.GONE);
        }
        // Runs in both branches, so any icon change clears the server icon error.
        fragmentBinding.errorIcon.setVisibility(View.GONE);
        fragmentBinding.errorIcon.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_container:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.btn_add:
                // txtPoint holds the chosen name (see updateRewardName) while edPoint holds the
                // typed points; selectedReward is null for a new reward.
                mViewModel.addReward(fragmentBinding.txtPoint.getText().toString(), rewardIconGlobal,
                        fragmentBinding.edPoint.getText().toString(), selectedReward);
                break;
            // Both picker rows cast the host to BaseActivity, so this fragment must be hosted by
            // one.
            case R.id.behavior_name_container:
                ((BaseActivity) getActivity()).addFragment(AddRewardNameFragment.newInstance(), this);
                break;
            case R.id.behavior_icon_container:
                ((BaseActivity) getActivity()).addFragment(AddRewardIconFragment.newInstance(), this);
                break;
        }
    }

    /**
     * Single selection: only the item at position is marked selected, every other item is cleared,
     * and the grid is redrawn. An empty list is a no-op.
     */
    @Override
    public void onSuggestedItemSelected(int position) {
        if (suggestedNames != null && suggestedNames.size() > 0) {
            for (int i = 0; i < suggestedNames.size(); i++) {
                if (i == position) {
                    suggestedNames.get(i).setSelected(true);
                } else
                    suggestedNames.get(i).setSelected(false);
            }
            gridSuggestedNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only SUCCESS and ERROR are handled; other statuses leave the screen unchanged. Nothing runs
     * once the fragment is detached from its activity.
     */
    private void handleResponse(ApiResponse response) {
        if (getActivity() != null) {
            switch (response.getStatus()) {
                case SUCCESS:
                    ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.rewards_added_successfully));
                    // The "need_update" event goes out before finish() so listeners can refresh
                    // their data about the newly saved reward.
                    NYBus.get().post(new TestahelChangeEvent(), "need_update");
                    getActivity().finish();
                    break;
                case ERROR:
                    // Field-level errors take priority; the general error message is shown only
                    // when the response carries no field errors.
                    TestahelError errors = response.getErrors();
                    if (errors != null) {
                        // The asset font is wrapped in a span for each error text, so messages
                        // render in that typeface instead of the view's default.
                        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                        // The points error is both shown and cleared here, because no other method
                        // in this fragment resets it.
                        if (errors.getPoints() != null && !errors.getPoints().isEmpty()) {
                            SpannableString spannableString = new SpannableString(errors.getPoints());
                            spannableString.setSpan(new TypefaceSpan(typeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            fragmentBinding.errorPoint.setVisibility(View.VISIBLE);
                            fragmentBinding.errorPoint.setText(spannableString);
                        } else {
                            fragmentBinding.errorPoint.setVisibility(View.GONE);
                            fragmentBinding.errorPoint.setText("");
                        }
                        // Name and icon errors are only set here; they are cleared when a new name
                        // or icon arrives through updateRewardName or updateRewardIcon.
                        if (errors.getRewardname() != null && !errors.getRewardname().isEmpty()) {
                            SpannableString spannableString = new SpannableString(errors.getRewardname());
                            spannableString.setSpan(new TypefaceSpan(typeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Log.e("Name error", errors.getRewardname());
                            fragmentBinding.errorName.setVisibility(View.VISIBLE);
                            fragmentBinding.errorName.setText(spannableString);
                        }
                        if (errors.getRewardIcon() != null && !errors.getRewardIcon().isEmpty()) {
                            SpannableString spannableString = new SpannableString(errors.getRewardIcon());
                            spannableString.setSpan(new TypefaceSpan(typeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            fragmentBinding.errorIcon.setVisibility(View.VISIBLE);
                            fragmentBinding.errorIcon.setText(spannableString);
                        }

                    } else if (response.getError() != null) {
                        ((BaseActivity) getActivity()).showFailedMessage(response.getError());
                    }
                    break;
            }

        }
    }
}
