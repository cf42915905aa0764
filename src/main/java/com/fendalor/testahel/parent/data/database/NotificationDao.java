/*
 * Keeps a local snapshot of notifications. Each non-empty save replaces all Notification and
 * Payload rows, and findAll reads the active ones, newest first.
 */
package com.fendalor.testahel.parent.data.database;

import com.fendalor.testahel.parent.data.model.Notification;
import com.fendalor.testahel.parent.data.model.Payload;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class NotificationDao {
    private Realm realm;

    public NotificationDao(Realm realm) {
        this.realm = realm;
    }

    public void createOrUpdate(List<Notification> items) {
        if (items.size() > 0) {
            realm.beginTransaction();
            // Clearing both tables in the same transaction as the insert commits the replacement
            // as one unit. An empty list keeps the old snapshot.
            realm.delete(Notification.class);
            realm.delete(Payload.class);
            realm.insertOrUpdate(items);
            realm.commitTransaction();
        }
    }

    public List<Notification> findAll() {
        return realm.where(Notification.class)
                .equalTo(Notification.COLUMN_IS_ACTIVE, 1)
                .sort(Notification.COLUMN_CREATED_AT, Sort.DESCENDING)
                .findAll();
    }
}
