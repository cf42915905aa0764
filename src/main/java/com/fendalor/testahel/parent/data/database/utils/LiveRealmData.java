/*
 * Adapts a RealmResults query to LiveData. It listens for Realm changes only while an observer is
 * active and publishes each change as the new value.
 */
package com.fendalor.testahel.parent.data.database.utils;

import androidx.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class LiveRealmData <T extends RealmModel> extends LiveData<RealmResults<T>> {

    private final RealmChangeListener<RealmResults<T>>listener;
    private final RealmResults<T> results;

    @Override
    protected void onActive() {
        super.onActive();
        // A closed Realm makes the results invalid, and then no listener is added. If an async
        // query has not loaded yet, its first value comes from the listener instead of this
        // setValue.
        if (results.isValid()){
            results.addChangeListener(listener);
            if (results.isLoaded())
                setValue(results);

        }
    }

    @Override
    protected void onInactive() {
        results.removeChangeListener(listener);
    }

    public LiveRealmData(RealmResults<T> results){
    this.results = results;
    listener = new RealmChangeListener<RealmResults<T>>() {
        @Override
        public final void onChange(RealmResults results) {
            // Invalid results are published as null, so observers receive null rather than a dead
            // result set.
            setValue(!results.isValid() ? null : results);
        }



    };

    }


}
