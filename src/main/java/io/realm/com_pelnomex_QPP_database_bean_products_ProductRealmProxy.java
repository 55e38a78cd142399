/*
 * Maps a Product onto a stored row. A static schema lists the 28 persisted properties, and a
 * nested ColumnInfo subclass holds one column key per property. Each realmGet$/realmSet$ override
 * reads or writes the Row held in proxyState at the matching key. realm$injectObjectContext must
 * run before any field accessor, because it fills columnInfo and proxyState from the context
 * object that BaseRealm.j yields. Setters branch on proxyState.b, and link setters also consult
 * proxyState.f and proxyState.g; equals, hashCode and toString work from the same realm, table and
 * object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Realm proxy for {@link com.pelnomex.QPP.database.bean.products.Product} that reads and writes its fields
 * through the backing row.
 */
public class com_pelnomex_QPP_database_bean_products_ProductRealmProxy extends Product implements RealmObjectProxy {
    /**
     * Built once during class initialisation, so every proxy instance shares one schema
     * description. Changing a property here without the matching column key, copy line and
     * accessor leaves the parts out of step.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 28 passed here equals the number of b() and a() calls below: 14 before the first
        // link, 5 links, 6 more scalars, then 3 ImageTimestamp links.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 28);
        // Only id is registered with the third flag true, and its setter is also the only one that
        // refuses to write a new value.
        builder.b("id", RealmFieldType.INTEGER, true, true);
        builder.b("kind", RealmFieldType.INTEGER, false, true);
        builder.b("creatorId", RealmFieldType.INTEGER, false, true);
        builder.b("createAmount", RealmFieldType.INTEGER, false, true);
        builder.b("createTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("expiration", RealmFieldType.INTEGER, false, true);
        builder.b("floatPosition", RealmFieldType.INTEGER, false, true);
        // The fourth flag is false for exactly three properties: name, tradeRestriction and
        // hashCreatorUid. These are also the only scalar setters that accept null and route it to
        // a null write.
        builder.b("name", RealmFieldType.STRING, false, false);
        builder.b("isSearchable", RealmFieldType.BOOLEAN, false, true);
        builder.b("isForbidden", RealmFieldType.BOOLEAN, false, true);
        builder.b("tradeRestriction", RealmFieldType.INTEGER, false, false);
        builder.b("isCollectable", RealmFieldType.BOOLEAN, false, true);
        builder.b("subKind", RealmFieldType.INTEGER, false, true);
        builder.b("updateTimeMills", RealmFieldType.INTEGER, false, true);
        // Object-valued properties go through a() instead of b() and name the target class by
        // string. That string must match the class whose instance the setter links and the getter
        // rebuilds with q().
        builder.a("openButtonInfo", RealmFieldType.OBJECT, "OpenButtonInfo");
        builder.a("descriptionInfo", RealmFieldType.OBJECT, "DescriptionInfo");
        builder.a("linkInfo", RealmFieldType.OBJECT, "LinkInfo");
        builder.a("extraInfo", RealmFieldType.OBJECT, "ExtraInfo");
        builder.a("tagsInfo", RealmFieldType.OBJECT, "TagsInfo");
        builder.b("updateState", RealmFieldType.INTEGER, false, true);
        builder.b("isFavorite", RealmFieldType.BOOLEAN, false, true);
        builder.b("writeToFavorTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("writeToCacheTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("possessionSyncTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("hashCreatorUid", RealmFieldType.STRING, false, false);
        // Three properties link to the same ImageTimestamp class, so their accessors differ only
        // in column key and in the field name checked against proxyState.g.
        builder.a("photoTimeStamp", RealmFieldType.OBJECT, "ImageTimestamp");
        builder.a("wallPaperTimeStamp", RealmFieldType.OBJECT, "ImageTimestamp");
        builder.a("identifyTimeStamp", RealmFieldType.OBJECT, "ImageTimestamp");
        // The value returned from d() becomes expectedObjectSchemaInfo.
        return builder.d();
    }

    /**
     * Holds one long key per persisted property; each accessor passes its key to the Row or Table
     * so the property can be found without a name lookup. The keys have no values until something
     * outside this class assigns them or copies them in through b().
     */
    public static final class ProductColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * The key fields appear in the same order as the schema builder calls; b() copies every
         * one of them.
         */
        public long idColKey;
        public long kindColKey;
        public long creatorIdColKey;
        public long createAmountColKey;
        public long createTimeMillsColKey;
        public long expirationColKey;
        public long floatPositionColKey;
        public long nameColKey;
        public long isSearchableColKey;
        public long isForbiddenColKey;
        public long tradeRestrictionColKey;
        public long isCollectableColKey;
        public long subKindColKey;
        public long updateTimeMillsColKey;
        public long openButtonInfoColKey;
        public long descriptionInfoColKey;
        public long linkInfoColKey;
        public long extraInfoColKey;
        public long tagsInfoColKey;
        public long updateStateColKey;
        public long isFavoriteColKey;
        public long writeToFavorTimeMillsColKey;
        public long writeToCacheTimeMillsColKey;
        public long possessionSyncTimeMillsColKey;
        public long hashCreatorUidColKey;
        public long photoTimeStampColKey;
        public long wallPaperTimeStampColKey;
        public long identifyTimeStampColKey;

