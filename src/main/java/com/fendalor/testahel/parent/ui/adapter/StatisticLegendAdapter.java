/*
 * Feeds a RecyclerView of legend rows, each showing a name, that item's share of a total as a
 * rounded percentage, and a dot tinted with the item's colour. Rows come from the category list
 * when one was given, otherwise from the behaviour list. Both setters replace state that the next
 * bind reads, but only setBehaviors also asks the list to redraw.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.CategoryPointsEntity;

import java.util.ArrayList;
import java.util.List;

public class StatisticLegendAdapter extends RecyclerView.Adapter<StatisticLegendAdapter.StatisticLegendViewHolder> {

    private Context context;
    /**
     * Denominator for every row's percentage; a value of zero or less skips both the percentage
     * and the tint for all rows.
     */
    private int totalPoints;
    private List<Behavior> behaviors;
    /**
     * When non-null, this list wins over behaviors for both binding and item count, so behaviors
     * is never read and may be null.
     */
    private ArrayList<CategoryPointsEntity> categoryPointsList;

    public StatisticLegendAdapter(Context context, int totalPoints, List<Behavior> behaviors, ArrayList<CategoryPointsEntity> categoryPointsList) {
        this.context = context;
        this.totalPoints = totalPoints;
        this.behaviors = behaviors;
        this.categoryPointsList = categoryPointsList;
    }

    /**
     * Only changes what is shown while categoryPointsList is null, since the category list takes
     * precedence.
     */
    public void setBehaviors(List<Behavior> behaviors) {
        this.behaviors = behaviors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StatisticLegendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.custom_statistic_row_layout, parent, false);
        return new StatisticLegendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatisticLegendViewHolder holder, int position) {
        if (categoryPointsList != null) {
            CategoryPointsEntity categoryPoints = categoryPointsList.get(position);
            if (categoryPoints != null) {
                holder.tvName.setText(categoryPoints.getName());
                // With totalPoints at zero or below, the percentage text and tint are left
                // untouched instead of being computed from a zero denominator.
                if (totalPoints > 0) {
                    // Example: 30 points out of 120 gives 25.0, shown as 25%; Math.round rounds
                    // halves up, so 12.5 is shown as 13%.
                    double percentage = ((double) categoryPoints.getPoints() / (double) totalPoints) * 100;
                    holder.tvPercentage.setText(Math.round(percentage) + "%");
                    holder.imgLegendPoint.setColorFilter(categoryPoints.getColor());
                }
            }
        } else {
            Behavior behavior = behaviors.get(position);
            if (behavior != null) {
                holder.tvName.setText(behavior.getName(context));
                if (totalPoints > 0) {
                    double percentage = ((double) behavior.getPoints() / (double) totalPoints) * 100;
                    holder.tvPercentage.setText(Math.round(percentage) + "%");
                    holder.imgLegendPoint.setColorFilter(behavior.getColor());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must pick the same list as onBindViewHolder, or bound positions would index past the end
        // of the other list.
        if (categoryPointsList != null)
            return categoryPointsList.size();
        else
            return behaviors.size();
    }

    public class StatisticLegendViewHolder extends RecyclerView.ViewHolder {
        ImageView imgLegendPoint;
        TextView tvName;
        TextView tvPercentage;


        public StatisticLegendViewHolder(View v) {
            super(v);
            imgLegendPoint = v.findViewById(R.id.img_legend_point);
            tvName = v.findViewById(R.id.tv_name);
            tvPercentage = v.findViewById(R.id.tv_percentage);

        }
    }

    /**
     * Stores the new total without notifying the adapter, so rows pick it up only when they are
     * next bound.
     */
    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }
}
