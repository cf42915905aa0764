/*
 * Lists children so that a reward, given by its id, can be assigned to some of them. Each bind
 * reads the reward from Realm, keeps a detached copy and closes Realm again, then fills in the
 * child's name, score and rounded picture. A tap toggles the child's selected flag and check mark
 * only when the child's score reaches the reward's points; otherwise the listener's onNotDeserve
 * is called. The caller reads the choice from the selected flags on the list it passed in.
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
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.ui.listener.OnRewardAssignedListener;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class SelectRewardAdapter
        extends RecyclerView.Adapter<SelectRewardAdapter.SelectRewardViewHolder> {
    private Context context;
    private String rewardId;
    private List<Child> children;
    /**
     * Told when a tapped child has fewer points than the reward needs.
     */
    private OnRewardAssignedListener onRewardAssignedListener;

    public class SelectRewardViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView checkContainer;
        ImageView imgChild;
        TextView tvName;
        TextView tvAge;
        TextView tvPoints;

        public SelectRewardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            checkContainer = itemView.findViewById(R.id.check_container);
            imgChild = itemView.findViewById(R.id.img_child);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvPoints = itemView.findViewById(R.id.tv_points);
        }
    }


    public SelectRewardAdapter(Context context, String rewardId, List<Child> children,
                               OnRewardAssignedListener onRewardAssignedListener) {
        this.context = context;
        this.rewardId = rewardId;
        this.children = children;
        this.onRewardAssignedListener = onRewardAssignedListener;
    }

    @NonNull
    @Override
    public SelectRewardAdapter.SelectRewardViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.custom_select_reward_row_layout, parent, false);


        return new SelectRewardAdapter.SelectRewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectRewardAdapter.SelectRewardViewHolder holder,
                                 int position) {
        final Child child = children.get(position);

        if (child != null) {
            Realm mDb;
            // Opened and closed within each bind, so no Realm instance outlives this method.
            mDb = Realm.getDefaultInstance();
            final Reward storedReward = RealmUtils.rewardModel(mDb).getReward(rewardId);
            // copyFromRealm gives an unmanaged copy, which stays readable in the click handler
            // after close, where a managed object would not. If no reward has this id, reward is
            // null and taps do nothing.
            final Reward reward = storedReward != null ? mDb.copyFromRealm(storedReward) : null;
            mDb.close();

            holder.tvName.setText(child.getName());
            holder.tvPoints.setText("" + child.getScore());
            Utils.loadRoundedImage(context, holder.imgChild, child.getImageUrl());
            // The check mark's visibility follows the child's selected flag, so a recycled row
            // does not keep another child's mark.
            if (!child.isSelected()) {
                holder.checkContainer.setVisibility(View.GONE);
            } else {
                holder.checkContainer.setVisibility(View.VISIBLE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reward != null) {
                        // Only children with enough points can be selected for the reward
                        if (reward.getPoints() <= child.getScore()) {
                            // The points check comes before this toggle, so it also governs
                            // unselecting.
                            if (!child.isSelected()) {
                                child.setSelected(true);
                                holder.checkContainer.setVisibility(View.VISIBLE);
                            } else {
                                child.setSelected(false);
                                holder.checkContainer.setVisibility(View.GONE);
                            }

                        } else {
                            // With a reward of 50 points, a child with score 49 lands here and its
                            // selection stays as it was, while a score of 50 passes.
                            onRewardAssignedListener.onNotDeserve();
                        }

                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return children.size();
    }
}
