/*
 * Lists the rewards a child has received, each with its name, its points with the sign flipped,
 * and an icon loaded through Utils.loadImage. The list is kept as given and only read.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ChildReward;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class ChildRewardAdapter extends RecyclerView.Adapter<ChildRewardAdapter.ChildRewardViewHolder> {

    private Context context;
    private List<ChildReward> childRewards;

    public ChildRewardAdapter(Context context, List<ChildReward> childRewards) {
        this.context = context;
        this.childRewards = childRewards;
    }


    @NonNull
    @Override
    public ChildRewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row_item = LayoutInflater.from(context).inflate(R.layout.custom_reward_row_layout, parent, false);
        return new ChildRewardViewHolder(row_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildRewardViewHolder holder, int position) {
        final ChildReward childReward = childRewards.get(position);

        // A null entry keeps its row but binds nothing, so a recycled row shows the previous
        // reward.
        if (childReward != null) {
            holder.tvName.setText(childReward.getName(context));
            // The points are negated before display, so a stored 20 shows as "-20" and a stored
            // -20 as "20". Joining with "" makes a String; a bare int passed to setText would be
            // read as a string resource id.
            holder.tvPoints.setText("" + (childReward.getPoints() * -1));

            Utils.loadImage(context, holder.imgReward, childReward.getIcon(), R.drawable.rewards_cup_icon);
        }
    }


    @Override
    public int getItemCount() {
        return childRewards.size();
    }


    public class ChildRewardViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvName;
        TextView tvPoints;
        ImageView imgReward;

        public ChildRewardViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPoints = itemView.findViewById(R.id.tv_points);
            imgReward = itemView.findViewById(R.id.img_reward);
        }
    }

}
