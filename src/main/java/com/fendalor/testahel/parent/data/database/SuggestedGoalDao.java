/*
 * Persists SuggestedGoal rows in the given Realm and collects locally changed ones for upload.
 * Each write runs in its own transaction. createOrUpdate and delete post a TestahelChangeEvent on
 * the "need_update" NYBus channel; the silent and batch writes do not. delete flags rows inactive
 * and changed locally, the filter findAllDeleted uses, and physicalDelete removes rows. findColor
 * falls back to a fixed color string on any failure.
 */
package com.fendalor.testahel.parent.data.database;

import android.util.Log;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedGoal;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SuggestedGoalDao {

    private Realm realm;

    public SuggestedGoalDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate(){
        // Returns the largest updated-at value over all goals, or 0 when the table is empty.
        Number number = realm.where(SuggestedGoal.class).max(SuggestedGoal.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    public void createOrUpdate(SuggestedGoal suggestedBehavior) {
        realm.beginTransaction();
        realm.insertOrUpdate(suggestedBehavior);
        realm.commitTransaction();

        // Posted only once the commit has gone through.
        NYBus.get().post(new TestahelChangeEvent(), "need_update");
    }

    /**
     * Makes the same transactional upsert as createOrUpdate(SuggestedGoal) without posting an
     * event.
     */
    public void createOrUpdateSilent(SuggestedGoal suggestedBehavior) {
        realm.beginTransaction();
        realm.insertOrUpdate(suggestedBehavior);
        realm.commitTransaction();
    }

    /**
     * Logs each goal under the tag BEHAVIOR, then upserts all of them in one transaction. It skips
     * the transaction for an empty list and posts no event.
     */
    public void createOrUpdate(List<SuggestedGoal> suggestedBehaviors) {
        for (SuggestedGoal s : suggestedBehaviors) {
            Log.e("BEHAVIOR", s.toString());
        }
        if (suggestedBehaviors.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(suggestedBehaviors);
            realm.commitTransaction();
        }
    }

    public LiveRealmData<SuggestedGoal> findAll() {
        RealmResults<SuggestedGoal> realmResults =
                realm.where(SuggestedGoal.class)
                        .equalTo(SuggestedGoal.COLUMN_IS_ACTIVE, 1)
                        .sort(SuggestedGoal.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Returns the color of the first active goal Realm finds, with no sort applied.
     */
    public String findColor() {
        try {
            return realm.where(SuggestedGoal.class)
                    .equalTo(SuggestedGoal.COLUMN_IS_ACTIVE, 1)
                    .findFirst().getColor();
        } catch (Exception e) {
            // With no active goal, findFirst returns null and getColor throws, so this path
            // returns the fixed fallback. Any other exception here returns the same fallback.
            e.printStackTrace();
            return "#FFC300";
        }
    }

    /**
     * Async match on id among active rows, so a soft-deleted goal yields an empty result.
     */
    public LiveRealmData<SuggestedGoal> getById(String behaviorId) {
        RealmResults<SuggestedGoal> realmResults =
                realm.where(SuggestedGoal.class)
                        .equalTo(SuggestedGoal.COLUMN_ID, behaviorId)
                        .equalTo(SuggestedGoal.COLUMN_IS_ACTIVE, 1)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Selects active goals flagged as changed locally. Copies carry only the id and names, with
     * active set to 1.
     */
    public List<SuggestedGoal> findAllNew() {
        RealmResults<SuggestedGoal> behaviorsUpdatedLocally = realm.where(SuggestedGoal.class)
                .equalTo(SuggestedGoal.COLUMN_IS_ACTIVE, 1)
                .equalTo(SuggestedGoal.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();

        // copy only the needed fields into unmanaged objects
        List<SuggestedGoal> behaviorsToSend = new ArrayList<>();
        for (SuggestedGoal behavior :behaviorsUpdatedLocally) {
            SuggestedGoal usefulBehavior = new SuggestedGoal();
            usefulBehavior.setId(behavior.getId());
            usefulBehavior.setNameAr(behavior.getNameAr());
            usefulBehavior.setNameEn(behavior.getNameEn());
            usefulBehavior.setIsActive(1);
            behaviorsToSend.add(usefulBehavior);
        }
        return behaviorsToSend;
    }

    /**
     * Selects goals soft-deleted by delete. Copies carry only the id and names.
     */
    public List<SuggestedGoal> findAllDeleted() {
        RealmResults<SuggestedGoal> behaviorsDeletedLocally = realm.where(SuggestedGoal.class)
                .equalTo(SuggestedGoal.COLUMN_IS_ACTIVE, 0)
                .equalTo(SuggestedGoal.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();

        // copy only the needed fields into unmanaged objects
        List<SuggestedGoal> behaviorsToSend = new ArrayList<>();
        for (SuggestedGoal behavior :behaviorsDeletedLocally) {
            SuggestedGoal usefulBehavior = new SuggestedGoal();
            usefulBehavior.setId(behavior.getId());
            usefulBehavior.setNameAr(behavior.getNameAr());
            usefulBehavior.setNameEn(behavior.getNameEn());
            behaviorsToSend.add(usefulBehavior);
        }
        return behaviorsToSend;
    }

    /**
     * If no stored row has the argument's id, nothing changes and no event is posted. Otherwise
     * the row is marked inactive and changed locally.
     */
    public void delete(SuggestedGoal suggestedBehavior) {
        SuggestedGoal chosenBehavior = realm.where(SuggestedGoal.class)
                .equalTo(SuggestedGoal.COLUMN_ID, suggestedBehavior.getId())
                .findFirst();
        if (chosenBehavior != null) {
            realm.beginTransaction();
            chosenBehavior.setIsActive(0);
            chosenBehavior.setIsChangedLocally(1);
            realm.commitTransaction();
            NYBus.get().post(new TestahelChangeEvent(), "need_update");
        }
    }

    /**
     * Commits each matched row's deletion on its own, so rows removed before a failure stay
     * removed; unknown ids are skipped.
     */
    public void physicalDelete(List<SuggestedGoal> suggestedBehaviors) {
        for (SuggestedGoal suggestedBehavior : suggestedBehaviors) {
            SuggestedGoal chosenBehavior = realm.where(SuggestedGoal.class)
                    .equalTo(SuggestedGoal.COLUMN_ID, suggestedBehavior.getId())
                    .findFirst();
            if (chosenBehavior != null) {
                realm.beginTransaction();
                chosenBehavior.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }

}
