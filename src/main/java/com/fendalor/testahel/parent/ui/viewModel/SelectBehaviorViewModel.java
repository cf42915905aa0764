/*
 * Reads a child and behaviors from a Realm instance opened in the constructor and closed in
 * onCleared. Each live query is turned into LiveData of a single object or of a plain list.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.data.model.Child;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SelectBehaviorViewModel extends ViewModel {
    private Realm mDb;

    public SelectBehaviorViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        // Queries built on this instance must not be used after it is closed.
        mDb.close();
        super.onCleared();
    }

    public LiveData<Child> getChildById(String childId) {
        // Maps the query result for the id to its first match, or to null when no child has that
        // id, so observers must handle null.
        return Transformations.map(RealmUtils.childModel(mDb).getChildById(childId), new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                return input.size() > 0 ? input.first() : null;
            }
        });
    }

    public LiveData<List<Behavior>> getAllBehaviors(BehaviorType behaviorType) {
        // Filters behaviors by the type's code. Like the unfiltered overload, each result change
        // is copied into a new ArrayList.
        return Transformations.map(RealmUtils.behaviorModel(mDb).findAllByType(behaviorType.getCode()), new Function<RealmResults<Behavior>, List<Behavior>>() {
            @Override
            public List<Behavior> apply(RealmResults<Behavior> input) {
                List<Behavior> modelList = new ArrayList<>();
                modelList.addAll(input);
                return modelList;
            }
        });
    }

    public LiveData<List<Behavior>> getAllBehaviors() {
        return Transformations.map(RealmUtils.behaviorModel(mDb).findAll(), new Function<RealmResults<Behavior>, List<Behavior>>() {
            @Override
            public List<Behavior> apply(RealmResults<Behavior> input) {
                List<Behavior> modelList = new ArrayList<>();
                modelList.addAll(input);
                return modelList;
            }
        });
    }
}
