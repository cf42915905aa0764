/*
 * Shows the suggested-behavior category as a list with one fixed header row at the top, followed
 * by one row per CategoryBehaviorsEntity. The header occupies position 0, so every data row is
 * shifted down by one, and the count and the bind step both apply that offset. Both holder types
 * get the same two PublishSubjects, so rows can report errors and selected behaviors to whoever
 * subscribed.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.CategoryBehaviorsEntity;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.ui.adapter.viewHolders.NewSuggestedCategoryViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Adapter Class to hold all behaviors under suggested behavior category
 */
public class NewSuggestedCategoryAdapter extends RecyclerView.Adapter<NewSuggestedCategoryViewHolder> {

    /**
     * View type returned by getItemViewType for position 0 only.
     */
    private static final int TYPE_HEADER = 0;

    /**
     * View type for every position after the header.
     */
    private static final int TYPE_BEHAVIOR = 1;

    /**
     * Stored by reference, so changes the caller makes to this list show up here after a notify
     * call.
     */
    private List<CategoryBehaviorsEntity> suggestedCategoryBehaviorList;

    private Context context;

    private PublishSubject<ApiResponse> errorsPublisher;

    private PublishSubject<SuggestedBehavior> behaviorPublisher;


    public NewSuggestedCategoryAdapter(Context context,
                                       List<CategoryBehaviorsEntity> suggestedCategoryBehaviorList,
                                       PublishSubject<ApiResponse> errorsPublisher,
                                       PublishSubject<SuggestedBehavior> behaviorPublisher) {

        this.context = context;
        this.suggestedCategoryBehaviorList = suggestedCategoryBehaviorList;
        this.errorsPublisher = errorsPublisher;
        this.behaviorPublisher = behaviorPublisher;
    }

    @Override
    public NewSuggestedCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header inflates its own layout but is still a NewSuggestedCategoryViewHolder, which
        // is why one adapter type parameter covers both kinds of row.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_add_behavior_header, parent, false);
            return new AddBehaviorHeader(view, context, errorsPublisher, behaviorPublisher);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.category_behaviors_row_layout, parent, false);
        return new NewSuggestedCategoryViewHolder(view, context, errorsPublisher, behaviorPublisher);
    }

    @Override
    public void onBindViewHolder(NewSuggestedCategoryViewHolder holder, int position) {

        // Header rows are never bound, so onBind runs only for behavior rows.
        if (getItemViewType(position) == TYPE_BEHAVIOR) {
            // Subtract one for the header: with a list of 3 entities, position 2 reads index 1.
            CategoryBehaviorsEntity entity = suggestedCategoryBehaviorList.get(position - 1);
            // A null entry is skipped and its holder is left as it was.
            if (entity != null) {
                holder.onBind(entity);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header. An empty list still yields 1, so the header always shows.
        return suggestedCategoryBehaviorList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_BEHAVIOR;
    }


    /**
     * Adds nothing to its parent class; it exists so that the header row can be built as a
     * separate holder type.
     */
    public class AddBehaviorHeader extends NewSuggestedCategoryViewHolder {

        public AddBehaviorHeader(View view, Context context,
                                 PublishSubject<ApiResponse> errorsPublisher,
                                 PublishSubject<SuggestedBehavior> behaviorPublisher) {
            super(view, context, errorsPublisher, behaviorPublisher);
        }

    }

}
