/*
 * Realm proxy subclass of BarterReceipt: its accessors read and write each field through the
 * ProxyState row, using column keys held in BarterReceiptColumnInfo. realm$injectObjectContext
 * must run before any accessor, because every getter and setter dereferences proxyState and
 * columnInfo. Each scalar setter takes one of two paths, chosen by proxyState.b: a table write
 * keyed by the object key, or a direct row write after e.e(). The tags list is cached on its first
 * read. equals and hashCode identify an object by path, table name and object key, not by field
 * values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.products.Tag;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;

public class com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy extends BarterReceipt
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; its eight properties must match the fields of
     * BarterReceiptColumnInfo and the accessors below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this model; set only by realm$injectObjectContext and null until that runs.
     */
    public BarterReceiptColumnInfo columnInfo;
    public ProxyState<BarterReceipt> proxyState;
    /**
     * Cache for realmGet$tags; once set, later reads return this same list instance.
     */
    public RealmList<Tag> tagsRealmList;

    public com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds a context; later calls leave the existing proxyState and
        // columnInfo untouched.
        if (proxyState != null) {
            return;
        }

        final io.realm.a_2.c_2 context = (io.realm.a_2.c_2) io.realm.a_2.j.get();
        // The cast throws ClassCastException if the context carries column info of another model.
        columnInfo = (BarterReceiptColumnInfo) context.c;
        proxyState = new ProxyState<BarterReceipt>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public final long realmGet$serialNumber() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.serialNumber);
    }

    public final void realmSet$serialNumber(long value) {
        // Primary Key: only settable while the object is under construction
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                "Primary key field 'serialNumber' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$pid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.pid);
    }

    public final void realmSet$pid(long value) {
        // Two write paths: with b set, nothing is written unless f is true, and the write then
        // goes through the table by object key; otherwise e.e() runs first and the row is written
        // directly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.pid, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.pid, value);
        }
    }

    public final String realmGet$nftKey() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.nftKey);
    }

    public final void realmSet$nftKey(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // nftKey is the one string field and the only field whose setters accept null, using C
            // or setNull instead of a string write.
            if (value == null) {
                proxyState.c.getTable().C(columnInfo.nftKey, proxyState.c.getObjectKey());
            } else {
                proxyState.c.getTable().D(columnInfo.nftKey, proxyState.c.getObjectKey(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.nftKey);
            } else {
                proxyState.c.setString(columnInfo.nftKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$amount() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.amount);
    }

    public final void realmSet$amount(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.amount, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.amount, value);
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$buyerUid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.buyerUid);
    }

    public final void realmSet$buyerUid(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.buyerUid, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.buyerUid, value);
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$sellerUid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.sellerUid);
    }

    public final void realmSet$sellerUid(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.sellerUid, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.sellerUid, value);
        }
    }

    @SuppressWarnings("cast")
    public final long realmGet$timeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.timeMills);
    }

    public final void realmSet$timeMills(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.timeMills, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeMills, value);
        }
    }

    public final RealmList<Tag> realmGet$tags() {
        // e.e() runs before the cache check, so cached reads also go through it.
        proxyState.e.e();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.tags);
            // The native list is wrapped once; later calls return this instance, so every caller
            // shares the same wrapper.
            tagsRealmList = new RealmList<Tag>(proxyState.e, osList, Tag.class);
            return tagsRealmList;
        }
    }

    public final void realmSet$tags(RealmList<Tag> value) {
        if (proxyState.b) {
            // With b set, the write is skipped when f is false or when g contains the name "tags".
            if (!proxyState.f || proxyState.g.contains("tags")) {
                return;
            }
            RealmList<Tag> original = value;
            // Unless k() is true, a new list replaces value: null and managed elements are kept as
            // they are, and each unmanaged Tag is replaced by what realm.M returns, all in the
            // original order.
            if (value != null && !value.k()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<Tag> detachedCopy = new RealmList<Tag>();
                Iterator<Tag> iterator = original.iterator();
                while (iterator.hasNext()) {
                    Tag next = iterator.next();
                    if (next == null || RealmObject.isManaged(next)) {
                        detachedCopy.add(next);
                    } else {
                        detachedCopy.add(realm.M(next));
                    }
                }
                value = detachedCopy;
            }
        }

        // Unlike the scalar setters there is no else here, so after the preparation above both
        // cases reach this same list write.
        proxyState.e.e();
        OsList links = proxyState.c.getModelList(columnInfo.tags);
        // Equal sizes take the in-place path: with 3 new tags and 3 stored links, V(i, key) runs
        // for i = 0, 1 and 2, and J is never called.
        if (value != null && value.size() == links.Y()) {
            // Lists of equal length: overwrite each element in place.
            for (int i = 0; i < value.size(); i++) {
                Object linkedObject = value.get(i);
                // Each element goes through proxyState.a before its own ProxyState is read for the
                // object key, and the cast requires the element to be a RealmObjectProxy.
                proxyState.a((RealmModel) linkedObject);
                links.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // Here the sizes differ or value is null: J runs first, a null value stops at that
            // point, and otherwise l receives each element's object key in list order.
            links.J();
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                Object linkedObject = value.get(i);
                proxyState.a((RealmModel) linkedObject);
                links.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // An invalid object prints a fixed text and reads no fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BarterReceipt = proxy[");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(realmGet$serialNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nftKey:");
        stringBuilder.append(realmGet$nftKey() != null ? realmGet$nftKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{buyerUid:");
        stringBuilder.append(realmGet$buyerUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellerUid:");
        stringBuilder.append(realmGet$sellerUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeMills:");
        stringBuilder.append(realmGet$timeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        // Only the list size is printed, for example RealmList<Tag>[2] for two tags; the Tag
        // objects themselves are not rendered.
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        // 17/31 hash over path, table name and object key, the same values equals compares.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297 (2^32 + 1) gives
        // 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass() comparison means a plain BarterReceipt, or any other class, is never
        // equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy aBarterReceipt = (com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy)o;

        String path = proxyState.e.c.c;
        String otherPath = aBarterReceipt.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Beyond the path, both sides must agree on v() and on the version ID; objects with the
        // same key compare unequal when either differs.
        if (proxyState.e.v() != aBarterReceipt.proxyState.e.v()) return false;
        if (!proxyState.e.e.getVersionID().equals(aBarterReceipt.proxyState.e.e.getVersionID())) return false;
        String tableName = proxyState.c.getTable().o();
        String otherTableName = aBarterReceipt.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final test: after the table names match, the object keys must be the same.
        if (proxyState.c.getObjectKey() != aBarterReceipt.proxyState.c.getObjectKey()) return false;

        return true;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 8 matches the seven scalar properties added with b plus the one list added
        // with a.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("BarterReceipt", 8);
        // serialNumber is the only property given true as the third flag; nftKey is the only one
        // given false as the fourth.
        builder.b("serialNumber", RealmFieldType.INTEGER, true, true);
        builder.b("pid", RealmFieldType.INTEGER, false, true);
        builder.b("nftKey", RealmFieldType.STRING, false, false);
        builder.b("amount", RealmFieldType.INTEGER, false, true);
        builder.b("buyerUid", RealmFieldType.INTEGER, false, true);
        builder.b("sellerUid", RealmFieldType.INTEGER, false, true);
        builder.b("timeMills", RealmFieldType.INTEGER, false, true);

        // tags links to the Tag class as a list, matching the getModelList calls in the tags
        // accessors.
        builder.a("tags", RealmFieldType.LIST, "Tag");
        return builder.d();
    }

    /**
     * Holds one column key per field; the accessors pass these keys to every row and table call.
     */
    public static final class BarterReceiptColumnInfo extends io.realm.internal.c_2 {

        public long serialNumber;
        public long pid;
        public long nftKey;
        public long amount;
        public long buyerUid;
        public long sellerUid;
        public long timeMills;
        public long tags;

        public BarterReceiptColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final BarterReceiptColumnInfo src = (BarterReceiptColumnInfo) rawSrc;
            final BarterReceiptColumnInfo dst = (BarterReceiptColumnInfo) rawDst;
            dst.serialNumber = src.serialNumber;
            dst.pid = src.pid;
            dst.nftKey = src.nftKey;
            dst.amount = src.amount;
            dst.buyerUid = src.buyerUid;
            dst.sellerUid = src.sellerUid;
            dst.timeMills = src.timeMills;
            dst.tags = src.tags;
        }
    }
}
