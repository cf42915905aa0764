/*
 * Shows a bottom sheet where the user picks or types a point amount for one suggested behavior and
 * submits it. newInstance packs the behavior and a good/bad flag into the arguments, onCreate
 * reads them back, and onCreateView inflates the layout and wires every listener through
 * initViews. Six preset chips and the text field stay in step: a chip tap writes its label into
 * the field, and the field's watcher highlights the chip whose value matches the text. Pressing
 * Add parses the field, rejects zero or unparsable text with a toast, and otherwise sends the
 * behavior and points to the application's points publisher before dismissing. The dialog is kept
 * fully expanded.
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
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fendalor.testahel.parent.TestahelApplication;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.utils.Utils;

public class AddBehaviorPointsSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * names for the arguments to survive.
     */
    private static String IS_GOOD = "isGood", SUGGESTED_BEHAVIOR = "suggestedBehavior";
    /**
     * Chooses only the "+" or "-" sign shown next to the field; it stays false when the argument
     * is absent, so such a sheet shows "-".
     */
    private boolean isGood;
    private ConstraintLayout container;
    private SuggestedBehavior suggestedBehavior;
    /**
     * The six preset chips; each one's label text is copied into the field when tapped, and
     * exactly one is drawn in the darker shade when the field holds its value.
     */
    private TextView fiveText, tenText, fifteenText, twentyFiveText, twentyText, thirtyText, positiveNegativeText, behaviorName;
    private EditText pointsET;
    private Button addBtn;

    /**
     * The behavior must be non-null with a non-null type, since its type string is compared here;
     * a type equal to GOOD's name in any letter case marks the sheet as good.
     */
    public static AddBehaviorPointsSheet newInstance(SuggestedBehavior suggestedBehavior) {
        AddBehaviorPointsSheet addBehaviorPointsSheet = new AddBehaviorPointsSheet();
        Bundle args = new Bundle();
        args.putBoolean(IS_GOOD, suggestedBehavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString()));
        args.putParcelable(SUGGESTED_BEHAVIOR, suggestedBehavior);
        addBehaviorPointsSheet.setArguments(args);
        return addBehaviorPointsSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When built through newInstance both keys are present; without SUGGESTED_BEHAVIOR the
        // field stays null and initViews fails when it asks for the behavior's name.
        if (getArguments() != null) {
            if (getArguments().containsKey(IS_GOOD)) {
                isGood = getArguments().getBoolean(IS_GOOD);
            }
            if (getArguments().containsKey(SUGGESTED_BEHAVIOR)) {
                this.suggestedBehavior = getArguments().getParcelable(SUGGESTED_BEHAVIOR);
            }
        }
        // The style must be set here, before the dialog is built in onCreateDialog, for the theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View replyBottomSheet = inflater.inflate(R.layout.add_behavior_points_bottom_sheet, container, false);

        // Views are looked up and listeners attached before the view is returned, so every chip
        // and the field are live as soon as the sheet appears.
        initViews(replyBottomSheet);

        // The dialog already exists at this point because DialogFragment builds it through
        // onCreateDialog before asking for the content view. Resize mode shrinks the window when
        // the keyboard opens, keeping the field and the Add button above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        return replyBottomSheet;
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
        behaviorName = view.findViewById(R.id.activity_name);
        // The behavior's display name depends on a context, so it is resolved here rather than
        // stored as plain text.
        behaviorName.setText(suggestedBehavior.getName(getContext()));

        // All six chips share onClick in this class, which tells them apart by view id.
        fiveText.setOnClickListener(this);
        tenText.setOnClickListener(this);
        fifteenText.setOnClickListener(this);
        twentyText.setOnClickListener(this);
        twentyFiveText.setOnClickListener(this);
        thirtyText.setOnClickListener(this);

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
                    // Empty text, non-digits or a number beyond int range such as "3000000000"
                    // throw NumberFormatException and land in the catch below, which draws every
                    // chip in the light shade. Leading zeros still parse, so "05" highlights the
                    // five chip.
                    int value = Integer.parseInt(s.toString());
                    // Only an exact preset value highlights a chip; any other number, for example
                    // 12 or 0, falls to the else branch and leaves all six light.
                    if (value == 5 || value == 10 || value == 15 || value == 20 || value == 25 || value == 30) {
                        if (value == 5) {
                            // SRC mode replaces the background's own color with the given one, so
                            // the chosen chip gets the darker shade and every other chip is reset
                            // to the lighter one. Each branch resets all five others, so a chip
                            // left dark by a previous value never stays highlighted.
                            fiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (value == 10) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (value == 15) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (value == 20) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (value == 25) {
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
                        // A parsed number that matches no preset clears any earlier highlight.
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    }
                } catch (Exception e) {
                    // Unparsable text, including the empty field after deleting everything, also
                    // clears the highlight.
                    fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                }
            }
        });

        // The sign is only displayed; the number published on Add comes straight from the field
        // text and this flag is not applied to it.
        if (isGood)
            positiveNegativeText.setText("+");
        else
            positiveNegativeText.setText("-");

        addBtn.setOnClickListener(view1 -> {
            try {
                // An exact zero is refused with a toast and the sheet stays open. Empty or
                // non-numeric text throws, and the catch below shows the same toast. Any other
                // integer is published as a (behavior, points) pair before the sheet closes.
                if (Integer.parseInt(pointsET.getText().toString()) == 0) {
                    Utils.showFailedToast(requireActivity(), getString(R.string.point_greater));
                } else {
                    ((TestahelApplication) getContext().getApplicationContext()).getPointsPublisher().onNext(Pair.create(suggestedBehavior, Integer.valueOf(pointsET.getText().toString())));
                    this.dismiss();
                }
            } catch (NumberFormatException e) {
                Utils.showFailedToast(requireActivity(), getString(R.string.point_greater));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Tapping the sheet background closes the keyboard. An empty field is filled with "0",
        // which makes the watcher clear all chips, and pressing Add on that value shows the
        // refusal toast instead of publishing.
        container.setOnClickListener(view12 -> {
            Utils.hideKeyboard(getActivity());
            if (pointsET.getText().toString().isEmpty()) {
                pointsET.setText("0");
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base class builds a BottomSheetDialog, so the cast holds for this fragment.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The parsed value is ARGB, with the leading byte giving the window background's alpha.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));
        // The sheet's frame only exists once the dialog is shown, so expanding and attaching the
        // callback is deferred to the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                // design_bottom_sheet is the Material library's id for the frame that hosts the
                // sheet content.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                // Each state change is answered by requesting the expanded state again, so
                // dragging the sheet down toward collapsed makes it return to full height.
                d.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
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
        // The base call runs first so the fragment's lifecycle setup completes before the parent
        // view is touched.
        super.onActivityCreated(savedInstanceState);
        // make the sheet's parent transparent
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only the six chip TextViews register this listener.
        TextView textView = (TextView) v;
        // Setting the text fires the field's watcher, which already highlights the matching chip
        // when the label parses to a preset; the id branches below then apply the same highlight
        // directly from the tapped view. The label must parse as a nonzero integer for Add to
        // accept it.
        pointsET.setText(textView.getText().toString());
        int id = v.getId();
        // Each branch draws the tapped chip dark and the other five light, mirroring the watcher's
        // branches for the same value.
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
            // A view with an id outside these six matches no branch and changes no colors, though
            // its text was still copied into the field above.
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        }

    }
}
