/*
 * Lists a child's recorded behaviours, each row showing the behaviour name, the local date it was
 * assigned, its points with a minus sign, and a colour style chosen by whether the behaviour is
 * good. The list is kept as given and only read.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.ChildBehavior;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ChildBehaviorAdapter extends RecyclerView.Adapter<ChildBehaviorAdapter.BehaviorListViewHolder> {

    private Context context;
    private List<ChildBehavior> childBehaviors;

    public ChildBehaviorAdapter(Context context, List<ChildBehavior> childBehaviors) {
        this.context = context;
        this.childBehaviors = childBehaviors;
    }

    @NonNull
    @Override
    public BehaviorListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row_item = LayoutInflater.from(context).inflate(R.layout.custom_behavior_row_layout, parent, false);
        return new BehaviorListViewHolder(row_item);
    }

    @Override
    public void onBindViewHolder(@NonNull BehaviorListViewHolder holder, int position) {
        final ChildBehavior childBehavior = childBehaviors.get(position);

        // A null entry keeps its row but binds nothing, so a recycled row shows the previous
        // behaviour's texts and colours.
        if (childBehavior != null) {
            holder.tvTitle.setText(childBehavior.getName(context));

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"),
                    Locale.ENGLISH);
            calendar.setTimeInMillis(childBehavior.getAssignedAt() * 1000L);

            holder.tvSubTitle.setText(Utils.getLocalDate(childBehavior.getAssignedAt()));

            // The sign goes after the digits when the app language is "ar" and before them
            // otherwise, so 5 shows as "5-" or "-5". The sign is added whatever the behaviour type
            // is.
            String points = "" + childBehavior.getPoints();
            if (LocaleHelper.getLanguage(context).equals("ar")) {
                points += "-";
            } else {
                points = "-" + points;
            }

            holder.tvPoints.setText(points);

            // The type is compared case-insensitively with the GOOD enum's string, and any other
            // value gets the pink style. Both branches set the background and the subtitle colour,
            // so a recycled row never keeps the other style.
            if (childBehavior.getType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
                holder.cardView.setBackgroundResource(R.drawable.rounded_corner_royal_purple);
                holder.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.mustard));
            } else {
                holder.cardView.setBackgroundResource(R.drawable.rounded_corner_extra_candy_pink);
                holder.tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.davy_grey));
            }
        }
    }

    @Override
    public int getItemCount() {
        return childBehaviors.size();
    }

    public class BehaviorListViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvPoints;

        public BehaviorListViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
            tvPoints = itemView.findViewById(R.id.tv_points);

        }
    }
}
