/*
 * Maps an Owner object onto one row of a Realm table. Each getter and setter reads or writes a
 * column of the Row held in proxyState.c, using column indices cached in OwnerColumnInfo.
 * realm$injectObjectContext fills columnInfo and a new ProxyState from the ObjectContext in
 * BaseRealm.j, so it must run before any accessor. Four value columns (a string primary key, a
 * boolean and two integers) sit beside seven single-object links, and the static schema lists the
 * same eleven properties. equals and hashCode identify the object by its realm string, table name
 * and object key, never by field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

/**
 * Every accessor dereferences proxyState and columnInfo, so calling one before
 * realm$injectObjectContext has assigned them throws NullPointerException.
 */
public class com_pelnomex_QPP_database_bean_user_OwnerRealmProxy extends Owner
    implements RealmObjectProxy {

    /**
     * Built once at class initialization by createExpectedObjectSchemaInfo, so that method runs
     * before any instance exists.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column indices used by every accessor; it is assigned only in
     * realm$injectObjectContext, from the context's c field.
     */
    public OwnerColumnInfo columnInfo;
    /**
     * Per-object state read by every accessor: the BaseRealm in e, the Row in c, the two boolean
     * flags b and f, and the collection g that link setters check against field names.
     */
    public ProxyState<Owner> proxyState;

    /**
     * Caches one long column index per property, eleven in total, declared in the same order as
     * the schema.
     */
    public static final class OwnerColumnInfo extends ColumnInfo {
        public long primaryKeyIndex;
        public long isCompatIndex;
        public long statusValueIndex;
        public long lastCheckQuestionnaireTimeMillsIndex;
        public long deleteInfoIndex;
        public long transactionInfoIndex;
        public long nftTransactionInfoIndex;
        public long contactInfoIndex;
        public long chatInfoIndex;
        public long userIndex;
        public long settingIndex;

        /**
         * The arguments go straight to ColumnInfo, and this constructor leaves every index field
         * at Java's default of 0.
         */
        public OwnerColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final OwnerColumnInfo srcInfo = (OwnerColumnInfo) src;
            final OwnerColumnInfo dstInfo = (OwnerColumnInfo) dst;
            dstInfo.primaryKeyIndex = srcInfo.primaryKeyIndex;
            dstInfo.isCompatIndex = srcInfo.isCompatIndex;
            dstInfo.statusValueIndex = srcInfo.statusValueIndex;
            dstInfo.lastCheckQuestionnaireTimeMillsIndex = srcInfo.lastCheckQuestionnaireTimeMillsIndex;
            dstInfo.deleteInfoIndex = srcInfo.deleteInfoIndex;
            dstInfo.transactionInfoIndex = srcInfo.transactionInfoIndex;
            dstInfo.nftTransactionInfoIndex = srcInfo.nftTransactionInfoIndex;
            dstInfo.contactInfoIndex = srcInfo.contactInfoIndex;
            dstInfo.chatInfoIndex = srcInfo.chatInfoIndex;
            dstInfo.userIndex = srcInfo.userIndex;
            dstInfo.settingIndex = srcInfo.settingIndex;
        }
    }

    /**
     * The body dereferences proxyState, which has no initializer, so it must already be assigned
     * when this body runs, or the call throws NullPointerException.
     */
    public com_pelnomex_QPP_database_bean_user_OwnerRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once state exists, so a second call keeps the first columnInfo and
        // ProxyState rather than replacing them with the context currently in BaseRealm.j.
        if (this.proxyState != null) {
            return;
        }

        // The cast requires BaseRealm.j to hold an ObjectContext, and the next line requires the
        // context's c field to be an OwnerColumnInfo.
        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.j.get();
        this.columnInfo = (OwnerColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        // Copies the context's a, b, d and e into the proxy's e, c, f and g. The link setters
        // later rely on e also being castable to Realm.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$primaryKey() {
        // Every getter calls proxyState.e.e() before reading, then returns what the Row holds at
        // that moment; the proxy keeps no cached copy.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public final void realmSet$primaryKey(String value) {
        // Neither branch writes the column, so the stored key stays as it was when the row was
        // created. Outside the flag, the caller gets the exception built from proxyState.e and the
        // message.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field can't be changed after it is set.
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isCompat() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isCompatIndex);
    }

    @Override
    public final void realmSet$isCompat(boolean value) {
        // Setters split on proxyState.b. Under the flag, the write goes to the Table by object key
        // and is skipped entirely unless proxyState.f is set. Without the flag, proxyState.e.e()
        // runs and then the Row is written. Every setter below follows the same split.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().z(columnInfo.isCompatIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isCompatIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$statusValue() {
        proxyState.e.e();
        // The column is read as a long and narrowed by a Java int cast, which keeps only the low
        // 32 bits: a stored 4294967303 (2^32 + 7) comes back as 7.
        return (int) proxyState.c.getLong(columnInfo.statusValueIndex);
    }

    @Override
    public final void realmSet$statusValue(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // The int value widens to long for this call, the same Table call the long field below
            // uses.
            row.getTable().B(columnInfo.statusValueIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        // setLong receives the int widened to long, so any int written here reads back unchanged
        // through realmGet$statusValue.
        proxyState.c.setLong(columnInfo.statusValueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$lastCheckQuestionnaireTimeMills() {
        proxyState.e.e();
        // No narrowing here: the full 64-bit value from the column is returned.
        return (long) proxyState.c.getLong(columnInfo.lastCheckQuestionnaireTimeMillsIndex);
    }

    @Override
    public final void realmSet$lastCheckQuestionnaireTimeMills(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.lastCheckQuestionnaireTimeMillsIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.lastCheckQuestionnaireTimeMillsIndex, value);
    }

    @Override
    public final DeleteInfo realmGet$deleteInfo() {
        // An empty link yields null. Otherwise the class and the key from getLink are passed to
        // proxyState.e.q, and its result is cast to DeleteInfo.
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.deleteInfoIndex)) {
            return null;
        }
        return (DeleteInfo) proxyState.e.q(com.pelnomex.QPP.database.bean.DeleteInfo.class, proxyState.c.getLink(columnInfo.deleteInfoIndex));
    }

    @Override
    public final void realmSet$deleteInfo(com.pelnomex.QPP.database.bean.DeleteInfo value) {
        // Under the flag, link setters add two early exits that leave the link untouched:
        // proxyState.f being false, or proxyState.g containing this field's name.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("deleteInfo")) {
                return;
            }
            // An unmanaged value is handed to Realm.M and replaced by its result, so the
            // RealmObjectProxy cast and key lookup below act on that result. This branch assumes
            // proxyState.e is a Realm, not another BaseRealm subclass.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).M(value);
            }

            final Row row = proxyState.c;
            // A null value only clears the link and does not delete the previously linked object.
            // A non-null value goes through proxyState.a before its key is stored.
            if (value == null) {
                row.nullifyLink(columnInfo.deleteInfoIndex);
            } else {
                proxyState.a(value);
                // The link is stored as the target row's object key, read from the target proxy's
                // own Row.
                row.getTable().A(columnInfo.deleteInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        // Outside the flag there is no conversion, so value must already be a RealmObjectProxy
        // when it is cast below.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.deleteInfoIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.deleteInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final TransactionInfo realmGet$transactionInfo() {
        // Same pattern as realmGet$deleteInfo, but against transactionInfoIndex and resolved as
        // TransactionInfo.
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.transactionInfoIndex)) {
            return null;
        }
        return (TransactionInfo) proxyState.e.q(com.pelnomex.QPP.database.bean.transactions.TransactionInfo.class, proxyState.c.getLink(columnInfo.transactionInfoIndex));
    }

    @Override
    public final void realmSet$transactionInfo(com.pelnomex.QPP.database.bean.transactions.TransactionInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Each setter checks its own field name, and that string must equal the property name
            // registered in createExpectedObjectSchemaInfo, or this exit never fires.
            if (proxyState.g.contains("transactionInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.transactionInfoIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.transactionInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.transactionInfoIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.transactionInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final NftTransactionInfo realmGet$nftTransactionInfo() {
        // Same null-link check and lookup as the other link getters, for nftTransactionInfoIndex.
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.nftTransactionInfoIndex)) {
            return null;
        }
        return (NftTransactionInfo) proxyState.e.q(com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo.class, proxyState.c.getLink(columnInfo.nftTransactionInfoIndex));
    }

    @Override
    public final void realmSet$nftTransactionInfo(com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // The exit matches only the exact string "nftTransactionInfo", which is the schema
            // property name.
            if (proxyState.g.contains("nftTransactionInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.nftTransactionInfoIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.nftTransactionInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.nftTransactionInfoIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.nftTransactionInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final ContactInfo realmGet$contactInfo() {
        // A contactInfo link left unset returns null here rather than an empty ContactInfo.
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.contactInfoIndex)) {
            return null;
        }
        return (ContactInfo) proxyState.e.q(com.pelnomex.QPP.database.bean.ContactInfo.class, proxyState.c.getLink(columnInfo.contactInfoIndex));
    }

    @Override
    public final void realmSet$contactInfo(com.pelnomex.QPP.database.bean.ContactInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("contactInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).M(value);
            }

            // Here row and proxyState.c are the same Row; the local only shortens the Table write
            // below.
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.contactInfoIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.contactInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.contactInfoIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.contactInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final ChatInfo realmGet$chatInfo() {
        // Reads the chatInfo link by key; a null link returns before q is called.
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.chatInfoIndex)) {
            return null;
        }
        return (ChatInfo) proxyState.e.q(com.pelnomex.QPP.database.bean.chat.ChatInfo.class, proxyState.c.getLink(columnInfo.chatInfoIndex));
    }

    @Override
    public final void realmSet$chatInfo(com.pelnomex.QPP.database.bean.chat.ChatInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("chatInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // As in the other link setters, the converted result replaces value before the
                // null check below, so a non-null input never reaches nullifyLink.
                value = ((Realm) proxyState.e).M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.chatInfoIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.chatInfoIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.chatInfoIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.chatInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final User realmGet$user() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        // The user link resolves to a User for the stored key.
        return (User) proxyState.e.q(com.pelnomex.QPP.database.bean.user.User.class, proxyState.c.getLink(columnInfo.userIndex));
    }

    @Override
    public final void realmSet$user(com.pelnomex.QPP.database.bean.user.User value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("user")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.userIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.userIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        // The non-flag path runs proxyState.e.e() before any Row access, the same order every
        // setter keeps.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.userIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.userIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final Setting realmGet$setting() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.settingIndex)) {
            return null;
        }
        // The setting link is resolved the same way as the other six links.
        return (Setting) proxyState.e.q(com.pelnomex.QPP.database.bean.setting.Setting.class, proxyState.c.getLink(columnInfo.settingIndex));
    }

    @Override
    public final void realmSet$setting(com.pelnomex.QPP.database.bean.setting.Setting value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("setting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.settingIndex);
            } else {
                // proxyState.a is given the value before its key is written, the same order used
                // in all seven link setters.
                proxyState.a(value);
                row.getTable().A(columnInfo.settingIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.settingIndex);
        } else {
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.settingIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 11 passed to the Builder matches the properties added: four value columns through b
        // and seven single-object links through a. Each link names its target class by the same
        // string as its Java type.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Owner", 11);
        builder.b("primaryKey", RealmFieldType.STRING, true, false);
        builder.b("isCompat", RealmFieldType.BOOLEAN, false, true);
        builder.b("statusValue", RealmFieldType.INTEGER, false, true);
        builder.b("lastCheckQuestionnaireTimeMills", RealmFieldType.INTEGER, false, true);
        builder.a("deleteInfo", RealmFieldType.OBJECT, "DeleteInfo");
        builder.a("transactionInfo", RealmFieldType.OBJECT, "TransactionInfo");
        builder.a("nftTransactionInfo", RealmFieldType.OBJECT, "NftTransactionInfo");
        builder.a("contactInfo", RealmFieldType.OBJECT, "ContactInfo");
        builder.a("chatInfo", RealmFieldType.OBJECT, "ChatInfo");
        builder.a("user", RealmFieldType.OBJECT, "User");
        builder.a("setting", RealmFieldType.OBJECT, "Setting");
        // This result is what expectedObjectSchemaInfo holds.
        return builder.d();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Returns the state object itself; the link setters read a target's object key through
        // this getter.
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass comparison, any object that is not this exact proxy class, such
        // as a plain Owner with the same data, is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_user_OwnerRealmProxy aOwner = (com_pelnomex_QPP_database_bean_user_OwnerRealmProxy)o;

        final BaseRealm otherRealm = aOwner.proxyState.e;
        final BaseRealm thisRealm = proxyState.e;
        final String otherRealmPath = otherRealm.c.c;
        final String realmPath = thisRealm.c.c;
        // Each mismatch returns false, in this order: the string at BaseRealm.c.c (compared
        // null-safely), the result of v(), the version ID from each realm's e, the table name from
        // o(), and finally the object key. Two proxies of one row whose realms have different
        // version IDs are therefore unequal.
        if (otherRealmPath == null ? realmPath != null : !otherRealmPath.equals(realmPath)) return false;
        if (thisRealm.v() != otherRealm.v()) return false;
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        final String otherTableName = aOwner.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aOwner.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the realm string, table name and object key, all of which equals also
        // compares, so equal proxies always get the same hash.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves: key 0x100000002 gives
        // 0x100000002 ^ 0x1 = 0x100000003, which the int cast cuts to 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Validity is checked first, so none of the getters below run on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Owner = proxy[");
        stringBuilder.append("{primaryKey:");
        // The getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCompat:");
        stringBuilder.append(realmGet$isCompat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statusValue:");
        stringBuilder.append(realmGet$statusValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastCheckQuestionnaireTimeMills:");
        stringBuilder.append(realmGet$lastCheckQuestionnaireTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteInfo:");
        // Links print only their class name or "null", for example {deleteInfo:DeleteInfo}, never
        // the linked object's fields.
        stringBuilder.append(realmGet$deleteInfo() != null ? "DeleteInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionInfo:");
        stringBuilder.append(realmGet$transactionInfo() != null ? "TransactionInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nftTransactionInfo:");
        stringBuilder.append(realmGet$nftTransactionInfo() != null ? "NftTransactionInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactInfo:");
        stringBuilder.append(realmGet$contactInfo() != null ? "ContactInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatInfo:");
        stringBuilder.append(realmGet$chatInfo() != null ? "ChatInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setting:");
        stringBuilder.append(realmGet$setting() != null ? "Setting" : "null");
        stringBuilder.append("}");
        // Entries are joined by commas with none after the last, and this bracket closes the one
        // opened in the builder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
