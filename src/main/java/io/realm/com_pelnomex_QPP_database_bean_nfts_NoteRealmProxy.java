/*
 * Maps the Note model onto a seven-column Realm table and gives managed Note objects their field
 * access, copying, JSON import, bulk insert and identity. A managed instance gets its ProxyState
 * and ColumnInfo in realm$injectObjectContext from the thread-local BaseRealm.j context. After
 * that, every getter and setter reads or writes the row in proxyState.c through the column keys in
 * columnInfo. The static helpers move data between plain and managed objects: createDetachedCopy
 * builds a plain Note from a managed one, and copyOrUpdate, createOrUpdateUsingJsonObject and
 * insert write a Note or JSON object into a Realm, looking up an existing row by the string id
 * when updating. equals and hashCode identify a proxy by its realm path string, table name and
 * object key, not by its field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.Note;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy extends Note implements RealmObjectProxy {
    /**
     * Built once by the static block and shared by every instance of this proxy.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this table, taken from context.c in realm$injectObjectContext; every getter
     * and setter indexes the row with them, so they cannot be used before that method has run.
     */
    public com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method returns early once this is set,
     * so the first context a proxy sees is the one it keeps.
     */
    public ProxyState<Note> proxyState;

    static {
        // Declares the seven columns in the same order as the ColumnInfo fields, matching the
        // count 7 given here; id alone gets true as the third argument, and maxValue, the only
        // INTEGER column, alone gets true as the fourth.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Note", 7);
        builder.b("id", RealmFieldType.STRING, true, false);
        builder.b("key", RealmFieldType.STRING, false, false);
        builder.b("value", RealmFieldType.STRING, false, false);
        builder.b("traitType", RealmFieldType.STRING, false, false);
        builder.b("maxValue", RealmFieldType.INTEGER, false, true);
        builder.b("type", RealmFieldType.STRING, false, false);
        builder.b("tag", RealmFieldType.STRING, false, false);
        schemaInfo = builder.d();
    }

    /**
     * Holds one long column key per Note field; the proxy uses these instead of field names for
     * every row access.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long keyIndex;
        public long valueIndex;
        public long traitTypeIndex;
        public long maxValueIndex;
        public long typeIndex;
        public long tagIndex;

        public ColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing any other ColumnInfo subclass throws
         * ClassCastException; all seven keys in dst are overwritten with those of src.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc,
                io.realm.internal.ColumnInfo rawDst) {
            final com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo src = (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo) rawSrc;
            final com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo dst = (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.keyIndex = src.keyIndex;
            dst.valueIndex = src.valueIndex;
            dst.traitTypeIndex = src.traitTypeIndex;
            dst.maxValueIndex = src.maxValueIndex;
            dst.typeIndex = src.typeIndex;
            dst.tagIndex = src.tagIndex;
        }
    }

    public com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy() {
        proxyState.b();
    }

    /**
     * Binds this proxy to the thread-local context in BaseRealm.j: columnInfo comes from
     * context.c, and a new ProxyState takes context.a, b, d and e into its e, c, f and g fields.
     * The early return keeps an already bound proxy from being rebound to a later context.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo) context.c;
        proxyState = new ProxyState<Note>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String realmGet$id() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * When proxyState.b is false the call always throws, with the message about the primary key;
     * when it is true the method returns without writing. The id column is filled only by the
     * creation paths below: the builders in copyOrUpdate, realm.S in the JSON import, and
     * createRowWithPrimaryKey in insert.
     */
    @Override
    public final void realmSet$id(String value) {
        ProxyState<Note> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    /**
     * Takes one of two paths. When proxyState.b is set, the write goes through the row's table,
     * using C for null and D for a string, keyed by the row's object key, and it is skipped
     * entirely when proxyState.f is false. Otherwise proxyState.e.e() is called first and the
     * value goes straight into the row, with null turned into setNull.
     */
    @Override
    public final void realmSet$key(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.keyIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.keyIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.keyIndex);
        } else {
            proxyState.c.setString(columnInfo.keyIndex, value);
        }
    }

    @Override
    public final String realmGet$value() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.valueIndex);
    }

    /**
     * Same two-path write as realmSet$key, applied to the value column.
     */
    @Override
    public final void realmSet$value(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.valueIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.valueIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.valueIndex);
        } else {
            proxyState.c.setString(columnInfo.valueIndex, value);
        }
    }

    @Override
    public final String realmGet$traitType() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.traitTypeIndex);
    }

    /**
     * Same two-path write as realmSet$key, applied to the traitType column.
     */
    @Override
    public final void realmSet$traitType(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.traitTypeIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.traitTypeIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.traitTypeIndex);
        } else {
            proxyState.c.setString(columnInfo.traitTypeIndex, value);
        }
    }

    /**
     * The column is stored as a long and narrowed by the cast, so a stored 2147483648 (2^31) would
     * read back as -2147483648.
     */
    @Override
    public final int realmGet$maxValue() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.maxValueIndex);
    }

    /**
     * No null branch is needed because the field is a primitive int; it is widened to long both
     * for the table call B and for setLong.
     */
    @Override
    public final void realmSet$maxValue(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.maxValueIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.maxValueIndex, value);
    }

    @Override
    public final String realmGet$type() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.typeIndex);
    }

    /**
     * Same two-path write as realmSet$key, applied to the type column.
     */
    @Override
    public final void realmSet$type(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.typeIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.typeIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeIndex);
        } else {
            proxyState.c.setString(columnInfo.typeIndex, value);
        }
    }

    @Override
    public final String realmGet$tag() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.tagIndex);
    }

    /**
     * Same two-path write as realmSet$key, applied to the tag column.
     */
    @Override
    public final void realmSet$tag(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.tagIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.tagIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.tagIndex);
        } else {
            proxyState.c.setString(columnInfo.tagIndex, value);
        }
    }

    /**
     * Builds a plain Note that holds the seven field values read through the managed getters. The
     * cache maps each source object to the copy made for it and the depth at which that copy was
     * made, so an object reached several times yields one copy. A null source gives null.
     */
    public static Note createDetachedCopy(Note realmObject, int currentDepth,
            HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Note unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Note();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse rule with depths: a copy cached at depth 2 and reached again at depth 3 is
            // returned unchanged. If it is reached at depth 1 instead, the same instance is kept,
            // its recorded depth drops to 1, and its fields are filled again below.
            if (currentDepth >= cachedObject.a) {
                return (Note) cachedObject.b;
            }
            unmanagedObject = (Note) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$value(realmObject.realmGet$value());
        unmanagedObject.realmSet$traitType(realmObject.realmGet$traitType());
        unmanagedObject.realmSet$maxValue(realmObject.realmGet$maxValue());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
        return unmanagedObject;
    }

    /**
     * Returns a managed Note for the given object. A proxy that is already in this realm is
     * returned as is, and a cached copy is reused. With update set, a row whose id matches is
     * rewritten. Otherwise a new row is created and a new proxy is bound to it.
     */
    public static Note copyOrUpdate(Realm realm,
            com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.ColumnInfo columnInfo, Note object,
            boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmSchema schemaCache = realm.k;
        // Frozen objects and plain Notes skip this check and fall through to the cache lookup and
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // An object managed by a realm whose b differs from this one's is rejected with
                // the thread message rather than copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the path string, the same one equals compares, matches this realm's, the
                // object already lives here and no copy is made.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // The cache maps source objects to their managed copies, so an object reached twice in one
        // call gives a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Note) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy realmObject = null;
        // Looks up the row by primary key; a null id is matched with nativeFindFirstNull. A result
        // of -1 means no such row, so update becomes false and control falls to the creation
        // branch.
        if (update) {
            Table table = schemaCache.f(Note.class);
            long pkColumnKey = columnInfo.idIndex;
            String value = object.realmGet$id();
            long objKey;
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, value);
            }
            if (objKey == -1L) {
                update = false;
            } else {
                // The context call with the realm, found row and column info comes before the
                // proxy is constructed, and objectContext.a() in finally runs even if construction
                // throws.
                try {
                    objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Writes all seven columns, id included, pairing each column key with the field read from
        // object; note that g takes the int value before the column key while u takes the key
        // first. It returns the proxy already bound to the existing row.
        if (update) {
            Table table = schemaCache.f(Note.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.u(columnInfo.idIndex, object.realmGet$id());
            builder.u(columnInfo.keyIndex, object.realmGet$key());
            builder.u(columnInfo.valueIndex, object.realmGet$value());
            builder.u(columnInfo.traitTypeIndex, object.realmGet$traitType());
            builder.g(object.realmGet$maxValue(), columnInfo.maxValueIndex);
            builder.u(columnInfo.typeIndex, object.realmGet$type());
            builder.u(columnInfo.tagIndex, object.realmGet$tag());
            builder.w();
            return realmObject;
        } else {
            RealmObjectProxy cachedRealmObject1 = cache.get(object);
            if (cachedRealmObject1 != null) {
                return (Note) cachedRealmObject1;
            }

            Table table1 = schemaCache.f(Note.class);
            OsObjectBuilder builder1 = new OsObjectBuilder(table1, flags);
            builder1.u(columnInfo.idIndex, object.realmGet$id());
            builder1.u(columnInfo.keyIndex, object.realmGet$key());
            builder1.u(columnInfo.valueIndex, object.realmGet$value());
            builder1.u(columnInfo.traitTypeIndex, object.realmGet$traitType());
            builder1.g(object.realmGet$maxValue(), columnInfo.maxValueIndex);
            builder1.u(columnInfo.typeIndex, object.realmGet$type());
            builder1.u(columnInfo.tagIndex, object.realmGet$tag());

            // v() gives the new row. The proxy is constructed between objectContext1.b, which
            // receives that row and this table's column info, and objectContext1.a(), and it is
            // then cached under the source object.
            UncheckedRow row = builder1.v();
            BaseRealm.RealmObjectContext objectContext1 = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
            objectContext1.b(realm, row, schemaCache.c(Note.class), false, Collections.emptyList());
            com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy();
            objectContext1.a();
            cache.put(object, managedCopy);
            return managedCopy;
        }
    }

    /**
     * Writes a JSON object into the realm and returns the managed proxy. With update set, an
     * existing row with a matching id is reused. Otherwise realm.S creates one from the id, and
     * then each field key present in the JSON overwrites its column.
     */
    public static com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy obj = null;
        if (update) {
            RealmSchema schemaCache = realm.k;
            Table table = schemaCache.f(Note.class);
            ColumnInfo columnInfo = (ColumnInfo) schemaCache
                    .c(Note.class);
            long pkColumnKey = columnInfo.idIndex;
            long objKey;
            // JSONObject.isNull is also true when the key is missing, so {"key":"a"} with update
            // set looks up the row whose id is null rather than failing here.
            if (json.isNull("id")) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, json.getString("id"));
            }
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(objKey), schemaCache.c(Note.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Creating a row needs an "id" entry: {"id":null} passes a null id to realm.S, while a
        // JSON object with no id key at all throws.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy) realm.S(null, Note.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy) realm.S(json.getString("id"), Note.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Absent keys leave a field untouched and an explicit JSON null stores null, so
        // {"id":"n1","key":null} clears key but keeps value, traitType, type and tag as they were.
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key(json.getString("key"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.realmSet$value(null);
            } else {
                obj.realmSet$value(json.getString("value"));
            }
        }
        if (json.has("traitType")) {
            if (json.isNull("traitType")) {
                obj.realmSet$traitType(null);
            } else {
                obj.realmSet$traitType(json.getString("traitType"));
            }
        }
        // maxValue is a primitive int, so an explicit null is rejected with an exception instead
        // of being stored.
        if (json.has("maxValue")) {
            if (json.isNull("maxValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxValue' to null.");
            } else {
                obj.realmSet$maxValue(json.getInt("maxValue"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag(json.getString("tag"));
            }
        }
        return obj;
    }

    /**
     * Writes object straight to the table without creating a proxy and returns the row's object
     * key. If a row with the same id already exists, its six other columns are overwritten; if
     * not, a row is created with that id. The cache records which source object went to which key.
     */
    public static long insert(Realm realm, Note object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A non-frozen proxy whose realm path matches this one is already stored, so its own
            // object key is returned and nothing is written.
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return objProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        RealmSchema schemaCache = realm.k;
        Table table = schemaCache.f(Note.class);
        long nativePtr = table.a_5;
        ColumnInfo columnInfo = (ColumnInfo) schemaCache.c(Note.class);
        long pkColumnKey = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        // -1 from either lookup means no row has this id, so one is created with the id set at
        // creation.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The key is cached before the field writes, so a lookup of this object in the cache
        // during the rest of the call already finds the row.
        cache.put(object, objKey);
        // Every string column is written on each call, with null turned into nativeSetNull, so a
        // null in object clears a value stored earlier rather than keeping it.
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(nativePtr, columnInfo.keyIndex, objKey, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.keyIndex, objKey, false);
        }
        String realmGet$value = object.realmGet$value();
        if (realmGet$value != null) {
            Table.nativeSetString(nativePtr, columnInfo.valueIndex, objKey, realmGet$value, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.valueIndex, objKey, false);
        }
        String realmGet$traitType = object.realmGet$traitType();
        if (realmGet$traitType != null) {
            Table.nativeSetString(nativePtr, columnInfo.traitTypeIndex, objKey, realmGet$traitType, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.traitTypeIndex, objKey, false);
        }
        // Always written, since an int cannot be null; it is widened to long.
        Table.nativeSetLong(nativePtr, columnInfo.maxValueIndex, objKey,
                object.realmGet$maxValue(),
                false);
        String realmGet$type = object.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, columnInfo.typeIndex, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.typeIndex, objKey, false);
        }
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(nativePtr, columnInfo.tagIndex, objKey, realmGet$tag, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.tagIndex, objKey, false);
        }
        return objKey;
    }

    /**
     * Two proxies are equal only when they have the same class, realm path, v() result and version
     * ID, table name and object key, so two rows with identical field values but different keys
     * are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy aNote = (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aNote.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aNote.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.c.getObjectKey() != aNote.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes only the path, table name and object key, all of which equals also checks, so equal
     * proxies share a hash. The key is folded to an int: 2^32 + 5 gives (2^32 + 5) ^ 1, which
     * casts to 4.
     */
    @Override
    public final int hashCode() {
        ProxyState<?> proxyState = this.proxyState;
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
