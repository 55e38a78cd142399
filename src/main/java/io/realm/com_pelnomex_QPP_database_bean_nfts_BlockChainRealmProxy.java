/*
 * Backs the BlockChain entity with a stored row of eight columns: id, key, originHash, hash and
 * address as strings, and state, type and tokenID as integers. realm$injectObjectContext copies
 * columnInfo and the Row-bearing proxyState from the context found in BaseRealm.j, and must run
 * before any accessor, since each one reads through them. The static block builds
 * expectedObjectSchemaInfo with a builder sized for eight properties. String setters branch on
 * null to clear or write a column, integer setters write a long, and the id setter only ignores
 * its value or throws. hashCode and equals rest on realm path, table name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy extends BlockChain implements RealmObjectProxy {

    /**
     * Assigned once from builder.d() in the static block; the property order matches the builder
     * calls.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * One column key per field, injected from the context and used by every getter and setter
     * below.
     */
    public io.realm.BlockChainColumnInfo columnInfo;
    /**
     * Null before realm$injectObjectContext; after it, e holds the BaseRealm and c the Row that
     * each accessor reads or writes.
     */
    public ProxyState<BlockChain> proxyState;

    /**
     * Eight long column keys, one per persisted field, in the same order the schema declares them.
     */
    public static final class BlockChainColumnInfo extends ColumnInfo {

        public long idIndex;
        public long keyIndex;
        public long stateIndex;
        public long typeIndex;
        public long originHashIndex;
        public long hashIndex;
        public long addressIndex;
        public long tokenIDIndex;

        /**
         * columnCount is forwarded unchanged; no check ties it to the eight key fields.
         */
        public BlockChainColumnInfo(int columnCount, boolean applyColumnPrefix) {
            super(columnCount, applyColumnPrefix);
        }

        //region 实现抽象类属性字段的copy方法
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            // Copies all eight keys from src to dst; both must be this column-info type or a
            // ClassCastException is thrown. A new key field must be added to this copy as well, or
            // dst keeps a stale value.
            io.realm.BlockChainColumnInfo srcInfo = (io.realm.BlockChainColumnInfo) src;
            io.realm.BlockChainColumnInfo dstInfo = (io.realm.BlockChainColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.originHashIndex = srcInfo.originHashIndex;
            dstInfo.hashIndex = srcInfo.hashIndex;
            dstInfo.addressIndex = srcInfo.addressIndex;
            dstInfo.tokenIDIndex = srcInfo.tokenIDIndex;
        }
        //endregion
    }

    public com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy() {
        proxyState.b();
    }

    //region 实现RealmObjectProxy接口
    @Override
    public final void realm$injectObjectContext() {
        // Returns early when state already exists, so repeated injection never replaces the Row or
        // realm.
        if (this.proxyState != null) {
            return;
        }
        // The single context object supplies everything: column keys from c, and a, b, d and e for
        // the proxy state fields.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (io.realm.BlockChainColumnInfo) context.c;
        // context.a becomes the BaseRealm in e and context.b the Row in c; getters fail if either
        // is missing.
        this.proxyState = new ProxyState<BlockChain>(this);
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
        // The 8 matches the eight properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BlockChain", 8);
        RealmFieldType stringType = RealmFieldType.STRING;
        // id is the only property whose first flag is true, and its setter refuses changes; each
        // integer property passes true as the second flag and each string false.
        builder.b("id", stringType, true, false);
        builder.b("key", stringType, false, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("state", integerType, false, true);
        builder.b("type", integerType, false, true);
        builder.b("originHash", stringType, false, false);
        builder.b("hash", stringType, false, false);
        builder.b("address", stringType, false, false);
        builder.b("tokenID", integerType, false, true);
        // builder.d() yields the finished schema, stored once in the static field.
        expectedObjectSchemaInfo = builder.d();
    }

    
    @Override
    public final String realmGet$id() {
        this.proxyState.e.e();
        // Reads through the Row in c after proxyState.e.e(), using the injected id column key.
        return this.proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(String value) {
        // With flag b set the new id is silently discarded; with b clear an exception carrying the
        // message is thrown, so id is never written here.
        if (this.proxyState.b) {
            // Primary Key
        } else {
            throw androidx.appcompat.widget.d_2.b(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$key() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public final void realmSet$key(String value) {
        // With flag b set and f clear nothing is written. With both set, null goes to Table.C and
        // any string to Table.D, each addressed by column key and the row's object key; with b
        // clear, e() runs on the realm and the row itself is cleared or set.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.keyIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.keyIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.keyIndex);
            } else {
                this.proxyState.c.setString(columnInfo.keyIndex, value);
            }

        }
    }

    @Override
    public final int realmGet$state() {
        this.proxyState.e.e();
        // The stored long is narrowed to int: a value of 2147483648 reads back as -2147483648.
        return (int) this.proxyState.c.getLong(columnInfo.stateIndex);
    }

    @Override
    public final void realmSet$state(int value) {
        // Integer setters have no null case: the value goes to Table.B when flags b and f are both
        // set, nowhere when only b is, and to Row.setLong otherwise.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }

            this.proxyState.c.getTable().B(columnInfo.stateIndex, this.proxyState.c.getObjectKey(), value);
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(columnInfo.stateIndex, value);
        }
    }

    @Override
    public final int realmGet$type() {
        this.proxyState.e.e();
        // Same narrowing as state: only the low 32 bits of the stored type are returned.
        return (int) this.proxyState.c.getLong(columnInfo.typeIndex);
    }

    @Override
    public final void realmSet$type(int value) {
        // Same three paths as realmSet$state, aimed at the type column; the int widens to long
        // unchanged.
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

    @Override
    public final String realmGet$originHash() {
        this.proxyState.e.e();
        // Returns the originHash column as stored, read through the Row after proxyState.e.e().
        return this.proxyState.c.getString(columnInfo.originHashIndex);
    }

    @Override
    public final void realmSet$originHash(String value) {
        // Same null-aware paths as realmSet$key, on the originHash column: null clears the column,
        // any other string is written.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.originHashIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.originHashIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.originHashIndex);
            } else {
                this.proxyState.c.setString(columnInfo.originHashIndex, value);
            }

        }
    }

    @Override
    public final String realmGet$hash() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(columnInfo.hashIndex);
    }

    @Override
    public final void realmSet$hash(String value) {
        // Same paths as the other string setters, on the hash column; an empty string is written
        // as a value, only null clears.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.hashIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.hashIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.hashIndex);
            } else {
                this.proxyState.c.setString(columnInfo.hashIndex, value);
            }

        }
    }

    @Override
    public final String realmGet$address() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(columnInfo.addressIndex);
    }

    @Override
    public final void realmSet$address(String value) {
        // Same paths as realmSet$key, aimed at the address column key.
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

    @Override
    public final long realmGet$tokenID() {
        this.proxyState.e.e();
        // tokenID is returned as the full long, unlike state and type, so no narrowing happens
        // here.
        return this.proxyState.c.getLong(columnInfo.tokenIDIndex);
    }

    @Override
    public final void realmSet$tokenID(long value) {
        // Same three paths as the other integer setters, but the long is written with no widening
        // step.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }

            this.proxyState.c.getTable().B(columnInfo.tokenIDIndex, this.proxyState.c.getObjectKey(), value);
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(columnInfo.tokenIDIndex, value);
        }
    }

    //region 实现toString()
    @Override
    public final String toString() {
        // An object failing RealmObject.isValid prints only Invalid object, keeping the getters
        // from running on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BlockChain = proxy[");
        stringBuilder.append("{id:");
        // Each string field prints the text null when empty of value, and each non-null string is
        // fetched twice. An id of a1 with every other field null or 0 gives BlockChain =
        // proxy[{id:a1},{key:null},{state:0},{type:0},{originHash:null},{hash:null},{address:null},{tokenID:0}].
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originHash:");
        stringBuilder.append(realmGet$originHash() != null ? realmGet$originHash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hash:");
        stringBuilder.append(realmGet$hash() != null ? realmGet$hash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tokenID:");
        stringBuilder.append(realmGet$tokenID());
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

        // The 17/31 combination over path, table name and key; a null string contributes 0, so two
        // null strings and key 7 give 31*16337 + 7 = 506454.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the key's two 32-bit halves, so keys 1 and 4294967296 both contribute 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Exact runtime class must match, so a plain BlockChain instance never equals this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy aBlockChain = (com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy) o;

        BaseRealm otherRealmProxy = aBlockChain.proxyState.e;
        BaseRealm thisRealmProxy = proxyState.e;

        String path1 = thisRealmProxy.c.c;
        String path2 = otherRealmProxy.c.c;
        // Paths compare null-safely: two nulls match, one null against a string does not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;

        // Both realms must also agree on v() and on the version ID before the row identity is
        // checked.
        if (thisRealmProxy.v() != otherRealmProxy.v()) return false;

        if (!thisRealmProxy.e.getVersionID().equals(otherRealmProxy.e.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.c.getTable().o();
        String tableName2 = aBlockChain.proxyState.c.getTable().o();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Object key is compared last; path, table name and key are exactly what hashCode uses, so
        // equal proxies hash alike.
        if (proxyState.c.getObjectKey() != aBlockChain.proxyState.c.getObjectKey()) {
            return false;
        }

        return true;
    }
    //endregion
}
