/*
 * Binds the VoteInfo model to a Realm table with four columns: a string key vid, a string name,
 * and two integer counts, serialNum and voteNum. Each proxy takes its realm, row and column keys
 * from the object in BaseRealm.j once, in realm$injectObjectContext. Every getter and setter then
 * works through proxyState and the column keys in columnInfo. The static methods move data in and
 * out. copyOrUpdate and createOrUpdateUsingJsonObject look up a row by vid and either wrap it or
 * build a new one. insertOrUpdate writes straight to the native table and returns the row key, and
 * createDetachedCopy copies a managed object out into a new VoteInfo.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.VoteInfo;

import io.realm.internal.ColumnInfo;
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

@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy extends com.pelnomex.QPP.database.bean.products.VoteInfo
        implements RealmObjectProxy {

    /**
     * Built once when the class loads. It names the VoteInfo table and its four properties in the
     * order vid, name, serialNum, voteNum, each with its field type and two flags passed to the
     * builder.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VoteInfo", 4);
        builder.b("vid", RealmFieldType.STRING, true, false);
        builder.b("name", RealmFieldType.STRING, false, false);
        builder.b("serialNum", RealmFieldType.INTEGER, false, true);
        builder.b("voteNum", RealmFieldType.INTEGER, false, true);
        return builder.d();
    }

    /**
     * Holds one column key per field. Each getter and setter passes one of these keys to the row
     * or table, so the keys must match the VoteInfo table's columns.
     */
    public static final class VoteInfoColumnInfo extends ColumnInfo {
        public long vidColKey;
        public long nameColKey;
        public long serialNumColKey;
        public long voteNumColKey;

        public VoteInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        // Copies the column keys from one instance to another.
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be VoteInfoColumnInfo; any other ColumnInfo subtype makes these
            // casts throw ClassCastException.
            VoteInfoColumnInfo src = (VoteInfoColumnInfo) rawSrc;
            VoteInfoColumnInfo dst = (VoteInfoColumnInfo) rawDst;
            dst.vidColKey = src.vidColKey;
            dst.nameColKey = src.nameColKey;
            dst.serialNumColKey = src.serialNumColKey;
            dst.voteNumColKey = src.voteNumColKey;
        }
    }

    /**
     * Filled in realm$injectObjectContext from the context's c value; every accessor reads column
     * keys from it.
     */
    public VoteInfoColumnInfo columnInfo;
    /**
     * Holds the BaseRealm in e, the Row in c, and the flags and collection copied from the object
     * context; equals, hashCode and all accessors read through it.
     */
    public ProxyState<com.pelnomex.QPP.database.bean.products.VoteInfo> proxyState;

    public com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once proxyState is set, so a second call keeps the first realm and row.
        // The column info, realm, row and the context's d and e values all come from the object in
        // BaseRealm.j, so that object must be filled before this proxy is built, as copyOrUpdate
        // does.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) io.realm.BaseRealm.j.get();
        this.columnInfo = (VoteInfoColumnInfo) objectContext.c;
        ProxyState<com.pelnomex.QPP.database.bean.products.VoteInfo> proxyState = new ProxyState<com.pelnomex.QPP.database.bean.products.VoteInfo>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }


    /**
     * Calls e() on the realm before each read, then reads the vid string from the current row by
     * its column key.
     */
    @Override
    public final String realmGet$vid() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.vidColKey);
    }

    /**
     * When proxyState.b is false the call always throws, since vid is the key column. When b is
     * true the value is ignored and nothing is written.
     */
    @Override
    public final void realmSet$vid(String value) {
        ProxyState<com.pelnomex.QPP.database.bean.products.VoteInfo> proxyState = this.proxyState;
        if (!proxyState.b) {
            // Validates the realm and returns the exception to throw.
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                    "Primary key field 'vid' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$name() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.nameColKey);
    }

    /**
     * There are two write paths. With proxyState.b false, the value goes straight to the row after
     * e() on the realm. With b true, it is written through the row's table by object key only when
     * f is set, and is dropped otherwise. A null name is stored as a null cell.
     */
    @Override
    public final void realmSet$name(String value) {
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.nameColKey);
                return;
            }
            proxyState.c.setString(columnInfo.nameColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.nameColKey, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.nameColKey, row.getObjectKey(), value);
            }
        }
    }

    /**
     * The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967303
     * (2^32 + 7) reads back as 7. Values written by this class come from an int, so they
     * round-trip unchanged.
     */
    @Override
    public final int realmGet$serialNum() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.serialNumColKey);
    }

    /**
     * Follows the same two paths as realmSet$name, with no null case because the int is widened to
     * a long.
     */
    @Override
    public final void realmSet$serialNum(int value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.serialNumColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.serialNumColKey, row.getObjectKey(), value);
        }
    }

    /**
     * Reads voteNum with the same long-to-int narrowing as serialNum.
     */
    @Override
    public final int realmGet$voteNum() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.voteNumColKey);
    }

    /**
     * Mirrors realmSet$serialNum for the voteNum column; with b true and f false the write is
     * skipped.
     */
    @Override
    public final void realmSet$voteNum(int value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.voteNumColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.voteNumColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when all of these match: their realms' c.c strings, their v()
     * results, the version IDs from e, their table names, and their object keys. Field values are
     * not compared, so two rows holding the same data under different keys are unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy aVoteInfo = (com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aVoteInfo.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aVoteInfo.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aVoteInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm's c.c string, the table name and the object key with the usual 17 and 31
     * factors. It leaves out the version and v() checks that equals makes, so equal proxies still
     * hash alike. The key is folded to an int by XOR of its two halves: key 5 gives 5, while key
     * 4294967297 (2^32 + 1) gives 4294967296, which casts to 0.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the text Invalid object when RealmObject.isValid is false, so no getter runs on a
     * dead row. Otherwise it prints each field, writing null strings as the word null, for example
     * VoteInfo = proxy[{vid:a1},{name:null},{serialNum:3},{voteNum:0}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoteInfo = proxy[");
        stringBuilder.append("{vid:");
        stringBuilder.append(realmGet$vid() != null ? realmGet$vid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNum:");
        stringBuilder.append(realmGet$serialNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voteNum:");
        stringBuilder.append(realmGet$voteNum());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns a managed VoteInfo for realmObject. An unfrozen proxy whose realm has the same c.c
     * string as the target is returned as is, and one whose realm b differs is rejected; a frozen
     * object always falls through to be copied. The map ties each source to the proxy already made
     * for it, so one source yields one proxy. With update set, the vid picks an existing row to
     * wrap and refill; otherwise, or when no row has that vid, a new row is built.
     */
    public static com.pelnomex.QPP.database.bean.products.VoteInfo copyOrUpdate(
             Realm realm, VoteInfoColumnInfo columnInfo, com.pelnomex.QPP.database.bean.products.VoteInfo realmObject,
             boolean update, HashMap<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                final BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return realmObject;
                }
            }
        }
        // Fetched before the map check so the update path can use it to build the proxy for a
        // found row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) io.realm.BaseRealm.j.get();
        // A source already handled earlier in the same run returns its proxy without touching the
        // table.
        RealmObjectProxy realmObjectProxy = map.get(realmObject);
        if (realmObjectProxy != null) {
            return (com.pelnomex.QPP.database.bean.products.VoteInfo) realmObjectProxy;
        }
        com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy aVoteInfo = null;
        if (update) {
            Table table = realm.k.f(com.pelnomex.QPP.database.bean.products.VoteInfo.class);
            long pkColumnKey = columnInfo.vidColKey;
            String realmGet$vid = realmObject.realmGet$vid();
            long rowIndex;
            // A null vid looks up the first row whose vid cell is null.
            if (realmGet$vid == null) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                rowIndex = table.f(pkColumnKey, realmGet$vid);
            }
            // -1 means no match, so update is cleared and control falls to the create path below
            // instead of refilling a row that does not exist.
            if (rowIndex != -1L) {
                try {
                    // The context receives the realm, the found row and columnInfo before the
                    // proxy is constructed, because realm$injectObjectContext reads its fields.
                    // The finally block calls a() on the context even if construction throws.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy managedProxy = new com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy();
                    // Recorded before the fields are written, so a later lookup of the same source
                    // in this run returns this proxy.
                    map.put(realmObject, managedProxy);
                    aVoteInfo = managedProxy;
                } finally {
                    objectContext.a();
                }
            } else {
                update = false;
            }
        }
        if (update) {
            // Loads all four current values of realmObject into the builder for the found row,
            // including vid, which equals the key already there, along with the given ImportFlag
            // set.
            OsObjectBuilder builder = new OsObjectBuilder(realm.k.f(com.pelnomex.QPP.database.bean.products.VoteInfo.class), set);
            builder.u(columnInfo.vidColKey, realmObject.realmGet$vid());
            builder.u(columnInfo.nameColKey, realmObject.realmGet$name());
            builder.g(realmObject.realmGet$serialNum(), columnInfo.serialNumColKey);
            builder.g(realmObject.realmGet$voteNum(), columnInfo.voteNumColKey);
            builder.w();
            return aVoteInfo;
        }

        //防止realmObject重复添加，
        RealmObjectProxy realmObjectProxyCached = map.get(realmObject);
        if (realmObjectProxyCached != null) {
            return (com.pelnomex.QPP.database.bean.products.VoteInfo) realmObjectProxyCached;
        }

        // On the create path, the new row is made from the four field values. It is then wrapped
        // in a proxy that uses the column info from realm.k rather than the columnInfo argument.
        OsObjectBuilder builder = new OsObjectBuilder(realm.k.f(com.pelnomex.QPP.database.bean.products.VoteInfo.class), set);
        builder.u(columnInfo.vidColKey, realmObject.realmGet$vid());
        builder.u(columnInfo.nameColKey, realmObject.realmGet$name());
        builder.g(realmObject.realmGet$serialNum(), columnInfo.serialNumColKey);
        builder.g(realmObject.realmGet$voteNum(), columnInfo.voteNumColKey);
        UncheckedRow row = builder.v();
        BaseRealm.RealmObjectContext objectContext1 = (BaseRealm.RealmObjectContext) io.realm.BaseRealm.j.get();
        objectContext1.b(realm, row, realm.k.c(com.pelnomex.QPP.database.bean.products.VoteInfo.class), false, Collections.emptyList());
        com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy realmObjectProxy2 = new com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy();
        objectContext1.a();
        map.put(realmObject, realmObjectProxy2);
        return realmObjectProxy2;
    }

    /**
     * Copies a managed VoteInfo into a new VoteInfo, and a null source returns null. The map is
     * keyed by source and keeps the shallowest depth each copy was made at. If a source was cached
     * at depth 2, a call at depth 3 returns the cached copy untouched, while a call at depth 1
     * reuses that copy, records depth 1 and rewrites its fields.
     */
    public static com.pelnomex.QPP.database.bean.products.VoteInfo createDetachedCopy(com.pelnomex.QPP.database.bean.products.VoteInfo realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(realmObject);
        com.pelnomex.QPP.database.bean.products.VoteInfo realmObjectUnmanaged;
        if (cacheData == null) {
            realmObjectUnmanaged = new com.pelnomex.QPP.database.bean.products.VoteInfo();
            map.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, realmObjectUnmanaged));
        } else {
            if (currentDepth >= cacheData.a) {
                return (com.pelnomex.QPP.database.bean.products.VoteInfo) cacheData.b;
            }
            realmObjectUnmanaged = (com.pelnomex.QPP.database.bean.products.VoteInfo) cacheData.b;
            cacheData.a = currentDepth;
        }

        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().e;
        // Every field, vid included, is read from the source and set on the copy.
        realmObjectUnmanaged.realmSet$vid(realmObject.realmGet$vid());
        realmObjectUnmanaged.realmSet$name(realmObject.realmGet$name());
        realmObjectUnmanaged.realmSet$serialNum(realmObject.realmGet$serialNum());
        realmObjectUnmanaged.realmSet$voteNum(realmObject.realmGet$voteNum());
        return realmObjectUnmanaged;
    }

    /**
     * Builds or updates a VoteInfo from a JSON object. With update set, the row matching the JSON
     * vid is wrapped if one exists; otherwise a new object is created with that vid through
     * realm.S. Fields absent from the JSON are left unchanged, and name may be null while
     * serialNum and voteNum may not.
     */
    public static com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.k.f(com.pelnomex.QPP.database.bean.products.VoteInfo.class);
            long pkColumnKey = ((VoteInfoColumnInfo) realm.k.c(com.pelnomex.QPP.database.bean.products.VoteInfo.class)).vidColKey;
            long rowIndex;
            // In org.json, isNull is also true when the key is missing. So with update set and no
            // vid in the JSON, the lookup targets a row with a null vid, and if one exists it is
            // updated without the primary-key check below.
            if (json.isNull("vid")) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                rowIndex = table.f(pkColumnKey, json.getString("vid"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), realm.k.c(com.pelnomex.QPP.database.bean.products.VoteInfo.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        if (obj == null) {
            // Reached when update is off or no row matched. A JSON vid of null creates an object
            // with a null key, and a missing vid throws.
            if (json.has("vid")) {
                if (json.isNull("vid")) {
                    obj = (com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy) realm.S(null, com.pelnomex.QPP.database.bean.products.VoteInfo.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy) realm.S(json.getString("vid"), com.pelnomex.QPP.database.bean.products.VoteInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'vid'.");
            }
        }

        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name((String) json.getString("name"));
            }
        }
        // A JSON null throws here, since the field is a primitive int; getInt throws JSONException
        // for a value that cannot be read as a number.
        if (json.has("serialNum")) {
            if (json.isNull("serialNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serialNum' to null.");
            } else {
                obj.realmSet$serialNum((int) json.getInt("serialNum"));
            }
        }
        if (json.has("voteNum")) {
            if (json.isNull("voteNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'voteNum' to null.");
            } else {
                obj.realmSet$voteNum((int) json.getInt("voteNum"));
            }
        }
        return obj;
    }

    /**
     * Writes realmObject straight to the native table and returns its row key without creating a
     * proxy. An unfrozen object already in a realm with the same c.c string returns its own key
     * and nothing is written. Otherwise, the row with the same vid is found or created, and name,
     * serialNum and voteNum are overwritten; a null name clears the cell.
     */
    public static long insertOrUpdate(Realm realm, com.pelnomex.QPP.database.bean.products.VoteInfo realmObject, HashMap<RealmModel, Long> map) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.k.f(com.pelnomex.QPP.database.bean.products.VoteInfo.class);
        long tableNativePtr = table.a_5;
        VoteInfoColumnInfo columnInfo = (VoteInfoColumnInfo) realm.k.c(com.pelnomex.QPP.database.bean.products.VoteInfo.class);
        long pkColumnKey = columnInfo.vidColKey;
        String value = realmObject.realmGet$vid();
        long rowIndex;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        // -1 means no row has this vid, so a new row is created with it as the key; a null vid
        // creates the row with a null key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // Records the source against its row key before the fields are written.
        map.put(realmObject, rowIndex);

        String realmGet$name = realmObject.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.serialNumColKey, rowIndex, realmObject.realmGet$serialNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.voteNumColKey, rowIndex, realmObject.realmGet$voteNum(), false);
        return rowIndex;
    }
}
