/*
 * Maps the TransactionInfo model onto a table with seven columns: an instance reads and writes its
 * bound row using the column keys in ColumnInfo, and the static helpers move data in and out.
 * copyOrUpdate and insertOrUpdate match rows by uid, createOrUpdateUsingJsonObject fills a row
 * from a JSONObject, and createDetachedCopy copies a managed object into a plain TransactionInfo.
 * A proxy takes its realm, row and column keys from the context at BaseRealm.j in
 * realm$injectObjectContext, so the helpers set that context before constructing a proxy and reset
 * it afterwards. Equality and hashing depend on the realm, the table name and the object key,
 * never on field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy extends TransactionInfo
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the seven TransactionInfo fields. Accessors and helpers
     * address columns by these keys rather than by name, and realm.k.c(TransactionInfo.class) is
     * cast to this class wherever they are needed.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long uidColKey;
        public long newHeightColKey;
        public long heightColKey;
        public long lastSynHeightColKey;
        public long lastDeleteHeightColKey;
        public long disappearsColKey;
        public long isSyncedColKey;

        public ColumnInfo(int capacity, boolean sharedRealm) {
            super(capacity, sharedRealm);
        }

        /**
         * Copies every key from src to dst one field at a time. Both arguments must be this
         * ColumnInfo subclass, or the casts throw ClassCastException. A field added to the class
         * must also be copied here, or dst keeps its old key for it.
         */
        @Override
        public final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo srcInfo = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo) src;
            final com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo dstInfo = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo) dst;
            dstInfo.uidColKey = srcInfo.uidColKey;
            dstInfo.newHeightColKey = srcInfo.newHeightColKey;
            dstInfo.heightColKey = srcInfo.heightColKey;
            dstInfo.lastSynHeightColKey = srcInfo.lastSynHeightColKey;
            dstInfo.lastDeleteHeightColKey = srcInfo.lastDeleteHeightColKey;
            dstInfo.disappearsColKey = srcInfo.disappearsColKey;
            dstInfo.isSyncedColKey = srcInfo.isSyncedColKey;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor, equals and hashCode
     * dereference it.
     */
    public ProxyState<TransactionInfo> proxyState;
    /**
     * Built on the first realmGet$disappears call and returned on later calls, so every caller of
     * one proxy shares a single list over the same column.
     */
    public RealmList<Long> disappearsCache;
    public ColumnInfo columnInfo;

    public com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy() {
        proxyState.b();
    }

    /**
     * Binds this proxy to the context held by BaseRealm.j. It takes the column keys from that
     * context and copies four context values into a fresh ProxyState. The early return means that
     * repeated calls keep the first binding.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        columnInfo = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo) objectContext.c;
        final ProxyState<TransactionInfo> proxyState = new ProxyState<TransactionInfo>(
            this);
        this.proxyState = proxyState;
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
    @SuppressWarnings("cast")
    public final long realmGet$uid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.uidColKey);
    }

    /**
     * uid is the key that copyOrUpdate, createOrUpdateUsingJsonObject and insertOrUpdate search
     * on. When proxyState.b is false this setter throws the exception built from the message
     * below; otherwise the value is dropped without a write.
     */
    @Override
    public final void realmSet$uid(long value) {
        if (!proxyState.b) {
            // Primary Key
            throw androidx.appcompat.widget.d_2.b(
                proxyState.e,
                    "Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public final long realmGet$newHeight() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.newHeightColKey);
    }

    /**
     * Each scalar setter has two paths. With proxyState.b false, it writes through the bound row.
     * With b true, it writes only when proxyState.f is set, going through the row's table with the
     * object key. With b true and f false, nothing is written.
     */
    @Override
    public final void realmSet$newHeight(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.newHeightColKey, value);
        } else if (proxyState.f) {
            final io.realm.internal.Row row = proxyState.c;
            row.getTable().B(columnInfo.newHeightColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final long realmGet$height() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.heightColKey);
    }

    @Override
    public final void realmSet$height(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.heightColKey, value);
        } else if (proxyState.f) {
            final io.realm.internal.Row row = proxyState.c;
            row.getTable().B(columnInfo.heightColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final long realmGet$lastSynHeight() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.lastSynHeightColKey);
    }

    @Override
    public final void realmSet$lastSynHeight(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.lastSynHeightColKey, value);
        } else if (proxyState.f) {
            final io.realm.internal.Row row = proxyState.c;
            row.getTable().B(columnInfo.lastSynHeightColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final long realmGet$lastDeleteHeight() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.lastDeleteHeightColKey);
    }

    @Override
    public final void realmSet$lastDeleteHeight(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.lastDeleteHeightColKey, value);
        } else if (proxyState.f) {
            final io.realm.internal.Row row = proxyState.c;
            row.getTable().B(columnInfo.lastDeleteHeightColKey, row.getObjectKey(), value);
        }
    }

    /**
     * Wraps the row's integer-list column in a RealmList tied to the proxy's realm. Later calls
     * return disappearsCache without reading the row again.
     */
    @Override
    @SuppressWarnings("cast")
    public final RealmList<Long> realmGet$disappears() {
        proxyState.e.e();
        if (disappearsCache != null) {
            return disappearsCache;
        } else {
            OsList osList = proxyState.c.getValueList(columnInfo.disappearsColKey, RealmFieldType.INTEGER_LIST);
            disappearsCache = new RealmList<>(proxyState.e, osList, Long.class);
            return disappearsCache;
        }
    }

    @Override
    public final void realmSet$disappears(RealmList<Long> value) {
        // The write runs when proxyState.b is false, or when proxyState.f is set and "disappears"
        // is not in proxyState.g. In every other case the call does nothing.
        if (!proxyState.b || (proxyState.f && !proxyState.g.contains("disappears"))) {
            proxyState.e.e();
            OsList osList = proxyState.c.getValueList(columnInfo.disappearsColKey, RealmFieldType.INTEGER_LIST);
            // osList.J() runs before the null check, so passing null still applies it and then
            // adds no elements.
            osList.J();
            if (value == null) {
                return;
            }
            for (Long linkedObject : value) {
                // Boxed null elements go to osList.i() and the others go to osList.h, in list
                // order. For example, [4, null, 9] makes three calls: h, i, h.
                if (linkedObject == null) {
                    osList.i();
                } else {
                    osList.h(linkedObject);
                }
            }
        }
    }

    @Override
    public final boolean realmGet$isSynced() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isSyncedColKey);
    }

    @Override
    public final void realmSet$isSynced(boolean value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isSyncedColKey, value);
        } else if (proxyState.f) {
            final io.realm.internal.Row row = proxyState.c;
            row.getTable().z(columnInfo.isSyncedColKey, row.getObjectKey(), value);
        }
    }

    /**
     * Prints the fields in declaration order, showing only the size of the list. A row with uid 1
     * and two list entries gives "...{uid:1},...,{disappears:RealmList<Long>[2]},...". An object
     * that fails RealmObject.isValid yields "Invalid object" without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TransactionInfo = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newHeight:");
        stringBuilder.append(realmGet$newHeight());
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
        stringBuilder.append("{lastDeleteHeight:");
        stringBuilder.append(realmGet$lastDeleteHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disappears:");
        stringBuilder.append("RealmList<Long>[").append(realmGet$disappears().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's c.c string, the table name and the object key with the 17/31 scheme.
     * equals also compares these three, so equal proxies hash alike. Example with both strings
     * null and key 5: 17 → 527 → 16337 → 506447 + 5 = 506452. The key's high and low 32 bits are
     * XORed before the int cast.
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
     * Two proxies are equal only when all of these match: class, the realm's c.c string, v()
     * result, version ID, table name and object key. Field values are never compared, so two rows
     * holding identical data are still unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy aTransactionInfo = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy)o;

        final BaseRealm otherRealm = aTransactionInfo.proxyState.e;
        final BaseRealm realm = proxyState.e;
        final String otherPath = otherRealm.c.c;
        final String path = realm.c.c;
        if (otherPath == null ? path != null : !otherPath.equals(path)) return false;
        if (otherRealm.v() != realm.v()) return false;
        if (!otherRealm.e.getVersionID().equals(realm.e.getVersionID())) return false;

        String otherTableName = aTransactionInfo.proxyState.c.getTable().o();
        String tableName = proxyState.c.getTable().o();
        if (otherTableName == null ? tableName != null : !otherTableName.equals(tableName)) return false;

        return proxyState.c.getObjectKey() ==
            aTransactionInfo.proxyState.c.getObjectKey();
    }

    // Returns the object already in this Realm, updates the row with the same uid, or creates a new managed copy.
    public static TransactionInfo copyOrUpdate(Realm realm, ColumnInfo columnInfo, TransactionInfo object, boolean update, HashMap cache, Set flags) {
        // An unfrozen proxy with a realm set is checked first. A realm with a different b value
        // causes IllegalArgumentException. A realm with the same c.c string means the object
        // already belongs here, and it is returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // reached twice yields only one copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (TransactionInfo) cachedRealmObject;
        }
        com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        // With update, the uid is searched for in the table. A result of -1 means no row has that
        // uid, and the call falls through to creating a new one.
        if (canUpdate) {
            Table table = realm.k.f(TransactionInfo.class);
            long pkColumnIndex = columnInfo.uidColKey;
            long rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, object.realmGet$uid());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is constructed while objectContext is set to the found row and
                // columnInfo. The finally block calls objectContext.a() even if construction
                // throws.
                try {
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            }
        }
        // The builder receives every field value, uid included, and builder.w() applies them. The
        // returned proxy is the one bound to the row matched by uid.
        if (canUpdate) {
            Table table = realm.k.f(TransactionInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.i(object.realmGet$uid(), columnInfo.uidColKey);
            builder.i(object.realmGet$newHeight(), columnInfo.newHeightColKey);
            builder.i(object.realmGet$height(), columnInfo.heightColKey);
            builder.i(object.realmGet$lastSynHeight(), columnInfo.lastSynHeightColKey);
            builder.i(object.realmGet$lastDeleteHeight(), columnInfo.lastDeleteHeightColKey);
            builder.l(builder.c, columnInfo.disappearsColKey, object.realmGet$disappears(), OsObjectBuilder.i);
            builder.d(columnInfo.isSyncedColKey, object.realmGet$isSynced());
            builder.w();
            return realmObjectCopy;
        }
        cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (TransactionInfo) cachedRealmObject;
        }
        // On the new-object path, builder.v() returns the new row, and a proxy is bound to it
        // through the shared context. The source is then cached so later references reuse this
        // copy.
        Table table = realm.k.f(TransactionInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(object.realmGet$uid(), columnInfo.uidColKey);
        builder.i(object.realmGet$newHeight(), columnInfo.newHeightColKey);
        builder.i(object.realmGet$height(), columnInfo.heightColKey);
        builder.i(object.realmGet$lastSynHeight(), columnInfo.lastSynHeightColKey);
        builder.i(object.realmGet$lastDeleteHeight(), columnInfo.lastDeleteHeightColKey);
        builder.l(builder.c, columnInfo.disappearsColKey, object.realmGet$disappears(), OsObjectBuilder.i);
        builder.d(columnInfo.isSyncedColKey, object.realmGet$isSynced());
        UncheckedRow row = builder.v();
        final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.j.get();
        newObjectContext.b(realm, row, realm.k.c(TransactionInfo.class), false, Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy();
        newObjectContext.a();
        cache.put(object, managedCopy);
        return managedCopy;
    }

    /**
     * A null input returns null. The cache stores the depth at which each source was copied. A hit
     * at the same or a greater depth returns the earlier copy. A hit at a smaller depth refills
     * that copy and lowers its depth: an object cached at depth 2 and met again at depth 1 gives 1
     * < 2, so its fields are rewritten and the depth becomes 1.
     */
    public static TransactionInfo createDetachedCopy(TransactionInfo realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
        TransactionInfo unmanagedObject;
        if (cacheData == null) {
            unmanagedObject = new TransactionInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            RealmModel cachedObject = cacheData.b;
            if (currentDepth >= cacheData.a) {
                return (TransactionInfo)cachedObject;
            }
            unmanagedObject = (TransactionInfo) cachedObject;
            cacheData.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
        unmanagedObject.realmSet$newHeight(realmObject.realmGet$newHeight());
        unmanagedObject.realmSet$height(realmObject.realmGet$height());
        unmanagedObject.realmSet$lastSynHeight(realmObject.realmGet$lastSynHeight());
        unmanagedObject.realmSet$lastDeleteHeight(realmObject.realmGet$lastDeleteHeight());

            // A new RealmList is set and the managed elements are added to it, so the detached
            // copy does not share the managed list.
            unmanagedObject.realmSet$disappears(new RealmList<Long>());
            unmanagedObject.realmGet$disappears().addAll((RealmList<Long>)realmObject.realmGet$disappears());
        unmanagedObject.realmSet$isSynced(realmObject.realmGet$isSynced());
        return unmanagedObject;
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Declares the TransactionInfo schema with seven properties, one for each key in
        // ColumnInfo. uid is the only property whose third argument is true, and disappears is
        // added through builder.c as an integer list.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TransactionInfo", 7);
        builder.b("uid", RealmFieldType.INTEGER, true, true);
        builder.b("newHeight", RealmFieldType.INTEGER, false, true);
        builder.b("height", RealmFieldType.INTEGER, false, true);
        builder.b("lastSynHeight", RealmFieldType.INTEGER, false, true);
        builder.b("lastDeleteHeight", RealmFieldType.INTEGER, false, true);
        builder.c("disappears", RealmFieldType.INTEGER_LIST);
        builder.b("isSynced", RealmFieldType.BOOLEAN, false, true);
        schemaInfo = builder.d();
    }

    /**
     * Finds the target row first, then applies the JSON fields. With update and a non-null uid
     * that exists in the table, the proxy is bound to that row. Otherwise realm.S creates an
     * object with the JSON uid, or with null when uid is JSON null. A missing uid key throws
     * IllegalArgumentException.
     */
    public static com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.k.f(TransactionInfo.class);
            final com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy.ColumnInfo) realm.k.c(TransactionInfo.class);
            long pkColumnIndex = columnInfo.uidColKey;
            long rowIndex;
            if (!json.isNull("uid")) {
                rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, json.getLong("uid"));
            } else {
                rowIndex = -1L;
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), realm.k.c(TransactionInfo.class), false, Collections.<String> emptyList());
                    obj = new com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // When the JSON has "disappears", it goes into excludeFields, and the list is filled
            // afterwards by ProxyUtils.a.
            if (json.has("disappears")) {
                excludeFields.add("disappears");
            }
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy) realm.S(null, TransactionInfo.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_transactions_TransactionInfoRealmProxy) realm.S(json.getLong("uid"), TransactionInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // Each scalar key is optional: an absent key leaves its column untouched, and an explicit
        // JSON null throws. For {"uid":7,"height":3} with no row 7, a new object with uid 7 is
        // created and only height is set, to 3.
        if (json.has("newHeight")) {
            if (json.isNull("newHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newHeight' to null.");
            } else {
                obj.realmSet$newHeight((long) json.getLong("newHeight"));
            }
        }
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
        if (json.has("lastDeleteHeight")) {
            if (json.isNull("lastDeleteHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastDeleteHeight' to null.");
            } else {
                obj.realmSet$lastDeleteHeight((long) json.getLong("lastDeleteHeight"));
            }
        }
        // The list goes through ProxyUtils.a with the update flag, after the object is bound or
        // created, so it always targets the resolved row.
        ProxyUtils.a(realm, (RealmList<Long>)obj.realmGet$disappears(), json, "disappears", update);
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                obj.realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        return obj;
    }

    /**
     * Writes the object's values straight into the table without creating a proxy, and returns the
     * row key. An unfrozen proxy already in a realm with the same c.c string returns its own key
     * unchanged.
     */
    public static long insertOrUpdate(Realm realm, TransactionInfo object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.k.f(TransactionInfo.class);
        long tableNativePtr = table.a_5;
        ColumnInfo columnInfo = (ColumnInfo) realm.k.c(TransactionInfo.class);
        long pkColumnIndex = columnInfo.uidColKey;
        object.realmGet$uid();
        // A row with this uid is reused if present and created with createRowWithPrimaryKey if
        // not. Two calls with the same uid therefore write to one row.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TransactionInfo) object).realmGet$uid());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((TransactionInfo) object).realmGet$uid());
        }
        // The cache records source object → row key before any columns are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.newHeightColKey, rowIndex, ((TransactionInfo)object).realmGet$newHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.heightColKey, rowIndex, ((TransactionInfo)object).realmGet$height(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSynHeightColKey, rowIndex, ((TransactionInfo)object).realmGet$lastSynHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastDeleteHeightColKey, rowIndex, ((TransactionInfo)object).realmGet$lastDeleteHeight(), false);
        // The list column follows the same pattern as realmSet$disappears: osList.J() first, then
        // each element in order, null elements through i() and the rest through h. A null list
        // makes no element calls.
        OsList disappearsOsList = new OsList(table.q(rowIndex), columnInfo.disappearsColKey);
        disappearsOsList.J();
        RealmList<Long> disappearsList = ((TransactionInfo) object).realmGet$disappears();
        if (disappearsList != null) {
            for (Long disappearsItem : disappearsList) {
                if (disappearsItem == null) {
                    disappearsOsList.i();
                } else {
                    disappearsOsList.h((disappearsItem).longValue());
                }
            }
        }

        // isSynced is written last, after the list, and the row key found or created above is
        // returned.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((TransactionInfo)object).realmGet$isSynced(), false);
        return rowIndex;
    }
}
