/*
 * Shows a bottom sheet where the user picks or types a point value for one suggested skill, then
 * hands back a new Skill carrying that value. newInstance puts the SuggestedSkill into the
 * arguments and the listener into a field, and onCreate reads both back. onCreateDialog builds a
 * dialog that stays expanded, and onCreateView inflates the layout and wires it up in initViews.
 * Six preset chips and the text field share one highlight state: a chip click writes its text into
 * the field, and the field's watcher highlights the chip whose value matches the typed number. The
 * add button parses the field, copies the suggested skill's fields plus the points into a Skill,
 * passes it to the listener and dismisses the sheet.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.data.model.SuggestedSkill;
import com.fendalor.testahel.parent.ui.listener.OnSkillPointsSelected;
import com.fendalor.testahel.parent.utils.Utils;

/**
 * Bottom sheet fragment that is also the click listener for all six preset chips, so one onClick
 * handles them by view id.
 */
public class AddSkillPointsSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the SuggestedSkill and onCreate reads it back.
     */
    private static String SUGGESTED_SKILL = "suggestedSkill";
    /**
     * Set only by newInstance and not saved in the arguments, so it is null after the system
     * recreates the fragment until onCreate fills it from the parent fragment.
     */
    private OnSkillPointsSelected onSkillPointsSelected;
    private SuggestedSkill suggestedSkill;
    private ConstraintLayout container;
    private Button addBtn;
    private EditText pointsET;
    private TextView skillName, positiveNegativeText;
    /**
     * Preset point chips. Exactly one carries the highlight color #6559AC when the field holds a
     * matching value, and the rest carry #C2BCE6.
     */
    private TextView fiveText, tenText, fifteenText, twentyText, thirtyText, twentyFiveText;

    /**
     * Create the new instance of AddSkillPointsSheet bottom sheet
     *
     * @param skill SuggestedSkill
     * @return AddSkillPointsSheet
     */
    public static AddSkillPointsSheet newInstance(SuggestedSkill skill, OnSkillPointsSelected onSkillPointsSelected) {
        // The skill goes into the arguments Bundle as a Parcelable, so it survives recreation. The
        // listener is assigned directly and lives only as long as this instance.
        AddSkillPointsSheet fragment = new AddSkillPointsSheet();
        Bundle args = new Bundle();
        fragment.onSkillPointsSelected = onSkillPointsSelected;
        args.putParcelable(SUGGESTED_SKILL, skill);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills suggestedSkill before onCreateView, because initViews reads its name straight
        // away.
        if (getArguments() != null && getArguments().containsKey(SUGGESTED_SKILL)) {
            suggestedSkill = getArguments().getParcelable(SUGGESTED_SKILL);
        }
        // A sheet the system restored has no listener; the fragment that opened it takes the skill.
        if (onSkillPointsSelected == null && getParentFragment() instanceof OnSkillPointsSelected)
            onSkillPointsSelected = (OnSkillPointsSelected) getParentFragment();
        // Must run here, before the dialog is created, for DialogStyle to theme the dialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog fragment places the returned view itself.
        View view = inflater.inflate(R.layout.add_behavior_points_bottom_sheet, container, false);
        initViews(view);
        // Resize mode shrinks the window when the soft keyboard opens, so the field and the add
        // button stay above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    private void initViews(View view) {

        container = view.findViewById(R.id.points_sheet_container);
        fiveText = view.findViewById(R.id.five_point_text);
        tenText = view.findViewById(R.id.ten_point_text);
        fifteenText = view.findViewById(R.id.fifteen_point_text);
        twentyText = view.findViewById(R.id.twenty_point_text);
        twentyFiveText = view.findViewById(R.id.twenty_five_point_text);
        thirtyText = view.findViewById(R.id.thirty_point_text);
        pointsET = view.findViewById(R.id.points_main_et);
        positiveNegativeText = view.findViewById(R.id.positive_negative_text);
        addBtn = view.findViewById(R.id.add_points_btn);
        skillName = view.findViewById(R.id.activity_name);

        // Needs suggestedSkill to be non-null. Only the arguments written by newInstance supply
        // it.
        skillName.setText(suggestedSkill.getName(getContext()));

        pointsET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {

                    // Parsed on every edit. Empty, non-numeric or out-of-range text throws
                    // NumberFormatException, which the catch at the end turns into "no chip
                    // highlighted".
                    int points = Integer.parseInt(s.toString());

                    // Only the six exact chip values highlight a chip. For example, "20" colors
                    // twentyText #6559AC and the other five #C2BCE6, while "12", "-5" or "0" leave
                    // all six at #C2BCE6.
                    if (points == 5 || points == 10 || points == 15 || points == 20 || points == 25 || points == 30) {

                        if (points == 5) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 10) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 15) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 20) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 25) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        }

                    } else {
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    }

                } catch (Exception e) {
                    fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                }
            }
        });

        // All six chips route to this fragment's onClick, which tells them apart by view id.
        fiveText.setOnClickListener(this);
        tenText.setOnClickListener(this);
        fifteenText.setOnClickListener(this);
        twentyText.setOnClickListener(this);
        twentyFiveText.setOnClickListener(this);
        thirtyText.setOnClickListener(this);
        // The sign label is always "+" here, and no code shown changes it.
        positiveNegativeText.setText("+");

        addBtn.setOnClickListener((View v) -> {

            try {
                // Exactly zero is rejected with a message. Empty or non-numeric text throws inside
                // this try, and the catch below shows the same message.
                if (Integer.parseInt(pointsET.getText().toString()) == 0) {
                    Utils.showFailedToast(requireActivity(), getString(R.string.point_greater));
                    return;
                }
                // A new Skill is built rather than the SuggestedSkill passed on. Only name, color,
                // active flag and the typed points are copied.
                Skill skill = new Skill();
                skill.setNameEn(suggestedSkill.getNameEn());
                skill.setNameAr(suggestedSkill.getNameAr());
                skill.setColor(suggestedSkill.getColor());
                // Parses the same text again, so it gives the value that passed the zero check.
                // Negative input is let through, so "-10" becomes -10 points, and "+10" parses to
                // 10.
                skill.setPoints(Integer.parseInt(pointsET.getText().toString()));
                skill.setIsActive(suggestedSkill.getIsActive());
                // The listener is called before dismiss(). If it throws, the catch below keeps the
                // sheet open. A recreated sheet whose parent takes no skill only closes.
                if (onSkillPointsSelected != null)
                    onSkillPointsSelected.onSkillPointsSelected(skill);
                dismiss();
            } catch (NumberFormatException e) {
                Utils.showFailedToast(requireActivity(), getString(R.string.point_greater));
            } catch (Exception e) {
                e.printStackTrace();
            }

        });


        // A tap on the sheet background closes the keyboard.
        container.setOnClickListener((View v) -> {
            Utils.hideKeyboard(getActivity());
            if (pointsET.getText().toString().isEmpty()) {
                // Writing "0" into an empty field fires the text watcher, which clears every chip
                // highlight. Pressing add afterwards hits the zero check and shows the message.
                pointsET.setText("0");
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // Colors the dialog window behind the sheet. onActivityCreated separately makes the
        // sheet's own parent view transparent.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));

        // The behavior is looked up on show, once the dialog's sheet view has been built. If
        // design_bottom_sheet were missing, BottomSheetBehavior.from would throw.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet =
                        bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens the sheet fully instead of at its peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // keep the sheet expanded whatever state it is moved to
                bottomSheetDialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // Any new state, including dragging, settling or hidden, is answered by
                        // expanding again. Swiping down therefore does not close the sheet, and it
                        // closes only through dismiss() or the dialog's own cancel handling.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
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
    public void onActivityCreated(Bundle arg0) {
        // Runs after super so that the content view already has a parent. A null parent would
        // throw on the next line.
        super.onActivityCreated(arg0);
        View view = (View) getView().getParent();
        // Clears the parent's background so that only the inflated layout's own background is
        // drawn inside the sheet.
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {

        // Setting the text fires the watcher, which colors the chips from the parsed text. The id
        // branches below then color them again, so the clicked chip always ends up highlighted,
        // whatever its text parses to.
        pointsET.setText(((TextView) v).getText().toString());

        // An id outside the six chips only copies its text into the field and leaves the colors as
        // the watcher set them.
        int id = v.getId();
        if (id == R.id.five_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.ten_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.fifteen_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.twenty_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.twenty_five_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.thirty_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        }
    }
}
