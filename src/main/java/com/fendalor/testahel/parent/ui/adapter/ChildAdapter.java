/*
 * Shows each child as a row with name, age in years and a rounded photo, and hands the tapped
 * child to an OnChildSelectListener. The list is kept by reference and never changed here, so the
 * row count always follows whatever the caller's list holds at the time.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.ui.listener.OnChildSelectListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildViewHolder> {

    private Context context;
    private List<Child> children;
    private OnChildSelectListener onChildSelectListener;


    public ChildAdapter(Context context, List<Child> children, OnChildSelectListener onChildSelectListener) {
        this.context = context;
        this.children = children;
        this.onChildSelectListener = onChildSelectListener;
    }


    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row_item = LayoutInflater.from(context).inflate(R.layout.custom_child_row_layout, parent, false);
        return new ChildViewHolder(row_item);
    }


    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        final Child child = children.get(position);
        // A null entry still counts in getItemCount and takes a row, but nothing is bound to it. A
        // recycled row then keeps the texts, image and click listener of the child it showed
        // before.
        if (child != null) {
            holder.tvName.setText(child.getName());
            // The age text is the number from Utils.getAge, a space, then the localized year
            // string, for example 7 followed by that word.
            holder.tvAge.setText(Utils.getAge(child.getBirthDate()) + " " + context.getString(R.string.year));
            Utils.loadRoundedImage(context, holder.imgChild, child.getImageUrl());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time rather than taken from the bind-time
                    // position, so the child matches the list after inserts or removals. While the
                    // row is leaving it is NO_POSITION and the tap is dropped.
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


    public class ChildViewHolder extends RecyclerView.ViewHolder {
        ImageView imgChild;
        TextView tvName, tvAge;

        public ChildViewHolder(View itemView) {
            super(itemView);
            imgChild = itemView.findViewById(R.id.img_child);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAge = itemView.findViewById(R.id.tv_age);
        }
    }

}
