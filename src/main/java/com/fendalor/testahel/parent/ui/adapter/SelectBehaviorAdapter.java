/*
 * Shows a list of behaviors as selectable rows and records each tap in the Behavior objects
 * themselves. The caller finds the choices by reading the isSelected flag on the list it passed
 * in. Binding fills the title, writes the points with a minus sign for bad behaviors, sets a
 * background color by type, and picks the check icon from the current flag. Tapping either the
 * check icon or the card flips that flag and swaps the icon at once, without a rebind.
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
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import java.util.List;

public class SelectBehaviorAdapter
        extends RecyclerView.Adapter<SelectBehaviorAdapter.SelectBehaviorViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy, so selection flags set here are visible to whoever
     * holds the same list.
     */
    private List<Behavior> behaviors;


    /**
     * Caches the row's child views once per inflated row, so binding does not search the view tree
     * each time.
     */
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


    public SelectBehaviorAdapter(Context context, List<Behavior> behaviors) {
        this.context = context;
        this.behaviors = behaviors;

    }

    @NonNull
    @Override
    public SelectBehaviorAdapter.SelectBehaviorViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.custom_select_behavior_row_layout, parent, false);


        return new SelectBehaviorAdapter.SelectBehaviorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBehaviorAdapter.SelectBehaviorViewHolder holder,
                                 int position) {
        Behavior behavior = behaviors.get(position);

        // A null entry leaves the row's views as they were from any earlier binding.
        if (behavior != null) {
            holder.tvTitle.setText(behavior.getName(context));

            // The type is compared with the stored value of the BAD enum constant; every other
            // type, including unknown ones, takes the positive branch.
            if (behavior.getType().equals(BehaviorType.BehaviorTypeEnum.BAD.getValue())) {
                // For 5 points the text becomes "5-" when the app language is "ar" and "-5"
                // otherwise.
                String points = "" + behavior.getPoints();
                // In Arabic the minus sign goes after the number
                if (LocaleHelper.getLanguage(context).equals("ar")) {
                    points = points + "-";
                } else {
                    points = "-" + points;
                }
                holder.tvPoints.setText(points);


                // The points label's background must be a GradientDrawable in the row layout, or
                // this cast throws ClassCastException.
                GradientDrawable drawable = (GradientDrawable) holder.tvPoints.getBackground();
                drawable.setColor(Color.parseColor("#" + "DD6974"));
            } else {

                GradientDrawable drawable = (GradientDrawable) holder.tvPoints.getBackground();
                drawable.setColor(Color.parseColor("#" + "7FC133"));

                holder.tvPoints.setText("" + behavior.getPoints());

            }


            // Selected rows show ic_group_230 and unselected rows show ic_check; the click
            // handlers below keep this same mapping.
            if (behavior.isSelected()) {
                holder.imgCheck.setImageResource(R.drawable.ic_group_230);
            } else {
                holder.imgCheck.setImageResource(R.drawable.ic_check);
            }

            // Each bind replaces the old listener with a new one, so a recycled row toggles the
            // behavior it was last bound to.
            holder.imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (behavior.isSelected()) {
                        behavior.setSelected(false);
                        holder.imgCheck.setImageResource(R.drawable.ic_check);
                    } else {
                        behavior.setSelected(true);
                        holder.imgCheck.setImageResource(R.drawable.ic_group_230);

                    }

                }
            });

            // Same toggle as the check icon, so a tap anywhere on the card changes the selection.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (behavior.isSelected()) {
                        behavior.setSelected(false);
                        holder.imgCheck.setImageResource(R.drawable.ic_check);
                    } else {
                        behavior.setSelected(true);
                        holder.imgCheck.setImageResource(R.drawable.ic_group_230);

                    }

                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return behaviors.size();
    }


}
