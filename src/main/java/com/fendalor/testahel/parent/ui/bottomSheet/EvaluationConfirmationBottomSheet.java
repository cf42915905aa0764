/*
 * Shows a confirmation bottom sheet that lists the activities being evaluated in skills, goals and
 * behaviors sections, and lets the user pick one sticker before confirming. newInstance hands in
 * the activities, the click callback and the child id, which are kept only in fields. Stickers
 * come from an EvaluationViewModel shared with the parent fragment. The home list fills a
 * horizontal row when the view is created, and "see more" loads a paged two-column grid that
 * replaces the action buttons until it is closed or a sticker is picked. onSelect keeps the
 * selected id the same in both sticker adapters, and the evaluate button attaches that sticker, if
 * there is one, before notifying the callback with 0.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.app.Dialog;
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
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.Sticker;
import com.fendalor.testahel.parent.data.model.StickersResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentEvaluationConfirmationBottomSheetBinding;
import com.fendalor.testahel.parent.ui.adapter.ConfirmationAdapter;
import com.fendalor.testahel.parent.ui.adapter.StickerAdapter;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.ui.viewModel.EvaluationViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;

public class EvaluationConfirmationBottomSheet extends BottomSheetDialogFragment implements OnLoadMoreListener, StickerAdapter.OnSelectListener {


    /**
     * The activities come straight from newInstance; onCreateView and the has* checks read them
     * without a null check.
     */
    private ArrayList<Activity> activities;
    private ConfirmationAdapter skillsAdapter;
    private ConfirmationAdapter goalsAdapter;
    private ConfirmationAdapter behaviorsAdapter;
    private FragmentEvaluationConfirmationBottomSheetBinding binding;
    private StickerAdapter stickerAdapter;
    private StickerAdapter fullStickerAdapter;
    private EvaluationViewModel mViewModel;
    private String childId;
    private OnClickListener onClickListener;
    /**
     * The last successful home list, kept so that clearing a selection can restore the full row.
     */
    private ArrayList<Sticker> homeStickers;

    public static EvaluationConfirmationBottomSheet newInstance(ArrayList<Activity> activityArrayList, OnClickListener onClickListener, String childId) {

        EvaluationConfirmationBottomSheet fragment = new EvaluationConfirmationBottomSheet();
        // These are plain fields, not arguments, so they hold only for the instance newInstance
        // created.
        fragment.onClickListener = onClickListener;
        fragment.activities = activityArrayList;
        fragment.childId = childId;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

                // Opens at full height, and the callback below forces every later state back to
                // expanded.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                d.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentEvaluationConfirmationBottomSheetBinding.inflate(inflater, container, false);

        binding.behaviorsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.goalsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.skillsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The grid of all stickers uses two columns, while the home row below scrolls
        // horizontally.
        binding.fullStickersRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.fullStickersRecycler.setNestedScrollingEnabled(false);

        binding.stickersRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        Typeface boldFont = ResourcesCompat.getFont(getContext(), R.font.bold_neo_sans);
        binding.summaryText.setTypeface(boldFont);

        // Each adapter gets its own shallow copy of the whole activity list along with its own
        // integer argument, so a change one adapter makes to its list does not reach the others or
        // the activities field.
        skillsAdapter = new ConfirmationAdapter(getContext(), new ArrayList<>(activities), 1);
        goalsAdapter = new ConfirmationAdapter(getContext(), new ArrayList<>(activities), 2);
        behaviorsAdapter = new ConfirmationAdapter(getContext(), new ArrayList<>(activities), 3);

        // Both sticker adapters report selections and load-more requests to this sheet. The
        // boolean argument is the only difference between the row adapter and the grid adapter.
        stickerAdapter = new StickerAdapter(new ArrayList<>(), requireContext(), true, this, this);
        fullStickerAdapter = new StickerAdapter(new ArrayList<>(), requireContext(), false, this, this);

        binding.seeMoreStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grid adapter is attached only here. Until then, handleFullResponse ignores
                // full-sticker results.
                binding.fullStickersRecycler.setAdapter(fullStickerAdapter);
                mViewModel.callFullStickersApi();
            }
        });


        binding.closeStickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.evaluateBtn.setVisibility(View.VISIBLE);
                binding.editBtn.setVisibility(View.VISIBLE);
                binding.closeStickers.setVisibility(View.GONE);
                binding.fullStickersRecycler.setVisibility(View.GONE);

                // Closing empties the grid and resets paging, so the next "see more" starts again
                // at page 1. The adapter stays attached.
                fullStickerAdapter.clearStickers();
                mViewModel.setCurrentPageSticker(1);
                mViewModel.setLastPageStickers(null);
            }
        });


        // Example: with only skills present, the goal and behavior sections are hidden, dashLine1
        // is hidden by both checks, and the skills-only rule below hides dashLine2 too. With only
        // goals present, dashLine1 is hidden because there are no behaviors, and dashLine2 is
        // hidden because there are no skills.
        if (!hasGoals()) {

            binding.goalsText.setVisibility(View.GONE);
            binding.dashLine1.setVisibility(View.GONE);
            binding.goalsRv.setVisibility(View.GONE);
        }

        if (!hasBehaviors()) {

            binding.dashLine1.setVisibility(View.GONE);
            binding.behaviorsRv.setVisibility(View.GONE);
            binding.behaviorsText.setVisibility(View.GONE);
        }

        if (!hasSkills()) {
            binding.dashLine2.setVisibility(View.GONE);
            binding.skillsRv.setVisibility(View.GONE);
            binding.skillsText.setVisibility(View.GONE);
        }

        if (hasSkills() && !hasGoals() && !hasBehaviors()) {
            binding.dashLine2.setVisibility(View.GONE);
        }

        binding.skillsRv.setAdapter(skillsAdapter);
        binding.goalsRv.setAdapter(goalsAdapter);
        binding.behaviorsRv.setAdapter(behaviorsAdapter);
        binding.stickersRecycler.setAdapter(stickerAdapter);


        binding.evaluateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // -1 means no sticker is selected. The id is read from fullStickerAdapter because
                // onSelect writes every selection into both adapters. The callback fires whether
                // or not an attach request was started, and no result is awaited here.
                if (fullStickerAdapter.getSelectedId() != -1) {
                    mViewModel.attachSticker(childId, fullStickerAdapter.getSelectedId());
                }

                onClickListener.onItemClicked(0);

            }
        });

        binding.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Edit only closes the sheet. No view model state is reset.
                dismiss();
            }
        });

        return binding.getRoot();
    }

    private boolean hasGoals() {
        // Stops at the first matching activity; an empty list gives false. The type must equal
        // "goal" exactly, with case counted.
        for (Activity activity : activities) {
            if (activity.getType().equals("goal")) {

                return true;
            }
        }

        return false;
    }

    private boolean hasSkills() {
        // Same scan as hasGoals, but for the exact type "skill".
        for (Activity activity : activities) {
            if (activity.getType().equals("skill")) {

                return true;
            }
        }

        return false;
    }

    private boolean hasBehaviors() {
        // Same scan as hasGoals, but for the exact type "behavior".
        for (Activity activity : activities) {
            if (activity.getType().equals("behavior")) {

                return true;
            }
        }

        return false;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);

        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());

        // Scoping to the parent fragment shares this view model with the parent and lets it
        // outlive the sheet, so its paging counters and last LiveData values survive a dismiss. A
        // new observer immediately receives the last value LiveData holds.
        mViewModel = ViewModelProviders.of(requireParentFragment(), new ViewModelFactory(repository)).get(EvaluationViewModel.class);

        // Both observers use the view lifecycle as owner, so they are removed when this sheet's
        // view is destroyed.
        mViewModel.getHomeStickersLiveData().observe(getViewLifecycleOwner(), new Observer<StickersResponse>() {
            @Override
            public void onChanged(StickersResponse stickersResponse) {

                if (stickersResponse != null) {
                    handleResponse(stickersResponse);
                }
            }
        });


        mViewModel.getStickersLiveData().observe(getViewLifecycleOwner(), new Observer<StickersResponse>() {
            @Override
            public void onChanged(StickersResponse stickersResponse) {

                if (stickersResponse != null) {
                    handleFullResponse(stickersResponse);
                }
            }
        });

        // The home stickers are requested again each time the view is created.
        mViewModel.callHomeStickersApi();

    }

    private void handleFullResponse(StickersResponse stickersResponse) {

        // Drops full-list results while the grid has no adapter, for example a value left over in
        // the shared LiveData that reaches a freshly created view.
        if (binding.fullStickersRecycler.getAdapter() == null) {
            return;
        }

        // Only SUCCESS has an effect. Loading and errors leave the grid and buttons as they are,
        // and each successful page is appended.
        switch (stickersResponse.getStatus()) {

            case SUCCESS:
                binding.evaluateBtn.setVisibility(View.GONE);
                binding.editBtn.setVisibility(View.GONE);
                binding.closeStickers.setVisibility(View.VISIBLE);
                binding.fullStickersRecycler.setVisibility(View.VISIBLE);
                fullStickerAdapter.addStickers((ArrayList) stickersResponse.getStickers());
                break;
        }
    }

    private void handleResponse(StickersResponse stickersResponse) {

        // Every status other than SUCCESS, including LOADING, hides the row and the "see more"
        // link.
        switch (stickersResponse.getStatus()) {
            case LOADING:
            case NO_INTERNET:
            case ERROR:
            case SERVER_ERROR:
                binding.stickersRecycler.setVisibility(View.GONE);
                binding.seeMoreStickers.setVisibility(View.GONE);
                break;

            case SUCCESS:
                binding.stickersRecycler.setVisibility(View.VISIBLE);
                binding.seeMoreStickers.setVisibility(View.VISIBLE);
                // The list is saved for later restoring. The adapter is then cleared before
                // refilling, so repeated successes replace the row instead of growing it.
                homeStickers = (ArrayList) stickersResponse.getStickers();
                stickerAdapter.clearStickers();
                stickerAdapter.addStickers((ArrayList) stickersResponse.getStickers());
                break;

        }
    }

    @Override
    public void onLoadMore() {
        try {
            // Fetches while the last page is at least the current page. Any exception from reading
            // the counters is printed and swallowed, so a load-more trigger never ends the sheet.
            if (mViewModel.getLastPageStickers() >= mViewModel.getCurrentPageSticker()) {
                mViewModel.callFullStickersApi();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelect(Sticker sticker, boolean isFullList) {


        // A sticker picked from the non-full list shrinks the row to just that sticker.
        if (!isFullList && sticker != null) {
            stickerAdapter.clearStickers();
            ArrayList<Sticker> list = new ArrayList<>();
            list.add(sticker);
            stickerAdapter.addStickers(list);
        }

        if (sticker == null) {
            // A null sticker clears the selection in both adapters and refills the row from the
            // saved home list.
            fullStickerAdapter.setSelectedId(-1);
            stickerAdapter.setSelectedId(-1);
            stickerAdapter.clearStickers();

            stickerAdapter.addStickers(homeStickers);
        } else {
            // The same id goes to both adapters, so evaluate finds it even when the pick came from
            // the row. The grid then closes and paging resets, the same as with the close button.
            fullStickerAdapter.setSelectedId(sticker.getId());
            stickerAdapter.setSelectedId(sticker.getId());
            binding.evaluateBtn.setVisibility(View.VISIBLE);
            binding.editBtn.setVisibility(View.VISIBLE);
            binding.closeStickers.setVisibility(View.GONE);
            binding.fullStickersRecycler.setVisibility(View.GONE);

            fullStickerAdapter.clearStickers();
            mViewModel.setCurrentPageSticker(1);
            mViewModel.setLastPageStickers(null);
        }
    }
}
