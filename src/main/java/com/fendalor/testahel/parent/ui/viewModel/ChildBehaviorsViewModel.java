/*
 * Reads one child from Realm for the behaviors screen and removes goals, skills or behaviors from
 * that child. `getChildById` maps the query to its first match or null. `delete` picks the
 * matching `RealmUtils` removal from the activity's type string.
 */
package com.fendalor.testahel.parent.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildActivity;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChildBehaviorsViewModel extends ViewModel {
    private Realm mDb;

    public ChildBehaviorsViewModel() {
        this.mDb = Realm.getDefaultInstance();
    }

    @Override
    protected void onCleared() {
        mDb.close();
        super.onCleared();
    }

    public LiveData<Child> getChildById(String id) {
        // An id with no match gives null to observers instead of an empty list.
        return Transformations.map(RealmUtils.childModel(mDb).getChildById(id), new Function<RealmResults<Child>, Child>() {
            @Override
            public Child apply(RealmResults<Child> children) {
                if (children.size() > 0)
                    return children.first();
                return null;
            }
        });
    }

    public void delete(String id, ChildActivity child) {
        // The type must match "goal", "skill" or "behavior" exactly, including case. Any other
        // value is silently ignored and nothing is deleted.
        switch (child.getType()) {
            case "goal":
                RealmUtils.childModel(mDb).deleteChildGoal(id, child.toGoal());
                break;
            case "skill":
                RealmUtils.childModel(mDb).deleteChildSkill(id, child.toSkill());
                break;
            case "behavior":
                RealmUtils.childModel(mDb).deleteChildBehavior(id, child.toBehavior());
                break;
        }
    }
}
