/*
 * Shows a paged list of retailers, one row each with offer title, name, offer type and logo. Pages
 * come in through addRetailers and are appended, and binding the last row calls OnLoadMoreListener
 * to request the next one. Tapping a row's card passes that retailer's id to the nested
 * OnClickListener.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Retailer;
import com.fendalor.testahel.parent.databinding.CustomWalaPlusRowLayoutBinding;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class RetailerAdapter extends RecyclerView.Adapter<RetailerAdapter.RetailerViewHolder> {

    private Context context;
    private ArrayList<Retailer> retailers;
    private OnLoadMoreListener onLoadMoreListener;
    private OnClickListener onClickListener;

    public RetailerAdapter(Context context, OnLoadMoreListener onLoadMoreListener, OnClickListener onClickListener) {
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        retailers = new ArrayList<>();
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RetailerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CustomWalaPlusRowLayoutBinding binding = CustomWalaPlusRowLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RetailerViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RetailerViewHolder viewHolder, int i) {
        Retailer retailer = retailers.get(i);
        viewHolder.binding.offerTitle.setText(retailer.getOfferTitle());
        viewHolder.binding.place.setText(retailer.getName());
        // Title and name are both kept to a single line.
        viewHolder.binding.offerTitle.setSingleLine(true);
        viewHolder.binding.place.setSingleLine(true);
        viewHolder.binding.offerType.setText(retailer.getOfferType(context));


        // The cast needs the offerType view's background to be a GradientDrawable; any other
        // background type throws ClassCastException here. Its fill colour is set again on every
        // bind.
        GradientDrawable drawable = (GradientDrawable) viewHolder.binding.offerType.getBackground();
        drawable.setColor(Color.parseColor("#C1F7D8"));

        Utils.loadImage(context, viewHolder.binding.productImage, retailer.getLogo(), R.drawable.about_logo_icon);

        // Binding the final row requests the next page. An empty list binds no rows, so no request
        // comes from here in that case.
        if (i == getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return retailers.size();
    }

    public void addRetailers(ArrayList<Retailer> retailers) {
        // The parameter shadows the field, so retailers.size() below is the count of new items:
        // with 20 stored and 10 added, positions 20 to 29 are inserted.
        int size = this.retailers.size();
        this.retailers.addAll(retailers);
        notifyItemRangeInserted(size, retailers.size());
    }

    public void clear() {
        this.retailers.clear();
        // Invalidates the whole list rather than announcing a removed range.
        notifyDataSetChanged();
    }

    public class RetailerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomWalaPlusRowLayoutBinding binding;

        public RetailerViewHolder(@NonNull CustomWalaPlusRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Ignores taps on a row being removed, whose adapter position is NO_POSITION.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onClickListener.onClick(retailers.get(position).getId());
        }
    }

    /**
     * Receives the tapped retailer's id string, not the Retailer object.
     */
    public interface OnClickListener {
        void onClick(String retailer);
    }


}
