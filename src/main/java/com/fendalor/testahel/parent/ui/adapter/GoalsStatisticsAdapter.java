/*
 * Lists a child's goals, each as a name and a house image chosen by the goal's progress value. The
 * adapter owns its list and replaces it wholesale through addData. The view holder only keeps the
 * inflated binding, which onBindViewHolder uses to reach the name and progress views.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.databinding.ListGoalStatisticsBinding;

import java.util.ArrayList;

public class GoalsStatisticsAdapter extends RecyclerView.Adapter<GoalsStatisticsAdapter.GoalStatisticsViewHolder> {

    private ArrayList<ChildGoal> childGoals = new ArrayList<>();
    private Context context;

    public GoalsStatisticsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoalStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListGoalStatisticsBinding binding = ListGoalStatisticsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GoalStatisticsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoalStatisticsViewHolder holder, int position) {
        ChildGoal goal = childGoals.get(position);
        holder.binding.name.setText(goal.getName(context));

        // Only values 1 to 7 set a drawable. Any other value clears the image, so a recycled
        // view does not keep the previous goal's image.
        switch (goal.getHousePercentage()) {
            case 1:
                holder.binding.progress.setImageResource(R.drawable.house_one);
                break;
            case 2:
                holder.binding.progress.setImageResource(R.drawable.house_two);
                break;
            case 3:
                holder.binding.progress.setImageResource(R.drawable.house_three);
                break;
            case 4:
                holder.binding.progress.setImageResource(R.drawable.house_four);
                break;
            case 5:
                holder.binding.progress.setImageResource(R.drawable.house_five);
                break;
            case 6:
                holder.binding.progress.setImageResource(R.drawable.house_six);
                break;
            case 7:
                holder.binding.progress.setImageResource(R.drawable.house_seven);
                break;
            default:
                holder.binding.progress.setImageDrawable(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return childGoals.size();
    }

    /**
     * Clears first, so repeated calls replace the contents rather than append to them. The
     * argument's elements are copied into the adapter's own list, so later changes to the argument
     * list are not seen. No notify method is called here.
     */
    public void addData(ArrayList<ChildGoal> childGoals) {
        this.childGoals.clear();
        this.childGoals.addAll(childGoals);
    }

    /**
     * Holds the binding so each bind reaches its views without repeated lookups.
     */
    public class GoalStatisticsViewHolder extends RecyclerView.ViewHolder {
        ListGoalStatisticsBinding binding;

        public GoalStatisticsViewHolder(@NonNull ListGoalStatisticsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
