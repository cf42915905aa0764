// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// called on the main looper after a commit, with the refreshed results.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
