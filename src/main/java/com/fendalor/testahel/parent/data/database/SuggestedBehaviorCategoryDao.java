/*
 * Stores and looks up SuggestedBehaviorCategory rows in the given Realm. Batch writes either
 * replace the whole table (create) or upsert rows (createOrUpdate). Each batch runs in one
 * transaction and is skipped for an empty list. Reads return async results, some wrapped by
 * RealmUtils.asLiveData, or a synchronous first match by id.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedBehaviorCategory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SuggestedBehaviorCategoryDao {

    private Realm realm;

    public SuggestedBehaviorCategoryDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate() {
        // Returns the largest updated-at value among all categories, narrowed to int by intValue,
        // or 0 when the table is empty and max returns null.
        Number number = realm.where(SuggestedBehaviorCategory.class).max(SuggestedBehaviorCategory.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Clearing the table and inserting share one transaction, so the table is never left empty
     * between the steps. An empty list keeps the existing rows.
     */
    public void create(List<SuggestedBehaviorCategory> suggestedBehaviorCategories) {
        if (suggestedBehaviorCategories.size() > 0) {
            realm.beginTransaction();
            realm.delete(SuggestedBehaviorCategory.class);
            realm.insertOrUpdate(suggestedBehaviorCategories);
            realm.commitTransaction();
        }
    }

    public void createOrUpdate(List<SuggestedBehaviorCategory> suggestedBehaviorCategories) {
        if (suggestedBehaviorCategories.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(suggestedBehaviorCategories);
            realm.commitTransaction();
        }
    }

    /**
     * Async match on id, restricted to active rows. The LiveRealmData is raw-typed, so callers
     * cast its contents.
     */
    public LiveRealmData getById(String categoryId) {
        RealmResults<SuggestedBehaviorCategory> realmResults =
                realm.where(SuggestedBehaviorCategory.class)
                        .equalTo(SuggestedBehaviorCategory.COLUMN_ID, categoryId)
                        .equalTo(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, 1)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Async results for this id with no active filter; the result is empty when the id is unknown.
     */
    public RealmResults<SuggestedBehaviorCategory> getColorFromID(String categoryID) {
        return realm.where(SuggestedBehaviorCategory.class)
                .equalTo(SuggestedBehaviorCategory.COLUMN_ID, categoryID)
                .findAllAsync();
    }

    /**
     * A synchronous lookup that ignores the active flag and returns "#FFFFFF" when no category has
     * this id.
     */
    public String getColorFromIDFirst(String categoryID) {
        SuggestedBehaviorCategory category = realm.where(SuggestedBehaviorCategory.class)
                .equalTo(SuggestedBehaviorCategory.COLUMN_ID, categoryID)
                .findFirst();
        if (category != null) {
            return category.getColor();
        }
        return "#FFFFFF";
    }

    /**
     * Synchronous first match by id, active or not, or null when the id is absent.
     */
    public SuggestedBehaviorCategory getFirstCategoryFromID(String categoryID) {
        return realm.where(SuggestedBehaviorCategory.class)
                .equalTo(SuggestedBehaviorCategory.COLUMN_ID, categoryID)
                .findFirst();
    }

    public LiveRealmData<SuggestedBehaviorCategory> findAll() {
        RealmResults<SuggestedBehaviorCategory> realmResults =
                realm.where(SuggestedBehaviorCategory.class)
                        .equalTo(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, 1)
                        .sort(SuggestedBehaviorCategory.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Runs the same filter and sort as findAll but returns the bare async RealmResults.
     */
    public RealmResults<SuggestedBehaviorCategory> getAllActiveSuggestedBehaviorCategories() {
        return realm.where(SuggestedBehaviorCategory.class)
                .equalTo(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, 1)
                .sort(SuggestedBehaviorCategory.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAllAsync();
    }
}
