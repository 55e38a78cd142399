/*
 * Binds NftExchangeInfo objects to database rows: each accessor reads or writes one column of the
 * row held in proxyState.c, using the column keys kept in columnInfo. Both fields are filled once
 * by realm$injectObjectContext from the context returned by BaseRealm.j.get(), so the factories
 * copyOrUpdate and createOrUpdateUsingJsonObject set that context with b(...) around constructing
 * each proxy and call a() afterwards. The static schemaInfo declares three persisted properties,
 * and every lookup here finds rows by the 'key' column. insert writes values straight into the
 * table without making proxies, and createDetachedCopy goes the other way, copying a row's values
 * into a plain NftExchangeInfo.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.NftExchangeInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy extends NftExchangeInfo implements RealmObjectProxy {
    /**
     * Column keys for this proxy's table; null until realm$injectObjectContext runs, and every
     * getter and setter indexes the row with them.
     */
    public NftExchangeInfoColumnInfo columnInfo;
    /**
     * Null until injected; the null check in realm$injectObjectContext treats a non-null value as
     * proof that binding already happened.
     */
    public ProxyState<NftExchangeInfo> proxyState;

    public com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Binding happens once: a second call returns here, so a proxy keeps the row and column
        // info it was first given.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        this.columnInfo = (NftExchangeInfoColumnInfo) objectContext.c;
        // proxyState must exist before its fields are filled; the context's a, b, d and e go to
        // proxyState's e, c, f and g respectively.
        this.proxyState = new ProxyState<NftExchangeInfo>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    /**
     * The key can't be rewritten through a bound proxy: when proxyState.b is false this throws,
     * and when it is true the value is ignored, so the key is only ever set when the row is
     * created by OsObjectBuilder, createRowWithPrimaryKey or realm.S.
     */
    @Override
    public final void realmSet$key(String value) {
        // Primary Key
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    public final int realmGet$type() {
        proxyState.e.e();
        // The column holds a long and the (int) cast keeps only its low 32 bits, so a stored
        // 4294967297 would read back as 1; values written through realmSet$type always fit.
        return (int) proxyState.c.getLong(columnInfo.typeIndex);
    }

    /**
     * Two write paths, chosen by proxyState.b: when it is true the value goes through the table's
     * B(column, objectKey, value), or is dropped entirely if proxyState.f is false; otherwise it
     * is written through the row's setLong. The int is widened, so -5 is stored as -5L.
     */
    @Override
    public final void realmSet$type(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            proxyState.c.getTable().B(columnInfo.typeIndex, proxyState.c.getObjectKey(), (long) value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.typeIndex, (long) value);
        }
    }

    @Override
    public final int realmGet$textType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.textTypeIndex);
    }

    /**
     * Same two-path write as realmSet$type but on textTypeIndex; when proxyState.b is true and
     * proxyState.f is false the call does nothing.
     */
    @Override
    public final void realmSet$textType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            proxyState.c.getTable().B(columnInfo.textTypeIndex, proxyState.c.getObjectKey(), (long) value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.textTypeIndex, (long) value);
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // There are no computed properties, so an empty array is passed alongside the persisted
        // ones.
        long[] computedProperties = new long[0];
        // Order is key, type, textType; key is the only property whose fourth argument is true,
        // and the error messages elsewhere call it the primary key.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("key", "", Property.a(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("type", "", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("textType", "", Property.a(RealmFieldType.INTEGER, true), false, false)
        };
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("NftExchangeInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Returns a proxy for object in realm. With update true it looks up a row by key and
     * overwrites all of its columns; with update false, or when no row has that key, it builds a
     * new row. The cache maps each source object to its proxy, so callers passing the same cache
     * get one proxy for a repeated object.
     */
    public static NftExchangeInfo copyOrUpdate(Realm realm, NftExchangeInfoColumnInfo columnInfo, NftExchangeInfo object, boolean update, HashMap cache, Set flags) {
        RealmSchema schemaCache = realm.k;
        // Frozen objects and plain NftExchangeInfo instances skip this block and go on to be
        // copied.
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            if (otherRealm != null) {
                // A proxy whose realm's b differs from this realm's b is rejected instead of
                // copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same c.c string, which equals() compares as the path, means the object
                // already lives here, so it is returned unchanged and no cache entry is added.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objContext = BaseRealm.j.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (NftExchangeInfo) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy realmObject = null;
        if (update) {
            Table table = schemaCache.f(NftExchangeInfo.class);
            long pkColumnIndex = columnInfo.keyIndex;
            String value = object.realmGet$key();
            long rowIndex = Table.NO_MATCH;
            // A null key is searched with nativeFindFirstNull because the string lookup needs a
            // value; a source whose key is null matches a row whose key column is null.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, value);
            }
            // No row has this key, so the update request falls back to creating a new row below.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // The finally block runs objContext.a() even when binding or proxy
                    // construction throws.
                    objContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objContext.a();
                }
            }
        }

        if (update) {
            // Overwrite the fields of the existing row
            Table table = schemaCache.f(NftExchangeInfo.class);
            // Writes every column, key included; u takes (column, value) while g takes (value,
            // column), so keep that order when adding fields. w() is used here instead of v(), and
            // the proxy bound above is what gets returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.u(columnInfo.keyIndex, object.realmGet$key());
            builder.g(object.realmGet$type(), columnInfo.typeIndex);
            builder.g(object.realmGet$textType(), columnInfo.textTypeIndex);
            builder.w();
            return realmObject;
        }

        // Reached only when no existing row was bound; the cache is checked again before a new row
        // is made.
        cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (NftExchangeInfo) cachedRealmObject;
        }
        // Create a new row and wrap it in a proxy
        Table table = schemaCache.f(NftExchangeInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.u(columnInfo.keyIndex, object.realmGet$key());
        builder.g(object.realmGet$type(), columnInfo.typeIndex);
        builder.g(object.realmGet$textType(), columnInfo.textTypeIndex);
        // v() yields the new row, and the proxy is bound with the column info from schemaCache.c
        // rather than the columnInfo argument.
        UncheckedRow row = builder.v();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        objectContext.b(realm, row, schemaCache.c(NftExchangeInfo.class), false, Collections.emptyList());
        com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy();
        objectContext.a();
        // Cached after creation so later references to the same source object reuse this proxy
        // instead of adding another row.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Renders e.g. NftExchangeInfo = proxy[{key:abc},{type:1},{textType:0}]; a null key prints as
     * null, and an invalid object yields only "Invalid object" without touching the row.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NftExchangeInfo = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textType:");
        stringBuilder.append(realmGet$textType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's c.c string, the table name from o() and the object key with the 17/31
     * scheme; equals() compares all three, so equal proxies hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while 4294967297 gives 4294967297 ^ 1
        // = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is by row, not by values: two proxies match only when they share the c.c string,
     * the v() result, the version ID, the table name and the object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so a proxy never equals a plain NftExchangeInfo holding
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy aNftExchangeInfo = (com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aNftExchangeInfo.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        // Proxies of the same row read at different versions compare unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aNftExchangeInfo.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aNftExchangeInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Copies the row's values into a plain NftExchangeInfo, which the cache maps to the source as
     * CacheData(depth, copy). A null source returns null.
     */
    public static NftExchangeInfo createDetachedCopy(NftExchangeInfo realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        NftExchangeInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NftExchangeInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is returned as it is; one made
            // deeper is reused with its depth lowered and its fields copied again, so an entry
            // cached at depth 3 and asked for at depth 1 becomes depth 1.
            if (currentDepth >= cachedObject.a) {
                return (NftExchangeInfo) cachedObject.b;
            } else {
                unmanagedObject = (NftExchangeInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().e;
        // unmanagedObject was created with new NftExchangeInfo(), so these are the plain class's
        // setters, not a proxy's.
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$textType(realmObject.realmGet$textType());
        return unmanagedObject;
    }

    /**
     * Writes object's values straight into the table and returns the row's object key without
     * making a proxy. A row with the same key is reused, and its type and textType are
     * overwritten; otherwise a row is created with that key. Here the cache maps the source object
     * to a row key, not to a proxy.
     */
    public static long insert(Realm realm, NftExchangeInfo object, HashMap cache) {
        RealmSchema schemaCache = realm.k;
        if (object instanceof RealmObjectProxy &&
                !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            // An unfrozen proxy already in this realm, matching by c.c, isn't written again; its
            // own object key is returned.
            if (otherRealm != null && otherRealm.c.c.equals(realm.c.c)) {
                return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schemaCache.f(NftExchangeInfo.class);
        long tableNativePtr = table.a_5;
        NftExchangeInfoColumnInfo columnInfo = (NftExchangeInfoColumnInfo) schemaCache.c(NftExchangeInfo.class);
        long pkColumnIndex = columnInfo.keyIndex;
        String value = object.realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creating the row sets the key column, so only the two integer columns are written
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.textTypeIndex, rowIndex, object.realmGet$textType(), false);
        return rowIndex;
    }

    /**
     * Builds or updates a row from JSON. With update true, a row with the same key is bound and
     * then modified; otherwise realm.S makes a new object from the key. Only fields present in the
     * JSON are written.
     */
    public static com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.k.f(NftExchangeInfo.class);
            long pkColumnIndex = ((NftExchangeInfoColumnInfo) realm.k.c(NftExchangeInfo.class)).keyIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when "key" is absent, so in update mode a JSON object
            // without "key" looks for the row whose key is null and, if one is found, skips the
            // missing-key error below.
            if (json.isNull("key")) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, json.getString("key"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), realm.k.c(NftExchangeInfo.class), false, Collections.emptyList());
                    obj = new com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A new row needs "key" to be present, though it may be null; when it is absent this
            // throws.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy) realm.S(null, NftExchangeInfo.class, Collections.emptyList());
                } else {
                    obj = (com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy) realm.S(json.getString("key"), NftExchangeInfo.class, Collections.emptyList());
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // An absent field leaves the row's value as it is, while an explicit null throws, since
        // both columns are ints.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                obj.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("textType")) {
            if (json.isNull("textType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textType' to null.");
            } else {
                obj.realmSet$textType((int) json.getInt("textType"));
            }
        }
        return obj;
    }

    /**
     * b copies all three column keys from src to dst, casting both to this type, so passing a
     * different ColumnInfo subclass fails with ClassCastException.
     */
    public static final class NftExchangeInfoColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long typeIndex;
        public long textTypeIndex;

        public NftExchangeInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NftExchangeInfoColumnInfo src = (NftExchangeInfoColumnInfo) rawSrc;
            final NftExchangeInfoColumnInfo dst = (NftExchangeInfoColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.typeIndex = src.typeIndex;
            dst.textTypeIndex = src.textTypeIndex;
        }
    }
}
