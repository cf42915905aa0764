/*
 * Lists suggested goals as coloured rows and hands a clicked goal to OnSuggestedGoalClickListener.
 * The backing list is changed in place: clearAdapter empties it and addGoals appends a batch, and
 * each then redraws everything. Because of this, the position a click resolves always indexes the
 * current contents.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.SuggestedGoal;
import com.fendalor.testahel.parent.databinding.SuggestedBehaviorRowLayoutBinding;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedGoalClickListener;

import java.util.ArrayList;

public class SuggestedGoalAdapter extends RecyclerView.Adapter<SuggestedGoalAdapter.SuggestedGoalViewHolder> {

    private ArrayList<SuggestedGoal> list;
    private Context context;
    private OnSuggestedGoalClickListener onSuggestedGoalClickListener;

    public SuggestedGoalAdapter(ArrayList<SuggestedGoal> list, Context context, OnSuggestedGoalClickListener onSuggestedGoalClickListener) {
        this.list = list;
        this.context = context;
        this.onSuggestedGoalClickListener = onSuggestedGoalClickListener;
    }

    /**
     * Clears the list object passed to the constructor, so any other holder of that same reference
     * also sees it empty.
     */
    public void clearAdapter() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so batches build up until clearAdapter runs.
     */
    public void addGoals(ArrayList<SuggestedGoal> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestedGoalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
SuggestedBehaviorRowLayoutBinding binding = SuggestedBehaviorRowLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SuggestedGoalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedGoalViewHolder holder, int position) {
        SuggestedGoal suggestedGoal = list.get(position);
        holder.binding.suggestedBehaviorName.setText(suggestedGoal.getName(context));
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else, which would fail this bind.
        int colorInt = Color.parseColor(suggestedGoal.getColor());
        // SRC mode makes the filter colour replace the drawable's own colours, so the marker shows
        // the goal's colour.
        holder.binding.suggestedBehaviorTypeColor.getBackground().setColorFilter(colorInt, PorterDuff.Mode.SRC);
        // Every row background gets the same fixed light tint, whatever the goal.
        holder.binding.parentLayout.getBackground().setColorFilter(Color.parseColor("#E5FAF1"), PorterDuff.Mode.SRC);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class SuggestedGoalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SuggestedBehaviorRowLayoutBinding binding;

        public SuggestedGoalViewHolder(SuggestedBehaviorRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time; NO_POSITION means the holder has no current
            // item, so the click is ignored rather than indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onSuggestedGoalClickListener.onSuggestedGoalClick(list.get(position));
        }
    }

}
