/*
 * Binds a Realm-managed NFT record to its stored row: nine string columns, a long, a boolean, two
 * single-object links and a list of Section links. realm$injectObjectContext must run first,
 * because it fills the column-key holder a and the ProxyState b that every accessor uses; c caches
 * the sections list after its first read. Scalar setters write through the Row, or through table
 * methods with the object key when b.b is set. On the b.b path, link setters skip names found in
 * b.g and pass unmanaged values through the realm's M. The static block declares the
 * fourteen-property "NFT" schema, and equals and hashCode compare the row's realm, table and
 * object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NftExchangeInfo;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.database.bean.products.ExternalLink;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy extends NFT
    implements RealmObjectProxy {

    /**
     * One column key per property in schema order: e key, f tokenID, g name, h tag, i description,
     * j externalUrl, k photo, l publisherCode, m backgroundColor, n publisherID, o isTemp, p
     * externalLink, q exchangeInfo, r sections.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;
        public long r;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
            dst.r = src.r;
        }
    }

    /**
     * Built once in the static block from the same fourteen properties that the column holder has
     * slots for.
     */
    public static final OsObjectSchemaInfo d;

    public a_2 a;
    public ProxyState<NFT> b;
    /**
     * Filled on the first realmGet$sections call; nothing here clears it, so later calls return
     * the same RealmList.
     */
    public RealmList<Section> c;

    public com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy() {
        b.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returns early once b exists, so injection happens at most once per proxy.
        if (this.b != null) {
            return;
        }
        // The context's c slot must be an a_2 or the cast throws; its a, b, d and e slots become
        // the proxy state's realm e, row c, flag f and collection g.
        final BaseRealm.ObjectContext context = BaseRealm.j.get();
        this.a = (a_2) context.c;
        this.b = new ProxyState<NFT>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @Override
    public final String realmGet$key() {
        b.e.e();
        return b.c.getString(a.e);
    }

    @Override
    public final void realmSet$key(String value) {
        // The primary key may only be written while the object is being created
        if (b.b) {
            return;
        }
        // With b.b false the call's result is thrown; on both paths the passed value is discarded,
        // so key is never rewritten here.
        throw androidx.appcompat.widget.d_2.b(b.e, "Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$tokenID() {
        b.e.e();
        return b.c.getString(a.f);
    }

    @Override
    public final void realmSet$tokenID(String value) {
        // On the b.b path the write is skipped unless b.f is true, and it goes through the row's
        // table with its object key: C for null, D for a string.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.f, row.getObjectKey());
                return;
            }
            row.getTable().D(a.f, row.getObjectKey(), value);
            return;
        }
        // Off the b.b path, the realm's e() runs before the Row is touched, the same order every
        // getter uses.
        b.e.e();
        if (value == null) {
            b.c.setNull(a.f);
            return;
        }
        b.c.setString(a.f, value);
    }

    @Override
    public final String realmGet$name() {
        b.e.e();
        return b.c.getString(a.g);
    }

    @Override
    public final void realmSet$name(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.g, row.getObjectKey());
                return;
            }
            row.getTable().D(a.g, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.g);
            return;
        }
        b.c.setString(a.g, value);
    }

    @Override
    public final String realmGet$tag() {
        b.e.e();
        return b.c.getString(a.h);
    }

    @Override
    public final void realmSet$tag(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.h, row.getObjectKey());
                return;
            }
            row.getTable().D(a.h, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.h);
            return;
        }
        b.c.setString(a.h, value);
    }

    @Override
    public final String realmGet$description() {
        // Returns null for a null column; toString relies on this to print the text null.
        b.e.e();
        return b.c.getString(a.i);
    }

    @Override
    public final void realmSet$description(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.i, row.getObjectKey());
                return;
            }
            row.getTable().D(a.i, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.i);
            return;
        }
        b.c.setString(a.i, value);
    }

    @Override
    public final String realmGet$externalUrl() {
        b.e.e();
        return b.c.getString(a.j);
    }

    @Override
    public final void realmSet$externalUrl(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.j, row.getObjectKey());
                return;
            }
            row.getTable().D(a.j, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.j);
            return;
        }
        b.c.setString(a.j, value);
    }

    @Override
    public final String realmGet$photo() {
        b.e.e();
        return b.c.getString(a.k);
    }

    @Override
    public final void realmSet$photo(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.k, row.getObjectKey());
                return;
            }
            row.getTable().D(a.k, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.k);
            return;
        }
        b.c.setString(a.k, value);
    }

    @Override
    public final String realmGet$publisherCode() {
        b.e.e();
        return b.c.getString(a.l);
    }

    @Override
    public final void realmSet$publisherCode(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.l, row.getObjectKey());
                return;
            }
            row.getTable().D(a.l, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.l);
            return;
        }
        b.c.setString(a.l, value);
    }

    @Override
    public final String realmGet$backgroundColor() {
        b.e.e();
        return b.c.getString(a.m);
    }

    @Override
    public final void realmSet$backgroundColor(String value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            if (value == null) {
                row.getTable().C(a.m, row.getObjectKey());
                return;
            }
            row.getTable().D(a.m, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        if (value == null) {
            b.c.setNull(a.m);
            return;
        }
        b.c.setString(a.m, value);
    }

    @Override
    public final long realmGet$publisherID() {
        b.e.e();
        return b.c.getLong(a.n);
    }

    @Override
    public final void realmSet$publisherID(long value) {
        // A long has no null case, so on the b.b path with b.f set the table's B is always called.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.getTable().B(a.n, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        b.c.setLong(a.n, value);
    }

    @Override
    public final boolean realmGet$isTemp() {
        b.e.e();
        return b.c.getBoolean(a.o);
    }

    @Override
    public final void realmSet$isTemp(boolean value) {
        // Booleans go through the table's z on the b.b path and through Row.setBoolean otherwise.
        if (b.b) {
            if (!b.f) {
                return;
            }
            Row row = b.c;
            row.getTable().z(a.o, row.getObjectKey(), value);
            return;
        }
        b.e.e();
        b.c.setBoolean(a.o, value);
    }

    @Override
    public final ExternalLink realmGet$externalLink() {
        b.e.e();
        // A null link returns null without calling q; otherwise getLink's key and the ExternalLink
        // class go to the realm's q, and the result is cast.
        if (b.c.isNullLink(a.p)) {
            return null;
        }
        return (ExternalLink) b.e.q(ExternalLink.class, b.c.getLink(a.p));
    }

    @Override
    public final void realmSet$externalLink(ExternalLink value) {
        final ProxyState<?> proxyState = this.b;
        final BaseRealm baseRealm = proxyState.e;
        // The cast to Realm runs before the branch, so the proxy's realm must be a Realm on every
        // call, not only when M is used.
        final Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // A field name held in b.g makes this setter do nothing on the b.b path.
            if (proxyState.g.contains("externalLink")) {
                return;
            }

            Realm realm2;
            realm2 = realm;
            // Only a non-null value that isn't managed goes through M; managed values and null
            // pass straight on.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm2.M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(a.p);
                return;
            }
            // a(value) runs before the object key is read, and the value is then cast to
            // RealmObjectProxy, so it must be a proxy by this point.
            proxyState.a(value);
            row.getTable().A(a.p, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            return;
        }
        // Off the b.b path there is no conversion, so an ExternalLink that isn't a proxy throws
        // ClassCastException at the cast below.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(a.p);
            return;
        }
        proxyState.a(value);
        proxyState.c.setLink(a.p, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final NftExchangeInfo realmGet$exchangeInfo() {
        b.e.e();
        if (b.c.isNullLink(a.q)) {
            return null;
        }
        // The same lookup as externalLink, using column q and the NftExchangeInfo class.
        return (NftExchangeInfo) b.e.q(NftExchangeInfo.class, b.c.getLink(a.q));
    }

    @Override
    public final void realmSet$exchangeInfo(NftExchangeInfo value) {
        final ProxyState<?> proxyState = this.b;
        final BaseRealm baseRealm = proxyState.e;
        final Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Follows the externalLink setter step for step, using column q and checking the name
            // "exchangeInfo" against b.g.
            if (proxyState.g.contains("exchangeInfo")) {
                return;
            }

            Realm realm2;
            realm2 = realm;
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm2.M(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(a.q);
                return;
            }
            proxyState.a(value);
            row.getTable().A(a.q, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(a.q);
            return;
        }
        proxyState.a(value);
        proxyState.c.setLink(a.q, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final RealmList<Section> realmGet$sections() {
        // e() runs even when the cached list is returned.
        b.e.e();
        if (c != null) {
            return c;
        } else {
            // The RealmList wraps the OsList for column r together with the realm and the Section
            // class.
            OsList osList = b.c.getModelList(a.r);
            c = new RealmList<Section>(b.e, osList, Section.class);
            return c;
        }
    }

    @Override
    public final void realmSet$sections(RealmList<Section> value) {
        if (b.b) {
            if (!b.f) {
                return;
            }
            if (b.g.contains("sections")) {
                return;
            }
            // A list whose k() is false is rebuilt in order: null and managed items are kept, and
            // the rest are replaced by M's result.
            if (value != null && !value.k()) {
                final Realm realm = (Realm) b.e;
                final RealmList<Section> original = value;
                // Unlike the other setters, this branch has no return, so the rebuilt list falls
                // through to the write below.
                value = new RealmList<Section>();
                for (final Section item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }

        // Reached on both paths; off the b.b path the list is used as passed, without conversion.
        b.e.e();
        OsList osList = b.c.getModelList(a.r);
        // Same size: overwrite in place; otherwise clear and re-add
        if (value != null && value.size() == osList.Y()) {
            final int size = value.size();
            // For example, 3 elements against a Y() of 3 pass indexes 0, 1 and 2 to V, each with
            // its element's object key.
            for (int i = 0; i < size; i++) {
                final RealmModel linkedObject = value.get(i);
                // Each element goes through b.a before its object key is read, and it must be a
                // RealmObjectProxy or the cast throws.
                b.a(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // Also taken for a null value, where J() runs and nothing is added; 2 elements against
            // a Y() of 3 run J() and then append two keys through l.
            osList.J();
            if (value != null) {
                final int size = value.size();
                for (int i = 0; i < size; i++) {
                    final RealmModel linkedObject = value.get(i);
                    b.a(linkedObject);
                    osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
                }
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return b;
    }

    static {
        // The 14 passed matches the properties added below: eleven through b and three through a.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("NFT", 14);
        final RealmFieldType stringRealmType = RealmFieldType.STRING;
        // key is the only property passed true as the third argument, the same field whose setter
        // refuses changes; publisherID and isTemp are the only ones passed true as the fourth.
        builder.b("key", stringRealmType, true, false);
        builder.b("tokenID", stringRealmType, false, false);
        builder.b("name", stringRealmType, false, false);
        builder.b("tag", stringRealmType, false, false);
        builder.b("description", stringRealmType, false, false);
        builder.b("externalUrl", stringRealmType, false, false);
        builder.b("photo", stringRealmType, false, false);
        builder.b("publisherCode", stringRealmType, false, false);
        builder.b("backgroundColor", stringRealmType, false, false);
        builder.b("publisherID", RealmFieldType.INTEGER, false, true);
        builder.b("isTemp", RealmFieldType.BOOLEAN, false, true);
        final RealmFieldType realmType = RealmFieldType.OBJECT;
        // Each link names its target schema: two single OBJECT links and one LIST link to Section.
        builder.a("externalLink", realmType, "ExternalLink");
        builder.a("exchangeInfo", realmType, "NftExchangeInfo");
        builder.a("sections", RealmFieldType.LIST, "Section");
        d = builder.d();
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NFT = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tokenID:");
        stringBuilder.append(realmGet$tokenID() != null ? realmGet$tokenID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalUrl:");
        stringBuilder.append(realmGet$externalUrl() != null ? realmGet$externalUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? realmGet$photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherCode:");
        stringBuilder.append(realmGet$publisherCode() != null ? realmGet$publisherCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundColor:");
        stringBuilder.append(realmGet$backgroundColor() != null ? realmGet$backgroundColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherID:");
        stringBuilder.append(realmGet$publisherID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTemp:");
        stringBuilder.append(realmGet$isTemp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalLink:");
        // A link prints only its target class name or null, not its contents.
        stringBuilder.append(realmGet$externalLink() != null ? "ExternalLink" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exchangeInfo:");
        stringBuilder.append(realmGet$exchangeInfo() != null ? "NftExchangeInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sections:");
        // Prints just the size, such as RealmList<Section>[3], and this call also fills the cache
        // c.
        stringBuilder.append("RealmList<Section>[").append(realmGet$sections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Hashes the realm's c.c string, the table name and the object key; equals checks all
        // three and more, so equal objects get equal hashes.
        final String realmName = b.e.c.c;
        final String tableName = b.c.getTable().o();
        final long rowIndex = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For example, key 0x200000005 folds to 5 ^ 2 = 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so an NFTFilterInfo proxy or any subclass never compares equal.
        if (getClass() != o.getClass()) return false;

        final com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy aNFT = (com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy)o;

        final BaseRealm realm = b.e;
        final BaseRealm otherRealm = aNFT.b.e;
        final String path = realm.c.c;
        final String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Both realms must also agree on v() and on their e's version ID, so one row read at two
        // versions is unequal.
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        final String tableName = b.c.getTable().o();
        final String otherTableName = aNFT.b.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // Once every earlier check passes, the object key alone decides.
        if (b.c.getObjectKey() != aNFT.b.c.getObjectKey()) return false;

        return true;
    }
}
