/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

/** The tables of a store, one a model class, named by the class's simple name. */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    public boolean contains(String className) {
        return store.classes.containsKey(className);
    }

    public RealmObjectSchema get(String className) {
        Class<?> clazz = store.classes.get(className);
        return clazz == null ? null : new RealmObjectSchema(store, className, clazz);
    }

    /** Tables here are the model classes, so only a class the store does not hold yet is new. */
    public RealmObjectSchema create(String className) {
        if (contains(className)) throw new IllegalArgumentException("Class already exists: " + className);
        throw new UnsupportedOperationException("No model class for table " + className);
    }
}
