/*
 * Shows a grid of sticker images and tracks one selected sticker by its id, with -1 meaning none.
 * The isHome flag, fixed at construction, picks one of two row layouts for all items and decides
 * which click handler runs. Both handlers toggle selectedId, report the sticker to
 * OnSelectListener (null on unselect) and redraw the whole list. In the full layout, binding the
 * last row asks OnLoadMoreListener for more, and addStickers appends that next page to the same
 * list.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Sticker;
import com.fendalor.testahel.parent.databinding.FullStickerItemBinding;
import com.fendalor.testahel.parent.databinding.StickerItemBinding;
import com.fendalor.testahel.parent.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Sticker> stickers;
    private Context context;
    private boolean isHome;
    /**
     * Selection is held by sticker id rather than position, so it still marks the right item after
     * addStickers appends; -1 means nothing is checked.
     */
    private int selectedId = -1;

    private OnLoadMoreListener onLoadMoreListener;
    private OnSelectListener onSelectListener;

    public StickerAdapter(ArrayList<Sticker> stickers, Context context, boolean isHome, OnLoadMoreListener onLoadMoreListener, OnSelectListener onSelectListener) {
        this.stickers = stickers;
        this.context = context;
        this.isHome = isHome;
        this.onLoadMoreListener = onLoadMoreListener;
        this.onSelectListener = onSelectListener;
    }

    /**
     * Lets the caller set the selection from outside; every row is rebound so the check mark moves
     * to the matching sticker.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public int getSelectedId() {
        return selectedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No view types are declared, so every row uses the same layout, and onBindViewHolder can
        // cast holders according to isHome alone.
        if (isHome) {
            StickerItemBinding binding = StickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StickerViewHolder(binding);
        } else {
            FullStickerItemBinding binding = FullStickerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FullStickerViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHome) {
            StickerViewHolder stickerHolder = (StickerViewHolder) holder;
            Utils.loadImage(context, stickerHolder.binding.stickerImage, stickers.get(position).getSticker(), R.drawable.about_logo_icon);
            // The check mark is set to visible or gone on every bind, so a recycled row never
            // keeps another sticker's mark.
            if (selectedId == (stickers.get(position).getId())) {
                stickerHolder.binding.checkContainer.setVisibility(View.VISIBLE);
            } else {
                stickerHolder.binding.checkContainer.setVisibility(View.GONE);
            }
        } else {
            FullStickerViewHolder fullStickerHolder = (FullStickerViewHolder) holder;
            Utils.loadImage(context, fullStickerHolder.binding.stickerImage, stickers.get(position).getSticker(), R.drawable.about_logo_icon);
            if (selectedId == (stickers.get(position).getId())) {
                fullStickerHolder.binding.checkContainer.setVisibility(View.VISIBLE);
            } else {
                fullStickerHolder.binding.checkContainer.setVisibility(View.GONE);
            }
            // Binding the last row in the full layout triggers the next page load. Because any
            // bind of that row does this, the call can repeat when notifyDataSetChanged rebinds a
            // visible last row.
            if (position == (getItemCount() - 1)) {
                onLoadMoreListener.onLoadMore();
            }
        }

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        StickerItemBinding binding;

        public StickerViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any exception in this handler is printed and the click is dropped. One example is an
            // index error when getAdapterPosition returns NO_POSITION.
            try {
                // Clicking the selected sticker clears the selection and reports null, while
                // clicking another sticker selects it. The true flag marks the click as coming
                // from the home layout.
                if (selectedId == stickers.get(getAdapterPosition()).getId()) { // unselect
                    selectedId = -1;
                    onSelectListener.onSelect(null, true);
                } else { // select
                    selectedId = stickers.get(getAdapterPosition()).getId();
                    onSelectListener.onSelect(stickers.get(getAdapterPosition()), true);
                }
                notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    public class FullStickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FullStickerItemBinding binding;

        public FullStickerViewHolder(FullStickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is no longer tied to an item, for example while the list
            // is updating, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (selectedId == stickers.get(position).getId()) { // unselect
                selectedId = -1;
                // Reports false so the listener can tell that this click came from the full
                // layout.
                onSelectListener.onSelect(null, false);
            } else { // select
                selectedId = stickers.get(getAdapterPosition()).getId();
                onSelectListener.onSelect(stickers.get(getAdapterPosition()), false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a loaded page to the existing list instead of replacing it, so selectedId keeps
     * matching by id.
     */
    public void addStickers(ArrayList<Sticker> stickers) {
        this.stickers.addAll(stickers);
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list only and sends no change notification, so the shown rows update at
     * the next notify, such as the one in addStickers.
     */
    public void clearStickers() {
        stickers.clear();
    }


    /**
     * Receives the newly selected sticker, or null after an unselect, plus whether the click came
     * from the home layout.
     */
    public interface OnSelectListener {
        public void onSelect(Sticker sticker, boolean fromHome);
    }


}
