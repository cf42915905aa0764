// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
