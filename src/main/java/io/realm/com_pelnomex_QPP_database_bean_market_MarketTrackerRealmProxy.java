/*
 * Realm proxy subclass of MarketTracker: its accessors read and write four fields through the
 * ProxyState row, using column keys from MarketTrackerColumnInfo. realm$injectObjectContext must
 * bind the context before any accessor runs, because each accessor dereferences proxyState and
 * columnInfo. Each setter uses proxyState.b to choose between a table write by object key and a
 * direct row write. equals and hashCode identify an object by path, table name and object key
 * rather than by field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.market.MarketTracker;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy extends MarketTracker
    implements RealmObjectProxy {

    /**
     * Built once at class load; its four properties must line up with the MarketTrackerColumnInfo
     * fields.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public MarketTrackerColumnInfo columnInfo;
    public ProxyState<MarketTracker> proxyState;

    public com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds a context; later calls keep the existing state.
        if (proxyState != null) {
            return;
        }
        final io.realm.a_2.c_2 context = (io.realm.a_2.c_2) io.realm.a_2.j.get();
        // The cast throws ClassCastException when the context carries another model's column info.
        columnInfo = (MarketTrackerColumnInfo) context.c;
        proxyState = new ProxyState<MarketTracker>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public final long realmGet$id() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.id);
    }

    public final void realmSet$id(long value) {
        // Primary Key: only settable while the object is under construction
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$statusChangedTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.statusChangedTimeMills);
    }

    public final void realmSet$statusChangedTimeMills(long value) {
        // With b set, nothing is written unless f is true, and the write then goes through the
        // table keyed by object key; otherwise e.e() runs before the direct row write.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.statusChangedTimeMills, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.statusChangedTimeMills, value);
        }
    }

    @SuppressWarnings("cast")
    public final int realmGet$updateState() {
        proxyState.e.e();
        // The value is stored as a long and the int cast keeps only its low 32 bits, so any value
        // written through realmSet$updateState reads back unchanged.
        return (int) proxyState.c.getLong(columnInfo.updateState);
    }

    public final void realmSet$updateState(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // The int is widened to long on both paths; for example, -1 is stored as -1L.
            proxyState.c.getTable().B(columnInfo.updateState, proxyState.c.getObjectKey(), (long) value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.updateState, (long) value);
        }
    }

    public final boolean realmGet$isTracked() {
        proxyState.e.e();
        return proxyState.c.getBoolean(columnInfo.isTracked);
    }

    public final void realmSet$isTracked(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Booleans use z on the table path and setBoolean on the row path, mirroring the long
            // setters.
            proxyState.c.getTable().z(columnInfo.isTracked, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isTracked, value);
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid object prints a fixed text without reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MarketTracker = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusChangedTimeMills:");
        stringBuilder.append(realmGet$statusChangedTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateState:");
        stringBuilder.append(realmGet$updateState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTracked:");
        stringBuilder.append(realmGet$isTracked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        // Hash over the same values that equals compares: path, table name and object key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key: key 7 gives 7, and key 4294967296 (2^32) gives 0 ^ 1 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so only another MarketTracker proxy can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy aMarketTracker = (com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aMarketTracker.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Objects with the same key still compare unequal if v() or the version ID differ.
        if (proxyState.e.v() != aMarketTracker.proxyState.e.v()) return false;
        if (!proxyState.e.e.getVersionID().equals(aMarketTracker.proxyState.e.e.getVersionID())) return false;
        String tableName = proxyState.c.getTable().o();
        String otherTableName = aMarketTracker.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aMarketTracker.proxyState.c.getObjectKey()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 4 matches the four properties added below; only id gets true as the third
        // flag.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("MarketTracker", 4);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        builder.b("statusChangedTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("updateState", RealmFieldType.INTEGER, false, true);
        builder.b("isTracked", RealmFieldType.BOOLEAN, false, true);

        return builder.d();
    }

    /**
     * Holds one column key per field; every accessor passes these keys to the row and table calls.
     */
    public static final class MarketTrackerColumnInfo extends io.realm.internal.c_2 {

        public long id;
        public long statusChangedTimeMills;
        public long updateState;
        public long isTracked;

        public MarketTrackerColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final MarketTrackerColumnInfo src = (MarketTrackerColumnInfo) rawSrc;
            final MarketTrackerColumnInfo dst = (MarketTrackerColumnInfo) rawDst;
            dst.id = src.id;
            dst.statusChangedTimeMills = src.statusChangedTimeMills;
            dst.updateState = src.updateState;
            dst.isTracked = src.isTracked;
        }
    }
}
