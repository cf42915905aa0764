/*
 * Lists rewards from a list the caller supplies, showing name, points and icon. A shared flag
 * switches every row between a view mode that shows points and an edit mode that shows edit and
 * delete actions. The list is stored as given, so whoever changes it must also notify the adapter.
 * Taps on the card, the edit icon or the delete icon report the current position and reward to
 * OnRewardListener, which decides what happens next.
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
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.ui.listener.OnRewardListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class RewardsAdapter extends  RecyclerView.Adapter<RewardsAdapter.RewardsViewHolder>
{
   private Context context;
   private List<Reward> rewards;
   /**
    * Shared by all rows; setEditMode flips it and rebinds every row.
    */
   private boolean editMode = false;

   private OnRewardListener onRewardListener ;

    /**
     * The list reference is kept as passed, so changes the caller makes to it show on the next
     * bind.
     */
    public RewardsAdapter(Context context, List<Reward> rewards
            , OnRewardListener onRewardListener) {
        this.context = context;
        this.rewards = rewards;

        this.onRewardListener = onRewardListener;
    }

    @NonNull
    @Override
    public RewardsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_editable_reward_row_layout, viewGroup, false);
        return new RewardsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardsViewHolder rewardsViewHolder, int i)
    {
        Reward reward = rewards.get(i);
        // A null entry skips the whole body, so a recycled holder keeps whatever the previous
        // reward put there.
        if(reward != null)
        {

            if(editMode)
            {
                rewardsViewHolder.actionParent.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the space of the points area in the layout, whereas the actions
                // use GONE in view mode and take no space.
                rewardsViewHolder.points.setVisibility(View.INVISIBLE);
            }

            else
            {
                rewardsViewHolder.actionParent.setVisibility(View.GONE);
                rewardsViewHolder.points.setVisibility(View.VISIBLE);

            }

            rewardsViewHolder.tvName.setText(reward.getName(context));
            // Concatenating with an empty string turns the points value into text for setText.
            rewardsViewHolder.tvPoints.setText(reward.getPoints()+"");

            Utils.loadImage(context, rewardsViewHolder.imgReward, reward.getIcon(), R.drawable.rewards_cup_icon);

            // Listeners are set again on every bind and read getAdapterPosition at tap time, so a
            // row that has moved since binding still reports its current index and reward. A tap
            // during removal gives NO_POSITION and is ignored.
            rewardsViewHolder.delete.setOnClickListener(v -> {
                int pos = rewardsViewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) onRewardListener.onRewardDeleted(pos, rewards.get(pos));
            });

            rewardsViewHolder.edit.setOnClickListener(v -> {
                int pos = rewardsViewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) onRewardListener.onRewardEdited(pos, rewards.get(pos));
            });

            rewardsViewHolder.cardView.setOnClickListener(v -> {
                int pos = rewardsViewHolder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) onRewardListener.onRewardSelected(pos, rewards.get(pos));
            });

        }
    }

    public boolean isEditMode()
    {
        return editMode;
    }

    public void setEditMode(boolean editMode)
    {
        this.editMode = editMode;
        // Every row's visibility depends on the flag, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public class RewardsViewHolder extends RecyclerView.ViewHolder{

        CardView cardView;
        TextView tvName;
        TextView tvPoints;
        ImageView imgReward;
        ImageView edit;
        ImageView delete;
        View actionParent ;
        View points;

        public RewardsViewHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPoints = itemView.findViewById(R.id.tv_points);
            imgReward = itemView.findViewById(R.id.img_reward);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
            actionParent = itemView.findViewById(R.id.action_parent);
            // The points container is looked up by the layout id linearLayout2.
            points = itemView.findViewById(R.id.linearLayout2);

        }
    }
}
