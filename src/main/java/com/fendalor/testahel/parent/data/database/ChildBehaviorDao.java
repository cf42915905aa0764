/*
 * Stores and queries ChildBehavior rows in the caller's Realm. Both createOrUpdate overloads
 * upsert by primary key inside one transaction, findAll gives active rows as async LiveRealmData,
 * and findAllNew returns active rows flagged as changed locally.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ChildBehavior;

import io.realm.Realm;

import java.util.List;

public class ChildBehaviorDao {
    private Realm realm;

    public ChildBehaviorDao(Realm realm) {
        this.realm = realm;
    }

    public void createOrUpdate(ChildBehavior item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
    }

    public void createOrUpdate(List<ChildBehavior> items) {
        // No size check here, so an empty list still opens and commits a transaction.
        realm.beginTransaction();
        realm.insertOrUpdate(items);
        realm.commitTransaction();
    }

    public LiveRealmData<ChildBehavior> findAll() {
        return RealmUtils.asLiveData(realm.where(ChildBehavior.class)
                .equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                .findAllAsync()
        );
    }

    public List<ChildBehavior> findAllNew() {
        // Returns the managed RealmResults directly rather than copies, so they stay live and tied
        // to this Realm's thread.
        return realm.where(ChildBehavior.class)
                .equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                .equalTo(ChildBehavior.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();
    }
}
