/*
 * Backs the ChainDepositInfo entity with a stored row of two columns, an integer type and a string
 * address. realm$injectObjectContext must run before any accessor, since it copies the column keys
 * and the Row-bearing proxy state from the context found in BaseRealm.j. The static block
 * registers both persisted properties on a native schema handle and publishes it as
 * expectedObjectSchemaInfo. The type setter only ignores its value or throws, while the address
 * setter clears the column on null or writes the string. hashCode and equals rest on realm path,
 * table name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy extends ChainDepositInfo implements RealmObjectProxy {

    /**
     * Assigned once in the static block with type first and address second.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for type and address, copied from the injection context and used by each
     * accessor.
     */
    public io.realm.ChainDepositInfoColumnInfo columnInfo;
    /**
     * Null until injection; then e holds the BaseRealm and c the Row.
     */
    public ProxyState<ChainDepositInfo> proxyState;

    public static final class ChainDepositInfoColumnInfo extends ColumnInfo {

        public long typeIndex;
        public long addressIndex;

        public ChainDepositInfoColumnInfo(int columnCount, boolean applyColumnPrefix) {
            super(columnCount, applyColumnPrefix);
        }

        //region 实现抽象类属性字段的copy方法
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Copies both keys from src to dst; a column-info of any other type makes the casts
            // throw ClassCastException.
            io.realm.ChainDepositInfoColumnInfo srcInfo = (io.realm.ChainDepositInfoColumnInfo) src;
            io.realm.ChainDepositInfoColumnInfo dstInfo = (io.realm.ChainDepositInfoColumnInfo) dst;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.addressIndex = srcInfo.addressIndex;
        }
        //endregion
    }

    public com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy() {
        proxyState.b();
    }

    //region 实现RealmObjectProxy接口
    @Override
    public final void realm$injectObjectContext() {
        // Injection happens once; later calls keep the existing state.
        if (this.proxyState != null) {
            return;
        }
        // Column keys come from context.c; a, b, d and e fill the proxy state.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (io.realm.ChainDepositInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<ChainDepositInfo>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
    //endregion

    static {
        long[] computedProperties = new long[0];
        // type is created with the fourth argument true, the same property whose setter refuses
        // changes; it passes true to Property.a, while address passes false.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("type", "", Property.a(RealmFieldType.INTEGER, true), true,
                false),
                Property.nativeCreatePersistedProperty("address", "", Property.a(RealmFieldType.STRING, false), false,
                false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ChainDepositInfo");
        // Both arrays are attached to the native handle before the schema is published.
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    
    @Override
    public final int realmGet$type() {
        this.proxyState.e.e();
        // The stored long is narrowed to int, so 4294967298 reads back as 2.
        return (int) this.proxyState.c.getLong(columnInfo.typeIndex);
    }

    @Override
    public final void realmSet$type(int value) {
        // Flag b set drops the new type silently; b clear throws an exception carrying the
        // message, so type is never written through the proxy.
        if (this.proxyState.b) {
            // Primary Key
        } else {
            throw androidx.appcompat.widget.d_2.b(this.proxyState.e, "Primary key field 'type' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$address() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(columnInfo.addressIndex);
    }

    @Override
    public final void realmSet$address(String value) {
        // Flag b set with f clear writes nothing; b and f set send null to Table.C or the string
        // to Table.D by column and object key; b clear calls e() and then clears or sets the row.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.addressIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.addressIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.addressIndex);
            } else {
                this.proxyState.c.setString(columnInfo.addressIndex, value);
            }

        }
    }

    //region 实现toString()
    @Override
    public final String toString() {
        // Invalid objects print only Invalid object, so the getters are skipped.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The builder already holds the type text; the helper receives it with the address, null
        // printed as text, and the closing brackets, and its result is returned.
        return androidx.camera.camera2.internal.s0_2.b(new StringBuilder("ChainDepositInfo = proxy[{type:")
                .append(realmGet$type()).append("},{address:"),
                realmGet$address() != null ? realmGet$address() : "null", "}]");
    }
    //endregion

    //region 实现hashcode和equals方法
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = proxyState.c.getObjectKey();

        // 17/31 combination of path, table name and key; two null strings and key 3 give 31*16337
        // + 3 = 506450.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality is required before any field is read.
        if (o == null || getClass() != o.getClass()) return false;
        com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy aChainDepositInfo = (com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy) o;

        BaseRealm otherRealmProxy = aChainDepositInfo.proxyState.e;
        BaseRealm thisRealmProxy = proxyState.e;

        String path1 = thisRealmProxy.c.c;
        String path2 = otherRealmProxy.c.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Besides path, the realms must match on v() and version ID.
        if (thisRealmProxy.v() != otherRealmProxy.v()) return false;

        if (!thisRealmProxy.e.getVersionID().equals(otherRealmProxy.e.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.c.getTable().o();
        String tableName2 = aChainDepositInfo.proxyState.c.getTable().o();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Object key is compared last; path, table name and key are exactly what hashCode uses, so
        // equal proxies hash alike.
        if (proxyState.c.getObjectKey() != aChainDepositInfo.proxyState.c.getObjectKey()) {
            return false;
        }

        return true;
    }
    //endregion
}
