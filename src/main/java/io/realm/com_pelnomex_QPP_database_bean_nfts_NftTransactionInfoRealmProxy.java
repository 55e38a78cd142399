/*
 * Maps the NftTransactionInfo model onto a Realm table with four columns: the long primary key
 * uid, the longs height and lastSynHeight, and the boolean isSynced. The static block builds that
 * table schema once. NftTransactionInfoColumnInfo holds each column's index, and every accessor
 * reads or writes the current row through proxyState using those indexes.
 * realm$injectObjectContext fills columnInfo and proxyState from a thread-local object context,
 * which copyOrUpdate and createOrUpdateUsingJsonObject set with b(...) just before they construct
 * a proxy. The static helpers move values between plain objects, JSON and the table, using a cache
 * map to avoid handling one source twice.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy extends NftTransactionInfo
    implements RealmObjectProxy {

    /**
     * Holds the index of each of the four columns; the getters and setters pass these to the row,
     * so each must point at the column of the same name in the schema built below.
     */
    public static final class NftTransactionInfoColumnInfo extends ColumnInfo {
        public long uidIndex;
        public long heightIndex;
        public long lastSynHeightIndex;
        public long isSyncedIndex;

        public NftTransactionInfoColumnInfo(int initialCapacity, boolean mutable) {
            super(initialCapacity, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NftTransactionInfoColumnInfo src = (NftTransactionInfoColumnInfo) rawSrc;
            final NftTransactionInfoColumnInfo dst = (NftTransactionInfoColumnInfo) rawDst;
            dst.uidIndex = src.uidIndex;
            dst.heightIndex = src.heightIndex;
            dst.lastSynHeightIndex = src.lastSynHeightIndex;
            dst.isSyncedIndex = src.isSyncedIndex;
        }
    }

    /**
     * Built once in the static block and shared by every instance of the proxy.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Both fields stay null until realm$injectObjectContext sets them, and every accessor below
     * dereferences them.
     */
    public NftTransactionInfoColumnInfo columnInfo;
    public ProxyState<NftTransactionInfo> proxyState;

    static {
        // The 4 matches the four properties added below; of these, only uid gets true as the third
        // argument, and the rest of the class treats uid as the primary key.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NftTransactionInfo", 4);
        builder.b("uid", RealmFieldType.INTEGER, true, true);
        builder.b("height", RealmFieldType.INTEGER, false, true);
        builder.b("lastSynHeight", RealmFieldType.INTEGER, false, true);
        builder.b("isSynced", RealmFieldType.BOOLEAN, false, true);
        schemaInfo = builder.d();
    }

    public com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call leaves the state from the first context in place, so the row a proxy is
        // bound to is fixed at its first injection.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context =
                (BaseRealm.ObjectContext) BaseRealm.j.get();
        // The column info and row come from whatever context the creator stored last on this
        // thread, so a proxy built without that setup would pick up stale or missing values.
        columnInfo = (NftTransactionInfoColumnInfo) context.c;
        proxyState = new ProxyState<NftTransactionInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$uid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.uidIndex);
    }

    @Override
    public final void realmSet$uid(long value) {
        // Outside the proxyState.b case this setter always throws, so uid can only be given when
        // the row is created, as insert, copyOrUpdate and the JSON path do.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$height() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.heightIndex);
    }

    @Override
    public final void realmSet$height(long value) {
        // In the proxyState.b case the value is written only when proxyState.f is true, through
        // the table by object key instead of the row setter; otherwise it is silently dropped.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.heightIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.heightIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$lastSynHeight() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.lastSynHeightIndex);
    }

    @Override
    public final void realmSet$lastSynHeight(long value) {
        // Same rule as for height: the write either goes through the table by object key or is
        // dropped, depending on proxyState.f.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.lastSynHeightIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.lastSynHeightIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$isSynced() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isSyncedIndex);
    }

    @Override
    public final void realmSet$isSynced(boolean value) {
        // Same two-way choice as the long setters, but through the table's boolean writer z
        // instead of B.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().z(columnInfo.isSyncedIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isSyncedIndex, value);
    }

    /**
     * Builds an unmanaged NftTransactionInfo with the same four values. The cache maps each source
     * to a CacheData holding a depth and its copy. A copy cached at the same or a shallower depth
     * is returned as is; one reached now at a shallower depth is refilled. Example: cached at
     * depth 2 and now called at depth 1, 1 >= 2 fails, so the same object is reused, its depth
     * becomes 1 and its values are copied again; called at depth 3, the cached copy comes back
     * untouched.
     */
    public static NftTransactionInfo createDetachedCopy(NftTransactionInfo realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        NftTransactionInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NftTransactionInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        else if (currentDepth >= cachedObject.a) {
            return (NftTransactionInfo)cachedObject.b;
        } else {
            unmanagedObject = (NftTransactionInfo)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // the source is expected to be a managed proxy
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$lastSynHeight(realmObject.realmGet$lastSynHeight());
        unmanagedObject.realmSet$isSynced(realmObject.realmGet$isSynced());

        return unmanagedObject;
    }

    /**
     * Returns the object itself when it is a live, unfrozen managed object from a realm with the
     * same c.c string; otherwise it returns a proxy on a new or, with update, an existing row,
     * writing all four values into that row.
     */
    public static NftTransactionInfo copyOrUpdate(Realm realm, NftTransactionInfoColumnInfo columnInfo, NftTransactionInfo object, boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
            // Mixing objects across realms whose b fields differ is rejected before anything is
            // written.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
        // A source already handled in this call returns its earlier proxy, so repeated references
        // map to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (NftTransactionInfo) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy realmObject = null;
        // Looks up the row by uid. Example: uid 42 with no row gives NO_MATCH, update turns false,
        // and control falls through to the create path below.
        if (update) {
            Table table = schema.f(NftTransactionInfo.class);
            long pkColumnIndex = columnInfo.uidIndex;
            long uid = object.realmGet$uid();
            long rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, uid);
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // The context is filled right before the constructor so the new proxy binds to
                    // the found row; the finally block runs a() even if construction throws.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new io.realm.com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (update) {
            // overwrite the existing row with the values of the given object
            Table table = schema.f(NftTransactionInfo.class);
            // The builder gets the caller's flags and writes uid as well, so the full row is
            // rewritten from the source object.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.i(object.realmGet$uid(), columnInfo.uidIndex);
            builder.i(object.realmGet$height(), columnInfo.heightIndex);
            builder.i(object.realmGet$lastSynHeight(), columnInfo.lastSynHeightIndex);
            builder.d(columnInfo.isSyncedIndex, object.realmGet$isSynced());

            builder.w();
            return realmObject;
        }

        // Checked again because the update branch above may have cached this source.
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (NftTransactionInfo) cachedCopy;
        }

        Table table = schema.f(NftTransactionInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(object.realmGet$uid(), columnInfo.uidIndex);
        builder.i(object.realmGet$height(), columnInfo.heightIndex);
        builder.i(object.realmGet$lastSynHeight(), columnInfo.lastSynHeightIndex);
        builder.d(columnInfo.isSyncedIndex, object.realmGet$isSynced());

        // The new row is wrapped the same way as in the update branch, but with the column info
        // taken from the schema rather than the caller's.
        UncheckedRow row = builder.v();
        final BaseRealm.ObjectContext rowContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
        rowContext.b(realm, row, schema.c(NftTransactionInfo.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy newObject = new io.realm.com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy();
        rowContext.a();
        // Caching the new proxy lets later references to the same source in this call return it at
        // the cache checks above.
        cache.put(object, newObject);
        return newObject;
    }

    /**
     * Writes the object straight into the table without building a proxy and returns the row's
     * key. A live managed object from a realm with the same c.c string returns its existing key
     * and writes nothing. Example: if uid 7 already has a row, the call throws with "Value already
     * exists: 7" and nothing is cached.
     */
    public static long insert(Realm realm, NftTransactionInfo object, HashMap cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(NftTransactionInfo.class);
        long tableNativePtr = table.a_5;
        NftTransactionInfoColumnInfo columnInfo = (NftTransactionInfoColumnInfo) schema.c(NftTransactionInfo.class);
        long pkColumnIndex = columnInfo.uidIndex;
        long rowIndex = Table.NO_MATCH;
        // uid is boxed into a Long here so it can be put into the exception message.
        Object primaryKeyValue = object.realmGet$uid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$uid());
        }
        // With no row for this uid, one is created with that primary key. Otherwise the insert
        // is rejected as a duplicate primary key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$uid());
        } else {
            throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
        }
        // Unlike copyOrUpdate, this cache maps the source to its row key rather than to a proxy.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightIndex, rowIndex, object.realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSynHeightIndex, rowIndex, object.realmGet$lastSynHeight(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, object.realmGet$isSynced(), false);
        return rowIndex;
    }

    /**
     * With update, a row whose uid equals the JSON uid is reused; otherwise a new object is
     * created with that uid through realm.S. A JSON without a uid key is rejected unless update
     * found a row. Fields absent from the JSON are left as they are; fields present as null are
     * rejected.
     */
    public static com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.EMPTY_LIST;
        com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy obj = null;
        if (update) {
            RealmSchema schema = realm.k;
            Table table = schema.f(NftTransactionInfo.class);
            long pkColumnIndex = ((NftTransactionInfoColumnInfo) schema.c(NftTransactionInfo.class)).uidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so a JSON without uid skips
            // the lookup.
            if (!json.isNull("uid")) {
                rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, json.getLong("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), schema.c(NftTransactionInfo.class), false, excludeFields);
                    obj = new io.realm.com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // A JSON null uid is passed on as a null primary key rather than being
                    // rejected.
                    obj = (io.realm.com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy) realm.S(null, NftTransactionInfo.class, excludeFields);
                } else {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy) realm.S(json.getLong("uid"), NftTransactionInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // The checks run after the object is already created or found. Example:
        // {"uid":5,"height":null} throws here, after the object for uid 5 exists.
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'height' to null.");
            } else {
                obj.realmSet$height((long) json.getLong("height"));
            }
        }
        if (json.has("lastSynHeight")) {
            if (json.isNull("lastSynHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSynHeight' to null.");
            } else {
                obj.realmSet$lastSynHeight((long) json.getLong("lastSynHeight"));
            }
        }
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                obj.realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        return obj;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Combines the realm's c.c string, the table name and the object key, the same three that
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long  objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its high half into its low half. Example: key
        // 1 gives 1 ^ 0 = 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only two proxies of this exact class can be equal; a plain NftTransactionInfo with the
        // same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy aNftTransactionInfo = (com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aNftTransactionInfo.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row seen at different versions compare unequal, so equality also
        // depends on the version each proxy's realm reads.
        long version = proxyState.e.v();
        long otherVersion = aNftTransactionInfo.proxyState.e.v();
        if (version != otherVersion) return false;
        if (!proxyState.e.e.getVersionID().equals(aNftTransactionInfo.proxyState.e.e.getVersionID())) return false;
        String tableName = proxyState.c.getTable().o();
        String otherTableName = aNftTransactionInfo.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.getObjectKey() != aNftTransactionInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final String toString() {
        // An invalid object yields a fixed string without touching its columns, which the getters
        // would need.
        if (!RealmObject.isValid(this)) return "Invalid object";
        // Example output: NftTransactionInfo =
        // proxy[{uid:5},{height:10},{lastSynHeight:8},{isSynced:true}].
        StringBuilder stringBuilder = new StringBuilder("NftTransactionInfo = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSynHeight:");
        stringBuilder.append(realmGet$lastSynHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
