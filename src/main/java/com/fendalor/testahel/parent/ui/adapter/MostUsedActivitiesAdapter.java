/*
 * Lists most used activities as colored cards showing name, use count, type and type icon.
 * Pressing a card's use button passes that activity's model to a listener whose interface is
 * declared in TrendingAdapter. The holder does the binding, and at click time it reads the
 * adapter's list again by adapter position.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.MostUsedActivityModel;
import com.fendalor.testahel.parent.databinding.ListMostUsedActivityItemBinding;

import java.util.ArrayList;

public class MostUsedActivitiesAdapter extends RecyclerView.Adapter<MostUsedActivitiesAdapter.MostUsedActivityViewHolder> {

    private ArrayList<MostUsedActivityModel> models;
    private Context context;
    private TrendingAdapter.OnActivityClicked onActivityClicked;

    public MostUsedActivitiesAdapter(ArrayList<MostUsedActivityModel> models, Context context, TrendingAdapter.OnActivityClicked onActivityClicked) {
        this.models = models;
        this.context = context;
        this.onActivityClicked = onActivityClicked;
    }

    @Override
    public MostUsedActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListMostUsedActivityItemBinding binding =
                ListMostUsedActivityItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new MostUsedActivityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MostUsedActivityViewHolder holder, int position) {
         holder.bind(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class MostUsedActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListMostUsedActivityItemBinding binding;

        public MostUsedActivityViewHolder(ListMostUsedActivityItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Only the use button triggers the callback; tapping elsewhere on the card does
            // nothing here.
            binding.useBtn.setOnClickListener(this);
        }

        /**
         * Sets every field on each call because holders are reused. The card background is mutated
         * before its color is set, since drawables from one resource share state and recoloring
         * without mutate would change every card at once. That background must be a
         * GradientDrawable or the cast fails.
         */
        public void bind(MostUsedActivityModel model) {
            binding.name.setText(model.getName(context));
            binding.usesCount.setText(model.getUseCount(context));
            binding.type.setText(model.getType(context));
            binding.activityTypeImg.setImageResource(model.getTypeImage());
            ((GradientDrawable)binding.parentLayout.getBackground().mutate()).setColor(model.getColor(context));
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive while the row has no adapter position, such as during removal,
            // are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onActivityClicked.onActivityClicked(models.get(position));
        }
    }
}
