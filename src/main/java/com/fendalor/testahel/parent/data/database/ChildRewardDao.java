/*
 * Queries ChildReward rows that are active and changed locally in the caller's Realm.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.model.ChildReward;

import io.realm.Realm;

import java.util.List;

public class ChildRewardDao {
    private Realm realm;

    public ChildRewardDao(Realm realm) {
        this.realm = realm;
    }

    public List<ChildReward> findAllNew() {
        // findAllAsync returns at once, so the list may be empty until Realm finishes loading it.
        return realm.where(ChildReward.class)
                .equalTo(ChildReward.COLUMN_IS_ACTIVE, 1)
                .equalTo(ChildReward.COLUMN_IS_CHANGED_LOCALLY, 1)
                .findAllAsync();
    }
}
