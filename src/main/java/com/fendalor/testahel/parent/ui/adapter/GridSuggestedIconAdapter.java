/*
 * Shows suggested reward icons in a grid, each with an image, a title and a background that marks
 * the selected item. Selection lives in each SuggestedIcon's isSelected flag, which the adapter
 * only reads. A tap passes the position to OnSuggestedItemSelectListener, so the highlight changes
 * only once the models are updated and the adapter is notified. The title is the Arabic or English
 * name, depending on LocaleHelper's language.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedIcon;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class GridSuggestedIconAdapter extends RecyclerView.Adapter<GridSuggestedIconAdapter.GridSuggestedIconViewHolder> {

    private List<SuggestedIcon> suggestedIcons;
    private Context context;
    private OnSuggestedItemSelectListener onSuggestedItemSelectListener;

    public GridSuggestedIconAdapter(Context context, List<SuggestedIcon> suggestedIcons, OnSuggestedItemSelectListener onSuggestedItemSelectListener) {
        this.context = context;
        this.suggestedIcons = suggestedIcons;
        this.onSuggestedItemSelectListener = onSuggestedItemSelectListener;
    }

    @Override
    public GridSuggestedIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_grid_suggested_icon_row_layout, parent, false);
        return new GridSuggestedIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridSuggestedIconViewHolder holder, int position) {
        SuggestedIcon suggestedIcon = suggestedIcons.get(position);
        if (suggestedIcon != null) {
            Utils.loadImage(context, holder.imgReward, suggestedIcon.getIcon(), R.drawable.rewards_cup_icon);
            // Both branches set a background explicitly, so a recycled cell never keeps the
            // previous item's highlight.
            if (suggestedIcon.isSelected()) {
                holder.suggestedImageParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_filter_rectangle_selected));
            } else {
                holder.suggestedImageParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_prize_rectangle));
            }
            // Only the language code "ar", in any letter case, picks the Arabic name; every other
            // language uses the English one.
            if (LocaleHelper.getLanguage(context).equalsIgnoreCase("ar"))
                holder.iconTitle.setText(suggestedIcon.getNameAr());
            else
                holder.iconTitle.setText(suggestedIcon.getNameEn());

            // The listener is replaced on each bind and reads the adapter position at tap time,
            // ignoring taps on a holder that is being removed.
            holder.parentLayout.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onSuggestedItemSelectListener.onSuggestedItemSelected(adapterPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return suggestedIcons.size();
    }

    public class GridSuggestedIconViewHolder extends RecyclerView.ViewHolder {

        FrameLayout suggestedImageParent;
        ImageView imgReward;
        TextView iconTitle;
        ConstraintLayout parentLayout;

        /**
         * Views are looked up once per holder; their ids come from
         * custom_grid_suggested_icon_row_layout.
         */
        public GridSuggestedIconViewHolder(View itemView) {
            super(itemView);
            suggestedImageParent = itemView.findViewById(R.id.image_parent);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            imgReward = itemView.findViewById(R.id.image);
            iconTitle = itemView.findViewById(R.id.name);
        }
    }
}
