/*
 * Maps DeleteInfo objects onto rows of a Realm table with three integer columns: uid, status and
 * timeMills. Instances read and write their row through the column indexes held in ColumnInfo, and
 * uid serves as the key that rows are looked up by and cannot be reassigned. The static helpers
 * create or update rows from an unmanaged object, a JSON object or a direct insert, and can also
 * build a detached unmanaged copy. Proxies are built by filling the thread-local object context in
 * BaseRealm.j, constructing the proxy, and then clearing the context in a finally block.
 * realm$injectObjectContext pulls the column info and row state from that context.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.DeleteInfo;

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

/** Accessor for {@link  DeleteInfo}. */
public class com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy
        extends DeleteInfo
        implements
        RealmObjectProxy {

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once if the state is already set, so calling it again never rebinds an
        // existing proxy to whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this only gives the right row if the caller filled it on
        // this thread just before construction, as the static helpers below do.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy.ColumnInfo) context.c;
        this.proxyState = new ProxyState<DeleteInfo>(this);

        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long uidIndex;
        public long statusIndex;
        public long timeMillsIndex;

        @Override
        public final void b(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.uidIndex = src.uidIndex;
            dst.statusIndex = src.statusIndex;
            dst.timeMillsIndex = src.timeMillsIndex;
        }

        public ColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares three INTEGER properties and no computed ones, and uid is the only property
        // created with its fourth argument set to true.
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("uid", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("status", "", Property.a(type, true), false, false),
                Property.nativeCreatePersistedProperty("timeMills", "", Property.a(type, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("DeleteInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy.ColumnInfo columnInfo;
    public ProxyState<DeleteInfo> proxyState;

    public com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final long realmGet$uid() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.uidIndex);
    }

    @Override
    public final void realmSet$uid(long value) {
        // When proxyState.b is set the call returns silently, and in every other case the uid can
        // never be written through this proxy.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key of the object and is not allowed to change.
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public final int realmGet$status() {
        proxyState.e.e();
        // The column holds a long, and the cast keeps only its low 32 bits, so a stored value
        // above Integer.MAX_VALUE comes back changed.
        return (int) proxyState.c.getLong(columnInfo.statusIndex);
    }

    @Override
    public final void realmSet$status(int value) {
        // Writes straight to the row when proxyState.b is clear. When it is set, the write goes
        // through the table by object key only if proxyState.f is set, and is otherwise dropped.
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.statusIndex, value);
            return;
        }

        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.statusIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final long realmGet$timeMills() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.timeMillsIndex);
    }

    @Override
    public final void realmSet$timeMills(long value) {
        // Follows the same write rules as realmSet$status, storing the full long with no
        // narrowing.
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeMillsIndex, value);
            return;
        }

        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.timeMillsIndex, row.getObjectKey(), value);
        }
    }

    @SuppressWarnings("cast")
    public static DeleteInfo createDetachedCopy(DeleteInfo realmObject, int currentDepth, HashMap cache) {
        // A null source gives a null result.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        DeleteInfo unmanagedObject;
        // The cache maps each managed source to the depth at which its copy was made, so an object
        // reached again at the same or a deeper level reuses that copy. For example, a copy cached
        // at depth 2 and met again at depth 1 has its fields refilled and its depth set to 1.
        if (cachedObject == null) {
            unmanagedObject = new DeleteInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            RealmObject cached = cachedObject.b;
            if (currentDepth >= cachedObject.a) {
                return (DeleteInfo) cached;
            }
            unmanagedObject = (DeleteInfo) cached;
            cachedObject.a = currentDepth;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // The copy is an unmanaged DeleteInfo, so setting uid here does not hit the primary-key
        // rule of the proxy setter.
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$timeMills(realmObject.realmGet$timeMills());

        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only if they share the file path, the v() result, the version ID,
        // the table name and the object key, so equal field values alone are not enough.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy aDeleteInfo = (com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aDeleteInfo.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aDeleteInfo.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aDeleteInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same path, table name and key that equals compares. With both names
        // null and key 5 it runs 17 → 527 → 16337 → 506452.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    public static com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy obj = null;
        // When update is set, the existing row whose uid matches the JSON value is bound to a new
        // proxy. A null or absent uid leaves rowIndex at -1, so no lookup match is possible.
        if (update) {
            o0_2 schema = realm.k;
            Table table = schema.f(DeleteInfo.class);
            long pkColumnIndex = ((com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy.ColumnInfo) schema.c(DeleteInfo.class)).uidIndex;
            long rowIndex = -1L;
            if (!json.isNull("uid")) {
                long colVal = json.getLong("uid");
                rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, colVal);
            }
            if (rowIndex != -1L) {
                // The context is cleared in finally so that a failed bind does not leave a stale
                // row for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), schema.c(DeleteInfo.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // A new object needs a uid key in the JSON, though the key may be null, in which case
            // realm.S is given null for it.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                obj = (io.realm.com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy) realm.S(null, DeleteInfo.class, excludeFields);
            } else {
                obj = (io.realm.com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy) realm.S(json.getLong("uid"), DeleteInfo.class, excludeFields);
            }
        }
        // An absent field leaves the column unchanged and an explicit null throws, because both
        // columns are non-nullable.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                obj.realmSet$status(json.getInt("status"));
            }
        }
        if (json.has("timeMills")) {
            if (json.isNull("timeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeMills' to null.");
            } else {
                obj.realmSet$timeMills(json.getLong("timeMills"));
            }
        }
        return obj;
    }

    public static DeleteInfo copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy.ColumnInfo columnInfo, DeleteInfo object, boolean update, HashMap cache, Set flags) {
        o0_2 schema = realm.k;
        // A live proxy whose realm shares this realm's path is returned as is. A proxy from a
        // realm with a different b value is rejected before the path check.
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
        // A source object already copied during this call chain returns its earlier result, which
        // keeps shared references pointing at one managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DeleteInfo) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Looks up the row by uid, and if no row matches, the code falls back to creating a new
        // one.
        if (canUpdate) {
            Table table = schema.f(DeleteInfo.class);
            long pkColumnIndex = columnInfo.uidIndex;
            long pkColumnValue = object.realmGet$uid();
            long rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, pkColumnValue);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For an existing row, the builder overwrites all three columns, and w() applies them to
        // the matched row.
        if (canUpdate) {
            Table table = schema.f(DeleteInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.i(object.realmGet$uid(), columnInfo.uidIndex);
            builder.g(object.realmGet$status(), columnInfo.statusIndex);
            builder.i(object.realmGet$timeMills(), columnInfo.timeMillsIndex);
            builder.w();
            return realmObject;
        }

        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (DeleteInfo) cachedCopy;
        }

        Table table = schema.f(DeleteInfo.class);
        // v() creates the row from the builder's values, and the new proxy is bound to it through
        // the thread-local context before being cached.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(object.realmGet$uid(), columnInfo.uidIndex);
        builder.g(object.realmGet$status(), columnInfo.statusIndex);
        builder.i(object.realmGet$timeMills(), columnInfo.timeMillsIndex);

        UncheckedRow row = builder.v();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        newObjectContext.b(realm, row, schema.c(DeleteInfo.class), false, Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy newRealmObject = new com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy();
        newObjectContext.a();

        cache.put(object, newRealmObject);

        return newRealmObject;
    }

    public static long insertOrUpdate(Realm realm, DeleteInfo object, HashMap cache) {
        o0_2 schema = realm.k;
        // A live proxy already in this realm returns its own object key, and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }

        Table table = schema.f(DeleteInfo.class);
        long tableNativePtr = table.a_5;
        com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy.ColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_DeleteInfoRealmProxy.ColumnInfo) schema.c(DeleteInfo.class);
        long pkColumnKey = columnInfo.uidIndex;
        object.realmGet$uid();
        // Finds the row with this uid or creates one with it, so repeated inserts of the same uid
        // update a single row.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$uid());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$uid());
        }
        // Records the source object's row index in the cache.
        cache.put(object, rowIndex);
        // Both columns are overwritten on every call, whether the row was found or just created.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsIndex, rowIndex, object.realmGet$timeMills(), false);
        return rowIndex;
    }

    @Override
    public final String toString() {
        // A deleted or closed object prints as "Invalid object" rather than reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as "DeleteInfo = proxy[{uid:1},{status:0},{timeMills:5}]".
        StringBuilder stringBuilder = new StringBuilder("DeleteInfo = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeMills:");
        stringBuilder.append(realmGet$timeMills());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
