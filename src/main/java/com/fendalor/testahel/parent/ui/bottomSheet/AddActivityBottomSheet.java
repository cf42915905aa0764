/*
 * Shows a bottom sheet where the user picks one of three tabs, behaviors, skills or goals, and
 * then taps add to close the sheet and open AddActivity with a matching "navigation" extra. Each
 * tab handler restyles all three tabs, swaps the description text and stores its choice in
 * selectedActivity, which the add handler reads to pick the screen to open. onCreateDialog and
 * onActivityCreated style the dialog window and its container and keep the sheet fully expanded.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.databinding.AddActivityBottomSheetBinding;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

public class AddActivityBottomSheet extends BottomSheetDialogFragment {

    private AddActivityBottomSheetBinding binding;
    /**
     * Both fonts are loaded once in initViews, so a tab tap only swaps typefaces and never looks
     * up fonts.
     */
    private Typeface theSansBold, theSansPlain;

    // behaviors=1, skills=2, goals=3
    private int selectedActivity = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding inflates with attachToRoot false, because the fragment attaches the returned
        // root view itself.
        this.binding = AddActivityBottomSheetBinding.inflate(inflater, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * This must run after binding is assigned, since every listener reads it. requireContext
     * throws IllegalStateException when the fragment is not attached.
     */
    private void initViews() {
        theSansBold = ResourcesCompat.getFont(requireContext(), R.font.thesans_bold);
        theSansPlain = ResourcesCompat.getFont(requireContext(), R.font.thesans_plain);

        // All three tab handlers follow one pattern: they clear the other two tabs' backgrounds
        // and give them the unselected text color, give the tapped tab the selected drawable,
        // white text and the only bold font, swap the description and store the tab's code. A new
        // tab means updating every handler.
        binding.behaviorsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.skillsTv.setBackground(null);
                binding.goalsTv.setBackground(null);
                binding.skillsTv.setTextColor(Color.parseColor("#6559AC"));
                binding.goalsTv.setTextColor(Color.parseColor("#6559AC"));
                binding.behaviorsTv.setBackgroundResource(R.drawable.bg_selected_gender);
                binding.behaviorsTv.setTextColor(Color.parseColor("#FFFFFF"));

                binding.behaviorsTv.setTypeface(theSansBold);
                binding.skillsTv.setTypeface(theSansPlain);
                binding.goalsTv.setTypeface(theSansPlain);

                binding.description.setText(R.string.behaviors_description);

                selectedActivity = 1;
            }
        });

        binding.skillsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.behaviorsTv.setBackground(null);
                binding.goalsTv.setBackground(null);
                binding.behaviorsTv.setTextColor(Color.parseColor("#6559AC"));
                binding.goalsTv.setTextColor(Color.parseColor("#6559AC"));
                binding.skillsTv.setBackgroundResource(R.drawable.bg_selected_gender);
                binding.skillsTv.setTextColor(Color.parseColor("#FFFFFF"));

                binding.behaviorsTv.setTypeface(theSansPlain);
                binding.skillsTv.setTypeface(theSansBold);
                binding.goalsTv.setTypeface(theSansPlain);

                binding.description.setText(R.string.skills_description);

                selectedActivity = 2;
            }
        });

        binding.goalsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.behaviorsTv.setBackground(null);
                binding.skillsTv.setBackground(null);
                binding.behaviorsTv.setTextColor(Color.parseColor("#6559AC"));
                binding.skillsTv.setTextColor(Color.parseColor("#6559AC"));
                binding.goalsTv.setBackgroundResource(R.drawable.bg_selected_gender);
                binding.goalsTv.setTextColor(Color.parseColor("#FFFFFF"));

                binding.behaviorsTv.setTypeface(theSansPlain);
                binding.skillsTv.setTypeface(theSansPlain);
                binding.goalsTv.setTypeface(theSansBold);

                binding.description.setText(R.string.goals_description);

                selectedActivity = 3;
            }
        });

        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the new screen starts. selectedActivity starts at
                // 1, so tapping add without touching a tab opens the behavior screen.
                dismiss();
                switch (selectedActivity) {
                    case 1:
                        openAddBehaviorActivity();
                        break;
                    case 2:
                        openAddSkillActivity();
                        break;
                    case 3:
                        openAddGaolActivity();
                        break;
                }
            }
        });
    }

    /**
     * The three open methods differ only in the constant stored under the "navigation" key of the
     * Intent.
     */
    private void openAddBehaviorActivity() {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_BEHAVIOR);
        startActivity(intent);
    }

    private void openAddGaolActivity() {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_GOAL);
        startActivity(intent);
    }

    private void openAddSkillActivity() {
        Intent intent = new Intent(getActivity(), AddActivity.class);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_SKILL);
        startActivity(intent);
    }

    /**
     * No arguments are passed, so each new sheet starts with the behaviors choice, the default
     * value of selectedActivity.
     */
    public static AddActivityBottomSheet newInstance() {
        return new AddActivityBottomSheet();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog. The window
        // then gets a fixed ARGB background color.
        final BottomSheetDialog dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // The sheet container is looked up in the show callback, where the dialog's views
                // exist, and it is expanded right away.
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                d.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Every state change is answered by setting the state back to expanded, so
                        // dragging cannot leave the sheet collapsed or half open.
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Clearing the parent container's background lets only the fragment's own layout show over
        // the dialog window.
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }
}
