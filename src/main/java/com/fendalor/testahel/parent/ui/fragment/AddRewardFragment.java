/*
 * Final step of a reward wizard: it receives a reward name and icon URL as arguments, collects a
 * points value, and submits all three through an AddRewardViewModel scoped to this fragment. A
 * server response either reports success, broadcasts "need_update" and finishes the host activity,
 * or shows a points error on the txtPoint field and any behavior-type error as a failure message.
 * Focus and text listeners on edPoint manage its hint, open the keyboard and clear the points
 * error as soon as the user edits.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.AddRewardFragmentBinding;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.AddRewardViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;
import com.fendalor.testahel.parent.utils.Utils;

public class AddRewardFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    private AddRewardFragmentBinding fragmentBinding;
    private AddRewardViewModel mViewModel;
    /**
     * Name and icon come only from the arguments set in newInstance; they are null if the fragment
     * was created without them.
     */
    private String rewardName;
    private String rewardIcon;


    /**
     * Arguments go in a Bundle under "reward_name" and "reward_icon", the keys onCreate reads
     * back.
     */
    public static AddRewardFragment newInstance(String name, String iconUrl) {
        AddRewardFragment frag = new AddRewardFragment();
        Bundle args = new Bundle();
        args.putString("reward_name", name);
        args.putString("reward_icon", iconUrl);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            rewardName = getArguments().getString("reward_name");
            rewardIcon = getArguments().getString("reward_icon");
        }
        // This repository is also given the API client from ApiCallService, unlike the
        // single-argument Repository built in the other reward fragments.
        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        // Scoped to this fragment, not the activity, so its response LiveData is not shared with
        // other screens.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(AddRewardViewModel.class);
        mViewModel.rewardResponse().observe(this, this::handleResponse);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.add_reward_fragment, container, false);
        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.btnDone.setOnClickListener(this);
        fragmentBinding.btnPrevious.setOnClickListener(this);
        fragmentBinding.edPoint.setOnFocusChangeListener(this);
        // The watcher's only job is to clear the points error once the user types; see
        // GenericTextWatcher.afterTextChanged.
        fragmentBinding.edPoint.addTextChangedListener(new GenericTextWatcher(fragmentBinding.edPoint));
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
     * Mirrors AddNewRewardFragment.handleResponse, but a points error goes on the txtPoint
     * container and also restores edPoint's hint, which onFocusChange removes when the field loses
     * focus.
     */
    private void handleResponse(ApiResponse response) {
        if (getActivity() != null) {
            switch (response.getStatus()) {
                case SUCCESS:
                    ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.rewards_added_successfully));
                    NYBus.get().post(new TestahelChangeEvent(), "need_update");
                    getActivity().finish();
                    break;
                case ERROR:
                    TestahelError errors = response.getErrors();
                    if (errors != null) {
                        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
                        if (errors.getPoints() != null && !errors.getPoints().isEmpty()) {
                            SpannableString spannableString = new SpannableString(errors.getPoints());
                            spannableString.setSpan(new TypefaceSpan(typeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            fragmentBinding.txtPoint.setError(spannableString);
                            fragmentBinding.edPoint.setHint(getString(R.string.enter_reward_points));
                        }
                        // A behavior-type error has no field on this screen, so it is shown as a
                        // general failure message instead.
                        if (errors.getBehaviorType() != null && !errors.getBehaviorType().isEmpty()) {
                            ((BaseActivity) getActivity()).showFailedMessage(errors.getBehaviorType());
                        }
                    } else if (response.getError() != null) {
                        ((BaseActivity) getActivity()).showFailedMessage(response.getError());
                    }
                    break;
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_container:
                if (getActivity() != null) {
                    // Close ends the whole host activity, not just this step, while btn_previous
                    // only steps back.
                    getActivity().finish();
                }
                break;

            case R.id.btn_done:
                // Submits the name and icon exactly as received in the arguments with the raw
                // points text; any checking of the points is left to the view model and server.
                mViewModel.addReward(rewardName, rewardIcon, fragmentBinding.edPoint.getText().toString());
                break;


            case R.id.btn_previous:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.ed_point:
                if (hasFocus) {
                    fragmentBinding.edPoint.setHint(getString(R.string.enter_reward_points));
                    if (getActivity() != null) {
                        Utils.openKeyboard(getActivity(), fragmentBinding.edPoint);
                    }
                } else {
                    fragmentBinding.edPoint.setHint("");
                }
                break;

        }

    }

    /**
     * Keyed on the watched view's id so one class could serve several fields; only ed_point has a
     * case, and edits to it turn off the error display on txtPoint.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ed_point:
                    fragmentBinding.txtPoint.setErrorEnabled(false);
                    break;

            }
        }
    }
}
