/*
 * Shows a child's assigned skills, goals and behaviors as swipeable rows, with the edit action on
 * the left edge and the delete action on the right. Deleting is not done here: the row's activity
 * and position are pushed to the PublishSubject supplied by the owner. Editing opens a bottom
 * sheet and writes the chosen goal progress to Realm. It uses a Realm instance the adapter opens
 * in its constructor, closes when detached from its RecyclerView, and reopens when attached again
 * or when a write finds it closed. A non-zero patch number makes every row read-only.
 */
package com.fendalor.testahel.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.ChildActivity;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.ui.bottomSheet.AddGoalPercentageSheet;
import com.fendalor.testahel.parent.ui.listener.OnGoalPointsSelected;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewChildActivityAdapter extends RecyclerView.Adapter<NewChildActivityAdapter.NewChildActivityListViewHolder> {

    private static final String TAG = "NewChildBehaviorAdapter";
    private Context context;
    private List<ChildActivity> childActivities;
    private String childId;
    /**
     * Receives pairs of the deleted activity and its layout position; the subscriber is
     * responsible for the actual removal.
     */
    private PublishSubject<Pair<ChildActivity, Integer>> deleteChildPublisher;
    private FragmentManager fragmentManager;

    /**
     * Zero marks the editable set; any other value disables both swipes and the goal editing path.
     */
    private int patchNumber;
    /**
     * Opened in the constructor and shared by all rows; because detaching closes it, each use must
     * check isClosed first.
     */
    private Realm mDb;

    public NewChildActivityAdapter(Context context, List<ChildActivity> list, PublishSubject<Pair<ChildActivity, Integer>> publishSubject, String childId, int patchNumber, FragmentManager fragmentManager) {
        this.context = context;
        this.childActivities = list;
        deleteChildPublisher = publishSubject;
        this.childId = childId;
        this.patchNumber = patchNumber;
        this.fragmentManager = fragmentManager;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Reopens the instance if an earlier detach closed it, so an adapter attached again can
        // still write.
        if (mDb.isClosed()) {
            mDb = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Releases the instance taken in the constructor or on attach; the isClosed check avoids
        // closing it twice.
        if (!mDb.isClosed()) {
            mDb.close();
        }
    }

    @NonNull
    @Override
    public NewChildActivityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_behavior_row_layout, parent, false);
        return new NewChildActivityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewChildActivityListViewHolder holder, int position) {
        ChildActivity activity = childActivities.get(position);
        // Null entries are skipped, so no bind runs for them.
        if (activity != null) {
            holder.onBind(activity);
        }
    }

    @Override
    public int getItemCount() {
        return childActivities.size();
    }

    /**
     * Looks up the row's views once in the constructor; onBind then resets and fills them for each
     * activity.
     */
    public class NewChildActivityListViewHolder extends RecyclerView.ViewHolder {

        private TextView pointsText;
        private SwipeLayout parentView;
        private TextView behaviorTitle;
        private TextView behaviorSubTitle;
        private LinearLayout deleteContainer;
        private LinearLayout editContainer;
        private ConstraintLayout parentLayout;
        private ProgressBar circularProgressBar;
        private TextView progress;
        private ImageView editImg;
        private ImageView progressBackground;
        private ConstraintLayout dataLayout;
        private TextView date;

        private NewChildActivityListViewHolder(View view) {
            super(view);
            parentView = view.findViewById(R.id.swipe_container);
            pointsText = view.findViewById(R.id.addNewNameTitle_behavior_row_score);
            progressBackground = view.findViewById(R.id.progressBackground);
            dataLayout = view.findViewById(R.id.new_behavior_row_data_container);
            behaviorTitle = view.findViewById(R.id.new_behavior_title);
            behaviorSubTitle = view.findViewById(R.id.new_behavior_sub_title);
            deleteContainer = view.findViewById(R.id.delete_container);
            editContainer = view.findViewById(R.id.edit_container);
            parentLayout = view.findViewById(R.id.parent_layout);
            circularProgressBar = view.findViewById(R.id.circularProgressBar);
            progress = view.findViewById(R.id.percentage);
            editImg = view.findViewById(R.id.edit_img);
            // The edit icon tint and the bold title font are set once per holder, since they do
            // not depend on the item.
            editImg.setColorFilter(Color.parseColor("#6956b1"));
            date = view.findViewById(R.id.date);
            behaviorTitle.setTypeface(ResourcesCompat.getFont(context, R.font.neo_sans_arabic_bold));
        }

        private void onBind(final ChildActivity activity) {
            // Progress views and the clip level are reset first because only goal rows set them,
            // and a reused holder may last have shown a goal.
            circularProgressBar.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            ((ClipDrawable) progressBackground.getDrawable()).setLevel(0);
            behaviorTitle.setText(activity.getName(context));
            parentView.setShowMode(SwipeLayout.ShowMode.PullOut);
            // The edit container goes on the left edge and the delete container on the right;
            // which swipes are allowed is decided per type below.
            parentView.addDrag(SwipeLayout.DragEdge.Left, editContainer);
            parentView.addDrag(SwipeLayout.DragEdge.Right, deleteContainer);

            // Only the types "skill", "goal" and "behavior" are handled; for any other type just
            // the title, background filter, date and listeners are set.
            switch (activity.getType()) {
                case "skill": {
                    // Skills cannot be edited, so the left swipe that reveals the edit action is
                    // turned off.
                    parentView.setLeftSwipeEnabled(false);
                    behaviorSubTitle.setText(context.getString(R.string.skills));
                    pointsText.setText(activity.getPoints() + "");
                    GradientDrawable textDrawable2 = (GradientDrawable) parentLayout.getBackground();
                    GradientDrawable circleDrawable2 = (GradientDrawable) pointsText.getBackground();
                    circleDrawable2.setColor(Color.parseColor("#7FC133"));
                    textDrawable2.setColor(Color.parseColor(activity.getColor()));
                    behaviorSubTitle.setText(context.getString(R.string.skills));
                    pointsText.setText(activity.getPoints() + "");

                    break;
                }
                case "goal":
                    // Only goals below 100 percent in patch zero may be edited; e.g. a goal at 100
                    // percent, or any goal in patch 2, gets the edit swipe turned off.
                    if (activity.getPercentage() < 100 && patchNumber == 0) {
                        parentView.setLeftSwipeEnabled(true);
                    } else {
                        parentView.setLeftSwipeEnabled(false);
                    }

                    behaviorSubTitle.setText(context.getString(R.string.goals));
                    // The clip level set next ranges from 0 to 10000, so the percentage is scaled
                    // by 100; e.g. 40 percent gives 0.4 × 10000 = 4000, which shows four tenths of
                    // the background.
                    pointsText.setText(activity.getPoints() + "");
                    ((ClipDrawable) progressBackground.getDrawable()).setLevel((int) ((activity.getPercentage() / 100.0) * 10000.0));

                    circularProgressBar.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                    circularProgressBar.setProgress(activity.getPercentage());
                    progress.setText(activity.getPercentage() + "%");

                    GradientDrawable textDrawable = (GradientDrawable) parentLayout.getBackground();
                    GradientDrawable circleDrawable = (GradientDrawable) pointsText.getBackground();
                    circleDrawable.setColor(Color.parseColor("#7FC133"));
                    textDrawable.setColor(Color.parseColor(activity.getColor()));
                    behaviorSubTitle.setText(context.getString(R.string.goals));
                    pointsText.setText(activity.getPoints() + "");
                    break;
                case "behavior":
                    parentView.setLeftSwipeEnabled(false);
                    GradientDrawable textDrawable3 = (GradientDrawable) parentLayout.getBackground();
                    textDrawable3.setColor(Color.parseColor(activity.getColor()));
                    // Good behavior is matched against the enum's name ignoring case; any other
                    // value is treated as bad.
                    if (activity.getBehaviorType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
                        behaviorSubTitle.setText(context.getResources().getString(R.string.good_behavior));
                        pointsText.setText(activity.getPoints() + "");
                    } else {
                        // Bad points are negated, and a minus sign is then placed after the number
                        // for Arabic and before it otherwise; e.g. points of -5 become "5", then
                        // "5-" or "-5".
                        String pointsStr = activity.getPoints() * -1 + "";
                        behaviorSubTitle.setText(context.getResources().getString(R.string.bad_behavior));
                        if (LocaleHelper.getLanguage(context).equals("ar"))
                            pointsStr = pointsStr + "-";
                        else
                            pointsStr = "-" + pointsStr;

                        pointsText.setText(pointsStr);
                        GradientDrawable circleDrawable1 = (GradientDrawable) pointsText.getBackground();
                        // Bad rows get their own fixed circle color, different from the one used
                        // for good, skill and goal rows.
                        circleDrawable1.setColor(Color.parseColor("#DD6974"));
                        behaviorSubTitle.setText(context.getResources().getString(R.string.bad_behavior));
                    }

                    // This second check sets the good-row circle color, which the good branch
                    // above leaves alone; without it, a holder last bound as bad behavior would
                    // keep the bad color.
                    if (activity.getBehaviorType().equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
                        GradientDrawable circleDrawable2 = (GradientDrawable) pointsText.getBackground();
                        circleDrawable2.setColor(Color.parseColor("#7FC133"));
                        behaviorSubTitle.setText(context.getResources().getString(R.string.good_behavior));
                        pointsText.setText(activity.getPoints() + "");
                    }

                    break;
            }

            // Color.parseColor throws on a malformed or missing color string; the failure is only
            // logged, and the row keeps its previous filter.
            try {
                dataLayout.getBackground().setColorFilter(Color.parseColor(activity.getColor()), PorterDuff.Mode.SRC);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after the switch so that it overrides every per-type swipe setting.
            if (patchNumber != 0) {
                parentView.setLeftSwipeEnabled(false);
                parentView.setRightSwipeEnabled(false);
            }

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
            calendar.setTimeInMillis(activity.getAssignedAt() * 1000L);
            date.setVisibility(View.VISIBLE);
            date.setText(Utils.getLocalDate(activity.getAssignedAt()));

            // Listeners are replaced on each bind so they capture this row's activity; the layout
            // position is read again at tap time because the row may have moved.
            deleteContainer.setOnClickListener(view -> {
                        if (getLayoutPosition() != RecyclerView.NO_POSITION) {
                            deleteChildPublisher.onNext(Pair.create(activity, getLayoutPosition()));
                        }
                    }
            );

            editContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the container for the 300 ms delay ignores repeated taps, so one
                    // swipe cannot open several sheets; it is enabled again after the delay
                    // whether or not a sheet opens.
                    editContainer.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The editability rule used for the swipe is checked again at tap
                            // time.
                            if (activity.getPercentage() < 100 && patchNumber == 0) {
                                // The sheet is given a Goal built from the activity's id, names,
                                // color and points.
                                Goal goal = new Goal();
                                goal.setId(activity.getActivityId());
                                goal.setNameEn(activity.getNameEn());
                                goal.setNameAr(activity.getNameAr());
                                goal.setColor(activity.getColor());
                                goal.setPoints(activity.getPoints());
                                AddGoalPercentageSheet.newInstance(goal, childId, new OnGoalPointsSelected() {
                                    @Override
                                    public void onGoalPointsSelected(Goal returnedGoal) {
                                        // The sheet's result is copied into a one-item list of
                                        // ChildGoal, marked active and changed locally, with the
                                        // patch number taken from the activity, creation and
                                        // assignment times from Utils.getTime, and an update time
                                        // of zero.
                                        RealmList<ChildGoal> goals = new RealmList<>();
                                        ChildGoal childGoal = new ChildGoal();
                                        childGoal.setId(returnedGoal.getChildGoalId());
                                        childGoal.setGoalId(returnedGoal.getId());
                                        childGoal.setNameEn(returnedGoal.getNameEn());
                                        childGoal.setNameAr(returnedGoal.getNameAr());
                                        childGoal.setPoints(returnedGoal.getPoints());
                                        childGoal.setPercentage(returnedGoal.getPercentage());
                                        childGoal.setIsActive(1);
                                        childGoal.setPatchNumber(activity.getPatchNumber());
                                        childGoal.setIsChangedLocally(1);
                                        childGoal.setColor(returnedGoal.getColor());
                                        childGoal.setAssignedAt(Utils.getTime());
                                        childGoal.setUpdatedAt(0L);
                                        childGoal.setCreatedAt(Utils.getTime());
                                        goals.add(childGoal);

                                        // The adapter may have been detached while the sheet was
                                        // open, which closes the instance, so it is reopened
                                        // before writing.
                                        if (mDb.isClosed()) {
                                            mDb = Realm.getDefaultInstance();
                                        }
                                        // The goal is saved first, then the child's score is
                                        // updated from the same list.
                                        RealmUtils.childGoalModel(mDb).createOrUpdate(goals);
                                        RealmUtils.childModel(mDb).updateScore(childId, goals);
                                    }
                                }).show(fragmentManager, "EditGoal");
                            }
                            editContainer.setEnabled(true);
                        }
                    }, 300);
                }
            });

            parentView.setShowMode(SwipeLayout.ShowMode.PullOut);
            parentView.addDrag(SwipeLayout.DragEdge.Left, editContainer);
            parentView.addDrag(SwipeLayout.DragEdge.Right, deleteContainer);
        }
    }
}
