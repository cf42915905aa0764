/*
 * Shows children in a grid row layout with name, score and photo, and hands the tapped child to an
 * OnChildSelectListener. The list is shared with the caller by reference and only read here, so
 * the grid follows whatever that list holds.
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
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.ui.listener.OnChildSelectListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class ChildStatisticAdapter extends RecyclerView.Adapter<ChildStatisticAdapter.ChildStatisticViewHolder> {

    private Context context;
    private List<Child> children;
    private OnChildSelectListener onChildSelectListener;


    public ChildStatisticAdapter(Context context, List<Child> children, OnChildSelectListener onChildSelectListener) {
        this.context = context;
        this.children = children;
        this.onChildSelectListener = onChildSelectListener;
    }


    @NonNull
    @Override
    public ChildStatisticViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row_item = LayoutInflater.from(context).inflate(R.layout.custom_grid_child_row_layout, parent, false);
        return new ChildStatisticViewHolder(row_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildStatisticViewHolder holder, int position) {
        final Child child = children.get(position);

        // A null entry keeps its cell but binds nothing. A recycled cell then keeps the previous
        // child's name, score, image and click listener.
        if (child != null) {
            holder.tvName.setText(child.getName());
            // Joining with "" turns the score into text, so setText never takes it as a resource
            // id.
            holder.tvPoints.setText("" + child.getScore());
            Utils.loadImage(context, holder.imgChild, child.getImageUrl(), R.drawable.im_placeholder);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so it matches the current list. During a
                    // removal it is NO_POSITION and the tap does nothing.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onChildSelectListener.onChildSelected(children.get(adapterPosition));
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return children.size();
    }


    public class ChildStatisticViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imgChild;
        TextView tvName, tvAge, tvPoints;

        public ChildStatisticViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            imgChild = itemView.findViewById(R.id.img_child);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
            tvPoints = itemView.findViewById(R.id.tv_points);
        }
    }

}
