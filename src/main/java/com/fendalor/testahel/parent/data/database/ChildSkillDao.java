/*
 * Stores and queries ChildSkill rows in the caller's Realm. It offers upserts by primary key
 * inside one transaction per call, an async LiveRealmData of active rows, and synchronous lists of
 * either active changed-locally rows or every row.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.database.utils.LiveRealmData;
import com.fendalor.testahel.parent.data.database.utils.RealmUtils;
import com.fendalor.testahel.parent.data.model.ChildSkill;

import io.realm.Realm;

import java.util.List;

public class ChildSkillDao {
    private Realm realm;

    public ChildSkillDao(Realm realm) {
        this.realm = realm;
    }

    public void createOrUpdate(ChildSkill item) {
        realm.beginTransaction();
        realm.insertOrUpdate(item);
        realm.commitTransaction();
    }

    public void createOrUpdate(List<ChildSkill> items) {
        realm.beginTransaction();
        realm.insertOrUpdate(items);
        realm.commitTransaction();
    }

    public LiveRealmData<ChildSkill> findAll() {
        return RealmUtils.asLiveData(realm.where(ChildSkill.class)
                .equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1)
                .findAllAsync()
        );
    }

    public List<ChildSkill> findAllNew() {
        // Managed results rather than copies, so they follow later changes in this Realm.
        return realm.where(ChildSkill.class)
                .equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1)
                .equalTo(ChildSkill.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAll();
    }

    public List<ChildSkill> findAllNow() {
        // No filter is applied, so inactive rows are included.
        return realm.where(ChildSkill.class)
                .findAll();
    }
}
