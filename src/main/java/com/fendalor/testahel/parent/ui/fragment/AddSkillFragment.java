/*
 * Adds a new skill, or edits one, by collecting a name and then opening an AddSkillPointsSheet
 * where points are chosen. The name comes from a tapped suggestion, from text typed in the manual
 * field, or from a trending activity passed in the arguments, which opens the sheet as soon as the
 * activity is created. The sheet reports back through onSkillPointsSelected, which asks
 * SuggestedSkillViewModel to add or edit depending on whether a Skill was passed in. The view
 * model's skillResponse LiveData then drives handleResponse, which shows the outcome and closes
 * the screen on success.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.data.model.SuggestedSkill;
import com.fendalor.testahel.parent.databinding.FragmentAddSkillBinding;
import com.fendalor.testahel.parent.ui.adapter.SuggestedSkillAdapter;
import com.fendalor.testahel.parent.ui.bottomSheet.AddSkillPointsSheet;
import com.fendalor.testahel.parent.ui.listener.OnSkillPointsSelected;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedSkillClickListener;
import com.fendalor.testahel.parent.ui.viewModel.SuggestedSkillViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddSkillFragment extends BaseFragment implements View.OnClickListener, OnSkillPointsSelected {

    private FragmentAddSkillBinding binding;
    /**
     * Non-null means edit mode; set only from the "skill" argument.
     */
    private Skill selectedSkill;
    /**
     * Non-null only when created from a trending activity.
     */
    private MostUsedActivityModel mostUsedActivityModel;
    private SuggestedSkillViewModel mViewModel;
    private SuggestedSkillAdapter mAdapter;
    /**
     * Set in onAttach and used later by click handlers for resources, toasts and view model calls.
     */
    private Context mContext;

    /**
     * Edit mode: the skill argument switches the title and makes onSkillPointsSelected call
     * editSkill.
     */
    public static AddSkillFragment newInstance(Skill skill) {
        AddSkillFragment fragment = new AddSkillFragment();
        Bundle args = new Bundle();
        args.putParcelable("skill", skill);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Prefills from a trending activity; onActivityCreated then opens the points sheet for it
     * without further input.
     */
    public static AddSkillFragment newInstance(MostUsedActivityModel skill) {
        AddSkillFragment fragment = new AddSkillFragment();
        Bundle args = new Bundle();
        args.putSerializable("trending_activity", skill);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static AddSkillFragment newInstance() {
        return new AddSkillFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedSkill = getArguments().getParcelable("skill");
            // Either key may be absent; the missing one reads as null, which the later null checks
            // rely on.
            mostUsedActivityModel = (MostUsedActivityModel) getArguments().getSerializable("trending_activity");

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentAddSkillBinding.inflate(inflater, container, false);
        // initViews runs before mViewModel is created in onActivityCreated, so its listeners may
        // touch the view model only when clicked, not while being set up.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so it is kept across configuration changes of this fragment
        // only.
        mViewModel = ViewModelProviders.of(this).get(SuggestedSkillViewModel.class);

        mViewModel.getSuggestedSkills().observe(getViewLifecycleOwner(), new Observer<List<SuggestedSkill>>() {
            @Override
            public void onChanged(List<SuggestedSkill> suggestedSkills) {
                mAdapter.clearAdapter();
                // The cast requires the posted list to be an ArrayList.
                mAdapter.addSkills((ArrayList<SuggestedSkill>) suggestedSkills);
            }
        });

        mViewModel.skillResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse !=null )
                    handleResponse(apiResponse);
            }
        });

        // Runs on every activity creation, including after recreation, because the arguments
        // persist; the restored-sheet removal below keeps that from stacking two sheets.
        if (mostUsedActivityModel != null) {
            SuggestedSkill data = new SuggestedSkill();
            data.setColor(mViewModel.getSkillColor());
            data.setNameAr(mostUsedActivityModel.getNameAr());
            data.setNameEn(mostUsedActivityModel.getNameEn());
            data.setIsActive(1);

            BaseActivity.hideKeyboard(requireActivity());

            // The sheet opens 100 ms after the keyboard hide request, which gives the keyboard
            // time to close first. As below, it is skipped once this screen is gone, and added even
            // after its state is saved, so it shows when the user comes back.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded())
                        return;
                    // A sheet saved with the old state comes back under the same tag; it is
                    // removed synchronously with commitNow so the add that follows leaves one
                    // sheet.
                    Fragment restoredSheet = getChildFragmentManager().findFragmentByTag("pointsSheet");
                    if (restoredSheet != null) {
                        getChildFragmentManager().beginTransaction().remove(restoredSheet).commitNow();
                    }
                    getChildFragmentManager().beginTransaction().add(AddSkillPointsSheet.newInstance(data, AddSkillFragment.this), "pointsSheet").commitAllowingStateLoss();
                }
            }, 100);
        }
    }

    private void handleResponse(ApiResponse apiResponse) {
        // Only SUCCESS and ERROR act; any other status is ignored.
        switch (apiResponse.getStatus()) {
            case SUCCESS:
                ((BaseActivity) getActivity()).showSuccessMessage(apiResponse.getMessage());
                getActivity().onBackPressed();

                break;
            case ERROR:
                // Shows the name error when present, otherwise the points error; nothing is shown
                // when getErrors is null.
                if (apiResponse.getErrors() != null)
                    ((BaseActivity) getActivity()).showFailedMessage(apiResponse.getErrors().getName() != null
                            ? apiResponse.getErrors().getName() : apiResponse.getErrors().getPoints());
                break;
            default:
                break;
        }
    }

    private void initViews() {

        binding.toolbar.closeContainer.setOnClickListener(this);
        binding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        binding.toolbar.tvTitle.setText(R.string.add_new_design_skill);

        binding.skillAddBtn.setOnClickListener(view -> {

            // The button's own label holds the toggle state, so the check compares it with the
            // add_with_plus string of the current resources.
            if(binding.skillAddBtn.getText().toString().equals(mContext.getResources().getString(R.string.add_with_plus))){
                binding.skillAddBtn.setText(mContext.getResources().getString(R.string.hide));
                // The button hides itself while the manual layout is open; cancelBtn brings back
                // label, layout state and button together.
                binding.skillAddBtn.setVisibility(View.GONE);
                binding.addManualSkillLayout.setVisibility(View.VISIBLE);
            }else{
                binding.skillAddBtn.setText(mContext.getResources().getString(R.string.add_with_plus));
                binding.addManualSkillLayout.setVisibility(View.GONE);
            }
        });

        binding.cancelBtn.setOnClickListener(v ->{
            binding.skillAddBtn.setText(mContext.getResources().getString(R.string.add_with_plus));
            binding.addManualSkillLayout.setVisibility(View.GONE);
            binding.skillAddBtn.setVisibility(View.VISIBLE);
        });

        mAdapter = new SuggestedSkillAdapter(new ArrayList<>(), getContext(), new OnSuggestedSkillClickListener() {
            @Override
            public void onSuggestedSkillClick(SuggestedSkill suggestedSkill) {
                BaseActivity.hideKeyboard(requireActivity());

                // Same delayed open as in onActivityCreated; the isAdded check drops it if the
                // fragment left during the 100 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded())
                            return;
                        getChildFragmentManager().beginTransaction().add(AddSkillPointsSheet.newInstance(suggestedSkill, AddSkillFragment.this), "pointsSheet").commitAllowingStateLoss();
                    }
                }, 100);
            }
        });

        // Rows wrap like text from the leading edge, so suggestion items of varied width pack into
        // lines.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        binding.skillsSuggestedRecycler.setLayoutManager(layoutManager);
        binding.skillsSuggestedRecycler.setAdapter(mAdapter);
        // With nested scrolling off, the list moves with its scrolling parent rather than
        // scrolling on its own.
        binding.skillsSuggestedRecycler.setNestedScrollingEnabled(false);

        binding.addSkillManualEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The error is cleared first and set again only while the text is over 40
                // characters; e.g. 41 characters show it and deleting one hides it.
                binding.addSkillManualEt.setError(null);
                try {
                    if (editable.toString().length() > 40) {
                        binding.addSkillManualEt.setError(getString(R.string.max_characters));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });

        binding.addSkillManualBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The empty check trims but the length check below does not, so 38 letters plus
                // three trailing spaces (41) are refused.
                if (binding.addSkillManualEt.getText().toString().trim().isEmpty()){
                    Utils.showFailedToast(mContext, getString(R.string.please_enter_goal_name));
                    return;
                }

                if (binding.addSkillManualEt.getText().toString().length() > 40) {
                    Utils.showFailedToast(mContext, getString(R.string.max_characters));
                    binding.addSkillManualEt.setError(getString(R.string.max_characters));
                    return;
                }

                SuggestedSkill data = new SuggestedSkill();
                data.setColor(mViewModel.getSkillColor());
                // The trimmed typed text serves as both the Arabic and the English name.
                data.setNameAr(binding.addSkillManualEt.getText().toString().trim());
                data.setNameEn(binding.addSkillManualEt.getText().toString().trim());
                // Color and active flag are set as in the trending path, so both build the sheet's
                // skill the same way.
                data.setIsActive(1);

                BaseActivity.hideKeyboard(requireActivity());

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded())
                            return;
                        getChildFragmentManager().beginTransaction().add(AddSkillPointsSheet.newInstance(data, AddSkillFragment.this), "pointsSheet").commitAllowingStateLoss();
                    }
                }, 100);
            }
        });

        // In edit mode only the title changes; no field is prefilled from selectedSkill.
        if (selectedSkill != null) {
            binding.toolbar.tvTitle.setText(R.string.edit_skill);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Takes the skill of every points sheet, including one the system restored, which falls back to
     * this fragment.
     */
    @Override
    public void onSkillPointsSelected(Skill skill) {
        // Whether selectedSkill is null decides between add and edit.
        if(selectedSkill == null){
            mViewModel.addSkill(skill , mContext);
        }else {
            mViewModel.editSkill(skill , selectedSkill , mContext);
        }
    }
}
