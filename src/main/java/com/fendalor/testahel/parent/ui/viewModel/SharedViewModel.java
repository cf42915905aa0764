/*
 * Holds the state of a reward form shared between screens and turns it into stored rewards. Four
 * string LiveData fields carry name, icon, points and a suggestion flag that callers set and
 * observe. The suggestion lists come from Realm queries on the instance opened in the constructor
 * and closed in onCleared. addReward validates the raw form values, then posts either an error
 * response or, after writing a new reward, a success on the responseLiveData returned by
 * rewardResponse. All setters use setValue, so they must run on the main thread.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.model.SuggestedCategory;
import com.fendalor.testahel.parent.data.model.SuggestedIcon;
import com.fendalor.testahel.parent.data.model.SuggestedName;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SharedViewModel extends ViewModel {
    private Repository repository;
    /**
     * Single channel for addReward outcomes: an error carrying per-field messages, or a plain
     * success after the write.
     */
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> icon = new MutableLiveData<>();
    private final MutableLiveData<String> point = new MutableLiveData<>();
    private final MutableLiveData<String> isSuggesetReward = new MutableLiveData<>();

    /**
     * Realm instance confined to the thread that built the ViewModel. Every query and write below
     * goes through it, and it is closed once in onCleared, after which results obtained from it
     * can no longer be used.
     */
    private Realm mDb;

    public SharedViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<String> getRewardName() {
        return name;
    }

    public void setRewardName(String item) {
        name.setValue(item);
    }

    public LiveData<String> getRewardIcon() {
        return icon;
    }

    public void setRewardIcon(String item) {
        icon.setValue(item);
    }

    public LiveData<String> getRewardPount() {
        return point;
    }

    public void setRewardPoint(String item) {
        point.setValue(item);
    }

    public LiveData<String> isSuggestReward() {
        return isSuggesetReward;
    }

    public void setSuggestedReward(String item) {
        isSuggesetReward.setValue(item);
    }

    public LiveData<List<SuggestedName>> getSuggestedNames() {
        // Each emitted RealmResults is copied into an ArrayList, so observers get a plain List
        // rather than the live Realm collection.
        LiveData<RealmResults<SuggestedName>> suggestedNamesMain = RealmUtils.suggestedNameModel(mDb).findAll();
        return Transformations.map(suggestedNamesMain, ArrayList::new);
    }

    public LiveData<List<SuggestedIcon>> getAllSuggestedIcons(String category_id) {
        LiveData<RealmResults<SuggestedIcon>> suggestedIcons;
        // The literal category id "all" selects every suggested icon, and any other id filters by
        // that category. A null id throws here.
        if (category_id.equals("all"))
        suggestedIcons = RealmUtils.suggestedIconModel(mDb).findAll();
        else
        suggestedIcons = RealmUtils.suggestedIconModel(mDb).getById(category_id);
        return Transformations.map(suggestedIcons, ArrayList::new);
    }

    public LiveData<List<SuggestedCategory>> getAllSuggestedCategories() {
        LiveData<RealmResults<SuggestedCategory>> suggestedCategories = RealmUtils.suggestedCategoryModel(mDb).findAll();
        return Transformations.map(suggestedCategories, ArrayList::new);
    }

    public void deleteReward(Reward reward){
        // Removes the stored reward matching the given one through the Realm helper. addReward
        // uses it to drop the old reward when editing.
        RealmUtils.rewardModel(mDb).deleteById(reward);
    }

    /**
     * Points, name and icon are checked independently, so one call can report several field errors
     * together. A non-null reward means an edit: the old one is deleted and a new record is
     * written in its place. rewardPoint must not be null, since it is trimmed.
     */
    public void addReward(String rewardName, String rewardIcon, String rewardPoint, Reward reward) {
        TestahelError errors = new TestahelError();
        boolean hasErrorDetected = false;
        String pointsString = rewardPoint;
        int pointsInt = 0;
        // Points examples: "  " gives please_enter_points; "0" gives points_not_valid; text
        // rejected by Utils.isInteger gives points_not_valid; a number above the max_point_value
        // resource gives points_exceed_max_value. pointsInt stays 0 unless parsing succeeds.
        if (pointsString.trim().isEmpty()) {
            errors.setPoints(repository.getResourceProvider().getString(R.string.please_enter_points));
            hasErrorDetected = true;
        } else if (Utils.isInteger(pointsString)) {
            pointsInt = Integer.parseInt(pointsString);
            if (pointsInt == 0) {
                errors.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                hasErrorDetected = true;
            } else if (pointsInt > repository.getResourceProvider().getInt(R.integer.max_point_value)) {
                errors.setPoints(repository.getResourceProvider().getString(R.string.points_exceed_max_value));
                hasErrorDetected = true;
            }
        } else {
            errors.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
            hasErrorDetected = true;
        }
        // The name is also rejected when it equals the reward_name string resource, so a form
        // still showing that text counts as empty.
        if (rewardName == null || rewardName.trim().isEmpty() ||  rewardName.equals(repository.getResourceProvider().getString(R.string.reward_name))) {
            errors.setRewardname(repository.getResourceProvider().getString(R.string.please_enter_rewards_name));
            hasErrorDetected = true;
        }

        if (rewardIcon == null || rewardIcon.trim().isEmpty()) {
            errors.setRewardIcon(repository.getResourceProvider().getString(R.string.please_enter_rewards_icon));
            hasErrorDetected = true;
        }

        if (hasErrorDetected) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            Reward mReward = new Reward();
            // A fresh id is generated even for an edit, so the edited reward is stored as a new
            // record rather than under the old id.
            mReward.setId(Utils.getNewId(repository.getResourceProvider().getContext(), Reward.TABLE_NAME,  mReward.toString()));
            // The same name text is stored in both the Arabic and the English name fields.
            mReward.setNameAr(rewardName);
            mReward.setNameEn(rewardName);
            mReward.setIcon(rewardIcon);
            mReward.setPoints(pointsInt);
            mReward.setIsActive(1);
            mReward.setIsChangedLocally(1);
            mReward.setUpdatedAt(0L);
            mReward.setCreatedAt(Utils.getTime());
            // Deleting the old reward before adding the new one means an edit replaces the record
            // instead of leaving both.
            if(reward != null){
                deleteReward(reward);
            }
            add(mReward);
        }
    }

    private void add(Reward reward) {
        RealmUtils.rewardModel(mDb).createOrUpdate(reward);
        // Success is posted right after the createOrUpdate call returns.
        responseLiveData.setValue(ApiResponse.success());
    }

    public MutableLiveData<ApiResponse> rewardResponse() {
        return responseLiveData;
    }
}
