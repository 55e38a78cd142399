/*
 * Backs the Topic model with a Realm row: once a managed instance has its object context, each
 * realmGet$/realmSet$ accessor reads or writes that row through the column keys in
 * TopicColumnInfo. The static helpers move data in and out of the Realm. copyOrUpdate copies or
 * merges a Topic object, createOrUpdateUsingJsonObject builds one from JSON, insert writes
 * straight to the native table and returns an object key, and createDetachedCopy builds an
 * unmanaged copy of a managed object. Every helper takes a cache map keyed by the source object,
 * so an object reached twice during one call is handled only once, and each helper passes the
 * voteInfos list to the VoteInfo proxy's helper of the same name. Here a managed proxy is only
 * constructed while the thread-local BaseRealm.objectContext holds its realm and row, which is set
 * just before the constructor runs and cleared right after.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;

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

/**
 * Overrides every accessor of Topic so values come from proxyState's row; none of these overrides
 * touch the inherited fields.
 */
public class com_pelnomex_QPP_database_bean_products_TopicRealmProxy extends Topic
        implements RealmObjectProxy {

    /**
     * Describes the "Topic" class for the Realm schema: string tid, string title, integer
     * serialNum and a list of links to VoteInfo, built once in the static block.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Column keys for this realm's Topic table, taken from the object context in
     * realm$injectObjectContext and used by every accessor and by the static helpers.
     */
    public TopicColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row; realm$injectObjectContext returns early once it is
     * set, so the thread-local context is read only the first time.
     */
    public ProxyState<Topic> proxyState;
    /**
     * Lazily built wrapper over the row's link list, kept so repeated realmGet$voteInfos calls
     * return the same RealmList object.
     */
    public RealmList<VoteInfo> voteInfos;

    static {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Topic", 4);
        builder.b("tid", RealmFieldType.STRING, true, false);
        builder.b("title", RealmFieldType.STRING, false, false);
        builder.b("serialNum", RealmFieldType.INTEGER, false, true);
        builder.a("voteInfos", RealmFieldType.LIST, "VoteInfo");
        schemaInfo = builder.build();
    }

    /**
     * Ends the construction phase; from here on the setters skip their underConstruction branch
     * and write to the row after a validity check.
     */
    public com_pelnomex_QPP_database_bean_products_TopicRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The thread-local context supplies realm, row, column info, acceptDefaultValue and
        // excludeFields; copyOrUpdate and createOrUpdateUsingJsonObject fill it just before
        // constructing a proxy.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (TopicColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<Topic>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // These two flags decide what the setters do while underConstruction is still true.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public final String realmGet$tid() {
        // Fails before touching the row if the realm is no longer valid for use; every getter
        // starts with this check.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tidIndex);
    }

    @Override
    public final void realmSet$tid(String value) {
        // The primary key can only be assigned while the object is under construction.
        if (!proxyState.underConstruction) {
            // After construction every call throws, whatever the value, so tid can only come from
            // the object's creation.
            throw androidx.appcompat.widget.d_2.b(proxyState.realm, "Primary key field 'tid' cannot be changed after object was created.");
        }
    }

    @Override
    public final String realmGet$title() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public final void realmSet$title(String value) {
        // During construction the value is dropped unless acceptDefaultValue is set; when it is
        // set, the value is written through the table by object key, with separate table calls for
        // null and non-null.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().C(columnInfo.titleIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.titleIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction, null is stored with setNull rather than passed to setString.
        if (value == null) {
            proxyState.row.setNull(columnInfo.titleIndex);
        } else {
            proxyState.row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public final int realmGet$serialNum() {
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1.
        return (int) proxyState.row.getLong(columnInfo.serialNumIndex);
    }

    @Override
    public final void realmSet$serialNum(int value) {
        // Same construction rule as title, with no null branch because the field is a primitive
        // int.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().B(columnInfo.serialNumIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.serialNumIndex, value);
    }

    @Override
    public final RealmList<VoteInfo> realmGet$voteInfos() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (voteInfos != null) {
            return voteInfos;
        } else {
            // On first use the row's native link list is wrapped in a RealmList bound to this
            // realm; that wrapper is cached and returned by later calls.
            OsList osList = proxyState.row.getModelList(columnInfo.voteInfosIndex);
            voteInfos = new RealmList<VoteInfo>(proxyState.realm, osList, VoteInfo.class);
            return voteInfos;
        }
    }

    @Override
    public final void realmSet$voteInfos(RealmList<VoteInfo> value) {
        if (proxyState.underConstruction) {
            // Skipped during construction when defaults aren't accepted or when "voteInfos" is
            // excluded; createOrUpdateUsingJsonObject excludes it whenever its JSON has the key,
            // because it fills the list itself afterwards.
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("voteInfos")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list: null and already managed items are
            // kept as is, and every other item is replaced by the result of realm.M(item).
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                RealmList<VoteInfo> original = value;
                value = new RealmList<VoteInfo>();

                for (VoteInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }

        // The accepted construction path falls through to here as well, so both paths write the
        // links the same way.
        proxyState.realm.checkIfValid();
        OsList links = proxyState.row.getModelList(columnInfo.voteInfosIndex);
        // A null value counts as zero objects; it always takes the recreate branch, where the
        // links are cleared and the method returns.
        int objects = (value != null) ? value.size() : 0;
        // Equal sizes overwrite each slot in place, e.g. 3 stored links and a 3-item list give
        // three setRow calls; 3 links and a 2-item list instead clear all links and add 2 rows.
        if (value != null && value.size() == links.size()) {
            // Update Mode - all new objects are already merged and valid objects can simply be updated and not recreated
            for (int i = 0; i < objects; i++) {
                VoteInfo linkedObject = value.get(i);
                // Each item must pass checkValidObject before the cast, because only a managed
                // proxy has a row whose object key can be linked.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else { // Recreate all objects
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                VoteInfo linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    /**
     * Returns a managed Topic for object: the object itself if it already lives in a realm at this
     * canonical path, a cached copy if one was made, the existing row merged with its values when
     * update is true and a row with its tid exists, or else a newly created row.
     */
    public static Topic copyOrUpdate(Realm realm, TopicColumnInfo columnInfo, Topic object, boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.schema;
        // Frozen objects skip this shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A live object from a realm on another thread is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same canonical path means the object is already in this realm, so no copy is
                // made; a different path falls through and is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        // A hit returns the copy made earlier in this call graph, which keeps shared or repeated
        // sources from being copied twice.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Topic) cachedRealmObject;
        }
        // i is the loop index for whichever list-copy loop runs; only one of the two loops can run
        // in a call.
        int i = 0;
        com_pelnomex_QPP_database_bean_products_TopicRealmProxy realmObject = null;
        boolean canUpdate;
        if (update) {
            Table table = schema.getTable(Topic.class);
            long pkColumnKey = columnInfo.tidIndex;
            String primaryKeyValue = object.realmGet$tid();
            long objKey;
            // A null tid is searched with the null lookup; either search returns -1 when no row
            // has that key.
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(table.nativeTableRefPtr, pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    // The context is cleared in finally so a failing constructor does not leave
                    // this realm and row on the thread for the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_pelnomex_QPP_database_bean_products_TopicRealmProxy();
                    // Caching before the fields are written lets later lookups of the same source
                    // within this call reuse the proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
                // canUpdate ends up true only when update was requested and a row with this tid
                // already exists.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        if (canUpdate) {
            Table table = schema.getTable(Topic.class);
            // All columns, including the list, are staged in the builder and written to the
            // existing row in one go by updateExistingTopLevelObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Add all non-"object reference" fields
            builder.addString(columnInfo.tidIndex, object.realmGet$tid());
            builder.addString(columnInfo.titleIndex, object.realmGet$title());
            builder.g(object.realmGet$serialNum(), columnInfo.serialNumIndex);

            RealmList voteInfosList = object.realmGet$voteInfos();
            if (voteInfosList != null) {
                RealmList managedVoteInfosList = new RealmList<VoteInfo>();
                for (; i < voteInfosList.size(); i++) {
                    VoteInfo voteInfosItem = (VoteInfo) voteInfosList.get(i);
                    VoteInfo cachevoteInfos = (VoteInfo) cache.get(voteInfosItem);
                    if (cachevoteInfos != null) {
                        managedVoteInfosList.add(cachevoteInfos);
                    } else {
                        // Uncached items are copied or merged by the VoteInfo proxy with the same
                        // cache and flags.
                        managedVoteInfosList.add(com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.copyOrUpdate(realm,
                                (com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.VoteInfoColumnInfo) schema.getColumnInfo(VoteInfo.class),
                                voteInfosItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.voteInfosIndex, managedVoteInfosList);
            } else {
                // A null source list is written as an empty list, so the stored links are cleared
                // rather than kept.
                builder.addObjectList(columnInfo.voteInfosIndex, new RealmList<VoteInfo>());
            }

            builder.updateExistingTopLevelObject();
            return realmObject;
        }

        RealmObjectProxy cachedNewObject = (RealmObjectProxy) cache.get(object);
        if (cachedNewObject != null) {
            return (Topic) cachedNewObject;
        }
        Table table = schema.getTable(Topic.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Add all non-"object reference" fields
        builder.addString(columnInfo.tidIndex, object.realmGet$tid());
        builder.addString(columnInfo.titleIndex, object.realmGet$title());
        builder.g(object.realmGet$serialNum(), columnInfo.serialNumIndex);
        // The new row gets tid and the scalar fields here; the list is filled only after the proxy
        // exists.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextLocal.get();
        newObjectContext.set(realm, row, schema.getColumnInfo(Topic.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_products_TopicRealmProxy managedObject = new com_pelnomex_QPP_database_bean_products_TopicRealmProxy();
        newObjectContext.clear();
        // Cached before the list is copied, so a VoteInfo graph that leads back to this source
        // resolves to this proxy.
        cache.put(object, managedObject);

        // Lists are copied after the object itself has been created
        RealmList voteInfosList = object.realmGet$voteInfos();
        if (voteInfosList != null) {
            RealmList<VoteInfo> managedVoteInfosList = managedObject.realmGet$voteInfos();
            // The list is read from the new row and cleared before items are appended, so it ends
            // up in the source's order.
            managedVoteInfosList.clear();
            for (; i < voteInfosList.size(); i++) {
                VoteInfo voteInfosItem = (VoteInfo) voteInfosList.get(i);
                VoteInfo cachevoteInfos = (VoteInfo) cache.get(voteInfosItem);
                if (cachevoteInfos != null) {
                    managedVoteInfosList.add(cachevoteInfos);
                } else {
                    // Nested items use this call's update flag, unlike the merge path above, which
                    // always passes true.
                    managedVoteInfosList.add(com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.copyOrUpdate(realm,
                            (com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.VoteInfoColumnInfo) schema.getColumnInfo(VoteInfo.class),
                            voteInfosItem, update, cache, flags));
                }
            }
        }
        return managedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds or updates a managed Topic from JSON: with update, a row whose tid matches the JSON
     * is reused; otherwise a new object is created for the JSON tid, and then title, serialNum and
     * voteInfos are set only for keys the JSON has.
     */
    public static com_pelnomex_QPP_database_bean_products_TopicRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<>(1);
        com_pelnomex_QPP_database_bean_products_TopicRealmProxy obj;
        if (update) {
            RealmSchema schema = realm.schema;
            Table table = schema.getTable(Topic.class);
            long pkColumnKey = ((TopicColumnInfo) schema.getColumnInfo(Topic.class)).tidIndex;
            long objKey;
            // org.json's isNull is true for a missing key as well as for JSON null, so in update
            // mode a JSON without "tid" looks up the row with a null key.
            if (json.isNull("tid")) {
                objKey = Table.nativeFindFirstNull(table.nativeTableRefPtr, pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("tid"));
            }
            if (objKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(Topic.class), false, Collections.EMPTY_LIST);
                    obj = new com_pelnomex_QPP_database_bean_products_TopicRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // voteInfos is kept out of construction-time values because it is filled from the
            // array further down.
            if (json.has("voteInfos")) {
                excludeFields.add("voteInfos");
            }
            // Reached only when no existing row was found, so a missing tid throws here only in
            // that case.
            if (!json.has("tid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tid'.");
            }
            if (json.isNull("tid")) {
                obj = (com_pelnomex_QPP_database_bean_products_TopicRealmProxy) realm.S(null, Topic.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_products_TopicRealmProxy) realm.S(json.getString("tid"),
                        Topic.class, excludeFields);
            }
        }
        // An absent "title" key leaves the stored title unchanged; JSON null clears it.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("serialNum")) {
            if (json.isNull("serialNum")) {
                // JSON null for serialNum throws instead of storing 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'serialNum' to null.");
            }
            obj.realmSet$serialNum(json.getInt("serialNum"));
        }
        if (json.has("voteInfos")) {
            if (json.isNull("voteInfos")) {
                // JSON null clears every link; returning early is harmless because voteInfos is
                // the last field handled.
                obj.realmSet$voteInfos(null);
                return obj;
            }
            // Existing links are cleared first, so the list ends up holding exactly the array's
            // elements in order, each created or updated by the VoteInfo helper with the same
            // update flag.
            obj.realmGet$voteInfos().clear();
            JSONArray array = json.getJSONArray("voteInfos");
            for (int i = 0; i < array.length(); i++) {
                com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy item = com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                        array.getJSONObject(i), update);
                obj.realmGet$voteInfos().add(item);
            }
        }
        return obj;
    }

    /**
     * Writes a Topic to the table by tid without building a proxy and returns its object key; an
     * object already managed by a realm at the same path returns its key with no write.
     */
    public static long insert(Realm realm, Topic object, HashMap cache) {
        RealmSchema schema = realm.schema;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = schema.getTable(Topic.class);
        final long nativePtr = table.nativeTableRefPtr;
        final TopicColumnInfo columnInfo = (TopicColumnInfo) schema.getColumnInfo(Topic.class);
        final long pkColumnKey = columnInfo.tidIndex;
        String primaryKeyValue = object.realmGet$tid();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(nativePtr, pkColumnKey, primaryKeyValue);
        }
        // No row for this tid means a new row keyed by it; an existing row is overwritten field by
        // field, so repeated inserts of one tid update a single row.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // This cache maps each source object to its object key as a Long, unlike copyOrUpdate's
        // cache, which maps to proxies, so the two kinds of map are not interchangeable.
        cache.put(object, objKey);
        String titleValue = object.realmGet$title();
        if (titleValue != null) {
            Table.nativeSetString(nativePtr, columnInfo.titleIndex, objKey, titleValue, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.titleIndex, objKey, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.serialNumIndex, objKey, object.realmGet$serialNum(), false);
        final OsList OsListvoteInfos = new OsList(table.getUncheckedRow(objKey), columnInfo.voteInfosIndex);
        final RealmList<VoteInfo> voteInfosList = object.realmGet$voteInfos();
        if (voteInfosList != null && voteInfosList.size() == OsListvoteInfos.size()) {
            // Update Mode - modify the model list instead of deleting it
            final int voteInfosCount = voteInfosList.size();
            for (int i = 0; i < voteInfosCount; i++) {
                VoteInfo voteInfosItem = voteInfosList.get(i);
                // A cached key is reused; otherwise the VoteInfo helper writes the item and
                // returns its key, e.g. a list whose first item was inserted earlier in this call
                // costs one insert fewer.
                Long cacheItemIndexVoteInfos = (Long) cache.get(voteInfosItem);
                if (cacheItemIndexVoteInfos == null) {
                    cacheItemIndexVoteInfos = com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.insert(realm, voteInfosItem, cache);
                }
                OsListvoteInfos.setRow(i, cacheItemIndexVoteInfos);
            }
        } else {
            // When objects counts don't match just recreate all objects
            OsListvoteInfos.removeAll();
            if (voteInfosList != null) {
                for (VoteInfo voteInfosItem : voteInfosList) {
                    Long cacheItemIndexVoteInfos = (Long) cache.get(voteInfosItem);
                    if (cacheItemIndexVoteInfos == null) {
                        cacheItemIndexVoteInfos = com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.insert(realm, voteInfosItem, cache);
                    }
                    OsListvoteInfos.addRow(cacheItemIndexVoteInfos);
                }
            }
        }

        return objKey;
    }

    @SuppressWarnings("cast")
    public static Topic createDetachedCopy(Topic realmObject, int currentDepth, HashMap cache) {
        // Deep copy of Realm object. Do nothing if depth limit is reached.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // Check cache.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        Topic unmanagedObject;
        if (cachedObject == null) {
            // Copy a new instance.
            unmanagedObject = new Topic();
            // Put into cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Update.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth is returned as is; one made deeper is
                // refilled at this depth, e.g. cached at depth 3 and reached again at depth 1,
                // minDepth becomes 1 and the fields and list are copied again.
                return (Topic) cachedObject.object;
            } else {
                unmanagedObject = (Topic) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Fill unmanaged.
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;

        unmanagedObject.realmSet$tid(realmObject.realmGet$tid());
        unmanagedObject.realmSet$title(realmObject.realmGet$title());
        unmanagedObject.realmSet$serialNum(realmObject.realmGet$serialNum());
        // The list is left null only when currentDepth equals Integer.MAX_VALUE; at any other
        // depth each item is copied.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.realmSet$voteInfos(null);
        } else {
            RealmList<VoteInfo> managedvoteInfosList = realmObject.realmGet$voteInfos();
            RealmList<VoteInfo> unmanagedvoteInfosList = new RealmList<VoteInfo>();
            // The new list is attached before it is filled, so items are added to the list the
            // copy already holds.
            unmanagedObject.realmSet$voteInfos(unmanagedvoteInfosList);
            int nextDepthvoteInfos = currentDepth + 1;
            int size = managedvoteInfosList.size();
            for (int i = 0; i < size; i++) {
                VoteInfo item = com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.createDetachedCopy(managedvoteInfosList.get(i), nextDepthvoteInfos, cache);
                unmanagedvoteInfosList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid proxy prints a fixed text instead of reading a row it can no longer access.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Topic = proxy[");
        stringBuilder.append("{tid:");
        stringBuilder.append(realmGet$tid() != null ? realmGet$tid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serialNum:");
        stringBuilder.append(realmGet$serialNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{voteInfos:");
        // The list is shown only by its size, so a full result looks like Topic =
        // proxy[{tid:a},{title:null},{serialNum:5},{voteInfos:RealmList<VoteInfo>[2]}].
        stringBuilder.append("RealmList<VoteInfo>[").append(realmGet$voteInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash uses realm path, table name and object key, so two proxies of the same row hash
        // alike even when equals tells them apart by version or frozen state.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by xoring its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain Topic never equals a proxy, even one holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_TopicRealmProxy aTopic = (com_pelnomex_QPP_database_bean_products_TopicRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aTopic.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Proxies of one row are unequal when one realm is frozen and the other isn't, or when
        // their realms are at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aTopic.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getObjectKey() != aTopic.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column keys of the four Topic properties; copy moves all four from src to dst, and
     * both must be TopicColumnInfo or the casts throw.
     */
    public static final class TopicColumnInfo extends ColumnInfo {
        public long tidIndex;
        public long titleIndex;
        public long serialNumIndex;
        public long voteInfosIndex;

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TopicColumnInfo src = (TopicColumnInfo) rawSrc;
            final TopicColumnInfo dst = (TopicColumnInfo) rawDst;
            dst.tidIndex = src.tidIndex;
            dst.titleIndex = src.titleIndex;
            dst.serialNumIndex = src.serialNumIndex;
            dst.voteInfosIndex = src.voteInfosIndex;
        }

        public TopicColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

}
