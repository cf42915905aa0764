/*
 * Exposes the children stored in Realm as LiveData: all of them, one by id, or those matched by
 * name. Each query runs on the instance opened in the constructor and closed in onCleared.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StatisticsViewModel extends ViewModel {
    private Realm mDb;

    public StatisticsViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<List<Child>> getAllChildren() {
        LiveData<RealmResults<Child>> realmChildren = RealmUtils.childModel(mDb).findAll();
        // Each emission of the Realm results is copied into a new ArrayList, so observers receive
        // an ordinary List.
        return Transformations.map(realmChildren, input -> {
            List<Child> children = new ArrayList<>();
            children.addAll(input);
            return children;
        });
    }

    public LiveData<Child> getChildById(String childId){
        LiveData<RealmResults<Child>> childMutableLiveData = RealmUtils.childModel(mDb).getChildById(childId);
        // Returns the first matching child, or null when none exists.
        return Transformations.map(childMutableLiveData, input -> input.size() > 0 ? input.first() : null);
    }

    public LiveData<List<Child>> getAllChildrenByName(String childName) {
        // The name-matching rule lives in findAllByName. Results are copied into a list the same
        // way as in getAllChildren.
        LiveData<RealmResults<Child>> realmChildren = RealmUtils.childModel(mDb).findAllByName(childName);
        return Transformations.map(realmChildren, input -> {
            List<Child> children = new ArrayList<>();
            children.addAll(input);
            return children;
        });
    }

}
