/*
 * Binds a flat list of SuggestedBehavior objects to rows built from one layout, with a single view
 * type. Each holder gets the shared behaviors PublishSubject, so selections made in a row are sent
 * to its subscribers. Row count and positions map one-to-one onto the list.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.ui.adapter.viewHolders.NewSuggestedCategoryBehaviorViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class NewSuggestedCategoryBehaviorAdapter extends RecyclerView.Adapter<NewSuggestedCategoryBehaviorViewHolder> {

    /**
     * The caller's list, not a copy. The row count follows its current size.
     */
    private ArrayList<SuggestedBehavior> behaviorList;

    private Context context;

    /**
     * Passed to every holder so that all rows emit into the same stream.
     */
    private PublishSubject<SuggestedBehavior> behaviorsPublisher;


    public NewSuggestedCategoryBehaviorAdapter(Context context,
                                               ArrayList<SuggestedBehavior> behaviorList,
                                               PublishSubject<SuggestedBehavior> behaviorsPublisher) {

        this.context = context;
        this.behaviorList = behaviorList;
        this.behaviorsPublisher = behaviorsPublisher;

    }

    @NonNull
    @Override
    public NewSuggestedCategoryBehaviorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.suggested_behavior_row_layout, parent, false);
        return new NewSuggestedCategoryBehaviorViewHolder(view, context, behaviorsPublisher);
    }

    @Override
    public void onBindViewHolder(@NonNull NewSuggestedCategoryBehaviorViewHolder holder, int position) {

        // Position maps straight to the list index, because this adapter has no header.
        SuggestedBehavior suggestedBehavior = behaviorList.get(position);

        // Null entries are skipped rather than bound.
        if (suggestedBehavior != null) {
            holder.onBind(suggestedBehavior);
        }
    }

    @Override
    public int getItemCount() {
        return behaviorList.size();
    }
}
