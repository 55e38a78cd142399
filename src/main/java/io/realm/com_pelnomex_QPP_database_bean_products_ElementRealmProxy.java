/*
 * Maps the Element model onto a Realm table with nine columns. The proxy subclass overrides each
 * realmGet$/realmSet$ pair so that values are read from and written to a backing Row through
 * column keys in ElementColumnInfo, not through the inherited implementation. Static helpers bring
 * data in three ways: copyOrUpdate from an object, createOrUpdateFromJson from a JSONObject, and
 * insertOrUpdate through native Table calls. Each of them first looks for an existing row by the
 * string primaryKey column. createDetachedCopy copies a managed object back out to a plain
 * Element. Proxies get their state in realm$injectObjectContext, which reads the context that the
 * helpers fill with objectContext.b(...) just before constructing a proxy and follow with a()
 * afterwards.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.Element;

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
 * Extends Element, so a managed instance can be passed wherever an Element is expected, while each
 * overridden accessor goes to the row.
 */
public class com_pelnomex_QPP_database_bean_products_ElementRealmProxy extends com.pelnomex.QPP.database.bean.products.Element
    implements RealmObjectProxy {

    @Override
    public final String realmGet$primaryKey() {
        // proxyState.e, the BaseRealm this proxy belongs to, has e() called before every read. The
        // value then comes from the Row in proxyState.c at the key held in columnInfo, so
        // columnInfo must match the table the row comes from.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public final void realmSet$primaryKey(String value) {
        // When proxyState.b is set, the call returns without doing anything. Otherwise it always
        // throws the exception built by androidx.appcompat.widget.d_2.b, so this setter can never
        // change a managed row's primary key.
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public final String realmGet$id() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(String value) {
        // Every setter below follows this shape. When proxyState.b is set, the value goes through
        // the Table by object key (C for null, D for a string), and it is dropped unless
        // proxyState.f is also set. Otherwise proxyState.e.e() runs first and the Row setters are
        // used.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // A null id is stored as a null cell rather than being rejected, in both branches.
            if (value == null) {
                row.getTable().C(columnInfo.idIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(columnInfo.idIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.idIndex);
            return;
        }
        proxyState.c.setString(columnInfo.idIndex, value);
    }

    @Override
    public final long realmGet$pid() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.pidIndex);
    }

    @Override
    public final void realmSet$pid(long value) {
        // This setter has no null branch because a long parameter cannot hold null; a JSON null
        // for pid is rejected earlier, in createOrUpdateFromJson.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.pidIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.pidIndex, value);
    }

    @Override
    public final int realmGet$type() {
        proxyState.e.e();
        // The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // (2^32 + 1) reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.typeIndex);
    }

    @Override
    public final void realmSet$type(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // The int widens to long for B, so a negative value such as -1 is stored as -1 and
            // reads back as -1 after the cast in the getter.
            row.getTable().B(columnInfo.typeIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public final int realmGet$textType() {
        proxyState.e.e();
        // Same narrowing as type: a value written through insertOrUpdate or setLong that is
        // outside the int range does not survive this cast.
        return (int) proxyState.c.getLong(columnInfo.textTypeIndex);
    }

    @Override
    public final void realmSet$textType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.textTypeIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.textTypeIndex, value);
    }

    @Override
    public final String realmGet$packageName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.packageNameIndex);
    }

    @Override
    public final void realmSet$packageName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.packageNameIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(columnInfo.packageNameIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.packageNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.packageNameIndex, value);
    }

    @Override
    public final String realmGet$directUrl() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.directUrlIndex);
    }

    @Override
    public final void realmSet$directUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.directUrlIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(columnInfo.directUrlIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.directUrlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.directUrlIndex, value);
    }

    @Override
    public final String realmGet$webUrl() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.webUrlIndex);
    }

    @Override
    public final void realmSet$webUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.webUrlIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(columnInfo.webUrlIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.webUrlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.webUrlIndex, value);
    }

    @Override
    public final String realmGet$extraParams() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.extraParamsIndex);
    }

    @Override
    public final void realmSet$extraParams(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.extraParamsIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(columnInfo.extraParamsIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.extraParamsIndex);
            return;
        }
        proxyState.c.setString(columnInfo.extraParamsIndex, value);
    }

    /**
     * Built once, when the class loads. The nine b calls below match the nine accessor pairs
     * above, so a new field needs a line here, a key field in ElementColumnInfo, and handling in
     * each copy helper and in toString.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Element", 9);
        builder.b("primaryKey", RealmFieldType.STRING, true, false);
        builder.b("id", RealmFieldType.STRING, false, false);
        // pid, type and textType share RealmFieldType.INTEGER, which is why the int getters cast
        // the result of getLong.
        builder.b("pid", RealmFieldType.INTEGER, false, true);
        builder.b("type", RealmFieldType.INTEGER, false, true);
        builder.b("textType", RealmFieldType.INTEGER, false, true);
        builder.b("packageName", RealmFieldType.STRING, false, false);
        builder.b("directUrl", RealmFieldType.STRING, false, false);
        builder.b("webUrl", RealmFieldType.STRING, false, false);
        builder.b("extraParams", RealmFieldType.STRING, false, false);
        return builder.d();
    }

    /**
     * Column keys for this proxy's table, taken from the context in realm$injectObjectContext.
     * Every accessor reads them, so they must be set before any get or set runs.
     */
    public ElementColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method uses this null check so that the
     * injection happens only once.
     */
    public ProxyState<com.pelnomex.QPP.database.bean.products.Element> proxyState;

    public com_pelnomex_QPP_database_bean_products_ElementRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early keeps the realm, row and column info from the first injection if this is
        // called again.
        if (proxyState != null) {
            return;
        }

        // The context comes from BaseRealm.j. Its fields a, b, d and e are copied onto
        // proxyState.e, c, f and g, and its field c becomes columnInfo. The helpers below fill
        // this context just before each new proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (ElementColumnInfo) objectContext.c;
        proxyState = new ProxyState<com.pelnomex.QPP.database.bean.products.Element>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns a managed Element for newObject. An unfrozen proxy that already has a realm is
     * checked first: a different b value on the realm throws, and an equal c.c string returns the
     * object itself. The cache, keyed by the source object, then keeps one managed result per
     * source within a call. With update set, the row is looked up by primaryKey and overwritten if
     * found. If no row matches, or update is false, a new row is built.
     */
    public static com.pelnomex.QPP.database.bean.products.Element copyOrUpdate(Realm realm, ElementColumnInfo columnInfo, com.pelnomex.QPP.database.bean.products.Element newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmSchema schema = realm.k;
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            // Found a cached version of the object - use it.
            return (Element) cachedRealmObject;
        }
        com.pelnomex.QPP.database.bean.products.Element realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = schema.f(Element.class);
            long pkColumnIndex = columnInfo.primaryKeyIndex;
            String value = ((Element) newObject).realmGet$primaryKey();
            long objKey;
            // A null key is still searched for, with nativeFindFirstNull, so null works as a key
            // value. Either lookup returns -1 when no row matches, which turns the call into an
            // insert.
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                objKey = table.f(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // objectContext.b(...) and a() bracket the proxy constructor, and a() sits in
                // finally so it runs even if construction throws. The proxy is cached before any
                // field is written.
                try {
                    objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_products_ElementRealmProxy();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = schema.f(Element.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.u(columnInfo.primaryKeyIndex, ((Element) newObject).realmGet$primaryKey());
            builder.u(columnInfo.idIndex, ((Element) newObject).realmGet$id());
            // Strings go through u with the index first; pid goes through i, and type and textType
            // through g, with the value first and the index second.
            builder.i(((Element) newObject).realmGet$pid(), columnInfo.pidIndex);
            builder.g(((Element) newObject).realmGet$type(), columnInfo.typeIndex);
            builder.g(((Element) newObject).realmGet$textType(), columnInfo.textTypeIndex);
            builder.u(columnInfo.packageNameIndex, ((Element) newObject).realmGet$packageName());
            builder.u(columnInfo.directUrlIndex, ((Element) newObject).realmGet$directUrl());
            builder.u(columnInfo.webUrlIndex, ((Element) newObject).realmGet$webUrl());
            builder.u(columnInfo.extraParamsIndex, ((Element) newObject).realmGet$extraParams());

            // Write the values into the existing row
            builder.w();
            return realmObject;
        } else {
            RealmObjectProxy realmObjectWithSameKey = cache.get(newObject);
            if (realmObjectWithSameKey != null) {
                return (Element) realmObjectWithSameKey;
            }
        }
        Table table = schema.f(Element.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.u(columnInfo.primaryKeyIndex, ((Element) newObject).realmGet$primaryKey());
        builder.u(columnInfo.idIndex, ((Element) newObject).realmGet$id());
        builder.i(((Element) newObject).realmGet$pid(), columnInfo.pidIndex);
        builder.g(((Element) newObject).realmGet$type(), columnInfo.typeIndex);
        builder.g(((Element) newObject).realmGet$textType(), columnInfo.textTypeIndex);
        builder.u(columnInfo.packageNameIndex, ((Element) newObject).realmGet$packageName());
        builder.u(columnInfo.directUrlIndex, ((Element) newObject).realmGet$directUrl());
        builder.u(columnInfo.webUrlIndex, ((Element) newObject).realmGet$webUrl());
        builder.u(columnInfo.extraParamsIndex, ((Element) newObject).realmGet$extraParams());

        // Create the underlying object and cache it
        UncheckedRow row = builder.v();
        // The context is fetched again and filled with the new row and with the column info from
        // schema.c(Element.class), not with the columnInfo argument.
        objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        objectContext.b(
            realm,
            row,
            schema.c(Element.class),
            false,
            Collections.<String> emptyList()
        );
        realmObject = new com_pelnomex_QPP_database_bean_products_ElementRealmProxy();
        objectContext.a();

        // A later call that passes the same source object and the same cache returns this proxy at
        // the cache check near the top.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        return realmObject;
    }

    /**
     * Copies a managed Element into a new plain Element, using cache to keep one copy per source.
     * A copy cached at depth d is returned unchanged when currentDepth >= d. When currentDepth is
     * smaller, the same copy is refilled and its depth lowered. Example: an object first copied at
     * depth 3 and reached again at depth 1 is refilled and recorded at 1, and a later visit at
     * depth 2 returns it as is. A null realmObject gives null.
     */
    public static Element createDetachedCopy(Element realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            Element unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new Element();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.b;
                // Reuse the copy if it was made at the same or a shallower depth
                if (currentDepth >= cachedObject.a) {
                    return (Element) cached;
                }
                unmanagedObject = (Element) cached;
                cachedObject.a = currentDepth;
            }
            // Only managed objects can be detached
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
            // unmanagedObject is a plain Element, not this proxy, so its realmSet$primaryKey is
            // the inherited one and the exception thrown by the proxy setter does not apply here.
            unmanagedObject.realmSet$primaryKey(realmObject.realmGet$primaryKey());
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$pid(realmObject.realmGet$pid());
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            unmanagedObject.realmSet$textType(realmObject.realmGet$textType());
            unmanagedObject.realmSet$packageName(realmObject.realmGet$packageName());
            unmanagedObject.realmSet$directUrl(realmObject.realmGet$directUrl());
            unmanagedObject.realmSet$webUrl(realmObject.realmGet$webUrl());
            unmanagedObject.realmSet$extraParams(realmObject.realmGet$extraParams());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Finds or creates the row for the JSON primaryKey, then sets only the fields that are present
     * in json. With update true, an existing row is wrapped in a proxy as in copyOrUpdate.
     * Otherwise, or when no row matches, the object comes from realm.S with the key value, or with
     * null for a JSON null. Example: {"primaryKey":"a","pid":5}, with update true and a row "a"
     * present, changes only pid, and the other columns keep their values.
     */
    public static com_pelnomex_QPP_database_bean_products_ElementRealmProxy createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelnomex_QPP_database_bean_products_ElementRealmProxy obj;
        if (update) {
            RealmSchema schema = realm.k;
            Table table = schema.f(Element.class);
            long pkColumnIndex = ((ElementColumnInfo) schema.c(Element.class)).primaryKeyIndex;
            long objKey;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update true, a JSON without primaryKey searches for a null-key row, and if one
            // exists it is updated without the check below ever throwing.
            if (json.isNull("primaryKey")) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                objKey = table.f(pkColumnIndex, json.getString("primaryKey"));
            }
            if (objKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(objKey), schema.c(Element.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_products_ElementRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // This check runs only when no existing row was found, so it rejects a JSON without
            // primaryKey when inserting.
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
            if (json.isNull("primaryKey")) {
                obj = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy) realm.S(null, Element.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy) realm.S(json.getString("primaryKey"),
                        Element.class, excludeFields);
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                obj.realmSet$id(json.getString("id"));
            }
        }
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                // Fields are applied in order, so a null pid throws after id has already been
                // written to obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            }
            obj.realmSet$pid(json.getLong("pid"));
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            // getInt narrows a JSON number, so 3.7 would be stored as 3.
            obj.realmSet$type(json.getInt("type"));
        }
        if (json.has("textType")) {
            if (json.isNull("textType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textType' to null.");
            }
            obj.realmSet$textType(json.getInt("textType"));
        }
        if (json.has("packageName")) {
            if (json.isNull("packageName")) {
                obj.realmSet$packageName(null);
            } else {
                obj.realmSet$packageName(json.getString("packageName"));
            }
        }
        if (json.has("directUrl")) {
            if (json.isNull("directUrl")) {
                obj.realmSet$directUrl(null);
            } else {
                obj.realmSet$directUrl(json.getString("directUrl"));
            }
        }
        if (json.has("webUrl")) {
            if (json.isNull("webUrl")) {
                obj.realmSet$webUrl(null);
            } else {
                obj.realmSet$webUrl(json.getString("webUrl"));
            }
        }
        if (json.has("extraParams")) {
            if (json.isNull("extraParams")) {
                obj.realmSet$extraParams(null);
            } else {
                obj.realmSet$extraParams(json.getString("extraParams"));
            }
        }
        return obj;
    }

    /**
     * Writes object's values straight through native Table calls, without building a proxy, and
     * returns the row's object key. A proxy that is already attached to a realm with the same c.c
     * string returns its own key and nothing is written. Otherwise the row is looked up by
     * primaryKey and created with createRowWithPrimaryKey when the lookup gives -1. Every other
     * column is then overwritten, nulls included.
     */
    public static long insertOrUpdate(Realm realm, Element object, HashMap<RealmModel, Long> cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(Element.class);
        long tableNativePtr = table.a_5;
        ElementColumnInfo columnInfo = (ElementColumnInfo) schema.c(Element.class);
        long pkColumnIndex = columnInfo.primaryKeyIndex;
        String primaryKeyValue = object.realmGet$primaryKey();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The source object is mapped to its key before the columns are written, so the caller's
        // cache can resolve it even if a later write fails.
        cache.put(object, objKey);
        String idValue = object.realmGet$id();
        if (idValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, objKey, idValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pidIndex, objKey, object.realmGet$pid(), false);
        // type and textType widen from int to long for the native call, so -2 is stored as -2.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.textTypeIndex, objKey, object.realmGet$textType(), false);
        String packageNameValue = object.realmGet$packageName();
        if (packageNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packageNameIndex, objKey, packageNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packageNameIndex, objKey, false);
        }
        String directUrlValue = object.realmGet$directUrl();
        if (directUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directUrlIndex, objKey, directUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directUrlIndex, objKey, false);
        }
        String webUrlValue = object.realmGet$webUrl();
        if (webUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webUrlIndex, objKey, webUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webUrlIndex, objKey, false);
        }
        String extraParamsValue = object.realmGet$extraParams();
        if (extraParamsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.extraParamsIndex, objKey, extraParamsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.extraParamsIndex, objKey, false);
        }
        return objKey;
    }

    @Override
    public final String toString() {
        // Checking validity first keeps the getters below from touching a row that
        // RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields appear in schema order, each inside braces, and null strings are written as
        // "null", for example Element = proxy[{primaryKey:a},{id:null},{pid:5},...].
        StringBuilder stringBuilder = new StringBuilder("Element = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textType:");
        stringBuilder.append(realmGet$textType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packageName:");
        stringBuilder.append(realmGet$packageName() != null ? realmGet$packageName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directUrl:");
        stringBuilder.append(realmGet$directUrl() != null ? realmGet$directUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webUrl:");
        stringBuilder.append(realmGet$webUrl() != null ? realmGet$webUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraParams:");
        stringBuilder.append(realmGet$extraParams() != null ? realmGet$extraParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash is built from the realm string e.c.c, the table name and the object key, never from
     * field values, so a proxy keeps its hash when its fields change. The key is folded by XOR of
     * its high and low 32 bits, so objKey 5 contributes 5 to the 17/31 combination.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and they share the e.c.c string,
     * the v() result, the version ID from e.getVersionID(), the table name and the object key;
     * field values are never compared. A plain Element never equals a proxy, because getClass
     * differs.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_ElementRealmProxy aElement = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy)o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aElement.proxyState.e;
        String path1 = realm.c.c;
        String path2 = otherRealm.c.c;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aElement.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aElement.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Holds one long column key per field; every accessor and the copyOrUpdate and insertOrUpdate
     * helpers read these keys.
     */
    public static final class ElementColumnInfo extends ColumnInfo {
        public long primaryKeyIndex;
        public long idIndex;
        public long pidIndex;
        public long typeIndex;
        public long textTypeIndex;
        public long packageNameIndex;
        public long directUrlIndex;
        public long webUrlIndex;
        public long extraParamsIndex;

        // Copies all column keys from one info into another
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDest) {
            // Both arguments are cast, so any other ColumnInfo subtype throws ClassCastException.
            // A new field needs its own line here, or its key is lost when one info is copied into
            // another.
            final ElementColumnInfo src = (ElementColumnInfo) rawSrc;
            final ElementColumnInfo dest = (ElementColumnInfo) rawDest;
            dest.primaryKeyIndex = src.primaryKeyIndex;
            dest.idIndex = src.idIndex;
            dest.pidIndex = src.pidIndex;
            dest.typeIndex = src.typeIndex;
            dest.textTypeIndex = src.textTypeIndex;
            dest.packageNameIndex = src.packageNameIndex;
            dest.directUrlIndex = src.directUrlIndex;
            dest.webUrlIndex = src.webUrlIndex;
            dest.extraParamsIndex = src.extraParamsIndex;
        }

        /**
         * maxColumns and mutable go straight to ColumnInfo. Nothing here sets the key fields, so
         * they stay 0 until they are assigned, for example by b.
         */
        public ElementColumnInfo(int maxColumns, boolean mutable) {
            super(maxColumns, mutable);
        }
    }

}
