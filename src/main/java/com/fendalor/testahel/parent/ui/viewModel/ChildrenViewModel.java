/*
 * Exposes the stored children, either all of them or those matching a name, as LiveData of plain
 * lists for a list screen. Both queries run on the Realm instance opened in the constructor, which
 * onCleared closes, so the returned LiveData must not be used after the ViewModel is cleared.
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

import java.util.ArrayList;
import java.util.List;

public class ChildrenViewModel extends ViewModel {

    private Realm mDb;

    public ChildrenViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<List<Child>> getAllChildren() {
        LiveData<RealmResults<Child>> childrenLiveData = RealmUtils.childModel(mDb).findAll();
        return Transformations.map(childrenLiveData, new Function<RealmResults<Child>, List<Child>>() {
            @Override
            public List<Child> apply(RealmResults<Child> input) {
                // Copies the live results into a new ArrayList, so each emission hands observers a
                // fresh list instance; an empty result becomes an empty list, never null.
                List<Child> children = new ArrayList<>();
                children.addAll(input);
                return children;
            }
        });
    }

    public LiveData<List<Child>> getAllChildrenByName(String name) {
        // The matching rule for the name belongs to findAllByName; the mapping below is the same
        // copy-to-list step as in getAllChildren.
        LiveData<RealmResults<Child>> childrenLiveData = RealmUtils.childModel(mDb).findAllByName(name);
        return Transformations.map(childrenLiveData, new Function<RealmResults<Child>, List<Child>>() {
            @Override
            public List<Child> apply(RealmResults<Child> input) {
                List<Child> children = new ArrayList<>();
                children.addAll(input);
                return children;
            }
        });
    }
}
