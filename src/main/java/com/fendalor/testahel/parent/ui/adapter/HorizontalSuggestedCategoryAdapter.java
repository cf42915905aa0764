/*
 * Shows suggested categories as a horizontal strip of text labels built from
 * suggested_category_item, with an extra view that is hidden only for the last label. The selected
 * label, taken from the model's isSelected flag, is drawn in white, and the others in a fixed
 * colour parsed from a hex string. A tap sends the adapter position to
 * OnSuggestedCategorySelectListener; the adapter itself changes no selection state.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedCategory;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedCategorySelectListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class HorizontalSuggestedCategoryAdapter extends RecyclerView.Adapter<HorizontalSuggestedCategoryAdapter.GridSuggestedIconViewHolder> {

    private List<SuggestedCategory> suggestedCategories;
    private Context context;
    private OnSuggestedCategorySelectListener onSuggestedItemSelectListener;

    public HorizontalSuggestedCategoryAdapter(Context context, List<SuggestedCategory> suggestedCategories, OnSuggestedCategorySelectListener onSuggestedItemSelectListener) {
        this.context = context;
        this.suggestedCategories = suggestedCategories;
        this.onSuggestedItemSelectListener = onSuggestedItemSelectListener;
    }

    @Override
    public GridSuggestedIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.suggested_category_item, parent, false);
        return new GridSuggestedIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridSuggestedIconViewHolder holder, int position) {
        SuggestedCategory suggestedCategory = suggestedCategories.get(position);
        // The extra view is hidden only at the last position, e.g. index 4 of 5. Setting VISIBLE
        // otherwise undoes that on a recycled holder. This runs before the null check, so it
        // applies to null entries too.
        if (position == suggestedCategories.size() - 1)
            holder.view.setVisibility(View.GONE);
        else
            holder.view.setVisibility(View.VISIBLE);
        if (suggestedCategory != null) {
            if (suggestedCategory.isSelected()) {
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // The unselected colour comes from a literal rather than a colour resource. Both
                // branches set a colour, so recycling cannot leak the selected one.
                holder.title.setTextColor(Color.parseColor("#A1FFFFFF"));
            }
            // Only the language code "ar", in any letter case, selects the Arabic name.
            if (LocaleHelper.getLanguage(context).equalsIgnoreCase("ar"))
                holder.title.setText(suggestedCategory.getNameAr());
            else
                holder.title.setText(suggestedCategory.getNameEn());

            // The listener reads the adapter position at tap time, so it stays correct after items
            // move, and it drops taps on a holder being removed.
            holder.container.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onSuggestedItemSelectListener.onSuggestedCategorySelected(adapterPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return suggestedCategories.size();
    }

    public class GridSuggestedIconViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout container;
        TextView title;
        /**
         * Looked up by the id view; only its visibility is changed, once per bind.
         */
        View view;

        public GridSuggestedIconViewHolder(View itemView) {
            super(itemView);
            this.view = itemView.findViewById(R.id.view);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.title);
        }
    }
}
