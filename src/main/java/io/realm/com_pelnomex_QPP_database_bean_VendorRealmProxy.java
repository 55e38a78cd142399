/*
 * Maps the Vendor model onto a native table row with three persisted columns: a string id, which
 * its setter treats as a primary key, and two long columns, uid and authorizeTimeMills. The static
 * block builds the expected schema, realm$injectObjectContext binds a new proxy to its realm and
 * row from the shared object context, and the getters and setters go through the column keys
 * stored in VendorColumnInfo. id can only be set while proxyState.b is true; at any other time its
 * setter throws. equals and hashCode identify a proxy by realm path, table name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.Vendor;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class com_pelnomex_QPP_database_bean_VendorRealmProxy extends Vendor
    implements RealmObjectProxy {

    /**
     * Set only by realm$injectObjectContext; the getters and the uid and authorizeTimeMills
     * setters read their column keys from it.
     */
    public VendorColumnInfo columnInfo;
    public ProxyState<Vendor> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Holds one native column key per persisted field; b copies all three from src to dst, so a
     * field added here must also be copied there.
     */
    public static final class VendorColumnInfo extends ColumnInfo {
        public long idIndex;
        public long uidIndex;
        public long authorizeTimeMillsIndex;

        public VendorColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final VendorColumnInfo srcInfo = (VendorColumnInfo) src;
            final VendorColumnInfo dstInfo = (VendorColumnInfo) dst;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.uidIndex = srcInfo.uidIndex;
            dstInfo.authorizeTimeMillsIndex = srcInfo.authorizeTimeMillsIndex;
        }
    }

    static {
        long[] computedProperties = new long[0];
        // id is a STRING column created with flags different from those of uid and
        // authorizeTimeMills, which share the INTEGER settings also used for RealmLong's value.
        long idProperty = Property.nativeCreatePersistedProperty("id", "",
                Property.a(RealmFieldType.STRING, false), true, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        long[] persistedProperties = {idProperty,
                Property.nativeCreatePersistedProperty("uid", "", Property.a(integerType, true), false, false),
                Property.nativeCreatePersistedProperty("authorizeTimeMills", "", Property.a(integerType, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Vendor");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public com_pelnomex_QPP_database_bean_VendorRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (VendorColumnInfo) context.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final String realmGet$id() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(String value) {
        ProxyState<Vendor> proxyState = this.proxyState;
        if (proxyState.b) {
            return;
        }

        throw androidx.appcompat.widget.d_2.b(proxyState.e,
                "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final long realmGet$uid() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.uidIndex);
    }

    @Override
    public final void realmSet$uid(long value) {
        ProxyState<Vendor> proxyState = this.proxyState;
        if (proxyState.b) {
            // While under construction, only default values are written, straight through the table
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.uidIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        this.proxyState.c.setLong(columnInfo.uidIndex, value);
    }

    @Override
    public final long realmGet$authorizeTimeMills() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.authorizeTimeMillsIndex);
    }

    @Override
    public final void realmSet$authorizeTimeMills(long value) {
        ProxyState<Vendor> proxyState = this.proxyState;
        if (proxyState.b) {
            // While under construction, only default values are written, straight through the table
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.authorizeTimeMillsIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        this.proxyState.c.setLong(columnInfo.authorizeTimeMillsIndex, value);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Vendor = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorizeTimeMills:");
        stringBuilder.append(realmGet$authorizeTimeMills());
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
        com_pelnomex_QPP_database_bean_VendorRealmProxy aVendor = (com_pelnomex_QPP_database_bean_VendorRealmProxy)o;

        BaseRealm otherRealm = aVendor.proxyState.e;
        String path1 = proxyState.e.c.c;
        String path2 = otherRealm.c.c;
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (proxyState.e.v() != otherRealm.v()) return false;
        if (!proxyState.e.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aVendor.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aVendor.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
