/*
 * Connects seven market model classes to their Realm proxies and carries out the mediator
 * operations Realm calls for each class: building column-key tables, copying objects into a Realm,
 * inserting rows directly, detaching managed objects, creating objects from JSON and constructing
 * proxies. Methods that receive an object first resolve its model class, using the superclass when
 * the object is a proxy, and then branch on that class; for RequestInfo, the copy, JSON and insert
 * work is delegated to its proxy's static methods. The HashMap each caller passes is the state
 * shared through recursive work. copyOrUpdate maps each source to its managed proxy,
 * insertOrUpdate maps each object to its Long row key, and e maps each managed object to a
 * CacheData entry, so an object met again within one call reuses the earlier result. Every proxy
 * construction here depends on the thread-local BaseRealm.objectContext being set to the target
 * row just before and cleared just after.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TextData;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a Realm module, the mediator answers schema and object requests for the seven
 * classes in MODEL_CLASSES. Most methods below repeat one if-chain in the same order and check
 * BarterInfo last, so a class matching none of the seven reaches a missing-proxy throw placed just
 * before the BarterInfo code. A new model class therefore has to appear in each chain, in
 * MODEL_CLASSES, in the schema map and in both name lookups.
 */
@RealmModule
class MarketModuleMediator extends RealmProxyMediator {
    /**
     * Unmodifiable set of the seven model classes, built once in the static block and returned by
     * getModelClasses as the same instance each time. It lists the same classes that the if-chains
     * below handle.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // The capacity of 7 matches the number of classes added. Wrapping the set with
        // Collections.unmodifiableSet makes any later add or remove on MODEL_CLASSES throw
        // UnsupportedOperationException.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(7);
        modelClasses.add(Suggestion.class);
        modelClasses.add(RequestInfo.class);
        modelClasses.add(PopularTagInfo.class);
        modelClasses.add(PopularTag.class);
        modelClasses.add(MarketTracker.class);
        modelClasses.add(BarterReceipt.class);
        modelClasses.add(BarterInfo.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public MarketModuleMediator() {}

    /**
     * Returns a managed object for obj in this realm by reusing, updating or creating a row. Each
     * class branch takes the same steps in order: it rejects a live managed object from another
     * thread, returns a managed object already in this realm file unchanged, and returns an
     * earlier copy found in cache. Only then, when update is true, does it look the row up by
     * primary key. A found row gets a proxy bound to it and all its columns are overwritten. A
     * missing row, or update false, produces a new row. Nested list items and links go through the
     * same cache.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        RealmConfiguration configuration = realm.configuration;
        long currentThreadId = realm.threadId;
        RealmSchema schema = realm.schema;
        // Managed objects are proxy subclasses of their model class, so for a proxy the superclass
        // is the model class, while a plain model instance uses its own class. The clazz.cast
        // calls at each return rely on the returned proxies being subclasses of clazz.
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();
        boolean isSuggestion = clazz.equals(Suggestion.class);
        // Each of these slots holds the proxy bound to an existing row that an update lookup
        // found. A slot stays null when no row matches, and the update branch of its class returns
        // it as the result.
        com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy suggestionProxy = null;
        com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy popularTagInfoProxy = null;
        com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy popularTagProxy = null;
        com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy marketTrackerProxy = null;
        com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy barterReceiptProxy = null;
        if (isSuggestion) {
            io.realm.SuggestionColumnInfo columnInfo = (io.realm.SuggestionColumnInfo) schema.getColumnInfo(Suggestion.class);
            Suggestion realmSource = (Suggestion) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy.expectedObjectSchemaInfo;
            // Only live managed objects take this check. A frozen object or an unmanaged model
            // skips the block and is copied like any plain object.
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy sourceProxy = (RealmObjectProxy) realmSource;
                if (sourceProxy.realmGet$proxyState().realm != null) {
                    BaseRealm sourceRealm = sourceProxy.realmGet$proxyState().realm;
                    // The source realm's thread id is compared with the target's. A mismatch
                    // throws IllegalArgumentException before any field of the source is read.
                    if (sourceRealm.threadId != currentThreadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // A matching canonical path means the source already lives in this realm file,
                    // so it is returned as it is and no row is written. A managed object from a
                    // different file on the same thread falls through and is copied.
                    if (sourceRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(realmSource);
                    }
                }
            }
            // objectContext is a thread-local holder. The context fetched here is filled just
            // before a proxy is constructed and cleared afterwards, so the new proxy binds to the
            // intended row and the holder is empty again for the next construction.
            ThreadLocal contexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
            // The cache maps each source already handled in this call to its managed copy. A hit
            // returns that copy without touching the database, so an object reached twice, for
            // example from two parents' lists, stays mapped to one row.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
            if (cachedRealmObject != null) {
                realmSource = (Suggestion) cachedRealmObject;
            } else {
                Suggestion source;
                if (update) {
                    Table table = schema.getTable(Suggestion.class);
                    // Suggestion's primary key is the query string. A null query is searched with
                    // the null finder and a non-null one with findFirstString; the code treats -1
                    // from either as no matching row.
                    long pkColumnKey = columnInfo.queryColKey;
                    String value = realmSource.realmGet$query();
                    long objKey;
                    if (value == null) {
                        objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                    } else {
                        objKey = table.findFirstString(pkColumnKey, value);
                    }
                    if (objKey == -1L) {
                        source = realmSource;
                        // Clearing update sends a source whose key is unknown down the create
                        // branch below. As a result, copyOrUpdate with update true still inserts
                        // new objects instead of failing on them.
                        update = false;
                    } else {
                        // The proxy is constructed while the context names the found row, then
                        // cached under the source before any field is rewritten. The finally block
                        // clears the context even if construction throws.
                        try {
                            UncheckedRow row = table.getUncheckedRow(objKey);
                            List excludeFields = Collections.EMPTY_LIST;
                            source = realmSource;
                            objectContext.set(realm, row, columnInfo, false, excludeFields);
                            suggestionProxy = new com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy();
                            cache.put(source, suggestionProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    source = realmSource;
                }
                // This is true only when the lookup found a row. The builder gathers the key and
                // every column from the source, then updateExistingTopLevelObject writes them to
                // that row. For example, a source with query "shoes", writeTimeMills 1000 and type
                // 2 leaves the stored "shoes" row holding 1000 and 2.
                if (update) {
                    Table table = schema.getTable(Suggestion.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.queryColKey, source.realmGet$query());
                    long writeTimeMillsColKey = columnInfo.writeTimeMillsColKey;
                    builder.i(source.realmGet$writeTimeMills(), writeTimeMillsColKey);
                    long typeColKey = columnInfo.typeColKey;
                    builder.g(source.realmGet$type(), typeColKey);
                    builder.updateExistingTopLevelObject();
                    // The result is the proxy bound during the lookup, which now reads the values
                    // just written.
                    realmSource = suggestionProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(source);
                    if (cachedCopy != null) {
                        realmSource = (Suggestion) cachedCopy;
                    } else {
                        // Either no row has this query or update was false. A new row is built
                        // from all three column values at once, and then a proxy is bound to it
                        // through the thread-local context.
                        Table table = schema.getTable(Suggestion.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.queryColKey, source.realmGet$query());
                        long writeTimeMillsColKey = columnInfo.writeTimeMillsColKey;
                        builder.i(source.realmGet$writeTimeMills(), writeTimeMillsColKey);
                        long typeColKey = columnInfo.typeColKey;
                        builder.g(source.realmGet$type(), typeColKey);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext innerObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                        innerObjectContext.set(realm, row, schema.getColumnInfo(Suggestion.class), false, Collections.EMPTY_LIST);
                        realmSource = new com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy();
                        innerObjectContext.clear();
                        // Recording the new proxy under the source lets later references to the
                        // same source in this call return this object instead of creating a second
                        // row.
                        cache.put(source, realmSource);
                    }
                }
            }
            // realmSource now holds the cached copy, the updated proxy or the newly created proxy,
            // depending on the path taken.
            return (RealmModel) clazz.cast(realmSource);
        }
        // RequestInfo copying is handled entirely by its proxy class. This branch passes it this
        // realm's RequestInfo column info together with the shared cache and flags.
        if (clazz.equals(RequestInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.copyOrUpdate(realm,
                    (io.realm.RequestInfoColumnInfo) schema.getColumnInfo(RequestInfo.class),
                    (RequestInfo) obj, update, cache, flags));
        }
        // PopularTagInfo follows the Suggestion steps, with the string id as primary key. When the
        // id is not found, update is cleared so that the create branch runs.
        if (clazz.equals(PopularTagInfo.class)) {
            com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo) schema.getColumnInfo(PopularTagInfo.class);
            PopularTagInfo realmSource = (PopularTagInfo) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.expectedObjectSchemaInfo;
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy sourceProxy = (RealmObjectProxy) realmSource;
                if (sourceProxy.realmGet$proxyState().realm != null) {
                    BaseRealm sourceRealm = sourceProxy.realmGet$proxyState().realm;
                    if (sourceRealm.threadId != currentThreadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (sourceRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(realmSource);
                    }
                }
            }
            ThreadLocal contexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
            if (cachedRealmObject != null) {
                realmSource = (PopularTagInfo) cachedRealmObject;
            } else {
                if (update) {
                    Table table = schema.getTable(PopularTagInfo.class);
                    long pkColumnKey = columnInfo.idColKey;
                    String value = realmSource.realmGet$id();
                    long objKey;
                    // A null id is searched with the null finder, so at most one row keyed by null
                    // can be matched and updated.
                    if (value == null) {
                        objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                    } else {
                        objKey = table.findFirstString(pkColumnKey, value);
                    }
                    if (objKey == -1L) {
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            popularTagInfoProxy = new com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy();
                            // The bound proxy is cached under the source before the builder runs,
                            // so a later reference to this source in the call resolves to the same
                            // row.
                            cache.put(realmSource, popularTagInfoProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                // Update path: id, syncTimeMills and language go into the builder and are written
                // to the found row, and the bound proxy becomes the result.
                if (update) {
                    Table table = schema.getTable(PopularTagInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idColKey, realmSource.realmGet$id());
                    long syncTimeMillsColKey = columnInfo.syncTimeMillsColKey;
                    builder.i(realmSource.realmGet$syncTimeMills(), syncTimeMillsColKey);
                    long languageColKey = columnInfo.languageColKey;
                    builder.g(realmSource.realmGet$language(), languageColKey);
                    builder.updateExistingTopLevelObject();
                    realmSource = popularTagInfoProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmSource);
                    if (cachedCopy != null) {
                        realmSource = (PopularTagInfo) cachedCopy;
                    } else {
                        // Create path: the same three columns build a new row, and a fresh proxy
                        // for it is cached and returned.
                        Table table = schema.getTable(PopularTagInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.idColKey, realmSource.realmGet$id());
                        long syncTimeMillsColKey = columnInfo.syncTimeMillsColKey;
                        builder.i(realmSource.realmGet$syncTimeMills(), syncTimeMillsColKey);
                        long languageColKey = columnInfo.languageColKey;
                        builder.g(realmSource.realmGet$language(), languageColKey);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext innerObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                        innerObjectContext.set(realm, row, schema.getColumnInfo(PopularTagInfo.class), false, Collections.EMPTY_LIST);
                        PopularTagInfo realmObject = new com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy();
                        innerObjectContext.clear();
                        cache.put(realmSource, realmObject);
                        realmSource = realmObject;
                    }
                }
            }
            return (RealmModel) clazz.cast(realmSource);
        }
        // PopularTag copies like PopularTagInfo but also owns a list of TextData. Here a separate
        // canUpdate flag carries the lookup result, so update keeps the caller's value, and that
        // value is what the create branch passes to nested TextData copies.
        if (clazz.equals(PopularTag.class)) {
            io.realm.PopularTagColumnInfo columnInfo = (io.realm.PopularTagColumnInfo) schema.getColumnInfo(PopularTag.class);
            PopularTag realmSource = (PopularTag) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy.expectedObjectSchemaInfo;
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy sourceProxy = (RealmObjectProxy) realmSource;
                if (sourceProxy.realmGet$proxyState().realm != null) {
                    BaseRealm sourceRealm = sourceProxy.realmGet$proxyState().realm;
                    if (sourceRealm.threadId != currentThreadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (sourceRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(realmSource);
                    }
                }
            }
            ThreadLocal contexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
            if (cachedRealmObject != null) {
                realmSource = (PopularTag) cachedRealmObject;
            } else {
                boolean canUpdate;
                if (update) {
                    Table table = schema.getTable(PopularTag.class);
                    long pkColumnKey = columnInfo.idColKey;
                    String value = realmSource.realmGet$id();
                    long objKey;
                    if (value == null) {
                        objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                    } else {
                        objKey = table.findFirstString(pkColumnKey, value);
                    }
                    // A missing id means no row to update. canUpdate is false while update is left
                    // as the caller gave it.
                    if (objKey == -1L) {
                        canUpdate = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            popularTagProxy = new com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy();
                            cache.put(realmSource, popularTagProxy);
                        } finally {
                            objectContext.clear();
                        }
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                }
                // Update path: the scalar columns and a managed copy of the whole textList are
                // handed to the builder and written to the found row in one
                // updateExistingTopLevelObject call.
                if (canUpdate) {
                    Table table = schema.getTable(PopularTag.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idColKey, realmSource.realmGet$id());
                    long languageColKey = columnInfo.languageColKey;
                    builder.g(realmSource.realmGet$language(), languageColKey);
                    RealmList textListList = realmSource.realmGet$textList();
                    // Each list item becomes a managed TextData. A copy already in the cache is
                    // reused; otherwise the item is copied through the TextData proxy with update
                    // true, sharing cache and flags.
                    if (textListList != null) {
                        RealmList textListManagedCopy = new RealmList<>();
                        for (int i = 0; i < textListList.size(); i++) {
                            TextData textListItem = (TextData) textListList.get(i);
                            TextData cachedTextList = (TextData) cache.get(textListItem);
                            if (cachedTextList != null) {
                                textListManagedCopy.add(cachedTextList);
                            } else {
                                textListManagedCopy.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) schema.getColumnInfo(TextData.class),
                                        textListItem, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.textListColKey, textListManagedCopy);
                    } else {
                        // A null source list is written to the builder as a new empty RealmList
                        // instead of being skipped.
                        builder.addObjectList(columnInfo.textListColKey, new RealmList<>());
                    }
                    long typeColKey = columnInfo.typeColKey;
                    builder.g(realmSource.realmGet$type(), typeColKey);
                    builder.updateExistingTopLevelObject();
                    // The result is the proxy bound to the row found by id.
                    realmSource = popularTagProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmSource);
                    if (cachedCopy != null) {
                        realmSource = (PopularTag) cachedCopy;
                    } else {
                        // Create path: the row is built from id, language and type only. The
                        // textList column is filled afterwards through the new proxy.
                        Table table = schema.getTable(PopularTag.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.idColKey, realmSource.realmGet$id());
                        long languageColKey = columnInfo.languageColKey;
                        builder.g(realmSource.realmGet$language(), languageColKey);
                        long typeColKey = columnInfo.typeColKey;
                        builder.g(realmSource.realmGet$type(), typeColKey);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext innerObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                        innerObjectContext.set(realm, row, schema.getColumnInfo(PopularTag.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy realmObject = new com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy();
                        innerObjectContext.clear();
                        // The new proxy enters the cache before the list is walked. Any later
                        // lookup of this source in the same call, including one from nested copies
                        // that share the cache, therefore finds this object.
                        cache.put(realmSource, realmObject);
                        // Object references are set after the row exists.
                        RealmList textListLocalList = realmSource.realmGet$textList();
                        if (textListLocalList != null) {
                            RealmList<TextData> textListRealmList = realmObject.realmGet$textList();
                            // The new row's list is cleared before items are appended, so it ends
                            // up holding the source's items in source order. For a source list of
                            // three TextData, the stored list has three entries.
                            textListRealmList.clear();
                            for (int i = 0; i < textListLocalList.size(); i++) {
                                TextData textListItem = (TextData) textListLocalList.get(i);
                                TextData cachedTextList = (TextData) cache.get(textListItem);
                                if (cachedTextList != null) {
                                    textListRealmList.add(cachedTextList);
                                } else {
                                    textListRealmList.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm,
                                            (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) schema.getColumnInfo(TextData.class),
                                            textListItem, update, cache, flags));
                                }
                            }
                        }
                        realmSource = realmObject;
                    }
                }
            }
            return (RealmModel) clazz.cast(realmSource);
        }
        // MarketTracker's primary key is a primitive long id, so there is no null branch. The
        // integer finder looks the key up directly, and -1 again means no row.
        if (clazz.equals(MarketTracker.class)) {
            com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo) schema.getColumnInfo(MarketTracker.class);
            MarketTracker realmSource = (MarketTracker) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.expectedObjectSchemaInfo;
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy sourceProxy = (RealmObjectProxy) realmSource;
                if (sourceProxy.realmGet$proxyState().realm != null) {
                    BaseRealm sourceRealm = sourceProxy.realmGet$proxyState().realm;
                    if (sourceRealm.threadId != currentThreadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (sourceRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(realmSource);
                    }
                }
            }
            ThreadLocal contexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
            if (cachedRealmObject != null) {
                realmSource = (MarketTracker) cachedRealmObject;
            } else {
                if (update) {
                    Table table = schema.getTable(MarketTracker.class);
                    long pkColumnKey = columnInfo.idColKey;
                    long value = realmSource.realmGet$id();
                    long objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, value);
                    if (objKey == -1L) {
                        // With no row for this id, clearing update routes the tracker into the
                        // create branch.
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            marketTrackerProxy = new com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy();
                            cache.put(realmSource, marketTrackerProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                // Update path: id, statusChangedTimeMills, updateState and isTracked go through
                // the builder onto the found row, and the bound proxy is returned.
                if (update) {
                    Table table = schema.getTable(MarketTracker.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColKey = columnInfo.idColKey;
                    builder.i(realmSource.realmGet$id(), idColKey);
                    long statusChangedTimeMillsColKey = columnInfo.statusChangedTimeMillsColKey;
                    builder.i(realmSource.realmGet$statusChangedTimeMills(), statusChangedTimeMillsColKey);
                    long updateStateColKey = columnInfo.updateStateColKey;
                    builder.g(realmSource.realmGet$updateState(), updateStateColKey);
                    builder.addBoolean(columnInfo.isTrackedColKey, realmSource.realmGet$isTracked());
                    builder.updateExistingTopLevelObject();
                    realmSource = marketTrackerProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmSource);
                    if (cachedCopy != null) {
                        realmSource = (MarketTracker) cachedCopy;
                    } else {
                        // Create path: the row is built from the same four columns. MarketTracker
                        // has no list or link fields, so nothing remains to set once the row
                        // exists.
                        Table table = schema.getTable(MarketTracker.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColKey = columnInfo.idColKey;
                        builder.i(realmSource.realmGet$id(), idColKey);
                        long statusChangedTimeMillsColKey = columnInfo.statusChangedTimeMillsColKey;
                        builder.i(realmSource.realmGet$statusChangedTimeMills(), statusChangedTimeMillsColKey);
                        long updateStateColKey = columnInfo.updateStateColKey;
                        builder.g(realmSource.realmGet$updateState(), updateStateColKey);
                        builder.addBoolean(columnInfo.isTrackedColKey, realmSource.realmGet$isTracked());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext innerObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                        innerObjectContext.set(realm, row, schema.getColumnInfo(MarketTracker.class), false, Collections.EMPTY_LIST);
                        MarketTracker realmObject = new com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy();
                        innerObjectContext.clear();
                        cache.put(realmSource, realmObject);
                        realmSource = realmObject;
                    }
                }
            }
            return (RealmModel) clazz.cast(realmSource);
        }
        // BarterReceipt is keyed by the long serialNumber. Like PopularTag, it keeps the lookup
        // result in canUpdate, and it carries a Tag list that is copied item by item.
        if (clazz.equals(BarterReceipt.class)) {
            com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo) schema.getColumnInfo(BarterReceipt.class);
            BarterReceipt realmSource = (BarterReceipt) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.expectedObjectSchemaInfo;
            if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
                RealmObjectProxy sourceProxy = (RealmObjectProxy) realmSource;
                if (sourceProxy.realmGet$proxyState().realm != null) {
                    BaseRealm sourceRealm = sourceProxy.realmGet$proxyState().realm;
                    if (sourceRealm.threadId != currentThreadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (sourceRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        return (RealmModel) clazz.cast(realmSource);
                    }
                }
            }
            ThreadLocal contexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
            if (cachedRealmObject != null) {
                realmSource = (BarterReceipt) cachedRealmObject;
            } else {
                boolean canUpdate;
                if (update) {
                    Table table = schema.getTable(BarterReceipt.class);
                    long pkColumnKey = columnInfo.serialNumberColKey;
                    long value = realmSource.realmGet$serialNumber();
                    long objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, value);
                    if (objKey == -1L) {
                        canUpdate = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            barterReceiptProxy = new com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy();
                            cache.put(realmSource, barterReceiptProxy);
                        } finally {
                            objectContext.clear();
                        }
                        // A row was found, so canUpdate takes the caller's update value; here that
                        // value is true, since this branch runs only inside if (update).
                        canUpdate = update;
                    }
                } else {
                    canUpdate = update;
                }
                // Update path: serialNumber, pid, nftKey, amount, buyerUid, sellerUid and
                // timeMills are written with a managed copy of the tags list.
                if (canUpdate) {
                    Table table = schema.getTable(BarterReceipt.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long serialNumberColKey = columnInfo.serialNumberColKey;
                    builder.i(realmSource.realmGet$serialNumber(), serialNumberColKey);
                    long pidColKey = columnInfo.pidColKey;
                    builder.i(realmSource.realmGet$pid(), pidColKey);
                    builder.addString(columnInfo.nftKeyColKey, realmSource.realmGet$nftKey());
                    long amountColKey = columnInfo.amountColKey;
                    builder.i(realmSource.realmGet$amount(), amountColKey);
                    long buyerUidColKey = columnInfo.buyerUidColKey;
                    builder.i(realmSource.realmGet$buyerUid(), buyerUidColKey);
                    long sellerUidColKey = columnInfo.sellerUidColKey;
                    builder.i(realmSource.realmGet$sellerUid(), sellerUidColKey);
                    long timeMillsColKey = columnInfo.timeMillsColKey;
                    builder.i(realmSource.realmGet$timeMills(), timeMillsColKey);
                    // Tags resolve through the cache first, and uncached ones go through the Tag
                    // proxy's copyOrUpdate with update true. A null tags list is written as an
                    // empty list.
                    RealmList tagsList = realmSource.realmGet$tags();
                    if (tagsList != null) {
                        RealmList tagsManagedCopy = new RealmList<>();
                        for (int i = 0; i < tagsList.size(); i++) {
                            Tag tagsItem = (Tag) tagsList.get(i);
                            Tag cachedTag = (Tag) cache.get(tagsItem);
                            if (cachedTag != null) {
                                tagsManagedCopy.add(cachedTag);
                            } else {
                                tagsManagedCopy.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.getColumnInfo(Tag.class), tagsItem,
                                        true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.tagsColKey, tagsManagedCopy);
                    } else {
                        builder.addObjectList(columnInfo.tagsColKey, new RealmList<>());
                    }
                    builder.updateExistingTopLevelObject();
                    realmSource = barterReceiptProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmSource);
                    if (cachedCopy != null) {
                        realmSource = (BarterReceipt) cachedCopy;
                    } else {
                        // Create path: the seven scalar columns build the row, and the tags are
                        // added once the row and its proxy exist.
                        Table table = schema.getTable(BarterReceipt.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long serialNumberColKey = columnInfo.serialNumberColKey;
                        builder.i(realmSource.realmGet$serialNumber(), serialNumberColKey);
                        long pidColKey = columnInfo.pidColKey;
                        builder.i(realmSource.realmGet$pid(), pidColKey);
                        builder.addString(columnInfo.nftKeyColKey, realmSource.realmGet$nftKey());
                        long amountColKey = columnInfo.amountColKey;
                        builder.i(realmSource.realmGet$amount(), amountColKey);
                        long buyerUidColKey = columnInfo.buyerUidColKey;
                        builder.i(realmSource.realmGet$buyerUid(), buyerUidColKey);
                        long sellerUidColKey = columnInfo.sellerUidColKey;
                        builder.i(realmSource.realmGet$sellerUid(), sellerUidColKey);
                        long timeMillsColKey = columnInfo.timeMillsColKey;
                        builder.i(realmSource.realmGet$timeMills(), timeMillsColKey);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext innerObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                        innerObjectContext.set(realm, row, schema.getColumnInfo(BarterReceipt.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy realmObject = new com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy();
                        innerObjectContext.clear();
                        // The proxy is cached before the tags are walked, as in the PopularTag
                        // create path. Tags are then appended to the cleared list of the new row,
                        // and nested Tag copies receive the caller's unchanged update flag.
                        cache.put(realmSource, realmObject);
                        // Object references are set after the row exists.
                        RealmList tagsLocalList = realmSource.realmGet$tags();
                        if (tagsLocalList != null) {
                            RealmList<Tag> tagsRealmList = realmObject.realmGet$tags();
                            tagsRealmList.clear();
                            for (int i = 0; i < tagsLocalList.size(); i++) {
                                Tag tagsItem = (Tag) tagsLocalList.get(i);
                                Tag cachedTag = (Tag) cache.get(tagsItem);
                                if (cachedTag != null) {
                                    tagsRealmList.add(cachedTag);
                                } else {
                                    tagsRealmList.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm,
                                            (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.getColumnInfo(Tag.class),
                                            tagsItem, update, cache, flags));
                                }
                            }
                        }
                        realmSource = realmObject;
                    }
                }
            }
            return (RealmModel) clazz.cast(realmSource);
        }
        // A class not matched above and not BarterInfo is rejected here, so the rest of the method
        // handles BarterInfo alone.
        if (!clazz.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        // BarterInfo is keyed by the long sn. It has two lists, requestInfos and tags, plus one
        // photoTimeStamp link, which makes it the widest branch.
        io.realm.BarterInfoColumnInfo columnInfo = (io.realm.BarterInfoColumnInfo) schema.getColumnInfo(BarterInfo.class);
        BarterInfo realmSource = (BarterInfo) obj;
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy.expectedObjectSchemaInfo;
        if (realmSource instanceof RealmObjectProxy && !RealmObject.isFrozen(realmSource)) {
            RealmObjectProxy sourceProxy = (RealmObjectProxy) realmSource;
            if (sourceProxy.realmGet$proxyState().realm != null) {
                BaseRealm sourceRealm = sourceProxy.realmGet$proxyState().realm;
                if (sourceRealm.threadId != currentThreadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (sourceRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                    return (RealmModel) clazz.cast(realmSource);
                }
            }
        }
        ThreadLocal contexts = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(realmSource);
        if (cachedRealmObject != null) {
            realmSource = (BarterInfo) cachedRealmObject;
        } else {
            // existingObject holds the proxy bound to the row found by sn. It stays null when the
            // key is absent or update is false, and only the update path returns it.
            com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy existingObject;
            boolean canUpdate;
            if (update) {
                Table table = schema.getTable(BarterInfo.class);
                long pkColumnKey = columnInfo.snColKey;
                long value = realmSource.realmGet$sn();
                long objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, value);
                if (objKey == -1L) {
                    existingObject = null;
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                        existingObject = new com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy();
                        cache.put(realmSource, existingObject);
                    } finally {
                        objectContext.clear();
                    }
                    canUpdate = update;
                }
            } else {
                canUpdate = update;
                existingObject = null;
            }
            // Update path: all sixteen scalar columns, both lists and the photoTimeStamp link are
            // given to the builder before the single updateExistingTopLevelObject call.
            if (canUpdate) {
                Table table = schema.getTable(BarterInfo.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                long snColKey = columnInfo.snColKey;
                builder.i(realmSource.realmGet$sn(), snColKey);
                builder.addString(columnInfo.nameColKey, realmSource.realmGet$name());
                builder.addString(columnInfo.nftKeyColKey, realmSource.realmGet$nftKey());
                builder.addString(columnInfo.nftTagColKey, realmSource.realmGet$nftTag());
                long sellerIdColKey = columnInfo.sellerIdColKey;
                builder.i(realmSource.realmGet$sellerId(), sellerIdColKey);
                long sellerPublicIDColKey = columnInfo.sellerPublicIDColKey;
                builder.i(realmSource.realmGet$sellerPublicID(), sellerPublicIDColKey);
                long pidColKey = columnInfo.pidColKey;
                builder.i(realmSource.realmGet$pid(), pidColKey);
                long creatorIdColKey = columnInfo.creatorIdColKey;
                builder.i(realmSource.realmGet$creatorId(), creatorIdColKey);
                long amountColKey = columnInfo.amountColKey;
                builder.i(realmSource.realmGet$amount(), amountColKey);
                long startTimeMillsColKey = columnInfo.startTimeMillsColKey;
                builder.i(realmSource.realmGet$startTimeMills(), startTimeMillsColKey);
                long updateTimeMillsColKey = columnInfo.updateTimeMillsColKey;
                builder.i(realmSource.realmGet$updateTimeMills(), updateTimeMillsColKey);
                long kindColKey = columnInfo.kindColKey;
                builder.g(realmSource.realmGet$kind(), kindColKey);
                long subKindColKey = columnInfo.subKindColKey;
                builder.g(realmSource.realmGet$subKind(), subKindColKey);
                long statusColKey = columnInfo.statusColKey;
                builder.g(realmSource.realmGet$status(), statusColKey);
                long floatPositionColKey = columnInfo.floatPositionColKey;
                builder.g(realmSource.realmGet$floatPosition(), floatPositionColKey);
                // RequestInfo items are taken from the cache or copied through the RequestInfo
                // proxy with update true. A null requestInfos list is written as an empty list.
                RealmList requestInfosList = realmSource.realmGet$requestInfos();
                if (requestInfosList != null) {
                    RealmList requestInfosManagedCopy = new RealmList<>();
                    for (int i = 0; i < requestInfosList.size(); i++) {
                        RequestInfo requestInfosItem = (RequestInfo) requestInfosList.get(i);
                        RequestInfo cachedRequestInfo = (RequestInfo) cache.get(requestInfosItem);
                        if (cachedRequestInfo != null) {
                            requestInfosManagedCopy.add(cachedRequestInfo);
                        } else {
                            requestInfosManagedCopy.add(com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.copyOrUpdate(realm,
                                    (io.realm.RequestInfoColumnInfo) schema.getColumnInfo(RequestInfo.class),
                                    requestInfosItem, true, cache, flags));
                        }
                    }
                    builder.addObjectList(columnInfo.requestInfosColKey, requestInfosManagedCopy);
                } else {
                    builder.addObjectList(columnInfo.requestInfosColKey, new RealmList<>());
                }
                // Tags follow the same rule as in BarterReceipt: cached copies are reused, others
                // are copied with update true, and a null list is written as empty.
                RealmList tagsList = realmSource.realmGet$tags();
                if (tagsList != null) {
                    RealmList tagsManagedCopy = new RealmList<>();
                    for (int i = 0; i < tagsList.size(); i++) {
                        Tag tagsItem = (Tag) tagsList.get(i);
                        Tag cachedTag = (Tag) cache.get(tagsItem);
                        if (cachedTag != null) {
                            tagsManagedCopy.add(cachedTag);
                        } else {
                            tagsManagedCopy.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.getColumnInfo(Tag.class), tagsItem,
                                    true, cache, flags));
                        }
                    }
                    builder.addObjectList(columnInfo.tagsColKey, tagsManagedCopy);
                } else {
                    builder.addObjectList(columnInfo.tagsColKey, new RealmList<>());
                }
                builder.addString(columnInfo.hashCreatorUidColKey, realmSource.realmGet$hashCreatorUid());
                // A null photoTimeStamp is written as a null link. Otherwise the cached managed
                // ImageTimestamp is linked, or the source value is first copied through the
                // ImageTimestamp proxy with update true.
                ImageTimestamp photoTimeStampObj = realmSource.realmGet$photoTimeStamp();
                if (photoTimeStampObj == null) {
                    builder.addNull(columnInfo.photoTimeStampColKey);
                } else {
                    ImageTimestamp cachedPhotoTimeStamp = (ImageTimestamp) cache.get(photoTimeStampObj);
                    if (cachedPhotoTimeStamp != null) {
                        builder.addObject(columnInfo.photoTimeStampColKey, cachedPhotoTimeStamp);
                    } else {
                        builder.addObject(columnInfo.photoTimeStampColKey,
                                com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                photoTimeStampObj, true, cache, flags));
                    }
                }
                builder.updateExistingTopLevelObject();
                // The result is the proxy bound to the row found by sn, now holding the values
                // just written.
                realmSource = existingObject;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmSource);
                if (cachedCopy != null) {
                    realmSource = (BarterInfo) cachedCopy;
                } else {
                    // Create path: the builder writes the sixteen scalar columns, including
                    // hashCreatorUid. The two lists and the photoTimeStamp link are filled after
                    // the row exists.
                    Table table = schema.getTable(BarterInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long snColKey = columnInfo.snColKey;
                    builder.i(realmSource.realmGet$sn(), snColKey);
                    builder.addString(columnInfo.nameColKey, realmSource.realmGet$name());
                    builder.addString(columnInfo.nftKeyColKey, realmSource.realmGet$nftKey());
                    builder.addString(columnInfo.nftTagColKey, realmSource.realmGet$nftTag());
                    long sellerIdColKey = columnInfo.sellerIdColKey;
                    builder.i(realmSource.realmGet$sellerId(), sellerIdColKey);
                    long sellerPublicIDColKey = columnInfo.sellerPublicIDColKey;
                    builder.i(realmSource.realmGet$sellerPublicID(), sellerPublicIDColKey);
                    long pidColKey = columnInfo.pidColKey;
                    builder.i(realmSource.realmGet$pid(), pidColKey);
                    long creatorIdColKey = columnInfo.creatorIdColKey;
                    builder.i(realmSource.realmGet$creatorId(), creatorIdColKey);
                    long amountColKey = columnInfo.amountColKey;
                    builder.i(realmSource.realmGet$amount(), amountColKey);
                    long startTimeMillsColKey = columnInfo.startTimeMillsColKey;
                    builder.i(realmSource.realmGet$startTimeMills(), startTimeMillsColKey);
                    long updateTimeMillsColKey = columnInfo.updateTimeMillsColKey;
                    builder.i(realmSource.realmGet$updateTimeMills(), updateTimeMillsColKey);
                    long kindColKey = columnInfo.kindColKey;
                    builder.g(realmSource.realmGet$kind(), kindColKey);
                    long subKindColKey = columnInfo.subKindColKey;
                    builder.g(realmSource.realmGet$subKind(), subKindColKey);
                    long statusColKey = columnInfo.statusColKey;
                    builder.g(realmSource.realmGet$status(), statusColKey);
                    long floatPositionColKey = columnInfo.floatPositionColKey;
                    builder.g(realmSource.realmGet$floatPosition(), floatPositionColKey);
                    builder.addString(columnInfo.hashCreatorUidColKey, realmSource.realmGet$hashCreatorUid());
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext innerObjectContext = (BaseRealm.RealmObjectContext) contexts.get();
                    innerObjectContext.set(realm, row, schema.getColumnInfo(BarterInfo.class), false, Collections.EMPTY_LIST);
                    com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy realmObject = new com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy();
                    innerObjectContext.clear();
                    // The proxy is cached before the lists and the link are copied, so nested
                    // copies that meet this same source reuse this object.
                    cache.put(realmSource, realmObject);
                    // Object references are set after the row exists.
                    RealmList requestInfosLocalList = realmSource.realmGet$requestInfos();
                    if (requestInfosLocalList != null) {
                        RealmList<RequestInfo> requestInfosRealmList = realmObject.realmGet$requestInfos();
                        requestInfosRealmList.clear();
                        for (int i = 0; i < requestInfosLocalList.size(); i++) {
                            RequestInfo requestInfosItem = (RequestInfo) requestInfosLocalList.get(i);
                            RequestInfo cachedRequestInfo = (RequestInfo) cache.get(requestInfosItem);
                            if (cachedRequestInfo != null) {
                                requestInfosRealmList.add(cachedRequestInfo);
                            } else {
                                requestInfosRealmList.add(com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.copyOrUpdate(realm,
                                        (io.realm.RequestInfoColumnInfo) schema.getColumnInfo(RequestInfo.class),
                                        requestInfosItem, update, cache, flags));
                            }
                        }
                    }
                    // Consider a source with tags [a, b] where a was already copied earlier in the
                    // call. a comes from the cache and only b goes through the Tag proxy, giving a
                    // stored list of two entries in the same order.
                    RealmList tagsLocalList = realmSource.realmGet$tags();
                    if (tagsLocalList != null) {
                        RealmList<Tag> tagsRealmList = realmObject.realmGet$tags();
                        tagsRealmList.clear();
                        for (int i = 0; i < tagsLocalList.size(); i++) {
                            Tag tagsItem = (Tag) tagsLocalList.get(i);
                            Tag cachedTag = (Tag) cache.get(tagsItem);
                            if (cachedTag != null) {
                                tagsRealmList.add(cachedTag);
                            } else {
                                tagsRealmList.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.getColumnInfo(Tag.class), tagsItem,
                                        update, cache, flags));
                            }
                        }
                    }
                    // The link is set through the proxy setter rather than the builder. A null
                    // source value stores a null link; otherwise a cached or newly copied
                    // ImageTimestamp is linked.
                    ImageTimestamp photoTimeStampObj = realmSource.realmGet$photoTimeStamp();
                    if (photoTimeStampObj == null) {
                        realmObject.realmSet$photoTimeStamp(null);
                    } else {
                        ImageTimestamp cachedPhotoTimeStamp = (ImageTimestamp) cache.get(photoTimeStampObj);
                        if (cachedPhotoTimeStamp != null) {
                            realmObject.realmSet$photoTimeStamp(cachedPhotoTimeStamp);
                        } else {
                            realmObject.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                    (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                    photoTimeStampObj, update, cache, flags));
                        }
                    }
                    realmSource = realmObject;
                }
            }
        }
        // Here clazz is BarterInfo. The value cast is a cached copy, the updated or newly created
        // proxy, or the source itself when it already lived in this realm.
        return (RealmModel) clazz.cast(realmSource);
    }

    /**
     * Builds the column-key table for one model class from the realm's schema info. Each branch
     * creates the class's column info object, fetches the object schema by its table name and
     * records one key per field with addColumnDetails. The keys are stored in fields such as
     * queryColKey, which copyOrUpdate and insertOrUpdate read later.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(Suggestion.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy.expectedObjectSchemaInfo;
            // The first constructor argument, 3, matches the three Suggestion columns registered
            // below.
            io.realm.SuggestionColumnInfo columnInfo = new io.realm.SuggestionColumnInfo(3,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Suggestion");
            // Each field name is passed twice, once for each name argument, and the returned key
            // is kept for the write paths. The key field must be registered here before any copy
            // or insert reads it.
            columnInfo.queryColKey = columnInfo.addColumnDetails("query", "query", objectSchemaInfo);
            columnInfo.writeTimeMillsColKey = columnInfo.addColumnDetails("writeTimeMills", "writeTimeMills", objectSchemaInfo);
            columnInfo.typeColKey = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            return columnInfo;
        }
        // RequestInfo's four keys (id, pid, amount and sellerUid) are built here, although its
        // copying and inserting are handled by its proxy.
        if (clazz.equals(RequestInfo.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.expectedObjectSchemaInfo;
            io.realm.RequestInfoColumnInfo columnInfo = new io.realm.RequestInfoColumnInfo(4,
                    true);
            // The table name given to getObjectSchemaInfo is the class's simple name, the same
            // string getSimpleClassNameImpl returns for that class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RequestInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            columnInfo.amountColKey = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
            columnInfo.sellerUidColKey = columnInfo.addColumnDetails("sellerUid", "sellerUid", objectSchemaInfo);
            return columnInfo;
        }
        // PopularTagInfo registers three columns; idColKey is the key that copyOrUpdate, the JSON
        // path and insertOrUpdate use for primary-key lookups.
        if (clazz.equals(PopularTagInfo.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo(3,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PopularTagInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.syncTimeMillsColKey = columnInfo.addColumnDetails("syncTimeMills", "syncTimeMills", objectSchemaInfo);
            columnInfo.languageColKey = columnInfo.addColumnDetails("language", "language", objectSchemaInfo);
            return columnInfo;
        }
        // PopularTag registers four columns, among them textList, whose key is used for
        // addObjectList and for the OsList in insertOrUpdate.
        if (clazz.equals(PopularTag.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy.expectedObjectSchemaInfo;
            io.realm.PopularTagColumnInfo columnInfo = new io.realm.PopularTagColumnInfo(4,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PopularTag");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.languageColKey = columnInfo.addColumnDetails("language", "language", objectSchemaInfo);
            columnInfo.textListColKey = columnInfo.addColumnDetails("textList", "textList", objectSchemaInfo);
            columnInfo.typeColKey = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            return columnInfo;
        }
        // MarketTracker registers four columns, with idColKey as the long primary-key column.
        if (clazz.equals(MarketTracker.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo(4,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MarketTracker");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.statusChangedTimeMillsColKey = columnInfo.addColumnDetails("statusChangedTimeMills", "statusChangedTimeMills", objectSchemaInfo);
            columnInfo.updateStateColKey = columnInfo.addColumnDetails("updateState", "updateState", objectSchemaInfo);
            columnInfo.isTrackedColKey = columnInfo.addColumnDetails("isTracked", "isTracked", objectSchemaInfo);
            return columnInfo;
        }
        // BarterReceipt registers eight columns, the last being the tags list.
        if (clazz.equals(BarterReceipt.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo(8,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BarterReceipt");
            columnInfo.serialNumberColKey = columnInfo.addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
            columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            columnInfo.nftKeyColKey = columnInfo.addColumnDetails("nftKey", "nftKey", objectSchemaInfo);
            columnInfo.amountColKey = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
            columnInfo.buyerUidColKey = columnInfo.addColumnDetails("buyerUid", "buyerUid", objectSchemaInfo);
            columnInfo.sellerUidColKey = columnInfo.addColumnDetails("sellerUid", "sellerUid", objectSchemaInfo);
            columnInfo.timeMillsColKey = columnInfo.addColumnDetails("timeMills", "timeMills", objectSchemaInfo);
            columnInfo.tagsColKey = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
            return columnInfo;
        }
        // Classes other than the seven stop here, and BarterInfo is handled by the remaining
        // lines.
        if (!clazz.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy.expectedObjectSchemaInfo;
        // BarterInfo registers nineteen columns: sixteen scalars, the requestInfos and tags lists
        // and the photoTimeStamp link, matching the 19 passed here.
        io.realm.BarterInfoColumnInfo columnInfo = new io.realm.BarterInfoColumnInfo(19,
                true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BarterInfo");
        columnInfo.snColKey = columnInfo.addColumnDetails("sn", "sn", objectSchemaInfo);
        columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
        columnInfo.nftKeyColKey = columnInfo.addColumnDetails("nftKey", "nftKey", objectSchemaInfo);
        columnInfo.nftTagColKey = columnInfo.addColumnDetails("nftTag", "nftTag", objectSchemaInfo);
        columnInfo.sellerIdColKey = columnInfo.addColumnDetails("sellerId", "sellerId", objectSchemaInfo);
        columnInfo.sellerPublicIDColKey = columnInfo.addColumnDetails("sellerPublicID", "sellerPublicID", objectSchemaInfo);
        columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
        columnInfo.creatorIdColKey = columnInfo.addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
        columnInfo.amountColKey = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
        columnInfo.startTimeMillsColKey = columnInfo.addColumnDetails("startTimeMills", "startTimeMills", objectSchemaInfo);
        columnInfo.updateTimeMillsColKey = columnInfo.addColumnDetails("updateTimeMills", "updateTimeMills", objectSchemaInfo);
        columnInfo.kindColKey = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
        columnInfo.subKindColKey = columnInfo.addColumnDetails("subKind", "subKind", objectSchemaInfo);
        columnInfo.statusColKey = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
        columnInfo.floatPositionColKey = columnInfo.addColumnDetails("floatPosition", "floatPosition", objectSchemaInfo);
        columnInfo.requestInfosColKey = columnInfo.addColumnDetails("requestInfos", "requestInfos", objectSchemaInfo);
        columnInfo.tagsColKey = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
        columnInfo.hashCreatorUidColKey = columnInfo.addColumnDetails("hashCreatorUid", "hashCreatorUid", objectSchemaInfo);
        columnInfo.photoTimeStampColKey = columnInfo.addColumnDetails("photoTimeStamp", "photoTimeStamp", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Detaches a managed object into a new unmanaged model instance. The cache maps each managed
     * object to a CacheData entry holding its detached copy and a minDepth. An entry with minDepth
     * 0 or less is returned as it is, while an entry with a larger minDepth is reused, set to 0
     * and filled again. Lists are rebuilt into fresh RealmLists whose elements go through the
     * element proxies' helpers with the argument 1 and the same cache.
     */
    @Override
    public final RealmModel e(RealmModel obj, HashMap cache) {
        // obj is expected to be a managed proxy, whose superclass is the model class. A plain
        // model instance has a superclass matching none of the seven, so it reaches the
        // missing-proxy throw.
        Class superclass = obj.getClass().getSuperclass();
        boolean isSuggestion = superclass.equals(Suggestion.class);
        // Shared loop counter. Only one branch runs per call, so i is still 0 when its loop
        // starts, including the BarterInfo tags loop, which follows a requestInfos loop that uses
        // j.
        int i = 0;
        if (isSuggestion) {
            Suggestion realmObject = (Suggestion) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            Suggestion unmanagedObject;
            // The first time this object is seen, a blank Suggestion is created and cached with
            // minDepth 0 before its fields are filled, so later references to the same managed
            // object in this call get this copy.
            if (cachedObject == null) {
                unmanagedObject = new Suggestion();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.object;
                // A cached entry with minDepth 0 or less is returned without rereading fields. One
                // with a larger minDepth keeps its object, but its minDepth is set to 0 and its
                // fields are copied again below.
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (Suggestion) cached;
                    return (RealmModel) superclass.cast(unmanagedObject);
                }
                unmanagedObject = (Suggestion) cached;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            // Suggestion has no list or link fields, so copying query, writeTimeMills and type
            // completes the detached copy.
            unmanagedObject.realmSet$query(realmObject.realmGet$query());
            unmanagedObject.realmSet$writeTimeMills(realmObject.realmGet$writeTimeMills());
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            return (RealmModel) superclass.cast(unmanagedObject);
        }
        if (superclass.equals(RequestInfo.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.b((RequestInfo) obj,
                    0, cache));
        }
        // PopularTagInfo is detached the same way as Suggestion: a cache check, then id,
        // syncTimeMills and language are copied into the unmanaged instance.
        if (superclass.equals(PopularTagInfo.class)) {
            PopularTagInfo realmObject = (PopularTagInfo) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            PopularTagInfo unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new PopularTagInfo();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.object;
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (PopularTagInfo) cached;
                    return (RealmModel) superclass.cast(unmanagedObject);
                }
                unmanagedObject = (PopularTagInfo) cached;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$syncTimeMills(realmObject.realmGet$syncTimeMills());
            unmanagedObject.realmSet$language(realmObject.realmGet$language());
            return (RealmModel) superclass.cast(unmanagedObject);
        }
        // PopularTag is detached like the simpler classes, except that its textList is rebuilt
        // element by element into an unmanaged list.
        if (superclass.equals(PopularTag.class)) {
            com_pelnomex_QPP_database_bean_market_PopularTagRealmProxyInterface realmObject = (PopularTag) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            PopularTag unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new PopularTag();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.object;
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (PopularTag) cached;
                    return (RealmModel) superclass.cast(unmanagedObject);
                }
                unmanagedObject = (PopularTag) cached;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$language(realmObject.realmGet$language());
            // A new RealmList is attached to the copy before it is filled, so the copy holds
            // detached elements rather than the managed list itself. Elements are added in managed
            // order, so index 2 of the copy comes from index 2 of the source.
            RealmList<TextData> managedTextList = realmObject.realmGet$textList();
            RealmList<TextData> unmanagedTextList = new RealmList<>();
            unmanagedObject.realmSet$textList(unmanagedTextList);
            int size = managedTextList.size();
            for (; i < size; i++) {
                unmanagedTextList.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.b(managedTextList.get(i), 1, cache));
            }
            unmanagedObject.realmSet$type(realmObject.realmGet$type());
            return (RealmModel) superclass.cast(unmanagedObject);
        }
        // MarketTracker has only scalar fields, so its copy needs only the cache check and four
        // setter calls.
        if (superclass.equals(MarketTracker.class)) {
            MarketTracker realmObject = (MarketTracker) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            MarketTracker unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new MarketTracker();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.object;
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (MarketTracker) cached;
                    return (RealmModel) superclass.cast(unmanagedObject);
                }
                unmanagedObject = (MarketTracker) cached;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$statusChangedTimeMills(realmObject.realmGet$statusChangedTimeMills());
            unmanagedObject.realmSet$updateState(realmObject.realmGet$updateState());
            unmanagedObject.realmSet$isTracked(realmObject.realmGet$isTracked());
            return (RealmModel) superclass.cast(unmanagedObject);
        }
        // BarterReceipt copies its seven scalar fields, then rebuilds tags into a new unmanaged
        // list.
        if (superclass.equals(BarterReceipt.class)) {
            BarterReceipt realmObject = (BarterReceipt) obj;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            BarterReceipt unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new BarterReceipt();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.object;
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (BarterReceipt) cached;
                    return (RealmModel) superclass.cast(unmanagedObject);
                }
                unmanagedObject = (BarterReceipt) cached;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.realmSet$serialNumber(realmObject.realmGet$serialNumber());
            unmanagedObject.realmSet$pid(realmObject.realmGet$pid());
            unmanagedObject.realmSet$nftKey(realmObject.realmGet$nftKey());
            unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
            unmanagedObject.realmSet$buyerUid(realmObject.realmGet$buyerUid());
            unmanagedObject.realmSet$sellerUid(realmObject.realmGet$sellerUid());
            unmanagedObject.realmSet$timeMills(realmObject.realmGet$timeMills());
            // Tags are detached into the new list in order through the Tag proxy's
            // createDetachedCopy, passing 1, Integer.MAX_VALUE and the shared cache.
            RealmList managedTags = realmObject.realmGet$tags();
            RealmList unmanagedTags = new RealmList<>();
            unmanagedObject.realmSet$tags(unmanagedTags);
            int size = managedTags.size();
            for (; i < size; i++) {
                unmanagedTags.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.createDetachedCopy((Tag) managedTags.get(i), 1, Integer.MAX_VALUE,
                        cache));
            }
            return (RealmModel) superclass.cast(unmanagedObject);
        }
        // Classes other than the seven stop here, and the remaining lines handle BarterInfo.
        if (!superclass.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxyInterface realmObject = (BarterInfo) obj;
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy.expectedObjectSchemaInfo;
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        BarterInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BarterInfo();
            // The blank BarterInfo is cached before any list is walked, so nested elements that
            // lead back to this managed object find the entry already present.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(0, unmanagedObject));
        } else {
            RealmModel cached = cachedObject.object;
            if (cachedObject.minDepth <= 0) {
                unmanagedObject = (BarterInfo) cached;
                return (RealmModel) superclass.cast(unmanagedObject);
            }
            unmanagedObject = (BarterInfo) cached;
            cachedObject.minDepth = 0;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$sn(realmObject.realmGet$sn());
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$nftKey(realmObject.realmGet$nftKey());
        unmanagedObject.realmSet$nftTag(realmObject.realmGet$nftTag());
        unmanagedObject.realmSet$sellerId(realmObject.realmGet$sellerId());
        unmanagedObject.realmSet$sellerPublicID(realmObject.realmGet$sellerPublicID());
        unmanagedObject.realmSet$pid(realmObject.realmGet$pid());
        unmanagedObject.realmSet$creatorId(realmObject.realmGet$creatorId());
        unmanagedObject.realmSet$amount(realmObject.realmGet$amount());
        unmanagedObject.realmSet$startTimeMills(realmObject.realmGet$startTimeMills());
        unmanagedObject.realmSet$updateTimeMills(realmObject.realmGet$updateTimeMills());
        unmanagedObject.realmSet$kind(realmObject.realmGet$kind());
        unmanagedObject.realmSet$subKind(realmObject.realmGet$subKind());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$floatPosition(realmObject.realmGet$floatPosition());
        // Both lists are rebuilt as new RealmLists in source order. requestInfos goes through the
        // RequestInfo proxy's helper with the argument 1, and tags through the Tag proxy's
        // createDetachedCopy.
        RealmList<RequestInfo> managedRequestInfos = realmObject.realmGet$requestInfos();
        RealmList<RequestInfo> unmanagedRequestInfos = new RealmList<>();
        unmanagedObject.realmSet$requestInfos(unmanagedRequestInfos);
        int size = managedRequestInfos.size();
        for (int j = 0; j < size; j++) {
            unmanagedRequestInfos.add(com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.b(managedRequestInfos.get(j), 1, cache));
        }
        RealmList<Tag> managedTags = realmObject.realmGet$tags();
        RealmList<Tag> unmanagedTags = new RealmList<>();
        unmanagedObject.realmSet$tags(unmanagedTags);
        int tagsSize = managedTags.size();
        for (; i < tagsSize; i++) {
            unmanagedTags.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.createDetachedCopy(managedTags.get(i), 1, Integer.MAX_VALUE, cache));
        }
        unmanagedObject.realmSet$hashCreatorUid(realmObject.realmGet$hashCreatorUid());
        // photoTimeStamp is detached through the ImageTimestamp proxy with the same arguments as
        // the tags, and the result is stored on the copy.
        unmanagedObject.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(realmObject.realmGet$photoTimeStamp(),
                1, Integer.MAX_VALUE, cache));
        return (RealmModel) superclass.cast(unmanagedObject);
    }

    /**
     * Creates or updates one managed object from a JSON object. With update true, the primary key
     * in the JSON is looked up and a proxy is bound to the matching row. Otherwise, or when
     * nothing matches, the key must be present, and it is passed to realm.S together with an
     * exclude list whose result becomes the object. Only fields present in the JSON are then
     * applied: absent keys leave values untouched, and an explicit null is rejected for primitive
     * fields but stored as null for strings, lists and links.
     */
    @Override
    public final <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmSchema schema = realm.schema;
        RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(Suggestion.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy.expectedObjectSchemaInfo;
            List excludeFields = Collections.EMPTY_LIST;
            Suggestion obj;
            if (update) {
                Table table = schema.getTable(Suggestion.class);
                long pkColumnKey = ((io.realm.SuggestionColumnInfo) schema.getColumnInfo(Suggestion.class)).queryColKey;
                long objKey;
                // json.isNull is true both for a JSON null and for a missing key. A JSON without
                // query is therefore searched as a null key here, and is rejected only in the
                // creation step if no row matched.
                if (json.isNull("query")) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.findFirstString(pkColumnKey, json.getString("query"));
                }
                // A found row gets a proxy bound to it through the thread-local context. The
                // context is cleared in finally whether or not construction succeeds.
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(Suggestion.class), false, excludeFields);
                        obj = new com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
            // No existing row: the primary key must be present, or IllegalArgumentException is
            // thrown. Its value, or null for a JSON null, goes to realm.S with the exclude list.
            if (obj == null) {
                if (!json.has("query")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'query'.");
                }
                if (json.isNull("query")) {
                    obj = (com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy) realm.S(null,
                            Suggestion.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy) realm.S(json.getString("query"),
                            Suggestion.class, excludeFields);
                }
            }
            // writeTimeMills and type are primitive columns. A missing key is left alone, and a
            // JSON null throws. A present value is read with getLong or getInt, which throw
            // JSONException when the value cannot be converted.
            if (json.has("writeTimeMills")) {
                if (json.isNull("writeTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'writeTimeMills' to null.");
                }
                obj.realmSet$writeTimeMills(json.getLong("writeTimeMills"));
            }
            if (json.has("type")) {
                if (json.isNull("type")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
                obj.realmSet$type(json.getInt("type"));
            }
            return clazz.cast(obj);
        }
        if (clazz.equals(RequestInfo.class)) {
            // RequestInfo JSON handling is delegated to its proxy with the same realm, JSON object
            // and update flag.
            return clazz.cast(com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // PopularTagInfo mirrors Suggestion, with id as the string key. syncTimeMills and language
        // reject explicit nulls.
        if (clazz.equals(PopularTagInfo.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.expectedObjectSchemaInfo;
            List excludeFields = Collections.EMPTY_LIST;
            PopularTagInfo obj;
            if (update) {
                Table table = schema.getTable(PopularTagInfo.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo) schema.getColumnInfo(PopularTagInfo.class)).idColKey;
                long objKey;
                if (json.isNull("id")) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.findFirstString(pkColumnKey, json.getString("id"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(PopularTagInfo.class), false, excludeFields);
                        obj = new com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy();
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
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy) realm.S(null,
                            PopularTagInfo.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy) realm.S(json.getString("id"),
                            PopularTagInfo.class, excludeFields);
                }
            }
            if (json.has("syncTimeMills")) {
                if (json.isNull("syncTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncTimeMills' to null.");
                }
                obj.realmSet$syncTimeMills(json.getLong("syncTimeMills"));
            }
            if (json.has("language")) {
                if (json.isNull("language")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
                }
                obj.realmSet$language(json.getInt("language"));
            }
            return clazz.cast(obj);
        }
        if (clazz.equals(PopularTag.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy.expectedObjectSchemaInfo;
            // The list is mutable because creating a PopularTag may need to name textList in it;
            // its capacity of 1 matches that one list field.
            ArrayList excludeFields = new ArrayList<>(1);
            com_pelnomex_QPP_database_bean_market_PopularTagRealmProxyInterface obj;
            if (update) {
                Table table = schema.getTable(PopularTag.class);
                long pkColumnKey = ((io.realm.PopularTagColumnInfo) schema.getColumnInfo(PopularTag.class)).idColKey;
                long objKey;
                if (json.isNull("id")) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.findFirstString(pkColumnKey, json.getString("id"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(PopularTag.class), false, Collections.EMPTY_LIST);
                        obj = new com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
            // When the JSON carries textList, its name is added to excludeFields before the
            // creation call, and the list is filled from the JSON further down.
            if (obj == null) {
                if (json.has("textList")) {
                    excludeFields.add("textList");
                }
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    obj = (com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy) realm.S(null, PopularTag.class,
                            excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy) realm.S(json.getString("id"),
                            PopularTag.class, excludeFields);
                }
            }
            if (json.has("language")) {
                if (json.isNull("language")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
                }
                obj.realmSet$language(json.getInt("language"));
            }
            // A JSON null textList stores a null list. An array clears the current list and
            // appends one TextData per element, each created or updated from its JSON with the
            // same update flag. For example, an array of two objects leaves a two-element list in
            // place of whatever was stored.
            if (json.has("textList")) {
                if (json.isNull("textList")) {
                    obj.realmSet$textList(null);
                } else {
                    obj.realmGet$textList().clear();
                    JSONArray array = json.getJSONArray("textList");
                    for (int i = 0; i < array.length(); i++) {
                        com_pelnomex_QPP_database_bean_products_TextDataRealmProxy item = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createOrUpdateUsingJsonObject(realm,
                                array.getJSONObject(i), update);
                        obj.realmGet$textList().add(item);
                    }
                }
            }
            if (json.has("type")) {
                if (json.isNull("type")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
                obj.realmSet$type(json.getInt("type"));
            }
            return clazz.cast(obj);
        }
        // MarketTracker's key is a long. A JSON null or missing id skips the lookup by forcing -1,
        // so the object goes to the creation step.
        if (clazz.equals(MarketTracker.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.expectedObjectSchemaInfo;
            List excludeFields = Collections.EMPTY_LIST;
            MarketTracker obj;
            if (update) {
                Table table = schema.getTable(MarketTracker.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo) schema.getColumnInfo(MarketTracker.class)).idColKey;
                long objKey;
                if (!json.isNull("id")) {
                    long value = json.getLong("id");
                    objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, value);
                } else {
                    objKey = -1L;
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(MarketTracker.class), false, excludeFields);
                        obj = new com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy();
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
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                // A JSON null id is passed to realm.S as null, and a present id as a long read
                // with getLong.
                if (json.isNull("id")) {
                    obj = (com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy) realm.S(null,
                            MarketTracker.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy) realm.S(json.getLong("id"),
                            MarketTracker.class, excludeFields);
                }
            }
            if (json.has("statusChangedTimeMills")) {
                if (json.isNull("statusChangedTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'statusChangedTimeMills' to null.");
                }
                obj.realmSet$statusChangedTimeMills(json.getLong("statusChangedTimeMills"));
            }
            if (json.has("updateState")) {
                if (json.isNull("updateState")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateState' to null.");
                }
                obj.realmSet$updateState(json.getInt("updateState"));
            }
            // isTracked is read with getBoolean, which accepts JSON booleans and the strings
            // "true" and "false"; any other value throws JSONException.
            if (json.has("isTracked")) {
                if (json.isNull("isTracked")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTracked' to null.");
                }
                obj.realmSet$isTracked(json.getBoolean("isTracked"));
            }
            return clazz.cast(obj);
        }
        // BarterReceipt uses serialNumber as its long key and treats a null or missing
        // serialNumber the way MarketTracker treats id: no lookup, and then the creation step
        // requires the key.
        if (clazz.equals(BarterReceipt.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.expectedObjectSchemaInfo;
            ArrayList excludeFields = new ArrayList<>(1);
            BarterReceipt obj;
            if (update) {
                Table table = schema.getTable(BarterReceipt.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo) schema.getColumnInfo(BarterReceipt.class)).serialNumberColKey;
                long objKey;
                if (!json.isNull("serialNumber")) {
                    long value = json.getLong("serialNumber");
                    objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, value);
                } else {
                    objKey = -1L;
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(BarterReceipt.class), false,
                                Collections.EMPTY_LIST);
                        obj = new com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
            // If the JSON carries tags, the name is added to excludeFields before creation, and
            // the list is filled from the JSON below.
            if (obj == null) {
                if (json.has("tags")) {
                    excludeFields.add("tags");
                }
                if (!json.has("serialNumber")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serialNumber'.");
                }
                if (json.isNull("serialNumber")) {
                    obj = (com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy) realm.S(null,
                            BarterReceipt.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy) realm.S(json.getLong("serialNumber"),
                            BarterReceipt.class, excludeFields);
                }
            }
            if (json.has("pid")) {
                if (json.isNull("pid")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                }
                obj.realmSet$pid(json.getLong("pid"));
            }
            // nftKey is the only nullable column of BarterReceipt here, so a JSON null stores null
            // instead of throwing.
            if (json.has("nftKey")) {
                if (json.isNull("nftKey")) {
                    obj.realmSet$nftKey(null);
                } else {
                    obj.realmSet$nftKey(json.getString("nftKey"));
                }
            }
            if (json.has("amount")) {
                if (json.isNull("amount")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                }
                obj.realmSet$amount(json.getLong("amount"));
            }
            if (json.has("buyerUid")) {
                if (json.isNull("buyerUid")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'buyerUid' to null.");
                }
                obj.realmSet$buyerUid(json.getLong("buyerUid"));
            }
            if (json.has("sellerUid")) {
                if (json.isNull("sellerUid")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sellerUid' to null.");
                }
                obj.realmSet$sellerUid(json.getLong("sellerUid"));
            }
            if (json.has("timeMills")) {
                if (json.isNull("timeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeMills' to null.");
                }
                obj.realmSet$timeMills(json.getLong("timeMills"));
            }
            // Tags are rebuilt from the JSON array in order, each Tag created or updated through
            // the Tag proxy with this call's update flag. A JSON null stores a null list.
            if (json.has("tags")) {
                if (json.isNull("tags")) {
                    obj.realmSet$tags(null);
                } else {
                    obj.realmGet$tags().clear();
                    JSONArray array = json.getJSONArray("tags");
                    for (int i = 0; i < array.length(); i++) {
                        com_pelnomex_QPP_database_bean_products_TagRealmProxy item = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createOrUpdateUsingJsonObject(realm,
                                array.getJSONObject(i), update);
                        obj.realmGet$tags().add(item);
                    }
                }
            }
            return clazz.cast(obj);
        }
        // Only BarterInfo remains, and any other class throws.
        if (!clazz.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy.expectedObjectSchemaInfo;
        // Capacity 3 covers the three relation fields that may be excluded: requestInfos, tags and
        // photoTimeStamp.
        ArrayList excludeFields = new ArrayList<>(3);
        com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxyInterface obj;
        if (update) {
            Table table = schema.getTable(BarterInfo.class);
            long pkColumnKey = ((io.realm.BarterInfoColumnInfo) schema.getColumnInfo(BarterInfo.class)).snColKey;
            long objKey;
            // As with the other long keys, a null or missing sn gives -1 and skips the lookup.
            if (!json.isNull("sn")) {
                long value = json.getLong("sn");
                objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, value);
            } else {
                objKey = -1L;
            }
            if (objKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(BarterInfo.class), false, Collections.EMPTY_LIST);
                    obj = new com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        // Each relation field present in the JSON is named in excludeFields before the object is
        // obtained, then set from the JSON below. For a JSON carrying tags and photoTimeStamp but
        // not requestInfos, the list holds those two names.
        if (obj == null) {
            if (json.has("requestInfos")) {
                excludeFields.add("requestInfos");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("photoTimeStamp")) {
                excludeFields.add("photoTimeStamp");
            }
            if (!json.has("sn")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'sn'.");
            }
            if (json.isNull("sn")) {
                obj = (com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy) realm.S(null, BarterInfo.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy) realm.S(json.getLong("sn"),
                        BarterInfo.class, excludeFields);
            }
        }
        // name, nftKey, nftTag and hashCreatorUid are nullable strings, so a JSON null stores
        // null. The long and int columns between them throw on a JSON null.
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.realmSet$name(null);
            } else {
                obj.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("nftKey")) {
            if (json.isNull("nftKey")) {
                obj.realmSet$nftKey(null);
            } else {
                obj.realmSet$nftKey(json.getString("nftKey"));
            }
        }
        if (json.has("nftTag")) {
            if (json.isNull("nftTag")) {
                obj.realmSet$nftTag(null);
            } else {
                obj.realmSet$nftTag(json.getString("nftTag"));
            }
        }
        // sellerId, sellerPublicID, pid, creatorId, amount and the two time columns are read with
        // getLong. kind, subKind, status and floatPosition are read with getInt.
        if (json.has("sellerId")) {
            if (json.isNull("sellerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sellerId' to null.");
            }
            obj.realmSet$sellerId(json.getLong("sellerId"));
        }
        if (json.has("sellerPublicID")) {
            if (json.isNull("sellerPublicID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sellerPublicID' to null.");
            }
            obj.realmSet$sellerPublicID(json.getLong("sellerPublicID"));
        }
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            }
            obj.realmSet$pid(json.getLong("pid"));
        }
        if (json.has("creatorId")) {
            if (json.isNull("creatorId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
            }
            obj.realmSet$creatorId(json.getLong("creatorId"));
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            obj.realmSet$amount(json.getLong("amount"));
        }
        if (json.has("startTimeMills")) {
            if (json.isNull("startTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startTimeMills' to null.");
            }
            obj.realmSet$startTimeMills(json.getLong("startTimeMills"));
        }
        if (json.has("updateTimeMills")) {
            if (json.isNull("updateTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTimeMills' to null.");
            }
            obj.realmSet$updateTimeMills(json.getLong("updateTimeMills"));
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            obj.realmSet$kind(json.getInt("kind"));
        }
        if (json.has("subKind")) {
            if (json.isNull("subKind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subKind' to null.");
            }
            obj.realmSet$subKind(json.getInt("subKind"));
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            obj.realmSet$status(json.getInt("status"));
        }
        if (json.has("floatPosition")) {
            if (json.isNull("floatPosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'floatPosition' to null.");
            }
            obj.realmSet$floatPosition(json.getInt("floatPosition"));
        }
        // requestInfos is replaced from the JSON array: the list is cleared, and then each element
        // is created or updated through the RequestInfo proxy and appended in array order.
        if (json.has("requestInfos")) {
            if (json.isNull("requestInfos")) {
                obj.realmSet$requestInfos(null);
            } else {
                obj.realmGet$requestInfos().clear();
                JSONArray array = json.getJSONArray("requestInfos");
                for (int i = 0; i < array.length(); i++) {
                    com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy item = com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            array.getJSONObject(i), update);
                    obj.realmGet$requestInfos().add(item);
                }
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.realmSet$tags(null);
            } else {
                obj.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    com_pelnomex_QPP_database_bean_products_TagRealmProxy item = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createOrUpdateUsingJsonObject(realm,
                            array.getJSONObject(i), update);
                    obj.realmGet$tags().add(item);
                }
            }
        }
        if (json.has("hashCreatorUid")) {
            if (json.isNull("hashCreatorUid")) {
                obj.realmSet$hashCreatorUid(null);
            } else {
                obj.realmSet$hashCreatorUid(json.getString("hashCreatorUid"));
            }
        }
        // photoTimeStamp takes a nested JSON object, created or updated through the ImageTimestamp
        // proxy with the same update flag. A JSON null clears the link.
        if (json.has("photoTimeStamp")) {
            if (json.isNull("photoTimeStamp")) {
                obj.realmSet$photoTimeStamp(null);
            } else {
                obj.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm,
                        json.getJSONObject("photoTimeStamp"), update));
            }
        }
        return clazz.cast(obj);
    }

    /**
     * Resolves a schema table name to its model class. The names are the simple class names that
     * getSimpleClassNameImpl also produces, and any other name throws.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        RealmProxyMediator.checkClassName(className);
        if (className.equals("Suggestion")) {
            return Suggestion.class;
        }
        if (className.equals("RequestInfo")) {
            return RequestInfo.class;
        }
        if (className.equals("PopularTagInfo")) {
            return PopularTagInfo.class;
        }
        if (className.equals("PopularTag")) {
            return PopularTag.class;
        }
        if (className.equals("MarketTracker")) {
            return MarketTracker.class;
        }
        if (className.equals("BarterReceipt")) {
            return BarterReceipt.class;
        }
        if (!className.equals("BarterInfo")) {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
        return BarterInfo.class;
    }

    /**
     * Builds a new map on every call, pairing each model class with the expected schema its proxy
     * holds statically; the capacity of 7 matches the seven entries.
     */
    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(7);
        map.put(Suggestion.class, com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy.expectedObjectSchemaInfo);
        map.put(RequestInfo.class, com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(PopularTagInfo.class, com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(PopularTag.class, com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy.expectedObjectSchemaInfo);
        map.put(MarketTracker.class, com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.expectedObjectSchemaInfo);
        map.put(BarterReceipt.class, com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.expectedObjectSchemaInfo);
        map.put(BarterInfo.class, com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    /**
     * Returns the shared unmodifiable set from the static block, not a copy.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Inverse of getClazzImpl: returns the table name for a model class and throws for any other
     * class.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(Suggestion.class)) {
            return "Suggestion";
        }
        if (clazz.equals(RequestInfo.class)) {
            return "RequestInfo";
        }
        if (clazz.equals(PopularTagInfo.class)) {
            return "PopularTagInfo";
        }
        if (clazz.equals(PopularTag.class)) {
            return "PopularTag";
        }
        if (clazz.equals(MarketTracker.class)) {
            return "MarketTracker";
        }
        if (clazz.equals(BarterReceipt.class)) {
            return "BarterReceipt";
        }
        if (!clazz.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return "BarterInfo";
    }

    /**
     * Returns true for any of the seven classes or a subclass of one, so a proxy class also
     * counts. Unlike the other lookups, it returns false rather than throwing for an unknown
     * class.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return Suggestion.class.isAssignableFrom(clazz) || RequestInfo.class.isAssignableFrom(clazz)
                || PopularTagInfo.class.isAssignableFrom(clazz) || PopularTag.class.isAssignableFrom(clazz)
                || MarketTracker.class.isAssignableFrom(clazz) || BarterReceipt.class.isAssignableFrom(clazz)
                || BarterInfo.class.isAssignableFrom(clazz);
    }

    /**
     * Writes object into this realm and returns its row key, using native Table calls instead of
     * proxies. The row is found by primary key or created with that key, its key is recorded in
     * cache, and then each non-key column is written. Lists are reconciled in place, and nested
     * items reuse a row key already in cache or are inserted first through their proxy's
     * insertOrUpdate.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.configuration;
        RealmSchema schema = realm.schema;
        Class clazz;
        // A proxy's superclass is the model class, while a plain instance uses its own class.
        if (object instanceof RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(Suggestion.class)) {
            Suggestion suggestion = (Suggestion) object;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy.expectedObjectSchemaInfo;
            // A live managed object already stored in this realm file is not written again; the
            // key of its existing row is returned.
            if (suggestion instanceof RealmObjectProxy && !RealmObject.isFrozen(suggestion)) {
                RealmObjectProxy proxy = (RealmObjectProxy) suggestion;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = schema.getTable(Suggestion.class);
            long tablePtr = table.a_5;
            io.realm.SuggestionColumnInfo columnInfo = (io.realm.SuggestionColumnInfo) schema.getColumnInfo(Suggestion.class);
            long pkColumnKey = columnInfo.queryColKey;
            String primaryKeyValue = suggestion.realmGet$query();
            long foundKey;
            // A null query is searched with the null finder. When either finder returns -1,
            // createRowWithPrimaryKey adds a row holding the key, so the columns below are written
            // to a row keyed by this query.
            if (primaryKeyValue == null) {
                foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKeyValue);
            }
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
            // In this method the cache maps objects to their Long row keys, the same form the list
            // code below reads back with (Long) cache.get.
            cache.put(suggestion, objKey);
            // The key column is not written again. Only writeTimeMills and type are set,
            // overwriting any values stored in a found row.
            Table.nativeSetLong(tablePtr, columnInfo.writeTimeMillsColKey, objKey, suggestion.realmGet$writeTimeMills(), false);
            Table.nativeSetLong(tablePtr, columnInfo.typeColKey, objKey, suggestion.realmGet$type(), false);
            return objKey;
        }
        // RequestInfo rows are written by its proxy, which shares this cache.
        if (clazz.equals(RequestInfo.class)) {
            return com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.insertOrUpdate(realm, (RequestInfo) object, cache);
        }
        // PopularTagInfo mirrors Suggestion: it is keyed by the id string and writes syncTimeMills
        // and language.
        if (clazz.equals(PopularTagInfo.class)) {
            PopularTagInfo info = (PopularTagInfo) object;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.expectedObjectSchemaInfo;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = schema.getTable(PopularTagInfo.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy.PopularTagInfoColumnInfo) schema.getColumnInfo(PopularTagInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            String primaryKeyValue = info.realmGet$id();
            long foundKey;
            if (primaryKeyValue == null) {
                foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKeyValue);
            }
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
            cache.put(info, objKey);
            Table.nativeSetLong(tablePtr, columnInfo.syncTimeMillsColKey, objKey, info.realmGet$syncTimeMills(), false);
            Table.nativeSetLong(tablePtr, columnInfo.languageColKey, objKey, info.realmGet$language(), false);
            return objKey;
        }
        // PopularTag writes language and type directly and reconciles its textList through an
        // OsList on the row.
        if (clazz.equals(PopularTag.class)) {
            PopularTag tag = (PopularTag) object;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy.expectedObjectSchemaInfo;
            if (tag instanceof RealmObjectProxy && !RealmObject.isFrozen(tag)) {
                RealmObjectProxy proxy = (RealmObjectProxy) tag;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = schema.getTable(PopularTag.class);
            long tablePtr = table.a_5;
            io.realm.PopularTagColumnInfo columnInfo = (io.realm.PopularTagColumnInfo) schema.getColumnInfo(PopularTag.class);
            long pkColumnKey = columnInfo.idColKey;
            String primaryKeyValue = tag.realmGet$id();
            long foundKey;
            if (primaryKeyValue == null) {
                foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKeyValue);
            }
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
            cache.put(tag, objKey);
            Table.nativeSetLong(tablePtr, columnInfo.languageColKey, objKey, tag.realmGet$language(), false);
            // An OsList over the row's textList column lets the stored list be compared by size
            // and edited by index.
            OsList textListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.textListColKey);
            RealmList textListList = tag.realmGet$textList();
            // Overwrite in place when the sizes match, otherwise rebuild the list.
            if (textListList != null && textListList.size() == textListOsList.size()) {
                int size = textListList.size();
                for (int i = 0; i < size; i++) {
                    TextData textListItem = (TextData) textListList.get(i);
                    Long cacheItemKey = (Long) cache.get(textListItem);
                    // A TextData already written in this call supplies its key from cache;
                    // otherwise it is inserted first and its new row key is used.
                    if (cacheItemKey == null) {
                        cacheItemKey = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insertOrUpdate(realm, textListItem, cache);
                    }
                    textListOsList.setRow(i, cacheItemKey);
                }
            } else {
                // Here the sizes differ or the source list is null, so the stored list is emptied
                // and refilled. For instance, 5 stored items against a source of 3 gives removeAll
                // followed by three addRow calls, and a null source leaves the list empty.
                textListOsList.removeAll();
                if (textListList != null) {
                    for (TextData textListItem : (RealmList<TextData>) textListList) {
                        Long cacheItemKey = (Long) cache.get(textListItem);
                        if (cacheItemKey == null) {
                            cacheItemKey = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insertOrUpdate(realm, textListItem, cache);
                        }
                        textListOsList.addRow(cacheItemKey);
                    }
                }
            }
            Table.nativeSetLong(tablePtr, columnInfo.typeColKey, objKey, tag.realmGet$type(), false);
            return objKey;
        }
        // MarketTracker is keyed by its long id, which is boxed with Long.valueOf only when a row
        // must be created.
        if (clazz.equals(MarketTracker.class)) {
            MarketTracker tracker = (MarketTracker) object;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.expectedObjectSchemaInfo;
            if (tracker instanceof RealmObjectProxy && !RealmObject.isFrozen(tracker)) {
                RealmObjectProxy proxy = (RealmObjectProxy) tracker;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = schema.getTable(MarketTracker.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy.MarketTrackerColumnInfo) schema.getColumnInfo(MarketTracker.class);
            long pkColumnKey = columnInfo.idColKey;
            tracker.realmGet$id();
            long foundKey = Table.nativeFindFirstInt(tablePtr, pkColumnKey, tracker.realmGet$id());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(tracker.realmGet$id()))
                    : foundKey;
            cache.put(tracker, objKey);
            Table.nativeSetLong(tablePtr, columnInfo.statusChangedTimeMillsColKey, objKey, tracker.realmGet$statusChangedTimeMills(), false);
            Table.nativeSetLong(tablePtr, columnInfo.updateStateColKey, objKey, tracker.realmGet$updateState(), false);
            // isTracked is written with nativeSetBoolean; the other two MarketTracker columns are
            // longs.
            Table.nativeSetBoolean(tablePtr, columnInfo.isTrackedColKey, objKey, tracker.realmGet$isTracked(), false);
            return objKey;
        }
        // BarterReceipt is keyed by serialNumber and writes six scalar columns plus the tags list.
        if (clazz.equals(BarterReceipt.class)) {
            BarterReceipt receipt = (BarterReceipt) object;
            OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.expectedObjectSchemaInfo;
            if (receipt instanceof RealmObjectProxy && !RealmObject.isFrozen(receipt)) {
                RealmObjectProxy proxy = (RealmObjectProxy) receipt;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                    return proxy.realmGet$proxyState().row.getObjectKey();
                }
            }
            Table table = schema.getTable(BarterReceipt.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy.BarterReceiptColumnInfo) schema.getColumnInfo(BarterReceipt.class);
            long pkColumnKey = columnInfo.serialNumberColKey;
            receipt.realmGet$serialNumber();
            long foundKey = Table.nativeFindFirstInt(tablePtr, pkColumnKey, receipt.realmGet$serialNumber());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(receipt.realmGet$serialNumber()))
                    : foundKey;
            cache.put(receipt, objKey);
            Table.nativeSetLong(tablePtr, columnInfo.pidColKey, objKey, receipt.realmGet$pid(), false);
            // A string is written with nativeSetString only when non-null. A null goes through
            // nativeSetNull, so a value that became null does not leave the old string stored.
            String nftKey = receipt.realmGet$nftKey();
            if (nftKey != null) {
                Table.nativeSetString(tablePtr, columnInfo.nftKeyColKey, objKey, nftKey, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.nftKeyColKey, objKey, false);
            }
            Table.nativeSetLong(tablePtr, columnInfo.amountColKey, objKey, receipt.realmGet$amount(), false);
            Table.nativeSetLong(tablePtr, columnInfo.buyerUidColKey, objKey, receipt.realmGet$buyerUid(), false);
            Table.nativeSetLong(tablePtr, columnInfo.sellerUidColKey, objKey, receipt.realmGet$sellerUid(), false);
            Table.nativeSetLong(tablePtr, columnInfo.timeMillsColKey, objKey, receipt.realmGet$timeMills(), false);
            // The tags list is reconciled like PopularTag's textList: with equal sizes each index
            // is overwritten with setRow, and otherwise the list is cleared and rebuilt with
            // addRow.
            OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
            RealmList tagsList = receipt.realmGet$tags();
            if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                int size = tagsList.size();
                for (int i = 0; i < size; i++) {
                    Tag tagsItem = (Tag) tagsList.get(i);
                    Long cacheItemKey = (Long) cache.get(tagsItem);
                    if (cacheItemKey == null) {
                        cacheItemKey = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.setRow(i, cacheItemKey);
                }
            } else {
                tagsOsList.removeAll();
                if (tagsList != null) {
                    for (Tag tagsItem : (RealmList<Tag>) tagsList) {
                        Long cacheItemKey = (Long) cache.get(tagsItem);
                        if (cacheItemKey == null) {
                            cacheItemKey = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cacheItemKey);
                    }
                }
            }
            return objKey;
        }
        // Classes other than the seven stop here, and the rest handles BarterInfo.
        if (!clazz.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        BarterInfo info = (BarterInfo) object;
        OsObjectSchemaInfo expectedSchemaInfo = com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy.expectedObjectSchemaInfo;
        if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
            RealmObjectProxy proxy = (RealmObjectProxy) info;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        // BarterInfo writes sixteen scalar columns directly, then reconciles both lists, and
        // finally sets or clears the photoTimeStamp link.
        Table table = schema.getTable(BarterInfo.class);
        long tablePtr = table.a_5;
        io.realm.BarterInfoColumnInfo columnInfo = (io.realm.BarterInfoColumnInfo) schema.getColumnInfo(BarterInfo.class);
        long pkColumnKey = columnInfo.snColKey;
        info.realmGet$sn();
        long foundKey = Table.nativeFindFirstInt(tablePtr, pkColumnKey, info.realmGet$sn());
        // An absent sn creates a new row holding it, while an existing one is reused, so repeated
        // inserts with the same sn keep updating one row.
        long objKey = foundKey == -1L
                ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(info.realmGet$sn())) : foundKey;
        cache.put(info, objKey);
        // Each nullable string is written with nativeSetString, or with nativeSetNull when null,
        // so a null value also clears a previously stored string.
        String name = info.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tablePtr, columnInfo.nameColKey, objKey, name, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.nameColKey, objKey, false);
        }
        String nftKey = info.realmGet$nftKey();
        if (nftKey != null) {
            Table.nativeSetString(tablePtr, columnInfo.nftKeyColKey, objKey, nftKey, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.nftKeyColKey, objKey, false);
        }
        String nftTag = info.realmGet$nftTag();
        if (nftTag != null) {
            Table.nativeSetString(tablePtr, columnInfo.nftTagColKey, objKey, nftTag, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.nftTagColKey, objKey, false);
        }
        Table.nativeSetLong(tablePtr, columnInfo.sellerIdColKey, objKey, info.realmGet$sellerId(), false);
        Table.nativeSetLong(tablePtr, columnInfo.sellerPublicIDColKey, objKey, info.realmGet$sellerPublicID(), false);
        Table.nativeSetLong(tablePtr, columnInfo.pidColKey, objKey, info.realmGet$pid(), false);
        Table.nativeSetLong(tablePtr, columnInfo.creatorIdColKey, objKey, info.realmGet$creatorId(), false);
        Table.nativeSetLong(tablePtr, columnInfo.amountColKey, objKey, info.realmGet$amount(), false);
        Table.nativeSetLong(tablePtr, columnInfo.startTimeMillsColKey, objKey, info.realmGet$startTimeMills(), false);
        Table.nativeSetLong(tablePtr, columnInfo.updateTimeMillsColKey, objKey, info.realmGet$updateTimeMills(), false);
        Table.nativeSetLong(tablePtr, columnInfo.kindColKey, objKey, info.realmGet$kind(), false);
        Table.nativeSetLong(tablePtr, columnInfo.subKindColKey, objKey, info.realmGet$subKind(), false);
        Table.nativeSetLong(tablePtr, columnInfo.statusColKey, objKey, info.realmGet$status(), false);
        Table.nativeSetLong(tablePtr, columnInfo.floatPositionColKey, objKey, info.realmGet$floatPosition(), false);
        // requestInfos and tags each use their own OsList on the same row and follow the same rule
        // of overwriting when sizes match and rebuilding otherwise. Two RequestInfo against two
        // stored entries overwrite indices 0 and 1 in place.
        OsList requestInfosOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.requestInfosColKey);
        RealmList requestInfosList = info.realmGet$requestInfos();
        if (requestInfosList != null && requestInfosList.size() == requestInfosOsList.size()) {
            int size = requestInfosList.size();
            for (int i = 0; i < size; i++) {
                RequestInfo requestInfosItem = (RequestInfo) requestInfosList.get(i);
                Long cacheItemKey = (Long) cache.get(requestInfosItem);
                if (cacheItemKey == null) {
                    cacheItemKey = com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.insertOrUpdate(realm, requestInfosItem, cache);
                }
                requestInfosOsList.setRow(i, cacheItemKey);
            }
        } else {
            requestInfosOsList.removeAll();
            if (requestInfosList != null) {
                for (RequestInfo requestInfosItem : (RealmList<RequestInfo>) requestInfosList) {
                    Long cacheItemKey = (Long) cache.get(requestInfosItem);
                    if (cacheItemKey == null) {
                        cacheItemKey = com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy.insertOrUpdate(realm, requestInfosItem, cache);
                    }
                    requestInfosOsList.addRow(cacheItemKey);
                }
            }
        }
        OsList tagsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.tagsColKey);
        RealmList tagsList = info.realmGet$tags();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            int size = tagsList.size();
            for (int i = 0; i < size; i++) {
                Tag tagsItem = (Tag) tagsList.get(i);
                Long cacheItemKey = (Long) cache.get(tagsItem);
                if (cacheItemKey == null) {
                    cacheItemKey = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cacheItemKey);
            }
        } else {
            // When the sizes differ or tags is null, the stored tags are cleared; the source's
            // tags are then added in iteration order, each from cache or inserted first.
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Tag tagsItem : (RealmList<Tag>) tagsList) {
                    Long cacheItemKey = (Long) cache.get(tagsItem);
                    if (cacheItemKey == null) {
                        cacheItemKey = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cacheItemKey);
                }
            }
        }
        String hashCreatorUid = info.realmGet$hashCreatorUid();
        if (hashCreatorUid != null) {
            Table.nativeSetString(tablePtr, columnInfo.hashCreatorUidColKey, objKey, hashCreatorUid, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.hashCreatorUidColKey, objKey, false);
        }
        // A non-null photoTimeStamp is linked by a row key taken from cache or obtained by
        // inserting it first. This branch returns early, so the nullify call below runs only when
        // the value is null.
        ImageTimestamp photoTimeStampObj = info.realmGet$photoTimeStamp();
        if (photoTimeStampObj != null) {
            Long cachedKey = (Long) cache.get(photoTimeStampObj);
            Long photoTimeStampKey = cachedKey == null
                    ? Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, photoTimeStampObj, cache)) : cachedKey;
            Table.nativeSetLink(tablePtr, columnInfo.photoTimeStampColKey, objKey, photoTimeStampKey, false);
            return objKey;
        }
        Table.nativeNullifyLink(tablePtr, columnInfo.photoTimeStampColKey, objKey);
        return objKey;
    }

    /**
     * All seven classes report false, so none is embedded; any other class throws the
     * missing-proxy exception.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (!clazz.equals(Suggestion.class) && !clazz.equals(RequestInfo.class) && !clazz.equals(PopularTagInfo.class)
                && !clazz.equals(PopularTag.class) && !clazz.equals(MarketTracker.class) && !clazz.equals(BarterReceipt.class)
                && !clazz.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return false;
    }

    /**
     * Builds the proxy for clazz bound to the given row. The context is set first and cleared in
     * finally, so it is emptied even when checkClass or the missing-proxy check throws. baseRealm
     * arrives as Object and is cast to BaseRealm.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);
            if (clazz.equals(Suggestion.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_market_SuggestionRealmProxy());
            }
            if (clazz.equals(RequestInfo.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_market_RequestInfoRealmProxy());
            }
            if (clazz.equals(PopularTagInfo.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_market_PopularTagInfoRealmProxy());
            }
            if (clazz.equals(PopularTag.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_market_PopularTagRealmProxy());
            }
            if (clazz.equals(MarketTracker.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_market_MarketTrackerRealmProxy());
            }
            if (clazz.equals(BarterReceipt.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_market_BarterReceiptRealmProxy());
            }
            if (!clazz.equals(BarterInfo.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            return clazz.cast(new com_pelnomex_QPP_database_bean_market_BarterInfoRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * isEmbedded reports none of these classes as embedded, so each known class gets the
     * not-embedded exception with its fully qualified name, and an unknown class gets the
     * missing-proxy exception. The method never returns normally.
     */
    @Override
    public final void u(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        Class superclass = managedObject.getClass().getSuperclass();
        if (superclass.equals(Suggestion.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.Suggestion");
        }
        if (superclass.equals(RequestInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.RequestInfo");
        }
        if (superclass.equals(PopularTagInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.PopularTagInfo");
        }
        if (superclass.equals(PopularTag.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.PopularTag");
        }
        if (superclass.equals(MarketTracker.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.MarketTracker");
        }
        if (superclass.equals(BarterReceipt.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.BarterReceipt");
        }
        if (superclass.equals(BarterInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.market.BarterInfo");
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }
}
