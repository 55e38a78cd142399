/*
 * Maps the OpenButtonInfo model onto a stored table with two integer columns, id and code, and
 * gives the model's accessors over one row of it. The static block declares the schema this class
 * expects, and OpenButtonInfoColumnInfo holds the column keys that the accessors and the static
 * helpers pass to row and table calls. A proxy takes its realm, row and column keys from the
 * thread-local context BaseRealm.j in realm$injectObjectContext. The update paths of copyOrUpdate
 * and createOrUpdateUsingJsonObject fill that context just before they construct a proxy and clear
 * it afterwards. insertOrUpdate writes a row without making a proxy, and createDetachedCopy goes
 * the other way, copying a row's values into a plain OpenButtonInfo.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;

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

public class com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy extends OpenButtonInfo
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // There are no computed properties and both stored columns are INTEGER. Only id gets true
        // as the fourth argument of nativeCreatePersistedProperty, which matches its role as the
        // primary key that realmSet$id refuses to change.
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("code", "", Property.a(type, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("OpenButtonInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Holds the column keys that every accessor and copyOrUpdate use to address the two columns.
     */
    public static final class OpenButtonInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long codeIndex;

        public OpenButtonInfoColumnInfo(int columnCount, boolean withIndex) {
            super(columnCount, withIndex);
        }

        @Override
        @SuppressWarnings("Finalize")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be OpenButtonInfoColumnInfo or these casts throw
            // ClassCastException; only the two keys are copied into dst.
            final OpenButtonInfoColumnInfo src = (OpenButtonInfoColumnInfo) rawSrc;
            final OpenButtonInfoColumnInfo dst = (OpenButtonInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.codeIndex = src.codeIndex;
        }
    }

    /**
     * Neither field is set by the constructor; both stay null until realm$injectObjectContext
     * runs.
     */
    public OpenButtonInfoColumnInfo columnInfo;
    public ProxyState<OpenButtonInfo> proxyState;

    public com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once when the proxy is already injected, so a second call keeps the first
        // realm and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context stored for this thread. copyOrUpdate fills it with set(...) right
        // before constructing a proxy and clears it with a() afterwards, so the values read here
        // belong to that construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (OpenButtonInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        // proxyState.e.e() runs before every row read and write in this class.
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(long value) {
        // The primary key can't be reassigned: with proxyState.b set the value is dropped, and in
        // any other state the call throws. id therefore gets its value when the row is created,
        // for example by the builder in copyOrUpdate or by createRowWithPrimaryKey in
        // insertOrUpdate.
        if (proxyState.b) {
            // while the object is being built the incoming value is ignored
            return;
        } else {
            throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$code() {
        proxyState.e.e();
        // The column holds a long that is narrowed back to int here. Every write in this class
        // passes an int, so those values come back unchanged.
        return (int) proxyState.c.getLong(columnInfo.codeIndex);
    }

    @Override
    public final void realmSet$code(int value) {
        // There are two write routes. With proxyState.b set, the value goes straight to the table
        // by object key, but only when proxyState.f is also set. Otherwise it goes through the row
        // after proxyState.e.e().
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.codeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.codeIndex, value);
    }

    /**
     * Returns a managed OpenButtonInfo for object. That is the object itself when it already
     * belongs to this realm's path, the cached result when cache already maps it, or the existing
     * row's proxy when update is true and a row with the same id exists (its values overwritten).
     * Failing all of these, it returns a proxy for a newly built row. cache maps each source
     * object to its managed result, so an object seen twice in one pass maps to one row.
     */
    public static OpenButtonInfo copyOrUpdate(Realm realm, OpenButtonInfoColumnInfo columnInfo, OpenButtonInfo object,
            boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.k;
        // Frozen objects skip this shortcut and go through the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // A proxy owned by a realm on a different thread is rejected.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a realm with the same path is returned as is, with nothing written.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.j;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (OpenButtonInfo) cachedRealmObject;
        }
        com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy realmObject = null;
        if (update) {
            Table table = schema.f(OpenButtonInfo.class);
            long pkColumnKey = columnInfo.idIndex;
            long primaryKeyValue = object.realmGet$id();
            // Looks up the row whose id column equals the source id; -1 means there is none.
            // Example: source id 42 with no such row turns update off, and the insert path below
            // creates a row with id 42.
            long objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, primaryKeyValue);
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The context has to be set before the constructor runs, and the finally
                    // clears it even if construction throws.
                    objectContext.set(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (update) {
            // write the new values over the existing row
            Table table = schema.f(OpenButtonInfo.class);
            // Both fields are put on the builder and finished with w() rather than v(). The proxy
            // made above already points at that row, so no new proxy is built.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.i(object.realmGet$id(), columnInfo.idIndex);
            builder.g(object.realmGet$code(), columnInfo.codeIndex);
            builder.w();
            return realmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (OpenButtonInfo) cachedCopy;
        }
        Table table = schema.f(OpenButtonInfo.class);
        // Insert path: v() returns the new row, which is wrapped in a fresh proxy using the column
        // info from schema.c and then cached for object.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(object.realmGet$id(), columnInfo.idIndex);
        builder.g(object.realmGet$code(), columnInfo.codeIndex);
        UncheckedRow row = builder.v();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        newObjectContext.set(realm, row, schema.c(OpenButtonInfo.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy newRealmObject = new com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy();
        newObjectContext.a();
        cache.put(object, newRealmObject);
        return newRealmObject;
    }

    /**
     * Builds or updates a managed row from json. With update true and a non-null "id" matching a
     * row, that row is wrapped. Otherwise realm.S is called with the id, or with null when "id" is
     * JSON null, and a json lacking "id" throws IllegalArgumentException. "code" is applied only
     * when present: absent leaves it as is, JSON null throws, and a number is written through
     * realmSet$code. Example: {"id":5,"code":3} with update true and row 5 present sets that row's
     * code to 3.
     */
    @SuppressWarnings("cast")
    public static com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy createOrUpdateUsingJsonObject(final Realm realm, final JSONObject json, final boolean update) throws JSONException {
        final List excludeFields = Collections.EMPTY_LIST;
        com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy realmObject = null;
        if (update) {
            RealmSchema schema = realm.k;
            Table table = schema.f(OpenButtonInfo.class);
            long pkColumnKey = ((OpenButtonInfoColumnInfo) schema.c(OpenButtonInfo.class)).idIndex;
            long rowIndex = -1L;
            // A JSON null id skips the lookup, so rowIndex stays -1 and the creation branch below
            // runs.
            if (!json.isNull("id")) {
                rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.set(realm, table.q(rowIndex), schema.c(OpenButtonInfo.class), false, excludeFields);
                    realmObject = new com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (realmObject == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    realmObject = (com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy) realm.S(null, OpenButtonInfo.class, excludeFields);
                } else {
                    realmObject = (com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy) realm.S(json.getLong("id"), OpenButtonInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
            } else {
                realmObject.realmSet$code((int) json.getInt("code"));
            }
        }
        return realmObject;
    }

    /**
     * Writes object into the table without creating a proxy and returns the row's object key. An
     * object already managed by this realm returns its own key with nothing written. Otherwise the
     * row with the same id is reused or created, the key is cached for object, and code is written
     * in both cases, overwriting any earlier value.
     */
    public static long insertOrUpdate(Realm realm, OpenButtonInfo object, HashMap cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(OpenButtonInfo.class);
        long tableNativePtr = table.a_5;
        OpenButtonInfoColumnInfo columnInfo = (OpenButtonInfoColumnInfo) schema.c(OpenButtonInfo.class);
        long pkColumnKey = columnInfo.idIndex;
        java.lang.Long primaryKeyValue = object.realmGet$id();
        long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.codeIndex, objKey, object.realmGet$code(), false);
        return objKey;
    }

    /**
     * Copies a managed object into a plain OpenButtonInfo, keeping one copy per source object in
     * cache as CacheData of depth and copy. A null source gives null.
     */
    public static OpenButtonInfo createDetachedCopy(OpenButtonInfo realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        OpenButtonInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (OpenButtonInfo)cachedObject.b;
            }

            unmanagedObject = (OpenButtonInfo)cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new OpenButtonInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().e;

        // Field id
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Field code
        unmanagedObject.realmSet$code(realmObject.realmGet$code());

        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid object prints as "Invalid object" without reading any field. Otherwise the
        // output looks like OpenButtonInfo = proxy[{id:7},{code:2}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OpenButtonInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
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
        // Hashes the same realm path, table name and object key that equals compares, so equal
        // proxies hash alike. The key's high and low 32 bits are xored into one int; for example,
        // key 1 contributes 1.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain OpenButtonInfo
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy aOpenButtonInfo = (com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy)o;

        BaseRealm thisRealm = proxyState.e;
        BaseRealm otherRealm = aOpenButtonInfo.proxyState.e;
        String path = thisRealm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the path, both realms must agree on v() and on getVersionID(). Two proxies of the
        // same row and path still differ when those disagree.
        if (thisRealm.v() != otherRealm.v()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aOpenButtonInfo.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the two rows must have the same object key.
        return proxyState.c.getObjectKey() == aOpenButtonInfo.proxyState.c.getObjectKey();
    }

}
