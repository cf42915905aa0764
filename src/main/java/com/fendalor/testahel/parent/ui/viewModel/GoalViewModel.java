/*
 * Exposes every Goal stored in the local Realm database as LiveData, copying each emitted result
 * set into a plain list. The Realm instance is opened in the constructor and closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Goal;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class GoalViewModel extends ViewModel {
    private Realm mDb;


    public GoalViewModel() {
        mDb = Realm.getDefaultInstance();
    }


    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }



    public LiveData<List<Goal>> getAllGoals() {
        return Transformations.map(RealmUtils.goalModel(mDb)
                .findAll(), new Function<RealmResults<Goal>, List<Goal>>() {
            @Override
            public List<Goal> apply(RealmResults<Goal> input) {
                // Copying into an ArrayList gives observers a java.util.List rather than the live
                // RealmResults.
                return new ArrayList<>(input);
            }
        });
    }
}
