// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// marker of the classes the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
