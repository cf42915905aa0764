/*
 * Shows wish-list entries with the child's name, product name, price, message, date and image.
 * Entries are appended page by page through addModels and emptied with clear. Binding the last row
 * calls the load-more listener to fetch the next page. Clicks report a position rather than a
 * model: the row and its buy button go to one listener, and the message text goes to a second.
 * Callers resolve that position through getModels.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.WishListItemModel;
import com.fendalor.testahel.parent.databinding.ListWishItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.WishListViewHolder> {
    /**
     * onClickListener receives row and buy-button taps, and onClickListenerMessage receives taps
     * on the message text.
     */
    OnClickListener onClickListener, onClickListenerMessage;
    Context context;
    private ArrayList<WishListItemModel> models = new ArrayList<>();
    private OnLoadMoreListener onLoadMoreListener;

    public WishListAdapter(OnClickListener onClickListener, Context context, OnLoadMoreListener onLoadMoreListener,
                           OnClickListener onClickListenerMessage) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onClickListenerMessage = onClickListenerMessage;
    }

    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * Null entries are skipped, so the inserted count is measured after filtering. For example,
     * with 10 held and 5 added of which 1 is null, positions 10 to 13 are inserted with a count of
     * 4.
     */
    public void addModels(ArrayList<WishListItemModel> wishListItemsModels) {
        int start = models.size();
        for (WishListItemModel model : wishListItemsModels) {
            if (model != null)
                models.add(model);
        }
        notifyItemRangeInserted(start, models.size() - start);
    }

    @NonNull
    @Override
    public WishListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListWishItemBinding listWishItemBinding = ListWishItemBinding.inflate
                (LayoutInflater.from(parent.getContext()), parent, false);
        return new WishListViewHolder(listWishItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull WishListViewHolder holder, int position) {
        WishListItemModel model = models.get(position);
        holder.binding.childName.setText(model.getChildName());
        holder.binding.price.setText(model.getPrice(context, Float.valueOf(model.getVariantPrice())));
        holder.binding.message.setText(model.getMessage());
        holder.binding.productName.setText(model.getName(context));
        holder.binding.dateTime.setText(Utils.getLocalDate2(model.getDate()));

        // A remote image is loaded only for a non-null, non-empty path. Otherwise the local
        // placeholder is set directly.
        if (model.getProductImage() != null && !model.getProductImage().isEmpty()) {
            Utils.loadImage(context, holder.binding.circleImageView, model.getProductImage(),
                    R.drawable.about_logo_icon);
        } else {
            holder.binding.circleImageView.setImageResource(R.drawable.im_placeholder);
        }

        // Binding the last entry requests the next page. An empty list binds nothing, so it never
        // triggers this request.
        if (position == models.size() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public ArrayList<WishListItemModel> getModels() {
        // Returns the adapter's own list, so changes made through it bypass the adapter's
        // notifications.
        return models;
    }

    class WishListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListWishItemBinding binding;

        public WishListViewHolder(ListWishItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Taps on the row and on the buy button both go to onClickListener with the same
            // position, so that listener cannot tell them apart.
            binding.getRoot().setOnClickListener(this);
            binding.message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Clicks are ignored while the holder has no adapter position, for example
                    // while its row is being removed.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onClickListenerMessage.onItemClicked(position);
                }
            });
            binding.buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onClickListener.onItemClicked(position);
                }
            });
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onClickListener.onItemClicked(position);
        }
    }
}
