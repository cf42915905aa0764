// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM: the live,
// read-only result list of a query. It re-runs its query after each commit and then calls its listeners on the main
// looper; it stays valid until its Realm is closed.
package io.realm;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    private final Realm realm;
    private final RealmQuery<E> query;
    private final Thread owner = Thread.currentThread();
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> data;
    private volatile boolean loaded;
    private boolean firstCallPending;

    RealmResults(Realm realm, RealmQuery<E> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
        data = query.run();
        data.forEach(Realm::fresh);
        Realm.track(this);
    }

    @Override
    public E get(int index) {
        return data.get(index);
    }

    @Override
    public int size() {
        return data.size();
    }

    public E first() {
        List<E> rows = data;
        if (rows.isEmpty())
            throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty())
            unwatch();
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        unwatch();
    }

    private void addListener(Object listener) {
        listeners.add(listener);
        synchronized (Realm.LOCK) {
            Realm.WATCHED.add(this);
        }
        if (!loaded && !firstCallPending) {
            firstCallPending = true;
            Realm.post(() -> {
                data = query.run();
                loaded = true;
                notifyListeners();
            });
        }
    }

    private void unwatch() {
        synchronized (Realm.LOCK) {
            Realm.WATCHED.remove(this);
        }
    }

    /** Called after every commit: results of the committing thread are refreshed at once, the others on the main looper. */
    void onCommit() {
        boolean here = Thread.currentThread() == owner;
        if (here)
            data = query.run();
        if (!here || !listeners.isEmpty())
            Realm.post(() -> {
                if (!here)
                    data = query.run();
                if (loaded)
                    notifyListeners();
            });
    }

    @SuppressWarnings("unchecked")
    private void notifyListeners() {
        if (!isValid())
            return;
        for (Object listener : listeners) {
            if (listener instanceof RealmChangeListener)
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            else
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, CHANGES);
        }
    }
}
