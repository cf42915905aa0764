/*
 * Validates goals entered by the user, writes them to Realm, and lists suggested goals and their
 * color. addGoal and editGoal share the same name and points checks, then both go through
 * addGoalInDB, which gives the goal a fresh id and bookkeeping fields before saving. editGoal also
 * deletes the goal it replaces. Each outcome is posted on responseLiveData, read through
 * goalResponse, as an error with field messages or as a success carrying a localized message. The
 * Realm instance opened in the constructor is closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.data.model.SuggestedGoal;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SuggestedGoalViewModel extends ViewModel {
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    private Realm mDb;
    /**
     * Holds the latest success message, which is set right before being posted.
     */
    private String successMsg;

    public SuggestedGoalViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    public MutableLiveData<ApiResponse> goalResponse() {
        return responseLiveData;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    /**
     * Returns the color synchronously from the suggested-goal helper, not as LiveData.
     */
    public String getGoalColor() {
        return RealmUtils.suggestedGoalModel(mDb).findColor();
    }

    /**
     * The context supplies string and integer resources and is passed to id generation.
     * goal.getNameAr() must not be null, since it is trimmed.
     */
    public void addGoal(Goal goal, Context context) {
        TestahelError errors = new TestahelError();
        boolean hasErrorDetected = false;

        if (goal.getNameAr().trim().isEmpty()) {
            errors.setName(context.getString(R.string.please_enter_goal_name));
            hasErrorDetected = true;
        }

        // Points outcomes: 0 gives please_enter_points, a value above the max_point_value resource
        // gives points_exceed_max_value, and any other value passes.
        if (goal.getPoints()== 0) {
            errors.setPoints(context.getString(R.string.please_enter_points));
            hasErrorDetected = true;
        } else if (!Utils.isInteger(String.valueOf(goal.getPoints()))) {
            errors.setPoints(context.getString(R.string.points_not_valid));
            hasErrorDetected = true;
        } else {
            if (goal.getPoints()== 0) {
                errors.setPoints(context.getString(R.string.points_not_valid));
                hasErrorDetected = true;
            } else if (goal.getPoints() > context.getResources().getInteger(R.integer.max_point_value)) {
                errors.setPoints(context.getString(R.string.points_exceed_max_value));
                hasErrorDetected = true;
            }
        }

        if (hasErrorDetected) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            // The message is resolved before the write, so the response posted after it carries
            // goal_added.
            successMsg = context.getString(R.string.goal_added);
            addGoalInDB(goal, context);
            responseLiveData.setValue(ApiResponse.success(successMsg));
        }
    }

    private void addGoalInDB(Goal goal, Context context) {
        // A new id is generated on every save, so an edited goal is stored as a new record.
        goal.setId(Utils.getNewId(context, Goal.TABLE_NAME, goal.toString()));
        goal.setIsChangedLocally(1);
        goal.setUpdatedAt(0L);
        goal.setCreatedAt(Utils.getTime());
        RealmUtils.goalModel(mDb).createOrUpdateSilent(goal);
    }

    public LiveData<List<SuggestedGoal>> getSuggestedGoals() {
        LiveData<RealmResults<SuggestedGoal>> suggestedGoals = RealmUtils.suggestedGoalModel(mDb).findAll();
        // Each emission is copied into a new list, so observers don't receive the live Realm
        // collection.
        return Transformations.map(suggestedGoals, input -> {
            List<SuggestedGoal> goals = new ArrayList<>();
            goals.addAll(input);
            return goals;
        });
    }

    /**
     * goal carries the edited values and goalModel is the stored goal being replaced. Validation
     * is the same as in addGoal.
     */
    public void editGoal(Goal goal, Goal goalModel, Context context) {
        TestahelError errors = new TestahelError();
        boolean hasErrorDetected = false;

        if (goal.getNameAr().trim().isEmpty()) {
            errors.setName(context.getString(R.string.please_enter_goal_name));
            hasErrorDetected = true;
        }

        if (goal.getPoints()== 0) {
            errors.setPoints(context.getString(R.string.please_enter_points));
            hasErrorDetected = true;
        } else if (!Utils.isInteger(String.valueOf(goal.getPoints()))) {
            errors.setPoints(context.getString(R.string.points_not_valid));
            hasErrorDetected = true;
        } else {
            if (goal.getPoints()== 0) {
                errors.setPoints(context.getString(R.string.points_not_valid));
                hasErrorDetected = true;
            } else if (goal.getPoints() > context.getResources().getInteger(R.integer.max_point_value)) {
                errors.setPoints(context.getString(R.string.points_exceed_max_value));
                hasErrorDetected = true;
            }
        }

        if (hasErrorDetected) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            successMsg = context.getString(R.string.goal_edited);
            // The edited goal is saved under a new id before the old record is deleted, so for a
            // moment both records exist rather than neither.
            addGoalInDB(goal, context);
            // remove the goal that the edited one replaces
            RealmUtils.goalModel(mDb).delete(goalModel);
            responseLiveData.setValue(ApiResponse.success(successMsg));
        }
    }
}
