/*
 * Binds a Suggestion entity to a stored row: getters and setters read or write one column of the
 * Row held in proxyState, addressed by the column keys kept in columnInfo.
 * realm$injectObjectContext fills both fields from the context object found in BaseRealm.j, so it
 * must run before any accessor, since every accessor dereferences them. The static block builds
 * expectedObjectSchemaInfo for the three persisted properties query, writeTimeMills and type.
 * toString goes through the getters, while hashCode and equals compare the realm path, the table
 * name and the row's object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.market.Suggestion;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy extends Suggestion implements RealmObjectProxy {

    /**
     * Built once in the static block and never reassigned; lists the class name and the three
     * persisted properties in a fixed order.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this class, copied from the injection context and read by every getter and
     * setter to address the row.
     */
    public io.realm.SuggestionColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards e holds the BaseRealm and c the Row
     * that each accessor goes through.
     */
    public ProxyState<Suggestion> proxyState;

    /**
     * Holds one long column key per persisted field, the value that Row and Table calls take as
     * their column argument.
     */
    public static final class SuggestionColumnInfo extends ColumnInfo {

        public long queryIndex;
        public long writeTimeMillsIndex;
        public long typeIndex;

        /**
         * columnCount is passed to ColumnInfo unchanged; nothing here checks that it matches the
         * three key fields.
         */
        public SuggestionColumnInfo(int columnCount, boolean applyColumnPrefix) {
            super(columnCount, applyColumnPrefix);
        }

        //region 实现抽象类属性字段的copy方法
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Copies each of the three column keys from src to dst. Both arguments must be this
            // column-info type or the casts throw ClassCastException, and any key field added
            // later must be copied here too.
            io.realm.SuggestionColumnInfo srcInfo = (io.realm.SuggestionColumnInfo) src;
            io.realm.SuggestionColumnInfo dstInfo = (io.realm.SuggestionColumnInfo) dst;
            dstInfo.queryIndex = srcInfo.queryIndex;
            dstInfo.writeTimeMillsIndex = srcInfo.writeTimeMillsIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
        }
        //endregion
    }

    public com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy() {
        proxyState.b();
    }

    //region 实现RealmObjectProxy接口
    @Override
    public final void realm$injectObjectContext() {
        // Makes injection happen at most once per proxy: a second call keeps the state already
        // injected.
        if (this.proxyState != null) {
            return;
        }
        // Everything injected comes from this one context object: its c supplies the column keys,
        // and its a, b, d and e fields go into the proxy state.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (io.realm.SuggestionColumnInfo) context.c;
        // The BaseRealm from context.a lands in e and the Row from context.b lands in c, which are
        // the two fields every getter uses.
        this.proxyState = new ProxyState<Suggestion>(this);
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
        // No computed properties, so an empty array is registered alongside the persisted ones.
        long[] computedProperties = new long[0];
        // query is the only property created with the fourth argument true, which pairs with the
        // setter that refuses to change query.
        long queryProperty = Property.nativeCreatePersistedProperty("query", "",
                Property.a(RealmFieldType.STRING, false), true, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The array order fixes the property order of the expected schema: query, writeTimeMills,
        // type. The integer properties pass true to Property.a where the string passes false.
        long[] persistedProperties = {queryProperty,
                Property.nativeCreatePersistedProperty("writeTimeMills", "", Property.a(integerType, true), false, false),
                Property.nativeCreatePersistedProperty("type", "", Property.a(integerType, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Suggestion");
        // Registers both property arrays on the native handle info.a before the schema is
        // published to the static field.
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    
    @Override
    public final String realmGet$query() {
        // proxyState.e.e() runs before the row is read, here and in every other getter and
        // row-level write.
        this.proxyState.e.e();
        return this.proxyState.c.getString(columnInfo.queryIndex);
    }

    @Override
    public final void realmSet$query(String value) {
        // With flag b set the value is dropped without effect; with b clear an exception built
        // from the realm and the message is thrown, so query is never written through this proxy.
        if (this.proxyState.b) {
            // Primary Key
        } else {
            throw androidx.appcompat.widget.d_2.b(this.proxyState.e, "Primary key field 'query' cannot be changed after object was created.");
        }
    }

    @Override
    public final long realmGet$writeTimeMills() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(columnInfo.writeTimeMillsIndex);
    }

    @Override
    public final void realmSet$writeTimeMills(long value) {
        // Three paths: flag b set and f clear returns without writing; b and f both set writes
        // straight to the table by column key and object key; b clear calls e() on the realm and
        // then writes the row.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }

            this.proxyState.c.getTable().B(columnInfo.writeTimeMillsIndex, this.proxyState.c.getObjectKey(), value);
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(columnInfo.writeTimeMillsIndex, value);
        }
    }

    @Override
    public final int realmGet$type() {
        this.proxyState.e.e();
        // The stored long is cast to int, so values outside the int range wrap: 4294967297 reads
        // back as 1.
        return (int) this.proxyState.c.getLong(columnInfo.typeIndex);
    }

    @Override
    public final void realmSet$type(int value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }

            this.proxyState.c.getTable().B(columnInfo.typeIndex, this.proxyState.c.getObjectKey(), value);
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(columnInfo.typeIndex, value);
        }
    }

    //region 实现toString()
    @Override
    public final String toString() {
        // An object that fails RealmObject.isValid prints only Invalid object, so the getters
        // below never run on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Suggestion = proxy[");
        stringBuilder.append("{query:");
        // A null query prints as the text null, and a non-null query is read twice. A row with
        // query abc, writeTimeMills 5 and type 1 gives Suggestion =
        // proxy[{query:abc},{writeTimeMills:5},{type:1}].
        stringBuilder.append(realmGet$query() != null ? realmGet$query() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{writeTimeMills:");
        stringBuilder.append(realmGet$writeTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    //endregion

    //region 实现hashcode和equals方法
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = proxyState.c.getObjectKey();

        // Combines realm path, table name and folded key with the 17/31 scheme, a null string
        // counting 0. With both strings null and key 5: 31*17 = 527, 31*527 = 16337, 31*16337 + 5
        // = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves: key 4294967297 has high half 1
        // and low half 1, so it folds to 0.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of the plain Suggestion class never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy aSuggestion = (com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy) o;

        BaseRealm otherRealmProxy = aSuggestion.proxyState.e;
        BaseRealm thisRealmProxy = proxyState.e;

        String path1 = thisRealmProxy.c.c;
        String path2 = otherRealmProxy.c.c;
        // Null-safe path comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Beyond the path, both realms must agree on v() and on the version ID, so the same row
        // reached at different versions compares unequal.
        if (thisRealmProxy.v() != otherRealmProxy.v()) return false;

        if (!thisRealmProxy.e.getVersionID().equals(otherRealmProxy.e.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.c.getTable().o();
        String tableName2 = aSuggestion.proxyState.c.getTable().o();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Table name and object key decide last; together with the path they are exactly the
        // inputs of hashCode, so equal proxies always hash alike.
        if (proxyState.c.getObjectKey() != aSuggestion.proxyState.c.getObjectKey()) {
            return false;
        }

        return true;
    }
    //endregion
}
