/*
 * Backs the reward-name step. It supplies suggested names from Realm and checks that a name was
 * typed. `addReward` stores nothing and calls no server. It only posts an error or a success that
 * the screen reacts to, for example by moving on to the next step.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.SuggestedName;
import com.fendalor.testahel.parent.data.model.utils.TestahelError;
import com.fendalor.testahel.parent.data.remote.Repository;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AddRewardNameViewModel extends ViewModel {
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private Realm mDb;
    private Repository repository;

    public AddRewardNameViewModel(Repository repository) {
        this.mDb = Realm.getDefaultInstance();
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> rewardResponse() {
        return responseLiveData;
    }

    public LiveData<List<SuggestedName>> getAllSuggestedNames() {
        // Copies each emission of the suggested-name query into a new `ArrayList`.
        return Transformations.map(RealmUtils.suggestedNameModel(mDb).findAll(), ArrayList::new);
    }

    public void addReward(String name) {
        TestahelError errors = new TestahelError();
        boolean valid = true;

        // A name made only of spaces counts as empty. For example, "  " fails, while " a " passes
        // and is not trimmed.
        if (name.trim().isEmpty()) {
            errors.setName(repository.getResourceProvider().getString(R.string.please_enter_rewards_name));
            valid = false;
        }

        if (!valid) {
            responseLiveData.setValue(ApiResponse.error(errors, null));
        } else {
            // A success with no payload; the name itself is not kept here.
            responseLiveData.setValue(ApiResponse.success());
        }
    }
}
