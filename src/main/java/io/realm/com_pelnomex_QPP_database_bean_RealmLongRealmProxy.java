/*
 * Maps the RealmLong model, whose only persisted field is a long named value, onto a row of a
 * native table. The static block builds the schema that table is expected to have.
 * realm$injectObjectContext binds a new proxy to its realm and row by copying them from the shared
 * object context, and the getter and setter then reach the row through the column key kept in
 * columnInfo. The static helpers move data in from JSON, from another object through an
 * OsObjectBuilder, or into a new row via insert, and out into an unmanaged RealmLong copy. equals
 * and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.RealmLong;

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

public class com_pelnomex_QPP_database_bean_RealmLongRealmProxy extends RealmLong
    implements RealmObjectProxy {

    /**
     * Column keys for this class's table, taken from the object context when the proxy is bound;
     * null until realm$injectObjectContext runs.
     */
    public RealmLongColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row; once set, realm$injectObjectContext returns early, so
     * a proxy is bound at most once.
     */
    public ProxyState<RealmLong> proxyState;
    /**
     * Schema the RealmLong table is expected to have, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public static final class RealmLongColumnInfo extends ColumnInfo {
        /**
         * Native column key passed to every read and write of the value field.
         */
        public long valueIndex;

        public RealmLongColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final RealmLongColumnInfo srcInfo = (RealmLongColumnInfo) src;
            final RealmLongColumnInfo dstInfo = (RealmLongColumnInfo) dst;

            dstInfo.valueIndex = srcInfo.valueIndex;
        }
    }

    static {
        // value is declared as an INTEGER column; there are no computed properties, hence the
        // empty array.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("value", "",
                Property.a(RealmFieldType.INTEGER, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RealmLong");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_pelnomex_QPP_database_bean_RealmLongRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (RealmLongColumnInfo) context.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final long realmGet$value() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.valueIndex);
    }

    @Override
    public final void realmSet$value(long value) {
        ProxyState<RealmLong> proxyState = this.proxyState;
        if (proxyState.b) {
            // While under construction, only default values are written, straight through the table
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Writes by table, column key and object key rather than through the row's own
            // setLong.
            row.getTable().B(columnInfo.valueIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        this.proxyState.c.setLong(columnInfo.valueIndex, value);
    }

    /**
     * Creates a new object through realm.Q and sets value only when the JSON has that key. An
     * explicit null is rejected because the field is a primitive long, so {"value": 42} gives 42,
     * {"value": null} throws, and {} leaves the new row's value untouched.
     */
    public static RealmLong createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RealmLong obj = (RealmLong) realm.Q(RealmLong.class);
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                // json.getLong throws JSONException when the entry cannot be read as a long.
                obj.realmSet$value(json.getLong("value"));
            }
        }
        return obj;
    }

    /**
     * Returns object unchanged when it is an unfrozen proxy already bound to a realm with the same
     * path. Otherwise it returns the copy already recorded in cache, or builds a new row from the
     * object's value and wraps it in a fresh proxy.
     */
    public static RealmLong copyOrUpdate(Realm realm, RealmLongColumnInfo columnInfo, RealmLong object,
            HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmSchema columnInfoCache = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // A mismatch in the realms' b fields rejects the copy with an
                // IllegalArgumentException instead of copying.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this realm, so no copy is made.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLong) cachedRealmObject;
        }
        cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLong) cachedRealmObject;
        }

        Table table = columnInfoCache.f(RealmLong.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.i(object.realmGet$value(), columnInfo.valueIndex);

        UncheckedRow row = builder.v();
        // Puts the realm, new row and column info into the shared context before the constructor
        // runs; realm$injectObjectContext reads its binding from that same context.
        objectContext.b(realm, row, columnInfoCache.c(RealmLong.class), false, Collections.emptyList());
        com_pelnomex_QPP_database_bean_RealmLongRealmProxy realmObject = new com_pelnomex_QPP_database_bean_RealmLongRealmProxy();
        objectContext.a();
        // Keyed by the source object, so a later copy of the same source within this cache returns
        // this proxy.
        cache.put(object, realmObject);

        return realmObject;
    }

    /**
     * Produces an unmanaged RealmLong holding the same value, with cache mapping each source to
     * its copy and the depth it was met at. A source cached at the same or a smaller depth returns
     * its copy unchanged (cached at 1, asked at 2). A source cached deeper reuses its copy but
     * records the new depth and copies the value again (cached at 3, asked at 1). A null source
     * gives null.
     */
    public static RealmLong createDetachedCopy(RealmLong realmObject, int currentDepth,
            HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLong unmanagedObject;
        if (cachedObject == null) {
            // No copy made yet: create a new unmanaged one
            unmanagedObject = new RealmLong();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            return (RealmLong) cachedObject.b;
        } else {
            unmanagedObject = (RealmLong) cachedObject.b;
            cachedObject.a = currentDepth; // Reset current depth
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;

        // Copy all fields
        unmanagedObject.realmSet$value(realmObject.realmGet$value());

        return unmanagedObject;
    }

    /**
     * Writes object into a new row and returns the row's object key without creating a proxy. An
     * unfrozen proxy already in a realm with this path returns its existing key and writes
     * nothing.
     */
    public static long insert(Realm realm, RealmLong object, HashMap<RealmModel, Long> cache) {
        RealmSchema columnInfoCache = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = columnInfoCache.f(RealmLong.class);
        long tableNativePtr = table.a_5;
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) columnInfoCache.c(RealmLong.class);
        long objectKey = OsObject.createRow(table);
        // The cache entry maps the source object to its new key before the value is written.
        cache.put(object, objectKey);
        // table.a_5 supplies the native table pointer this static setter needs.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueIndex, objectKey, object.realmGet$value(), false);
        return objectKey;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLong = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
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
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        com_pelnomex_QPP_database_bean_RealmLongRealmProxy aRealmLong = (com_pelnomex_QPP_database_bean_RealmLongRealmProxy)o;

        BaseRealm otherRealm = aRealmLong.proxyState.e;
        String path1 = proxyState.e.c.c;
        String path2 = otherRealm.c.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (proxyState.e.v() != otherRealm.v()) return false;
        if (!proxyState.e.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aRealmLong.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aRealmLong.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
