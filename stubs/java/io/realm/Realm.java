/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import android.content.Context;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One open handle on a store. Writes need a write transaction (one writer at a time); objects
 * read are the managed rows (during another thread's write, copies of them as last committed),
 * copyFromRealm gives detached copies.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private static Context applicationContext;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.store = RealmStore.open(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        // Only the context is kept here, unlike Realm, whose init also sets up a default
        // configuration, so getDefaultInstance fails until setDefaultConfiguration has been
        // called.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException(applicationContext == null ? "Call `Realm.init(Context)` before calling this method." : "Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        // Each call opens a new handle, unlike Realm, which hands back a reference-counted
        // instance cached per thread and configuration.
        return new Realm(configuration);
    }

    private void checkOpen() {
        // Only closing is checked, unlike Realm, which also throws when an instance is used from a
        // thread other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        if (store.writeLock.isHeldByCurrentThread() && isInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.begin();
        isInTransaction = true;
        for (Map<Class<?>, List<Object>> state : read) {
            for (List<Object> copies : state.values()) {
                for (Object copy : copies) advanced.put(copy, store.advance(copy));
            }
        }
    }

    private boolean isInTransaction;

    public boolean isInTransaction() {
        checkOpen();
        return isInTransaction;
    }

    /** The committed states read during other threads' writes; in a write, their copies as advanced at its start. */
    private final Set<Map<Class<?>, List<Object>>> read = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Object, Object[]> advanced = new IdentityHashMap<>();

    public void commitTransaction() {
        checkOpen();
        if (!isInTransaction) throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        try {
            advanced.forEach(store::writeBack);
            store.adoptLinks();
        } finally {
            advanced.clear();
            isInTransaction = false;
            store.end();
        }
    }

    public void close() {
        if (isInTransaction) {
            // Realm cancels an open write transaction when its instance closes
            isInTransaction = false;
            store.end();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    // ---- reading ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        Map<Class<?>, List<Object>> committed = store.writeLock.isHeldByCurrentThread() ? null : store.committed;
        if (committed == null) return new RealmQuery<>(store, clazz, store.rows(clazz), null);
        // another thread's write is open: the read sees the last committed version, as a Realm's does, waiting for none
        read.add(committed);
        return new RealmQuery<>(store, clazz, new ArrayList<>(committed.getOrDefault(clazz, Collections.emptyList())), null);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        return store.copyOut(object, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (objects == null) return copies;
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) copies.add(store.copyOut(object, Integer.MAX_VALUE, done));
        return copies;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    // ---- writing ----

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        if (RealmStore.meta(object.getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) managed.add(copyToRealmOrUpdate(object));
        return managed;
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.copyIn(object, RealmStore.meta(object.getClass()).primaryKey != null, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        checkOpen();
        return store.fromJson(clazz, JsonParser.parseString(json).getAsJsonObject(), false);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        checkOpen();
        store.createAllFromJson(clazz, json, true);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.delete(store.rows(clazz));
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }
}
