/*
 * Shows one suggested behavior as a row in a list, with its localized name and a marker and row
 * background tinted by whether its type is GOOD. A tap on the row pushes that SuggestedBehavior
 * into a PublishSubject that comes in from the constructor and is shared with whoever subscribes.
 * The holder keeps this subject and the Context for every later bind.
 */
package com.fendalor.testahel.parent.ui.adapter.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;

import io.reactivex.subjects.PublishSubject;

public class NewSuggestedCategoryBehaviorViewHolder extends RecyclerView.ViewHolder {

    private TextView suggestedCategoryTitle;
    private ImageView suggestedCategoryColor;

    private PublishSubject<SuggestedBehavior> behaviorPublisher;
    private Context context;
    private View parentLayout;

    /**
     * Finds the three child views once per holder, and onBind reuses them each time RecyclerView
     * recycles this row.
     */
    public NewSuggestedCategoryBehaviorViewHolder(View itemView,
                                                  Context context,
                                                  PublishSubject<SuggestedBehavior> behaviorPublisher) {
        super(itemView);
        this.context = context;
        this.behaviorPublisher = behaviorPublisher;

        suggestedCategoryColor = itemView.findViewById(R.id.suggested_behavior_type_color);
        suggestedCategoryTitle = itemView.findViewById(R.id.suggested_behavior_name);
        parentLayout = itemView.findViewById(R.id.parent_layout);
    }

    public void onBind(final SuggestedBehavior suggestedBehavior) {
        suggestedCategoryTitle.setText(suggestedBehavior.getName(context));

        // The match ignores case, so "good" and "GOOD" both take this branch, and any other type
        // string gets the second color pair.
        if (suggestedBehavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
            int color = Color.parseColor("#0BB26C");
            // SRC mode makes the filter color replace the drawable's own pixels instead of
            // blending with them.
            suggestedCategoryColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
            int parentColor = Color.parseColor("#E5FAF1");
            parentLayout.getBackground().setColorFilter(parentColor, PorterDuff.Mode.SRC);
        } else {
            int color = Color.parseColor("#BE1E2D");
            suggestedCategoryColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC);
            int parentColor = Color.parseColor("#FFEDED");
            parentLayout.getBackground().setColorFilter(parentColor, PorterDuff.Mode.SRC);

        }

        // The listener is reset on each bind, so a recycled row emits the behavior it shows now
        // and not a stale one.
        itemView.setOnClickListener(view -> {
            behaviorPublisher.onNext(suggestedBehavior);
        });

    }
}
