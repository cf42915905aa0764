/*
 * Renders one category of suggested behaviors as a card: a tinted marker, the category name in a
 * bold font, a flex-wrapped inner list of its behaviors, and a collapsible form for typing a new
 * behavior. The inner adapter is given the same behaviorPublisher, so a tap on an existing chip
 * and a submitted manual entry both reach one subscriber. Validation messages go out separately as
 * ApiResponse errors on errorsPublisher. The constructor finds the views and builds the inner list
 * once, and onBind must run for each category shown, because it refills that list, collapses the
 * form and rewires every click handler.
 */
package com.fendalor.testahel.parent.ui.adapter.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.CategoryBehaviorsEntity;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.parent.ui.adapter.NewSuggestedCategoryBehaviorAdapter;
import com.fendalor.testahel.parent.utils.TypefaceSpan;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class NewSuggestedCategoryViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView suggestedCategoryBehaviorRecycler;
    private NewSuggestedCategoryBehaviorAdapter behaviorAdapter;
    /**
     * This list belongs to the holder and is passed to the inner adapter once. updateRecycler
     * changes its contents in place, so the adapter keeps reading the same object.
     */
    private ArrayList<SuggestedBehavior> behaviorsList;

    private ImageView suggestedCategoryColor;
    private TextView suggestedCategoryTitle;
    private TextView addBtn;
    private Button manualAddBtn, cancelBtn;
    private EditText addManualEditText;
    private RadioButton goodRadio, badRadio;
    private RadioGroup addBehaviorRadioGroup;
    private ConstraintLayout addManualLayout;

    private PublishSubject<ApiResponse> errorsPublisher;
    private PublishSubject<SuggestedBehavior> behaviorPublisher;
    private Context context;

    public NewSuggestedCategoryViewHolder(View itemView,
                                          Context context,
                                          PublishSubject<ApiResponse> errorsPublisher,
                                          PublishSubject<SuggestedBehavior> behaviorPublisher) {
        super(itemView);
        this.context = context;
        this.errorsPublisher = errorsPublisher;
        this.behaviorPublisher = behaviorPublisher;

        // This call comes after context and behaviorPublisher are assigned, because the inner
        // adapter and the layout manager are built from them.
        initRecycler(itemView);

        suggestedCategoryColor = itemView.findViewById(R.id.category_behavior_color);
        suggestedCategoryTitle = itemView.findViewById(R.id.category_behavior_name);
        addBtn = itemView.findViewById(R.id.category_suggested_behavior_add_btn);
        manualAddBtn = itemView.findViewById(R.id.add_behavior_manual_btn);
        cancelBtn = itemView.findViewById(R.id.cancel_btn);
        addManualLayout = itemView.findViewById(R.id.add_manual_behavior_layout);
        addManualEditText = itemView.findViewById(R.id.add_behavior_manual_et);
        goodRadio = itemView.findViewById(R.id.add_behavior_radio_good);
        badRadio = itemView.findViewById(R.id.add_behavior_radio_bad);
        addBehaviorRadioGroup = itemView.findViewById(R.id.add_behavior_radio_group);

    }

    private void initRecycler(View itemView) {
        behaviorsList = new ArrayList<>();
        suggestedCategoryBehaviorRecycler = itemView.findViewById(R.id.category_suggested_behavior_recycler);
        // If the layout has no inner recycler, no adapter or layout manager is created.
        if (suggestedCategoryBehaviorRecycler != null) {
            behaviorAdapter = new NewSuggestedCategoryBehaviorAdapter(context, behaviorsList, behaviorPublisher);

            // A row direction with start justification lays the chips left to right and wraps them
            // onto a new line when the width runs out.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);

            suggestedCategoryBehaviorRecycler.setLayoutManager(layoutManager);
            suggestedCategoryBehaviorRecycler.setAdapter(behaviorAdapter);
        }
    }

    public void onBind(final CategoryBehaviorsEntity categoryBehaviorsEntity) {
        // Color.parseColor throws IllegalArgumentException unless the category color is a form it
        // accepts, such as "#RRGGBB".
        int categoryColor = Color.parseColor(categoryBehaviorsEntity.getSuggestedBehaviorCategory().getColor());
        suggestedCategoryColor.getBackground().setColorFilter(categoryColor, PorterDuff.Mode.SRC);

        Typeface font = ResourcesCompat.getFont(context, R.font.neo_sans_arabic_bold);
        SpannableString spannableString = new SpannableString(categoryBehaviorsEntity.getSuggestedBehaviorCategory().getName(context));
        // The span covers the whole name, from index 0 to its length, so every character is drawn
        // in the bold font.
        spannableString.setSpan(new TypefaceSpan(font), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        suggestedCategoryTitle.setText(spannableString);

        // The category's flag is copied onto every behavior, changing the entity's own objects
        // before they are shown. A flag of 1 gives each behavior 1, and any other value gives 0;
        // for example a flag of 2 gives 0.
        if (categoryBehaviorsEntity.getSuggestedBehaviorCategory().getHasPoints() == 1) {
            for (SuggestedBehavior behavior : categoryBehaviorsEntity.getBehaviors()) {
                behavior.setHasPoints(1);
            }
        } else {
            for (SuggestedBehavior behavior : categoryBehaviorsEntity.getBehaviors()) {
                behavior.setHasPoints(0);
            }
        }
        updateRecycler(categoryBehaviorsEntity.getBehaviors());

        // The empty listener replaces any earlier click handler on the card.
        itemView.setOnClickListener(view -> {

        });

        // The form is collapsed by giving it zero height, and passing the changed params back
        // triggers a relayout. Doing this on each bind means a recycled card never shows a form
        // left open for another category.
        addManualLayout.getLayoutParams().height = 0;
        addManualLayout.setLayoutParams(addManualLayout.getLayoutParams());

        addBtn.setText(context.getResources().getString(R.string.add_with_plus));
        addBtn.setVisibility(View.VISIBLE);
        addBtn.setOnClickListener(view -> {
            // The button's text stands for the form state, and the add label means the form is
            // collapsed. Expanding also hides the button, so after that the cancel button is the
            // way to collapse the form.
            if (addBtn.getText().toString().equals(context.getResources().getString(R.string.add_with_plus))) {
                addBtn.setText(context.getResources().getString(R.string.hide));
                addBtn.setVisibility(View.GONE);
                addManualLayout.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                addManualLayout.setLayoutParams(addManualLayout.getLayoutParams());

                // The good/bad choice is shown only for categories with points, so other
                // categories never ask for a type.
                if (categoryBehaviorsEntity.getSuggestedBehaviorCategory().getHasPoints() == 1) {
                    addBehaviorRadioGroup.setVisibility(View.VISIBLE);
                } else {
                    addBehaviorRadioGroup.setVisibility(View.GONE);
                }
            } else {
                addBtn.setText(context.getResources().getString(R.string.add_with_plus));
                addManualLayout.getLayoutParams().height = 0;
                addManualLayout.setLayoutParams(addManualLayout.getLayoutParams());
            }
        });

        // Cancel brings back the collapsed state that onBind sets: the add button is visible with
        // its add label and the form has zero height. The typed text and the radio selection are
        // left as they are.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBtn.setVisibility(View.VISIBLE);
                addBtn.setText(context.getResources().getString(R.string.add_with_plus));
                addManualLayout.getLayoutParams().height = 0;
                addManualLayout.setLayoutParams(addManualLayout.getLayoutParams());
            }
        });

        manualAddBtn.setOnClickListener(view -> {

            // The category used here is the one captured when this bind ran.
            if (isDataValid(categoryBehaviorsEntity.getSuggestedBehaviorCategory())) {
                SuggestedBehavior suggestedBehavior = createSuggestedBehavior(categoryBehaviorsEntity.getSuggestedBehaviorCategory().getId(),
                                                                              categoryBehaviorsEntity.getSuggestedBehaviorCategory().getHasPoints());
                behaviorPublisher.onNext(suggestedBehavior);
            }
        });
    }

    /**
     * Builds the new behavior from the current form. The untrimmed text becomes both the Arabic
     * and the English name, and active is set to 1. The type is BAD only when the bad radio is
     * checked, and otherwise GOOD, which includes a category without points where neither radio is
     * checked.
     */
    private SuggestedBehavior createSuggestedBehavior(String categoryId, int hasPoints) {
        SuggestedBehavior suggestedBehavior = new SuggestedBehavior();
        suggestedBehavior.setNameAr(addManualEditText.getText().toString());
        suggestedBehavior.setNameEn(addManualEditText.getText().toString());
        suggestedBehavior.setHasPoints(hasPoints);
        suggestedBehavior.setCategoryId(categoryId);
        suggestedBehavior.setActive(1);
        suggestedBehavior.setType(badRadio.isChecked() ? BehaviorType.BehaviorTypeEnum.BAD.getValue()
                                                       : BehaviorType.BehaviorTypeEnum.GOOD.getValue());
        return suggestedBehavior;
    }

    private boolean isDataValid(SuggestedBehaviorCategory suggestedBehaviorCategory) {
        boolean isValid = true;

        // Both checks always run, so one tap can publish two errors in order: first a missing
        // type, which is checked only when the category has points, then an empty name.
        if (!goodRadio.isChecked() && !badRadio.isChecked() && suggestedBehaviorCategory.getHasPoints() == 1) {
            errorsPublisher.onNext(ApiResponse.error(null, context.getResources().getString(R.string.please_choose_behavior_type)));
            isValid = false;
        }

        // The name is trimmed only for this check, so "  " counts as empty, while
        // createSuggestedBehavior keeps any surrounding spaces.
        if (addManualEditText.getText().toString().trim().isEmpty()) {
            isValid = false;
            errorsPublisher.onNext(ApiResponse.error(null, context.getResources().getString(R.string.please_enter_behavior_name)));
        }

        return isValid;
    }


    private void updateRecycler(ArrayList<SuggestedBehavior> suggestedBehaviors) {
        behaviorsList.clear();
        behaviorsList.addAll(suggestedBehaviors);
        // notifyDataSetChanged redraws every inner row, because the whole list was replaced.
        behaviorAdapter.notifyDataSetChanged();
    }

}
