/*
 * Binds the VoteRecord model to a Realm table with a long key id, a long receiptSn and an integer
 * list chooses. As with VoteInfo, realm$injectObjectContext takes the realm, row and column keys
 * from the object in BaseRealm.j once. The accessors then read and write the row through
 * proxyState. The chooses list is wrapped on first read and kept in a field, so later reads return
 * the same RealmList.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.VoteRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy extends com.pelnomex.QPP.database.bean.products.VoteRecord
        implements RealmObjectProxy {

    /**
     * Built at class load from three native persisted properties, with id and receiptSn as INTEGER
     * and chooses as INTEGER_LIST, and no computed properties.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("receiptSn", "", Property.a(type, true), false, false),
                Property.nativeCreatePersistedProperty("chooses", "", Property.a(RealmFieldType.INTEGER_LIST, false),
                false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("VoteRecord");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Holds one column key per field, passed by every accessor to the row. Both arguments to b
     * must be of this type or its casts throw.
     */
    public static final class VoteRecordColumnInfo extends ColumnInfo {
        public long idColKey;
        public long receiptSnColKey;
        public long choosesColKey;

        public VoteRecordColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        // Copies the column keys from one instance to another.
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            VoteRecordColumnInfo src = (VoteRecordColumnInfo) rawSrc;
            VoteRecordColumnInfo dst = (VoteRecordColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.receiptSnColKey = src.receiptSnColKey;
            dst.choosesColKey = src.choosesColKey;
        }
    }

    public VoteRecordColumnInfo columnInfo;
    public ProxyState<com.pelnomex.QPP.database.bean.products.VoteRecord> proxyState;
    /**
     * Caches the result of realmGet$chooses; it is null until the first read and reused after
     * that.
     */
    public RealmList<Integer> chooses;

    public com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once proxyState is set, so only the first call takes values from the
        // context in BaseRealm.j.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) io.realm.BaseRealm.j.get();
        this.columnInfo = (VoteRecordColumnInfo) objectContext.c;
        ProxyState<com.pelnomex.QPP.database.bean.products.VoteRecord> proxyState = new ProxyState<com.pelnomex.QPP.database.bean.products.VoteRecord>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }


    @Override
    public final long realmGet$id() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.idColKey);
    }

    /**
     * Throws whenever proxyState.b is false, since id is the key column. With b true the value is
     * ignored.
     */
    @Override
    public final void realmSet$id(long value) {
        ProxyState<VoteRecord> proxyState = this.proxyState;
        if (!proxyState.b) {
            // Validates the realm and returns the exception to throw.
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the long column directly, with no narrowing.
     */
    @Override
    public final long realmGet$receiptSn() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.receiptSnColKey);
    }

    /**
     * With b false the long goes straight to the row; with b true it is written through the table
     * by object key only when f is set.
     */
    @Override
    public final void realmSet$receiptSn(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.receiptSnColKey, value);
            return;
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.receiptSnColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final RealmList<Integer> realmGet$chooses() {
        // The first call wraps the row's native integer list in a RealmList bound to this realm
        // and stores it; later calls return that same object.
        proxyState.e.e();
        if (this.chooses != null) {
            return this.chooses;
        } else {
            OsList nativeList = proxyState.c.getValueList(columnInfo.choosesColKey, RealmFieldType.INTEGER_LIST);
            this.chooses = new RealmList<Integer>(
                    proxyState.e, nativeList, Integer.class);
            return this.chooses;
        }
    }

    @Override
    public final void realmSet$chooses(RealmList<Integer> value) {
        ProxyState<VoteRecord> proxyState = this.proxyState;
        // Writes only when b is false, or when f is set and the g collection lacks the name
        // chooses; in every other case the call does nothing. J() is called on the native list
        // first, and a null value returns right after that. Each element is then passed in order,
        // a null element through i() and any other through h() as a long, so [3, null, 5] makes h,
        // i, h calls.
        if (!proxyState.b ||
                (proxyState.f && !proxyState.g.contains("chooses"))) {
            this.proxyState.e.e();
            OsList nativeList = this.proxyState.c.getValueList(columnInfo.choosesColKey, RealmFieldType.INTEGER_LIST);
            nativeList.J();
            if (value == null) {
                return;
            }
            for (Integer item : value) {
                if (item == null) {
                    nativeList.i();
                } else {
                    nativeList.h(((Number)item).longValue());
                }
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equal only for proxies whose realms share the c.c string, v() result and version ID, on
     * tables of the same name, at the same object key. List contents are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy aVoteRecord = (com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aVoteRecord.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aVoteRecord.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aVoteRecord.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Mixes the realm string, table name and object key with 17 and 31, leaving out the version so
     * that proxies equal under equals hash alike.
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

    @Override
    public final String toString() {
        // An invalid object prints Invalid object before any getter runs. Otherwise the list is
        // printed as its size only, for example {chooses:RealmList<Integer>[3]}.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VoteRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{receiptSn:");
        stringBuilder.append(realmGet$receiptSn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chooses:");
        stringBuilder.append("RealmList<Integer>[").append(realmGet$chooses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
