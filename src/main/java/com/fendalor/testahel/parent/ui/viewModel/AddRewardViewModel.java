/*
 * Validates the points of a new reward and saves the reward only to the local Realm, flagged as
 * changed locally, with no server call in this class. Only the points text is checked. Name and
 * icon name are stored as given. The result is posted on `responseLiveData` right away, in the
 * same call.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Reward;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.utils.Utils;

import io.realm.Realm;

public class AddRewardViewModel extends ViewModel {
    private Repository repository;
    private Realm mDb;
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    public AddRewardViewModel(Repository repository) {
        this.repository = repository;
        this.mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> rewardResponse() {
        return responseLiveData;
    }

    public void addReward(String name, String imageName, String pointsText) {
        boolean valid = true;
        TestahelError errors = new TestahelError();
        // Stays 0 unless parsing succeeds. It is only stored when validation passed, so 0 never
        // reaches a saved reward.
        int points = 0;

        if (pointsText.trim().isEmpty()) {
            errors.setPoints(repository.getResourceProvider().getString(R.string.please_enter_points));
            valid = false;
        } else {
            // Range check after parsing. For example, "0" and "-5" give the not-valid message; a
            // value above the `max_point_value` resource gives the exceed message; "abc", rejected
            // by `Utils.isInteger`, also gives not-valid.
            if (Utils.isInteger(pointsText)) {
                points = Integer.parseInt(pointsText);
                if (points <= 0) {
                    errors.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                    valid = false;
                } else if (points > repository.getResourceProvider().getInt(R.integer.max_point_value)) {
                    errors.setPoints(repository.getResourceProvider().getString(R.string.points_exceed_max_value));
                    valid = false;
                }
            } else {
                errors.setPoints(repository.getResourceProvider().getString(R.string.points_not_valid));
                valid = false;
            }
        }

        if (!valid) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            Reward reward = new Reward();
            // The id is derived from the still-empty reward's `toString`, so it is set before the
            // other fields.
            reward.setId(Utils.getNewId(repository.getResourceProvider().getContext(), Reward.TABLE_NAME, reward.toString()));
            // The same text fills both the Arabic and English name fields.
            reward.setNameAr(name);
            reward.setNameEn(name);
            reward.setIcon(imageName);
            reward.setPoints(points);
            reward.setIsActive(1);
            // Marked as changed locally with `updatedAt` 0, since nothing has been sent to the
            // server yet.
            reward.setIsChangedLocally(1);
            reward.setUpdatedAt(0);
            reward.setCreatedAt(Utils.getTime());

            add(reward);
        }
    }

    private void add(Reward reward) {
        RealmUtils.rewardModel(mDb).createOrUpdate(reward);
        responseLiveData.setValue(ApiResponse.success());
    }
}
