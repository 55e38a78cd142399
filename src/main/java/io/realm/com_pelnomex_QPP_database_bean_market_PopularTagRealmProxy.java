/*
 * Gives PopularTag a proxy that reads and writes its four columns (id, language, textList and
 * type) through the ProxyState and column indexes held in its fields. realm$injectObjectContext
 * fills proxyState and columnInfo from the context returned by io.realm.a_2.j.get(). After that,
 * each getter reads proxyState.c at an index from PopularTagColumnInfo. The long setters and the
 * list setter branch on proxyState.b: either a direct write to the row, or, when proxyState.f is
 * set, a write through the row's table. equals and hashCode both depend on the realm path, table
 * name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.products.TextData;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy extends com.pelnomex.QPP.database.bean.market.PopularTag
    implements RealmObjectProxy {

    /**
     * Mixes three values with the 17/31 scheme, folding the long key into an int by XOR-ing its
     * high and low halves. Example with null path and table name and key 4294967299 (high half 1,
     * low half 3): the fold gives 2, and the result goes 17, 527, 16337, then 506447 + 2 = 506449.
     * proxyState must already be set, since it is dereferenced at once.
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
    public final void realm$injectObjectContext() {
            // A second call keeps the state from the first call and ignores the current context.
            if (this.proxyState != null) {
                return;
            }
            // Everything copied below comes from this one context object: its c becomes
            // columnInfo, and its a, b, d and e go into proxyState's e, c, f and g.
            final io.realm.a_2.c_2 objectContext = (io.realm.a_2.c_2) io.realm.a_2.j.get();
            this.columnInfo = (PopularTagColumnInfo) objectContext.c;

            this.proxyState = new ProxyState<PopularTag>(this);
            proxyState.e = objectContext.a;
            proxyState.c = objectContext.b;
            proxyState.f = objectContext.d;
            proxyState.g = objectContext.e;
        }

    @Override
    public final String realmGet$id() {
            // Each getter calls proxyState.e.e() before reading, and needs columnInfo filled
            // first, because the column index comes from it.
            proxyState.e.e();
            return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
        }

    @Override
    public final int realmGet$language() {
            proxyState.e.e();
            // The column holds a long and the cast keeps only its low 32 bits, so a stored
            // 4294967297 comes back as 1.
            return (int) proxyState.c.getLong(columnInfo.languageIndex);
        }

    @Override
    public final RealmList<com.pelnomex.QPP.database.bean.products.TextData> realmGet$textList() {
            proxyState.e.e();
            // use the cached value if available
            if (textListRealmList != null) {
                return textListRealmList;
            } else {
                // Built only on the first call, over the model list at textListIndex.
                // realmSet$textList writes through its own OsList and leaves textListRealmList as
                // it is.
                OsList osList = proxyState.c.getModelList(columnInfo.textListIndex);
                textListRealmList = new RealmList<com.pelnomex.QPP.database.bean.products.TextData>(proxyState.e, osList, com.pelnomex.QPP.database.bean.products.TextData.class);
                return textListRealmList;
            }
        }

    @Override
    public final int realmGet$type() {
            proxyState.e.e();
            return (int) proxyState.c.getLong(columnInfo.typeIndex);
        }

    @Override
    public final void realmSet$id(String value) {
            // When proxyState.b is false this always throws what d_2.b returns for the message;
            // when it is true the value is ignored, so this setter never writes id.
            if (!proxyState.b) {
                // Primary Key
                throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
            }
        }

    @Override
    public final void realmSet$language(int value) {
            // Three outcomes. With proxyState.b false the value goes straight into the row after
            // proxyState.e.e(). With b and f both true it goes through the table's B, keyed by
            // column index and object key. With b true and f false it is dropped.
            if (!proxyState.b) {
                proxyState.e.e();
                proxyState.c.setLong(columnInfo.languageIndex, (long) value);
            } else if (proxyState.f) {
                io.realm.internal.k_2 row = proxyState.c;
                row.getTable().B(columnInfo.languageIndex, row.getObjectKey(), (long) value);
            }
        }

    @Override
    public final void realmSet$textList(RealmList<com.pelnomex.QPP.database.bean.products.TextData> value) {
            if (proxyState.b) {
                // With proxyState.b set, the call goes on only when proxyState.f is true and
                // proxyState.g does not contain "textList".
                if (!proxyState.f || proxyState.g.contains("textList")) {
                    return;
                }
                // A copy is made only for a non-null value whose k() is false. Null items and
                // items RealmObject.isManaged reports as managed are kept as they are, and every
                // other item is replaced by realm.M(item). The caller's list is untouched, because
                // the loop fills a new RealmList.
                if (value != null && !value.k()) {
                    final Realm realm = (Realm) proxyState.e;
                    final RealmList<com.pelnomex.QPP.database.bean.products.TextData> original = value;
                    value = new RealmList<com.pelnomex.QPP.database.bean.products.TextData>();
                    for (com.pelnomex.QPP.database.bean.products.TextData item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.M(item));
                        }
                    }
                }
            }

            proxyState.e.e();
            OsList osList = proxyState.c.getModelList(columnInfo.textListIndex);

            // Lists of equal length are overwritten element by element; otherwise the list is cleared and refilled.
            if (value != null && value.size() == osList.Y()) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    com.pelnomex.QPP.database.bean.products.TextData linkedObject = value.get(i);
                    // proxyState.a runs on each element before the element is cast to
                    // RealmObjectProxy, so every element must be a proxy by the cast or a
                    // ClassCastException follows.
                    proxyState.a(linkedObject);
                    osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c
                            .getObjectKey());
                }
            } else {
                osList.J();
                if (value == null) {
                    return;
                }
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                    com.pelnomex.QPP.database.bean.products.TextData linkedObject = value.get(i);
                    proxyState.a(linkedObject);
                    osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c
                            .getObjectKey());
                }
            }
        }

    @Override
    public final void realmSet$type(int value) {
            if (!proxyState.b) {
                proxyState.e.e();
                proxyState.c.setLong(columnInfo.typeIndex, (long) value);
            } else if (proxyState.f) {
                io.realm.internal.k_2 row = proxyState.c;
                row.getTable().B(columnInfo.typeIndex, row.getObjectKey(), (long) value);
            }
        }

    private static final OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 4 matches the four fields added below. id is added with flags true and false,
        // the integer fields with false and true, and textList names TextData as its linked type.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("PopularTag", 4);
        builder.b("id", RealmFieldType.STRING, true, false);
        builder.b("language", RealmFieldType.INTEGER, false, true);
        builder.a("textList", RealmFieldType.LIST, "TextData");
        builder.b("type", RealmFieldType.INTEGER, false, true);
        return builder.d();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Filled by realm$injectObjectContext; the getters and setters take their column indexes from
     * it.
     */
    public PopularTagColumnInfo columnInfo;

    public ProxyState<PopularTag> proxyState;

    /**
     * Cache for realmGet$textList; null until that getter first runs.
     */
    public RealmList<TextData> textListRealmList;

    /**
     * Built once, when the class is initialised.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy() {
            proxyState.b();
        }

    @Override
    public final boolean equals(Object o) {
            // Only two proxies of exactly this class can match. They must share realm path, v(),
            // version ID, table name and object key. Each value hashCode uses is among these, so
            // equal proxies get equal hash codes.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy other = (com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy) o;

            io.realm.a_2 otherRealm = other.proxyState.e;
            String path = proxyState.e.c.c;
            String otherPath = otherRealm.c.c;
            if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
            if (proxyState.e.v() != otherRealm.v()) return false;
            if (!proxyState.e.e.getVersionID().equals(otherRealm.e.getVersionID())) {
                return false;
            }

            String tableName = proxyState.c.getTable().o();
            String otherTableName = other.proxyState.c.getTable().o();

            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

            if (proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) return false;

            return true;
        }

    @Override
    public final String toString() {
            // Example output: PopularTag =
            // proxy[{id:abc},{language:1},{textList:RealmList<TextData>[2]},{type:0}]. The list
            // shows only its size, and reading it fills textListRealmList.
            if (!RealmObject.isValid(this)) return "Invalid object";
            StringBuilder stringBuilder = new StringBuilder("PopularTag = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{language:");
            stringBuilder.append(realmGet$language());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{textList:");
            stringBuilder.append("RealmList<TextData>[").append(realmGet$textList().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{type:");
            stringBuilder.append(realmGet$type());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }

    /**
     * One column index per PopularTag field, which the getters and setters above use to reach
     * their columns.
     */
    public static final class PopularTagColumnInfo extends io.realm.internal.c_2 {
            public long idIndex;
            public long languageIndex;
            public long textListIndex;
            public long typeIndex;

            public PopularTagColumnInfo(int columnCount, boolean mutable) {
                super(columnCount, mutable);
            }

            @Override
            public final void b(io.realm.internal.c_2 src, io.realm.internal.c_2 dst) {
                final PopularTagColumnInfo source = (PopularTagColumnInfo) src;
                final PopularTagColumnInfo target = (PopularTagColumnInfo) dst;

                target.idIndex = source.idIndex;
                target.languageIndex = source.languageIndex;
                target.textListIndex = source.textListIndex;
                target.typeIndex = source.typeIndex;
            }
        }

}
