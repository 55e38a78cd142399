/*
 * Backs PublicationInfo with a stored row: each realmGet$ accessor reads a column of proxyState.c,
 * and each realmSet$ accessor writes one, using column keys from the PublicationInfoColumnInfo
 * held in columnInfo. The static block declares the nine stored properties.
 * realm$injectObjectContext must run before any accessor, since it fills both columnInfo and
 * proxyState from a shared context object. Setters branch on proxyState.b: when it is set they
 * write through the row's table by object key, or do nothing if proxyState.f is false; otherwise
 * they write on the row itself. equals and hashCode identify an instance by path, table name and
 * object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;

public class com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy extends PublicationInfo
        implements RealmObjectProxy {

    /**
     * Built once in the static block below and shared by every instance of this class.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column keys for the nine properties; null until realm$injectObjectContext runs, so every
     * accessor depends on that call happening first.
     */
    public PublicationInfoColumnInfo columnInfo;
    /**
     * Holds the Row in c, the BaseRealm in e, and the flags the setters branch on; it is assigned
     * only in realm$injectObjectContext.
     */
    public ProxyState<PublicationInfo> proxyState;

    static {
        // Declares nine properties, matching the count passed here: eight through b (three strings
        // and five integers) and one object link to ImageTimestamp through a.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PublicationInfo", 9);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("id", stringType, true, false);
        builder.b("key", stringType, false, false);
        builder.b("annotations", stringType, false, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("publisherID", integerType, false, true);
        builder.b("expireTimeMills", integerType, false, true);
        builder.b("activeTimeMills", integerType, false, true);
        builder.b("possessorID", integerType, false, true);
        builder.b("pid", integerType, false, true);
        builder.a("identifyPhotoTimeStamp", RealmFieldType.OBJECT, "ImageTimestamp");
        schemaInfo = builder.d();
    }

    public com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy() {
        proxyState.b();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another instance of this exact proxy class can match, so a subclass or a plain
        // PublicationInfo gives false.
        if (o != null && getClass() == o.getClass()) {
            com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy other = (com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy) o;
            BaseRealm realm = proxyState.e;
            BaseRealm otherRealm = other.proxyState.e;
            String path = realm.c.c;
            String otherPath = otherRealm.c.c;
            // Null-safe comparison: two null paths count as equal, but one null path against a
            // non-null one does not.
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.v() != otherRealm.v()) {
                return false;
            }
            // Objects read at different version IDs are unequal even when path, table and key all
            // match.
            if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
                return false;
            }
            String tableName = proxyState.c.getTable().o();
            String otherTableName = other.proxyState.c.getTable().o();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            // With path, version and table settled, the object key alone decides.
            return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<PublicationInfo> state = this.proxyState;
        String path = state.e.c.c;
        String tableName = state.c.getTable().o();
        long objectKey = this.proxyState.c.getObjectKey();
        // Starts from 17 * 31 = 527 and folds the 64-bit key into an int by xoring its high and
        // low halves. Example: a null path, a null table name and key 5 give (527 * 31 + 0) * 31 +
        // 5 = 506452. The version compared in equals is not hashed, so objects that are unequal
        // may share a hash, which the hashCode contract allows.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs once per instance: a second call returns here and keeps the first context.
        if (proxyState != null) {
            return;
        }
        // The context's c entry is cast to PublicationInfoColumnInfo, so a context prepared for
        // another class makes this throw ClassCastException.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (PublicationInfoColumnInfo) context.c;

        ProxyState state = new ProxyState<>(this);
        this.proxyState = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public final String realmGet$id() {
        // The BaseRealm's e() runs before every read in this class; the column is then read with
        // columnInfo's key for this property.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(String value) {
        ProxyState<PublicationInfo> state = this.proxyState;
        // The primary key can only be assigned while the object is under construction.
        if (!state.b) {
            // Throws only when proxyState.b is false, with a message naming the field.
            throw androidx.appcompat.widget.d_2.b(state.e,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public final void realmSet$key(String value) {
        // When proxyState.b is set, the write goes through the table by object key and is dropped
        // silently if proxyState.f is false; a null value goes through C and a non-null one
        // through D.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.keyIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.keyIndex, row.getObjectKey(), value);
            }
            return;
        }
        // On the other path the BaseRealm's e() runs first; then null clears the column and any
        // other string is stored as given.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.keyIndex);
        } else {
            proxyState.c.setString(columnInfo.keyIndex, value);
        }
    }

    @Override
    public final String realmGet$annotations() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.annotationsIndex);
    }

    @Override
    public final void realmSet$annotations(String value) {
        // Same two paths as realmSet$key, applied to the annotations column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.annotationsIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.annotationsIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.annotationsIndex);
        } else {
            proxyState.c.setString(columnInfo.annotationsIndex, value);
        }
    }

    @Override
    public final long realmGet$publisherID() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.publisherIDIndex);
    }

    @Override
    public final void realmSet$publisherID(long value) {
        // The value is a primitive long, so unlike the string setters there is no null case, and
        // both paths store the value unchanged.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.publisherIDIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.publisherIDIndex, value);
    }

    @Override
    public final long realmGet$expireTimeMills() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.expireTimeMillsIndex);
    }

    @Override
    public final void realmSet$expireTimeMills(long value) {
        // Same pattern as realmSet$publisherID, for the expireTimeMills column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.expireTimeMillsIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.expireTimeMillsIndex, value);
    }

    @Override
    public final long realmGet$activeTimeMills() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.activeTimeMillsIndex);
    }

    @Override
    public final void realmSet$activeTimeMills(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.activeTimeMillsIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.activeTimeMillsIndex, value);
    }

    @Override
    public final long realmGet$possessorID() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.possessorIDIndex);
    }

    @Override
    public final void realmSet$possessorID(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.possessorIDIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.possessorIDIndex, value);
    }

    @Override
    public final long realmGet$pid() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.pidIndex);
    }

    @Override
    public final void realmSet$pid(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().B(columnInfo.pidIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.pidIndex, value);
    }

    @Override
    public final ImageTimestamp realmGet$identifyPhotoTimeStamp() {
        proxyState.e.e();
        // A null link returns null without any lookup; otherwise the stored key is resolved
        // through q as an ImageTimestamp, so each call returns the object for the key read at that
        // moment.
        if (proxyState.c.isNullLink(columnInfo.identifyPhotoTimeStampIndex)) {
            return null;
        }
        BaseRealm realm = proxyState.e;
        long linkKey = proxyState.c.getLink(columnInfo.identifyPhotoTimeStampIndex);
        List list = Collections.EMPTY_LIST;
        return (ImageTimestamp) realm.q(ImageTimestamp.class, linkKey);
    }

    @Override
    public final void realmSet$identifyPhotoTimeStamp(ImageTimestamp value) {
        Realm realm = (Realm) proxyState.e;
        // When proxyState.b is set, the link is skipped if proxyState.f is false or if
        // proxyState.g lists this field's name.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            if (proxyState.g.contains("identifyPhotoTimeStamp")) {
                return;
            }

            // Unmanaged objects are copied into the Realm before they are linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.M(value);
            }

            // By here value is either null or managed, so the cast below can read its object key.
            Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.identifyPhotoTimeStampIndex);
            } else {
                // proxyState.a(value) runs before the link is written, on both paths.
                proxyState.a(value);
                row.getTable().A(columnInfo.identifyPhotoTimeStampIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            return;
        }

        proxyState.e.e();
        // On this path an unmanaged value is not copied, so the cast to RealmObjectProxy below
        // requires value to already be a proxy, or it throws ClassCastException.
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.identifyPhotoTimeStampIndex);
            return;
        }

        proxyState.a(value);
        proxyState.c.setLink(columnInfo.identifyPhotoTimeStampIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String toString() {
        // An invalid object returns early, so no getter is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null strings print as the text null and longs print as numbers. The link prints only the
        // type name ImageTimestamp, never its fields, so linked objects are not expanded.
        return androidx.camera.camera2.internal.s0_2.b(new StringBuilder("PublicationInfo = proxy[{id:")
                .append(realmGet$id() != null ? realmGet$id() : "null").append("},{key:")
                .append(realmGet$key() != null ? realmGet$key() : "null").append("},{annotations:")
                .append(realmGet$annotations() != null ? realmGet$annotations() : "null").append("},{publisherID:")
                .append(realmGet$publisherID()).append("},{expireTimeMills:").append(realmGet$expireTimeMills())
                .append("},{activeTimeMills:").append(realmGet$activeTimeMills()).append("},{possessorID:")
                .append(realmGet$possessorID()).append("},{pid:").append(realmGet$pid())
                .append("},{identifyPhotoTimeStamp:"),
                realmGet$identifyPhotoTimeStamp() != null ? "ImageTimestamp" : "null", "}]");
    }

    /**
     * Holds one column key per stored property; every accessor uses these keys to address its
     * column in the row.
     */
    public static final class PublicationInfoColumnInfo extends ColumnInfo {

        public long idIndex;
        public long keyIndex;
        public long annotationsIndex;
        public long publisherIDIndex;
        public long expireTimeMillsIndex;
        public long activeTimeMillsIndex;
        public long possessorIDIndex;
        public long pidIndex;
        public long identifyPhotoTimeStampIndex;

        /**
         * Both arguments pass straight to ColumnInfo.
         */
        public PublicationInfoColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final PublicationInfoColumnInfo srcInfo = (PublicationInfoColumnInfo) src;
            final PublicationInfoColumnInfo dstInfo = (PublicationInfoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.annotationsIndex = srcInfo.annotationsIndex;
            dstInfo.publisherIDIndex = srcInfo.publisherIDIndex;
            dstInfo.expireTimeMillsIndex = srcInfo.expireTimeMillsIndex;
            dstInfo.activeTimeMillsIndex = srcInfo.activeTimeMillsIndex;
            dstInfo.possessorIDIndex = srcInfo.possessorIDIndex;
            dstInfo.pidIndex = srcInfo.pidIndex;
            dstInfo.identifyPhotoTimeStampIndex = srcInfo.identifyPhotoTimeStampIndex;
        }
    }

}
