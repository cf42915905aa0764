/*
 * Shows the names of a child's skills, one per row, using view binding for the row layout. The
 * list belongs to the adapter, starts empty and is filled through addData. Binding reads each name
 * with the stored context.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.ChildSkill;
import com.fendalor.testahel.parent.databinding.ListSkillStatisticBinding;

import java.util.ArrayList;

public class SkillsStatisticsAdapter extends RecyclerView.Adapter<SkillsStatisticsAdapter.SkillStatisticsViewHolder> {
    private ArrayList<ChildSkill> childSkills;
    private Context context;

    public SkillsStatisticsAdapter(Context context) {
        this.context = context;
        childSkills = new ArrayList<>();
    }

    @NonNull
    @Override
    public SkillStatisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates from the parent's context, while names are read with the context passed to the
        // constructor.
        return new SkillStatisticsViewHolder(ListSkillStatisticBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SkillStatisticsViewHolder holder, int position) {
        holder.listSkillStatisticBinding.name.setText(childSkills.get(position).getName(context));
    }

    /**
     * Replaces all current entries with the given skills rather than appending to them.
     */
    public void addData(ArrayList<ChildSkill> skills) {
        childSkills.clear();
        childSkills.addAll(skills);
    }

    @Override
    public int getItemCount() {
        return childSkills.size();
    }


    /**
     * Keeps the binding so each bind reaches the name view directly.
     */
    public class SkillStatisticsViewHolder extends RecyclerView.ViewHolder {
        ListSkillStatisticBinding listSkillStatisticBinding;

        public SkillStatisticsViewHolder(ListSkillStatisticBinding skillStatisticsBinding) {
            super(skillStatisticsBinding.getRoot());
            listSkillStatisticBinding = skillStatisticsBinding;

        }


    }
}
