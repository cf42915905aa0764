/*
 * Binds suggested names into grid cells with a localized one-line label, an icon loaded through
 * Glide, and a background that shows whether the item is selected. A click passes only the cell's
 * current adapter position to OnSuggestedItemSelectListener. The selected state lives on each
 * SuggestedName, so the caller updates it and refreshes the adapter for the background to change.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedName;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class SuggestedNameIconAdapter extends RecyclerView.Adapter<SuggestedNameIconAdapter.GridSuggestedNameViewHolder> {
    private Context context;
    private List<SuggestedName> suggestedNames;
    private OnSuggestedItemSelectListener onSuggestedItemSelectListener;

    public SuggestedNameIconAdapter(Context context, List<SuggestedName> suggestedNames, OnSuggestedItemSelectListener onSuggestedItemSelectListener) {
        this.context = context;
        this.suggestedNames = suggestedNames;
        this.onSuggestedItemSelectListener = onSuggestedItemSelectListener;
    }


    @NonNull
    @Override
    public GridSuggestedNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.suggested_name_icon_item, parent, false);
        return new GridSuggestedNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridSuggestedNameViewHolder holder, int position) {
        SuggestedName suggestedName = suggestedNames.get(position);
        if (suggestedName != null) {
            // The text is applied in a posted runnable, so it lands after the current layout pass,
            // and the language check runs at that later moment rather than at bind time.
            holder.suggestedName.post(() -> {
                // An Arabic locale shows the Arabic name, and every other language shows the
                // English one.
                if (LocaleHelper.getLanguage(context).equalsIgnoreCase("ar")) {
                    holder.suggestedName.setText(suggestedName.getNameAr());
                } else {
                    holder.suggestedName.setText(suggestedName.getNameEn());
                }
                // Keeps each label on a single line, so longer names are cut off rather than
                // wrapped.
                holder.suggestedName.setSingleLine(true);
            });
            // Glide loads the icon asynchronously and replaces any earlier request on the same
            // ImageView, so a recycled cell ends up showing this item's icon.
            Glide.with(context).load(
                    suggestedName.getIcon()
            ).into(holder.suggestedIcon);

            // Both states set a drawable, so recycled cells never carry over another item's
            // selection background.
            if (suggestedName.isSelected()) {
                holder.cellContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_reward_name_selected));
            } else {
                holder.cellContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_reward_name));
            }

            // The listener is attached again on every bind but reads the position only when
            // clicked, so it stays correct after items move. Clicks at NO_POSITION are dropped.
            holder.cellContainer.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onSuggestedItemSelectListener.onSuggestedItemSelected(adapterPosition);
            });

        }
    }

    @Override
    public int getItemCount() {
        return suggestedNames.size();
    }

    public class GridSuggestedNameViewHolder extends RecyclerView.ViewHolder {

        ImageView suggestedIcon;
        TextView suggestedName;
        ConstraintLayout cellContainer;

        public GridSuggestedNameViewHolder(View v) {
            super(v);
            suggestedIcon = v.findViewById(R.id.suggested_icon);
            cellContainer = v.findViewById(R.id.cellContainer);
            suggestedName = v.findViewById(R.id.suggested_name);
        }
    }
}
