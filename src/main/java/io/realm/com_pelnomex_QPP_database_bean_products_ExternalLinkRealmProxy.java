/*
 * Binds the ExternalLink model to rows of a database table through the Realm library: an instance
 * of the proxy subclass reads and writes each of its ten fields in a row instead of in plain Java
 * fields. Static methods fill rows in several ways: from a JSONObject, by copying an unmanaged or
 * foreign object into a realm, or by writing columns directly with insert. createDetachedCopy goes
 * the other way and copies a row back into a plain ExternalLink. A proxy takes its realm, row and
 * column keys from the shared object context in BaseRealm.j, so each creating method fills that
 * context before calling the constructor. The cache maps passed to the copy methods link each
 * source object to its result, so a source met twice yields one copy.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.ExternalLink;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one row. Its getters and setters go through proxyState and columnInfo
 * rather than the superclass fields, so both must be bound before any accessor runs.
 */
public class com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy extends ExternalLink
        implements RealmObjectProxy {

    /**
     * Built once when the class loads from createExpectedObjectSchemaInfo, listing the ten columns
     * with their types and flags.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column key per model field. Getters, setters, the JSON import, copyOrUpdate and
     * insert all address row cells through these keys.
     */
    public static final class ExternalLinkColumnInfo extends ColumnInfo {
        public long primaryKeyColKey;
        public long typeColKey;
        public long webSiteColKey;
        public long packageNameColKey;
        public long iosAppIDColKey;
        public long urlSchemeColKey;
        public long downloadLinkColKey;
        public long dataStateColKey;
        public long idColKey;
        public long keyColKey;

        /**
         * Passes capacity and mode straight to ColumnInfo. The ten keys keep Java's default of
         * zero until they are assigned.
         */
        public ExternalLinkColumnInfo(int cap, boolean genericMode) {
            super(cap, genericMode);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ExternalLinkColumnInfo src = (ExternalLinkColumnInfo) rawSrc;
            final ExternalLinkColumnInfo dst = (ExternalLinkColumnInfo) rawDst;
            dst.primaryKeyColKey = src.primaryKeyColKey;
            dst.typeColKey = src.typeColKey;
            dst.webSiteColKey = src.webSiteColKey;
            dst.packageNameColKey = src.packageNameColKey;
            dst.iosAppIDColKey = src.iosAppIDColKey;
            dst.urlSchemeColKey = src.urlSchemeColKey;
            dst.downloadLinkColKey = src.downloadLinkColKey;
            dst.dataStateColKey = src.dataStateColKey;
            dst.idColKey = src.idColKey;
            dst.keyColKey = src.keyColKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    public ExternalLinkColumnInfo columnInfo;
    public ProxyState<ExternalLink> proxyState;

    public com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.j.get();
        this.columnInfo = (ExternalLinkColumnInfo) context.c;
        this.proxyState = new ProxyState<ExternalLink>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String realmGet$primaryKey() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.primaryKeyColKey);
    }

    @Override
    public final void realmSet$primaryKey(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e,
                    "Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public final int realmGet$type() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.typeColKey);
    }

    @Override
    public final void realmSet$type(int value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.typeColKey, value);
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        row.getTable().B(columnInfo.typeColKey, row.getObjectKey(), value);
    }

    @Override
    public final String realmGet$webSite() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.webSiteColKey);
    }

    @Override
    public final void realmSet$webSite(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.webSiteColKey);
            } else {
                proxyState.c.setString(columnInfo.webSiteColKey, value);
            }
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        if (value == null) {
            row.getTable().C(columnInfo.webSiteColKey, row.getObjectKey());
        } else {
            row.getTable().D(columnInfo.webSiteColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$packageName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.packageNameColKey);
    }

    @Override
    public final void realmSet$packageName(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.packageNameColKey);
            } else {
                proxyState.c.setString(columnInfo.packageNameColKey, value);
            }
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        if (value == null) {
            row.getTable().C(columnInfo.packageNameColKey, row.getObjectKey());
        } else {
            row.getTable().D(columnInfo.packageNameColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$iosAppID() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.iosAppIDColKey);
    }

    @Override
    public final void realmSet$iosAppID(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.iosAppIDColKey);
            } else {
                proxyState.c.setString(columnInfo.iosAppIDColKey, value);
            }
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        if (value == null) {
            row.getTable().C(columnInfo.iosAppIDColKey, row.getObjectKey());
        } else {
            row.getTable().D(columnInfo.iosAppIDColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$urlScheme() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.urlSchemeColKey);
    }

    @Override
    public final void realmSet$urlScheme(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.urlSchemeColKey);
            } else {
                proxyState.c.setString(columnInfo.urlSchemeColKey, value);
            }
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        if (value == null) {
            row.getTable().C(columnInfo.urlSchemeColKey, row.getObjectKey());
        } else {
            row.getTable().D(columnInfo.urlSchemeColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String realmGet$downloadLink() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.downloadLinkColKey);
    }

    @Override
    public final void realmSet$downloadLink(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.downloadLinkColKey);
            } else {
                proxyState.c.setString(columnInfo.downloadLinkColKey, value);
            }
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        if (value == null) {
            row.getTable().C(columnInfo.downloadLinkColKey, row.getObjectKey());
        } else {
            row.getTable().D(columnInfo.downloadLinkColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final int realmGet$dataState() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.dataStateColKey);
    }

    @Override
    public final void realmSet$dataState(int value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.dataStateColKey, value);
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        row.getTable().B(columnInfo.dataStateColKey, row.getObjectKey(), value);
    }

    @Override
    public final long realmGet$id() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.idColKey);
    }

    @Override
    public final void realmSet$id(long value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.idColKey, value);
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        row.getTable().B(columnInfo.idColKey, row.getObjectKey(), value);
    }

    @Override
    public final String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyColKey);
    }

    @Override
    public final void realmSet$key(String value) {
        ProxyState<ExternalLink> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.keyColKey);
            } else {
                proxyState.c.setString(columnInfo.keyColKey, value);
            }
            return;
        }

        if (!proxyState.f) {
            return;
        }
        Row row = proxyState.c;
        if (value == null) {
            row.getTable().C(columnInfo.keyColKey, row.getObjectKey());
        } else {
            row.getTable().D(columnInfo.keyColKey, row.getObjectKey(), value);
        }
    }

    /**
     * Declares the ten properties in the order listed. The count of 10 passed to the builder
     * matches them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ExternalLink", 10);
        // arguments: name, type, primary key, required
        builder.b("primaryKey", RealmFieldType.STRING, true, false);
        // type, dataState and id are required integers that refuse null, which is why the JSON
        // import throws when any of these three is null.
        builder.b("type", RealmFieldType.INTEGER, false, true);
        // Every string column, primaryKey included, is marked not required, so it accepts null.
        builder.b("webSite", RealmFieldType.STRING, false, false);
        builder.b("packageName", RealmFieldType.STRING, false, false);
        builder.b("iosAppID", RealmFieldType.STRING, false, false);
        builder.b("urlScheme", RealmFieldType.STRING, false, false);
        builder.b("downloadLink", RealmFieldType.STRING, false, false);
        builder.b("dataState", RealmFieldType.INTEGER, false, true);
        builder.b("id", RealmFieldType.INTEGER, false, true);
        builder.b("key", RealmFieldType.STRING, false, false);
        return builder.d();
    }

    /**
     * Finds or creates the object for the JSON's primaryKey, then copies only the keys present in
     * the JSON onto it; absent keys leave existing values alone. Example:
     * {"primaryKey":"a","type":2} with update true and a row keyed "a" changes only type. Without
     * such a row, a new object keyed "a" is made and its type set to 2.
     */
    public static com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No field is excluded from the proxies built here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy obj = null;
        if (update) {
            o0_2 schema = realm.k;
            Table table = schema.f(ExternalLink.class);
            long pkColumnKey = ((ExternalLinkColumnInfo) schema.c(ExternalLink.class)).primaryKeyColKey;
            long objKey = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so a JSON without primaryKey
            // looks up the row whose key is null.
            if (json.isNull("primaryKey")) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, json.getString("primaryKey"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
                // The context is filled before the proxy is built so that injection picks up the
                // found row, and a() runs in finally even if construction throws.
                try {
                    objectContext.set(realm, table.q(objKey), schema.c(ExternalLink.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. Here the key must be present, even as
        // null, or the import fails with IllegalArgumentException.
        if (obj == null) {
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // realm.S receives the key, null here, and the result is cast to this proxy
                    // type.
                    obj = (com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy) realm.S(null, ExternalLink.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy) realm.S(json.getString("primaryKey"), ExternalLink.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                    } else {
                        // getInt also converts numeric strings and throws JSONException for values
                        // it cannot turn into a number.
                        obj.realmSet$type((int) json.getInt("type"));
                    }
        }
        if (json.has("webSite")) {
            if (json.isNull("webSite")) {
                        obj.realmSet$webSite(null);
                    } else {
                        obj.realmSet$webSite((String) json.getString("webSite"));
                    }
        }
        if (json.has("packageName")) {
            if (json.isNull("packageName")) {
                        obj.realmSet$packageName(null);
                    } else {
                        obj.realmSet$packageName((String) json.getString("packageName"));
                    }
        }
        if (json.has("iosAppID")) {
            if (json.isNull("iosAppID")) {
                        obj.realmSet$iosAppID(null);
                    } else {
                        obj.realmSet$iosAppID((String) json.getString("iosAppID"));
                    }
        }
        if (json.has("urlScheme")) {
            if (json.isNull("urlScheme")) {
                        obj.realmSet$urlScheme(null);
                    } else {
                        obj.realmSet$urlScheme((String) json.getString("urlScheme"));
                    }
        }
        if (json.has("downloadLink")) {
            if (json.isNull("downloadLink")) {
                        obj.realmSet$downloadLink(null);
                    } else {
                        obj.realmSet$downloadLink((String) json.getString("downloadLink"));
                    }
        }
        if (json.has("dataState")) {
            if (json.isNull("dataState")) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'dataState' to null.");
                    } else {
                        obj.realmSet$dataState((int) json.getInt("dataState"));
                    }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                        throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                    } else {
                        // As with type and dataState, a present null is refused rather than
                        // stored.
                        obj.realmSet$id((long) json.getLong("id"));
                    }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                        obj.realmSet$key(null);
                    } else {
                        obj.realmSet$key((String) json.getString("key"));
                    }
        }
        return obj;
    }

    /**
     * Returns a managed ExternalLink holding the values of object. A proxy whose realm has the
     * same c.c string as this realm comes back unchanged; one whose realm's b value differs
     * throws. Frozen and unmanaged objects are copied. cache maps each source to its result, so a
     * repeated source yields one copy.
     */
    public static ExternalLink copyOrUpdate(Realm realm, ExternalLinkColumnInfo columnInfo, ExternalLink object, boolean update, HashMap cache, Set flags) {
        o0_2 schema = realm.k;
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (!RealmObject.isFrozen(object) && realmObjectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm, so nothing is copied and the object itself is returned.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
        // A source already handled in this pass returns its earlier result without touching the
        // table.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ExternalLink) cachedRealmObject;
        }
        ExternalLink realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by the object's primary key, a null key matching a
        // null cell. No match falls back to creating a new row below.
        if (canUpdate) {
            Table table = schema.f(ExternalLink.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = object.realmGet$primaryKey();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                rowIndex = table.f(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy();
                    // The proxy goes into the cache before its row is overwritten.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // overwrite the existing row with the values of the given object
            OsObjectBuilder builder = new OsObjectBuilder(schema.f(ExternalLink.class), flags);
            builder.u(columnInfo.primaryKeyColKey, object.realmGet$primaryKey());
            builder.g(object.realmGet$type(), columnInfo.typeColKey);
            builder.u(columnInfo.webSiteColKey, object.realmGet$webSite());
            builder.u(columnInfo.packageNameColKey, object.realmGet$packageName());
            builder.u(columnInfo.iosAppIDColKey, object.realmGet$iosAppID());
            builder.u(columnInfo.urlSchemeColKey, object.realmGet$urlScheme());
            builder.u(columnInfo.downloadLinkColKey, object.realmGet$downloadLink());
            builder.g(object.realmGet$dataState(), columnInfo.dataStateColKey);
            builder.i(object.realmGet$id(), columnInfo.idColKey);
            builder.u(columnInfo.keyColKey, object.realmGet$key());
            builder.w();
            return realmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (ExternalLink) cachedCopy;
        }
        // create a new row from the values of the given object
        OsObjectBuilder builder = new OsObjectBuilder(schema.f(ExternalLink.class), flags);
        builder.u(columnInfo.primaryKeyColKey, object.realmGet$primaryKey());
        builder.g(object.realmGet$type(), columnInfo.typeColKey);
        builder.u(columnInfo.webSiteColKey, object.realmGet$webSite());
        builder.u(columnInfo.packageNameColKey, object.realmGet$packageName());
        builder.u(columnInfo.iosAppIDColKey, object.realmGet$iosAppID());
        builder.u(columnInfo.urlSchemeColKey, object.realmGet$urlScheme());
        builder.u(columnInfo.downloadLinkColKey, object.realmGet$downloadLink());
        builder.g(object.realmGet$dataState(), columnInfo.dataStateColKey);
        builder.i(object.realmGet$id(), columnInfo.idColKey);
        builder.u(columnInfo.keyColKey, object.realmGet$key());
        // v() on the builder yields the new row. The proxy is then bound to it through the shared
        // context, and a() is called once construction is done.
        UncheckedRow row = builder.v();
        final BaseRealm.ObjectContext copyContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
        copyContext.set(realm, row, schema.c(ExternalLink.class), false, Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy();
        copyContext.a();
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object's values straight into the table without creating a proxy and returns the
     * row's object key. A proxy managed by a realm with the same c.c string returns its own key
     * and nothing is written. Otherwise a row with the matching primary key is reused, or a new
     * one is created, so a repeated key overwrites the earlier row's other columns.
     */
    public static long insert(Realm realm, ExternalLink object, HashMap cache) {
        o0_2 schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(ExternalLink.class);
        long tableNativePtr = table.a_5;
        ExternalLinkColumnInfo columnInfo = (ExternalLinkColumnInfo) schema.c(ExternalLink.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created already carrying primaryKeyValue, null included, so the key
            // column is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The source is mapped to its row key before the columns are written.
        cache.put(object, rowIndex);
        long colKey = columnInfo.typeColKey;
        // Each column is written in turn. A null string becomes a null cell, so a field set to
        // null on object clears any old value in a reused row.
        Table.nativeSetLong(tableNativePtr, colKey, rowIndex, object.realmGet$type(), false);
        String realmGet$webSite = object.realmGet$webSite();
        if (realmGet$webSite != null) {
            long colKey1 = columnInfo.webSiteColKey;
            Table.nativeSetString(tableNativePtr, colKey1, rowIndex, realmGet$webSite, false);
        } else {
            long colKey1 = columnInfo.webSiteColKey;
            Table.nativeSetNull(tableNativePtr, colKey1, rowIndex, false);
        }
        String realmGet$packageName = object.realmGet$packageName();
        if (realmGet$packageName != null) {
            long colKey2 = columnInfo.packageNameColKey;
            Table.nativeSetString(tableNativePtr, colKey2, rowIndex, realmGet$packageName, false);
        } else {
            long colKey2 = columnInfo.packageNameColKey;
            Table.nativeSetNull(tableNativePtr, colKey2, rowIndex, false);
        }
        String realmGet$iosAppID = object.realmGet$iosAppID();
        if (realmGet$iosAppID != null) {
            long colKey3 = columnInfo.iosAppIDColKey;
            Table.nativeSetString(tableNativePtr, colKey3, rowIndex, realmGet$iosAppID, false);
        } else {
            long colKey3 = columnInfo.iosAppIDColKey;
            Table.nativeSetNull(tableNativePtr, colKey3, rowIndex, false);
        }
        String realmGet$urlScheme = object.realmGet$urlScheme();
        if (realmGet$urlScheme != null) {
            long colKey4 = columnInfo.urlSchemeColKey;
            Table.nativeSetString(tableNativePtr, colKey4, rowIndex, realmGet$urlScheme, false);
        } else {
            long colKey4 = columnInfo.urlSchemeColKey;
            Table.nativeSetNull(tableNativePtr, colKey4, rowIndex, false);
        }
        String realmGet$downloadLink = object.realmGet$downloadLink();
        if (realmGet$downloadLink != null) {
            long colKey5 = columnInfo.downloadLinkColKey;
            Table.nativeSetString(tableNativePtr, colKey5, rowIndex, realmGet$downloadLink, false);
        } else {
            long colKey5 = columnInfo.downloadLinkColKey;
            Table.nativeSetNull(tableNativePtr, colKey5, rowIndex, false);
        }
        long colKey6 = columnInfo.dataStateColKey;
        Table.nativeSetLong(tableNativePtr, colKey6, rowIndex, object.realmGet$dataState(), false);
        long colKey7 = columnInfo.idColKey;
        Table.nativeSetLong(tableNativePtr, colKey7, rowIndex, object.realmGet$id(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            long colKey8 = columnInfo.keyColKey;
            Table.nativeSetString(tableNativePtr, colKey8, rowIndex, realmGet$key, false);
        } else {
            long colKey8 = columnInfo.keyColKey;
            Table.nativeSetNull(tableNativePtr, colKey8, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged ExternalLink with the same ten values. The first check can return null
     * only for a null object, since an int never exceeds Integer.MAX_VALUE. cache holds, for each
     * source, the depth it was seen at and the copy made from it.
     */
    public static ExternalLink createDetachedCopy(ExternalLink realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a_2 cachedObject = (RealmObjectProxy.a_2) cache.get(realmObject);
        ExternalLink unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ExternalLink();
            cache.put(realmObject, new RealmObjectProxy.a_2<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ExternalLink) cachedObject.b;
            }
            unmanagedObject = (ExternalLink) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // realmObject must be a proxy; a plain ExternalLink makes this cast throw
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Values are read through the source's getters, so the source's row must still be readable
        // while copying.
        unmanagedObject.realmSet$primaryKey(realmObject.realmGet$primaryKey());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$webSite(realmObject.realmGet$webSite());
        unmanagedObject.realmSet$packageName(realmObject.realmGet$packageName());
        unmanagedObject.realmSet$iosAppID(realmObject.realmGet$iosAppID());
        unmanagedObject.realmSet$urlScheme(realmObject.realmGet$urlScheme());
        unmanagedObject.realmSet$downloadLink(realmObject.realmGet$downloadLink());
        unmanagedObject.realmSet$dataState(realmObject.realmGet$dataState());
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return androidx.camera.camera2.internal.s0_2.b(new StringBuilder("ExternalLink = proxy[{primaryKey:")
                .append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null")
                .append("},{type:")
                .append(realmGet$type())
                .append("},{webSite:")
                .append(realmGet$webSite() != null ? realmGet$webSite() : "null")
                .append("},{packageName:")
                .append(realmGet$packageName() != null ? realmGet$packageName() : "null")
                .append("},{iosAppID:")
                .append(realmGet$iosAppID() != null ? realmGet$iosAppID() : "null")
                .append("},{urlScheme:")
                .append(realmGet$urlScheme() != null ? realmGet$urlScheme() : "null")
                .append("},{downloadLink:")
                .append(realmGet$downloadLink() != null ? realmGet$downloadLink() : "null")
                .append("},{dataState:")
                .append(realmGet$dataState())
                .append("},{id:")
                .append(realmGet$id())
                .append("},{key:"),
                realmGet$key() != null ? realmGet$key() : "null", "}]");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means a plain ExternalLink never equals a proxy, even with the same
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy aExternalLink = (com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aExternalLink.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (realm.e.getVersionID().equals(otherRealm.e.getVersionID()) == false) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aExternalLink.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getObjectKey() == aExternalLink.proxyState.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        BaseRealm realm = proxyState.e;
        String realmName = realm.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
