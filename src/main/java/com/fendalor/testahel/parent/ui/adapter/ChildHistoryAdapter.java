/*
 * Lists a child's past periods as rows with a "from" and a "to" date, and reports a tapped row to
 * an OnChildHistorySelectListener. The listener receives only the index, so the caller must
 * resolve it against the same list it passed in. The adapter never changes that list.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ChildPatches;
import com.fendalor.testahel.parent.ui.listener.OnChildHistorySelectListener;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.List;

public class ChildHistoryAdapter extends RecyclerView.Adapter<ChildHistoryAdapter.ChildHistoryViewHolder> {

    private Context context;
    private List<ChildPatches> childPatchesList;
    private OnChildHistorySelectListener onChildHistorySelectListener;


    public ChildHistoryAdapter(Context context, List<ChildPatches> childPatchesList, OnChildHistorySelectListener onChildHistorySelectListener) {
        this.context = context;
        this.childPatchesList = childPatchesList;
        this.onChildHistorySelectListener = onChildHistorySelectListener;
    }

    @NonNull
    @Override
    public ChildHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row_item = LayoutInflater.from(context).inflate(R.layout.child_history_item, parent, false);
        return new ChildHistoryViewHolder(row_item);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHistoryViewHolder holder, int position) {
        final ChildPatches childHistory = childPatchesList.get(position);
        // A null entry keeps its row but binds nothing, so a recycled row keeps the old dates and
        // the old tap listener.
        if (childHistory != null) {
            // Each date line is the localized label, a space, then Utils.getLocalDate3 of the
            // timestamp. The start row, for example, reads the "from" word followed by the
            // formatted start date.
            holder.startDate.setText(String.format("%s %s", context.getString(R.string.from), Utils.getLocalDate3(childHistory.getStartedAt())));
            holder.endDate.setText(String.format("%s %s", context.getString(R.string.to), Utils.getLocalDate3(childHistory.getEndedAt())));

            // A new listener replaces the holder's previous one on each bind. It captures the
            // holder, not the item, so it stays valid when the holder is reused.
            holder.cellContainer.setOnClickListener(view -> {
                // The position is read when tapped, so it matches the list as it is then. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed, and that tap is
                // ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onChildHistorySelectListener.onHistoryItemSelected(adapterPosition);
            });
        }
    }

    @Override
    public int getItemCount() {
        return childPatchesList.size();
    }

    public class ChildHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView startDate;
        ConstraintLayout cellContainer;
        TextView endDate;

        public ChildHistoryViewHolder(View itemView) {
            super(itemView);
            startDate = itemView.findViewById(R.id.start_date);
            cellContainer = itemView.findViewById(R.id.cellContainer);
            endDate = itemView.findViewById(R.id.end_date);
        }
    }


}
