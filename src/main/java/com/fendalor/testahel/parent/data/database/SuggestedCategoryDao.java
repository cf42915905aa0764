/*
 * Stores and reads SuggestedCategory rows in the given Realm, taking column names from Constants
 * rather than from the model. Batch writes either replace the table or upsert, each in one
 * transaction and skipped for an empty list. Reads return async queries wrapped by
 * RealmUtils.asLiveData.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedCategory;
import com.fendalor.testahel.parent.utils.Constants;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SuggestedCategoryDao {

    private Realm realm;

    public SuggestedCategoryDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate() {
        // The max over the shared updated-at column name is null for an empty table, and that case
        // becomes 0.
        Number number = realm.where(SuggestedCategory.class).max(Constants.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    /**
     * The delete and the insert commit together, so readers see either the old set or the new one.
     * An empty list leaves the stored rows alone.
     */
    public void create(List<SuggestedCategory> suggestedCategories) {
        if (suggestedCategories.size() > 0) {
            realm.beginTransaction();
            realm.delete(SuggestedCategory.class);
            realm.insertOrUpdate(suggestedCategories);
            realm.commitTransaction();
        }
    }

    public void createOrUpdate(List<SuggestedCategory> suggestedCategories) {
        if (suggestedCategories.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(suggestedCategories);
            realm.commitTransaction();
        }
    }

    /**
     * Active rows with this id, queried asynchronously; the returned LiveRealmData is raw-typed.
     */
    public LiveRealmData getById(String categoryId) {
        RealmResults<SuggestedCategory> realmResults =
                realm.where(SuggestedCategory.class)
                        .equalTo(Constants.COLUMN_ID, categoryId)
                        .equalTo(Constants.COLUMN_IS_ACTIVE, 1)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    public LiveRealmData<SuggestedCategory> findAll() {
        RealmResults<SuggestedCategory> realmResults =
                realm.where(SuggestedCategory.class)
                        .equalTo(Constants.COLUMN_IS_ACTIVE, 1)
                        .sort(Constants.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }
}
