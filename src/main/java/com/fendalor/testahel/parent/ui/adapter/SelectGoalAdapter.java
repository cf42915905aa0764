/*
 * Lists goals for one child and lets the user pick them with a percentage. Each row shows the
 * goal's name and points. When a ChildGoal for this goal and child exists in Realm, the row also
 * shows a progress ring and label with the stored percentage. Tapping an unselected goal opens
 * AddGoalPercentageSheet, and the goal is marked selected only when that sheet calls back with a
 * percentage above zero. Tapping a selected goal unselects it and returns the ring to the stored
 * value, or hides it. Callers read the choices through getGoals, which returns the same list the
 * rows edit.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.ui.bottomSheet.AddGoalPercentageSheet;
import com.fendalor.testahel.parent.ui.listener.OnGoalPointsSelected;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectGoalAdapter
        extends RecyclerView.Adapter<SelectGoalAdapter.SelectBehaviorViewHolder> {
    private Context context;
    private List<Goal> goals;
    /**
     * Used to show the percentage sheet from the click handlers.
     */
    private FragmentManager fragmentManager;
    /**
     * Identifies the child whose stored goals are looked up and passed to the percentage sheet.
     */
    private String childId;

    /**
     * Realm instance opened in the constructor and reused for the lookup in every bind. Realm
     * instances are tied to the thread that opens them, so the adapter has to be created on the
     * thread that binds rows.
     */
    private Realm mDb;

    /**
     * Appends to the list passed to the constructor, so the caller's list grows too, then redraws
     * every row.
     */
    public void addGoals(ArrayList<Goal> goals) {
        this.goals.addAll(goals);

        notifyDataSetChanged();
    }

    /**
     * Holds the goal row's views, including the percentage label and circular progress bar that
     * show how far a goal is set.
     */
    public static class SelectBehaviorViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPoints;
        TextView percentage;
        CardView cardView;
        LinearLayout pointContainer;
        ProgressBar circularProgressBar;
        ImageView imgCheck;


        public SelectBehaviorViewHolder(@NonNull View itemView) {
            super(itemView);
            percentage = itemView.findViewById(R.id.percentage);
            cardView = itemView.findViewById(R.id.card_view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPoints = itemView.findViewById(R.id.tv_points);
            pointContainer = itemView.findViewById(R.id.point_container);
            imgCheck = itemView.findViewById(R.id.img_check);
            circularProgressBar =
                    itemView.findViewById(R.id.circularProgressBar);
        }
    }


    public SelectGoalAdapter(Context context, List<Goal> goals,
                             FragmentManager fragmentManager, String childId) {
        this.context = context;
        this.goals = goals;
        mDb = Realm.getDefaultInstance();
        this.fragmentManager = fragmentManager;
        this.childId = childId;

    }

    /**
     * Empties the shared list in place, so any reference obtained from getGoals becomes empty as
     * well.
     */
    public void clearAdapter() {
        goals.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectBehaviorViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.select_goal_item, parent, false);

        return new SelectBehaviorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGoalAdapter.SelectBehaviorViewHolder holder,
                                 int position) {
        final Goal goal = goals.get(position);

        if (goal != null) {
            holder.tvTitle.setText(goal.getName(context));
            Color.parseColor(goal.getColor());

            holder.tvPoints.setText("" + goal.getPoints());
            GradientDrawable drawable = (GradientDrawable) holder.tvPoints.getBackground();
            drawable.setColor(Color.parseColor("#7FC133"));
            // Looks up whether this child already has this goal stored. The click handlers below
            // capture the result, so they revert to the value found at bind time.
            ChildGoal childGoal = RealmUtils.childGoalModel(mDb).findChildGoalByGoalId(goal.getId(),
                    childId);
            if (childGoal != null) {
                holder.percentage.setVisibility(View.VISIBLE);
                holder.circularProgressBar.setVisibility(View.VISIBLE);
                holder.circularProgressBar.setProgress(childGoal.getPercentage());
                // Locale.ENGLISH keeps the digits Western whatever the device locale is, so a
                // stored 40 reads "40%".
                holder.percentage.setText(String.format(Locale.ENGLISH, "%d%%",
                        childGoal.getPercentage()));
            } else {
                holder.percentage.setVisibility(View.GONE);
                holder.circularProgressBar.setVisibility(View.GONE);
            }

            // Runs after the stored-value block so a percentage chosen in this session wins: with
            // 40 stored and 70 chosen, the ring and label show 70.
            if (goal.isSelected()) {
                holder.percentage.setVisibility(View.VISIBLE);
                holder.percentage.setText(goal.getPercentage() + "%");
                holder.circularProgressBar.setVisibility(View.VISIBLE);
                holder.circularProgressBar.setProgress(goal.getPercentage());
            }

            // Selected shows ic_group_230 and unselected shows ic_check, the same mapping the
            // handlers use.
            if (goal.isSelected()) {
                holder.imgCheck.setImageResource(R.drawable.ic_group_230);
            } else {

                holder.imgCheck.setImageResource(R.drawable.ic_check);
            }

            holder.imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (goal.isSelected()) {

                        // Unselecting keeps the goal's percentage and childGoalId fields; only the
                        // flag and the views change.
                        goal.setSelected(false);
                        holder.percentage.setVisibility(View.GONE);
                        // Falls back to the stored ChildGoal, so the ring shows what was saved
                        // before this session, or disappears if nothing was stored.
                        if (childGoal != null) {
                            holder.percentage.setVisibility(View.VISIBLE);
                            holder.percentage.setText(String.format(Locale.ENGLISH, "%d%%",
                                    childGoal.getPercentage()));
                            holder.circularProgressBar.setVisibility(View.VISIBLE);
                            holder.circularProgressBar.setProgress(childGoal.getPercentage());
                        } else {
                            holder.percentage.setVisibility(View.GONE);
                            holder.circularProgressBar.setVisibility(View.GONE);
                        }

                        holder.imgCheck.setImageResource(R.drawable.ic_check);
                    } else {
                        // Selection waits for the sheet's callback; until then, and if the
                        // callback reports 0 or less, the goal and row stay unselected.
                        AddGoalPercentageSheet.newInstance(goal, childId, new
                                OnGoalPointsSelected() {
                            @Override
                            public void onGoalPointsSelected(Goal returnedGoal) {
                                if (returnedGoal.getPercentage() > 0) {
                                    goal.setSelected(true);
                                    holder.percentage.setVisibility(View.VISIBLE);
                                    holder.circularProgressBar.setVisibility(View.VISIBLE);
                                    holder.circularProgressBar.setProgress(returnedGoal.getPercentage());
                                    holder.percentage.setText(returnedGoal.getPercentage() + "%");
                                    // Copying these into the listed goal lets callers of getGoals
                                    // see the chosen percentage and its child goal id.
                                    goal.setChildGoalId(returnedGoal.getChildGoalId());
                                    goal.setPercentage(returnedGoal.getPercentage());
                                    holder.imgCheck.setImageResource(R.drawable.ic_group_230);
                                }
                            }
                        }).show(fragmentManager, "percentageSheet");


                    }

                }
            });

            // Mirrors the check icon handler, so tapping anywhere on the card acts the same way.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (goal.isSelected()) {
                        goal.setSelected(false);
                        holder.percentage.setVisibility(View.GONE);
                        if (childGoal != null) {
                            holder.percentage.setVisibility(View.VISIBLE);
                            holder.circularProgressBar.setVisibility(View.VISIBLE);
                            holder.circularProgressBar.setProgress(childGoal.getPercentage());
                            holder.percentage.setText(String.format(Locale.ENGLISH, "%d%%",
                                    childGoal.getPercentage()));
                        } else {
                            holder.percentage.setVisibility(View.GONE);
                            holder.circularProgressBar.setVisibility(View.GONE);
                        }

                        holder.imgCheck.setImageResource(R.drawable.ic_check);
                    } else {
                        AddGoalPercentageSheet.newInstance(goal, childId, new
                                OnGoalPointsSelected() {
                            @Override
                            public void onGoalPointsSelected(Goal returnedGoal) {
                                if (returnedGoal.getPercentage() > 0) {
                                    goal.setSelected(true);
                                    holder.percentage.setVisibility(View.VISIBLE);
                                    holder.percentage.setText(returnedGoal.getPercentage() + "%");
                                    holder.circularProgressBar.setVisibility(View.VISIBLE);
                                    holder.circularProgressBar.setProgress(returnedGoal.getPercentage());
                                    goal.setChildGoalId(returnedGoal.getChildGoalId());
                                    goal.setPercentage(returnedGoal.getPercentage());
                                    holder.imgCheck.setImageResource(R.drawable.ic_group_230);
                                }
                            }
                        }).show(fragmentManager, "percentageSheet");


                    }


                }
            });


        }

    }

    /**
     * Returns the live list; each goal's selected flag and percentage tell which goals were
     * picked.
     */
    public List<Goal> getGoals() {
        return goals;
    }

    @Override
    public int getItemCount() {
        return goals.size();
    }
}
