// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// no class implements this here (the store keeps plain model instances), so the models' instanceof checks are false.
package io.realm.internal;

public interface RealmObjectProxy {
    default void realm$injectObjectContext() {
    }
}
