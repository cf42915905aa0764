/*
 * Shows a bottom sheet where the user sets a percentage for one goal of one child, and hands the
 * updated goal back through a callback. newInstance stores the goal and child id in the arguments,
 * and onCreate reads them back. onCreateView inflates the layout and wires the views through
 * initViews. onActivityCreated then asks EvaluationViewModel for an existing child goal, which
 * pre-fills the text field and raises the minimum. Six preset views and a TextWatcher keep exactly
 * one preset highlighted to match the typed number. The add button validates the number, writes it
 * into the goal, calls the listener and dismisses, while onCreateDialog keeps the sheet fully
 * expanded.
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
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.listener.OnGoalPointsSelected;
import com.fendalor.testahel.parent.ui.viewModel.EvaluationViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

public class AddGoalPercentageSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static String GOAL = "goal";
    private static String CHILD_ID = "childId";

    /**
     * Read from the arguments in onCreate and changed in place: onActivityCreated may set its
     * child goal id, and the add button sets its percentage before passing this same object to the
     * listener.
     */
    private Goal goal;
    private String childId;
    private EvaluationViewModel mViewModel;
    private OnGoalPointsSelected onGoalPointsSelected;
    /**
     * Lower bound, exclusive, for the entered percentage. It stays 0 when the child has no goal
     * yet, and otherwise becomes the existing percentage. For example, an existing 30 rejects 30
     * and accepts 31.
     */
    private int minimumValue = 0;

    private ConstraintLayout container;
    private TextView fiveText;
    private TextView fifteenText;
    private TextView tenText;
    private TextView twentyText;
    private TextView twentyFiveText;
    private TextView thirtyText;
    private TextView title;
    private EditText pointsET;
    private TextView positiveNegativeText;
    private Button addBtn;

    /**
     * The listener is kept only in a field, not in the arguments, so a recreated sheet has none.
     * The goal and child id travel in the Bundle.
     */
    public static AddGoalPercentageSheet newInstance(Goal goal, String childId, OnGoalPointsSelected onGoalPointsSelected) {
        AddGoalPercentageSheet fragment = new AddGoalPercentageSheet();
        Bundle args = new Bundle();
        fragment.onGoalPointsSelected = onGoalPointsSelected;
        args.putParcelable(GOAL, goal);
        args.putString(CHILD_ID, childId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments or a key are missing, the matching field stays null; initViews and
        // onActivityCreated both dereference goal.
        if (getArguments() != null) {
            if (getArguments().containsKey(GOAL)) {
                goal = getArguments().getParcelable(GOAL);
            }
            if (getArguments().containsKey(CHILD_ID)) {
                childId = getArguments().getString(CHILD_ID);
            }
        }
        // Applied here because the style must be set before the dialog is created in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is returned instead of the superclass result; the call only keeps the
        // lifecycle chain intact.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_add_goal_percentage_sheet, container, false);
        // initViews needs goal already read in onCreate, because it sets the title from it.
        initViews(v);
        // The dialog already exists at this point, so its window can be told to resize when the
        // keyboard opens, keeping the field and the add button above it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new repository and factory are built each time; ViewModelProviders returns the same
        // EvaluationViewModel for this fragment while it lives.
        ResourceProvider resourceProvider = new ResourceProvider(getContext());
        Repository repo = new Repository(resourceProvider);

        ViewModelFactory viewModelFactory = new ViewModelFactory(repo);
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(EvaluationViewModel.class);
        // Runs after onCreateView, so pointsET exists. A null result means this child has no entry
        // for the goal, and the defaults stay in place.
        ChildGoal childGoal = mViewModel.getChildGoalByGoalId(goal.getId(), childId);
        if (childGoal != null) {
            // Setting the text fires the TextWatcher, so a stored value such as 50 also highlights
            // its preset without extra code.
            pointsET.setText(String.valueOf(childGoal.getPercentage()));
            // Copies the existing child goal id onto the goal, so the listener gets an object that
            // refers to the stored entry.
            goal.setChildGoalId(childGoal.getId());
            minimumValue = childGoal.getPercentage();
        }
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Looks up every view, sets the title, and attaches the listeners. The click handlers and the
     * watcher rely on all view fields being assigned here first.
     */
    private void initViews(View v) {
        container = v.findViewById(R.id.points_sheet_container);
        fiveText = v.findViewById(R.id.five_point_text);
        tenText = v.findViewById(R.id.ten_point_text);
        fifteenText = v.findViewById(R.id.fifteen_point_text);
        twentyText = v.findViewById(R.id.twenty_point_text);
        title = v.findViewById(R.id.activity_name);
        twentyFiveText = v.findViewById(R.id.twenty_five_point_text);
        thirtyText = v.findViewById(R.id.thirty_point_text);
        pointsET = v.findViewById(R.id.points_main_et);
        positiveNegativeText = v.findViewById(R.id.positive_negative_text);
        addBtn = v.findViewById(R.id.add_points_btn);

        title.setText(goal.getName(getContext()));

        // Keeps the preset highlight in step with the text whether it is typed, set by a preset
        // click, pre-filled, or set to "0" by a background tap.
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
                    // parseInt throws on empty text, non-digits or values beyond int range. All of
                    // these land in the catch below, which clears every highlight.
                    int points = Integer.parseInt(s.toString());
                    // The presets correspond in order to 10, 20, 30, 50, 75 and 100. Any other
                    // number, such as 40, leaves all six views in the plain colour.
                    if (points != 10 && points != 20 && points != 30 && points != 50 && points != 75 && points != 100) {
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    } else if (points == 10) {
                        fiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    } else if (points == 20) {
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    } else if (points == 30) {
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    } else if (points == 50) {
                        fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                        fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                        thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                    } else if (points == 75) {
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

        // All six presets share this fragment's onClick, which tells them apart by view id.
        fiveText.setOnClickListener(this);
        tenText.setOnClickListener(this);
        fifteenText.setOnClickListener(this);
        twentyText.setOnClickListener(this);
        twentyFiveText.setOnClickListener(this);
        thirtyText.setOnClickListener(this);
        // Checks run in order and stop at the first failure, with the limit appended to the toast
        // text. With a minimum of 30: empty shows the empty message, 25 fails the minimum check,
        // 120 fails the upper bound, and 60 is accepted.
        addBtn.setOnClickListener(view -> {
            if (pointsET.getText().toString().isEmpty()) {
                Utils.showFailedToast(getContext(), getString(R.string.empty_percentage));
            } else if (Integer.parseInt(pointsET.getText().toString()) <= minimumValue) {
                Utils.showFailedToast(getContext(), getString(R.string.percentage_less_than)+minimumValue);
            } else if (Integer.parseInt(pointsET.getText().toString()) > 100) {
                Utils.showFailedToast(getContext(), getString(R.string.percent_greater)+"100");
            } else if (Integer.parseInt(pointsET.getText().toString()) == 0) {
                Utils.showFailedToast(getContext(), getString(R.string.perecntage_cannot_be)+"0");
            } else {
                // Only a value above minimumValue and at most 100 reaches this line.
                goal.setPercentage(Integer.parseInt(pointsET.getText().toString()));
                // The listener lives only in a field set by newInstance, so after recreation it is
                // null and the sheet just closes without reporting.
                if (onGoalPointsSelected != null) {
                    onGoalPointsSelected.onGoalPointsSelected(goal);
                }
                dismiss();
            }
        });

        // Tapping the sheet background hides the keyboard and turns an empty field into "0". That
        // resets the highlights through the watcher, and with the default minimum of 0 the add
        // button then rejects the value.
        container.setOnClickListener(view -> {
            Utils.hideKeyboard(getActivity());
            if (pointsET.getText().toString().isEmpty()) {
                pointsET.setText("0");
            }
        });
    }

    /**
     * Handles the six preset views only. It copies the label's number into the field, then
     * highlights the clicked view by its id.
     */
    @Override
    public void onClick(View view) {
        // Keeps the part of the label before the first "%", so a label reading "50%" yields "50".
        // The cast holds because only the preset TextViews are registered with this listener.
        pointsET.setText(((TextView) view).getText().toString().split("%")[0]);
        // setText above has already run the watcher. This switch then sets the highlight by the
        // clicked view's id, independent of the parsed number.
        switch (view.getId()) {
            // Each case paints the clicked view in the highlight colour and the remaining five in
            // the plain colour, mirroring the watcher's branches.
            case R.id.five_point_text:
                fiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                break;
            case R.id.ten_point_text:
                fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                tenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                break;
            case R.id.fifteen_point_text:
                fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                fifteenText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                break;
            case R.id.twenty_point_text:
                fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                break;
            case R.id.twenty_five_point_text:
                fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyFiveText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                thirtyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                break;
            case R.id.thirty_point_text:
                fiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                thirtyText.getBackground().setColorFilter(Color.parseColor("#6559AC"), PorterDuff.Mode.SRC);
                fifteenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                twentyFiveText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                tenText.getBackground().setColorFilter(Color.parseColor("#C2BCE6"), PorterDuff.Mode.SRC);
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Gives the dialog window a colour with an alpha channel, which shows through the
        // container cleared in onActivityCreated.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));
        // The sheet's container and behaviour can be looked up once the dialog is showing, so the
        // state is set in this listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                // design_bottom_sheet is the Material library's id for the frame that holds the
                // sheet content.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens the sheet fully instead of at its peek height, so the field and the
                // presets are visible at once.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Added on every show. Dragging the sheet down settles it back to expanded instead
                // of collapsing or hiding it, so a swipe does not close the sheet.
                d.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Keep the sheet expanded whatever state it moves to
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
}
