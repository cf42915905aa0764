/*
 * Shows a paged list of filter entries, each with a name and image, and tracks one chosen entry by
 * id. Pages are appended through addMerchants, and binding the last row asks the
 * OnLoadMoreListener for the next page. The type string picks the label: "merchant" uses the plain
 * name, and any other value uses the locale-aware category name. A tap toggles selectedId and
 * selectedName from inside the view holder, then every row is rebound so only the row whose id
 * matches selectedId gets the selected background.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.FilterModel;
import com.fendalor.testahel.parent.databinding.ListFilterItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private Context mContext;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Compared with each model id on bind; set to -1 when the selected row is tapped again, which
     * matches no row unless a model has that id.
     */
    public int selectedId;
    /**
     * Filled from the model when its row is tapped or is bound while selected; clearing the
     * selection leaves the last name in place.
     */
    public String selectedName;
    private String type;
    private ArrayList<FilterModel> models = new ArrayList<>();

    public FilterAdapter(Context mContext, OnLoadMoreListener onLoadMoreListener, String type, int selectedId) {
        this.mContext = mContext;
        this.onLoadMoreListener = onLoadMoreListener;
        this.type = type;
        this.selectedId = selectedId;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListFilterItemBinding binding = ListFilterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        FilterModel model = models.get(position);
        holder.listFilterItemBinding.name.setSelected(true);
        if (type.equals("merchant")) {
            holder.listFilterItemBinding.name.setText(model.getName());
        } else {
            holder.listFilterItemBinding.name.setText(model.getNameForCategoryLocale(mContext));
        }

        Utils.loadImage(mContext, holder.listFilterItemBinding.image, model.getImage(), R.drawable.about_logo_icon);

        // Every bind of the last position calls onLoadMore: with 20 rows, binding index 19
        // triggers it, and rebinding that row later triggers it again.
        if (position == models.size() - 1) {
            onLoadMoreListener.onLoadMore();
        }

        // Both branches set a background, since a recycled view may still carry the other state.
        if (model.getId() == selectedId) {
            holder.listFilterItemBinding.imageParent.setBackgroundResource(R.drawable.bg_rounded_filter_rectangle_selected);
            setSelectedName(model);
        } else {
            holder.listFilterItemBinding.imageParent.setBackgroundResource(R.drawable.bg_rounded_prize_rectangle);
        }

    }

    /**
     * Mirrors the label choice in onBindViewHolder, so selectedName holds the same text the row
     * shows.
     */
    private void setSelectedName(FilterModel model) {
        if (type.equals("merchant")) {
            selectedName = model.getName();
        } else {
            selectedName = model.getNameForCategoryLocale(mContext);
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListFilterItemBinding listFilterItemBinding;

        public FilterViewHolder(@NonNull ListFilterItemBinding binding) {
            super(binding.getRoot());
            this.listFilterItemBinding = binding;

            binding.parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that is being removed or is not yet laid out has no adapter position, and
            // models.get(-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Tapping the selected row clears the selection; tapping any other row moves the
            // selection to it and stores its label.
            if (selectedId == models.get(getAdapterPosition()).getId()) {
                selectedId = -1;
            } else {
                FilterModel filterModel = models.get(getAdapterPosition());
                selectedId = filterModel.getId();
                if (type.equals("merchant")) {
                    selectedName = filterModel.getName();
                } else {
                    selectedName = filterModel.getNameForCategoryLocale(mContext);
                }
            }
            // All rows are rebound because the previously selected row's position is not stored;
            // bind finds it again by comparing ids.
            notifyDataSetChanged();
        }
    }

    public void addMerchants(ArrayList<FilterModel> models) {
        // New items go after the existing ones, e.g. 10 rows plus 5 new gives an insertion at
        // position 10 with count 5, so existing rows are not rebound.
        int positionStart = this.models.size();
        this.models.addAll(models);
        notifyItemRangeInserted(positionStart, models.size());
    }

    /**
     * selectedId is left as it is, so reloaded items with that id show as selected again.
     */
    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

}
