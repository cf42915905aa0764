/*
 * Stores and reads SuggestedIcon rows in the given Realm. Batch writes either replace the whole
 * table or upsert it, each in one transaction that is skipped for an empty list. Reads are async
 * queries over active rows, wrapped by RealmUtils.asLiveData.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedIcon;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SuggestedIconDao {

    private Realm realm;

    public SuggestedIconDao(Realm realm) {
        this.realm = realm;
    }

    public int lastSyncDate() {
        // The max updated-at over all icons, or 0 when the table is empty.
        Number number = realm.where(SuggestedIcon.class).max(SuggestedIcon.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    /**
     * Deletes every icon and inserts the list in a single transaction; an empty list changes
     * nothing.
     */
    public void create(List<SuggestedIcon> suggestedIcons) {
        if (suggestedIcons.size() > 0) {
            realm.beginTransaction();
            realm.delete(SuggestedIcon.class);
            realm.insertOrUpdate(suggestedIcons);
            realm.commitTransaction();
        }
    }

    public void createOrUpdate(List<SuggestedIcon> suggestedIcons) {
        if (suggestedIcons.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(suggestedIcons);
            realm.commitTransaction();
        }
    }

    /**
     * Filters on the icon's category id, not its own id. The string is parsed to an int first, so
     * "12" matches 12, and non-numeric text throws NumberFormatException before any query runs.
     */
    public LiveRealmData getById(String categoryId) {
        RealmResults<SuggestedIcon> realmResults =
                realm.where(SuggestedIcon.class)
                        .equalTo(SuggestedIcon.COLUMN_CATEGORY_ID, Integer.parseInt(categoryId))
                        .equalTo(SuggestedIcon.COLUMN_IS_ACTIVE, 1)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }

    /**
     * Returns active icons, newest created first, asynchronously.
     */
    public LiveRealmData<SuggestedIcon> findAll() {
        RealmResults<SuggestedIcon> realmResults =
                realm.where(SuggestedIcon.class)
                        .equalTo(SuggestedIcon.COLUMN_IS_ACTIVE, 1)
                        .sort(SuggestedIcon.COLUMN_CREATED_AT, Sort.DESCENDING)
                        .findAllAsync();
        return RealmUtils.asLiveData(realmResults);
    }
}
