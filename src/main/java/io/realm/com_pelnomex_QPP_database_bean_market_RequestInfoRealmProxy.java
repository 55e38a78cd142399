/*
 * Backs RequestInfo with a proxy over its four columns (id, pid, amount and sellerUid), plus
 * static helpers that bring plain RequestInfo objects into a Realm. copyOrUpdate checks the source
 * and the cache, looks the row up by id when update is true, and then hands off: update rewrites a
 * found row and copy builds a new one. insert writes through native table calls and returns a row
 * key instead of a proxy. createOrUpdateUsingJsonObject does the id lookup from a JSONObject and
 * then sets each long field the JSON holds. createDetachedCopy goes the other way, filling a plain
 * RequestInfo from a source object, and each helper records its results in the caller's HashMap
 * cache.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.market.RequestInfo;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy extends RequestInfo
    implements RealmObjectProxy {

    /**
     * The checks run in order. An unfrozen proxy whose realm has a different b from this realm
     * throws IllegalArgumentException. If that realm instead has the same c.c path, the source
     * itself is returned. Otherwise a source already in cache returns its cached result. With
     * update set, the id column is searched: nativeFindFirstNull for a null id, table.f otherwise.
     * A hit wraps that row in a new proxy and calls update; a miss, or update false, calls copy.
     * Example: an id absent from the table turns update off and a new row is built.
     */
    public static RequestInfo copyOrUpdate(Realm realm, RequestInfoColumnInfo columnInfo,
            RequestInfo object, boolean update, HashMap cache,
            Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                final io.realm.a_2 realm$realm = realmObjectProxy.realmGet$proxyState().e;
                if (realm$realm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        // Fetched before the cache check, though only the update path below uses it.
        final io.realm.a_2.c_2 objectContext = (io.realm.a_2.c_2) io.realm.a_2.j.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RequestInfo) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy realmObject = null;
        if (update) {
            final Table table = realm.k.f(RequestInfo.class);
            final long pkColumnIndex = columnInfo.idIndex;
            final String value = object.realmGet$id();
            final long rowIndex = (value == null) ? Table.nativeFindFirstNull(table.a_5, pkColumnIndex) : table.f(pkColumnIndex, value);
            // -1 means no row holds this id; an empty table gives -1 for any id, including null.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // objectContext.b receives the found row and column info before the proxy is
                    // constructed, and the finally makes objectContext.a() run even if
                    // construction throws. The proxy goes into cache before update runs.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, cache, flags);
    }

    /**
     * A null source gives null, and all four fields are copied from the source through its
     * getters. The cache entry pairs a depth with the plain copy. A first visit at depth 2 stores
     * (2, copy). A later visit at depth 3 finds 3 >= 2 and returns that copy unchanged. A visit at
     * depth 1 refills the same copy and lowers the stored depth to 1.
     */
    public static RequestInfo createDetachedCopy(final RequestInfo unmanagedCopy,
            final int depth, final HashMap cache) {
        RequestInfo unmanagedObject;

        if (depth > Integer.MAX_VALUE || unmanagedCopy == null) {
            return null;
        }

        RealmObjectProxy.a_2 cached = (RealmObjectProxy.a_2) cache.get(unmanagedCopy);
        if (cached == null) {
            unmanagedObject = new RequestInfo();

            cache.put(unmanagedCopy, new RealmObjectProxy.a_2<>(depth, unmanagedObject));
        } else {
            if (depth >= cached.a) {
                return (RequestInfo) cached.b;
            } else {
                unmanagedObject = (RequestInfo) cached.b;
                cached.a = depth;
            }
        }

        Realm realm = (Realm) ((RealmObjectProxy) unmanagedCopy).realmGet$proxyState().e;
        ((RequestInfo) unmanagedObject).realmSet$id(unmanagedCopy.realmGet$id());
        ((RequestInfo) unmanagedObject).realmSet$pid(unmanagedCopy.realmGet$pid());
        ((RequestInfo) unmanagedObject).realmSet$amount(unmanagedCopy.realmGet$amount());

        ((RequestInfo) unmanagedObject).realmSet$sellerUid(unmanagedCopy.realmGet$sellerUid());

        return unmanagedObject;
    }

    /**
     * builder.u takes id, and builder.i takes the three longs with the value first and the column
     * index second; builder.v() then yields the row. objectContext.b gets that row and the column
     * info from realm.k.c before the proxy is constructed, and objectContext.a() follows. Mapping
     * the source to the new proxy in cache makes a second copy of the same source return this
     * proxy.
     */
    private static RequestInfo copy(Realm realm, RequestInfoColumnInfo columnInfo, RequestInfo newObject,
            HashMap cache, Set flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RequestInfo) cachedRealmObject;
        }

        final Table table = realm.k.f(RequestInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.u(columnInfo.idIndex, newObject.realmGet$id());
        builder.i(newObject.realmGet$pid(), columnInfo.pidIndex);
        builder.i(newObject.realmGet$amount(), columnInfo.amountIndex);
        builder.i(newObject.realmGet$sellerUid(), columnInfo.sellerUidIndex);

        final UncheckedRow row = builder.v();
        io.realm.a_2.c_2 objectContext =
            (io.realm.a_2.c_2) io.realm.a_2.j.get();
        objectContext.b(realm, row, realm.k.c(RequestInfo.class), false,
            Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy();
        objectContext.a();

        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, RequestInfo object, HashMap cache) {
        // Returns the existing object key, writing nothing, when the source is an unfrozen proxy
        // of a realm with an equal c.c path. Otherwise the row is found by id, or created with
        // that id when the search gives -1. Inserting an id already stored therefore overwrites
        // that row's pid, amount and sellerUid.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null &&
                realmObjectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        final Table table = realm.k.f(RequestInfo.class);
        final long tableNativePtr = table.a_5;
        final RequestInfoColumnInfo columnInfo = (RequestInfoColumnInfo) realm.k.c(RequestInfo.class);
        final long pkColumnIndex = columnInfo.idIndex;
        final java.lang.String id = object.realmGet$id();
        long rowIndex = (id == null) ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) :
            Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, id);
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, id);
        }
        // Here cache maps the source to its Long row key, not to a proxy as copy does.
        cache.put(object, rowIndex);
        // id is not written again, because the row was either found by it or created with it.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidIndex, rowIndex,
            object.realmGet$pid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, rowIndex,
            object.realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sellerUidIndex, rowIndex,
            object.realmGet$sellerUid(), false);
        return rowIndex;
    }

    /**
     * Filled by realm$injectObjectContext; the getters and long setters take their column indexes
     * from it.
     */
    public RequestInfoColumnInfo columnInfo;

    /**
     * Stays null until realm$injectObjectContext runs, and equals, hashCode and every accessor
     * dereference it.
     */
    public ProxyState<RequestInfo> proxyState;

    /**
     * Created from createExpectedObjectSchemaInfo when the class is initialised.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy() {
            proxyState.b();
        }

    @Override
    public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy other = (com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy) o;

            io.realm.a_2 otherRealm = other.proxyState.e;
            String path = proxyState.e.c.c;
            String otherPath = otherRealm.c.c;
            if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
            if (proxyState.e.v() != otherRealm.v()) return false;
            if (!proxyState.e.e.getVersionID().equals(otherRealm.e.getVersionID())) {
                return false;
            }

            String tableName = proxyState.c.getTable().o();
            String otherTableName = other.proxyState.c.getTable().o();

            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

            if (proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) return false;

            return true;
        }

    @Override
    public final void realm$injectObjectContext() {
            // A no-op once proxyState is set. copyOrUpdate, copy and createOrUpdateUsingJsonObject
            // call objectContext.b with a row just before constructing a proxy, and
            // objectContext.a() after, so the context read here is set around that construction.
            if (this.proxyState != null) {
                return;
            }
            final io.realm.a_2.c_2 objectContext = (io.realm.a_2.c_2) io.realm.a_2.j.get();
            this.columnInfo = (RequestInfoColumnInfo) objectContext.c;

            this.proxyState = new ProxyState<RequestInfo>(this);
            proxyState.e = objectContext.a;
            proxyState.c = objectContext.b;
            proxyState.f = objectContext.d;
            proxyState.g = objectContext.e;
        }

    @Override
    public final long realmGet$amount() {
            // Like the other getters, this calls proxyState.e.e() before reading its column from
            // proxyState.c.
            proxyState.e.e();
            return (long) proxyState.c.getLong(columnInfo.amountIndex);
        }

    @Override
    public final java.lang.String realmGet$id() {
            proxyState.e.e();
            return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
        }

    @Override
    public final long realmGet$pid() {
            proxyState.e.e();
            return (long) proxyState.c.getLong(columnInfo.pidIndex);
        }

    @Override
    public final long realmGet$sellerUid() {
            proxyState.e.e();
            return (long) proxyState.c.getLong(columnInfo.sellerUidIndex);
        }

    @Override
    public final void realmSet$amount(long value) {
            if (!proxyState.b) {
                proxyState.e.e();
                proxyState.c.setLong(columnInfo.amountIndex, (long) value);
            } else if (proxyState.f) {
                final io.realm.internal.k_2 row = proxyState.c;
                row.getTable().B(columnInfo.amountIndex, row.getObjectKey(), (long) value);
            }
        }

    @Override
    public final void realmSet$id(java.lang.String value) {
            if (!proxyState.b) {
                // Primary Key
                throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
            }
        }

    @Override
    public final void realmSet$pid(long value) {
            if (!proxyState.b) {
                proxyState.e.e();
                proxyState.c.setLong(columnInfo.pidIndex, (long) value);
            } else if (proxyState.f) {
                final io.realm.internal.k_2 row = proxyState.c;
                row.getTable().B(columnInfo.pidIndex, row.getObjectKey(), (long) value);
            }
        }

    @Override
    public final void realmSet$sellerUid(long value) {
            if (!proxyState.b) {
                proxyState.e.e();
                proxyState.c.setLong(columnInfo.sellerUidIndex, (long) value);
            } else if (proxyState.f) {
                final io.realm.internal.k_2 row = proxyState.c;
                row.getTable().B(columnInfo.sellerUidIndex, row.getObjectKey(), (long) value);
            }
        }

    @Override
    public final String toString() {
            // Example output: RequestInfo = proxy[{id:r1},{pid:7},{amount:5},{sellerUid:42}].
            if (!RealmObject.isValid(this)) return "Invalid object";
            StringBuilder stringBuilder = new StringBuilder("RequestInfo = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{pid:");
            stringBuilder.append(realmGet$pid());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{amount:");
            stringBuilder.append(realmGet$amount());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sellerUid:");
            stringBuilder.append(realmGet$sellerUid());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for 4 and four fields are added. id is a STRING added with flags
        // true and false, while pid, amount and sellerUid are INTEGER with false and true.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("RequestInfo", 4);
        builder.b("id", RealmFieldType.STRING, true, false);
        builder.b("pid", RealmFieldType.INTEGER, false, true);
        builder.b("amount", RealmFieldType.INTEGER, false, true);
        builder.b("sellerUid", RealmFieldType.INTEGER, false, true);
        return builder.d();
    }

    /**
     * With update set, the id in json picks the row. JSONObject.isNull is also true when the key
     * is missing, so JSON without an id searches for a row whose id is null. A found row is
     * wrapped as in copyOrUpdate. Otherwise a missing id key throws, and a present one, null or
     * not, goes to realm.S with that value.
     */
    public static com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy createOrUpdateUsingJsonObject(final Realm realm,
            final JSONObject json, final boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy obj = null;
        if (update) {
            final Table table = realm.k.f(RequestInfo.class);
            final long pkColumnIndex = ((RequestInfoColumnInfo) realm.k.c(RequestInfo.class)).idIndex;
            long rowIndex;
            if (json.isNull("id")) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                final String pkPrimitiveValue = json.getString("id");
                rowIndex = table.f(pkColumnIndex, pkPrimitiveValue);
            }
            if (rowIndex != -1L) {
                final io.realm.a_2.c_2 objectContext =
                    (io.realm.a_2.c_2) io.realm.a_2.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex),
                        realm.k.c(RequestInfo.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched the id.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj =
                        (com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy) realm.S(null, RequestInfo.class,
                            excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy) realm.S(json.getString("id"), RequestInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn\'t have the primary key field \'id\'.");
            }
        }
        // Each long field is set only when present, and a JSON null throws. Example:
        // {"id":"r1","amount":5} on an existing r1 with update true changes only amount, leaving
        // pid and sellerUid as stored. A null-field throw comes after earlier fields have already
        // gone through their setters.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'pid\' to null.");
            } else {
                obj.realmSet$pid((long) json.getLong("pid"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'amount\' to null.");
            } else {
                obj.realmSet$amount((long) json.getLong("amount"));
            }
        }
        if (json.has("sellerUid")) {
            if (json.isNull("sellerUid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'sellerUid\' to null.");
            } else {
                obj.realmSet$sellerUid((long) json.getLong("sellerUid"));
            }
        }
        return obj;
    }

    /**
     * Puts all four source values into the builder at their column indexes and calls w(). The
     * return is the proxy passed as realmObject, built over the found row, not newObject, and
     * cache is left as copyOrUpdate filled it.
     */
    private static RequestInfo update(Realm realm, RequestInfoColumnInfo columnInfo,
            RequestInfo realmObject, RequestInfo newObject, HashMap cache,
            Set flags) {
        Table table = realm.k.f(RequestInfo.class);
        OsObjectBuilder osObjectBuilder =
            new OsObjectBuilder(table,
                flags);

        osObjectBuilder.u(columnInfo.idIndex,
            newObject.realmGet$id());

        osObjectBuilder.i(newObject.realmGet$pid(),
            columnInfo.pidIndex);
        osObjectBuilder.i(newObject.realmGet$amount(),
            columnInfo.amountIndex);
        osObjectBuilder.i(
            newObject.realmGet$sellerUid(),
            columnInfo.sellerUidIndex);

        osObjectBuilder.w();

        return realmObject;
    }

    /**
     * One index per RequestInfo column. b copies all four from src to dst, and both must be
     * RequestInfoColumnInfo or the casts throw.
     */
    public static final class RequestInfoColumnInfo extends io.realm.internal.c_2 {
        public long idIndex;
        public long pidIndex;
        public long amountIndex;
        public long sellerUidIndex;

        public RequestInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
            final RequestInfoColumnInfo source = (RequestInfoColumnInfo) src;
            final RequestInfoColumnInfo target = (RequestInfoColumnInfo) dst;

            target.idIndex = source.idIndex;
            target.pidIndex = source.pidIndex;
            target.amountIndex = source.amountIndex;
            target.sellerUidIndex = source.sellerUidIndex;
        }
    }
}
