/*
 * Maps the Sketch model onto a table: each of sixteen properties is read from or written to the
 * Row held in proxyState.c, at a column index kept in a SketchColumnInfo.
 * realm$injectObjectContext must run before any accessor, because it fills columnInfo and
 * proxyState from the context returned by BaseRealm.j.get(). Every property getter calls
 * proxyState.e.e() before reading, and every setter branches on proxyState.b.
 * EXPECTED_OBJECT_SCHEMA_INFO lists the same sixteen properties by name and type, and equals,
 * hashCode and toString read through the same proxy state.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

/**
 * Subclasses Sketch and overrides each realmGet$/realmSet$ accessor so every property access goes
 * through the row; it also implements RealmObjectProxy, whose realmGet$proxyState gives callers
 * this object's state and row.
 */
public class com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy extends Sketch
        implements RealmObjectProxy {

    /**
     * Holds one column index per Sketch property; the accessors pass these as the first argument
     * to every Row and table call, so a wrong index reads or writes another column.
     */
    @SuppressWarnings("all")
    public static final class SketchColumnInfo extends ColumnInfo {
        public long idIndex;
        public long uidIndex;
        public long amountIndex;
        public long expirationIndex;
        public long kindIndex;
        public long subKindIndex;
        public long isProhibitIndex;
        public long isSearchableIndex;
        public long isUseFreeIndex;
        public long isUseExpirationIndex;
        public long nameIndex;
        public long photoIndex;
        public long openButtonInfoIndex;
        public long linkInfoIndex;
        public long descriptionInfoIndex;
        public long questionnaireIndex;

        /**
         * Hands capacity and mutable straight to ColumnInfo and assigns no index, so every index
         * field stays at Java's default 0 until something such as copy sets it.
         */
        public SketchColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass. All sixteen index fields are copied one to one, so a property added to the
            // schema needs a matching field and line here, or dst keeps its old index for that
            // column.
            final SketchColumnInfo srcInfo = (SketchColumnInfo) src;
            final SketchColumnInfo dstInfo = (SketchColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.uidIndex = srcInfo.uidIndex;
            dstInfo.amountIndex = srcInfo.amountIndex;
            dstInfo.expirationIndex = srcInfo.expirationIndex;
            dstInfo.kindIndex = srcInfo.kindIndex;
            dstInfo.subKindIndex = srcInfo.subKindIndex;
            dstInfo.isProhibitIndex = srcInfo.isProhibitIndex;
            dstInfo.isSearchableIndex = srcInfo.isSearchableIndex;
            dstInfo.isUseFreeIndex = srcInfo.isUseFreeIndex;
            dstInfo.isUseExpirationIndex = srcInfo.isUseExpirationIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.photoIndex = srcInfo.photoIndex;
            dstInfo.openButtonInfoIndex = srcInfo.openButtonInfoIndex;
            dstInfo.linkInfoIndex = srcInfo.linkInfoIndex;
            dstInfo.descriptionInfoIndex = srcInfo.descriptionInfoIndex;
            dstInfo.questionnaireIndex = srcInfo.questionnaireIndex;
        }
    }

    /**
     * In this class it is set only by realm$injectObjectContext; every accessor dereferences it,
     * so an accessor called before injection throws NullPointerException.
     */
    public SketchColumnInfo columnInfo;
    /**
     * Created by realm$injectObjectContext, whose early return relies on this being null until
     * then; its c field is the Row every accessor reads and writes.
     */
    public ProxyState<Sketch> proxyState;

    /**
     * Built once when the class initialises, by running createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 16 passed here matches the sixteen properties added below: twelve through b and four
        // links through a.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Sketch", 16);
        // id is the only property given true as the third argument.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        builder.b("uid", RealmFieldType.INTEGER, false, true);
        builder.b("amount", RealmFieldType.INTEGER, false, true);
        builder.b("expiration", RealmFieldType.INTEGER, false, true);
        builder.b("kind", RealmFieldType.INTEGER, false, true);
        builder.b("subKind", RealmFieldType.INTEGER, false, true);
        builder.b("isProhibit", RealmFieldType.BOOLEAN, false, true);
        builder.b("isSearchable", RealmFieldType.BOOLEAN, false, true);
        builder.b("isUseFree", RealmFieldType.BOOLEAN, false, true);
        builder.b("isUseExpiration", RealmFieldType.BOOLEAN, false, true);
        // name and photo are the only properties passing false as the last argument, and they are
        // the only scalar columns whose setters handle null.
        builder.b("name", RealmFieldType.STRING, false, false);
        builder.b("photo", RealmFieldType.STRING, false, false);
        // Each link names its target class as the third argument; the link getters and setters
        // below work with OpenButtonInfo, LinkInfo, DescriptionInfo and Questionnaire in that same
        // order.
        builder.a("openButtonInfo", RealmFieldType.OBJECT, "OpenButtonInfo");
        builder.a("linkInfo", RealmFieldType.OBJECT, "LinkInfo");
        builder.a("descriptionInfo", RealmFieldType.OBJECT, "DescriptionInfo");
        builder.a("questionnaire", RealmFieldType.OBJECT, "Questionnaire");
        // The result of builder.d() is what EXPECTED_OBJECT_SCHEMA_INFO holds.
        return builder.d();
    }

    public com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy() {
        proxyState.b();
    }

    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // Returns at once if a proxyState already exists, so a second call keeps the first context
        // rather than replacing it.
        if (this.proxyState != null) {
            return;
        }
        // All state for this object comes from the single context returned here; its fields a, b,
        // d and e land in proxyState e, c, f and g below.
        final BaseRealm.RealmObjectContext context = BaseRealm.j.get();
        // The cast requires context.c to be a SketchColumnInfo; any other ColumnInfo type throws
        // ClassCastException here.
        this.columnInfo = (SketchColumnInfo) context.c;
        this.proxyState = new ProxyState<Sketch>(this);
        proxyState.e = context.a;
        // context.b becomes proxyState.c, the Row used by every accessor; if it is null, every
        // getter and setter throws NullPointerException.
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        // Each getter first calls proxyState.e.e(), then reads the column at columnInfo's index
        // from the row in proxyState.c; getLong already yields a long, so this cast changes
        // nothing.
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(long value) {
        // Only when proxyState.b is false does this throw, with the message below; when it is true
        // the method returns with value unused, so this setter never stores an id.
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$uid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.uidIndex);
    }

    @Override
    public final void realmSet$uid(long value) {
        // Setters share this shape. When proxyState.b is true the write goes through the row's
        // table, keyed by the row's object key, and only if proxyState.f is set, otherwise the
        // call is silently dropped. When proxyState.b is false the write goes straight to the row
        // after proxyState.e.e().
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // B receives the column index, this object's key and the value, in that order.
            proxyState.c.getTable().B(columnInfo.uidIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.uidIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$amount() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.amountIndex);
    }

    @Override
    public final void realmSet$amount(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.amountIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.amountIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$expiration() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.expirationIndex);
    }

    @Override
    public final void realmSet$expiration(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.expirationIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.expirationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$kind() {
        proxyState.e.e();
        // kind is stored in a long column and narrowed here: a stored value outside int range,
        // such as 4294967297 (2^32 + 1), keeps only its low 32 bits and comes back as 1.
        return (int) proxyState.c.getLong(columnInfo.kindIndex);
    }

    @Override
    public final void realmSet$kind(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.kindIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            // setLong receives the int widened to long, so every int is stored exactly and reads
            // back unchanged through realmGet$kind.
            proxyState.c.setLong(columnInfo.kindIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$subKind() {
        proxyState.e.e();
        // Narrows like realmGet$kind: only the low 32 bits of the stored long survive.
        return (int) proxyState.c.getLong(columnInfo.subKindIndex);
    }

    @Override
    public final void realmSet$subKind(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().B(columnInfo.subKindIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.subKindIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isProhibit() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isProhibitIndex);
    }

    @Override
    public final void realmSet$isProhibit(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // Boolean columns use z on the table, with the same column, key, value argument order
            // the long setters use with B.
            proxyState.c.getTable().z(columnInfo.isProhibitIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isProhibitIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isSearchable() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isSearchableIndex);
    }

    @Override
    public final void realmSet$isSearchable(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().z(columnInfo.isSearchableIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isSearchableIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isUseFree() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isUseFreeIndex);
    }

    @Override
    public final void realmSet$isUseFree(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().z(columnInfo.isUseFreeIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isUseFreeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isUseExpiration() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isUseExpirationIndex);
    }

    @Override
    public final void realmSet$isUseExpiration(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().z(columnInfo.isUseExpirationIndex, proxyState.c.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isUseExpirationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$name() {
        proxyState.e.e();
        // toString guards against a null result from this getter, since realmSet$name can store
        // null.
        return (java.lang.String) proxyState.c.getString(columnInfo.nameIndex);
    }

    @Override
    public final void realmSet$name(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            // A null name takes C and a non-null one D in the table path; the direct path uses
            // setNull and then returns, so setString never sees null.
            if (value == null) {
                row.getTable().C(columnInfo.nameIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.nameIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.c.setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$photo() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.photoIndex);
    }

    @Override
    public final void realmSet$photo(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            final Row row = proxyState.c;
            // Same null split as realmSet$name: C or setNull for null, D or setString otherwise.
            if (value == null) {
                row.getTable().C(columnInfo.photoIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.photoIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.photoIndex);
                return;
            }
            proxyState.c.setString(columnInfo.photoIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final OpenButtonInfo realmGet$openButtonInfo() {
        proxyState.e.e();
        // A null link returns null before q is called, so q only receives a link that isNullLink
        // reported as set.
        if (proxyState.c.isNullLink(columnInfo.openButtonInfoIndex)) {
            return null;
        }
        // q takes the target class and the link read from the row; its result is cast to
        // OpenButtonInfo, the class the schema links this column to.
        return (OpenButtonInfo) proxyState.e.q(OpenButtonInfo.class,
                proxyState.c.getLink(columnInfo.openButtonInfoIndex));
    }

    @Override
    public final void realmSet$openButtonInfo(OpenButtonInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // If the name openButtonInfo is in proxyState.g the setter returns without writing;
            // this check follows the proxyState.f check, so both must allow the write.
            if (proxyState.g.contains("openButtonInfo")) {
                return;
            }

            // unmanaged objects are copied into the Realm first
            if (value != null && !RealmObject.isManaged(value)) {
                // This cast requires proxyState.e to be a Realm; the link below points to the
                // object M returns, not to the caller's argument.
                value = (OpenButtonInfo) ((Realm) proxyState.e).M(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                // Passing null clears the link instead of pointing it at a row.
                row.nullifyLink(columnInfo.openButtonInfoIndex);
            } else {
                // proxyState.a(value) runs before the key is read; the key comes from value's own
                // proxy state, so value must be a RealmObjectProxy here or the cast throws
                // ClassCastException.
                proxyState.a(value);
                row.getTable().A(columnInfo.openButtonInfoIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // Unlike the proxyState.b path, this branch does no managed check or copy and ignores
            // proxyState.g; it clears the link on null or sets it to value's object key.
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.openButtonInfoIndex);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.openButtonInfoIndex,
                    ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final LinkInfo realmGet$linkInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.linkInfoIndex)) {
            return null;
        }
        // Same null-link guard and q lookup as realmGet$openButtonInfo, for the LinkInfo column.
        return (LinkInfo) proxyState.e.q(LinkInfo.class, proxyState.c.getLink(columnInfo.linkInfoIndex));
    }

    @Override
    public final void realmSet$linkInfo(LinkInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // As with openButtonInfo, listing linkInfo in proxyState.g turns this setter into a
            // no-op on the proxyState.b path.
            if (proxyState.g.contains("linkInfo")) {
                return;
            }

            // unmanaged objects are copied into the Realm first
            if (value != null && !RealmObject.isManaged(value)) {
                value = (LinkInfo) ((Realm) proxyState.e).M(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.linkInfoIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.linkInfoIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.linkInfoIndex);
                return;
            }
            // As in the other link setters, value must already be a RealmObjectProxy, since this
            // path never copies an unmanaged object.
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.linkInfoIndex,
                    ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final DescriptionInfo realmGet$descriptionInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.descriptionInfoIndex)) {
            return null;
        }
        // Same lookup as the other link getters, cast to DescriptionInfo.
        return (DescriptionInfo) proxyState.e.q(DescriptionInfo.class,
                proxyState.c.getLink(columnInfo.descriptionInfoIndex));
    }

    @Override
    public final void realmSet$descriptionInfo(DescriptionInfo value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // Listing descriptionInfo in proxyState.g makes this setter return without writing on
            // the proxyState.b path.
            if (proxyState.g.contains("descriptionInfo")) {
                return;
            }

            // unmanaged objects are copied into the Realm first
            if (value != null && !RealmObject.isManaged(value)) {
                value = (DescriptionInfo) ((Realm) proxyState.e).M(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.descriptionInfoIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.descriptionInfoIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.descriptionInfoIndex);
                return;
            }
            // proxyState.a(value) again runs before value's object key is read for setLink.
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.descriptionInfoIndex,
                    ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final Questionnaire realmGet$questionnaire() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.questionnaireIndex)) {
            return null;
        }
        // Same lookup as the other link getters, cast to Questionnaire.
        return (Questionnaire) proxyState.e.q(Questionnaire.class,
                proxyState.c.getLink(columnInfo.questionnaireIndex));
    }

    @Override
    public final void realmSet$questionnaire(Questionnaire value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // Listing questionnaire in proxyState.g makes this setter return without writing on
            // the proxyState.b path.
            if (proxyState.g.contains("questionnaire")) {
                return;
            }

            // unmanaged objects are copied into the Realm first
            if (value != null && !RealmObject.isManaged(value)) {
                value = (Questionnaire) ((Realm) proxyState.e).M(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.questionnaireIndex);
            } else {
                proxyState.a(value);
                row.getTable().A(columnInfo.questionnaireIndex, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.questionnaireIndex);
                return;
            }
            // On this path value is linked as passed, so it must already be a RealmObjectProxy for
            // the key lookup below.
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.questionnaireIndex,
                    ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Returns the field itself, so callers share this object's proxy state rather than a
        // snapshot of it.
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a plain Sketch never equals a
        // proxy, even with the same property values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy aSketch = (com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy)o;

        // Equality needs the path strings at proxyState.e.c.c to match (two nulls count as equal),
        // v() to agree, the version IDs, table names and object keys to match; property values are
        // never compared.
        String path = proxyState.e.c.c;
        String otherPath = aSketch.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.e.v() != aSketch.proxyState.e.v()) return false;
        // Two proxies on the same row but at different version IDs are therefore unequal.
        if (!proxyState.e.e.getVersionID().equals(aSketch.proxyState.e.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aSketch.proxyState.c.getTable().o();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.getObjectKey() != aSketch.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the path, table name and object key, all of which equals also compares, so any
        // two equal proxies share a hash code.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objKey = proxyState.c.getObjectKey();

        // Worked example: null path, null table name and key 5 give 31*17 = 527, then 31*527 =
        // 16337, then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's high and low 32 bits are XOR-folded into an int: key 4294967296 (2^32) folds
        // to 1, the same as key 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Checking isValid first means no getter runs on an object it reports as invalid; such
        // objects print as the fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like Sketch = proxy[{id:3},{uid:7},...,{questionnaire:null}], with
        // properties in schema order separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Sketch = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiration:");
        stringBuilder.append(realmGet$expiration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(realmGet$kind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subKind:");
        stringBuilder.append(realmGet$subKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isProhibit:");
        stringBuilder.append(realmGet$isProhibit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSearchable:");
        stringBuilder.append(realmGet$isSearchable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUseFree:");
        stringBuilder.append(realmGet$isUseFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUseExpiration:");
        stringBuilder.append(realmGet$isUseExpiration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // name and photo are each read twice, once for the null check and once to append; a null
        // prints as the text null.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(realmGet$photo() != null ? realmGet$photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openButtonInfo:");
        // Links print only their class name or null, never the linked object's contents, so this
        // does not call toString on linked objects.
        stringBuilder.append(realmGet$openButtonInfo() != null ? "OpenButtonInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkInfo:");
        stringBuilder.append(realmGet$linkInfo() != null ? "LinkInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionInfo:");
        stringBuilder.append(realmGet$descriptionInfo() != null ? "DescriptionInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionnaire:");
        stringBuilder.append(realmGet$questionnaire() != null ? "Questionnaire" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
