/*
 * Shows skills as selectable rows using the same row layout as behaviors, and stores each choice
 * in the Skill objects' selected flag. Binding writes the name, the points over a single fixed
 * background color, and the check icon matching the flag. Tapping the icon or the card flips the
 * flag and swaps the icon without a rebind. addSkills and clearAdapter change the list passed to
 * the constructor and redraw all rows. getSkills returns that same list so the caller can read
 * which skills are selected.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Skill;

import java.util.ArrayList;
import java.util.List;

public class SelectSkillAdapter
        extends RecyclerView.Adapter<SelectSkillAdapter.SelectBehaviorViewHolder> {
    private Context context;
    private List<Skill> skills;

    /**
     * Returns the live list, not a copy, including any selection changes made by taps.
     */
    public List<Skill> getSkills() {
        return skills;
    }

    /**
     * Appends to the caller's list, then redraws every row because no positions are tracked.
     */
    public void addSkills(ArrayList<Skill> skills) {
        this.skills.addAll(skills);

        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so references obtained from getSkills see it empty too.
     */
    public void clearAdapter() {
        skills.clear();
        notifyDataSetChanged();
    }


    public class SelectBehaviorViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvTitle;
        TextView tvPoints;
        LinearLayout pointContainer;
        ImageView imgCheck;


        public SelectBehaviorViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPoints = itemView.findViewById(R.id.tv_points);
            pointContainer = itemView.findViewById(R.id.point_container);
            imgCheck = itemView.findViewById(R.id.img_check);
        }
    }


    public SelectSkillAdapter(Context context, final List<Skill> skills) {
        this.context = context;
        this.skills = skills;

    }

    @NonNull
    @Override
    public SelectBehaviorViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.custom_select_behavior_row_layout, parent, false);


        return new SelectBehaviorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBehaviorViewHolder holder,
                                 int position) {
        final Skill skill = skills.get(position);

        // A null entry leaves the row showing whatever it was last bound to.
        if (skill != null) {
            holder.tvTitle.setText(skill.getName(context));


            holder.tvPoints.setText("" + skill.getPoints());
            Color.parseColor(skill.getColor());
            // The points label's background must be a GradientDrawable in the row layout, or this
            // cast throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) holder.tvPoints.getBackground();
            drawable.setColor(Color.parseColor("#7FC133"));


            if (skill.isSelected()) {
                holder.imgCheck.setImageResource(R.drawable.ic_group_230);
            } else {
                holder.imgCheck.setImageResource(R.drawable.ic_check);
            }

            // Each bind replaces the old listener with a new one, and selected maps to
            // ic_group_230 and unselected to ic_check, matching the bind above.
            holder.imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (skill.isSelected()) {
                        skill.setSelected(false);
                        holder.imgCheck.setImageResource(R.drawable.ic_check);
                    } else {
                        skill.setSelected(true);
                        holder.imgCheck.setImageResource(R.drawable.ic_group_230);

                    }

                }
            });

            // Same toggle as the check icon, so the whole card acts as the selection target.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (skill.isSelected()) {
                        skill.setSelected(false);
                        holder.imgCheck.setImageResource(R.drawable.ic_check);
                    } else {
                        skill.setSelected(true);
                        holder.imgCheck.setImageResource(R.drawable.ic_group_230);

                    }

                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return skills.size();
    }
}
