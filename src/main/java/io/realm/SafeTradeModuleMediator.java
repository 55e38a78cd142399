/*
 * Connects the Trade model and its generated proxy to the realm runtime, and serves exactly one
 * model class, Trade, whose primary key is the midHeight column. Most entry points reject any
 * class but Trade with the missing-proxy exception. The copy, JSON and insert paths look up an
 * existing row by midHeight with Table.nativeFindFirstInt, which returns -1 for no match. They
 * then either update that row or create a new one. Proxies are only constructed while the
 * thread-local BaseRealm.objectContext holds the target realm, row and column info, and that
 * context is cleared afterwards.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.safetrade.Trade;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class SafeTradeModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this module serves; it holds only Trade and is wrapped
     * unmodifiable, so callers cannot add to it.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(1);
        modelClasses.add(Trade.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public SafeTradeModuleMediator() {
    }

    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.schema;
        // Managed objects are generated proxy subclasses of Trade, so their superclass gives the
        // model class; an unmanaged Trade is its own class.
        Class realmClass = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (!realmClass.equals(Trade.class)) {
            throw getMissingProxyClassException(realmClass);
        }
        io.realm.TradeColumnInfo columnInfo = (io.realm.TradeColumnInfo) schema.getColumnInfo(Trade.class);
        Trade trade = (Trade) object;
        // Reading the proxy's schema info makes sure the proxy class is initialized.
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy.expectedObjectSchemaInfo;
        // Frozen objects skip this shortcut and fall through to the copy below, even when they
        // come from this realm.
        if (trade instanceof RealmObjectProxy && !RealmObject.isFrozen(trade)) {
            RealmObjectProxy proxy = (RealmObjectProxy) trade;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Copying across threads is refused before the cache or the database is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the source realm's configuration.c equals this realm's, the object is
                // already managed here and is returned unchanged, with no write.
                if (otherRealm.configuration.c.equals(realm.configuration.c)) {
                    return (RealmModel) realmClass.cast(trade);
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // The cache maps source objects to managed results within one copy, so a source seen twice
        // yields the same managed proxy instead of a second row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(trade);
        if (cachedProxy != null) {
            trade = (Trade) cachedProxy;
        } else {
            com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy realmObject = null;
            // Upsert: look up the row whose midHeight column equals the object's midHeight;
            // nativeFindFirstInt returns -1 when no row matches.
            if (update) {
                Table table = schema.getTable(Trade.class);
                long pkColumnKey = columnInfo.midHeightColKey;
                long midHeight = trade.realmGet$midHeight();
                long objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, midHeight);
                if (objKey == -1L) {
                    // With no existing row, the update becomes an insert; for example, midHeight
                    // 42 with no stored 42 takes the create branch below.
                    update = false;
                } else {
                    try {
                        // The proxy is built while the thread's object context points at the found
                        // row, and the finally block clears the context even if construction
                        // throws, so no later proxy on this thread inherits it.
                        context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                        realmObject = new com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy();
                        cache.put(trade, realmObject);
                    } finally {
                        context.clear();
                    }
                }
            }
            // Reached only when a matching row was found, so realmObject is non-null and is the
            // proxy bound to that row.
            if (update) {
                Table table = schema.getTable(Trade.class);
                // Every column, including midHeight itself, is written from the source object, so
                // the stored row ends up mirroring the source, default values included.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.i(trade.realmGet$midHeight(), columnInfo.midHeightColKey);
                builder.i(trade.realmGet$senderHeight(), columnInfo.senderHeightColKey);
                builder.i(trade.realmGet$receiverHeight(), columnInfo.receiverHeightColKey);
                builder.i(trade.realmGet$senderUid(), columnInfo.senderUidColKey);
                builder.i(trade.realmGet$receiverUid(), columnInfo.receiverUidColKey);
                builder.i(trade.realmGet$pid(), columnInfo.pidColKey);
                builder.i(trade.realmGet$amount(), columnInfo.amountColKey);
                builder.g(trade.realmGet$status(), columnInfo.statusColKey);
                builder.i(trade.realmGet$startTimeMills(), columnInfo.startTimeMillsColKey);
                builder.i(trade.realmGet$endTimeMills(), columnInfo.endTimeMillsColKey);
                // Both string lists are passed whole with the string item callback, in the same
                // column order as the create branch below.
                builder.addListItem(builder.builderPtr, columnInfo.keysColKey, trade.realmGet$keys(), OsObjectBuilder.stringItemCallback);
                builder.addListItem(builder.builderPtr, columnInfo.tagsColKey, trade.realmGet$tags(), OsObjectBuilder.stringItemCallback);
                builder.addString(columnInfo.groupNameColKey, trade.realmGet$groupName());
                // Writes the collected values into the existing object matched by primary key; the
                // caller then gets the proxy bound to that row, not its own unmanaged object.
                builder.updateExistingTopLevelObject();
                trade = realmObject;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(trade);
                if (cachedCopy != null) {
                    trade = (Trade) cachedCopy;
                } else {
                    // Create path: the builder collects every column and createNewObject inserts a
                    // new row and returns it.
                    Table table = schema.getTable(Trade.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.i(trade.realmGet$midHeight(), columnInfo.midHeightColKey);
                    builder.i(trade.realmGet$senderHeight(), columnInfo.senderHeightColKey);
                    builder.i(trade.realmGet$receiverHeight(), columnInfo.receiverHeightColKey);
                    builder.i(trade.realmGet$senderUid(), columnInfo.senderUidColKey);
                    builder.i(trade.realmGet$receiverUid(), columnInfo.receiverUidColKey);
                    builder.i(trade.realmGet$pid(), columnInfo.pidColKey);
                    builder.i(trade.realmGet$amount(), columnInfo.amountColKey);
                    builder.g(trade.realmGet$status(), columnInfo.statusColKey);
                    builder.i(trade.realmGet$startTimeMills(), columnInfo.startTimeMillsColKey);
                    builder.i(trade.realmGet$endTimeMills(), columnInfo.endTimeMillsColKey);
                    builder.addListItem(builder.builderPtr, columnInfo.keysColKey, trade.realmGet$keys(), OsObjectBuilder.stringItemCallback);
                    builder.addListItem(builder.builderPtr, columnInfo.tagsColKey, trade.realmGet$tags(), OsObjectBuilder.stringItemCallback);
                    builder.addString(columnInfo.groupNameColKey, trade.realmGet$groupName());
                    UncheckedRow row = builder.createNewObject();
                    // The new row is wrapped in a proxy through the thread-local context, using
                    // column info fetched again from the schema.
                    BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContext.get();
                    newObjectContext.set(realm, row, schema.getColumnInfo(Trade.class), false, Collections.EMPTY_LIST);
                    com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy();
                    newObjectContext.clear();
                    // Recorded in the cache so later references to the same source in this call
                    // reuse this managed copy.
                    cache.put(trade, managedCopy);
                    trade = managedCopy;
                }
            }
        }
        // The result is always a realm-managed proxy: the input itself, a cached copy, or the
        // proxy for the updated or newly created row.
        return (RealmModel) realmClass.cast(trade);
    }

    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> realmClass, OsSchemaInfo schemaInfo) {
        checkClass(realmClass);

        if (!realmClass.equals(Trade.class)) {
            throw getMissingProxyClassException(realmClass);
        }
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy.expectedObjectSchemaInfo;
        // Sized for 13 columns, matching the 13 addColumnDetails calls below. Each call resolves
        // the column key for one field of the Trade object schema and stores it in the matching
        // ColKey field, which copyOrUpdate, insert and the JSON path read.
        io.realm.TradeColumnInfo columnInfo = new io.realm.TradeColumnInfo(13, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Trade");
        columnInfo.midHeightColKey = columnInfo.addColumnDetails("midHeight", "midHeight", objectSchemaInfo);
        columnInfo.senderHeightColKey = columnInfo.addColumnDetails("senderHeight", "senderHeight", objectSchemaInfo);
        columnInfo.receiverHeightColKey = columnInfo.addColumnDetails("receiverHeight", "receiverHeight", objectSchemaInfo);
        columnInfo.senderUidColKey = columnInfo.addColumnDetails("senderUid", "senderUid", objectSchemaInfo);
        columnInfo.receiverUidColKey = columnInfo.addColumnDetails("receiverUid", "receiverUid", objectSchemaInfo);
        columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
        columnInfo.amountColKey = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
        columnInfo.statusColKey = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
        columnInfo.startTimeMillsColKey = columnInfo.addColumnDetails("startTimeMills", "startTimeMills", objectSchemaInfo);
        columnInfo.endTimeMillsColKey = columnInfo.addColumnDetails("endTimeMills", "endTimeMills", objectSchemaInfo);
        columnInfo.keysColKey = columnInfo.addColumnDetails("keys", "keys", objectSchemaInfo);
        columnInfo.tagsColKey = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
        columnInfo.groupNameColKey = columnInfo.addColumnDetails("groupName", "groupName", objectSchemaInfo);
        return columnInfo;
    }

    @Override
    public final RealmModel e(RealmModel realmObject, HashMap cache) {
        // Takes the superclass unconditionally, so only managed proxies are accepted; an unmanaged
        // Trade's superclass is not Trade and ends in the missing-proxy exception.
        Class realmClass = realmObject.getClass().getSuperclass();

        if (!realmClass.equals(Trade.class)) {
            throw getMissingProxyClassException(realmClass);
        }
        com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxyInterface realmSource = (Trade) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy.expectedObjectSchemaInfo;
        // The cache holds CacheData entries that pair an unmanaged copy with the minimum depth it
        // was made at, so each managed source is detached once per call.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmSource);
        Trade unmanagedObject;
        if (cachedObject == null) {
            // On the first visit the empty copy is registered at depth 0 before it is filled, so
            // repeated references resolve to this same instance.
            unmanagedObject = new Trade();
            cache.put(realmSource, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            Object cached = cachedObject.object;
            // A copy already made at depth 0 is complete and is returned as is; one cached deeper,
            // say at minDepth 1, is reused but refilled below and marked depth 0.
            if (cachedObject.minDepth <= 0) {
                unmanagedObject = (Trade) cached;
                return (RealmModel) realmClass.cast(unmanagedObject);
            }
            unmanagedObject = (Trade) cached;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().realm;
        unmanagedObject.realmSet$midHeight(realmSource.realmGet$midHeight());
        unmanagedObject.realmSet$senderHeight(realmSource.realmGet$senderHeight());
        unmanagedObject.realmSet$receiverHeight(realmSource.realmGet$receiverHeight());
        unmanagedObject.realmSet$senderUid(realmSource.realmGet$senderUid());
        unmanagedObject.realmSet$receiverUid(realmSource.realmGet$receiverUid());
        unmanagedObject.realmSet$pid(realmSource.realmGet$pid());
        unmanagedObject.realmSet$amount(realmSource.realmGet$amount());
        unmanagedObject.realmSet$status(realmSource.realmGet$status());
        unmanagedObject.realmSet$startTimeMills(realmSource.realmGet$startTimeMills());
        unmanagedObject.realmSet$endTimeMills(realmSource.realmGet$endTimeMills());
        // Each list gets a fresh unmanaged RealmList filled by addAll, so the detached copy does
        // not hold the managed list.
        unmanagedObject.realmSet$keys(new RealmList<>());
        unmanagedObject.realmGet$keys().addAll(realmSource.realmGet$keys());
        unmanagedObject.realmSet$tags(new RealmList<>());
        unmanagedObject.realmGet$tags().addAll(realmSource.realmGet$tags());
        unmanagedObject.realmSet$groupName(realmSource.realmGet$groupName());
        return (RealmModel) realmClass.cast(unmanagedObject);
    }

    @Override
    @SuppressWarnings("cast")
    public final <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (!clazz.equals(Trade.class)) {
            throw getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy.expectedObjectSchemaInfo;
        ArrayList<String> excludeFields = new ArrayList<>(2);
        com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxyInterface obj;
        // Only update mode looks up an existing row; org.json's isNull is true for an absent or
        // null midHeight, and both count as no match.
        if (update) {
            RealmSchema schema = realm.schema;
            Table table = schema.getTable(Trade.class);
            long pkColumnKey = ((io.realm.TradeColumnInfo) schema.getColumnInfo(Trade.class)).midHeightColKey;
            long objKey;
            if (!json.isNull("midHeight")) {
                long midHeight = json.getLong("midHeight");
                objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, midHeight);
            } else {
                objKey = -1L;
            }
            if (objKey != -1L) {
                // Binding the existing row mirrors copyOrUpdate: the proxy is constructed inside
                // the thread-local context, which is cleared in finally.
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(Trade.class), false, Collections.EMPTY_LIST);
                    obj = new com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Reached when no row was found or update is off; a new object is created, keyed by
        // midHeight.
        if (obj == null) {
            // List fields present in the JSON are added to excludeFields, which is passed to
            // realm.S with the key; the lists themselves are filled from the JSON further down.
            if (json.has("keys")) {
                excludeFields.add("keys");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            // The primary key must be present even though its value may be JSON null; for example,
            // an object with only amount throws here in either mode.
            if (!json.has("midHeight")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'midHeight'.");
            }
            // A JSON null midHeight is passed to realm.S as a null key; otherwise the key is read
            // with getLong.
            if (json.isNull("midHeight")) {
                obj = (com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy) realm.S(null, Trade.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy) realm.S(json.getLong("midHeight"),
                        Trade.class, excludeFields);
            }
        }
        // Each non-nullable scalar is set only when its key is present, so an update leaves absent
        // fields as stored. An explicit JSON null throws, and any fields set before it stay set on
        // obj.
        if (json.has("senderHeight")) {
            if (json.isNull("senderHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'senderHeight' to null.");
            }
            obj.realmSet$senderHeight(json.getLong("senderHeight"));
        }
        if (json.has("receiverHeight")) {
            if (json.isNull("receiverHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'receiverHeight' to null.");
            }
            obj.realmSet$receiverHeight(json.getLong("receiverHeight"));
        }
        if (json.has("senderUid")) {
            if (json.isNull("senderUid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'senderUid' to null.");
            }
            obj.realmSet$senderUid(json.getLong("senderUid"));
        }
        if (json.has("receiverUid")) {
            if (json.isNull("receiverUid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'receiverUid' to null.");
            }
            obj.realmSet$receiverUid(json.getLong("receiverUid"));
        }
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            }
            obj.realmSet$pid(json.getLong("pid"));
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            obj.realmSet$amount(json.getLong("amount"));
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            // status is read with getInt; the other scalars use getLong.
            obj.realmSet$status(json.getInt("status"));
        }
        if (json.has("startTimeMills")) {
            if (json.isNull("startTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTimeMills' to null.");
            }
            obj.realmSet$startTimeMills(json.getLong("startTimeMills"));
        }
        if (json.has("endTimeMills")) {
            if (json.isNull("endTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endTimeMills' to null.");
            }
            obj.realmSet$endTimeMills(json.getLong("endTimeMills"));
        }
        // The list columns are filled by ProxyUtils.setRealmListWithJsonObject with the update
        // flag, after the scalars.
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$keys(), json, "keys", update);
        ProxyUtils.setRealmListWithJsonObject(realm, obj.realmGet$tags(), json, "tags", update);
        // groupName is the only nullable field here: JSON null clears it, and an absent key leaves
        // it untouched.
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                obj.realmSet$groupName(null);
            } else {
                obj.realmSet$groupName(json.getString("groupName"));
            }
        }
        return (E) clazz.cast(obj);
    }

    @Override
    @SuppressWarnings("cast")
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // Maps the stored class name back to the model class; only the name Trade is recognised.
        checkClassName(className);

        if (!className.equals("Trade")) {
            throw getMissingProxyClassException(className);
        }
        return Trade.class;
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, holding the proxy's expected schema for Trade.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
        map.put(Trade.class, com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    @Override
    @SuppressWarnings("cast")
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> realmClass) {
        if (!realmClass.equals(Trade.class)) {
            throw getMissingProxyClassException(realmClass);
        }
        return "Trade";
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Does not throw for other classes: it returns true for Trade and any subclass, including
        // its proxy, and false otherwise.
        return Trade.class.isAssignableFrom(clazz);
    }

    @Override
    public final long insert(Realm realm, RealmModel object, HashMap cache) {
        RealmSchema schema = realm.schema;
        Class realmClass;
        if (object instanceof RealmObjectProxy) {
            realmClass = object.getClass().getSuperclass();
        } else {
            realmClass = object.getClass();
        }

        if (!realmClass.equals(Trade.class)) {
            throw getMissingProxyClassException(realmClass);
        }
        Trade trade = (Trade) object;
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy.expectedObjectSchemaInfo;
        // A non-frozen managed object from a realm whose configuration.c matches is not rewritten;
        // its existing object key is returned instead.
        if (trade instanceof RealmObjectProxy && !RealmObject.isFrozen(trade)) {
            RealmObjectProxy proxy = (RealmObjectProxy) trade;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.c.equals(realm.configuration.c)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = schema.getTable(Trade.class);
        long tableNativePtr = table.a_5;
        io.realm.TradeColumnInfo columnInfo = (io.realm.TradeColumnInfo) schema.getColumnInfo(Trade.class);
        long pkColumnKey = columnInfo.midHeightColKey;
        trade.realmGet$midHeight();
        // Upsert by midHeight: reuse the matching row, or create one with that primary key when
        // the lookup returns -1. For example, midHeight 42 with no stored 42 creates a row keyed
        // 42, and a second insert with 42 overwrites that same row.
        long foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, trade.realmGet$midHeight());
        long objKey = foundKey == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(trade.realmGet$midHeight()))
                : foundKey;
        // Here the cache maps the source object to its row key rather than to a proxy.
        cache.put(trade, objKey);
        // Every scalar column is overwritten, so an insert over an existing row replaces all its
        // values; the int status goes through the same long setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.senderHeightColKey, objKey, trade.realmGet$senderHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.receiverHeightColKey, objKey, trade.realmGet$receiverHeight(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.senderUidColKey, objKey, trade.realmGet$senderUid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.receiverUidColKey, objKey, trade.realmGet$receiverUid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, trade.realmGet$pid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountColKey, objKey, trade.realmGet$amount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, trade.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeMillsColKey, objKey, trade.realmGet$startTimeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.endTimeMillsColKey, objKey, trade.realmGet$endTimeMills(), false);
        // Lists are cleared and refilled, so stored items never accumulate. A null item becomes a
        // null entry, and a null list leaves the column empty.
        OsList keysOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.keysColKey);
        keysOsList.removeAll();
        RealmList keysList = trade.realmGet$keys();
        if (keysList != null) {
            for (String keysItem : (RealmList<String>) keysList) {
                if (keysItem == null) {
                    keysOsList.addNull();
                    continue;
                }
                keysOsList.addString(keysItem);
            }
        }
        OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
        tagsOsList.removeAll();
        RealmList tagsList = trade.realmGet$tags();
        if (tagsList != null) {
            for (String tagsItem : (RealmList<String>) tagsList) {
                if (tagsItem == null) {
                    tagsOsList.addNull();
                    continue;
                }
                tagsOsList.addString(tagsItem);
            }
        }
        String groupName = trade.realmGet$groupName();
        // A null groupName is written as an explicit null, so any earlier value on an existing row
        // is erased.
        if (groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, groupName, false);
            return objKey;
        }
        Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
        return objKey;
    }

    @Override
    @SuppressWarnings("cast")
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Trade is stored as a top-level object and is never embedded.
        if (!clazz.equals(Trade.class)) {
            throw getMissingProxyClassException(clazz);
        }
        return false;
    }

    @Override
    @SuppressWarnings("cast")
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is set before checkClass so that the finally block clears it on every exit,
        // including the exception for a class other than Trade.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (!clazz.equals(Trade.class)) {
                throw getMissingProxyClassException(clazz);
            }
            return (E) clazz.cast(new com_pelnomex_QPP_database_bean_safetrade_TradeRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }

    @Override
    public final void u(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        // Always throws: Trade is not an embedded class, so it gets the not-embedded exception,
        // and every other class gets the missing-proxy exception.
        Class realmClass = managedObject.getClass().getSuperclass();

        if (realmClass.equals(Trade.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.safetrade.Trade");
        }
        throw getMissingProxyClassException(realmClass);
    }
}
