/*
 * Shows suggested names as grid cards whose text is cut to fit the card's height. Selection is
 * read from each SuggestedName's isSelected flag and shown through the cell background. A tap only
 * sends the position to OnSuggestedItemSelectListener, so the highlight changes once the models
 * are updated and the adapter is refreshed. The text is the Arabic name when LocaleHelper reports
 * "ar" and the English name otherwise.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedName;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedItemSelectListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class GridSuggestedNameAdapter extends RecyclerView.Adapter<GridSuggestedNameAdapter.GridSuggestedNameViewHolder> {

    private List<SuggestedName> suggestedNames;
    private Context context;
    private OnSuggestedItemSelectListener onSuggestedItemSelectListener;

    public GridSuggestedNameAdapter(Context context, List<SuggestedName> suggestedNames, OnSuggestedItemSelectListener onSuggestedItemSelectListener) {
        this.context = context;
        this.suggestedNames = suggestedNames;
        this.onSuggestedItemSelectListener = onSuggestedItemSelectListener;
    }

    @Override
    public GridSuggestedNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_grid_suggested_name_row_layout, parent, false);
        return new GridSuggestedNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridSuggestedNameViewHolder holder, int position) {
        SuggestedName suggestedName = suggestedNames.get(position);
        if (suggestedName != null) {
            // Posted so the text view has been measured before its line count is derived
            holder.tvDescription.post(() -> {

                // Integer division gives the whole lines that fit: a 130 px view with 40 px lines
                // gives 3, so no partial fourth line is shown. A height below one line gives 0.
                int maxLinesOfTextView = holder.tvDescription.getHeight() / holder.tvDescription.getLineHeight();
                // The language is read when the posted task runs, not at bind time.
                if (LocaleHelper.getLanguage(context).equalsIgnoreCase("ar"))
                    holder.tvDescription.setText(suggestedName.getNameAr());
                else
                    holder.tvDescription.setText(suggestedName.getNameEn());
                // With the line cap set, END ellipsizing puts the ellipsis at the end of the last
                // line that fits.
                holder.tvDescription.setMaxLines(maxLinesOfTextView);
                holder.tvDescription.setEllipsize(TextUtils.TruncateAt.END);
            });

            // The unselected branch replaces the bordered drawable with a plain white colour, so a
            // recycled card loses the selection border.
            if (suggestedName.isSelected()){
                holder.cellContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_white_with_mustard_border));
            }else{
                holder.cellContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            // The listener is replaced on each bind and reads the adapter position at tap time, so
            // taps on a holder being removed are dropped.
            holder.cardView.setOnClickListener(view -> {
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

        ConstraintLayout cellContainer;
        CardView cardView;
        TextView tvDescription;

        public GridSuggestedNameViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            cellContainer = itemView.findViewById(R.id.cell_container);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
