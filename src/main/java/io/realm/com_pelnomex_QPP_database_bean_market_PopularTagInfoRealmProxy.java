/*
 * Realm proxy subclass of PopularTagInfo: its accessors read and write a string primary key and
 * two integer fields through the ProxyState row, using keys from PopularTagInfoColumnInfo.
 * realm$injectObjectContext must bind the context first, since every accessor dereferences
 * proxyState and columnInfo. Its schema info is built from native property handles created one by
 * one, not through the OsObjectSchemaInfo builder.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.market.PopularTagInfo;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy extends PopularTagInfo
    implements RealmObjectProxy {

    /**
     * Built once at class load from the native property handles created below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public PopularTagInfoColumnInfo columnInfo;
    public ProxyState<PopularTagInfo> proxyState;

    public com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy() {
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
        columnInfo = (PopularTagInfoColumnInfo) context.c;
        proxyState = new ProxyState<PopularTagInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    public final String realmGet$id() {
        proxyState.e.e();
        // The string is returned as stored; toString prints a null id as the text null.
        return proxyState.c.getString(columnInfo.id);
    }

    public final void realmSet$id(String value) {
        // Primary Key: only settable while the object is under construction
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$syncTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.syncTimeMills);
    }

    public final void realmSet$syncTimeMills(long value) {
        // With b set, nothing is written unless f is true, and the write then goes by object key
        // through the table; otherwise e.e() runs before the direct row write.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.syncTimeMills, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.syncTimeMills, value);
        }
    }

    @SuppressWarnings("cast")
    public final int realmGet$language() {
        proxyState.e.e();
        // The int cast keeps only the low 32 bits of the stored long, so values written through
        // the int setter read back unchanged, for example 3 stays 3.
        return (int) proxyState.c.getLong(columnInfo.language);
    }

    public final void realmSet$language(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // The int is widened to long on both write paths.
            proxyState.c.getTable().B(columnInfo.language, proxyState.c.getObjectKey(), (long) value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.language, (long) value);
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
        StringBuilder stringBuilder = new StringBuilder("PopularTagInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTimeMills:");
        stringBuilder.append(realmGet$syncTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        // Hash over path, table name and object key, the same values that equals compares.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; a key below 2^32, such as 1, hashes to itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so only another PopularTagInfo proxy can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy aPopularTagInfo = (com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aPopularTagInfo.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Objects with the same key still compare unequal if v() or the version ID differ.
        if (proxyState.e.v() != aPopularTagInfo.proxyState.e.v()) return false;
        if (!proxyState.e.e.getVersionID().equals(aPopularTagInfo.proxyState.e.e.getVersionID())) return false;
        String tableName = proxyState.c.getTable().o();
        String otherTableName = aPopularTagInfo.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aPopularTagInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // No computed properties: this empty array is passed as the last argument below.
        long[] computedProperties = new long[0];
        // id is the only handle built from Property.a with STRING and false and given true as the
        // fourth argument; the two INTEGER handles pass true to Property.a and false as the fourth
        // argument.
        long idProperty = Property.nativeCreatePersistedProperty("id", "",
            Property.a(RealmFieldType.STRING, false), true, false);
        long[] persistedProperties = {idProperty,
            Property.nativeCreatePersistedProperty("syncTimeMills", "", Property.a(RealmFieldType.INTEGER, true), false, false),
            Property.nativeCreatePersistedProperty("language", "", Property.a(RealmFieldType.INTEGER, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("PopularTagInfo");
        // info.a, the three persisted handles and the empty computed array go to
        // OsObjectSchemaInfo.a; a new property needs a handle here as well as a key in the column
        // info.
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Holds one column key per field; every accessor passes these keys to the row and table calls.
     */
    public static final class PopularTagInfoColumnInfo extends io.realm.internal.c_2 {

        public long id;
        public long syncTimeMills;
        public long language;

        public PopularTagInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final PopularTagInfoColumnInfo src = (PopularTagInfoColumnInfo) rawSrc;
            final PopularTagInfoColumnInfo dst = (PopularTagInfoColumnInfo) rawDst;
            dst.id = src.id;
            dst.syncTimeMills = src.syncTimeMills;
            dst.language = src.language;
        }
    }
}
