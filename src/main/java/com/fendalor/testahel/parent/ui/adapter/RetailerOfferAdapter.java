/*
 * Displays a retailer's offers, one row each with the offer type and title. addData replaces the
 * whole list instead of appending, and there is no paging. Only the add button in each row reacts
 * to taps, and it hands the full RetailerOffer to the caller's OnClickListener.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.RetailerOffer;
import com.fendalor.testahel.parent.databinding.OfferItemBinding;

import java.util.ArrayList;

public class RetailerOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RetailerOffer> offers = new ArrayList<>();
    private Context context;
    private OnClickListener onClickListener;


    public RetailerOfferAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Clearing first makes each call a full replacement, and notifyDataSetChanged redraws every
     * row because old positions no longer match. Passing an empty list leaves the adapter empty.
     */
    public void addData(ArrayList<RetailerOffer> messageModels) {
        this.offers.clear();
        offers.addAll(messageModels);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        OfferItemBinding offerItemBinding = OfferItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RetailerOfferViewHolder(offerItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates RetailerOfferViewHolder.
        RetailerOfferViewHolder retailerOfferViewHolder = (RetailerOfferViewHolder) viewHolder;
        RetailerOffer offer = offers.get(i);
        retailerOfferViewHolder.binding.categoryBehaviorName.setText(offer.getType(context));
        retailerOfferViewHolder.binding.categoryBehaviorDetails.setText(offer.getTitle());
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public interface OnClickListener {
        void onClick(RetailerOffer offer);
    }

    public class RetailerOfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OfferItemBinding binding;

        public RetailerOfferViewHolder(@NonNull OfferItemBinding offerItemBinding) {
            super(offerItemBinding.getRoot());
            this.binding = offerItemBinding;
            // Only the add button is wired, so a tap elsewhere on the row does nothing in this
            // adapter.
            offerItemBinding.categorySuggestedBehaviorAddBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips taps on a row in the middle of removal, where no adapter position exists;
            // otherwise the offer at that position is passed on.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onClickListener.onClick(offers.get(position));

        }
    }
}
