/*
 * Binds NftPossessInfo objects to database rows: realm$injectObjectContext fills columnInfo and
 * proxyState once from the context returned by BaseRealm.j.get(), and each accessor then reads or
 * writes one column of the row held in proxyState.c. The static schemaInfo declares a string key,
 * a boolean isRead and an integer syncTimeMills. The key setter refuses changes, and equals and
 * hashCode identify a proxy by its realm, table and object key rather than by its field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy extends NftPossessInfo implements RealmObjectProxy {
    /**
     * Column keys used by every accessor; null until realm$injectObjectContext runs.
     */
    public NftPossessInfoColumnInfo columnInfo;
    /**
     * Null until injected; realm$injectObjectContext returns early once it is set, so binding is
     * one-time.
     */
    public ProxyState<NftPossessInfo> proxyState;

    public com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        this.columnInfo = (NftPossessInfoColumnInfo) objectContext.c;
        this.proxyState = new ProxyState<NftPossessInfo>(this);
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
     * When proxyState.b is false this throws; when it is true the value is ignored, so a bound
     * row's key is never changed here.
     */
    @Override
    public final void realmSet$key(String value) {
        // Primary Key
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean realmGet$isRead() {
        proxyState.e.e();
        return proxyState.c.getBoolean(columnInfo.isReadIndex);
    }

    /**
     * When proxyState.b is true the boolean goes through the table's z(column, objectKey, value),
     * or is dropped if proxyState.f is false; otherwise it is written through the row's
     * setBoolean.
     */
    @Override
    public final void realmSet$isRead(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            proxyState.c.getTable().z(columnInfo.isReadIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isReadIndex, value);
        }
    }

    @Override
    public final long realmGet$syncTimeMills() {
        proxyState.e.e();
        // Read as a full long with no cast, unlike the int fields of the NftExchangeInfo proxy, so
        // any 64-bit value round-trips unchanged.
        return proxyState.c.getLong(columnInfo.syncTimeMillsIndex);
    }

    /**
     * Same two-path write as realmSet$isRead, using the table's B for the long column.
     */
    @Override
    public final void realmSet$syncTimeMills(long value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            proxyState.c.getTable().B(columnInfo.syncTimeMillsIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.syncTimeMillsIndex, value);
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;
    static {
        long[] computedProperties = new long[0];
        // key is the only property whose fourth argument is true; isRead is BOOLEAN, syncTimeMills
        // is INTEGER, and there are no computed properties.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("key", "", Property.a(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("isRead", "", Property.a(RealmFieldType.BOOLEAN, true), false, false),
                Property.nativeCreatePersistedProperty("syncTimeMills", "", Property.a(RealmFieldType.INTEGER, true), false, false)
        };
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("NftPossessInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Renders e.g. NftPossessInfo = proxy[{key:k1},{isRead:true},{syncTimeMills:1000}]; a null key
     * prints as null, and an invalid object gives "Invalid object" without reading the row.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NftPossessInfo = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTimeMills:");
        stringBuilder.append(realmGet$syncTimeMills());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's c.c string, the table name and the object key with 17/31; equals()
     * compares all three, so equal proxies hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // A key of 4294967297 folds to 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class and the same c.c string, v() result, version ID, table name
     * and object key, so two rows with identical field values are still unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy aNftPossessInfo = (com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy)o;

        final BaseRealm realm = proxyState.e;
        final BaseRealm otherRealm = aNftPossessInfo.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aNftPossessInfo.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aNftPossessInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * b copies the three column keys from src to dst, casting both, so passing a different
     * ColumnInfo subclass fails with ClassCastException.
     */
    public static final class NftPossessInfoColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long isReadIndex;
        public long syncTimeMillsIndex;

        public NftPossessInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NftPossessInfoColumnInfo src = (NftPossessInfoColumnInfo) rawSrc;
            final NftPossessInfoColumnInfo dst = (NftPossessInfoColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.isReadIndex = src.isReadIndex;
            dst.syncTimeMillsIndex = src.syncTimeMillsIndex;
        }
    }
}
