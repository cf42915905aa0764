/*
 * Lets the user name a reward either by typing it or by picking one entry from a list of suggested
 * names, and writes the choice into a SharedViewModel shared with the host activity. Suggestions
 * arrive through the view model's LiveData observed in onCreate and are copied into the list the
 * adapter shows; the adapter calls onSuggestedItemSelected when a row is tapped. Tapping a row
 * toggles it as the single selection and pushes its name and icon to the view model at once. The
 * confirm button then records whether a suggestion or typed text was used and leaves by pressing
 * back. A toolbar connection warning follows network state at view creation and on each
 * network_change event.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedName;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentAddRewardNameBinding;
import com.fendalor.testahel.parent.ui.adapter.SuggestedNameIconAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.SharedViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.TypefaceSpan;

import java.util.ArrayList;
import java.util.List;

public class AddRewardNameFragment extends BaseFragment implements View.OnClickListener, OnSuggestedItemSelectListener {

  private FragmentAddRewardNameBinding fragmentBinding;
  /**
   * Owned by this fragment and handed to the adapter in onCreateView, so updateUi refills it in
   * place; assigning a new list here would leave the adapter showing the old one.
   */
  private List<SuggestedName> suggestedNames;
  private SuggestedNameIconAdapter suggestedNameIconAdapter;
  private SharedViewModel sharedViewModel;
  /**
   * True only while a suggestion is toggled on; onClick reads it to choose between the suggested
   * and the typed name.
   */
  private boolean isRewardSelected = false;
  /**
   * Flag values sent to setSuggestedReward as strings.
   */
  public final static String TRUE ="true";
  public final static String FALSE ="false";

  public static AddRewardNameFragment newInstance() {
    return new AddRewardNameFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    suggestedNames = new ArrayList<>();
    Repository repository = new Repository(new ResourceProvider(getContext()));
    ViewModelProvider.Factory factory = new ViewModelFactory(repository);
    // Scoped to the activity, so other screens of the same activity see the reward name, icon and
    // flag written here.
    sharedViewModel =  ViewModelProviders.of(getActivity(), factory).get(SharedViewModel.class);
    // LiveData delivers only once this fragment is started, which is after onCreateView has
    // created the adapter that updateUi notifies.
    sharedViewModel.getSuggestedNames().observe(this, this::updateUi);
  }

  private void updateUi(List<SuggestedName> suggestedNames) {

    this.suggestedNames.clear();
    this.suggestedNames.addAll(suggestedNames);
    suggestedNameIconAdapter.notifyDataSetChanged();

  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_reward_name, container, false);
    fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
    fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
    fragmentBinding.toolbar.tvTitle.setText(requireContext().getString(R.string.reward_name));
    fragmentBinding.btnConfirm.setOnClickListener(this);
    fragmentBinding.suggestedNameRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    fragmentBinding.suggestedNameRecyclerView.setHasFixedSize(true);
    suggestedNameIconAdapter = new SuggestedNameIconAdapter(getActivity(),suggestedNames,this);

    fragmentBinding.suggestedNameRecyclerView.setAdapter(suggestedNameIconAdapter);
    // Reset on each new view so a choice made on an earlier view is not carried into the confirm
    // check.
    isRewardSelected = false;

    if (NetworkUtil.isConnected(getActivity()))
      fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
    else
      fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
    // Any edit hides the error label that the confirm button shows for a blank name.
    fragmentBinding.edName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragmentBinding.txtName.setVisibility(View.GONE);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    return fragmentBinding.getRoot();
  }


  @Subscribe(channelId = "network_change")
  public void onNetworkChangeEvent(TestahelChangeEvent event) {
    if (NetworkUtil.isConnected(getActivity())) {
      fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
    } else {
      fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.close_container:
        Activity activity = getActivity();
        if (activity != null)
          activity.onBackPressed();
        break;

      case R.id.btn_confirm:
        // Name and icon were already written by onSuggestedItemSelected, so only the flag is set
        // here.
        if(isRewardSelected){
          sharedViewModel.setSuggestedReward(TRUE);
          Activity act = getActivity();
          if (act != null)
            act.onBackPressed();
          return;
        }
        sharedViewModel.setSuggestedReward(FALSE);
        // The blank check uses the trimmed text but the stored name is the text as typed; e.g. "
        // Toy " is kept with its spaces while "   " shows the error.
        if(!fragmentBinding.edName.getText().toString().trim().isEmpty()){
          sharedViewModel.setRewardName(fragmentBinding.edName.getText().toString());
          Activity activity1 = getActivity();
          if (activity1 != null)
            activity1.onBackPressed();

        }else {
          final Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/NeoSansArabic-Regular.ttf");
          SpannableString nameError = new SpannableString(getString(R.string.please_enter_rewards_name));
          // The span covers the whole message so it draws in the typeface loaded from assets.
          nameError.setSpan(new TypefaceSpan(font), 0, nameError.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          fragmentBinding.txtName.setText(nameError);
          fragmentBinding.txtName.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  @Override
  public void onSuggestedItemSelected(int position) {

    // Clearing the typed name also fires the text watcher, which hides any error label, so a typed
    // name does not linger next to the chosen suggestion.
    fragmentBinding.edName.setText("");
    String name ;

    if(LocaleHelper.getLanguage(getActivity()).equals("ar")){
      name = suggestedNames.get(position).getNameAr();
    }else {
      name = suggestedNames.get(position).getNameEn();
    }
    // Name and icon are blanked before the loop, so deselecting the current suggestion leaves them
    // empty and only a newly selected one refills them.
    sharedViewModel.setRewardName("");
    sharedViewModel.setRewardIcon("");

    if (suggestedNames != null && suggestedNames.size()>0){

      // Single selection: the tapped item toggles and every other item is cleared. Example: with A
      // selected, tapping B clears A, selects B and stores B's name and icon; tapping B again
      // clears B and leaves name and icon empty.
      for (int i=0 ; i<suggestedNames.size() ; i++){
        if(i==position){
          if (suggestedNames.get(i).isSelected()){
            suggestedNames.get(i).setSelected(false);
            isRewardSelected=false;
          }else {
            isRewardSelected=true;
            suggestedNames.get(i).setSelected(true);
            sharedViewModel.setRewardName(name);
            sharedViewModel.setRewardIcon(suggestedNames.get(position).getIcon());
          }
        }else {
          suggestedNames.get(i).setSelected(false);
        }
      }

      suggestedNameIconAdapter.notifyDataSetChanged();
    }

  }
}
