/*
 * Reads and writes SuggestedName rows through the Realm passed to the constructor. Writes replace
 * the whole table with the given list. Reads return only active rows, wrapped as async
 * LiveRealmData. lastSyncDate reports the newest update time held locally.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.SuggestedName;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class SuggestedNameDao {

    private Realm realm;

    public SuggestedNameDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Realm's max returns null when no rows exist, so an empty table reports 0.
     */
    public int lastSyncDate() {
        Number last = realm.where(SuggestedName.class).max(SuggestedName.COLUMN_UPDATED_AT);
        if (last == null)
            return 0;
        else
            return last.intValue();
    }

    /**
     * Every existing row is deleted before the insert, so rows missing from data disappear. An
     * empty list skips the transaction and keeps the old rows.
     */
    public void create(List<SuggestedName> data){
        if (data.size() > 0) {
            realm.beginTransaction();
            realm.delete(SuggestedName.class);
            realm.insertOrUpdate(data);
            realm.commitTransaction();
        }
    }

    public void createOrUpdate(List<SuggestedName> data){

        if (data.size() > 0) {

            // executeTransaction commits when the lambda returns normally and cancels on an
            // exception, so a failed insert leaves the earlier rows in place.
            realm.executeTransaction(realm -> {
                realm.delete(SuggestedName.class);
                realm.insertOrUpdate(data);
            });
        }
    }


    public LiveRealmData getById(String id) {
        return RealmUtils.asLiveData(realm.where(SuggestedName.class).equalTo(SuggestedName.COLUMN_ID, (id)).equalTo(SuggestedName.COLUMN_IS_ACTIVE, 1).findAllAsync());

    }


    public LiveRealmData<SuggestedName> findAll(){
        // Newest first by creation time; the value arrives once the async query has loaded.
        return RealmUtils.asLiveData(realm.where(SuggestedName.class).equalTo(SuggestedName.COLUMN_IS_ACTIVE, 1).sort(SuggestedName.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync());
    }



}
