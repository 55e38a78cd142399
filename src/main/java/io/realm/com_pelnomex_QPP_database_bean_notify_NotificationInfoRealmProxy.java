/*
 * Maps NotificationInfo onto a Realm table that has a string primary key and a boolean isSynced
 * flag. Both are read and written through the row in proxyState, using column keys from
 * NotificationInfoColumnInfo. realm$injectObjectContext must set both from the thread-local
 * context before any accessor runs. Equality and hashing identify an object by its Realm's c.c
 * string, its table name and its object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.notify.NotificationInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy extends NotificationInfo
    implements RealmObjectProxy {

    /**
     * Holds the column keys for the two fields. b copies both from src to dst, and it throws
     * ClassCastException for other ColumnInfo subclasses.
     */
    public static final class NotificationInfoColumnInfo extends ColumnInfo {
        public long primaryKeyColumnKey;
        public long isSyncedColumnKey;

        public NotificationInfoColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final NotificationInfoColumnInfo srcCasted = (NotificationInfoColumnInfo) src;
            final NotificationInfoColumnInfo dstCasted = (NotificationInfoColumnInfo) dst;
            dstCasted.primaryKeyColumnKey = srcCasted.primaryKeyColumnKey;
            dstCasted.isSyncedColumnKey = srcCasted.isSyncedColumnKey;
        }
    }

    public NotificationInfoColumnInfo columnInfo;
    public ProxyState<NotificationInfo> proxyState;

    public com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy() {
        proxyState.b();
    }

    /**
     * Returns early when proxyState is already set. Otherwise it copies the context fields into a
     * new ProxyState, and the cast needs context.c to be a NotificationInfoColumnInfo.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (NotificationInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<NotificationInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$primaryKey() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.primaryKeyColumnKey);
    }

    @Override
    public final void realmSet$primaryKey(String value) {
        // Throws only when proxyState.b is false. When it is true the value is ignored, so the key
        // never changes through this setter.
        if (!proxyState.b) {
            // Primary Key
            throw androidx.appcompat.widget.d_2.b(
                    proxyState.e, "Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isSynced() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isSyncedColumnKey);
    }

    @Override
    public final void realmSet$isSynced(boolean value) {
        // With proxyState.b true, the write is dropped unless proxyState.f is set, and then it
        // goes through table.z with this row's object key.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().z(columnInfo.isSyncedColumnKey, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isSyncedColumnKey, value);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String toString() {
        // For an invalid object this returns a fixed text instead of reading the row. A valid one
        // prints like NotificationInfo = proxy[{primaryKey:a},{isSynced:true}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NotificationInfo = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Uses the same three values that equals compares, folding the 64-bit object key into an
        // int by XOR of its halves.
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
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy aNotificationInfo = (com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy)o;

        BaseRealm otherRealm = aNotificationInfo.proxyState.e;
        BaseRealm thisRealm = proxyState.e;
        String path1 = thisRealm.c.c;
        String path2 = otherRealm.c.c;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Both Realms must also agree on v() and on the version ID of e, so equal hashes do not
        // guarantee equality.
        if (thisRealm.v() != otherRealm.v()) {
            return false;
        }
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aNotificationInfo.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aNotificationInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Declares the two persisted properties, primaryKey and isSynced, with no computed
        // properties.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("primaryKey", "", Property.a(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("isSynced", "", Property.a(RealmFieldType.BOOLEAN, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("NotificationInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

}
