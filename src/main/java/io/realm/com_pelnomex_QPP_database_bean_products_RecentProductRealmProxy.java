/*
 * Maps a RecentProduct object onto a stored row with two integer columns, pid and timeMills. The
 * static block builds the schema this class expects, and RecentProductColumnInfo holds the column
 * indexes that every getter and setter reads. realm$injectObjectContext has to run before any
 * accessor, since they all go through proxyState and columnInfo, which start out null. equals and
 * hashCode identify an object by its realm path, table name and object key, and equals also
 * compares version data.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.RecentProduct;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy extends RecentProduct
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field; b copies both indexes from one instance to another of
     * the same class.
     */
    public static final class RecentProductColumnInfo extends ColumnInfo {
        public long pidColIndex;
        public long timeMillsColIndex;

        @Override
        public final void b(ColumnInfo source, ColumnInfo target) {
            final RecentProductColumnInfo src = (RecentProductColumnInfo) source;
            final RecentProductColumnInfo dst = (RecentProductColumnInfo) target;
            dst.pidColIndex = src.pidColIndex;
            dst.timeMillsColIndex = src.timeMillsColIndex;
        }

        public RecentProductColumnInfo(int size, boolean mutable) {
            super(size, mutable);
        }
    }

    /**
     * Built once when the class loads and never reassigned.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the RecentProduct table: pid is the primary key, timeMills a plain column.
    static {
        // The type has no computed properties, so this array is empty.
        final long[] computedProperties = new long[0];
        final RealmFieldType type = RealmFieldType.INTEGER;
        final long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("pid", "", Property.a(type, true), true, false),
                Property.nativeCreatePersistedProperty("timeMills", "", Property.a(type, true), false, false)
        };
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("RecentProduct");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them.
     */
    public RecentProductColumnInfo columnInfo;
    public ProxyState<RecentProduct> proxyState;

    public com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // The early return means a second call keeps the state already injected.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // The cast assumes the context's column info was created for this class; any other type
        // throws ClassCastException.
        this.columnInfo = (RecentProductColumnInfo) objectContext.c;
        proxyState = new ProxyState<RecentProduct>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$pid() {
        proxyState.e.e();
        // Reads the long at pidColIndex from the row held in proxyState.
        return (long) proxyState.c.getLong(columnInfo.pidColIndex);
    }

    @Override
    public final void realmSet$pid(long value) {
        ProxyState<RecentProduct> state = this.proxyState;
        if (!state.b) {
            // Changing pid on an object that already exists throws, with the message naming the
            // field.
            throw androidx.appcompat.widget.d_2.b(state.e, "Primary key field 'pid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$timeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.timeMillsColIndex);
    }

    @Override
    public final void realmSet$timeMills(long value) {
        ProxyState<RecentProduct> state = this.proxyState;
        if (state.b) {
            // While the object is still being built, the value is only written when defaults are accepted.
            if (state.f) {
                final Row row = proxyState.c;
                // Writes through the table, using the row's object key, instead of calling setLong
                // on the row.
                row.getTable().B(columnInfo.timeMillsColIndex, row.getObjectKey(), (long) value);
            }
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeMillsColIndex, (long) value);
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Returns a fixed string, so no column of an invalid object is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder buffer = new StringBuilder();
        // With pid 7 and timeMills 1000 the result is "RecentProduct =
        // proxy[{pid:7},{timeMills:1000}]".
        buffer.append("RecentProduct = proxy[");
        buffer.append("{pid:");
        buffer.append(realmGet$pid());
        buffer.append("}");
        buffer.append(",");
        buffer.append("{timeMills:");
        buffer.append(realmGet$timeMills());
        buffer.append("}");
        buffer.append("]");
        return buffer.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        String realmPath = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = proxyState.c.getObjectKey();

        // Each of the three values is folded in as 31 * result + value, starting from 17.
        int result = 17;
        result = 31 * result + ((realmPath != null) ? realmPath.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the key into the low 32 bits. For key 0x100000002, k ^ (k >>>
        // 32) is 0x100000003, which becomes 3 as an int.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The classes must match exactly, so a plain RecentProduct is never equal to a proxy.
        if (getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy other = (com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy) o;

        String realmPath = proxyState.e.c.c;
        String otherRealmPath = other.proxyState.e.c.c;
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;

        if (proxyState.e.v() != other.proxyState.e.v()) return false;
        // Two proxies for the same row are unequal if v() or the getVersionID() values differ.
        if (!proxyState.e.e.getVersionID().equals(other.proxyState.e.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = other.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is compared last, so it only decides the result once path, version data
        // and table name all match.
        if (proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) return false;

        return true;
    }

}
