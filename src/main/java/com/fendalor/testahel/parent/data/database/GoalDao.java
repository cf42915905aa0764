/*
 * Reads and writes Goal rows in the caller's Realm. Soft deletes mark rows inactive and changed
 * locally, findAllNew and findAllDeleted copy results into new Goal objects, and physicalDelete
 * removes rows for good. The list overload of createOrUpdate also copies each goal's color onto
 * every stored ChildGoal whose goalId matches, inside the same transaction. Single-item writes and
 * soft deletes post a TestahelChangeEvent on the "need_update" NYBus channel after committing.
 */
package com.fendalor.testahel.parent.data.database;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ChildGoal;
import com.fendalor.testahel.parent.data.model.Goal;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class GoalDao {
    /**
     * Caller-owned Realm; every query and transaction here runs on it.
     */
    private Realm realm;

    public GoalDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate() {
        // Gives 0 when there are no goals, otherwise the largest updatedAt as an int.
        Number lastUpdated = realm.where(Goal.class).max(Goal.COLUMN_UPDATED_AT);
        return lastUpdated == null ? 0 : lastUpdated.intValue();
    }

    public void createOrUpdate(Goal item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
        NYBus.get().post(
                new TestahelChangeEvent(),
                "need_update"
        );
    }

    public RealmResults<Goal> findAllRealmResults() {
        // Raw async results instead of LiveRealmData: active goals, newest first.
        return realm.where(Goal.class)
                .equalTo(Goal.COLUMN_IS_ACTIVE, 1)
                .sort(Goal.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync();
    }

    public void createOrUpdateSilent(Goal item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
        NYBus.get().post(
                new TestahelChangeEvent(),
                "need_update"
        );
    }

    public void createOrUpdate(List<Goal> items) {


        // The transaction opens only for a non-empty list and stays open through the color pass
        // below. This matters because setters on managed ChildGoal objects may only run inside a
        // transaction.
        if (items.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(items);
        }

        // Loads every ChildGoal, active or not, so inactive ones get the new color too.
        List<ChildGoal> childGoalList = RealmUtils.childGoalModel(realm).findAllNow();

        // copy each goal's color onto the child goals that reference it
        for (Goal goal : items) {
            // The nested scan costs goals times child goals comparisons: 3 goals and 10 child
            // goals make 30 checks.
            for (ChildGoal childGoal : childGoalList) {
                if (goal.getId().equals(childGoal.getGoalId())) {
                    childGoal.setColor(goal.getColor());
                }
            }
        }
        if (items.size() > 0) {
            // Writes the recolored child goals and commits, which closes the transaction opened
            // above. An empty list skips both steps, and in that case the loop changed nothing.
            realm.insertOrUpdate(childGoalList);
            realm.commitTransaction();
        }

    }



    public LiveRealmData<Goal> findAll() {
        return RealmUtils.asLiveData(realm.where(Goal.class)
                .equalTo(Goal.COLUMN_IS_ACTIVE, 1)
                .sort(Goal.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync()
        );
    }

    public List<Goal> findAllNew() {
        RealmResults<Goal> goals =
                realm.where(Goal.class)
                        .equalTo(Goal.COLUMN_IS_ACTIVE, 1)
                        .equalTo(Goal.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Goal> results = new ArrayList<>();
        // Copies id, names, points and color into new unmanaged Goals, each marked active.
        for (Goal item : goals) {
            Goal goal = new Goal();
            goal.setId(item.getId());
            goal.setNameAr(item.getNameAr());
            goal.setNameEn(item.getNameEn());
            goal.setPoints(item.getPoints());
            goal.setColor(item.getColor());
            goal.setIsActive(1);
            results.add(goal);
        }

        return results;
    }

    public Goal findGoalById(String goalId) {
        return realm.where(Goal.class)
                .equalTo(Goal.COLUMN_ID, goalId)
                .findFirst();
    }

    public List<Goal> findAllDeleted() {
        RealmResults<Goal> goals =
                realm.where(Goal.class)
                        .equalTo(Goal.COLUMN_IS_ACTIVE, 0)
                        .equalTo(Goal.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Goal> results = new ArrayList<>();
        // Deleted copies keep only id, names and points.
        for (Goal item : goals) {
            Goal goal = new Goal();
            goal.setId(item.getId());
            goal.setNameAr(item.getNameAr());
            goal.setNameEn(item.getNameEn());
            goal.setPoints(item.getPoints());
            results.add(goal);
        }

        return results;
    }

    public void delete(Goal goal) {
        // Looks up the stored row by id; with no match there is no write and no event.
        Goal result = realm
                .where(Goal.class)
                .equalTo(Goal.COLUMN_ID, goal.getId())
                .findFirst();

        if (result != null) {
            realm.beginTransaction();
            // Soft delete: findAll hides the row and findAllDeleted reports it.
            result.setIsActive(0);
            result.setIsChangedLocally(1);
            realm.commitTransaction();
            NYBus.get().post(
                    new TestahelChangeEvent(),
                    "need_update"
            );
        }
    }

    public void deleteById(String goalId) {
        Goal result = realm
                .where(Goal.class)
                .equalTo(Goal.COLUMN_ID, goalId)
                .findFirst();

        if (result != null) {
            realm.beginTransaction();
            result.setIsActive(0);
            result.setIsChangedLocally(1);
            realm.commitTransaction();
            NYBus.get().post(
                    new TestahelChangeEvent(),
                    "need_update"
            );
        }
    }

    public void physicalDelete(List<Goal> items) {
        // One transaction per matched row; unknown ids are skipped.
        for (Goal item : items) {
            Goal result = realm
                    .where(Goal.class)
                    .equalTo(Goal.COLUMN_ID, item.getId())
                    .findFirst();

            if (result != null) {
                realm.beginTransaction();
                result.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }
}
