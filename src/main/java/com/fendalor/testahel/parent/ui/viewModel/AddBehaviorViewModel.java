/*
 * Validates behavior input from the add and edit forms, writes a new Behavior to Realm and reports
 * the outcome through responseLiveData. A failure becomes an ApiResponse error holding a
 * TestahelError with a message per field; a success carries a message. addBehavior and
 * editBehavior share the same points rules and both use addBehaviorInDB. Editing creates a new
 * record and then deletes the old one instead of updating it in place. The class also exposes
 * suggested behavior categories and suggested behaviors as LiveData lists, plus a separate
 * LiveData for passing along a Behavior. Realm is opened in the constructor and closed in
 * onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AddBehaviorViewModel extends ViewModel {

    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    /**
     * Set only through setBehaviorAdded; it is separate from the validation responses.
     */
    private final MutableLiveData<Behavior> behavior = new MutableLiveData<>();
    private Repository repository;
    private Realm mDb;
    /**
     * Overwritten by each successful add or edit before it is posted.
     */
    private String successMsg;

    public AddBehaviorViewModel(Repository repository) {
        mDb = Realm.getDefaultInstance();
        this.repository = repository;
    }

    public LiveData<Behavior> getBehaviorAdded() {
        return behavior;
    }

    public void setBehaviorAdded(Behavior behavior1) {
        behavior.setValue(behavior1);
    }

    /**
     * To observe data
     */
    public MutableLiveData<ApiResponse> behaviorResponse() {
        return responseLiveData;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    /**
     * Every check runs before the outcome is decided, so each failing field gets its message in
     * one response. selectedBehaviorPoints must be non-null, since it is trimmed before any check.
     */
    public void addBehavior(SuggestedBehavior suggestedBehavior, String selectedBehaviorType,
                            String selectedBehaviorPoints, Context context) {
        boolean isValidData = true;
        int points = 0;
        TestahelError testahelError = new TestahelError();
        if (suggestedBehavior.getNameAr().trim().isEmpty()) {
            testahelError.setName(repository.getResourceProvider().getString(R.string.please_enter_behavior_name));
            isValidData = false;
        }

        // A null type is recorded as an error, which also ensures the type is non-null in the
        // success branch below.
        if (selectedBehaviorType == null) {
            testahelError.setBehaviorType(repository.getResourceProvider().getString(R.string.please_choose_behavior_type));
            isValidData = false;
        }

        if (selectedBehaviorPoints.trim().isEmpty()) {
            testahelError.setPoints(repository.getResourceProvider().getString(R.string.please_enter_points));
            isValidData = false;
        } else {
            // Only zero and values above max_point_value are rejected here. For example, "0" fails
            // when getHasPoints() is 1 but passes when it is 0, and "5" passes whenever 5 is
            // within the maximum.
            if (Utils.isInteger(selectedBehaviorPoints)) {
                points = Integer.parseInt(selectedBehaviorPoints);
                if (points == 0 && suggestedBehavior.getHasPoints() == 1) {
                    testahelError.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                    isValidData = false;
                } else {
                    if (points > repository.getResourceProvider().getInt(R.integer.max_point_value)) {
                        testahelError.setPoints(repository.getResourceProvider().getString(R.string.points_exceed_max_value));
                        isValidData = false;
                    }
                }
            } else {
                testahelError.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                isValidData = false;
            }

        }

        if (!isValidData) {
            // The TestahelError goes out with a null second argument, and nothing is written to
            // Realm.
            responseLiveData.setValue(ApiResponse.error(testahelError, null));
        } else {
            // The type is compared with GOOD ignoring case; any other type gets the bad behavior
            // message.
            if (selectedBehaviorType.equalsIgnoreCase(BehaviorType.BehaviorTypeEnum.GOOD.toString())) {
                successMsg = repository.getResourceProvider().getString(R.string.add_good_behavior);
            } else {
                successMsg = repository.getResourceProvider().getString(R.string.add_bad_behavior);
            }

            // The Realm write happens before success is posted, so observers see success only
            // after the record exists.
            addBehaviorInDB(suggestedBehavior, selectedBehaviorType, points);

            responseLiveData.setValue(ApiResponse.success(successMsg));
        }
    }

    /**
     * Lets a caller post any ApiResponse, such as errors built elsewhere, to the same observers.
     */
    public void showErrorMsgs(ApiResponse apiResponse) {
        responseLiveData.setValue(apiResponse);
    }

    /**
     * Unlike addBehavior, the name is not checked here; the type and points rules are the same.
     */
    public void editBehavior(Behavior behavior, SuggestedBehavior suggestedBehavior, String selectedBehaviorType,
                             String selectedBehaviorPoints) {
        boolean isValidData = true;
        int points = 0;
        TestahelError testahelError = new TestahelError();

        if (selectedBehaviorType == null) {
            testahelError.setBehaviorType(repository.getResourceProvider().getString(R.string.please_choose_behavior_type));
            isValidData = false;
        }

        if (selectedBehaviorPoints.trim().isEmpty()) {
            testahelError.setPoints(repository.getResourceProvider().getString(R.string.please_enter_points));
            isValidData = false;
        } else {
            if (Utils.isInteger(selectedBehaviorPoints)) {
                points = Integer.parseInt(selectedBehaviorPoints);
                if (points == 0 && suggestedBehavior.getHasPoints() == 1) {
                    testahelError.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                    isValidData = false;
                } else {
                    if (points > repository.getResourceProvider().getInt(R.integer.max_point_value)) {
                        testahelError.setPoints(repository.getResourceProvider().getString(R.string.points_exceed_max_value));
                        isValidData = false;
                    }
                }
            } else {
                testahelError.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                isValidData = false;
            }

        }

        if (!isValidData) {
            responseLiveData.setValue(ApiResponse.error(testahelError, null));
        } else {
            successMsg = repository.getResourceProvider().getString(R.string.behavior_updated_successfully);

            // A new record is written, with a new id and the current creation time, and then the
            // old one is deleted. This means an edited behavior moves to the top of lists sorted
            // by createdAt, newest first.
            addBehaviorInDB(suggestedBehavior, selectedBehaviorType, points);
            RealmUtils.behaviorModel(mDb).delete(behavior);
            responseLiveData.setValue(ApiResponse.success(successMsg));
        }
    }

    private void addBehaviorInDB(SuggestedBehavior suggestedBehavior, String selectedBehaviorType, int points) {
        Behavior behavior = new Behavior();
        behavior.setId(Utils.getNewId(repository.getResourceProvider().getContext(), Behavior.TABLE_NAME, behavior.toString()));
        behavior.setNameAr(suggestedBehavior.getNameAr());
        behavior.setNameEn(suggestedBehavior.getNameEn());
        behavior.setPoints(points);
        behavior.setType(selectedBehaviorType);
        // The category id is copied only when it holds an integer; otherwise the Behavior gets
        // none.
        if (Utils.isIntegerObj(suggestedBehavior.getCategoryId())) {
            behavior.setCategoryId(Integer.valueOf(suggestedBehavior.getCategoryId()));
        }
        // New records are marked active and changed locally, with updatedAt set to 0 and createdAt
        // set to the current time.
        behavior.setIsActive(1);
        behavior.setIsChangedLocally(1);
        behavior.setUpdatedAt(0L);
        behavior.setCreatedAt(Utils.getTime());

        RealmUtils.behaviorModel(mDb).createOrUpdateSilent(behavior);
    }

    public LiveData<List<SuggestedBehaviorCategory>> getSuggestedBehaviorCategory() {
        // Transformations.map copies each Realm result into an ArrayList, so observers receive a
        // plain List.
        return Transformations.map(RealmUtils.suggestedBehaviorCategoryModel(mDb).findAll(), ArrayList::new);
    }

    public LiveData<List<SuggestedBehavior>> getAllSuggestedBehaviors(String suggestedBehaviorCategory) {
        LiveRealmData<SuggestedBehavior> realmDataLiveData;
        // The value "all" selects every suggested behavior; any other value is passed to getById.
        if (suggestedBehaviorCategory.equals("all")) {
            realmDataLiveData = RealmUtils.suggestedBehaviorModel(mDb).findAll();
        } else {
            Log.e("idddd", suggestedBehaviorCategory);
            realmDataLiveData = RealmUtils.suggestedBehaviorModel(mDb).getById(suggestedBehaviorCategory);
        }

        // Each emission is copied into a new ArrayList for observers.
        return Transformations.map(realmDataLiveData, ArrayList::new);
    }
}
