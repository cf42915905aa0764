/*
 * Binds activity rows of type behavior, goal or skill into a swipe layout. An edit panel is pulled
 * from the left edge and a delete panel from the right. Each holder finds its views once and fixes
 * the title font and the edit icon tint. onBind then colours the row and the points badge, sets
 * the subtitle and points text by type, and wires click listeners that report to the
 * OnActivityListener. The listeners read the holder's adapter position at click time, so a row
 * that has moved since binding reports its current item, and a row with no position reports
 * nothing.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Activity;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.ui.listener.OnActivityListener;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.Realm;

import java.util.List;

/**
 * Lists behaviors, goals and skills as swipeable rows. The caller's list is kept by reference, so
 * changes to it must be followed by a notify call. A default Realm instance is opened in the
 * constructor, closed when the adapter is detached and opened again when it is attached.
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.BehaviorViewHolder> {
    private Context context;
    /**
     * Read at bind time and again at click time; the positions reported to the listener index into
     * this list.
     */
    private List<Activity> activities;
    /**
     * Receives delete, edit and select events, and it is called without a null check.
     */
    private OnActivityListener onActivityListener;
    private Realm mDb;

    public ActivityAdapter(Context context, List<Activity> activities, OnActivityListener onActivityListener) {
        this.context = context;
        this.activities = activities;
        this.onActivityListener = onActivityListener;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens a Realm closed by an earlier detach, so an adapter attached again has an open
        // instance.
        if (mDb.isClosed()) {
            mDb = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Closes only an open instance, so a second detach does not close it again.
        if (!mDb.isClosed()) {
            mDb.close();
        }
    }

    @NonNull
    @Override
    public BehaviorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with the adapter's context rather than the parent's, and not attached to the
        // parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.new_behavior_row_layout, parent, false);
        return new BehaviorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BehaviorViewHolder holder, int position) {

        Activity behavior = activities.get(position);
        // A null entry is skipped, so its row is not rebound.
        if (behavior != null) {
            holder.onBind(behavior);
        }
    }


    @Override
    public int getItemCount() {
        return activities.size();
    }


    public class BehaviorViewHolder extends RecyclerView.ViewHolder {
        private TextView pointsText;
        private ConstraintLayout dataLayout;
        private TextView behaviorTitle;
        private TextView behaviorSubTitle;
        private ImageView editImg;
        private SwipeLayout swipeContainer;
        private LinearLayout editContainer;
        private LinearLayout deleteContainer;
        private ConstraintLayout parentLayout;

        public BehaviorViewHolder(@NonNull View itemView) {
            super(itemView);
            pointsText = itemView.findViewById(R.id.addNewNameTitle_behavior_row_score);
            dataLayout = itemView.findViewById(R.id.new_behavior_row_data_container);
            behaviorTitle = itemView.findViewById(R.id.new_behavior_title);
            behaviorSubTitle = itemView.findViewById(R.id.new_behavior_sub_title);
            swipeContainer = itemView.findViewById(R.id.swipe_container);
            editContainer = itemView.findViewById(R.id.edit_container);
            deleteContainer = itemView.findViewById(R.id.delete_container);
            editImg = itemView.findViewById(R.id.edit_img);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            // Set once per holder because the tint does not depend on the item.
            editImg.setColorFilter(Color.parseColor("#6956b1"));


            Typeface typeface = ResourcesCompat.getFont(ActivityAdapter.this.context, R.font.neo_sans_arabic_bold);
            behaviorTitle.setTypeface(typeface);
        }

        private void onBind(Activity behavior) {
            behaviorTitle.setText(behavior.getName(context));

            // A type other than the three cases leaves both backgrounds, the subtitle and the
            // points text as the row's previous bind left them.
            switch (behavior.getType()) {
                case "behavior":
                    // Both backgrounds are cast to GradientDrawable, so the layout must give these
                    // views shape drawables or the cast throws.
                    GradientDrawable parentLayoutBackGround = (GradientDrawable) parentLayout
                            .getBackground();
                    parentLayoutBackGround.setColor(Color.parseColor(behavior.getColor()));

                        GradientDrawable grd = (GradientDrawable) pointsText.getBackground();
                        // The behavior type is compared case-insensitively with the GOOD enum
                        // name; any other value is shown as a bad behavior.
                        if (behavior.getBehaviorType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
                            grd.setColor(Color.parseColor("#7FC133"));
                            behaviorSubTitle.setText(context.getResources().getString(R.string.good_behavior));

                            pointsText.setText(behavior.getPoints() + "\n" + context.getString(R.string.point));

                        } else {
                            grd.setColor(Color.parseColor("#DD6974"));
                            String badPoints = behavior.getPoints() + "";
                            behaviorSubTitle.setText(context.getResources().getString(R.string.bad_behavior));

                            // The minus sign goes after the number for Arabic and before it
                            // otherwise. For 5 points this gives "5-" in Arabic and "-5"
                            // elsewhere.
                            if (LocaleHelper.getLanguage(context).equals("ar")) {
                                badPoints = badPoints + "-";
                            } else {
                                badPoints = "-" + badPoints;
                            }

                            pointsText.setText(badPoints + "\n" + context.getString(R.string.point));

                        }
                        break;
                    // Goals and skills both use the green badge and the item's colour, and differ
                    // only in the subtitle.
                    case "goal":
                        GradientDrawable parentLayoutBackGround_ = (GradientDrawable) parentLayout.getBackground();


                        GradientDrawable grd_ = (GradientDrawable) pointsText.getBackground();


                        grd_.setColor(Color.parseColor("#7FC133"));
                        parentLayoutBackGround_.setColor(Color.parseColor(behavior.getColor()));

                        behaviorSubTitle.setText(context.getString(R.string.goals));

                        pointsText.setText(behavior.getPoints() + "\n" + context.getString(R.string.point));

                        break;
                    case "skill":

                        GradientDrawable parentLayoutBackGround_2 = (GradientDrawable) parentLayout.getBackground();


                        GradientDrawable grd_2 = (GradientDrawable) pointsText.getBackground();


                        grd_2.setColor(Color.parseColor("#7FC133"));
                        parentLayoutBackGround_2.setColor(Color.parseColor(behavior.getColor()));

                        behaviorSubTitle.setText(context.getString(R.string.skills));

                        pointsText.setText(behavior.getPoints() + "\n" + context.getString(R.string.point));

                        break;
                }

                // Drag edges are added on every bind. PullOut mode moves each panel in together
                // with the row content.
                swipeContainer.setShowMode(SwipeLayout.ShowMode.PullOut);
                swipeContainer.addDrag(SwipeLayout.DragEdge.Left, editContainer);
                swipeContainer.addDrag(SwipeLayout.DragEdge.Right, deleteContainer);

                // SRC mode paints the whole data background in the item colour. A colour string
                // that Color.parseColor cannot read is only logged here and leaves this background
                // unchanged.
                try {
                    dataLayout.getBackground().setColorFilter(Color.parseColor(behavior.getColor()), PorterDuff.Mode.SRC);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                deleteContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A holder with NO_POSITION, such as one being removed, ignores the tap.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        onActivityListener.onActivityDeleted(getAdapterPosition(), activities.get(getAdapterPosition()));
                    }
                });

                editContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The panel stays disabled for 300 ms after a tap, so a quick double tap
                        // cannot call onActivityEdit twice.
                        editContainer.setEnabled(false);
                        onActivityListener.onActivityEdit(activities.get(position));


                        // new Handler() uses the current thread's looper, which is the main thread
                        // while a click is handled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                editContainer.setEnabled(true);
                            }
                        }, 300);


                    }
                });

                parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }

                        // Same 300 ms guard as the edit panel, applied to selecting the row.
                        parentLayout.setEnabled(false);
                        onActivityListener.onActivitySelected(activities.get(position));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                parentLayout.setEnabled(true);
                            }
                        }, 300);
                    }
                });

            }
        }
    }
