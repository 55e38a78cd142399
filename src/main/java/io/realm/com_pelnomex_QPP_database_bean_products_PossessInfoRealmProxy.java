/*
 * Maps the PossessInfo model onto a stored table with a string id, integer columns productID,
 * status, remainAmount, transactionHeight and syncTimeMills, and a boolean isRead, and gives the
 * model's accessors over one row. The static block declares the expected schema,
 * PossessInfoColumnInfo holds the column keys, and realm$injectObjectContext fills columnInfo and
 * proxyState from the thread-local context BaseRealm.j. Each getter and setter follows one
 * pattern: call proxyState.e.e(), then read or write the row by column key. When proxyState.b is
 * set, setters write to the table by object key instead.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.PossessInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy extends PossessInfo
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The capacity of 7 matches the seven properties added below. id is STRING and is the only
        // one passed true, false; the other six are passed false, true.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PossessInfo", 7);
        builder.b("id", RealmFieldType.STRING, true, false);
        RealmFieldType type = RealmFieldType.INTEGER;
        builder.b("productID", type, false, true);
        builder.b("status", type, false, true);
        builder.b("remainAmount", type, false, true);
        builder.b("transactionHeight", type, false, true);
        builder.b("isRead", RealmFieldType.BOOLEAN, false, true);
        builder.b("syncTimeMills", type, false, true);
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Seven column keys, one per property. copy moves each from src to dst and needs both
     * arguments to be this type, or the casts throw.
     */
    public static final class PossessInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long productIDIndex;
        public long statusIndex;
        public long remainAmountIndex;
        public long transactionHeightIndex;
        public long isReadIndex;
        public long syncTimeMillsIndex;

        public PossessInfoColumnInfo(int columnCount, boolean withIndex) {
            super(columnCount, withIndex);
        }

        @Override
        @SuppressWarnings("Finalize")
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PossessInfoColumnInfo src = (PossessInfoColumnInfo) rawSrc;
            final PossessInfoColumnInfo dst = (PossessInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.productIDIndex = src.productIDIndex;
            dst.statusIndex = src.statusIndex;
            dst.remainAmountIndex = src.remainAmountIndex;
            dst.transactionHeightIndex = src.transactionHeightIndex;
            dst.isReadIndex = src.isReadIndex;
            dst.syncTimeMillsIndex = src.syncTimeMillsIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; the accessors dereference them.
     */
    public PossessInfoColumnInfo columnInfo;
    public ProxyState<PossessInfo> proxyState;

    public com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns at once when already injected, so the first context seen is the one kept.
        if (this.proxyState != null) {
            return;
        }
        // Takes the realm, row, column info and two more values from this thread's context, which
        // must already hold them for this object when the call is made.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (PossessInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$id() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(String value) {
        // The primary key can't be reassigned: with proxyState.b set the value is ignored, and
        // otherwise the call throws.
        if (proxyState.b) {
            // while the object is being built the incoming value is ignored
            return;
        } else {
            throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$productID() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.productIDIndex);
    }

    @Override
    public final void realmSet$productID(long value) {
        // With proxyState.b set, the write goes to the table by object key, and only when
        // proxyState.f is also set. Otherwise it goes through the row after proxyState.e.e().
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.productIDIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.productIDIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$status() {
        proxyState.e.e();
        // status is stored as a long and narrowed to int on read. realmSet$status writes only
        // ints, so values it wrote come back exactly.
        return (int) proxyState.c.getLong(columnInfo.statusIndex);
    }

    @Override
    public final void realmSet$status(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.statusIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.statusIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$remainAmount() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.remainAmountIndex);
    }

    @Override
    public final void realmSet$remainAmount(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.remainAmountIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.remainAmountIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$transactionHeight() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.transactionHeightIndex);
    }

    @Override
    public final void realmSet$transactionHeight(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.transactionHeightIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.transactionHeightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isRead() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isReadIndex);
    }

    @Override
    public final void realmSet$isRead(boolean value) {
        // Same two routes as the numeric setters, except that the direct table write calls z
        // rather than the B used for the long and int columns.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().z(columnInfo.isReadIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isReadIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$syncTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.syncTimeMillsIndex);
    }

    @Override
    public final void realmSet$syncTimeMills(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.syncTimeMillsIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.syncTimeMillsIndex, value);
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PossessInfo = proxy[");
        stringBuilder.append("{id:");
        // A null id prints as the text null; the other fields are primitives and print as is, for
        // example PossessInfo = proxy[{id:a1},{productID:3},...].
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productID:");
        stringBuilder.append(realmGet$productID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remainAmount:");
        stringBuilder.append(realmGet$remainAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionHeight:");
        stringBuilder.append(realmGet$transactionHeight());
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

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final int hashCode() {
        // Combines the realm path, table name and object key, all of which equals also requires to
        // match, so equal proxies hash alike. The 64-bit key is folded by xoring its two halves.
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
        // Only another instance of this proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy aPossessInfo = (com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy)o;

        BaseRealm thisRealm = proxyState.e;
        BaseRealm otherRealm = aPossessInfo.proxyState.e;
        String path = thisRealm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Matching paths are not enough: v() and getVersionID() of both realms must also agree
        // before the table names and object keys are compared.
        if (thisRealm.v() != otherRealm.v()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aPossessInfo.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getObjectKey() == aPossessInfo.proxyState.c.getObjectKey();
    }

}
