/*
 * Reads and writes Behavior rows in a Realm the caller supplies, and wraps each write in its own
 * begin/commit transaction. Deletion is soft by default: delete and deleteById mark a row inactive
 * and changed locally, so active-only queries drop it and findAllDeleted returns it, while
 * physicalDelete removes rows outright. findAllNew and findAllDeleted copy query results into new
 * Behavior objects that hold a subset of the fields. Every single-item write and soft delete posts
 * a TestahelChangeEvent on the "need_update" NYBus channel after the commit; the list overload of
 * createOrUpdate and physicalDelete post nothing.
 */
package com.fendalor.testahel.parent.data.database;

import android.util.Log;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class BehaviorDao {
    /**
     * Caller-owned Realm instance. Realm instances are confined to their thread, so each method
     * must run on the thread that opened it.
     */
    private Realm realm;

    public BehaviorDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate() {
        // max returns null when there are no Behavior rows, which gives 0. Otherwise it gives the
        // largest updatedAt, narrowed to int: rows at 100 and 250 give 250.
        Number lastUpdated = realm.where(Behavior.class).max(Behavior.COLUMN_UPDATED_AT);
        return lastUpdated == null ? 0 : lastUpdated.intValue();
    }

    public void createOrUpdate(Behavior item) {
        realm.beginTransaction();
        // insertOrUpdate matches on the primary key, so a stored row with the same id is
        // overwritten rather than duplicated.
        realm.insertOrUpdate(item);
        realm.commitTransaction();
        NYBus.get().post(
                new TestahelChangeEvent(),
                "need_update"
        );
    }

    public void createOrUpdateSilent(Behavior item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
        Log.i("BehaviorCategory", "before save category id : " + item.getCategoryId());
        NYBus.get().post(
                new TestahelChangeEvent(),
                "need_update"
        );
    }

    public void createOrUpdate(List<Behavior> items) {
        // An empty list opens no transaction and writes nothing.
        if (items.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(items);
            realm.commitTransaction();
        }
    }

    public LiveRealmData<Behavior> findAll() {
        // Async query wrapped as LiveRealmData that keeps only active rows, newest createdAt
        // first; results arrive once Realm finishes loading them.
        return RealmUtils.asLiveData(realm.where(Behavior.class)
                .equalTo(Behavior.COLUMN_IS_ACTIVE, 1)
                .sort(Behavior.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync()
        );
    }

    public RealmResults<Behavior> findAllRealmResults() {
        return realm.where(Behavior.class)
                .equalTo(Behavior.COLUMN_IS_ACTIVE, 1)
                .sort(Behavior.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync();
    }

    public List<Behavior> findAllNew() {
        RealmResults<Behavior> behaviors =
                realm.where(Behavior.class)
                        .equalTo(Behavior.COLUMN_IS_ACTIVE, 1)
                        .equalTo(Behavior.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Behavior> results = new ArrayList<>();
        // Each managed row is copied field by field into a new, unmanaged Behavior. The list
        // carries only id, names, points, type and category, and every copy is marked active.
        for (Behavior item : behaviors) {
            Behavior b = new Behavior();
            b.setId(item.getId());
            b.setNameAr(item.getNameAr());
            b.setNameEn(item.getNameEn());
            b.setPoints(item.getPoints());
            b.setType(item.getType());
            b.setCategoryId(item.getCategoryId());
            b.setActive(1);
            results.add(b);
        }

        return results;
    }

    public List<Behavior> findAllDeleted() {
        RealmResults<Behavior> behaviors =
                realm.where(Behavior.class)
                        .equalTo(Behavior.COLUMN_IS_ACTIVE, 0)
                        .equalTo(Behavior.COLUMN_IS_CHANGED_LOCALLY, 1)
                        .findAll();

        List<Behavior> results = new ArrayList<>();
        // Same copy as findAllNew, but without the category or the active flag.
        for (Behavior item : behaviors) {
            Behavior b = new Behavior();
            b.setId(item.getId());
            b.setNameAr(item.getNameAr());
            b.setNameEn(item.getNameEn());
            b.setPoints(item.getPoints());
            b.setType(item.getType());
            results.add(b);
        }

        return results;
    }

    public LiveRealmData<Behavior> findAllByType(String type) {
        return RealmUtils.asLiveData(realm.where(Behavior.class)
                .equalTo(Behavior.COLUMN_TYPE, type)
                .equalTo(Behavior.COLUMN_IS_ACTIVE, 1)
                .sort(Behavior.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync()
        );
    }

    public void delete(Behavior behavior) {
        // Looks up the stored row by id instead of changing the argument, so an unmanaged or stale
        // object still works; with no match there is no write and no event.
        Behavior result = realm
                .where(Behavior.class)
                .equalTo(Behavior.COLUMN_ID, behavior.getId())
                .findFirst();

        if (result != null) {
            realm.beginTransaction();
            // Soft delete: inactive hides the row from the findAll queries, and changed-locally
            // makes findAllDeleted report it.
            result.setIsActive(0);
            result.setIsChangedLocally(1);
            realm.commitTransaction();
            NYBus.get().post(
                    new TestahelChangeEvent(),
                    "need_update"
            );
        }
    }

    public void deleteById(String behaviorId) {
        Behavior result = realm
                .where(Behavior.class)
                .equalTo(Behavior.COLUMN_ID, behaviorId)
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

    public void physicalDelete(List<Behavior> items) {
        // Each matching row is removed in its own transaction; ids with no stored row are skipped.
        for (Behavior item : items) {
            Behavior result = realm
                    .where(Behavior.class)
                    .equalTo(Behavior.COLUMN_ID, item.getId())
                    .findFirst();

            if (result != null) {
                realm.beginTransaction();
                result.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }

    public Behavior findBehaviorById(String behaviorId) {
        return realm.where(Behavior.class)
                .equalTo(Behavior.COLUMN_ID, behaviorId)
                .findFirst();
    }
}
