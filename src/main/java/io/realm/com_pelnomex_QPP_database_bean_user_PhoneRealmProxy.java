/*
 * Maps a Phone object onto a row with two string columns, countryCode and phoneNumber, whose
 * indices are cached in PhoneColumnInfo. realm$injectObjectContext must run first to fill
 * columnInfo and proxyState from the ObjectContext in BaseRealm.j. After that, every accessor
 * reads or writes through the Row in proxyState.c. Setters split on proxyState.b: under it they
 * write through the Table by object key only when proxyState.f is set, and otherwise they write
 * through the Row after proxyState.e.e().
 */
package io.realm;

import com.pelnomex.QPP.database.bean.user.Phone;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_user_PhoneRealmProxy extends Phone
    implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public PhoneColumnInfo columnInfo;
    public ProxyState<Phone> proxyState;

    /**
     * One long column index per persisted property, in schema order.
     */
    public static final class PhoneColumnInfo extends ColumnInfo {
        public long countryCodeIndex;
        public long phoneNumberIndex;

        public PhoneColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final PhoneColumnInfo srcInfo = (PhoneColumnInfo) src;
            final PhoneColumnInfo dstInfo = (PhoneColumnInfo) dst;
            dstInfo.countryCodeIndex = srcInfo.countryCodeIndex;
            dstInfo.phoneNumberIndex = srcInfo.phoneNumberIndex;
        }
    }

    public com_pelnomex_QPP_database_bean_user_PhoneRealmProxy() {
        // Needs proxyState assigned before this body runs, since the field has no initializer.
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Once state is set, later calls keep it rather than rereading BaseRealm.j.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.j.get();
        this.columnInfo = (PhoneColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$countryCode() {
        // The Row's value is returned on each call, with no copy held in the proxy.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.countryCodeIndex);
    }

    @Override
    public final void realmSet$countryCode(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Under the flag, null and non-null values use separate Table calls, C and D, both
            // keyed by the row's object key.
            if (value == null) {
                row.getTable().C(columnInfo.countryCodeIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.countryCodeIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        // Null is written with setNull rather than setString, so the field can be cleared through
        // the Row path as well.
        if (value == null) {
            proxyState.c.setNull(columnInfo.countryCodeIndex);
        } else {
            proxyState.c.setString(columnInfo.countryCodeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$phoneNumber() {
        // Reads phoneNumber the same way as countryCode, through its own cached index.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.phoneNumberIndex);
    }

    @Override
    public final void realmSet$phoneNumber(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Same null split as realmSet$countryCode, against phoneNumberIndex.
            if (value == null) {
                row.getTable().C(columnInfo.phoneNumberIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.phoneNumberIndex, row.getObjectKey(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.phoneNumberIndex);
        } else {
            proxyState.c.setString(columnInfo.phoneNumberIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The schema has two persisted STRING properties and no computed ones; both arrays are
        // attached to info.a in one call.
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("countryCode", "", Property.a(type, false), false, false),
                Property.nativeCreatePersistedProperty("phoneNumber", "", Property.a(type, false), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Phone");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // As in the Owner proxy, only this exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_user_PhoneRealmProxy aPhone = (com_pelnomex_QPP_database_bean_user_PhoneRealmProxy)o;

        final BaseRealm otherRealm = aPhone.proxyState.e;
        final BaseRealm thisRealm = proxyState.e;
        final String otherRealmPath = otherRealm.c.c;
        final String realmPath = thisRealm.c.c;
        // Equality needs the same realm string, v() result, version ID, table name and object key;
        // the first mismatch returns false.
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        if (thisRealm.v() != otherRealm.v()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        final String otherTableName = aPhone.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aPhone.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals minus the version, so equal proxies share a hash.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Returns before any getter runs when the object is invalid, and a null string prints as
        // "null".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Phone = proxy[");
        stringBuilder.append("{countryCode:");
        stringBuilder.append(realmGet$countryCode() != null ? realmGet$countryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
