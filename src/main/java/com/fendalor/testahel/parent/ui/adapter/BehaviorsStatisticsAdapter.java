/*
 * Shows per-behavior ratings for a child; each item pairs a behavior with an integer rating. The
 * type given at construction picks which of two rating bars is visible. addData replaces the whole
 * list and clear empties it, but neither notifies the adapter, so the caller must call a notify
 * method afterwards for the view to change.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.databinding.ListGoodBehaviorStatisticBinding;

import java.util.ArrayList;

public class BehaviorsStatisticsAdapter extends RecyclerView.Adapter<BehaviorsStatisticsAdapter.BehaviorStatisticsViewHolder> {
    private ArrayList<Pair<ChildBehavior, Integer>> childBehaviors;
    private Context context;
    private String type;

    public BehaviorsStatisticsAdapter(Context context, String type) {
        childBehaviors = new ArrayList<>();
        this.context = context;
        this.type = type;
    }

    @Override
    public BehaviorStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ListGoodBehaviorStatisticBinding listGoodBehaviorStatisticBinding = ListGoodBehaviorStatisticBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BehaviorStatisticsViewHolder(listGoodBehaviorStatisticBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BehaviorStatisticsViewHolder holder, int position) {
        ChildBehavior childBehavior = childBehaviors.get(position).first;
        holder.binding.name.setText(childBehavior.getName(context));

        // The comparison is exact, so only "good" shows progressGood; any other value, including
        // "Good", shows progress.
        if (type.equals("good")) {
            holder.binding.progress.setVisibility(View.INVISIBLE);
            holder.binding.progressGood.setVisibility(View.VISIBLE);

        } else {
            holder.binding.progress.setVisibility(View.VISIBLE);
            holder.binding.progressGood.setVisibility(View.INVISIBLE);
        }
        // Both bars get the same rating, so whichever bar is visible is current. The hidden bar is
        // INVISIBLE, so it still takes its space in the layout.
        holder.binding.progress.setRating(childBehaviors.get(position).second);
        holder.binding.progressGood.setRating(childBehaviors.get(position).second);
    }

    @Override
    public int getItemCount() {
        return childBehaviors.size();
    }

    public void addData(ArrayList<Pair<ChildBehavior, Integer>> newChildBehaviors) {
        childBehaviors.clear();
        childBehaviors.addAll(newChildBehaviors);
    }

    public void clear() {
        childBehaviors.clear();
    }


    public class BehaviorStatisticsViewHolder extends RecyclerView.ViewHolder {
        ListGoodBehaviorStatisticBinding binding;

        public BehaviorStatisticsViewHolder(ListGoodBehaviorStatisticBinding listGoodBehaviorStatisticBinding) {
            super(listGoodBehaviorStatisticBinding.getRoot());
            binding = listGoodBehaviorStatisticBinding;
        }
    }
}
