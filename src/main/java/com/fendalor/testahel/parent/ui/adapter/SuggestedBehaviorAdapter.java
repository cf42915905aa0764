/*
 * Binds suggested behaviours into grid cells, each with a localized name, a type label and a
 * background that marks selection. A click only reports the cell's current position to
 * OnSuggestedItemSelectListener. The selected flag is read from each SuggestedBehavior at bind
 * time, so whoever changes it has to refresh the adapter for the border to change.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class SuggestedBehaviorAdapter extends RecyclerView.Adapter<SuggestedBehaviorAdapter.GridSuggestedNameViewHolder> {
    private Context context;
    private List<SuggestedBehavior> suggestedBehaviors;
    private OnSuggestedItemSelectListener onSuggestedItemSelectListener;

    public SuggestedBehaviorAdapter(Context context, List<SuggestedBehavior> suggestedBehaviors, OnSuggestedItemSelectListener onSuggestedItemSelectListener) {
        this.context = context;
        this.suggestedBehaviors = suggestedBehaviors;
        this.onSuggestedItemSelectListener = onSuggestedItemSelectListener;
    }


    @NonNull
    @Override
    public GridSuggestedNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.suggested_behavior_item, parent, false);
        return new GridSuggestedNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridSuggestedNameViewHolder holder, int position) {
        SuggestedBehavior gridSuggestedBehavior = suggestedBehaviors.get(position);
        if (gridSuggestedBehavior != null) {
            // The name is set inside post so that it runs after layout, when the TextView has a
            // measured height to fit lines into.
            holder.suggestedName.post(() -> {
                // The number of lines that fit is found by integer division: a view 70px tall with
                // 20px lines allows 3 lines, and longer text ends in an ellipsis.
                int maxLines = holder.suggestedName.getHeight() / holder.suggestedName.getLineHeight();
                // An Arabic locale shows the Arabic name, and any other language falls back to the
                // English one.
                if (LocaleHelper.getLanguage(context).equalsIgnoreCase("ar")) {
                    holder.suggestedName.setText(gridSuggestedBehavior.getNameAr());
                } else {
                    holder.suggestedName.setText(gridSuggestedBehavior.getNameEn());
                }
                holder.suggestedName.setMaxLines(maxLines);
                holder.suggestedName.setEllipsize(TextUtils.TruncateAt.END);
            });
            // The type label is set right away, unlike the name, because it does not depend on the
            // measured height.
            holder.suggestedType.setText(gridSuggestedBehavior.getType());

            // Both branches set a background, so a recycled cell never keeps the selected border
            // of a previous item.
            if (gridSuggestedBehavior.isSelected()) {
                holder.cellContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_with_mustard_border));
            } else {
                holder.cellContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_white));
            }

            // The position is read when the click happens rather than captured at bind time,
            // because rows may have moved since then; clicks at NO_POSITION are dropped.
            holder.cellContainer.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onSuggestedItemSelectListener.onSuggestedItemSelected(adapterPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return suggestedBehaviors.size();
    }

    public class GridSuggestedNameViewHolder extends RecyclerView.ViewHolder {
        TextView suggestedName, suggestedType;
        ConstraintLayout cellContainer;

        public GridSuggestedNameViewHolder(View v) {
            super(v);
            suggestedType = v.findViewById(R.id.suggested_type);
            cellContainer = v.findViewById(R.id.cellContainer);
            suggestedName = v.findViewById(R.id.suggested_name);
        }
    }
}
