/*
 * Realm proxy for DescriptionInfo. It routes each field accessor of a DescriptionInfo to a
 * database row, and its static helpers copy, detach, build from JSON or insert objects of this
 * type. The static block declares the table it expects: a primary key id, a boolean, three
 * integers and a list linking to TextData. An instance has no state until
 * realm$injectObjectContext copies the column indexes and row from the current thread's object
 * context, so that call must come before any getter or setter. The static helpers call into the
 * TextData proxy for the list items and pass one cache map through, so each source object is
 * handled once.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.TextData;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy
    extends DescriptionInfo
    implements RealmObjectProxy {

    /**
     * Column keys of the six stored fields; every accessor and static helper takes its column
     * position from here rather than looking columns up by name.
     */
    public static final class DescriptionInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long isMultiIndex;
        public long languageIndex;
        public long dataStateIndex;
        public long updateTimeMillsIndex;
        public long textListIndex;

        /**
         * Copies all six keys one by one; both arguments must really be DescriptionInfoColumnInfo
         * or the casts throw ClassCastException, and a field added to this class needs its own
         * line here.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DescriptionInfoColumnInfo src = (DescriptionInfoColumnInfo) rawSrc;
            final DescriptionInfoColumnInfo dst = (DescriptionInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.isMultiIndex = src.isMultiIndex;
            dst.languageIndex = src.languageIndex;
            dst.dataStateIndex = src.dataStateIndex;
            dst.updateTimeMillsIndex = src.updateTimeMillsIndex;
            dst.textListIndex = src.textListIndex;
        }

        public DescriptionInfoColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }
    }

    /**
     * Built once in the static block below and shared by every instance of the proxy.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Set by realm$injectObjectContext from the thread's context; null before that, so accessors
     * would throw NullPointerException.
     */
    public DescriptionInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method checks for null so that it fills this
     * only once.
     */
    public ProxyState<DescriptionInfo> proxyState;
    /**
     * Lazily filled by realmGet$textList and returned on later calls, so all readers share one
     * RealmList over the stored list.
     */
    public RealmList<TextData> textListRealmList;

    static {
        // The capacity of 6 matches the five value fields plus the list field declared below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DescriptionInfo", 6);
        RealmFieldType type = RealmFieldType.INTEGER;
        // id is the only field whose first flag is true, and it is the column the lookups in
        // copyOrUpdate, createOrUpdateUsingJsonObject and insertOrUpdate search by value.
        builder.b("id", type, true, true);
        builder.b("isMulti", RealmFieldType.BOOLEAN, false, true);
        builder.b("language", type, false, true);
        builder.b("dataState", type, false, true);
        builder.b("updateTimeMills", type, false, true);
        // The list column links to the table named TextData, so that class must exist in the same
        // schema for these links to resolve.
        builder.a("textList", RealmFieldType.LIST, "TextData");
        expectedObjectSchemaInfo = builder.d();
    }

    public com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy() {
        proxyState.b();
    }

    /**
     * A second call returns at once and keeps the first context. Otherwise it reads the context
     * that the current thread last stored in BaseRealm.j, as copyOrUpdate does with
     * objectContext.b before building a proxy, and copies its column info and four other values
     * into a new ProxyState.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (DescriptionInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Every getter follows the same pattern: call proxyState.e.e(), then read the column given by
     * columnInfo from the row held in proxyState.c.
     */
    @Override
    public final long realmGet$id() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.idIndex);
    }

    /**
     * When proxyState.b is false the call always throws. When it is true the call does nothing.
     * Either way id is set only when the row is created with its key, as in copyOrUpdate's
     * builder, insertOrUpdate's createRowWithPrimaryKey or realm.S.
     */
    @Override
    public final void realmSet$id(long value) {
        // Primary Key defined as `fieldName="id"` in schema, it's not updatable.
        if (!proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean realmGet$isMulti() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isMultiIndex);
    }

    /**
     * Setter pattern shared by the value fields. If proxyState.b is false, it writes straight to
     * the row. Otherwise it writes through the row's table and object key only when proxyState.f
     * is true; with b true and f false the value is dropped.
     */
    @Override
    public final void realmSet$isMulti(boolean value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setBoolean(columnInfo.isMultiIndex, value);
            return;
        }

        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().z(columnInfo.isMultiIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final int realmGet$language() {
        proxyState.e.e();
        // The column holds a long and is narrowed to int, so a stored value outside the int range
        // wraps; for example, 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.c.getLong(columnInfo.languageIndex);
    }

    @Override
    public final void realmSet$language(int value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.languageIndex, value);
            return;
        }

        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.languageIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final int realmGet$dataState() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.dataStateIndex);
    }

    @Override
    public final void realmSet$dataState(int value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.dataStateIndex, value);
            return;
        }

        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.dataStateIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public final long realmGet$updateTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.updateTimeMillsIndex);
    }

    @Override
    public final void realmSet$updateTimeMills(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.updateTimeMillsIndex, value);
            return;
        }

        if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(columnInfo.updateTimeMillsIndex, row.getObjectKey(), value);
        }
    }

    /**
     * Built from the row's model list on the first call and cached. Later calls return the same
     * object, so items added through it go straight into the stored list.
     */
    @Override
    public final RealmList<TextData> realmGet$textList() {
        proxyState.e.e();
        // use the cached value if available
        if (textListRealmList != null) {
            return textListRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.textListIndex);
            textListRealmList = new RealmList<TextData>(proxyState.e, osList, TextData.class);
            return textListRealmList;
        }
    }

    /**
     * If proxyState.b is true, the call returns unchanged when proxyState.f is false or
     * proxyState.g names textList. Otherwise unmanaged items are passed through realm.M, and null
     * or managed items are kept. The stored list is then rewritten: if its length equals the new
     * length, each slot is replaced in place; if not, it is emptied and refilled in order. For
     * example, 3 stored with 3 new gives three replacements, while 3 stored with 2 new gives a
     * clear and two appends. A null value just empties the stored list.
     */
    @Override
    public final void realmSet$textList(RealmList<TextData> value) {
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("textList")) {
                return;
            }
            // Unmanaged items of an unmanaged list are copied into this Realm.
            if (value != null && !value.k()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<TextData> original = value;
                value = new RealmList<TextData>();
                for (TextData item : original) {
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

        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, each element is replaced in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                TextData linkedObject = value.get(i);
                // Each item must be a RealmObjectProxy for the cast to succeed, and proxyState.a
                // is called on it before its object key is read.
                proxyState.a(linkedObject);
                osList.V(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // Otherwise, clear first and then populate again.
            osList.J();
            if (value == null) {
                return;
            }
            for (TextData linkedObject : value) {
                proxyState.a(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        }
    }

    /**
     * Returns the object itself when it is an unfrozen proxy whose realm has the same c.c string
     * as this realm, and throws when its realm's b differs. It returns an earlier result from
     * cache when there is one. With update true it looks for a row with the same id and, if found,
     * wraps that row and overwrites all fields and the list. Otherwise it creates a new row. List
     * items are copied recursively with the same cache and flags.
     */
    public static DescriptionInfo copyOrUpdate(Realm realm, DescriptionInfoColumnInfo columnInfo, DescriptionInfo object, boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already managed by this Realm
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.j;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DescriptionInfo) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // look up an existing row with the same primary key
            Table table = schema.f(DescriptionInfo.class);
            long pkColumnKey = columnInfo.idIndex;
            // Returns -1 when no row has this id, which switches canUpdate off so that a new row
            // is created below.
            long objectKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, object.realmGet$id());
            if (objectKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // objectContext.b and objectContext.a bracket the constructor in try/finally,
                    // so a runs even if construction throws.
                    objectContext.b(realm, table.q(objectKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy();
                    // Cached before the list is copied, so a later copyOrUpdate call on the same
                    // source object with this cache returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // overwrite the existing row with the values of the given object
            Table table = schema.f(DescriptionInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.i(object.realmGet$id(), columnInfo.idIndex);
            builder.d(columnInfo.isMultiIndex, object.realmGet$isMulti());
            builder.g(object.realmGet$language(), columnInfo.languageIndex);
            builder.g(object.realmGet$dataState(), columnInfo.dataStateIndex);
            builder.i(object.realmGet$updateTimeMills(), columnInfo.updateTimeMillsIndex);
            RealmList<TextData> textListList = object.realmGet$textList();
            if (textListList != null) {
                RealmList<TextData> textListManagedCopy = new RealmList<TextData>();
                for (int i = 0; i < textListList.size(); i++) {
                    TextData textListItem = textListList.get(i);
                    TextData cacheItem = (TextData) cache.get(textListItem);
                    if (cacheItem != null) {
                        textListManagedCopy.add(cacheItem);
                    } else {
                        // Items reached here are always copied with update true, since this branch
                        // runs only when an update was requested.
                        textListManagedCopy.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) schema.c(TextData.class), textListItem, true, cache, flags));
                    }
                }
                builder.s(columnInfo.textListIndex, textListManagedCopy);
            } else {
                // A null source list is passed on as a new empty RealmList.
                builder.s(columnInfo.textListIndex, new RealmList<TextData>());
            }
            builder.w();
            // Returns the proxy built around the existing row before the builder ran; it reads the
            // row, so it shows the overwritten values.
            return realmObject;
        }

        // create a new managed object
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (DescriptionInfo) cachedProxy;
        }
        Table table = schema.f(DescriptionInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(object.realmGet$id(), columnInfo.idIndex);
        builder.d(columnInfo.isMultiIndex, object.realmGet$isMulti());
        builder.g(object.realmGet$language(), columnInfo.languageIndex);
        builder.g(object.realmGet$dataState(), columnInfo.dataStateIndex);
        builder.i(object.realmGet$updateTimeMills(), columnInfo.updateTimeMillsIndex);
        // The new row is made with the value fields only. Its list is filled afterwards through
        // the managed proxy, once the cache entry exists.
        UncheckedRow row = builder.v();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        newObjectContext.b(realm, row, schema.c(DescriptionInfo.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy();
        newObjectContext.a();
        cache.put(object, managedCopy);
        RealmList<TextData> textListList = object.realmGet$textList();
        if (textListList != null) {
            RealmList<TextData> textListRealmList = managedCopy.realmGet$textList();
            // Cleared before adding, so the new row's list holds exactly the source items in
            // source order.
            textListRealmList.clear();
            for (int i = 0; i < textListList.size(); i++) {
                TextData textListItem = textListList.get(i);
                TextData cacheItem = (TextData) cache.get(textListItem);
                if (cacheItem != null) {
                    textListRealmList.add(cacheItem);
                } else {
                    // Uncached items take the caller's update flag, unlike the update branch
                    // above, which always passes true.
                    textListRealmList.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) schema.c(TextData.class), textListItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Returns null for a null object. The cache maps each managed object to an entry holding a
     * depth and its unmanaged copy. If the object was already reached at the same or a smaller
     * depth, the existing copy is returned without refilling. If it was reached deeper, the
     * entry's depth is lowered and the copy refilled; for example, first reached at depth 3 and
     * then at 1, the entry becomes 1 and the list items are redone at depth 2.
     */
    public static DescriptionInfo createDetachedCopy(DescriptionInfo realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        DescriptionInfo unmanagedObject;
        if (cachedObject != null) {
            unmanagedObject = (DescriptionInfo) cachedObject.b;
            if (currentDepth >= cachedObject.a) {
                return unmanagedObject;
            } else {
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new DescriptionInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$isMulti(realmObject.realmGet$isMulti());
        unmanagedObject.realmSet$language(realmObject.realmGet$language());
        unmanagedObject.realmSet$dataState(realmObject.realmGet$dataState());
        unmanagedObject.realmSet$updateTimeMills(realmObject.realmGet$updateTimeMills());

        // At the deepest allowed level the copy gets a null list instead of detached items.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.realmSet$textList(null);
        } else {
            RealmList<TextData> managedtextListList = realmObject.realmGet$textList();
            RealmList<TextData> unmanagedtextListList = new RealmList<TextData>();
            unmanagedObject.realmSet$textList(unmanagedtextListList);
            // List items are detached one level deeper through the TextData proxy, sharing the
            // same cache.
            int nextDepth = currentDepth + 1;
            int size = managedtextListList.size();
            for (int i = 0; i < size; i++) {
                TextData item = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createDetachedCopy(managedtextListList.get(i), nextDepth, cache);
                unmanagedtextListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * With update true and a non-null id, it reuses the row that has that id. Otherwise it
     * requires an "id" key, which may be null, and creates a row through realm.S with that id.
     * Each present value field is then set, and an explicit null for any of them throws. textList,
     * when present, is rebuilt last.
     */
    public static com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<>(1);
        com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy obj = null;
        if (update) {
            // reuse the existing row with the same primary key
            RealmSchema schema = realm.k;
            Table table = schema.f(DescriptionInfo.class);
            long pkColumnKey = ((DescriptionInfoColumnInfo) schema.c(DescriptionInfo.class)).idIndex;
            long objectKey;
            // org.json's isNull is also true when the key is absent, so a missing id leads to the
            // create branch, which then throws.
            if (!json.isNull("id")) {
                objectKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, json.getLong("id"));
            } else {
                objectKey = -1L;
            }
            if (objectKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(objectKey), schema.c(DescriptionInfo.class), false, Collections.EMPTY_LIST);
                    obj = new com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("textList")) {
                // textList is put in excludeFields when present, and the list is filled at the end
                // of this method.
                excludeFields.add("textList");
            }
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy) realm.S(null, DescriptionInfo.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy) realm.S(json.getLong("id"), DescriptionInfo.class, excludeFields);
            }
        }
        if (json.has("isMulti")) {
            if (json.isNull("isMulti")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMulti' to null.");
            }
            obj.realmSet$isMulti(json.getBoolean("isMulti"));
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
            }
            obj.realmSet$language(json.getInt("language"));
        }
        if (json.has("dataState")) {
            if (json.isNull("dataState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataState' to null.");
            }
            obj.realmSet$dataState(json.getInt("dataState"));
        }
        if (json.has("updateTimeMills")) {
            if (json.isNull("updateTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTimeMills' to null.");
            }
            obj.realmSet$updateTimeMills(json.getLong("updateTimeMills"));
        }
        if (json.has("textList")) {
            if (json.isNull("textList")) {
                // The setter's null branch empties the stored list, and the method returns without
                // reading further keys.
                obj.realmSet$textList(null);
                return obj;
            }
            // Existing items are removed first, so the result holds exactly the array's elements
            // in order, each built with the same update flag.
            obj.realmGet$textList().clear();
            JSONArray array = json.getJSONArray("textList");
            for (int i = 0; i < array.length(); i++) {
                com_pelnomex_QPP_database_bean_products_TextDataRealmProxy item = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.realmGet$textList().add(item);
            }
        }
        return obj;
    }

    /**
     * Returns the object key at once for an unfrozen proxy of a realm with the same c.c string.
     * Otherwise it finds the row by id or creates one with that id, writes the four value columns
     * through native setters, and rewrites the list. The list uses the same equal-length replace
     * or clear-and-append rule as realmSet$textList. Here the cache maps source objects to Long
     * object keys, not to proxies as in copyOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DescriptionInfo object, HashMap cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // already managed by this Realm
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return objectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(DescriptionInfo.class);
        long tableNativePtr = table.a_5;
        DescriptionInfoColumnInfo columnInfo = (DescriptionInfoColumnInfo) schema.c(DescriptionInfo.class);
        long pkColumnKey = columnInfo.idIndex;
        object.realmGet$id();
        long objectKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.realmGet$id());
        if (objectKey == -1L) {
            objectKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.realmGet$id());
        }
        // Stored before the list is processed, so a TextData insert that reaches this object again
        // with the same cache finds its key.
        cache.put(object, objectKey);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMultiIndex, objectKey, object.realmGet$isMulti(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.languageIndex, objectKey, object.realmGet$language(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataStateIndex, objectKey, object.realmGet$dataState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeMillsIndex, objectKey, object.realmGet$updateTimeMills(), false);

        OsList textListOsList = new OsList(table.q(objectKey), columnInfo.textListIndex);
        RealmList<TextData> textListList = object.realmGet$textList();
        if (textListList != null && textListList.size() == textListOsList.Y()) {
            // equal lengths: replace each element in place
            int objects = textListList.size();
            for (int i = 0; i < objects; i++) {
                TextData textListItem = textListList.get(i);
                // An item already inserted during this call reuses its cached key; otherwise the
                // TextData proxy inserts it and returns its key.
                Long cacheItemIndex = (Long) cache.get(textListItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insertOrUpdate(realm, textListItem, cache);
                }
                textListOsList.V(i, cacheItemIndex);
            }
        } else {
            textListOsList.J();
            if (textListList != null) {
                for (TextData textListItem : textListList) {
                    Long cacheItemIndex = (Long) cache.get(textListItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insertOrUpdate(realm, textListItem, cache);
                    }
                    textListOsList.l(cacheItemIndex);
                }
            }
        }
        return objectKey;
    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it gives, for example,
     * DescriptionInfo =
     * proxy[{id:7},{isMulti:true},{language:2},{dataState:1},{updateTimeMills:1000},{textList:RealmList<TextData>[2]}],
     * showing only the list's size.
     */
    @Override
    @SuppressWarnings("cast")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DescriptionInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMulti:");
        stringBuilder.append(realmGet$isMulti());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataState:");
        stringBuilder.append(realmGet$dataState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTimeMills:");
        stringBuilder.append(realmGet$updateTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textList:");
        stringBuilder.append("RealmList<TextData>[").append(realmGet$textList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's c.c string, the table name and the object key with the 17/31 scheme.
     * The key is folded as its high 32 bits XOR its low 32 bits; for example, key 5 adds 5. equals
     * compares these same three values, so equal proxies hash alike.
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

    /**
     * Compares identity first, then class, then the realm's c.c string, realm.v(), the version
     * IDs, the table name and the object key. Field values are never compared, so two proxies of
     * one row at one version are equal even if built separately.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy aDescriptionInfo = (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy)o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aDescriptionInfo.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aDescriptionInfo.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aDescriptionInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

}
