/*
 * Maps BadgeInfo objects onto a database table with a string primary-key column "id" and a boolean
 * column "isRead". A static block describes both columns once in schemaInfo. Each proxy instance
 * reads and writes its row through proxyState and the column indices in columnInfo, both filled
 * from a thread-local context by realm$injectObjectContext. Static helpers copy plain objects into
 * the database (copyOrUpdate, insertOrUpdate), build rows from JSON, and copy rows back out as
 * plain BadgeInfo objects. Managed proxies compare and hash by database path, table name and
 * object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.BadgeInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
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

public class com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy extends BadgeInfo implements RealmObjectProxy {

    /**
     * Built once in the static block and shared by every instance; it holds the "BadgeInfo" class
     * name and its two persisted properties.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Set only by realm$injectObjectContext from the thread-local context; the getters and setters
     * use its indices to find their columns in the row.
     */
    public com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor, toString, hashCode and equals
     * dereference it.
     */
    public ProxyState<BadgeInfo> proxyState;

    static {
        // The class has no computed properties, so an empty array is passed alongside the
        // persisted ones.
        long[] computedProperties = new long[0];
        // "id" is created with true in the primary-key position and "isRead" with false, which
        // matches how the other methods search rows by "id" alone.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, false), true,
                false),
                Property.nativeCreatePersistedProperty("isRead", "", Property.a(RealmFieldType.BOOLEAN, true), false,
                false)};
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("BadgeInfo");
        OsObjectSchemaInfo.a(objectSchemaInfo.a, persistedProperties, computedProperties);
        schemaInfo = objectSchemaInfo;
    }

    @SuppressWarnings("all")
    public com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy() {
        proxyState.b();
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$id() {
        proxyState.e.e();
        // Reads the string stored in the bound row at the "id" column index resolved through
        // columnInfo.
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(java.lang.String value) {
        // While proxyState.b is true the call returns at once and discards the value; otherwise it
        // always throws, so "id" cannot be changed through a proxy.
        if (proxyState.b) {
            return;
        }

        // Primary key cannot be changed after it's set.
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$isRead() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isReadIndex);
    }

    @Override
    public final void realmSet$isRead(boolean value) {
        // While proxyState.b is true, the value is written only when proxyState.f is also true,
        // and then through the table by object key instead of through the row accessor.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().z(columnInfo.isReadIndex, row.getObjectKey(), value);
            }
            return;
        }
        // Outside that case it calls proxyState.e.e() first, as both getters do, and then writes
        // straight into the bound row.
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isReadIndex, value);
    }

    @Override
    @SuppressWarnings("all")
    public final void realm$injectObjectContext() {
        // Returns early on repeat calls, so a proxy keeps the context it got first.
        if (this.proxyState != null) {
            return;
        }
        // The context comes from the thread-local BaseRealm.j; the static helpers build a proxy
        // between objectContext.b(...) and objectContext.a() on this same object, so this method
        // sees the realm, row and column info passed to b.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<BadgeInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("all")
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the two column indices that the accessors read; b copies them from one instance into
     * another.
     */
    public static final class BadgeInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long isReadIndex;

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume each argument is a BadgeInfoColumnInfo; any other ColumnInfo
            // subtype throws ClassCastException.
            final com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo src = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) rawSrc;
            final com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo dst = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.isReadIndex = src.isReadIndex;
        }

        public BadgeInfoColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

    /**
     * Returns a managed BadgeInfo for the given object, using cache so each source object is
     * copied at most once per call tree. With update true, an existing row whose "id" equals the
     * object's id gets the object's values; otherwise a new row is created.
     */
    public static BadgeInfo copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo columnInfo,
            BadgeInfo object, boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.k;
        // A live proxy already in a database at the same path is returned unchanged, while one
        // from a realm whose b field differs is rejected before any write.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.j;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // An object already handled earlier in this copy returns its earlier managed result.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (BadgeInfo) cachedRealmObject;
        }
        com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy realmObject = null;
        if (update) {
            Table table = schema.f(BadgeInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is searched with the null-aware lookup, so a row keyed by null can also be
            // updated.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, value);
            }
            // No row with this key means update falls back to the create path below.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy();
                    // The proxy is cached before its fields are written.
                    cache.put(object, realmObject);
                } finally {
                    // Clearing the context in finally keeps a later proxy on this thread from
                    // picking up this row if the constructor throws.
                    objectContext.a();
                }
            }
        }
        if (update) {
            // Update the existing row with the values of the given object.
            Table table = schema.f(BadgeInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Both values go into an OsObjectBuilder keyed by column index; this path returns the
            // proxy already bound to the found row instead of taking a row from the builder.
            builder.u(columnInfo.idIndex, object.realmGet$id());
            builder.d(columnInfo.isReadIndex, object.realmGet$isRead());
            builder.w();
            return realmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (BadgeInfo) cachedCopy;
        }
        // Create a new row from the values of the given object.
        Table table = schema.f(BadgeInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.u(columnInfo.idIndex, object.realmGet$id());
        builder.d(columnInfo.isReadIndex, object.realmGet$isRead());
        // The new row comes from builder.v() and is then wrapped in a proxy built under the
        // thread-local context, like the update path.
        UncheckedRow row = builder.v();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        newObjectContext.b(realm, row, schema.c(BadgeInfo.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy();
        newObjectContext.a();
        cache.put(object, managedCopy);
        return managedCopy;
    }

    /**
     * Returns null for a null input. Otherwise the cache maps each source to its copy and the
     * smallest depth at which it was copied: cached at depth 2 and asked at depth 3, the cached
     * copy is returned as is; asked at depth 1, the same copy is refilled and its depth lowered to
     * 1.
     */
    public static BadgeInfo createDetachedCopy(BadgeInfo realmObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            BadgeInfo unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new BadgeInfo();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                RealmObject cachedValue = cachedObject.b;
                if (currentDepth >= cachedObject.a) {
                    return (BadgeInfo) cachedValue;
                }
                unmanagedObject = (BadgeInfo) cachedValue;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
            // Both fields are copied by value, so the detached copy has no tie to the row.
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$isRead(realmObject.realmGet$isRead());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * With update true, a row whose "id" matches the JSON is bound first; if none matches, or
     * update is false, a new object is made from the JSON "id", which must be present but may be
     * JSON null.
     */
    public static com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final java.util.List<String> excludeFields = Collections.emptyList();
        com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy obj = null;
        if (update) {
            final Table table = realm.k.f(BadgeInfo.class);
            final long pkColumnIndex = ((com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) realm.k.c(BadgeInfo.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), realm.k.c(BadgeInfo.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed on as a Java null key.
                obj = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy) realm.S(null, BadgeInfo.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy) realm.S(json.getString("id"), BadgeInfo.class, excludeFields);
            }
        }
        // An absent "isRead" leaves the column as it is, while an explicit JSON null throws
        // because the column takes no null.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                ((com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy)obj).realmSet$isRead((boolean)json.getBoolean("isRead"));
            }
        }
        return obj;
    }

    /**
     * Returns the object key of the row written. A live proxy at the same path returns its own key
     * with no write; otherwise the row matching "id" is reused or created and only isRead is then
     * written.
     */
    public static long insertOrUpdate(Realm realm, BadgeInfo object, HashMap cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(BadgeInfo.class);
        long tableNativePtr = table.a_5;
        com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) schema.c(BadgeInfo.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.realmGet$id();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (objKey == Table.NO_MATCH) {
            // A missing key creates a row holding only the primary key; isRead is set on it just
            // below.
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The cache maps the source object to the row key, not to a proxy as in copyOrUpdate.
        cache.put(object, objKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, objKey, object.realmGet$isRead(), false);
        return objKey;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // A proxy whose row is no longer valid prints "Invalid object" instead of reading its
        // columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id "abc" and isRead true the result is "BadgeInfo = proxy[{id:abc},{isRead:true}]";
        // a null id prints as "null".
        StringBuilder stringBuilder = new StringBuilder("BadgeInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes only path, table name and object key, all of which equals also checks, so equal
     * proxies always hash equal.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: for key 4294967297 the high word is 1, the XOR gives
        // 4294967296, and the int cast makes it 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain BadgeInfo is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy aBadgeInfo = (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aBadgeInfo.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aBadgeInfo.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aBadgeInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
