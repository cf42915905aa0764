// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// base class of the stored models. It has no instance fields, so Gson serialises the models unchanged.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this stored instance from its table and from every list or link that holds it. */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
