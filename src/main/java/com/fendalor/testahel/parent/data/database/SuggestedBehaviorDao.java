/*
 * Persists SuggestedBehavior rows in the given Realm and extracts locally changed ones for upload.
 * Single writes and soft deletes run in their own transaction; createOrUpdate and delete then post
 * a TestahelChangeEvent on the "need_update" NYBus channel, while the silent and batch writes post
 * nothing. delete sets the inactive and changed-locally flags that findAllDeleted queries;
 * findAllNew picks up active rows with the changed flag. Display queries filter to active rows,
 * sort newest-created first where they sort, and run asynchronously.
 */
package com.fendalor.testahel.parent.data.database;

import android.util.Log;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedBehavior;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SuggestedBehaviorDao {

    private Realm realm;

    public SuggestedBehaviorDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate(){
        // Returns the largest updated-at value among all behaviors, or 0 when max returns null on
        // an empty table.
        Number number = realm.where(SuggestedBehavior.class).max(SuggestedBehavior.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    public void createOrUpdate(SuggestedBehavior suggestedBehavior) {
        realm.beginTransaction();
        realm.insertOrUpdate(suggestedBehavior);
        realm.commitTransaction();

        // Posted after commit, so the event follows a completed write.
        NYBus.get().post(new TestahelChangeEvent(), "need_update");
    }

    /**
     * Does the same upsert as createOrUpdate(SuggestedBehavior) but posts no event.
     */
    public void createOrUpdateSilent(SuggestedBehavior suggestedBehavior) {
        realm.beginTransaction();
        realm.insertOrUpdate(suggestedBehavior);
        realm.commitTransaction();
    }

    /**
     * Logs every item at error level under the tag BEHAVIOR, then upserts the batch in one
     * transaction. An empty list logs nothing and opens no transaction. No event is posted.
     */
    public void createOrUpdate(List<SuggestedBehavior> suggestedBehaviors) {
        for (SuggestedBehavior s : suggestedBehaviors) {
            Log.e("BEHAVIOR", s.toString());
        }
        if (suggestedBehaviors.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(suggestedBehaviors);
            realm.commitTransaction();
        }
    }

    public LiveRealmData<SuggestedBehavior> findAll() {
        RealmResults<SuggestedBehavior> realmResults =
                realm.where(SuggestedBehavior.class)
                        .equalTo(SuggestedBehavior.COLUMN_IS_ACTIVE, 1)
                        .sort(SuggestedBehavior.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * An async match on id among active rows, holding at most the matching rows and empty once the
     * behavior is soft-deleted.
     */
    public LiveRealmData<SuggestedBehavior> getById(String behaviorId) {
        RealmResults<SuggestedBehavior> realmResults =
                realm.where(SuggestedBehavior.class)
                        .equalTo(SuggestedBehavior.COLUMN_ID, behaviorId)
                        .equalTo(SuggestedBehavior.COLUMN_IS_ACTIVE, 1)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Selects active behaviors flagged as changed locally. Copies carry the id, names and type,
     * with active forced to 1.
     */
    public List<SuggestedBehavior> findAllNew() {
        RealmResults<SuggestedBehavior> behaviorsUpdatedLocally = realm.where(SuggestedBehavior.class)
                .equalTo(SuggestedBehavior.COLUMN_IS_ACTIVE, 1)
                .equalTo(SuggestedBehavior.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();

        // copy only the needed fields into unmanaged objects
        List<SuggestedBehavior> behaviorsToSend = new ArrayList<>();
        for (SuggestedBehavior behavior :behaviorsUpdatedLocally) {
            SuggestedBehavior usefulBehavior = new SuggestedBehavior();
            usefulBehavior.setId(behavior.getId());
            usefulBehavior.setNameAr(behavior.getNameAr());
            usefulBehavior.setNameEn(behavior.getNameEn());
            usefulBehavior.setType(behavior.getType());
            usefulBehavior.setActive(1);
            behaviorsToSend.add(usefulBehavior);
        }
        return behaviorsToSend;
    }

    /**
     * Selects behaviors soft-deleted by delete. Copies carry the id, names and type but no active
     * value.
     */
    public List<SuggestedBehavior> findAllDeleted() {
        RealmResults<SuggestedBehavior> behaviorsDeletedLocally = realm.where(SuggestedBehavior.class)
                .equalTo(SuggestedBehavior.COLUMN_IS_ACTIVE, 0)
                .equalTo(SuggestedBehavior.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();

        // copy only the needed fields into unmanaged objects
        List<SuggestedBehavior> behaviorsToSend = new ArrayList<>();
        for (SuggestedBehavior behavior :behaviorsDeletedLocally) {
            SuggestedBehavior usefulBehavior = new SuggestedBehavior();
            usefulBehavior.setId(behavior.getId());
            usefulBehavior.setNameAr(behavior.getNameAr());
            usefulBehavior.setNameEn(behavior.getNameEn());
            usefulBehavior.setType(behavior.getType());
            behaviorsToSend.add(usefulBehavior);
        }
        return behaviorsToSend;
    }

    /**
     * Narrows the findAll filter to one type value, keeping the newest-created-first order.
     */
    public LiveRealmData<SuggestedBehavior> findAllByType(String type) {
        RealmResults<SuggestedBehavior> realmResults =
                realm.where(SuggestedBehavior.class)
                        .equalTo(SuggestedBehavior.COLUMN_TYPE, type)
                        .equalTo(SuggestedBehavior.COLUMN_IS_ACTIVE, 1)
                        .sort(SuggestedBehavior.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Looks up by the argument's id and marks the stored row inactive and changed locally. An
     * unknown id writes nothing and posts no event.
     */
    public void delete(SuggestedBehavior suggestedBehavior) {
        SuggestedBehavior chosenBehavior = realm.where(SuggestedBehavior.class)
                .equalTo(SuggestedBehavior.COLUMN_ID, suggestedBehavior.getId())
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
     * Uses one transaction per matched row. Ids without a stored row are skipped, and rows deleted
     * before a failure stay deleted.
     */
    public void physicalDelete(List<SuggestedBehavior> suggestedBehaviors) {
        for (SuggestedBehavior suggestedBehavior : suggestedBehaviors) {
            SuggestedBehavior chosenBehavior = realm.where(SuggestedBehavior.class)
                    .equalTo(SuggestedBehavior.COLUMN_ID, suggestedBehavior.getId())
                    .findFirst();
            if (chosenBehavior != null) {
                realm.beginTransaction();
                chosenBehavior.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }

    /**
     * Returns active behaviors in this category, newest created first, as bare async RealmResults.
     */
    public RealmResults<SuggestedBehavior> getSuggestedBehaviorsFromCategoryID(String categoryID) {
        return realm.where(SuggestedBehavior.class)
                .equalTo(SuggestedBehavior.COLUMN_CATEGORY_ID, categoryID)
                .equalTo(SuggestedBehavior.COLUMN_IS_ACTIVE, 1)
                .sort(SuggestedBehavior.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync();
    }
}
