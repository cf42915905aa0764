/*
 * Validates a user-entered skill's name and points, saves valid skills to the default Realm, and
 * reports each outcome through one LiveData that the UI reads via skillResponse. addSkill and
 * editSkill run the same checks and both write through addSkillInDB; editSkill then also deletes
 * the previous record. The Realm opened in the constructor serves every query and write, and it is
 * closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Skill;
import com.fendalor.testahel.parent.data.model.SuggestedSkill;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SuggestedSkillViewModel extends ViewModel {

    /**
     * Holds either an error with per-field messages or a success message. Each add or edit call
     * sets it once with setValue, so those calls must run on the main thread.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private Realm mDb;
    private String successMsg;

    public SuggestedSkillViewModel() {
        // getSuggestedSkills builds its LiveData on results from this instance, so the instance
        // stays open for the ViewModel's whole lifetime.
        mDb = Realm.getDefaultInstance();

    }

    public MutableLiveData<ApiResponse> skillResponse() {
        return responseLiveData;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public String getSkillColor() {
        return RealmUtils.suggestedSkillModel(mDb).findColor();

    }

    public void addSkill(Skill skill, Context context) {

        TestahelError error = new TestahelError();
        boolean isValid = true;
        // The name and points are checked separately, so both errors can be reported together. For
        // example, a blank name with 0 points sets both messages.
        if (skill.getNameAr().trim().isEmpty()) {
            isValid = false;
            error.setName(context.getString(R.string.please_enter_goal_name));
        }
        // A value of zero gets the "enter points" message. Other values are compared with the
        // max_point_value resource, and a value equal to that maximum passes.
        if (skill.getPoints() == 0) {
            error.setPoints(context.getString(R.string.please_enter_points));
            isValid = false;
        } else if (!Utils.isInteger(String.valueOf(skill.getPoints()))) {
            error.setPoints(context.getString(R.string.points_not_valid));
            isValid = false;
        } else if (skill.getPoints() == 0) {
            error.setPoints(context.getString(R.string.points_not_valid));
            isValid = false;
        } else if (skill.getPoints() > context.getResources().getInteger(R.integer.max_point_value)) {
            error.setPoints(context.getString(R.string.points_exceed_max_value));
            isValid = false;
        }

        if (!isValid) {
            responseLiveData.setValue(ApiResponse.error(error, null));
        } else {

            successMsg = context.getString(R.string.skill_added);
            // The write happens before success is posted, so observers see success only after the
            // skill is stored.
            this.addSkillInDB(skill, context);
            responseLiveData.setValue(ApiResponse.success(successMsg));

        }

    }

    private void addSkillInDB(Skill skill, Context context) {
        // The skill gets a local id, is marked as changed locally with updatedAt set to 0, and is
        // stamped with the current creation time.
        String localId = Utils.getNewId(context, Skill.TABLE_NAME, skill.toString());
        skill.setId(localId);
        skill.setIsChangedLocally(1);
        skill.setUpdatedAt(0L);
        skill.setCreatedAt(Utils.getTime());
        RealmUtils.skillModel(mDb).createOrUpdateSilent(skill);
    }

    public LiveData<List<SuggestedSkill>> getSuggestedSkills() {

        return Transformations.map(RealmUtils.suggestedSkillModel(mDb).findAll(),
                new Function<RealmResults<SuggestedSkill>, List<SuggestedSkill>>() {
                    @Override
                    public List<SuggestedSkill> apply(RealmResults<SuggestedSkill> input) {
                        // Copies the live results into a plain ArrayList, so observers get an
                        // ordinary List each time the results change.
                        ArrayList<SuggestedSkill> suggestedSkills = new ArrayList<>(input);
                        return suggestedSkills;
                    }
                });
    }

    /**
     * skill carries the edited values and skill1 the stored record they replace.
     */
    public void editSkill(Skill skill, Skill skill1, Context context) {

        TestahelError error = new TestahelError();
        boolean isValid = true;
        if (skill.getNameAr().trim().isEmpty()) {
            isValid = false;
            error.setName(context.getString(R.string.please_enter_goal_name));
        }
        if (skill.getPoints() == 0) {
            error.setPoints(context.getString(R.string.please_enter_points));
            isValid = false;
        } else if (!Utils.isInteger(String.valueOf(skill.getPoints()))) {
            error.setPoints(context.getString(R.string.points_not_valid));
            isValid = false;
        } else if (skill.getPoints() == 0) {
            error.setPoints(context.getString(R.string.points_not_valid));
            isValid = false;
        } else if (skill.getPoints() > context.getResources().getInteger(R.integer.max_point_value)) {
            error.setPoints(context.getString(R.string.points_exceed_max_value));
            isValid = false;
        }

        if (!isValid) {
            responseLiveData.setValue(ApiResponse.error(error, null));
        } else {

            successMsg = context.getString(R.string.skill_edited);
            this.addSkillInDB(skill, context);

            // The edited skill was just saved with an id from getNewId, and the old record is
            // removed here. The edit therefore replaces the original row instead of modifying it.
            RealmUtils.skillModel(mDb).delete(skill1);

            responseLiveData.setValue(ApiResponse.success(successMsg));

        }

    }
}
