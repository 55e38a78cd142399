/*
 * Binds a Realm-managed NFTFilterInfo record to its stored row, which holds an id string, a json
 * string and a timeStampMills long. realm$injectObjectContext must run before any accessor,
 * because it fills the column-key holder a and the ProxyState b that every getter and setter
 * reads. Getters call the realm's e() and then read the Row. Setters take one of two paths, chosen
 * by b.b. The static block declares the three-property schema, and equals and hashCode compare
 * where the row lives rather than its field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy extends NFTFilterInfo
    implements RealmObjectProxy {

    /**
     * Holds one column key per field, in schema order: e for id, f for json and g for
     * timeStampMills, passed to the Row calls below.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    public static final OsObjectSchemaInfo c;

    /**
     * Null until realm$injectObjectContext runs, so accessors must not be called before it.
     */
    public a_2 a;
    public ProxyState<NFTFilterInfo> b;

    public com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy() {
        b.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // The null check means injection happens at most once, and a second call keeps the first
        // context.
        if (this.b != null) {
            return;
        }
        // The context's c slot must hold an a_2 or the cast throws; its a, b, d and e slots become
        // the proxy state's realm e, row c, flag f and collection g.
        final BaseRealm.ObjectContext context = BaseRealm.j.get();
        this.a = (a_2) context.c;
        this.b = new ProxyState<NFTFilterInfo>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final String realmGet$id() {
        b.e.e();
        return b.c.getString(a.e);
    }

    @Override
    public final void realmSet$id(String value) {
        // The primary key may only be written while the object is being created
        if (b.b) {
            return;
        }
        // With b.b false the call's result is thrown; on both paths the value argument is
        // discarded.
        throw androidx.appcompat.widget.d_2.b(b.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$json() {
        b.e.e();
        return b.c.getString(a.f);
    }

    @Override
    public final void realmSet$json(String value) {
        // On the b.b path the write is dropped unless b.f is set, and it goes through the row's
        // table with its object key: C for null, D for a string.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.f, row.getObjectKey());
                return;
            }
            row.getTable().D(a.f, row.getObjectKey(), value);
            return;
        }
        // Off the b.b path, e() runs before the Row is touched, the same order the getters use.
        b.e.e();
        if (value == null) {
            b.c.setNull(a.f);
            return;
        }
        b.c.setString(a.f, value);
    }

    @Override
    public final long realmGet$timeStampMills() {
        b.e.e();
        return b.c.getLong(a.g);
    }

    @Override
    public final void realmSet$timeStampMills(long value) {
        // A long has no null case, so on the b.b path with b.f set the table's B is always called.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.getTable().B(a.g, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        b.c.setLong(a.g, value);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return b;
    }

    static {
        final long[] computedProperties = new long[0];
        final RealmFieldType stringRealmType = RealmFieldType.STRING;
        // Only id is passed true as the fourth argument, the same field whose setter refuses
        // changes; no computed properties are declared.
        final long[] persistedProperties = {
            Property.nativeCreatePersistedProperty("id", "", Property.a(stringRealmType, false), true, false),
            Property.nativeCreatePersistedProperty("json", "", Property.a(stringRealmType, false), false, false),
            Property.nativeCreatePersistedProperty("timeStampMills", "", Property.a(RealmFieldType.INTEGER, true), false, false)};
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("NFTFilterInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        c = info;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NFTFilterInfo = proxy[");
        stringBuilder.append("{id:");
        // A null string prints as the text null; a non-null value is read twice.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(realmGet$json() != null ? realmGet$json() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStampMills:");
        stringBuilder.append(realmGet$timeStampMills());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines the realm's c.c string, the table name and the object key with the 17/31
        // scheme, and a null contributes 0.
        final String realmName = b.e.c.c;
        final String tableName = b.c.getTable().o();
        final long rowIndex = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key by xoring its halves, so key 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so another proxy type never compares equal, even one that extends
        // NFTFilterInfo.
        if (getClass() != o.getClass()) return false;

        final com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy aNFTFilterInfo = (com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy)o;

        final BaseRealm realm = b.e;
        final BaseRealm otherRealm = aNFTFilterInfo.b.e;
        final String path = realm.c.c;
        final String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Both realms must also agree on v() and on their e's version ID, so the same row seen at
        // two versions is unequal.
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        final String tableName = b.c.getTable().o();
        final String otherTableName = aNFTFilterInfo.b.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // equals checks everything hashCode hashes, so equal objects always share a hash code.
        if (b.c.getObjectKey() != aNFTFilterInfo.b.c.getObjectKey()) return false;

        return true;
    }
}
