/*
 * Lays out a trending screen as one vertical list. Row 0 is the most-bought products header and
 * row 1 holds a horizontal nested list of products. Row 2 is the most-used activities header, and
 * every later row is one activity. Callers append data through addActivities and addProducts, and
 * activity rows map to list indexes by subtracting the three fixed rows. Binding the last row asks
 * the load-more listener for the next page. The isLoaded flag is shared by the adapter and the
 * products holder, and it stops the nested list from being rebuilt on every bind until
 * setLoaded(false) is called.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.MostSoldProductModel;
import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.databinding.ListMostBoughtPrizeRecyclerItemBinding;
import com.fendalor.testahel.parent.databinding.ListMostUsedActivityItemBinding;
import com.fendalor.testahel.parent.databinding.ListTrendingHeaderItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TrendingAdapter";

    /**
     * View types returned by getItemViewType. Both header rows, 0 and 2, share type 1 and differ
     * only in the title their holder picks.
     */
    public final int HEADER_VIEW_TYPE = 1;
    public final int PRODUCTS_VIEW_TYPE = 2;
    public final int ACTIVITIES_VIEW_TYPE = 3;

    private Context context;
    /**
     * Nested adapter for the horizontal products row. A new instance replaces it each time row 1
     * is bound while isLoaded is false.
     */
    private MostSoldProductsAdapter adapter;
    private OnLoadMoreListener onLoadMoreListener;
    private OnProductClicked onProductClicked;
    private OnActivityClicked onActivityClicked;
    private ArrayList<MostUsedActivityModel> activitiesModels = new ArrayList<>();
    private ArrayList<MostSoldProductModel> productsModels = new ArrayList<>();
    /**
     * Set to true once the products row has built its nested list. While it is true, rebinding row
     * 1 leaves that row as it is.
     */
    private boolean isLoaded = false;

    public interface OnProductClicked {
        void onProductClicked(MostSoldProductModel prize);
    }

    public interface OnActivityClicked {
        void onActivityClicked(MostUsedActivityModel activityModel);
    }

    public TrendingAdapter(Context context, OnLoadMoreListener onLoadMoreListener, OnActivityClicked onActivityClicked, OnProductClicked onProductClicked) {
        this.context = context;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onProductClicked = onProductClicked;
        this.onActivityClicked = onActivityClicked;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public void addActivities(ArrayList<MostUsedActivityModel> DocumentAchievement) {
        int start = activitiesModels.size();

        // The first three rows are headers and the products row
        activitiesModels.addAll(DocumentAchievement);
        // Only the new range is announced. For example, if 5 activities are held and 4 are added,
        // adapter positions 8 to 11 are inserted, because list index 5 shows at position 5 + 3.
        notifyItemRangeInserted(start + 3, DocumentAchievement.size());
    }

    public void clearActivities() {
        int activitiesSize = activitiesModels.size();
        activitiesModels.clear();
        // The three fixed rows stay, because getItemCount always adds 3 to the activity count.
        notifyDataSetChanged();
    }

    public void clearProducts() {
        // Empties the product list without notifying the RecyclerView.
        productsModels.clear();
    }

    public void addProducts(ArrayList<MostSoldProductModel> DocumentAchievement) {
        productsModels.addAll(DocumentAchievement);
        // Asks the list to rebind row 1, the products row. That bind only rebuilds the nested list
        // when isLoaded is false.
        notifyItemChanged(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Any view type other than header or products falls through to an activity row.
        if (viewType == HEADER_VIEW_TYPE) {
            ListTrendingHeaderItemBinding listTrendingHeaderItemBinding = ListTrendingHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new HeaderViewHolder(listTrendingHeaderItemBinding);
        } else if (viewType == PRODUCTS_VIEW_TYPE) {
            ListMostBoughtPrizeRecyclerItemBinding listMostBoughtItemBinding = ListMostBoughtPrizeRecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new MostBoughtProductsViewHolder(listMostBoughtItemBinding);
        } else {
            ListMostUsedActivityItemBinding listMostUsedActivityItemBinding = ListMostUsedActivityItemBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new MostUsedActivityViewHolder(listMostUsedActivityItemBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Activity rows read activitiesModels at position - 3, so position 3 shows the first
        // activity. A products row whose nested list is already built is left untouched.
        if (getItemViewType(position) == HEADER_VIEW_TYPE) {
            ((HeaderViewHolder) holder).bind(position);
        } else if (getItemViewType(position) == ACTIVITIES_VIEW_TYPE) {
            ((MostUsedActivityViewHolder) holder).bind(activitiesModels.get(position - 3));
        } else if (getItemViewType(position) == PRODUCTS_VIEW_TYPE && !isLoaded) {
            ((MostBoughtProductsViewHolder) holder).bind();
        }
        // Binding the last row requests more data. When no activities are held, the last row is
        // row 2, and the request fires again on every rebind of that position.
        if (position == (getItemCount() - 1)) {
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // Two headers plus the products row always exist, so the count is 3 even with no
        // activities.
        return activitiesModels.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        } else if (position == 1) {
            return PRODUCTS_VIEW_TYPE;
        } else if (position == 2) {
            return HEADER_VIEW_TYPE;
        } else {
            return ACTIVITIES_VIEW_TYPE;
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ListTrendingHeaderItemBinding binding;

        public HeaderViewHolder(ListTrendingHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(int position) {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.neo_sans_arabic_bold);
            binding.headerTv.setTypeface(typeface);

            // Position 0 gets the most-bought products title, and any other header position, which
            // is only row 2, gets the most-used activities title.
            if (position == 0) {
                binding.headerTv.setText(context.getString(R.string.most_bought_products));
            } else
                binding.headerTv.setText(context.getString(R.string.most_used_activities));
        }
    }

    public class MostUsedActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListMostUsedActivityItemBinding binding;

        public MostUsedActivityViewHolder(ListMostUsedActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the use button reports clicks; tapping elsewhere on the row does nothing.
            binding.useBtn.setOnClickListener(this);
        }

        public void bind(MostUsedActivityModel activityModel) {
            binding.name.setText(activityModel.getName(context));
            binding.usesCount.setText(activityModel.getUseCount(context));
            binding.type.setText(activityModel.getType(context));
            binding.activityTypeImg.setImageResource(activityModel.getTypeImage());

            // The cast requires the row layout's background to be a GradientDrawable, otherwise a
            // ClassCastException is thrown. The shape is recolored in place for each activity.
            GradientDrawable tagShape = (GradientDrawable) binding.parentLayout.getBackground();
            tagShape.setColor(activityModel.getColor(context));
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while the holder has no adapter position, for example during a
            // removal. Otherwise the three fixed rows are subtracted to reach the activity.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onActivityClicked.onActivityClicked(activitiesModels.get(position - 3));
        }
    }

    class MostBoughtProductsViewHolder extends RecyclerView.ViewHolder {
        ListMostBoughtPrizeRecyclerItemBinding binding;

        public MostBoughtProductsViewHolder(ListMostBoughtPrizeRecyclerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            // Builds a fresh horizontal layout and a nested adapter over the productsModels list.
            // Product taps from the nested list are passed on to the listener given to
            // TrendingAdapter.
            binding.mostBoughtProductsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            adapter = new MostSoldProductsAdapter(productsModels, context, new OnProductClicked() {
                @Override
                public void onProductClicked(MostSoldProductModel prize) {
                    TrendingAdapter.this.onProductClicked.onProductClicked(prize);
                }
            });
            binding.mostBoughtProductsRecycler.setAdapter(adapter);

            // Later binds of row 1 skip this rebuild until a caller resets the flag with
            // setLoaded(false).
            isLoaded = true;
        }
    }
}
