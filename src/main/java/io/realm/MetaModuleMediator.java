/*
 * Connects seven persisted model classes to their Realm proxy classes and answers the framework's
 * per-class questions: expected schema, column keys, table names, proxy construction, copying into
 * a Realm, direct row writes, detached copies and JSON import. Every method picks its branch by
 * exact class equality, and a class outside the seven ends in getMissingProxyClassException. Proxy
 * construction depends on the thread-local BaseRealm.objectContext, which is filled just before a
 * proxy is built and cleared right after. The recursive copy, insert and detach paths pass one
 * caller-owned cache map through every nested call, so an object reached twice, or through a
 * cycle, maps to one result.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.BadgeInfo;
import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.notify.Notification;
import com.pelnomex.QPP.database.bean.notify.NotificationInfo;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.RecentProduct;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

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
 * Registered as a Realm module. A model class that is missing from any of the dispatch chains
 * below fails in that method with getMissingProxyClassException, so adding a model means touching
 * every chain as well as modelClasses.
 */
@RealmModule
class MetaModuleMediator extends RealmProxyMediator {

    /**
     * The seven model classes this mediator serves. getModelClasses hands out this same set, so it
     * is wrapped read-only and callers of getModelClasses cannot add or remove classes.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Initial capacity 7 matches the seven classes added below.
        Set<Class<? extends RealmModel>> set = new HashSet<Class<? extends RealmModel>>(7);
        set.add(Sketch.class);
        set.add(RecentProduct.class);
        set.add(NotificationInfo.class);
        set.add(Notification.class);
        set.add(ReadBadge.class);
        set.add(ImageTimestamp.class);
        set.add(BadgeInfo.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    public MetaModuleMediator() {}

    /**
     * Pairs each model class with the OsObjectSchemaInfo held in a static field of its proxy
     * class. A new HashMap is built on every call, so adding or removing entries in one caller's
     * result does not affect later calls.
     */
    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 7 again matches the seven entries put into the map.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(Sketch.class, com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RecentProduct.class, com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(NotificationInfo.class, com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(Notification.class, com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ReadBadge.class, com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ImageTimestamp.class, com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(BadgeInfo.class, com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.expectedObjectSchemaInfo);
        return infoMap;
    }

    /**
     * Builds the column-key holder for one model class by looking each property up in the supplied
     * schema. The returned object keeps one key per persisted property, each stored in a field of
     * the class-specific column-info type, and the copy, insert and JSON methods below read those
     * fields to address columns.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any branch; the final else still throws for a class none of the
        // branches know.
        checkClass(clazz);

        if (clazz.equals(Sketch.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy.expectedObjectSchemaInfo;
            // The count 16 matches the sixteen addColumnDetails calls below, one per Sketch
            // property: twelve value columns followed by four links.
            io.realm.SketchColumnInfo columnInfo = new io.realm.SketchColumnInfo(16, true);
            // The lookup name must equal the table name getSimpleClassNameImpl returns for Sketch;
            // both are the literal Sketch.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Sketch");
            // Both arguments carry the same name for every property in this method; the returned
            // key is kept in the matching field of the column-info object.
            columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.uidIndex = columnInfo.addColumnDetails("uid", "uid", objectSchemaInfo);
            columnInfo.amountIndex = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
            columnInfo.expirationIndex = columnInfo.addColumnDetails("expiration", "expiration", objectSchemaInfo);
            columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.subKindIndex = columnInfo.addColumnDetails("subKind", "subKind", objectSchemaInfo);
            columnInfo.isProhibitIndex = columnInfo.addColumnDetails("isProhibit", "isProhibit", objectSchemaInfo);
            columnInfo.isSearchableIndex = columnInfo.addColumnDetails("isSearchable", "isSearchable", objectSchemaInfo);
            columnInfo.isUseFreeIndex = columnInfo.addColumnDetails("isUseFree", "isUseFree", objectSchemaInfo);
            columnInfo.isUseExpirationIndex = columnInfo.addColumnDetails("isUseExpiration", "isUseExpiration", objectSchemaInfo);
            columnInfo.nameIndex = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.photoIndex = columnInfo.addColumnDetails("photo", "photo", objectSchemaInfo);
            columnInfo.openButtonInfoIndex = columnInfo.addColumnDetails("openButtonInfo", "openButtonInfo", objectSchemaInfo);
            columnInfo.linkInfoIndex = columnInfo.addColumnDetails("linkInfo", "linkInfo", objectSchemaInfo);
            columnInfo.descriptionInfoIndex = columnInfo.addColumnDetails("descriptionInfo", "descriptionInfo", objectSchemaInfo);
            columnInfo.questionnaireIndex = columnInfo.addColumnDetails("questionnaire", "questionnaire", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(RecentProduct.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy.expectedObjectSchemaInfo;
            // Two columns: pid, which the copy, insert and JSON paths search as the primary key,
            // and timeMills.
            io.realm.RecentProductColumnInfo columnInfo = new io.realm.RecentProductColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RecentProduct");
            columnInfo.pidColIndex = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            columnInfo.timeMillsColIndex = columnInfo.addColumnDetails("timeMills", "timeMills", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(NotificationInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy.expectedObjectSchemaInfo;
            // Two columns: primaryKey, a string key that may be null (the copy and insert paths
            // search for a null key explicitly), and isSynced.
            io.realm.NotificationInfoColumnInfo columnInfo = new io.realm.NotificationInfoColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NotificationInfo");
            columnInfo.primaryKeyColumnKey = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.isSyncedColumnKey = columnInfo.addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(Notification.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy.expectedObjectSchemaInfo;
            // Twelve columns; id is the one the copy, insert and JSON paths search as the key.
            io.realm.NotificationColumnInfo columnInfo = new io.realm.NotificationColumnInfo(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Notification");
            columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.timeMillsIndex = columnInfo.addColumnDetails("timeMills", "timeMills", objectSchemaInfo);
            columnInfo.receiptSnIndex = columnInfo.addColumnDetails("receiptSn", "receiptSn", objectSchemaInfo);
            columnInfo.productIDIndex = columnInfo.addColumnDetails("productID", "productID", objectSchemaInfo);
            columnInfo.userIDIndex = columnInfo.addColumnDetails("userID", "userID", objectSchemaInfo);
            columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.titleIndex = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.contentIndex = columnInfo.addColumnDetails("content", "content", objectSchemaInfo);
            columnInfo.linkIndex = columnInfo.addColumnDetails("link", "link", objectSchemaInfo);
            columnInfo.isReadIndex = columnInfo.addColumnDetails("isRead", "isRead", objectSchemaInfo);
            columnInfo.isDeletedIndex = columnInfo.addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(ReadBadge.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy.expectedObjectSchemaInfo;
            // Two columns: type, searched as the key, and infos, the list of BadgeInfo links.
            io.realm.ReadBadgeColumnInfo columnInfo = new io.realm.ReadBadgeColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReadBadge");
            columnInfo.typeIndex = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.infosIndex = columnInfo.addColumnDetails("infos", "infos", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(ImageTimestamp.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.expectedObjectSchemaInfo;
            // Three columns for ImageTimestamp; its copy, insert, detach and JSON work is handed
            // to its proxy class instead of being written out in this mediator.
            io.realm.ImageTimestampColumnInfo columnInfo = new io.realm.ImageTimestampColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ImageTimestamp");
            columnInfo.keyIndex = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.photoTimeStampIndex = columnInfo.addColumnDetails("photoTimeStamp", "photoTimeStamp", objectSchemaInfo);
            columnInfo.refreshTimestampIndex = columnInfo.addColumnDetails("refreshTimestamp", "refreshTimestamp", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(BadgeInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.expectedObjectSchemaInfo;
            // BadgeInfo's column-info type is nested in its proxy class, unlike the other six,
            // which are top-level types in io.realm.
            com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BadgeInfo");
            columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.isReadIndex = columnInfo.addColumnDetails("isRead", "isRead", objectSchemaInfo);
            return columnInfo;
        } else {
            // Reached only when checkClass lets through a class that none of the seven branches
            // matches.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the table name used in createColumnInfo and accepted by getClazzImpl;
     * for these seven names the two methods are inverses, e.g. Notification.class gives
     * Notification, which getClazzImpl turns back into Notification.class. Unlike createColumnInfo
     * it skips checkClass and relies on the final else to reject unknown classes.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(Sketch.class)) {
            return "Sketch";
        } else if (clazz.equals(RecentProduct.class)) {
            return "RecentProduct";
        } else if (clazz.equals(NotificationInfo.class)) {
            return "NotificationInfo";
        } else if (clazz.equals(Notification.class)) {
            return "Notification";
        } else if (clazz.equals(ReadBadge.class)) {
            return "ReadBadge";
        } else if (clazz.equals(ImageTimestamp.class)) {
            return "ImageTimestamp";
        } else if (clazz.equals(BadgeInfo.class)) {
            return "BadgeInfo";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl: checkClassName runs first, then the exact, case-sensitive
     * name picks the class, so notification in lower case matches no branch and reaches the final
     * throw.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("Sketch")) {
            return Sketch.class;
        } else if (className.equals("RecentProduct")) {
            return RecentProduct.class;
        } else if (className.equals("NotificationInfo")) {
            return NotificationInfo.class;
        } else if (className.equals("Notification")) {
            return Notification.class;
        } else if (className.equals("ReadBadge")) {
            return ReadBadge.class;
        } else if (className.equals("ImageTimestamp")) {
            return ImageTimestamp.class;
        } else if (className.equals("BadgeInfo")) {
            return BadgeInfo.class;
        } else {
            // The exception is built from the name string here, since no class object exists for
            // an unknown name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers true for every listed class, since each has a key column that the copy and insert
     * paths search on. isAssignableFrom lets a subclass count too, so a proxy class extending
     * Sketch also gives true; a class outside the list gives false rather than throwing, unlike
     * the other dispatch methods.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return Sketch.class.isAssignableFrom(clazz) || RecentProduct.class.isAssignableFrom(clazz)
                || NotificationInfo.class.isAssignableFrom(clazz) || Notification.class.isAssignableFrom(clazz)
                || ReadBadge.class.isAssignableFrom(clazz) || ImageTimestamp.class.isAssignableFrom(clazz)
                || BadgeInfo.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a proxy bound to an existing row. The row, column info, default-value flag and
     * excluded fields are placed in this thread's object context before the proxy is constructed,
     * and the finally block clears the context whether construction succeeds, the class is
     * rejected or a cast fails, so nothing is left behind for the next proxy built on this thread.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast here, so anything other than a
            // BaseRealm fails with ClassCastException before any proxy is built; the finally block
            // still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, after the context is filled, so if it throws the
            // finally block still clears the context.
            checkClass(clazz);

            // Each branch calls the proxy's no-argument constructor; the row it works on comes
            // from the context filled above, not from an argument.
            if (clazz.equals(Sketch.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy());
            } else if (clazz.equals(RecentProduct.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy());
            } else if (clazz.equals(NotificationInfo.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy());
            } else if (clazz.equals(ReadBadge.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy());
            } else if (clazz.equals(ImageTimestamp.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy());
            } else if (clazz.equals(BadgeInfo.class)) {
                return clazz.cast(new com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy());
            } else {
                // Thrown inside the try, so the context is cleared on this path as well.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself; no copy is made per call.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Copies obj into realm, or returns it unchanged when it already belongs to this Realm file on
     * this thread. With update true, an existing row with the same primary key is overwritten;
     * otherwise a new row is created. cache maps each source object already handled in this
     * operation to its managed proxy, so shared or cyclic references end up at one managed object.
     * Five classes are handled inline here; ImageTimestamp and BadgeInfo go to their proxy
     * classes.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        RealmConfiguration configuration = realm.configuration;
        long threadId = realm.threadId;
        RealmSchema schema = realm.getSchema();
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();
        // For a proxy, the superclass step above yields the model class, so an unmanaged Sketch
        // and a managed one both reach this branch.
        boolean isSketch = clazz.equals(Sketch.class);
        // Holders for the existing-row proxies of four classes; each is filled only in its own
        // class's lookup step and read in the same branch when that row is overwritten.
        com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy recentProductProxy = null;
        com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy notificationInfoProxy = null;
        com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy notificationProxy = null;
        com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy readBadgeProxy = null;
        if (isSketch) {
            io.realm.SketchColumnInfo columnInfo = (io.realm.SketchColumnInfo) schema.getColumnInfo(Sketch.class);
            Sketch sketch = (Sketch) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy.expectedObjectSchemaInfo;
            // Frozen objects skip this check and are copied like unmanaged ones. A live managed
            // object is used as it is only when its Realm runs on this thread and has the same
            // file path.
            if (sketch instanceof RealmObjectProxy && !RealmObject.isFrozen(sketch)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) sketch;
                if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
                    // A live object whose Realm runs on another thread is refused with
                    // IllegalArgumentException before anything is written.
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same file path: the object is already stored here, so it is returned without
                    // writing. A different path on the same thread falls through and the object is
                    // copied into this Realm.
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(sketch);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // A hit means this same source was already copied earlier in the current operation,
            // e.g. a Sketch reached through two parents; the earlier proxy is reused and nothing
            // is written again.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(sketch);
            if (cachedProxy != null) {
                sketch = (Sketch) cachedProxy;
            } else {
                com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface source;
                boolean updateExisting;
                com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy existingProxy;
                // With update, look for a row whose id equals the source's id. A match gets a
                // proxy bound to it, and that proxy goes into the cache before any field is
                // written, so nested objects that point back at this source resolve to the
                // existing row.
                if (update) {
                    Table table = schema.getTable(Sketch.class);
                    long pkColumnKey = columnInfo.idIndex;
                    long id = sketch.realmGet$id();
                    source = sketch;
                    // Example: a source with id 5 finds the stored row whose id column holds 5, or
                    // gets -1 when there is none.
                    long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, id);
                    // -1 means no row has this id; the object is then created as if update were
                    // false.
                    if (rowKey == -1L) {
                        existingProxy = null;
                        updateExisting = false;
                    } else {
                        try {
                            // The context is set only around the proxy constructor and cleared in
                            // finally, so a failing constructor cannot leave this row attached to
                            // the thread's context.
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            existingProxy = new com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy();
                            // Keyed by the source object, the same key the early cache lookup
                            // above uses.
                            cache.put(source, existingProxy);
                        } finally {
                            objectContext.clear();
                        }
                        // update is true at this point, so updateExisting is true only when the
                        // key was found.
                        updateExisting = update;
                    }
                } else {
                    source = sketch;
                    updateExisting = update;
                    existingProxy = null;
                }
                // Overwrite path: every column, links included, is collected in one
                // OsObjectBuilder and applied to the existing row by a single
                // updateExistingTopLevelObject call at the end.
                if (updateExisting) {
                    Table table = schema.getTable(Sketch.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.i(source.realmGet$id(), columnInfo.idIndex);
                    builder.i(source.realmGet$uid(), columnInfo.uidIndex);
                    builder.i(source.realmGet$amount(), columnInfo.amountIndex);
                    builder.i(source.realmGet$expiration(), columnInfo.expirationIndex);
                    builder.g(source.realmGet$kind(), columnInfo.kindIndex);
                    builder.g(source.realmGet$subKind(), columnInfo.subKindIndex);
                    builder.addBoolean(columnInfo.isProhibitIndex, source.realmGet$isProhibit());
                    builder.addBoolean(columnInfo.isSearchableIndex, source.realmGet$isSearchable());
                    builder.addBoolean(columnInfo.isUseFreeIndex, source.realmGet$isUseFree());
                    builder.addBoolean(columnInfo.isUseExpirationIndex, source.realmGet$isUseExpiration());
                    builder.addString(columnInfo.nameIndex, source.realmGet$name());
                    builder.addString(columnInfo.photoIndex, source.realmGet$photo());
                    // A null link is written as null, clearing any link the stored row had; a
                    // non-null one uses the managed copy this operation already made when the
                    // cache has one, otherwise it is copied first.
                    OpenButtonInfo openButtonInfo = source.realmGet$openButtonInfo();
                    if (openButtonInfo == null) {
                        builder.addNull(columnInfo.openButtonInfoIndex);
                    } else {
                        OpenButtonInfo cachedOpenButtonInfo = (OpenButtonInfo) cache.get(openButtonInfo);
                        if (cachedOpenButtonInfo != null) {
                            builder.addObject(columnInfo.openButtonInfoIndex, cachedOpenButtonInfo);
                        } else {
                            // Passing true here equals passing update, since this path is reached
                            // only when update is true and the row was found.
                            builder.addObject(columnInfo.openButtonInfoIndex,
                                    com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.copyOrUpdate(realm,
                                    (io.realm.OpenButtonInfoColumnInfo) schema.getColumnInfo(OpenButtonInfo.class),
                                    openButtonInfo, true, cache, flags));
                        }
                    }
                    LinkInfo linkInfo = source.realmGet$linkInfo();
                    if (linkInfo == null) {
                        builder.addNull(columnInfo.linkInfoIndex);
                    } else {
                        LinkInfo cachedLinkInfo = (LinkInfo) cache.get(linkInfo);
                        if (cachedLinkInfo != null) {
                            builder.addObject(columnInfo.linkInfoIndex, cachedLinkInfo);
                        } else {
                            builder.addObject(columnInfo.linkInfoIndex,
                                    com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo) schema.getColumnInfo(LinkInfo.class),
                                    linkInfo, true, cache, flags));
                        }
                    }
                    DescriptionInfo descriptionInfo = source.realmGet$descriptionInfo();
                    if (descriptionInfo == null) {
                        builder.addNull(columnInfo.descriptionInfoIndex);
                    } else {
                        DescriptionInfo cachedDescriptionInfo = (DescriptionInfo) cache.get(descriptionInfo);
                        if (cachedDescriptionInfo != null) {
                            builder.addObject(columnInfo.descriptionInfoIndex, cachedDescriptionInfo);
                        } else {
                            builder.addObject(columnInfo.descriptionInfoIndex,
                                    com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo) schema.getColumnInfo(DescriptionInfo.class),
                                    descriptionInfo, true, cache, flags));
                        }
                    }
                    Questionnaire questionnaire = source.realmGet$questionnaire();
                    if (questionnaire == null) {
                        builder.addNull(columnInfo.questionnaireIndex);
                    } else {
                        Questionnaire cachedQuestionnaire = (Questionnaire) cache.get(questionnaire);
                        if (cachedQuestionnaire != null) {
                            builder.addObject(columnInfo.questionnaireIndex, cachedQuestionnaire);
                        } else {
                            builder.addObject(columnInfo.questionnaireIndex,
                                    com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.copyOrUpdate(realm,
                                    (io.realm.QuestionnaireColumnInfo) schema.getColumnInfo(Questionnaire.class),
                                    questionnaire, true, cache, flags));
                        }
                    }
                    // Applies all collected values to the row found earlier; existingProxy is
                    // already bound to that row, so it becomes the result.
                    builder.updateExistingTopLevelObject();
                    sketch = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(source);
                    if (cachedCopy != null) {
                        sketch = (Sketch) cachedCopy;
                    } else {
                        // Create path: only the twelve value columns go through the builder; the
                        // links are set afterwards on the new proxy, since each target has to
                        // become a managed object first.
                        Table table = schema.getTable(Sketch.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.i(source.realmGet$id(), columnInfo.idIndex);
                        builder.i(source.realmGet$uid(), columnInfo.uidIndex);
                        builder.i(source.realmGet$amount(), columnInfo.amountIndex);
                        builder.i(source.realmGet$expiration(), columnInfo.expirationIndex);
                        builder.g(source.realmGet$kind(), columnInfo.kindIndex);
                        builder.g(source.realmGet$subKind(), columnInfo.subKindIndex);
                        builder.addBoolean(columnInfo.isProhibitIndex, source.realmGet$isProhibit());
                        builder.addBoolean(columnInfo.isSearchableIndex, source.realmGet$isSearchable());
                        builder.addBoolean(columnInfo.isUseFreeIndex, source.realmGet$isUseFree());
                        builder.addBoolean(columnInfo.isUseExpirationIndex, source.realmGet$isUseExpiration());
                        builder.addString(columnInfo.nameIndex, source.realmGet$name());
                        builder.addString(columnInfo.photoIndex, source.realmGet$photo());
                        // createNewObject writes a row with the values added so far; the row is
                        // then wrapped in a proxy under a freshly filled context.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newObjectContext.set(realm, row, schema.getColumnInfo(Sketch.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy newProxy = new com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy();
                        // The context is cleared as soon as the proxy exists and before any link
                        // is copied, because the nested copyOrUpdate calls below fill the same
                        // thread-local context for their own proxies.
                        newObjectContext.clear();
                        // The new proxy is cached before links are copied, so a link chain that
                        // leads back to this source gets this proxy instead of starting a second
                        // copy.
                        cache.put(source, newProxy);
                        // Each link follows the same rule: null is set as null, a cached managed
                        // copy is reused, anything else is copied through the link class's proxy.
                        OpenButtonInfo openButtonInfo = source.realmGet$openButtonInfo();
                        if (openButtonInfo == null) {
                            newProxy.realmSet$openButtonInfo(null);
                        } else {
                            OpenButtonInfo cachedOpenButtonInfo = (OpenButtonInfo) cache.get(openButtonInfo);
                            if (cachedOpenButtonInfo != null) {
                                newProxy.realmSet$openButtonInfo(cachedOpenButtonInfo);
                            } else {
                                // Unlike the overwrite path, nested copies here receive the
                                // caller's update flag, which can be true when update was asked
                                // for but no Sketch row had this id.
                                newProxy.realmSet$openButtonInfo(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.copyOrUpdate(realm,
                                        (io.realm.OpenButtonInfoColumnInfo) schema.getColumnInfo(OpenButtonInfo.class),
                                        openButtonInfo, update, cache, flags));
                            }
                        }
                        LinkInfo linkInfo = source.realmGet$linkInfo();
                        if (linkInfo == null) {
                            newProxy.realmSet$linkInfo(null);
                        } else {
                            LinkInfo cachedLinkInfo = (LinkInfo) cache.get(linkInfo);
                            if (cachedLinkInfo != null) {
                                newProxy.realmSet$linkInfo(cachedLinkInfo);
                            } else {
                                newProxy.realmSet$linkInfo(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo) schema.getColumnInfo(LinkInfo.class),
                                        linkInfo, update, cache, flags));
                            }
                        }
                        DescriptionInfo descriptionInfo = source.realmGet$descriptionInfo();
                        if (descriptionInfo == null) {
                            newProxy.realmSet$descriptionInfo(null);
                        } else {
                            DescriptionInfo cachedDescriptionInfo = (DescriptionInfo) cache.get(descriptionInfo);
                            if (cachedDescriptionInfo != null) {
                                newProxy.realmSet$descriptionInfo(cachedDescriptionInfo);
                            } else {
                                newProxy.realmSet$descriptionInfo(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo) schema.getColumnInfo(DescriptionInfo.class),
                                        descriptionInfo, update, cache, flags));
                            }
                        }
                        Questionnaire questionnaire = source.realmGet$questionnaire();
                        if (questionnaire == null) {
                            newProxy.realmSet$questionnaire(null);
                        } else {
                            Questionnaire cachedQuestionnaire = (Questionnaire) cache.get(questionnaire);
                            if (cachedQuestionnaire != null) {
                                newProxy.realmSet$questionnaire(cachedQuestionnaire);
                            } else {
                                newProxy.realmSet$questionnaire(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.copyOrUpdate(realm,
                                        (io.realm.QuestionnaireColumnInfo) schema.getColumnInfo(Questionnaire.class),
                                        questionnaire, update, cache, flags));
                            }
                        }
                        // The new proxy, now with its links set, replaces the source as the
                        // result.
                        sketch = newProxy;
                    }
                }
            }
            // clazz.cast checks the result against the model class; a proxy passes because it
            // extends that class.
            return (RealmModel) clazz.cast(sketch);
        }
        // RecentProduct follows the Sketch steps with two value columns and no links. It reuses
        // the update parameter itself, setting it to false when no row matches pid, so the create
        // branch runs.
        if (clazz.equals(RecentProduct.class)) {
            io.realm.RecentProductColumnInfo columnInfo = (io.realm.RecentProductColumnInfo) schema.getColumnInfo(RecentProduct.class);
            RecentProduct product = (RecentProduct) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy.expectedObjectSchemaInfo;
            if (product instanceof RealmObjectProxy && !RealmObject.isFrozen(product)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) product;
                if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(product);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // Same cache rule as for Sketch: a source already copied in this operation returns its
            // earlier proxy.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(product);
            if (cachedProxy != null) {
                product = (RecentProduct) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.getTable(RecentProduct.class);
                    long pkColumnKey = columnInfo.pidColIndex;
                    long pid = product.realmGet$pid();
                    // Example: a source with pid 42 matches the stored row whose pid is 42, or
                    // gets -1 when none exists.
                    long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, pid);
                    if (rowKey == -1L) {
                        // update stays false only within this branch; every branch returns, so no
                        // later branch sees the changed value.
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            // Cached under the source before the row is overwritten, as in the
                            // Sketch branch.
                            recentProductProxy = new com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy();
                            cache.put(product, recentProductProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                // Both columns, pid included, are written to the found row and the cached proxy
                // becomes the result.
                if (update) {
                    Table table = schema.getTable(RecentProduct.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.i(product.realmGet$pid(), columnInfo.pidColIndex);
                    builder.i(product.realmGet$timeMills(), columnInfo.timeMillsColIndex);
                    builder.updateExistingTopLevelObject();
                    product = recentProductProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(product);
                    if (cachedCopy != null) {
                        product = (RecentProduct) cachedCopy;
                    } else {
                        Table table = schema.getTable(RecentProduct.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.i(product.realmGet$pid(), columnInfo.pidColIndex);
                        builder.i(product.realmGet$timeMills(), columnInfo.timeMillsColIndex);
                        // The new proxy is built under the thread's context and cached under the
                        // source before it is returned.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newObjectContext.set(realm, row, schema.getColumnInfo(RecentProduct.class), false, Collections.EMPTY_LIST);
                        RecentProduct newProduct = new com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy();
                        newObjectContext.clear();
                        cache.put(product, newProduct);
                        product = newProduct;
                    }
                }
            }
            return (RealmModel) clazz.cast(product);
        }
        // NotificationInfo's key is a nullable string, so the lookup differs: a null key is
        // searched with nativeFindFirstNull, any other with findFirstString.
        if (clazz.equals(NotificationInfo.class)) {
            io.realm.NotificationInfoColumnInfo columnInfo = (io.realm.NotificationInfoColumnInfo) schema.getColumnInfo(NotificationInfo.class);
            NotificationInfo info = (NotificationInfo) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy.expectedObjectSchemaInfo;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) info;
                if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(info);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // A cached proxy short-circuits the lookup and the write, as in the branches above.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(info);
            if (cachedProxy != null) {
                info = (NotificationInfo) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.getTable(NotificationInfo.class);
                    long pkColumnKey = columnInfo.primaryKeyColumnKey;
                    String primaryKey = info.realmGet$primaryKey();
                    long rowKey;
                    // Example: a source whose primaryKey is null matches the stored row whose key
                    // is null, if one exists, and that row is then overwritten.
                    if (primaryKey == null) {
                        rowKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
                    } else {
                        rowKey = table.findFirstString(pkColumnKey, primaryKey);
                    }
                    if (rowKey == -1L) {
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            // Bound to the found row and cached under the source before any value
                            // is written.
                            notificationInfoProxy = new com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy();
                            cache.put(info, notificationInfoProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                if (update) {
                    Table table = schema.getTable(NotificationInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The key is written again together with isSynced; for the found row it is the
                    // same value that located it.
                    builder.addString(columnInfo.primaryKeyColumnKey, info.realmGet$primaryKey());
                    builder.addBoolean(columnInfo.isSyncedColumnKey, info.realmGet$isSynced());
                    builder.updateExistingTopLevelObject();
                    info = notificationInfoProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(info);
                    if (cachedCopy != null) {
                        info = (NotificationInfo) cachedCopy;
                    } else {
                        Table table = schema.getTable(NotificationInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.primaryKeyColumnKey, info.realmGet$primaryKey());
                        builder.addBoolean(columnInfo.isSyncedColumnKey, info.realmGet$isSynced());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newObjectContext.set(realm, row, schema.getColumnInfo(NotificationInfo.class), false, Collections.EMPTY_LIST);
                        NotificationInfo newInfo = new com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy();
                        newObjectContext.clear();
                        // Cached so a second reference to this source in the same operation reuses
                        // the new object.
                        cache.put(info, newInfo);
                        info = newInfo;
                    }
                }
            }
            return (RealmModel) clazz.cast(info);
        }
        // Notification: the same pattern, keyed by the long id, with twelve value columns and no
        // links.
        if (clazz.equals(Notification.class)) {
            io.realm.NotificationColumnInfo columnInfo = (io.realm.NotificationColumnInfo) schema.getColumnInfo(Notification.class);
            Notification notification = (Notification) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy.expectedObjectSchemaInfo;
            if (notification instanceof RealmObjectProxy && !RealmObject.isFrozen(notification)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) notification;
                if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(notification);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(notification);
            if (cachedProxy != null) {
                notification = (Notification) cachedProxy;
            } else {
                if (update) {
                    Table table = schema.getTable(Notification.class);
                    long pkColumnKey = columnInfo.idIndex;
                    // The long id is the search value; -1 below again means no stored row has it.
                    long id = notification.realmGet$id();
                    long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, id);
                    if (rowKey == -1L) {
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            notificationProxy = new com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy();
                            cache.put(notification, notificationProxy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                if (update) {
                    Table table = schema.getTable(Notification.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // All twelve columns are rewritten; string columns take whatever the source
                    // holds, null included.
                    builder.i(notification.realmGet$id(), columnInfo.idIndex);
                    builder.g(notification.realmGet$type(), columnInfo.typeIndex);
                    builder.i(notification.realmGet$timeMills(), columnInfo.timeMillsIndex);
                    builder.i(notification.realmGet$receiptSn(), columnInfo.receiptSnIndex);
                    builder.i(notification.realmGet$productID(), columnInfo.productIDIndex);
                    builder.i(notification.realmGet$userID(), columnInfo.userIDIndex);
                    builder.addString(columnInfo.keyIndex, notification.realmGet$key());
                    builder.addString(columnInfo.titleIndex, notification.realmGet$title());
                    builder.addString(columnInfo.contentIndex, notification.realmGet$content());
                    builder.addString(columnInfo.linkIndex, notification.realmGet$link());
                    builder.addBoolean(columnInfo.isReadIndex, notification.realmGet$isRead());
                    builder.addBoolean(columnInfo.isDeletedIndex, notification.realmGet$isDeleted());
                    builder.updateExistingTopLevelObject();
                    notification = notificationProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(notification);
                    if (cachedCopy != null) {
                        notification = (Notification) cachedCopy;
                    } else {
                        Table table = schema.getTable(Notification.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.i(notification.realmGet$id(), columnInfo.idIndex);
                        builder.g(notification.realmGet$type(), columnInfo.typeIndex);
                        builder.i(notification.realmGet$timeMills(), columnInfo.timeMillsIndex);
                        builder.i(notification.realmGet$receiptSn(), columnInfo.receiptSnIndex);
                        builder.i(notification.realmGet$productID(), columnInfo.productIDIndex);
                        builder.i(notification.realmGet$userID(), columnInfo.userIDIndex);
                        builder.addString(columnInfo.keyIndex, notification.realmGet$key());
                        builder.addString(columnInfo.titleIndex, notification.realmGet$title());
                        builder.addString(columnInfo.contentIndex, notification.realmGet$content());
                        builder.addString(columnInfo.linkIndex, notification.realmGet$link());
                        builder.addBoolean(columnInfo.isReadIndex, notification.realmGet$isRead());
                        builder.addBoolean(columnInfo.isDeletedIndex, notification.realmGet$isDeleted());
                        // The new row holds all twelve values before the proxy is created, since
                        // Notification has no links to set afterwards.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newObjectContext.set(realm, row, schema.getColumnInfo(Notification.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy newProxy = new com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy();
                        newObjectContext.clear();
                        cache.put(notification, newProxy);
                        notification = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(notification);
        }
        // ReadBadge is keyed by its int type and carries a list of BadgeInfo links, which the
        // overwrite and create paths fill in different ways.
        if (clazz.equals(ReadBadge.class)) {
            io.realm.ReadBadgeColumnInfo columnInfo = (io.realm.ReadBadgeColumnInfo) schema.getColumnInfo(ReadBadge.class);
            ReadBadge badge = (ReadBadge) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy.expectedObjectSchemaInfo;
            if (badge instanceof RealmObjectProxy && !RealmObject.isFrozen(badge)) {
                RealmObjectProxy managedObject = (RealmObjectProxy) badge;
                if (managedObject.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = managedObject.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(badge);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // A cached proxy ends the branch without touching the stored list.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(badge);
            if (cachedProxy != null) {
                badge = (ReadBadge) cachedProxy;
            } else {
                boolean updateExisting;
                if (update) {
                    Table table = schema.getTable(ReadBadge.class);
                    long pkColumnKey = columnInfo.typeIndex;
                    int type = badge.realmGet$type();
                    // The int type widens to long for the lookup; e.g. type 3 finds the row whose
                    // key column holds 3.
                    long rowKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, type);
                    if (rowKey == -1L) {
                        updateExisting = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.EMPTY_LIST);
                            readBadgeProxy = new com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy();
                            // Cached under the source before the list is rebuilt, so a BadgeInfo
                            // chain that leads back here resolves to this row.
                            cache.put(badge, readBadgeProxy);
                        } finally {
                            objectContext.clear();
                        }
                        // update is true here, so updateExisting is true only when the key was
                        // found.
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = schema.getTable(ReadBadge.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.g(badge.realmGet$type(), columnInfo.typeIndex);
                    // On overwrite, each list element is first turned into a managed BadgeInfo,
                    // the cached one or a fresh copy with true, collected in an unmanaged
                    // RealmList, and that list replaces the stored list through the builder.
                    RealmList infos = badge.realmGet$infos();
                    if (infos != null) {
                        RealmList managedInfos = new RealmList<>();
                        for (int i = 0; i < infos.size(); i++) {
                            BadgeInfo info = (BadgeInfo) infos.get(i);
                            BadgeInfo cachedInfo = (BadgeInfo) cache.get(info);
                            if (cachedInfo != null) {
                                managedInfos.add(cachedInfo);
                            } else {
                                // true matches update on this path, which is reached only when
                                // update is true and the row was found.
                                managedInfos.add(com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) schema.getColumnInfo(BadgeInfo.class),
                                        info, true, cache, flags));
                            }
                        }
                        builder.addObjectList(columnInfo.infosIndex, managedInfos);
                    } else {
                        // A null source list is written as an empty list, so the stored list is
                        // emptied rather than kept.
                        builder.addObjectList(columnInfo.infosIndex, new RealmList<>());
                    }
                    builder.updateExistingTopLevelObject();
                    // The cached proxy bound to the overwritten row is the result.
                    badge = readBadgeProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(badge);
                    if (cachedCopy != null) {
                        badge = (ReadBadge) cachedCopy;
                    } else {
                        Table table = schema.getTable(ReadBadge.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // Create path: only type goes through the builder; the list is filled on
                        // the new proxy afterwards.
                        builder.g(badge.realmGet$type(), columnInfo.typeIndex);
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newObjectContext.set(realm, row, schema.getColumnInfo(ReadBadge.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy newProxy = new com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy();
                        newObjectContext.clear();
                        cache.put(badge, newProxy);
                        // Example: a source list of three BadgeInfo objects gives three entries in
                        // the managed list, in the same order; a null source list leaves the
                        // managed list as the new row has it.
                        RealmList infos = badge.realmGet$infos();
                        if (infos != null) {
                            RealmList<BadgeInfo> managedInfos = newProxy.realmGet$infos();
                            // Cleared first so the managed list holds exactly the source's
                            // elements, in source order.
                            managedInfos.clear();
                            for (int i = 0; i < infos.size(); i++) {
                                // Elements already copied in this operation come from the cache;
                                // the rest are copied with the caller's update flag.
                                BadgeInfo info = (BadgeInfo) infos.get(i);
                                BadgeInfo cachedInfo = (BadgeInfo) cache.get(info);
                                if (cachedInfo != null) {
                                    managedInfos.add(cachedInfo);
                                } else {
                                    managedInfos.add(com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.copyOrUpdate(realm,
                                            (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) schema.getColumnInfo(BadgeInfo.class),
                                            info, update, cache, flags));
                                }
                            }
                        }
                        // The new proxy, with its list filled, is the result.
                        badge = newProxy;
                    }
                }
            }
            return (RealmModel) clazz.cast(badge);
        }
        // ImageTimestamp is copied entirely by its proxy class with the same realm, column info,
        // update flag, cache and flags.
        if (clazz.equals(ImageTimestamp.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                    (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                    (ImageTimestamp) obj, update, cache, flags));
        }
        // BadgeInfo is the last known class; anything else reaching this point throws.
        if (!clazz.equals(BadgeInfo.class)) {
            throw getMissingProxyClassException(clazz);
        }
        return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.copyOrUpdate(realm,
                (com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.BadgeInfoColumnInfo) schema.getColumnInfo(BadgeInfo.class), (BadgeInfo) obj, update, cache,
                flags));
    }

    /**
     * Writes object straight into table rows through the native setters, without building proxies,
     * and returns the object key of the row written. A row with the same primary key is reused,
     * otherwise one is created with that key. cache maps each source already written in this call
     * chain to its Long row key, and nested objects are written recursively through their proxies'
     * insertOrUpdate.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.configuration;
        RealmSchema schema = realm.getSchema();
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        Class clazz;
        if (object instanceof RealmObjectProxy) {
            // For a proxy the superclass is the model class, so the branch test below matches
            // managed and unmanaged objects alike.
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(Sketch.class)) {
            Sketch sketch = (Sketch) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy.expectedObjectSchemaInfo;
            if (sketch instanceof RealmObjectProxy && !RealmObject.isFrozen(sketch)) {
                RealmObjectProxy proxy = (RealmObjectProxy) sketch;
                // A live managed object already stored in this file is not rewritten; its own row
                // key is returned. Frozen objects and objects from other files are written like
                // unmanaged ones.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(Sketch.class);
            long tableNativePtr = table.getNativePtr();
            io.realm.SketchColumnInfo columnInfo = (io.realm.SketchColumnInfo) schema.getColumnInfo(Sketch.class);
            long pkColumnKey = columnInfo.idIndex;
            sketch.realmGet$id();
            // Looks up the row by id; -1 means none, and createRowWithPrimaryKey then adds a row
            // holding only this id. E.g. id 7 with no match creates a new row key, and every
            // setter below writes into that row.
            long foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, sketch.realmGet$id());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(sketch.realmGet$id()))
                    : foundKey;
            // Cached before the links are written so a nested object that refers back to this
            // Sketch reuses objKey instead of inserting it again.
            cache.put(sketch, objKey);
            // Every value column is set unconditionally, so an existing row takes all of the
            // source's values.
            Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, objKey, sketch.realmGet$uid(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.amountIndex, objKey, sketch.realmGet$amount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expirationIndex, objKey, sketch.realmGet$expiration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, objKey, sketch.realmGet$kind(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.subKindIndex, objKey, sketch.realmGet$subKind(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isProhibitIndex, objKey, sketch.realmGet$isProhibit(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchableIndex, objKey, sketch.realmGet$isSearchable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUseFreeIndex, objKey, sketch.realmGet$isUseFree(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUseExpirationIndex, objKey, sketch.realmGet$isUseExpiration(), false);
            // Strings need a null check because a null value is written with nativeSetNull rather
            // than nativeSetString.
            String name = sketch.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
            }
            String photo = sketch.realmGet$photo();
            if (photo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoIndex, objKey, photo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoIndex, objKey, false);
            }
            // A link target already written in this call chain supplies its cached key; otherwise
            // it is written first and its new key used. A null link clears the stored link with
            // nativeNullifyLink.
            OpenButtonInfo openButtonInfo = sketch.realmGet$openButtonInfo();
            if (openButtonInfo != null) {
                Long cachedKey = (Long) cache.get(openButtonInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.insertOrUpdate(realm, openButtonInfo,
                        cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.openButtonInfoIndex, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.openButtonInfoIndex, objKey);
            }
            // Same rule for linkInfo, written through the LinkInfo proxy when not cached.
            LinkInfo linkInfo = sketch.realmGet$linkInfo();
            if (linkInfo != null) {
                Long cachedKey = (Long) cache.get(linkInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.insertOrUpdate(realm, linkInfo, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.linkInfoIndex, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.linkInfoIndex, objKey);
            }
            // Same rule for descriptionInfo.
            DescriptionInfo descriptionInfo = sketch.realmGet$descriptionInfo();
            if (descriptionInfo != null) {
                Long cachedKey = (Long) cache.get(descriptionInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.insertOrUpdate(realm, descriptionInfo,
                        cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.descriptionInfoIndex, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.descriptionInfoIndex, objKey);
            }
            // questionnaire is the last column; both exits return the same objKey, one after
            // setting the link and one after clearing it.
            Questionnaire questionnaire = sketch.realmGet$questionnaire();
            if (questionnaire != null) {
                Long cachedKey = (Long) cache.get(questionnaire);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.insertOrUpdate(realm,
                        questionnaire, cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.questionnaireIndex, objKey, linkKey, false);
                return objKey;
            }
            Table.nativeNullifyLink(tableNativePtr, columnInfo.questionnaireIndex, objKey);
            return objKey;
        }
        // RecentProduct: find or create the row by pid, then only timeMills needs setting, since
        // pid is already in the key column.
        if (clazz.equals(RecentProduct.class)) {
            RecentProduct product = (RecentProduct) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy.expectedObjectSchemaInfo;
            if (product instanceof RealmObjectProxy && !RealmObject.isFrozen(product)) {
                RealmObjectProxy proxy = (RealmObjectProxy) product;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(RecentProduct.class);
            long tableNativePtr = table.getNativePtr();
            io.realm.RecentProductColumnInfo columnInfo = (io.realm.RecentProductColumnInfo) schema.getColumnInfo(RecentProduct.class);
            long pkColumnKey = columnInfo.pidColIndex;
            product.realmGet$pid();
            // Example: pid 42 with no stored match creates a row keyed 42; a second call with pid
            // 42 finds it and only updates timeMills.
            long foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, product.realmGet$pid());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(product.realmGet$pid()))
                    : foundKey;
            // Cached under the source so a repeated reference in the same call chain returns this
            // key.
            cache.put(product, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsColIndex, objKey, product.realmGet$timeMills(), false);
            return objKey;
        }
        // NotificationInfo: a null primaryKey is looked up with nativeFindFirstNull and, when
        // absent, a row is created with a null key; a non-null key goes through
        // nativeFindFirstString.
        if (clazz.equals(NotificationInfo.class)) {
            NotificationInfo info = (NotificationInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy.expectedObjectSchemaInfo;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(NotificationInfo.class);
            long tableNativePtr = table.getNativePtr();
            io.realm.NotificationInfoColumnInfo columnInfo = (io.realm.NotificationInfoColumnInfo) schema.getColumnInfo(NotificationInfo.class);
            long pkColumnKey = columnInfo.primaryKeyColumnKey;
            String primaryKey = info.realmGet$primaryKey();
            long foundKey;
            if (primaryKey == null) {
                foundKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKey);
            }
            // primaryKey is passed as it is, null included, when the row has to be created.
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey) : foundKey;
            // Only isSynced is set after caching, since the key column already holds primaryKey.
            cache.put(info, objKey);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColumnKey, objKey, info.realmGet$isSynced(), false);
            return objKey;
        }
        // Notification: the row is found or created by id, then the other eleven columns are set,
        // strings going to nativeSetNull when null.
        if (clazz.equals(Notification.class)) {
            Notification notification = (Notification) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy.expectedObjectSchemaInfo;
            if (notification instanceof RealmObjectProxy && !RealmObject.isFrozen(notification)) {
                RealmObjectProxy proxy = (RealmObjectProxy) notification;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(Notification.class);
            long tableNativePtr = table.getNativePtr();
            io.realm.NotificationColumnInfo columnInfo = (io.realm.NotificationColumnInfo) schema.getColumnInfo(Notification.class);
            long pkColumnKey = columnInfo.idIndex;
            notification.realmGet$id();
            long foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, notification.realmGet$id());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(notification.realmGet$id()))
                    : foundKey;
            // Cached before the columns are set; Notification has no links, so the cache here
            // serves only repeated references to this same source.
            cache.put(notification, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, objKey, notification.realmGet$type(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsIndex, objKey, notification.realmGet$timeMills(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.receiptSnIndex, objKey, notification.realmGet$receiptSn(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIDIndex, objKey, notification.realmGet$productID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIDIndex, objKey, notification.realmGet$userID(), false);
            String key = notification.realmGet$key();
            if (key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, objKey, key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, objKey, false);
            }
            String title = notification.realmGet$title();
            if (title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, objKey, title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, objKey, false);
            }
            String content = notification.realmGet$content();
            if (content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, objKey, content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, objKey, false);
            }
            String link = notification.realmGet$link();
            if (link != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, objKey, link, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadIndex, objKey, notification.realmGet$isRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, objKey, notification.realmGet$isDeleted(), false);
            return objKey;
        }
        // ReadBadge: the row is found or created by type, then its infos link list is brought in
        // line with the source list.
        if (clazz.equals(ReadBadge.class)) {
            ReadBadge badge = (ReadBadge) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy.expectedObjectSchemaInfo;
            if (badge instanceof RealmObjectProxy && !RealmObject.isFrozen(badge)) {
                RealmObjectProxy proxy = (RealmObjectProxy) badge;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(ReadBadge.class);
            long tableNativePtr = table.getNativePtr();
            io.realm.ReadBadgeColumnInfo columnInfo = (io.realm.ReadBadgeColumnInfo) schema.getColumnInfo(ReadBadge.class);
            long pkColumnKey = columnInfo.typeIndex;
            badge.realmGet$type();
            long objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, badge.realmGet$type());
            if (objKey == -1L) {
                // No row had this type, so one is created with the type as its key.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, badge.realmGet$type());
            }
            // Cached before the list is written so BadgeInfo writes that lead back to this badge
            // reuse objKey.
            cache.put(badge, objKey);
            // OsList wraps the stored infos list of this row so it can be edited in place.
            OsList osList = new OsList(table.getUncheckedRow(objKey), columnInfo.infosIndex);
            RealmList infos = badge.realmGet$infos();
            // Equal sizes are rewritten slot by slot: with three stored and three source entries,
            // positions 0, 1 and 2 are pointed at the source elements' rows. Any other case
            // empties the list first and then appends; e.g. three stored and two source entries
            // end as exactly two entries.
            if (infos != null && infos.size() == osList.size()) {
                int size = infos.size();
                for (int i = 0; i < size; i++) {
                    BadgeInfo info = (BadgeInfo) infos.get(i);
                    Long infoKey = (Long) cache.get(info);
                    // An element's key comes from the cache when it was already written in this
                    // call chain, otherwise from writing it now through the BadgeInfo proxy.
                    if (infoKey == null) {
                        infoKey = com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.insertOrUpdate(realm, info, cache);
                    }
                    osList.setRow(i, infoKey);
                }
            } else {
                // With a null source list the list is only emptied, so the row ends with no infos.
                osList.removeAll();
                if (infos != null) {
                    // Appends in source order, one row key per element; an element listed twice is
                    // written once and appended twice, its second key coming from the cache.
                    for (BadgeInfo info : (RealmList<BadgeInfo>) infos) {
                        Long infoKey = (Long) cache.get(info);
                        if (infoKey == null) {
                            infoKey = com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.insertOrUpdate(realm, info, cache);
                        }
                        osList.addRow(infoKey);
                    }
                }
            }
            // The badge's own row key, not any element's, is returned.
            return objKey;
        }
        // ImageTimestamp and BadgeInfo are written entirely by their proxy classes.
        if (clazz.equals(ImageTimestamp.class)) {
            return com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, (ImageTimestamp) object, cache);
        }
        if (!clazz.equals(BadgeInfo.class)) {
            throw getMissingProxyClassException(clazz);
        }
        return com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.insertOrUpdate(realm, (BadgeInfo) object, cache);
    }

    /**
     * Makes an unmanaged copy of a managed object. cache maps each managed source to a CacheData
     * holding the copy and the smallest depth it was reached at; a Sketch's four links and a
     * ReadBadge's list elements are copied through their proxies at depth 1 with the same cache.
     * The class is taken from the superclass, so realmObject is expected to be a proxy.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        Class clazz = realmObject.getClass().getSuperclass();
        boolean isSketch = clazz.equals(Sketch.class);
        int index = 0;
        if (isSketch) {
            com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface source = (Sketch) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(source);
            Sketch sketch;
            // First visit: a new Sketch is cached at depth 0 before its fields are filled, so a
            // cycle leading back here gets this same instance.
            if (cachedData == null) {
                sketch = new Sketch();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, sketch));
            } else {
                RealmModel cachedObject = cachedData.object;
                // A cached copy at depth 0 or less is returned untouched; one recorded at a
                // greater depth, e.g. 1 from an earlier nested visit, is reused, lowered to 0 and
                // filled again below.
                if (cachedData.minDepth <= 0) {
                    sketch = (Sketch) cachedObject;
                    return (RealmModel) clazz.cast(sketch);
                }
                sketch = (Sketch) cachedObject;
                cachedData.minDepth = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            // Every value field is copied directly; only the four links go through their proxies.
            sketch.realmSet$id(source.realmGet$id());
            sketch.realmSet$uid(source.realmGet$uid());
            sketch.realmSet$amount(source.realmGet$amount());
            sketch.realmSet$expiration(source.realmGet$expiration());
            sketch.realmSet$kind(source.realmGet$kind());
            sketch.realmSet$subKind(source.realmGet$subKind());
            sketch.realmSet$isProhibit(source.realmGet$isProhibit());
            sketch.realmSet$isSearchable(source.realmGet$isSearchable());
            sketch.realmSet$isUseFree(source.realmGet$isUseFree());
            sketch.realmSet$isUseExpiration(source.realmGet$isUseExpiration());
            sketch.realmSet$name(source.realmGet$name());
            sketch.realmSet$photo(source.realmGet$photo());
            // Each link is detached at depth 1, one level below this Sketch at depth 0, and with
            // the same cache.
            sketch.realmSet$openButtonInfo(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.createDetachedCopy(source.realmGet$openButtonInfo(),
                    1, cache));
            sketch.realmSet$linkInfo(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.createDetachedCopy(source.realmGet$linkInfo(),
                    1, cache));
            sketch.realmSet$descriptionInfo(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.createDetachedCopy(source.realmGet$descriptionInfo(),
                    1, cache));
            sketch.realmSet$questionnaire(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.createDetachedCopy(source.realmGet$questionnaire(),
                    1, cache));
            return (RealmModel) clazz.cast(sketch);
        }
        // RecentProduct applies the same cache rule but writes its two fields inside the
        // first-visit and the refill branch instead of after the if.
        if (clazz.equals(RecentProduct.class)) {
            RecentProduct product = (RecentProduct) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(product);
            RecentProduct copy;
            // A first visit caches the new copy at depth 0 before its fields are set.
            if (cachedData == null) {
                copy = new RecentProduct();
                cache.put(product, new RealmObjectProxy.CacheData<>(0, copy));
                Realm sourceRealm = (Realm) ((RealmObjectProxy) product).realmGet$proxyState().getRealm$realm();
                copy.realmSet$pid(product.realmGet$pid());
                copy.realmSet$timeMills(product.realmGet$timeMills());
            } else {
                RealmModel cachedObject = cachedData.object;
                if (cachedData.minDepth <= 0) {
                    copy = (RecentProduct) cachedObject;
                } else {
                    copy = (RecentProduct) cachedObject;
                    cachedData.minDepth = 0;
                    Realm sourceRealm = (Realm) ((RealmObjectProxy) product).realmGet$proxyState().getRealm$realm();
                    copy.realmSet$pid(product.realmGet$pid());
                    copy.realmSet$timeMills(product.realmGet$timeMills());
                }
            }
            return (RealmModel) clazz.cast(copy);
        }
        // NotificationInfo follows the RecentProduct layout, copying primaryKey and isSynced.
        if (clazz.equals(NotificationInfo.class)) {
            NotificationInfo info = (NotificationInfo) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(info);
            NotificationInfo copy;
            if (cachedData == null) {
                copy = new NotificationInfo();
                cache.put(info, new RealmObjectProxy.CacheData<>(0, copy));
                Realm sourceRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().getRealm$realm();
                copy.realmSet$primaryKey(info.realmGet$primaryKey());
                copy.realmSet$isSynced(info.realmGet$isSynced());
            } else {
                RealmModel cachedObject = cachedData.object;
                if (cachedData.minDepth <= 0) {
                    copy = (NotificationInfo) cachedObject;
                } else {
                    copy = (NotificationInfo) cachedObject;
                    cachedData.minDepth = 0;
                    Realm sourceRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().getRealm$realm();
                    copy.realmSet$primaryKey(info.realmGet$primaryKey());
                    copy.realmSet$isSynced(info.realmGet$isSynced());
                }
            }
            return (RealmModel) clazz.cast(copy);
        }
        // Notification uses the Sketch layout: an early return for a depth-0 cache hit, otherwise
        // all twelve fields are filled.
        if (clazz.equals(Notification.class)) {
            com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface source = (Notification) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(source);
            Notification notification;
            if (cachedData == null) {
                // The new copy is cached at depth 0 before any field is set, as for Sketch.
                notification = new Notification();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, notification));
            } else {
                RealmModel cachedObject = cachedData.object;
                if (cachedData.minDepth <= 0) {
                    notification = (Notification) cachedObject;
                    return (RealmModel) clazz.cast(notification);
                }
                notification = (Notification) cachedObject;
                cachedData.minDepth = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            notification.realmSet$id(source.realmGet$id());
            notification.realmSet$type(source.realmGet$type());
            notification.realmSet$timeMills(source.realmGet$timeMills());
            notification.realmSet$receiptSn(source.realmGet$receiptSn());
            notification.realmSet$productID(source.realmGet$productID());
            notification.realmSet$userID(source.realmGet$userID());
            notification.realmSet$key(source.realmGet$key());
            notification.realmSet$title(source.realmGet$title());
            notification.realmSet$content(source.realmGet$content());
            notification.realmSet$link(source.realmGet$link());
            notification.realmSet$isRead(source.realmGet$isRead());
            notification.realmSet$isDeleted(source.realmGet$isDeleted());
            return (RealmModel) clazz.cast(notification);
        }
        // ReadBadge copies type and builds a new unmanaged list of detached BadgeInfo copies.
        if (clazz.equals(ReadBadge.class)) {
            com_pelnomex_QPP_database_bean_ReadBadgeRealmProxyInterface source = (ReadBadge) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(source);
            ReadBadge badge;
            if (cachedData == null) {
                badge = new ReadBadge();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, badge));
            } else {
                RealmModel cachedObject = cachedData.object;
                if (cachedData.minDepth <= 0) {
                    badge = (ReadBadge) cachedObject;
                    return (RealmModel) clazz.cast(badge);
                }
                badge = (ReadBadge) cachedObject;
                cachedData.minDepth = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            badge.realmSet$type(source.realmGet$type());
            RealmList<BadgeInfo> sourceInfos = source.realmGet$infos();
            // The new list is attached before it is filled; each element is detached at depth 1 in
            // source order, e.g. a managed list of two entries yields a two-entry unmanaged list.
            RealmList<BadgeInfo> detachedInfos = new RealmList<>();
            badge.realmSet$infos(detachedInfos);
            int size = sourceInfos.size();
            for (; index < size; index++) {
                detachedInfos.add(com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.createDetachedCopy(sourceInfos.get(index), 1, cache));
            }
            return (RealmModel) clazz.cast(badge);
        }
        // ImageTimestamp's proxy receives 0 and Integer.MAX_VALUE, where the BadgeInfo call below
        // receives only 0.
        if (clazz.equals(ImageTimestamp.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy((ImageTimestamp) realmObject,
                    0, Integer.MAX_VALUE, cache));
        }
        if (!clazz.equals(BadgeInfo.class)) {
            throw getMissingProxyClassException(clazz);
        }
        // BadgeInfo, the last known class, is detached by its proxy with depth 0 and the shared
        // cache.
        return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.createDetachedCopy((BadgeInfo) realmObject, 0, cache));
    }

    /**
     * Builds or updates a managed object from a JSON object. With update, an existing row whose
     * key equals the JSON key is reused; otherwise a new object is created with that key. Fields
     * present in the JSON are then set one by one: absent fields are left alone, null is accepted
     * only for strings and links, and a null for any other field throws IllegalArgumentException.
     */
    @Override
    public final <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmSchema schema = realm.getSchema();
        // checkClass rejects a class outside the module before any lookup.
        checkClass(clazz);

        if (clazz.equals(Sketch.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy obj = null;
            if (update) {
                Table table = schema.getTable(Sketch.class);
                long pkColumnKey = ((io.realm.SketchColumnInfo) schema.getColumnInfo(Sketch.class)).idIndex;
                long rowIndex = Table.NO_MATCH;
                // JSONObject.isNull is also true for a missing key, so a JSON without id skips the
                // lookup; it then reaches the create step below and fails there for lacking the
                // key.
                if (!json.isNull("id")) {
                    long value = json.getLong("id");
                    rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    // The existing-row proxy is built under the thread's context, which the
                    // finally block clears.
                    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(Sketch.class), false, Collections.<String> emptyList());
                        obj = new com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // No row matched, or update was false: the object is created.
            if (obj == null) {
                // Collects the names of link fields that appear in the JSON, whatever their value,
                // null included; capacity 4 matches the four link fields.
                List<String> excludeFields = new ArrayList<String>(4);
                    if (json.has("openButtonInfo")) {
                        excludeFields.add("openButtonInfo");
                    }
                    if (json.has("linkInfo")) {
                        excludeFields.add("linkInfo");
                    }
                    if (json.has("descriptionInfo")) {
                        excludeFields.add("descriptionInfo");
                    }
                    if (json.has("questionnaire")) {
                        excludeFields.add("questionnaire");
                    }
                // The key value, or null for an explicit JSON null, is passed on with the class
                // and excludeFields when the object is created.
                if (json.has("id")) {
                    if (json.isNull("id")) {
                        obj = (com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy) realm.S(null, Sketch.class, excludeFields);
                    } else {
                        obj = (com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxy) realm.S(json.getLong("id"), Sketch.class, excludeFields);
                    }
                } else {
                    // A JSON without id cannot create a Sketch, so this throws before anything is
                    // written.
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
            }
            // Non-nullable fields: a present null throws, a present value is set, and an absent
            // key leaves the current value, so a partial JSON on the update path changes only the
            // fields it names.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$uid((long) json.getLong("uid"));
                }
            }
            if (json.has("amount")) {
                if (json.isNull("amount")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$amount((long) json.getLong("amount"));
                }
            }
            if (json.has("expiration")) {
                if (json.isNull("expiration")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expiration' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$expiration((long) json.getLong("expiration"));
                }
            }
            if (json.has("kind")) {
                if (json.isNull("kind")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$kind((int) json.getInt("kind"));
                }
            }
            if (json.has("subKind")) {
                if (json.isNull("subKind")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subKind' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$subKind((int) json.getInt("subKind"));
                }
            }
            if (json.has("isProhibit")) {
                if (json.isNull("isProhibit")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isProhibit' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$isProhibit((boolean) json.getBoolean("isProhibit"));
                }
            }
            if (json.has("isSearchable")) {
                if (json.isNull("isSearchable")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchable' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$isSearchable((boolean) json.getBoolean("isSearchable"));
                }
            }
            if (json.has("isUseFree")) {
                if (json.isNull("isUseFree")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUseFree' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$isUseFree((boolean) json.getBoolean("isUseFree"));
                }
            }
            if (json.has("isUseExpiration")) {
                if (json.isNull("isUseExpiration")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUseExpiration' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$isUseExpiration((boolean) json.getBoolean("isUseExpiration"));
                }
            }
            // Strings accept null: a JSON null clears the field.
            if (json.has("name")) {
                if (json.isNull("name")) {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
                }
            }
            if (json.has("photo")) {
                if (json.isNull("photo")) {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$photo(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$photo((String) json.getString("photo"));
                }
            }
            // A non-null link is built through the linked class's proxy from the nested JSON
            // object with the same update flag, and the resulting managed object is set as the
            // link.
            if (json.has("openButtonInfo")) {
                if (json.isNull("openButtonInfo")) {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$openButtonInfo(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$openButtonInfo(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("openButtonInfo"), update));
                }
            }
            if (json.has("linkInfo")) {
                if (json.isNull("linkInfo")) {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$linkInfo(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$linkInfo(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("linkInfo"), update));
                }
            }
            if (json.has("descriptionInfo")) {
                if (json.isNull("descriptionInfo")) {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$descriptionInfo(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$descriptionInfo(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("descriptionInfo"), update));
                }
            }
            if (json.has("questionnaire")) {
                if (json.isNull("questionnaire")) {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$questionnaire(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_sketchs_SketchRealmProxyInterface) obj).realmSet$questionnaire(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("questionnaire"), update));
                }
            }
            // The same object is returned whether it was found or created.
            return clazz.cast(obj);
        } else if (clazz.equals(RecentProduct.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy obj = null;
            // RecentProduct is keyed by pid and has no link fields, so an empty list takes the
            // place of excludeFields when creating.
            if (update) {
                Table table = schema.getTable(RecentProduct.class);
                long pkColumnKey = ((io.realm.RecentProductColumnInfo) schema.getColumnInfo(RecentProduct.class)).pidColIndex;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("pid")) {
                    long value = json.getLong("pid");
                    rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, value);
                }
                // A match is bound under the thread's context, cleared in finally.
                if (rowIndex != Table.NO_MATCH) {
                    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(RecentProduct.class), false, Collections.<String> emptyList());
                        obj = new com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (obj == null) {
                if (json.has("pid")) {
                    if (json.isNull("pid")) {
                        obj = (com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy) realm.S(null, RecentProduct.class, Collections.<String>emptyList());
                    } else {
                        obj = (com_pelnomex_QPP_database_bean_products_RecentProductRealmProxy) realm.S(json.getLong("pid"), RecentProduct.class, Collections.<String>emptyList());
                    }
                } else {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pid'.");
                }
            }
            // timeMills, the only other field, follows the non-nullable rule.
            if (json.has("timeMills")) {
                if (json.isNull("timeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeMills' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_products_RecentProductRealmProxyInterface) obj).realmSet$timeMills((long) json.getLong("timeMills"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(NotificationInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy obj = null;
            // NotificationInfo's key is a string. A null or missing primaryKey searches for a row
            // with a null key, so on the update path a JSON without primaryKey can still match
            // such a row; otherwise findFirstString searches for the given text.
            if (update) {
                Table table = schema.getTable(NotificationInfo.class);
                long pkColumnKey = ((io.realm.NotificationInfoColumnInfo) schema.getColumnInfo(NotificationInfo.class)).primaryKeyColumnKey;
                long rowIndex = Table.NO_MATCH;
                if (json.isNull("primaryKey")) {
                    rowIndex = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
                } else {
                    String value = json.getString("primaryKey");
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(NotificationInfo.class), false, Collections.<String> emptyList());
                        obj = new com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (obj == null) {
                // Creating still requires the key to be present, even if its value is null.
                if (json.has("primaryKey")) {
                    if (json.isNull("primaryKey")) {
                        obj = (com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy) realm.S(null, NotificationInfo.class, Collections.<String>emptyList());
                    } else {
                        obj = (com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxy) realm.S(json.getString("primaryKey"), NotificationInfo.class, Collections.<String>emptyList());
                    }
                } else {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
                }
            }
            if (json.has("isSynced")) {
                if (json.isNull("isSynced")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationInfoRealmProxyInterface) obj).realmSet$isSynced((boolean) json.getBoolean("isSynced"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(Notification.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy obj = null;
            // Notification is keyed by the long id and has no links; eleven more fields follow.
            if (update) {
                Table table = schema.getTable(Notification.class);
                long pkColumnKey = ((io.realm.NotificationColumnInfo) schema.getColumnInfo(Notification.class)).idIndex;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("id")) {
                    long value = json.getLong("id");
                    rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(Notification.class), false, Collections.<String> emptyList());
                        obj = new com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (obj == null) {
                if (json.has("id")) {
                    if (json.isNull("id")) {
                        obj = (com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy) realm.S(null, Notification.class, Collections.<String>emptyList());
                    } else {
                        obj = (com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy) realm.S(json.getLong("id"), Notification.class, Collections.<String>emptyList());
                    }
                } else {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
            }
            // type is read as int here, while the key id above is read as long.
            if (json.has("type")) {
                if (json.isNull("type")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
                }
            }
            if (json.has("timeMills")) {
                if (json.isNull("timeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeMills' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$timeMills((long) json.getLong("timeMills"));
                }
            }
            if (json.has("receiptSn")) {
                if (json.isNull("receiptSn")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'receiptSn' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$receiptSn((long) json.getLong("receiptSn"));
                }
            }
            if (json.has("productID")) {
                if (json.isNull("productID")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productID' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$productID((long) json.getLong("productID"));
                }
            }
            if (json.has("userID")) {
                if (json.isNull("userID")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userID' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$userID((long) json.getLong("userID"));
                }
            }
            if (json.has("key")) {
                if (json.isNull("key")) {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$key(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$key((String) json.getString("key"));
                }
            }
            if (json.has("title")) {
                if (json.isNull("title")) {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
                }
            }
            if (json.has("content")) {
                if (json.isNull("content")) {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$content((String) json.getString("content"));
                }
            }
            // link is a plain string column here, not an object link, so it follows the string
            // rule.
            if (json.has("link")) {
                if (json.isNull("link")) {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$link(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$link((String) json.getString("link"));
                }
            }
            if (json.has("isRead")) {
                if (json.isNull("isRead")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$isRead((boolean) json.getBoolean("isRead"));
                }
            }
            if (json.has("isDeleted")) {
                if (json.isNull("isDeleted")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((com_pelnomex_QPP_database_bean_notify_NotificationRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(ReadBadge.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy obj = null;
            // ReadBadge is keyed by type, read as long for the lookup.
            if (update) {
                Table table = schema.getTable(ReadBadge.class);
                long pkColumnKey = ((io.realm.ReadBadgeColumnInfo) schema.getColumnInfo(ReadBadge.class)).typeIndex;
                long rowIndex = Table.NO_MATCH;
                if (!json.isNull("type")) {
                    long value = json.getLong("type");
                    rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(ReadBadge.class), false, Collections.<String> emptyList());
                        obj = new com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (obj == null) {
                // Only infos can be listed, and only when the JSON has it.
                List<String> excludeFields = new ArrayList<String>(1);
                    if (json.has("infos")) {
                        excludeFields.add("infos");
                    }
                if (json.has("type")) {
                    if (json.isNull("type")) {
                        obj = (com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy) realm.S(null, ReadBadge.class, excludeFields);
                    } else {
                        // type is read as int when creating.
                        obj = (com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy) realm.S(json.getInt("type"), ReadBadge.class, excludeFields);
                    }
                } else {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'type'.");
                }
            }
            // A JSON null is handed to the setter as null; an array clears the current list and
            // appends one managed BadgeInfo per element, created or updated from that element with
            // the same flag. Example: an array of two objects leaves exactly two entries, in array
            // order.
            if (json.has("infos")) {
                if (json.isNull("infos")) {
                    ((com_pelnomex_QPP_database_bean_ReadBadgeRealmProxyInterface) obj).realmSet$infos(null);
                } else {
                    ((com_pelnomex_QPP_database_bean_ReadBadgeRealmProxyInterface) obj).realmGet$infos().clear();
                    JSONArray array = json.getJSONArray("infos");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element must be a JSON object; getJSONObject throws
                        // JSONException otherwise.
                        com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy item = com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        ((com_pelnomex_QPP_database_bean_ReadBadgeRealmProxyInterface) obj).realmGet$infos().add(item);
                    }
                }
            }
            return clazz.cast(obj);
        } else if (clazz.equals(ImageTimestamp.class)) {
            // ImageTimestamp and BadgeInfo parse their JSON in their proxy classes.
            return clazz.cast(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BadgeInfo.class)) {
            return clazz.cast(com_pelnomex_QPP_database_bean_BadgeInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached only if checkClass let through a class none of the branches knows.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * None of the seven classes is embedded, so each returns false; only a class outside the
     * module throws.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(Sketch.class)) {
            return false;
        } else if (clazz.equals(RecentProduct.class)) {
            return false;
        } else if (clazz.equals(NotificationInfo.class)) {
            return false;
        } else if (clazz.equals(Notification.class)) {
            return false;
        } else if (clazz.equals(ReadBadge.class)) {
            return false;
        } else if (clazz.equals(ImageTimestamp.class)) {
            return false;
        } else if (clazz.equals(BadgeInfo.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Because isEmbedded is false for every class here, each known class throws the not-embedded
     * exception with its fully qualified class name, and an unknown one throws the missing-proxy
     * exception. The class comes from the superclass, so managedSource is expected to be a proxy.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedSource, RealmModel managedSource, HashMap cache) {
        Class clazz = managedSource.getClass().getSuperclass();

        if (clazz.equals(Sketch.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.sketchs.Sketch");
        } else if (clazz.equals(RecentProduct.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.RecentProduct");
        } else if (clazz.equals(NotificationInfo.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.notify.NotificationInfo");
        } else if (clazz.equals(Notification.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.notify.Notification");
        } else if (clazz.equals(ReadBadge.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.ReadBadge");
        } else if (clazz.equals(ImageTimestamp.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.ImageTimestamp");
        } else if (clazz.equals(BadgeInfo.class)) {
            throw getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.BadgeInfo");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public final boolean transformerApplied() {
        return true;
    }
}
