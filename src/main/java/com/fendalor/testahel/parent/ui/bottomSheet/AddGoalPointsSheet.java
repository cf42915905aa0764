/*
 * Lets the user choose how many points a suggested goal is worth, then hands back a new Goal built
 * from it. newInstance puts the suggested goal in the arguments bundle and keeps the listener in a
 * field. onCreate reads the goal back and, when the listener is missing, falls back to the parent
 * fragment. initViews wires three input paths: six preset texts that share onClick, a text watcher
 * that tints whichever preset matches the typed number, and an add button that checks the number
 * and sends the Goal before dismissing. onCreateDialog keeps the sheet expanded, and
 * onActivityCreated clears the background of the frame around the layout.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.SuggestedGoal;
import com.fendalor.testahel.parent.ui.listener.OnGoalPointsSelected;
import com.fendalor.testahel.parent.utils.Utils;

/**
 * Implements View.OnClickListener so that all six preset point texts can share the single onClick
 * below.
 */
public class AddGoalPointsSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes the suggested goal under and onCreate reads it back from.
     */
    private static String SUGGESTED_GOAL = "suggestedGoal";
    private static final String TAG = "AddGoalPointsSheet";
    /**
     * Six preset point texts whose shown text is the number itself; onClick copies that text into
     * pointsET. The selected one gets the dark tint and the other five get the light tint.
     */
    private TextView fiveText, tenText, fifteenText;
    private TextView twentyText, twentyFiveText, thirtyText;
    private TextView goalName;
    /**
     * Set to "+" once in initViews and not changed anywhere else in this class.
     */
    private TextView positiveNegativeText;
    private EditText pointsET;
    private Button addBtn;
    /**
     * Root of the inflated layout; tapping it hides the keyboard and puts "0" into an empty points
     * field.
     */
    private ConstraintLayout container;


    /**
     * Supplies the name, colors and active flag copied into the new Goal. initViews calls getName
     * on it, so the arguments must carry it before the view is created.
     */
    private SuggestedGoal suggestedGoal;
    /**
     * May be null when the sheet was recreated and its parent fragment does not implement the
     * interface; the add button checks for this before calling it.
     */
    private OnGoalPointsSelected onGoalPointsSelected;

    /**
     * The goal must go through setArguments so that it survives recreation, because a recreated
     * fragment loses every field set here.
     */
    public static AddGoalPointsSheet newInstance(SuggestedGoal suggestedGoal, OnGoalPointsSelected onGoalPointsSelected) {
        AddGoalPointsSheet addGoalPointsSheet = new AddGoalPointsSheet();
        Bundle args = new Bundle();
        // Only the suggested goal goes into the arguments bundle; the listener is kept in a plain
        // field set here, and onCreate falls back to the parent fragment when it is gone.
        addGoalPointsSheet.onGoalPointsSelected = onGoalPointsSelected;
        args.putParcelable(SUGGESTED_GOAL, suggestedGoal);
        addGoalPointsSheet.setArguments(args);
        return addGoalPointsSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key, suggestedGoal stays null, and initViews would then fail on getName.
        if (getArguments() != null && getArguments().containsKey(SUGGESTED_GOAL)) {
            suggestedGoal = getArguments().getParcelable(SUGGESTED_GOAL);
        }
        // A sheet the system restored has no listener; the fragment that opened it takes the goal.
        if (onGoalPointsSelected == null && getParentFragment() instanceof OnGoalPointsSelected)
            onGoalPointsSelected = (OnGoalPointsSelected) getParentFragment();

        // DialogFragment applies the style when it builds the dialog, so this call has to come
        // before onCreateDialog runs.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.add_behavior_points_bottom_sheet, container, false);
        initViews(view);
        // getDialog() is already set here, since DialogFragment builds the dialog before the view.
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the points field and add
        // button stay visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return view;
    }

    /**
     * Finds every view, fills in the goal name and installs the listeners for the presets, the
     * typed text, the add button and the background tap. It must run before any text change or
     * click, because those handlers use the fields assigned here.
     */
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
        goalName = view.findViewById(R.id.activity_name);

        // The shown name comes from suggestedGoal, which receives the current context.
        goalName.setText(suggestedGoal.getName(getContext()));

        fiveText.setOnClickListener(this);
        tenText.setOnClickListener(this);
        fifteenText.setOnClickListener(this);
        twentyText.setOnClickListener(this);
        twentyFiveText.setOnClickListener(this);
        thirtyText.setOnClickListener(this);

        // The sign label is always "+"; the add button does not read it when it builds the Goal.
        positiveNegativeText.setText("+");

        /**
         * camparing the editText with clicking on numbers that is at the top in text style
         * if equals change background to dark, and other numbers go to tha light background as not clicked.
         */
        pointsET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, and also after setText from onClick or the container tap.
                // For example, typing "1" then "15" first leaves all six texts light, because 1 is
                // not a preset, then tints fifteenText dark.
                try {
                    int points = Integer.parseInt(s.toString());
                    // These six values are exactly the numbers shown on the preset texts. Any
                    // other number falls through to the all-light branch below.
                    if (points == 5 || points == 10 || points == 15 || points == 20 ||
                            points == 25 || points == 30) {
                        // The setters run in a different order from the field declarations, but
                        // each branch still sets all six backgrounds, so no earlier highlight is
                        // left behind.
                        if (points == 5) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 10) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 15) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 20) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else if (points == 25) {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        } else {
                            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                            thirtyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                        }
                    } else {
                        // Reached for numbers that are not presets, such as 0 or 7, so that no
                        // preset looks selected.
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    }
                } catch (Exception e) {
                    // parseInt throws on empty text and on numbers outside int range, such as
                    // "99999999999". Both end with every preset light.
                    fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                }
            }
        });

        // Zero is turned away with a toast. Empty or non-numeric text makes parseInt throw before
        // any check, and the catch shows the same toast.
        addBtn.setOnClickListener(view12 -> {
            try {
                // Any nonzero int passes this check, so a negative number would pass as well if
                // the field accepts a minus sign. Zero falls to the else branch.
                if (Integer.parseInt(pointsET.getText().toString()) != 0) {
                    // A fresh Goal copies both names, the color and the active flag from the
                    // suggested goal. It takes its points from the same text, parsed a second
                    // time, so it always equals the value checked above.
                    Goal mGoal = new Goal();
                    mGoal.setNameEn(suggestedGoal.getNameEn());
                    mGoal.setNameAr(suggestedGoal.getNameAr());
                    mGoal.setColor(suggestedGoal.getColor());
                    mGoal.setPoints(Integer.parseInt(pointsET.getText().toString()));
                    mGoal.setIsActive(suggestedGoal.getIsActive());
                    // The listener gets the goal before the sheet is dismissed. A recreated sheet
                    // whose parent takes no goal only closes.
                    if (onGoalPointsSelected != null)
                        onGoalPointsSelected.onGoalPointsSelected(mGoal);
                    // Runs only on the success path, so a rejected number leaves the sheet open
                    // for another try.
                    dismiss();
                } else {
                    Utils.showFailedToast(requireActivity(), getString(R.string.point_greater));
                }
            } catch (NumberFormatException e) {
                Utils.showFailedToast(requireActivity(), getString(R.string.point_greater));
            } catch (Exception e) {
                // Any other failure is only logged; the sheet stays open and no toast is shown.
                e.printStackTrace();
            }
        });

        // Tapping the background hides the keyboard. An empty field becomes "0", which fires the
        // watcher and resets all tints; pressing add with that value still shows the "greater"
        // toast.
        container.setOnClickListener(v -> {
            Utils.hideKeyboard(getActivity());
            if (pointsET.getText().toString().isEmpty()) {
                pointsET.setText("0");
            }
        });
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Sets a fixed color drawable as the dialog window's background.
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                // design_bottom_sheet is the Material library's frame that holds the content. It
                // is looked up in onShow, when the dialog's views exist.
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
                // Opens at full height rather than the peek height, so the whole layout shows at
                // once.
                from.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Each state the sheet reports is answered by setting STATE_EXPANDED again, so
                // dragging or collapsing springs back. Leaving works only through dismiss() or
                // cancelling the dialog.
                bottomSheetDialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });
            }
        });

        return bottomSheetDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of the inflated layout is the sheet's frame. Making it transparent lets the
        // layout's own shape and the window color show through. This runs after onCreateView, so
        // getView() is set.
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View view) {
        // Copies the tapped number into the field, which fires the text watcher and already
        // applies the same tint. For example, tapping "20" sets the text to "20", the watcher
        // darkens twentyText, and the matching branch below sets the same colors again. The cast
        // needs every view registered here to be a TextView.
        pointsET.setText(((TextView) view).getText().toString());
        int id = view.getId();
        // Branches on the id rather than the text, so the six ids must match the ones looked up in
        // initViews. A click from any other view changes only the text.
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
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.twenty_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.twenty_five_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
        } else if (id == R.id.thirty_point_text) {
            fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
            thirtyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
        }
    }
}