        /**
         * Passes capacity and mutable through to the superclass unchanged.
         */
        public ProductColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo srcInfo = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo) src;
            final com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo dstInfo = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo) dst;
            dstInfo.idColKey = srcInfo.idColKey;
            dstInfo.kindColKey = srcInfo.kindColKey;
            dstInfo.creatorIdColKey = srcInfo.creatorIdColKey;
            dstInfo.createAmountColKey = srcInfo.createAmountColKey;
            dstInfo.createTimeMillsColKey = srcInfo.createTimeMillsColKey;
            dstInfo.expirationColKey = srcInfo.expirationColKey;
            dstInfo.floatPositionColKey = srcInfo.floatPositionColKey;
            dstInfo.nameColKey = srcInfo.nameColKey;
            dstInfo.isSearchableColKey = srcInfo.isSearchableColKey;
            dstInfo.isForbiddenColKey = srcInfo.isForbiddenColKey;
            dstInfo.tradeRestrictionColKey = srcInfo.tradeRestrictionColKey;
            dstInfo.isCollectableColKey = srcInfo.isCollectableColKey;
            dstInfo.subKindColKey = srcInfo.subKindColKey;
            dstInfo.updateTimeMillsColKey = srcInfo.updateTimeMillsColKey;
            dstInfo.openButtonInfoColKey = srcInfo.openButtonInfoColKey;
            dstInfo.descriptionInfoColKey = srcInfo.descriptionInfoColKey;
            dstInfo.linkInfoColKey = srcInfo.linkInfoColKey;
            dstInfo.extraInfoColKey = srcInfo.extraInfoColKey;
            dstInfo.tagsInfoColKey = srcInfo.tagsInfoColKey;
            dstInfo.updateStateColKey = srcInfo.updateStateColKey;
            dstInfo.isFavoriteColKey = srcInfo.isFavoriteColKey;
            dstInfo.writeToFavorTimeMillsColKey = srcInfo.writeToFavorTimeMillsColKey;
            dstInfo.writeToCacheTimeMillsColKey = srcInfo.writeToCacheTimeMillsColKey;
            dstInfo.possessionSyncTimeMillsColKey = srcInfo.possessionSyncTimeMillsColKey;
            dstInfo.hashCreatorUidColKey = srcInfo.hashCreatorUidColKey;
            dstInfo.photoTimeStampColKey = srcInfo.photoTimeStampColKey;
            dstInfo.wallPaperTimeStampColKey = srcInfo.wallPaperTimeStampColKey;
            dstInfo.identifyTimeStampColKey = srcInfo.identifyTimeStampColKey;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; every field getter and setter except realmSet$id
     * reads a key from it.
     */
    public com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo columnInfo;
    /**
     * Every field accessor reads this field, so it must be set before any of them run; otherwise
     * they throw NullPointerException.
     */
    public ProxyState<Product> proxyState;

    public com_pelnomex_QPP_database_bean_products_ProductRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // The early return makes repeated calls harmless: only the first call, while proxyState is
        // still null, copies the context, and later calls keep the state it set.
        if (this.proxyState != null) {
            return;
        }
        // The cast assumes the object returned by BaseRealm.j.get() is a RealmObjectContext; any
        // other type fails here with ClassCastException.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // Taking columnInfo from the context means every proxy built from the same context shares
        // one key set instead of resolving columns itself.
        this.columnInfo = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo) objectContext.c;
        // Each context field is copied into proxyState: a becomes the realm (e), b becomes the row
        // (c), and d and e become the flag f and the name collection g that the setters test.
        this.proxyState = new ProxyState<Product>(this);
        this.proxyState.e = objectContext.a;
        this.proxyState.c = objectContext.b;
        this.proxyState.f = objectContext.d;
        this.proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.idColKey);
    }

    @Override
    public final void realmSet$id(long value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }

        // The helper builds the exception from the realm and the message, and this line throws it;
        // no row write happens on this path.
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$kind() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.kindColKey);
    }

    @Override
    public final void realmSet$kind(int value) {
        if (proxyState.b) {
            // With b set and f clear, the call falls through both branches and the value is
            // discarded without error.
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.kindColKey, row.getObjectKey(), value);
            }
            
        } else {
            // The realm's e() runs before the Row write, in the same order as in the getters.
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.kindColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$creatorId() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.creatorIdColKey);
    }

    @Override
    public final void realmSet$creatorId(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.creatorIdColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.creatorIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$createAmount() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.createAmountColKey);
    }

    @Override
    public final void realmSet$createAmount(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.createAmountColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.createAmountColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$createTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.createTimeMillsColKey);
    }

    @Override
    public final void realmSet$createTimeMills(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.createTimeMillsColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.createTimeMillsColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$expiration() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.expirationColKey);
    }

    @Override
    public final void realmSet$expiration(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.expirationColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.expirationColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$floatPosition() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.floatPositionColKey);
    }

    @Override
    public final void realmSet$floatPosition(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.floatPositionColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.floatPositionColKey, value);
        }
    }

    @Override
    public final String realmGet$name() {
        proxyState.e.e();
        return (String) proxyState.c.getString(columnInfo.nameColKey);
    }

    @Override
    public final void realmSet$name(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (value == null) {
                    row.getTable().C(columnInfo.nameColKey, row.getObjectKey());
                } else {
                    row.getTable().D(columnInfo.nameColKey, row.getObjectKey(), value);
                }
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.nameColKey);
            } else {
                proxyState.c.setString(columnInfo.nameColKey, value);
            }
        }
    }

    @Override
    public final boolean realmGet$isSearchable() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isSearchableColKey);
    }

    @Override
    public final void realmSet$isSearchable(boolean value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().z(columnInfo.isSearchableColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isSearchableColKey, value);
        }
    }

    @Override
    public final boolean realmGet$isForbidden() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isForbiddenColKey);
    }

    @Override
    public final void realmSet$isForbidden(boolean value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().z(columnInfo.isForbiddenColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isForbiddenColKey, value);
        }
    }

    @Override
    public final Byte realmGet$tradeRestriction() {
        proxyState.e.e();
        if (proxyState.c.isNull(columnInfo.tradeRestrictionColKey)) {
            return null;
        }
        // The long is narrowed to byte and boxed into a Byte, so only the low 8 bits are kept. For
        // example, a stored 300 (0x12C) reads back as 44 (0x2C), and a stored 200 reads back as
        // -56.
        return (byte) proxyState.c.getLong(columnInfo.tradeRestrictionColKey);
    }

    @Override
    public final void realmSet$tradeRestriction(Byte value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (value == null) {
                    row.getTable().C(columnInfo.tradeRestrictionColKey, row.getObjectKey());
                } else {
                    row.getTable().B(columnInfo.tradeRestrictionColKey, row.getObjectKey(), value);
                }
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.tradeRestrictionColKey);
            } else {
                proxyState.c.setLong(columnInfo.tradeRestrictionColKey, value);
            }
        }
    }

    @Override
    public final boolean realmGet$isCollectable() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isCollectableColKey);
    }

    @Override
    public final void realmSet$isCollectable(boolean value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().z(columnInfo.isCollectableColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isCollectableColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$subKind() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.subKindColKey);
    }

    @Override
    public final void realmSet$subKind(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.subKindColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.subKindColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$updateTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.updateTimeMillsColKey);
    }

    @Override
    public final void realmSet$updateTimeMills(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.updateTimeMillsColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.updateTimeMillsColKey, value);
        }
    }

    @Override
    public final OpenButtonInfo realmGet$openButtonInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.openButtonInfoColKey)) {
            return null;
        }
        return (OpenButtonInfo) proxyState.e.q(OpenButtonInfo.class, proxyState.c.getLink(columnInfo.openButtonInfoColKey));
    }

    @Override
    public final void realmSet$openButtonInfo(OpenButtonInfo value) {
        if (proxyState.b) {
            // The string must equal the schema property name; renaming the property without
            // updating this literal changes which writes are skipped.
            if (proxyState.f && !proxyState.g.contains("openButtonInfo")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    // The realm held in proxyState is cast to Realm here, so this path requires a
                    // Realm instance and would fail with ClassCastException on any other BaseRealm
                    // subclass.
                    value = (OpenButtonInfo) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                // A null value clears the link and returns before proxyState.a() runs, so a() is
                // only called with a non-null value.
                if (value == null) {
                    row.nullifyLink(columnInfo.openButtonInfoColKey);
                    return;
                }
                // a(value) runs before the value is cast to RealmObjectProxy and its object key is
                // read, so the table write happens only if a() returns normally.
                proxyState.a(value);
                // The stored link is the object key taken from the value's own proxy row, not a
                // copy of its fields. Later changes to that object are seen through this link.
                row.getTable().A(columnInfo.openButtonInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            // On the direct row path no copy is made: the value is cast to RealmObjectProxy to
            // read its key, so it must already be a proxy at this point.
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.openButtonInfoColKey);
                return;
            }
            proxyState.a(value);
            // setLink stores the target's object key in this row; the getter later turns the key
            // back into an object with q().
            proxyState.c.setLink(columnInfo.openButtonInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final DescriptionInfo realmGet$descriptionInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.descriptionInfoColKey)) {
            return null;
        }
        return (DescriptionInfo) proxyState.e.q(DescriptionInfo.class, proxyState.c.getLink(columnInfo.descriptionInfoColKey));
    }

    @Override
    public final void realmSet$descriptionInfo(DescriptionInfo value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("descriptionInfo")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (DescriptionInfo) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.descriptionInfoColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.descriptionInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.descriptionInfoColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.descriptionInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final LinkInfo realmGet$linkInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.linkInfoColKey)) {
            return null;
        }
        return (LinkInfo) proxyState.e.q(LinkInfo.class, proxyState.c.getLink(columnInfo.linkInfoColKey));
    }

    @Override
    public final void realmSet$linkInfo(LinkInfo value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("linkInfo")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (LinkInfo) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.linkInfoColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.linkInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.linkInfoColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.linkInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final ExtraInfo realmGet$extraInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.extraInfoColKey)) {
            return null;
        }
        return (ExtraInfo) proxyState.e.q(ExtraInfo.class, proxyState.c.getLink(columnInfo.extraInfoColKey));
    }

    @Override
    public final void realmSet$extraInfo(ExtraInfo value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("extraInfo")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (ExtraInfo) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.extraInfoColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.extraInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.extraInfoColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.extraInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final TagsInfo realmGet$tagsInfo() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.tagsInfoColKey)) {
            return null;
        }
        return (TagsInfo) proxyState.e.q(TagsInfo.class, proxyState.c.getLink(columnInfo.tagsInfoColKey));
    }

    @Override
    public final void realmSet$tagsInfo(TagsInfo value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("tagsInfo")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (TagsInfo) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.tagsInfoColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.tagsInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.tagsInfoColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.tagsInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$updateState() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.updateStateColKey);
    }

    @Override
    public final void realmSet$updateState(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.updateStateColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.updateStateColKey, value);
        }
    }

    @Override
    public final boolean realmGet$isFavorite() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isFavoriteColKey);
    }

    @Override
    public final void realmSet$isFavorite(boolean value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().z(columnInfo.isFavoriteColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isFavoriteColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$writeToFavorTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.writeToFavorTimeMillsColKey);
    }

    @Override
    public final void realmSet$writeToFavorTimeMills(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.writeToFavorTimeMillsColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.writeToFavorTimeMillsColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$writeToCacheTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.writeToCacheTimeMillsColKey);
    }

    @Override
    public final void realmSet$writeToCacheTimeMills(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.writeToCacheTimeMillsColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.writeToCacheTimeMillsColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$possessionSyncTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.possessionSyncTimeMillsColKey);
    }

    @Override
    public final void realmSet$possessionSyncTimeMills(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(columnInfo.possessionSyncTimeMillsColKey, row.getObjectKey(), value);
            }
            
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.possessionSyncTimeMillsColKey, value);
        }
    }

    @Override
    public final String realmGet$hashCreatorUid() {
        proxyState.e.e();
        return (String) proxyState.c.getString(columnInfo.hashCreatorUidColKey);
    }

    @Override
    public final void realmSet$hashCreatorUid(String value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (value == null) {
                    row.getTable().C(columnInfo.hashCreatorUidColKey, row.getObjectKey());
                } else {
                    row.getTable().D(columnInfo.hashCreatorUidColKey, row.getObjectKey(), value);
                }
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.hashCreatorUidColKey);
            } else {
                proxyState.c.setString(columnInfo.hashCreatorUidColKey, value);
            }
        }
    }

    @Override
    public final ImageTimestamp realmGet$photoTimeStamp() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.photoTimeStampColKey)) {
            return null;
        }
        return (ImageTimestamp) proxyState.e.q(ImageTimestamp.class, proxyState.c.getLink(columnInfo.photoTimeStampColKey));
    }

    @Override
    public final void realmSet$photoTimeStamp(ImageTimestamp value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("photoTimeStamp")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (ImageTimestamp) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.photoTimeStampColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.photoTimeStampColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.photoTimeStampColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.photoTimeStampColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final ImageTimestamp realmGet$wallPaperTimeStamp() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.wallPaperTimeStampColKey)) {
            return null;
        }
        return (ImageTimestamp) proxyState.e.q(ImageTimestamp.class, proxyState.c.getLink(columnInfo.wallPaperTimeStampColKey));
    }

    @Override
    public final void realmSet$wallPaperTimeStamp(ImageTimestamp value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("wallPaperTimeStamp")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (ImageTimestamp) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.wallPaperTimeStampColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.wallPaperTimeStampColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.wallPaperTimeStampColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.wallPaperTimeStampColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final ImageTimestamp realmGet$identifyTimeStamp() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.identifyTimeStampColKey)) {
            return null;
        }
        return (ImageTimestamp) proxyState.e.q(ImageTimestamp.class, proxyState.c.getLink(columnInfo.identifyTimeStampColKey));
    }

    @Override
    public final void realmSet$identifyTimeStamp(ImageTimestamp value) {
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("identifyTimeStamp")) {
                // An unmanaged value is first copied into the Realm so that it can be linked.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = (ImageTimestamp) ((Realm) proxyState.e).M(value);
                }
                Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.identifyTimeStampColKey);
                    return;
                }
                proxyState.a(value);
                row.getTable().A(columnInfo.identifyTimeStampColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
            }
            
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.identifyTimeStampColKey);
                return;
            }
            proxyState.a(value);
            proxyState.c.setLink(columnInfo.identifyTimeStampColKey, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) { return true; }
        // The getClass() comparison means a plain unmanaged Product is never equal to a proxy,
        // even if it holds the same field values.
        if (o == null || getClass() != o.getClass()) { return false; }

        com_pelnomex_QPP_database_bean_products_ProductRealmProxy that = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy) o;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = that.proxyState.e;
        // The path comparison treats two null paths as equal and a null against a non-null path as
        // unequal.
        final String path = realm.c.c;
        final String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) { return false; }
        // v() is compared with != as a primitive, before the version IDs are compared.
        if (realm.v() != otherRealm.v()) { return false; }
        // Objects read at different version IDs compare unequal even if they point at the same
        // row.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) { return false; }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = that.proxyState.c.getTable().o();
        // The table name comparison uses the same null-tolerant test as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) { return false; }

        // The object key check comes last and decides the result once realm and table match.
        if (proxyState.c.getObjectKey() != that.proxyState.c.getObjectKey()) { return false; }

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        // Standard 17/31 accumulation: a null path or table name contributes 0 instead of calling
        // hashCode.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR-ing its high half into its low half. For
        // example, key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Product = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(realmGet$kind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creatorId:");
        stringBuilder.append(realmGet$creatorId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createAmount:");
        stringBuilder.append(realmGet$createAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTimeMills:");
        stringBuilder.append(realmGet$createTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiration:");
        stringBuilder.append(realmGet$expiration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{floatPosition:");
        stringBuilder.append(realmGet$floatPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable getters are called twice, once for the test and once for the value, so the row
        // is read twice for name, tradeRestriction and hashCreatorUid.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSearchable:");
        stringBuilder.append(realmGet$isSearchable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isForbidden:");
        stringBuilder.append(realmGet$isForbidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tradeRestriction:");
        // A present Byte prints as its signed decimal value, for example -56 for a stored 200,
        // after the same byte narrowing as the getter.
        stringBuilder.append(realmGet$tradeRestriction() != null ? realmGet$tradeRestriction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCollectable:");
        stringBuilder.append(realmGet$isCollectable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subKind:");
        stringBuilder.append(realmGet$subKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTimeMills:");
        stringBuilder.append(realmGet$updateTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openButtonInfo:");
        // Link properties print only the target class name or "null", never the linked object's
        // fields, so the output does not recurse into other objects.
        stringBuilder.append(realmGet$openButtonInfo() != null ? "OpenButtonInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionInfo:");
        stringBuilder.append(realmGet$descriptionInfo() != null ? "DescriptionInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkInfo:");
        stringBuilder.append(realmGet$linkInfo() != null ? "LinkInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraInfo:");
        stringBuilder.append(realmGet$extraInfo() != null ? "ExtraInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsInfo:");
        stringBuilder.append(realmGet$tagsInfo() != null ? "TagsInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateState:");
        stringBuilder.append(realmGet$updateState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavorite:");
        stringBuilder.append(realmGet$isFavorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{writeToFavorTimeMills:");
        stringBuilder.append(realmGet$writeToFavorTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{writeToCacheTimeMills:");
        stringBuilder.append(realmGet$writeToCacheTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{possessionSyncTimeMills:");
        stringBuilder.append(realmGet$possessionSyncTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashCreatorUid:");
        stringBuilder.append(realmGet$hashCreatorUid() != null ? realmGet$hashCreatorUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoTimeStamp:");
        stringBuilder.append(realmGet$photoTimeStamp() != null ? "ImageTimestamp" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wallPaperTimeStamp:");
        stringBuilder.append(realmGet$wallPaperTimeStamp() != null ? "ImageTimestamp" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifyTimeStamp:");
        stringBuilder.append(realmGet$identifyTimeStamp() != null ? "ImageTimestamp" : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last property with no trailing comma; a new property
        // needs its own separator line before its entry.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
