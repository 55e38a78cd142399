/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.util.Collections;

/** Base of the models. A managed object is a row of its store; copies made by Realm are not. */
public abstract class RealmObject implements RealmModel {

    static final RealmStore DELETED = new RealmStore();

    /** The store that manages this object, DELETED once removed, null while unmanaged. */
    transient RealmStore realm$store;

    /** For a copy read during another thread's write (RealmStore.begin), the row it stands for. */
    transient Object realm$row;

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        RealmStore store = ((RealmObject) object).realm$store;
        if (store == DELETED) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(Collections.singletonList(object));
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && (!(object instanceof RealmObject) || ((RealmObject) object).realm$store != DELETED);
    }
}
