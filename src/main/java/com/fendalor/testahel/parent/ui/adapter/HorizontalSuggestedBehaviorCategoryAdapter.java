/*
 * Shows suggested behaviour categories as a horizontal row of labelled items built from
 * suggested_category_item. Each item gets one background with white text when its model's
 * isSelected flag is set, and another background with blue_bell text otherwise. The adapter never
 * changes that flag. A tap reports the adapter position to
 * OnSuggestedBehaviorCategorySelectListener, and the label is the Arabic name when LocaleHelper
 * reports "ar" and the English name otherwise.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedBehaviorCategorySelectListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class HorizontalSuggestedBehaviorCategoryAdapter extends RecyclerView.Adapter<HorizontalSuggestedBehaviorCategoryAdapter.GridSuggestedIconViewHolder> {

    private List<SuggestedBehaviorCategory> suggestedBehaviorCategories;
    private Context context;
    private OnSuggestedBehaviorCategorySelectListener onSuggestedItemSelectListener;

    public HorizontalSuggestedBehaviorCategoryAdapter(Context context, List<SuggestedBehaviorCategory> suggestedBehaviorCategories, OnSuggestedBehaviorCategorySelectListener onSuggestedItemSelectListener) {
        this.context = context;
        this.suggestedBehaviorCategories = suggestedBehaviorCategories;
        this.onSuggestedItemSelectListener = onSuggestedItemSelectListener;
    }

    @Override
    public GridSuggestedIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.suggested_category_item, parent, false);
        return new GridSuggestedIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridSuggestedIconViewHolder holder, int position) {
        SuggestedBehaviorCategory suggestedBehaviorCategory = suggestedBehaviorCategories.get(position);
        // A null entry is skipped, so its holder keeps whatever styling and text it had.
        if (suggestedBehaviorCategory != null) {
            // Background and text colour are set as a pair on both branches, so a recycled item
            // carries none of the previous item's styling.
            if (suggestedBehaviorCategory.isSelected()) {
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_red));
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_transparent_with_bold_blue_border));
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.blue_bell));
            }
            // Only the language code "ar", in any letter case, selects the Arabic name.
            if (LocaleHelper.getLanguage(context).equalsIgnoreCase("ar"))
                holder.title.setText(suggestedBehaviorCategory.getNameAr());
            else
                holder.title.setText(suggestedBehaviorCategory.getNameEn());

            // The position is read when the tap happens, and taps on a holder without a position
            // are ignored.
            holder.container.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onSuggestedItemSelectListener.onSuggestedBehaviorCategorySelected(adapterPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return suggestedBehaviorCategories.size();
    }

    public class GridSuggestedIconViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;
        TextView title;

        /**
         * Only container and title are looked up here, although HorizontalSuggestedCategoryAdapter
         * also reads a view with the id view from the same layout.
         */
        public GridSuggestedIconViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.title);
        }
    }
}
