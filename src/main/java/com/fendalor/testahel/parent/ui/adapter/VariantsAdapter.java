/*
 * Shows prize variants with their name and price and marks one as selected with a tick. The
 * selection is kept as a variant id, not a position. Tapping a row stores that variant's id and
 * redraws every row, so the old tick hides and the new one shows. Callers read the choice back
 * through getSelectedVariantId.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.PrizeVariantModel;
import com.fendalor.testahel.parent.databinding.ListVariantItemBinding;

import java.util.ArrayList;

public class VariantsAdapter extends RecyclerView.Adapter<VariantsAdapter.VariantViewHolder> {
    private ArrayList<PrizeVariantModel> prizeVariantModels;
    private Context context;
    /**
     * Id of the chosen variant. If it matches no variant in the list, no row shows a tick.
     */
    private int selectedVariantId;

    public VariantsAdapter(ArrayList<PrizeVariantModel> prizeVariantModels, Context context, int selectedVariantId) {
        this.prizeVariantModels = prizeVariantModels;
        this.context = context;
        this.selectedVariantId = selectedVariantId;
    }

    public int getSelectedVariantId() {
        return selectedVariantId;
    }

    @NonNull
    @Override
    public VariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListVariantItemBinding listVariantItemBinding = ListVariantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VariantViewHolder(listVariantItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull VariantViewHolder holder, int position) {
        PrizeVariantModel prizeVariantModel = prizeVariantModels.get(position);
        holder.listVariantItemBinding.name.setText(prizeVariantModel.getVariantText(context, prizeVariantModel));
        holder.listVariantItemBinding.price.setText(prizeVariantModel.getPriceTextForString(context, String.valueOf(prizeVariantModel.getPrice())));
        // INVISIBLE keeps the tick's space in the layout, so rows stay aligned whether or not they
        // are selected.
        if (selectedVariantId == prizeVariantModel.getId()) {
            holder.listVariantItemBinding.tick.setVisibility(View.VISIBLE);
        } else {
            holder.listVariantItemBinding.tick.setVisibility(View.INVISIBLE);
        }

        // The divider is hidden only under the last variant; a list with a single variant shows no
        // divider at all.
        if (position == prizeVariantModels.size() - 1) {
            holder.listVariantItemBinding.line.setVisibility(View.GONE);
        } else {
            holder.listVariantItemBinding.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return prizeVariantModels.size();
    }

    class VariantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListVariantItemBinding listVariantItemBinding;

        public VariantViewHolder(ListVariantItemBinding listVariantItemBinding) {
            super(listVariantItemBinding.getRoot());
            this.listVariantItemBinding = listVariantItemBinding;
            listVariantItemBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while the holder has no adapter position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PrizeVariantModel prizeVariantModel = prizeVariantModels.get(position);
            selectedVariantId = prizeVariantModel.getId();
            // The whole list is redrawn because both the old and new selected rows change, and the
            // old row's position is not tracked.
            notifyDataSetChanged();
        }
    }
}
