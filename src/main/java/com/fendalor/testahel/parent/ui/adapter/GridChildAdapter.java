/*
 * Shows children in a grid, each cell with a name, a score and an image, and reports a tapped
 * child to an OnChildSelectListener. The adapter keeps a reference to the list passed to its
 * constructor rather than a copy. The view holder looks up its views once by id, and
 * onBindViewHolder fills them.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.ui.listener.OnChildSelectListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class GridChildAdapter extends RecyclerView.Adapter<GridChildAdapter.GridChildViewHolder> {

    private List<Child> children;
    private Context context;
    private OnChildSelectListener onChildSelectListener;

    public GridChildAdapter(Context context, List<Child> children, OnChildSelectListener onChildSelectListener) {
        this.context = context;
        this.children = children;
        this.onChildSelectListener = onChildSelectListener;
    }

    @Override
    public GridChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_grid_child_row_layout, parent, false);
        return new GridChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridChildViewHolder holder, int position) {
        Child child = children.get(position);
        // A null entry is skipped, leaving its views as they were.
        if (child != null) {
            holder.tvName.setText(child.getName());
            // Appending an empty string makes the score a String, so setText shows it as text
            // whatever its numeric type.
            holder.tvPoints.setText(child.getScore() + "");
            // Requests a redraw of the layout that holds the name and points.
            holder.linearLayout.invalidate();
            Utils.loadImage(context, holder.imgChild, child.getImageUrl(), R.drawable.im_placeholder);

            // A new listener is set on every bind. It reads the holder's layout position at tap
            // time rather than the position captured here, so it still finds the right child after
            // the list shifts.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is RecyclerView.NO_POSITION; a holder in that state has no valid index
                    // into children.
                    if (holder.getLayoutPosition() != -1)
                        onChildSelectListener.onChildSelected(children.get(holder.getLayoutPosition()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public class GridChildViewHolder extends RecyclerView.ViewHolder {

        ImageView imgChild;
        TextView tvPoints;
        TextView tvName;
        ConstraintLayout parentLayout;
        LinearLayout linearLayout;

        public GridChildViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            tvPoints = itemView.findViewById(R.id.tv_points);
            tvName = itemView.findViewById(R.id.tv_name);
            imgChild = itemView.findViewById(R.id.img_child);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }
    }
}
