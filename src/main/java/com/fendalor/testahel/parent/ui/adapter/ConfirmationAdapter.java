/*
 * Shows a read-only summary of activities, reusing SelectGoalAdapter's row holder and layout. The
 * constructor filters the given list in place to one kind, chosen by the type code: 1 keeps
 * "skill", 2 keeps "goal", 3 keeps "behavior", and any other code keeps everything. Binding hides
 * the check mark and shows the points, adding a progress ring and a percentage for goals, and a
 * red points badge with a minus sign for bad behaviours.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ConfirmationAdapter extends RecyclerView.Adapter<SelectGoalAdapter.SelectBehaviorViewHolder> {
    private Context context;
    private List<Activity> activities;
    private int type;

    public ConfirmationAdapter(Context context, List<Activity> activities, int type) {
        this.context = context;
        this.activities = activities;
        this.type = type;
        // The filter removes entries from the caller's own list, since it is not copied. For
        // example, code 1 on [skill, goal, skill] leaves the caller holding [skill, skill]. It
        // runs before any row is shown, so no notify call is needed.
        switch (type) {
            case 3:
                //behavior
                keepBehaviors();
                break;
            case 1:
                //Skills
                keepSkills();
                break;
            case 2:
                //Goals
                keepGoals();
                break;
            default:

        }
    }

    /**
     * Iterator.remove is used because removing through the list during a for-each loop throws
     * ConcurrentModificationException. An activity whose type is null throws NullPointerException
     * at the equals call. The two filters below work the same way with their own type string.
     */
    private void keepSkills() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getType().equals("skill")) {
                iterator.remove();
            }
        }
    }

    private void keepGoals() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getType().equals("goal")) {
                iterator.remove();
            }
        }
    }

    private void keepBehaviors() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!activity.getType().equals("behavior")) {
                iterator.remove();
            }
        }
    }


    @NonNull
    @Override
    public SelectGoalAdapter.SelectBehaviorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_goal_item, parent, false);
        return new SelectGoalAdapter.SelectBehaviorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGoalAdapter.SelectBehaviorViewHolder holder, int position) {
        Activity activity = activities.get(position);
        // The check mark, percentage and ring are hidden first, so a recycled row from a goal
        // never keeps its ring when it shows a skill or a behaviour.
        holder.imgCheck.setVisibility(View.GONE);
        holder.tvPoints.setText(String.valueOf(activity.getPoints()));
        holder.tvTitle.setText(activity.getName(context));
        holder.percentage.setVisibility(View.GONE);
        holder.circularProgressBar.setVisibility(View.GONE);

        // Switching on a null type throws NullPointerException. A type outside the three cases
        // keeps whatever badge colour the drawable already had.
        switch (activity.getType()) {
            case "goal":
                holder.circularProgressBar.setVisibility(View.VISIBLE);
                holder.percentage.setVisibility(View.VISIBLE);
                holder.circularProgressBar.setProgress(activity.getPercentage());
                // The percentage text is built so that 45 gives "45%": "%%" writes a literal
                // percent sign, and Locale.ENGLISH keeps Western digits. The badge background is
                // assumed to be a GradientDrawable, and anything else fails at the cast.
                holder.percentage.setText(String.format(Locale.ENGLISH, "%d%%", activity.getPercentage()));
                ((GradientDrawable) holder.tvPoints.getBackground()).setColor(Color.parseColor("#7FC133"));

                break;
            case "skill":
                holder.percentage.setVisibility(View.GONE);
                ((GradientDrawable) holder.tvPoints.getBackground()).setColor(Color.parseColor("#7FC133"));

                break;
            case "behavior":
                // Only a BAD behaviour gets the minus sign and the red badge. The sign placement
                // depends on language, so 5 becomes "5-" for "ar" and "-5" otherwise. A null
                // behaviour type throws NullPointerException here.
                if (activity.getBehaviorType().equals(BehaviorType.BehaviorTypeEnum.BAD.getValue())) {
                    String points = "" + activity.getPoints();
                    if (LocaleHelper.getLanguage(context).equals("ar")) {
                        points += "-";
                    } else {
                        points = "-" + points;
                    }
                    holder.tvPoints.setText(points);
                    ((GradientDrawable) holder.tvPoints.getBackground()).setColor(Color.parseColor("#DD6974"));
                } else {
                    ((GradientDrawable) holder.tvPoints.getBackground()).setColor(Color.parseColor("#7FC133"));
                    holder.tvPoints.setText("" + activity.getPoints());
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }
}
