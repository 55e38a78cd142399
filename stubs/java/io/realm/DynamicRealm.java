/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.util.IdentityHashMap;

/** The string-keyed view of a store that a migration gets. */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    Class<?> modelClass(String className) {
        Class<?> clazz = store.classes.get(className);
        if (clazz == null) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        return clazz;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store, modelClass(className), store.rows(modelClass(className)), row -> new DynamicRealmObject(row));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        Class<?> clazz = modelClass(className);
        Object object = RealmStore.newInstance(clazz);
        RealmStore.set(object, RealmStore.meta(clazz).primaryKey, primaryKeyValue);
        return new DynamicRealmObject(store.copyIn(object, false, new IdentityHashMap<>()));
    }
}
