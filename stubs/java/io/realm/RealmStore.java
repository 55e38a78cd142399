/*
 * Stand-in for Realm Java (io.realm), whose native core is built for Android only and cannot load
 * on this host. This part is the in-memory store behind it: one per configuration name, a table
 * per model class, rows kept by their @PrimaryKey, objects copied in and out as Realm does.
 */
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /**
     * Stores live in this static map for the life of the process, keyed by configuration name, so
     * nothing is written to disk and every open of the same name shares one store; Realm keeps its
     * data in a file.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    final ReentrantLock writeLock = new ReentrantLock();
    /** While a write is open: a copy of each row as last committed, which the other threads read. */
    volatile Map<Class<?>, List<Object>> committed;
    final Map<String, Class<?>> classes = new LinkedHashMap<>();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    long version;

    /** Opens the store named by the configuration, running its migration when the version rose. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        // Only a rise in schema version is handled. A version lower than the stored one opens the
        // store unchanged, where Realm rejects a schema version lower than the file's with an
        // IllegalArgumentException.
        if (store == null) {
            store = new RealmStore();
            store.version = configuration.schemaVersion;
            STORES.put(configuration.name, store);
        } else if (store.version < configuration.schemaVersion) {
            if (configuration.migration == null) {
                // Realm reports this case with RealmMigrationNeededException; this stub throws a
                // plain IllegalStateException, so a caller that catches the Realm type will not
                // see it.
                throw new IllegalStateException("Migration is required: schema version " + store.version + " to " + configuration.schemaVersion);
            }
            store.writeLock.lock();
            try {
                configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
            } finally {
                store.writeLock.unlock();
            }
            store.version = configuration.schemaVersion;
        }
        for (Object module : configuration.modules) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation != null) {
                for (Class<?> clazz : annotation.classes()) {
                    store.classes.put(clazz.getSimpleName(), clazz);
                }
            }
        }
        return store;
    }

    // ---- transactions ----

    /** Takes the write lock, keeping the last committed state for the other threads' reads. */
    void begin() {
        writeLock.lock();
        // Realm throws IllegalStateException when a write is begun on an instance that is already
        // in one. The reentrant lock here lets writes nest, and only the outermost end clears the
        // committed snapshot.
        if (writeLock.getHoldCount() > 1) return; // a write begun again on its thread keeps the state its first kept
        adoptLinks(); // a link set outside a write, or in one cancelled, is copied in as a commit would
        Map<Object, Object> done = new IdentityHashMap<>();
        Map<Class<?>, List<Object>> copies = new LinkedHashMap<>();
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            List<Object> rows = new ArrayList<>();
            for (Object row : rows(clazz)) rows.add(copyOut(row, Integer.MAX_VALUE, done));
            copies.put(clazz, rows);
        }
        done.forEach((row, copy) -> {
            ((RealmObject) copy).realm$store = this;
            ((RealmObject) copy).realm$row = row;
        });
        committed = copies;
    }

    void end() {
        if (writeLock.getHoldCount() == 1) committed = null;
        writeLock.unlock();
    }

    /** The row an object stands for: itself, or the row of a copy read during another thread's write. */
    static Object row(Object object) {
        Object row = object instanceof RealmObject ? ((RealmObject) object).realm$row : null;
        return row != null ? row : object;
    }

    /** Brings a copy read during another thread's write to its row's values (null once the row is gone), as Realm's objects advance when a write begins. */
    Object[] advance(Object copy) {
        Object row = row(copy);
        if (!isManaged(row)) {
            ((RealmObject) copy).realm$store = RealmObject.DELETED;
            return null;
        }
        List<Field> fields = meta(modelClass(row)).fields;
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) set(copy, fields.get(i), values[i] = get(row, fields.get(i)));
        return values;
    }

    /** Writes to the row of an advanced copy the fields the write changed through the copy. */
    void writeBack(Object copy, Object[] advanced) {
        if (advanced == null || !isManaged(copy) || !isManaged(row(copy))) return;
        List<Field> fields = meta(modelClass(copy)).fields;
        for (int i = 0; i < advanced.length; i++) {
            Object value = get(copy, fields.get(i));
            if (value != advanced[i] && (value instanceof RealmModel || !java.util.Objects.equals(value, advanced[i]))) set(row(copy), fields.get(i), value);
        }
    }

    // ---- model metadata ----

    static final class Meta {
        final List<Field> fields = new ArrayList<>();
        Field primaryKey;

        Field field(String name) {
            for (Field field : fields) {
                if (field.getName().equals(name)) return field;
            }
            return null;
        }
    }

    static Meta meta(Class<?> clazz) {
        Meta meta = METAS.get(clazz);
        if (meta == null) {
            meta = new Meta();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) continue;
                    field.setAccessible(true);
                    meta.fields.add(field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) meta.primaryKey = field;
                }
            }
            METAS.put(clazz, meta);
        }
        return meta;
    }

    /** Resolves the model class of an object, a proxy-less model being its own class. */
    static Class<?> modelClass(Object object) {
        return object.getClass();
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    static Class<?> elementType(Field field) {
        if (field.getGenericType() instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    // ---- tables ----

    boolean isManaged(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store == this;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized Object findByKey(Class<?> clazz, Object key) {
        Map<Object, Object> byKey = keys.get(clazz);
        return byKey == null ? null : byKey.get(key);
    }

    private synchronized void add(Object row) {
        Class<?> clazz = modelClass(row);
        tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(row);
        classes.putIfAbsent(clazz.getSimpleName(), clazz);
        Field primaryKey = meta(clazz).primaryKey;
        if (primaryKey != null) {
            keys.computeIfAbsent(clazz, c -> new HashMap<>()).put(get(row, primaryKey), row);
        }
        ((RealmObject) row).realm$store = this;
    }

    // ---- copying in ----

    /** copyToRealm / copyToRealmOrUpdate / insertOrUpdate: the managed row for the object. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (isManaged(object)) return (E) row(object);
        Object known = done.get(object);
        if (known != null) return (E) known;
        Class<?> clazz = modelClass(object);
        Meta meta = meta(clazz);
        Object target = null;
        if (meta.primaryKey != null) {
            Object key = get(object, meta.primaryKey);
            target = findByKey(clazz, key);
            // Realm reports a duplicate primary key with RealmPrimaryKeyConstraintException, while
            // this stub throws IllegalArgumentException.
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) target = newInstance(clazz);
        done.put(object, target);
        for (Field field : meta.fields) {
            set(target, field, copyValueIn(get(object, field), update, done));
        }
        if (created) add(target);
        return (E) target;
    }

    private Object copyValueIn(Object value, boolean update, Map<Object, Object> done) {
        if (value == null) return null;
        if (value instanceof RealmModel) return copyIn(value, update, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(copyValueIn(element, update, done));
            list.store = this;
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    /**
     * A setter on a managed object can hand it an unmanaged object or list; Realm copies those in
     * at once. Here they are copied in when the transaction commits.
     */
    void adoptLinks() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            for (Object row : rows(clazz)) {
                for (Field field : meta(clazz).fields) {
                    Object value = get(row, field);
                    if (value instanceof RealmModel && (!isManaged(value) || row(value) != value)) {
                        set(row, field, copyIn(value, meta(modelClass(value)).primaryKey != null, done));
                    } else if (value instanceof RealmList) {
                        RealmList<?> list = (RealmList<?>) value;
                        boolean adopted = list.store == this;
                        for (Object element : list) adopted &= !(element instanceof RealmModel) || isManaged(element) && row(element) == element;
                        if (!adopted) set(row, field, copyValueIn(list, true, done));
                    }
                }
            }
        }
    }

    // ---- copying out ----

    @SuppressWarnings("unchecked")
    <E> E copyOut(E object, int depth, Map<Object, Object> done) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        Object known = done.get(object);
        if (known != null) return (E) known;
        Object copy = newInstance(modelClass(object));
        done.put(object, copy);
        for (Field field : meta(modelClass(object)).fields) {
            set(copy, field, copyValueOut(get(object, field), depth, done));
        }
        return (E) copy;
    }

    private Object copyValueOut(Object value, int depth, Map<Object, Object> done) {
        if (value == null) return null;
        if (value instanceof RealmModel) return depth > 0 ? copyOut(value, depth - 1, done) : null;
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                Object copy = copyValueOut(element, depth, done);
                if (copy != null || !(element instanceof RealmModel)) list.add(copy);
            }
            return list;
        }
        if (value instanceof byte[]) return ((byte[]) value).clone();
        if (value instanceof Date) return new Date(((Date) value).getTime());
        return value;
    }

    // ---- deleting ----

    /** Removes the rows; links to them become null and lists drop them, as in Realm. */
    void delete(Collection<?> objects) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        synchronized (this) {
            for (Object read : objects) {
                Object object = row(read);
                if (read != object) ((RealmObject) read).realm$store = RealmObject.DELETED;
                if (!isManaged(object)) continue;
                Class<?> clazz = modelClass(object);
                tables.get(clazz).removeIf(row -> row == object);
                Field primaryKey = meta(clazz).primaryKey;
                if (primaryKey != null) keys.get(clazz).remove(get(object, primaryKey));
                ((RealmObject) object).realm$store = RealmObject.DELETED;
                gone.add(object);
            }
            if (gone.isEmpty()) return;
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                for (Object row : table.getValue()) {
                    for (Field field : meta(table.getKey()).fields) {
                        Object value = get(row, field);
                        if (value instanceof RealmModel && gone.contains(value)) set(row, field, null);
                        else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    void deleteAll() {
        checkInTransaction();
        List<Object> all = new ArrayList<>();
        synchronized (this) {
            for (List<Object> rows : tables.values()) all.addAll(rows);
        }
        delete(all);
    }

    // ---- JSON ----

    void createAllFromJson(Class<?> clazz, String json, boolean update) {
        checkInTransaction();
        // Malformed JSON reaches the caller as Gson's own exceptions, where Realm wraps such
        // failures in RealmException.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            fromJson(clazz, element.getAsJsonObject(), update);
        }
    }

    /**
     * Creates the object, or with update the row with the same primary key, setting only the
     * fields that the JSON holds, as Realm does.
     */
    @SuppressWarnings("unchecked")
    <E> E fromJson(Class<E> clazz, JsonObject json, boolean update) {
        checkInTransaction();
        Meta meta = meta(clazz);
        Object target = null;
        if (meta.primaryKey != null) {
            JsonElement keyElement = json.get(meta.primaryKey.getName());
            if (keyElement == null && update) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + meta.primaryKey.getName() + "'.");
            }
            Object key = keyElement == null ? null : GSON.fromJson(keyElement, meta.primaryKey.getGenericType());
            target = findByKey(clazz, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) target = newInstance(clazz);
        for (Field field : meta.fields) {
            if (!json.has(field.getName())) continue;
            set(target, field, valueFromJson(field, json.get(field.getName()), update));
        }
        if (created) add(target);
        return (E) target;
    }

    private Object valueFromJson(Field field, JsonElement element, boolean update) {
        if (element == null || element.isJsonNull()) {
            // A JSON null on a primitive field resets it to the value a fresh instance holds,
            // where Realm throws IllegalArgumentException for null on a non-nullable field.
            return field.getType() == RealmList.class ? new RealmList<>() : field.getType().isPrimitive() ? get(newInstance(field.getDeclaringClass()), field) : null;
        }
        Class<?> type = field.getType();
        if (isModel(type)) return fromJson(type, element.getAsJsonObject(), update);
        if (type == RealmList.class) {
            Class<?> elementType = elementType(field);
            RealmList<Object> list = new RealmList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(isModel(elementType) ? fromJson(elementType, item.getAsJsonObject(), update) : GSON.fromJson(item, elementType));
            }
            list.store = this;
            return list;
        }
        if (type == Date.class && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return new Date(element.getAsLong());
        }
        return GSON.fromJson(element, field.getGenericType());
    }
}
