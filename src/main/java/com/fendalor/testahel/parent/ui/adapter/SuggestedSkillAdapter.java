/*
 * Lists suggested skills in the same row layout that SuggestedGoalAdapter uses, tinting each row's
 * marker with the skill's colour. A clicked skill is passed to OnSuggestedSkillClickListener. The
 * adapter keeps the caller's list and changes it in place through clearAdapter and addSkills, each
 * of which redraws all rows, so a click's position always indexes the current list.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.data.model.SuggestedSkill;
import com.fendalor.testahel.parent.databinding.SuggestedBehaviorRowLayoutBinding;
import com.fendalor.testahel.parent.ui.listener.OnSuggestedSkillClickListener;

import java.util.ArrayList;

public class SuggestedSkillAdapter extends RecyclerView.Adapter<SuggestedSkillAdapter.SuggestedSkillViewHolder> {

    private ArrayList<SuggestedSkill> list;
    private Context context;
    private OnSuggestedSkillClickListener onSuggestedSkillClickListener;

    public SuggestedSkillAdapter(ArrayList<SuggestedSkill> list, Context context, OnSuggestedSkillClickListener onSuggestedSkillClickListener) {
        this.list = list;
        this.context = context;
        this.onSuggestedSkillClickListener = onSuggestedSkillClickListener;
    }

    /**
     * Clears the shared list object itself, so any other holder of the same reference also sees it
     * empty.
     */
    public void clearAdapter() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so repeated calls add up pages until clearAdapter runs.
     */
    public void addSkills(ArrayList<SuggestedSkill> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestedSkillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SuggestedBehaviorRowLayoutBinding binding = SuggestedBehaviorRowLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SuggestedSkillViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedSkillViewHolder holder, int position) {
        SuggestedSkill suggestedSkill = list.get(position);
        holder.binding.suggestedBehaviorName.setText(suggestedSkill.getName(context));
        // The colour string must parse with Color.parseColor, in a form such as #RRGGBB; otherwise
        // IllegalArgumentException is thrown during binding.
        int colorInt = Color.parseColor(suggestedSkill.getColor());
        // PorterDuff SRC swaps the colours of the marker's background for this skill's colour.
        holder.binding.suggestedBehaviorTypeColor.getBackground().setColorFilter(colorInt, PorterDuff.Mode.SRC);
        // The row background gets one fixed tint, the same for every skill.
        holder.binding.parentLayout.getBackground().setColorFilter(Color.parseColor("#E5FAF1"), PorterDuff.Mode.SRC);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class SuggestedSkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SuggestedBehaviorRowLayoutBinding binding;

        public SuggestedSkillViewHolder(SuggestedBehaviorRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder has no current item, so the click is skipped instead of
            // indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onSuggestedSkillClickListener.onSuggestedSkillClick(list.get(position));
        }
    }

}
