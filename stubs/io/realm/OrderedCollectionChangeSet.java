// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// the store does not compute fine-grained changes; listeners get an empty marker.
package io.realm;

public interface OrderedCollectionChangeSet {
}
