/*
 * Stores and queries ChildGoal rows in the caller's Realm, with each upsert inside a single
 * transaction per call. Besides the active and changed-locally queries, it finds the one open
 * child goal for a given goal within a child's current patch.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildGoal;

import io.realm.Realm;

import java.util.List;

public class ChildGoalDao {
    private Realm realm;

    public ChildGoalDao(Realm realm) {
        this.realm = realm;
    }

    public void createOrUpdate(ChildGoal item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
    }

    public void createOrUpdate(List<ChildGoal> items) {
        realm.beginTransaction();
        realm.insertOrUpdate(items);
        realm.commitTransaction();
    }

    public LiveRealmData<ChildGoal> findAll() {
        return RealmUtils.asLiveData(realm.where(ChildGoal.class)
                .equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1)
                .findAllAsync()
        );
    }

    public List<ChildGoal> findAllNew() {
        return realm.where(ChildGoal.class)
                .equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1)
                .equalTo(ChildGoal.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();
    }

    public ChildGoal findChildGoalByGoalId(String goalId, String childId) {

        Child child = realm.where(Child.class)
                .equalTo(Child.COLUMN_ID, childId)
                .findFirst();
        // An unknown child id returns null before any goal list is searched.
        if (child == null) {
            return null;
        }

        // Searches only this child's own goal list for a matching goal id, the child's current
        // patch number, a percentage below 100 and active status. For example, a goal at 100
        // percent or one from an older patch is skipped. Returns the first match, or null.
        return (ChildGoal) child.getChildGoals().where()
                .equalTo(ChildGoal.COLUMN_GOAL_ID, goalId)
                .equalTo(ChildGoal.COLUMN_PATCH_NUMBER, child.getCurrentPatchNumber())
                .lessThan(ChildGoal.COLUMN_PERCENTAGE, 100)
                .equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1)
                .findFirst();
    }

    public List<ChildGoal> findAllNow() {
        // Every ChildGoal row, active or not, read synchronously.
        return realm.where(ChildGoal.class)
                .findAll();
    }
}
