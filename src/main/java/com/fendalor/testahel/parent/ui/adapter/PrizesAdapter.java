/*
 * Feeds a vertical RecyclerView whose first two rows are fixed and whose remaining rows are
 * prizes. Position 0 is a header, position 1 holds a horizontal RecyclerView of most-sold
 * products, and position n (n ≥ 2) shows models.get(n - 2). Prizes arrive in pages through
 * addPrizes, and binding the final position asks OnLoadMoreListener for the next page. Most-sold
 * products build up in productsModels, which is handed to a nested MostSoldProductsAdapter;
 * isLoaded, shared by onBindViewHolder and the row holder, decides whether that nested list is
 * rebuilt. Prize taps go to OnClickListener with the prize id, and nested product taps go to
 * OnProductClicked.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.MostSoldProductModel;
import com.fendalor.testahel.parent.data.model.PrizeModel;
import com.fendalor.testahel.parent.databinding.ListMostBoughtPrizeRecyclerItemBinding;
import com.fendalor.testahel.parent.databinding.ListPrizeItemBinding;
import com.fendalor.testahel.parent.databinding.ListTrendingHeaderItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnClickListener;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class PrizesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the values only need to differ from one another.
     */
    public final int HEADER_VIEW_TYPE = 1;
    public final int MOST_SOLD_PRODUCTS_VIEW_TYPE = 2;
    public final int PRODUCTS_VIEW_TYPE = 3;

    private static final int FIRST_IMAGE = 0;
    private ArrayList<MostSoldProductModel> productsModels = new ArrayList<>();
    /**
     * False until MostBoughtProductsViewHolder.bind builds the nested adapter. While it is true,
     * rebinding position 1 does nothing, and setLoaded(false) is the only way to make the next
     * bind rebuild it.
     */
    private boolean isLoaded = false;
    private ArrayList<PrizeModel> models = new ArrayList<>();
    private Context mContext;
    private OnLoadMoreListener onLoadMoreListener;
    private OnClickListener onClickListener;
    private OnProductClicked onProductClicked;
    private MostSoldProductsAdapter adapter;

    public PrizesAdapter(Context mContext, OnLoadMoreListener onLoadMoreListener, OnClickListener onClickListener
            , OnProductClicked onProductClicked) {
        this.mContext = mContext;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onProductClicked = onProductClicked;
        this.onClickListener = onClickListener;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == HEADER_VIEW_TYPE) {
            ListTrendingHeaderItemBinding trendingHeaderItemBinding = ListTrendingHeaderItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new HeaderViewHolder(trendingHeaderItemBinding);
        } else if (i == MOST_SOLD_PRODUCTS_VIEW_TYPE) {
            ListMostBoughtPrizeRecyclerItemBinding listMostBoughtPrizeRecyclerItemBinding = ListMostBoughtPrizeRecyclerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new MostBoughtProductsViewHolder(listMostBoughtPrizeRecyclerItemBinding);
        } else {
            ListPrizeItemBinding listPrizeItemBinding = ListPrizeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new PrizeViewHolder(listPrizeItemBinding);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == HEADER_VIEW_TYPE) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            headerViewHolder.bind(i);

        } else if (getItemViewType(i) == MOST_SOLD_PRODUCTS_VIEW_TYPE) {

            // Position 1 is bound only while isLoaded is false. After the first bind sets it to
            // true, the notifyItemChanged(1) from addProducts leaves the existing nested adapter
            // in place.
            if (!isLoaded) {
                MostBoughtProductsViewHolder viewHolder1 = (MostBoughtProductsViewHolder) viewHolder;
                viewHolder1.bind();
            }

        } else if (getItemViewType(i) == PRODUCTS_VIEW_TYPE) {

            // Subtract the two fixed rows: adapter position 2 is models index 0, and position 5 is
            // index 3.
            PrizeModel prizeModel = models.get(i - 2);

            PrizeViewHolder prizeViewHolder = (PrizeViewHolder) viewHolder;
            prizeViewHolder.listPrizeItemBinding.prizeName.setText(prizeModel.getName(mContext));
            prizeViewHolder.listPrizeItemBinding.prizeName.setSingleLine(true);
            prizeViewHolder.listPrizeItemBinding.prizePrice.setText(String.valueOf(prizeModel.getPriceText(mContext)));
            // Only the first image is loaded. A prize with an empty image list gets the
            // placeholder drawable, and no network load happens.
            if (!prizeModel.getImage().isEmpty()) {
                Utils.loadImage(mContext, prizeViewHolder.listPrizeItemBinding.prizeImage, prizeModel.getImage().get(0).getDestination(), R.drawable.about_logo_icon);
            } else {
                prizeViewHolder.listPrizeItemBinding.prizeImage.setImageResource(R.drawable.im_placeholder);
            }

            // The starting-from label shows only for two or more variants. Both branches set
            // visibility because a recycled row keeps the state of the prize it showed before.
            if (prizeModel.getVariants().size() > 1) {
                prizeViewHolder.listPrizeItemBinding.startingFrom.setVisibility(View.VISIBLE);
            } else {
                prizeViewHolder.listPrizeItemBinding.startingFrom.setVisibility(View.GONE);

            }
        }

        // Reaching the last position requests another page. With no prizes loaded the count is 2,
        // so binding position 1 already triggers the request. The same call repeats whenever that
        // last row is bound again.
        if (i == getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }

    }


    @Override
    public int getItemCount() {
        // Two fixed rows plus one per prize, so the count is never below 2.
        return models.size() + 2;
    }

    public void addPrizes(ArrayList<PrizeModel> prizeModels) {
        // The old size is read before adding so the insert starts after the existing prizes: with
        // 10 stored and 5 new, positions 12 to 16 are announced.
        int size = models.size();
        models.addAll(prizeModels);
        notifyItemRangeInserted(size + 2, prizeModels.size());
    }

    public void clearProducts() {
        // Empties the most-sold list without any notify call; this list object is the one passed
        // to the nested adapter.
        productsModels.clear();
    }

    public void addProducts(ArrayList<MostSoldProductModel> prizeModels) {
        productsModels.addAll(prizeModels);
        // Only row 1 is marked changed; whether it actually rebuilds depends on isLoaded.
        notifyItemChanged(1);
    }

    public void clear() {
        int size = models.size();
        models.clear();
        // Removes as many rows as there were prizes before clearing, starting after the two fixed
        // rows, so the header and the most-sold row stay.
        notifyItemRangeRemoved(2, size);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == FIRST_IMAGE) {
            return HEADER_VIEW_TYPE;
        } else if (position == 1) {
            return MOST_SOLD_PRODUCTS_VIEW_TYPE;
        } else {
            return PRODUCTS_VIEW_TYPE;
        }
    }

    public interface OnProductClicked {
        void onProductClicked(MostSoldProductModel productModel);
    }

    class PrizeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListPrizeItemBinding listPrizeItemBinding;

        public PrizeViewHolder(@NonNull ListPrizeItemBinding listPrizeItemBinding) {
            super(listPrizeItemBinding.getRoot());
            this.listPrizeItemBinding = listPrizeItemBinding;
            listPrizeItemBinding.parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // getAdapterPosition is NO_POSITION while the row is being removed or is not laid out,
            // hence the guard above. The minus 2 maps back to the models index, as in
            // onBindViewHolder.
            onClickListener.onItemClicked(models.get(position - 2).getId());
        }
    }

    class MostBoughtProductsViewHolder extends RecyclerView.ViewHolder {
        ListMostBoughtPrizeRecyclerItemBinding binding;

        public MostBoughtProductsViewHolder(@NonNull ListMostBoughtPrizeRecyclerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // Each run creates a new horizontal layout manager and adapter over productsModels,
            // forwards product taps to the outer OnProductClicked, then sets isLoaded so later
            // binds skip this.
            binding.mostBoughtProductsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            adapter = new MostSoldProductsAdapter(productsModels, mContext, new TrendingAdapter.OnProductClicked() {
                @Override
                public void onProductClicked(MostSoldProductModel productModel) {
                    onProductClicked.onProductClicked(productModel);
                }
            });
            binding.mostBoughtProductsRecycler.setAdapter(adapter);
            isLoaded = true;

        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListTrendingHeaderItemBinding binding;

        public HeaderViewHolder(@NonNull ListTrendingHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(int position) {


            // onBindViewHolder calls this only for position 0, which gets the featured-products
            // title.
            if (position == 0) {
                binding.headerTv.setText(mContext.getString(R.string.featured_products));

            } else {
                binding.headerTv.setText(mContext.getString(R.string.most_used_activities));
            }

        }
    }

}
