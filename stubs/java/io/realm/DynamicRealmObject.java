/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host: an in-memory store with the members this app calls (see RealmStore).
 */
package io.realm;

import java.lang.reflect.Field;

/** A row read and written by field name. */
public class DynamicRealmObject {

    final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    private Field field(String name) {
        Field field = RealmStore.meta(row.getClass()).field(name);
        if (field == null) throw new IllegalArgumentException("Illegal Argument: Field not found: " + name);
        return field;
    }

    public DynamicRealmObject getObject(String name) {
        Object value = RealmStore.get(row, field(name));
        return value == null ? null : new DynamicRealmObject(value);
    }

    public long getLong(String name) {
        return ((Number) RealmStore.get(row, field(name))).longValue();
    }

    public void set(String name, Object value) {
        RealmStore.set(row, field(name), value instanceof DynamicRealmObject ? ((DynamicRealmObject) value).row : value);
    }

    public void setBoolean(String name, boolean value) {
        set(name, value);
    }
}
