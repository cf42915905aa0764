// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// case sensitivity of string predicates.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
