/*
 * Shows best-selling products as rows with name, price, purchase count and image, and hands a
 * tapped row's model to a product-click listener whose interface is declared in TrendingAdapter.
 * The list is used as passed in, so its owner must notify the adapter when it changes. Each bind
 * sets both states of the optional views, because RecyclerView reuses holders across positions and
 * a row would otherwise keep what an earlier product showed.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.MostSoldProductModel;
import com.fendalor.testahel.parent.databinding.ListMostBoughtPrizeItemBinding;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class MostSoldProductsAdapter extends RecyclerView.Adapter<MostSoldProductsAdapter.MostSoldProductViewHolder> {
    private static final String TAG = "MostSoldProductsAdapter";

    private ArrayList<MostSoldProductModel> mostSoldProductModels;
    private Context context;
    private TrendingAdapter.OnProductClicked onProductClicked;

    /**
     * The list and listener are kept by reference; the listener must be non-null because every row
     * click calls it.
     */
    public MostSoldProductsAdapter(ArrayList<MostSoldProductModel> mostSoldProductModels, Context context, TrendingAdapter.OnProductClicked onProductClicked) {
        this.mostSoldProductModels = mostSoldProductModels;
        this.context = context;
        this.onProductClicked = onProductClicked;
    }

    @Override
    public MostSoldProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListMostBoughtPrizeItemBinding binding =
                ListMostBoughtPrizeItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new MostSoldProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MostSoldProductViewHolder holder, int position) {
        holder.binding.prizeName.setSingleLine(true);
        MostSoldProductModel mostSoldProductModel = mostSoldProductModels.get(position);
        holder.binding.prizeName.setText(mostSoldProductModel.getName(context));
        holder.binding.prizePrice.setText(String.valueOf(mostSoldProductModel.getPriceText(context)));
        holder.binding.numberOfPurchases.setText(mostSoldProductModel.getWasPurchasedText(context));

        // A null quantity hides the purchase count; the VISIBLE branch is needed so that a reused
        // row hidden for an earlier product shows the count again.
        if (mostSoldProductModel.getQuantity() == null) {
            holder.binding.numberOfPurchases.setVisibility(View.GONE);
        }else {
            holder.binding.numberOfPurchases.setVisibility(View.VISIBLE);
        }

        // An empty image path sets the placeholder directly instead of loading, so a reused row
        // does not keep the previous product's picture; getProductImage must not return null here.
        if (!mostSoldProductModel.getProductImage().isEmpty()){
            Utils.loadImage(context, holder.binding.prizeImage, mostSoldProductModel.getProductImage(), R.drawable.im_placeholder);
        }else {
            holder.binding.prizeImage.setImageResource(R.drawable.im_placeholder);
        }
        // The starting-from label is hidden on every row of this list.
        holder.binding.startingFrom.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mostSoldProductModels.size();
    }

    class MostSoldProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       ListMostBoughtPrizeItemBinding binding;
        public MostSoldProductViewHolder(ListMostBoughtPrizeItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Only the row's parent layout reacts to taps.
            binding.parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A click can land while the row is being removed, when there is no adapter position;
            // such clicks are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onProductClicked.onProductClicked(mostSoldProductModels.get(position));
        }
    }
}
