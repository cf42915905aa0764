// Stand-in for the Realm database library (io.realm), whose native engine cannot load on this JVM:
// a plain list (Gson builds it through the no-arg constructor) that can be queried.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** Queries the elements of this list; the results follow the list after each commit. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> this);
    }
}
