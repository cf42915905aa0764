/*
 * Read-only ViewModel that exposes one child from the local Realm store as LiveData, mapping the
 * query result to its first element. The Realm instance is opened in the constructor, backs the
 * query, and is closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChildRewardViewModel extends ViewModel {

    private Realm mDb;

    public ChildRewardViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<Child> getChildById(String id) {
        LiveData<RealmResults<Child>> childLiveData = RealmUtils.childModel(mDb).getChildById(id);
        return Transformations.map(childLiveData, new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> input) {
                // An empty result, meaning no child has that id, maps to null, so observers must
                // handle a null child.
                return input.size() > 0 ? input.first() : null;
            }
        });
    }
}
