/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.lang.reflect.Field;

/**
 * The schema of one table. A table's fields are those of its model class, so adding a field the
 * class holds changes nothing, and a field the class lacks cannot be added.
 */
public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;
    private final Class<?> clazz;

    RealmObjectSchema(RealmStore store, String className, Class<?> clazz) {
        this.store = store;
        this.className = className;
        this.clazz = clazz;
    }

    public boolean hasField(String fieldName) {
        return RealmStore.meta(clazz).field(fieldName) != null;
    }

    public String getPrimaryKey() {
        Field primaryKey = RealmStore.meta(clazz).primaryKey;
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        return primaryKey.getName();
    }

    private RealmObjectSchema check(String fieldName) {
        if (!hasField(fieldName)) throw new IllegalArgumentException("Field '" + fieldName + "' is not in model class " + clazz.getName());
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return check(fieldName);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return check(fieldName);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return check(fieldName);
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (hasField(fieldName)) throw new IllegalStateException("Field '" + fieldName + "' is still in model class " + clazz.getName());
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return check(fieldName);
    }

    public RealmObjectSchema removePrimaryKey() {
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return check(fieldName);
    }

    public RealmObjectSchema transform(Function function) {
        for (Object row : store.rows(clazz)) function.apply(new DynamicRealmObject(row));
        return this;
    }
}
