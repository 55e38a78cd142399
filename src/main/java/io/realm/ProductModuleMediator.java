/*
 * Routes each Realm persistence operation for the twenty model classes of this module to per-class
 * code, choosing the branch by comparing the object's class against each model class in a fixed
 * order and throwing the missing-proxy exception for any other class. Most classes are handed to
 * static methods on their proxy classes, while VoteRecord, PublicationInfo, Product and
 * PossessInfo are handled inline here for copying into a Realm, detaching, creating from JSON and
 * writing rows by column key. The copy, detach and insert paths share a caller-supplied map keyed
 * by the source object, so an object reached twice in one object graph maps to one managed proxy,
 * one row key or one detached copy. Every proxy built here is constructed right after the
 * thread-local object context is filled with a realm, row and column info, and that context is
 * cleared again before the method returns.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Element;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.products.PossessInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.products.VoteRecord;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;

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

/**
 * Each method below tests the class against the same twenty model classes, with DescriptionInfo
 * tested last, so the final comparison decides between the DescriptionInfo branch and the
 * missing-proxy exception. A new model class needs an entry in MODEL_CLASSES and in the expected
 * schema map, a name in both name lookups, and a branch in every dispatch method; if one of these
 * is left out, that one operation throws for the class while the others accept it.
 */
@RealmModule
class ProductModuleMediator extends RealmProxyMediator {

    /**
     * The fixed membership of the module; getModelClasses hands out this same instance on every
     * call, so every caller sees one shared read-only view rather than a fresh set.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of twenty matches the number of classes added below; the raw
        // HashSet type lets the class literals be added without generic checks before the set is
        // wrapped and assigned.
        HashSet set = new HashSet<>(20);
        set.add(Sundry.class);
        set.add(Receipt.class);
        set.add(VoteRecord.class);
        set.add(VoteInfo.class);
        set.add(Topic.class);
        set.add(TextData.class);
        set.add(TagsInfo.class);
        set.add(Tag.class);
        set.add(Questionnaire.class);
        set.add(PublicationInfo.class);
        set.add(Product.class);
        set.add(PossessInfo.class);
        set.add(OpenButtonInfo.class);
        set.add(LinkInfo.class);
        set.add(IdentifyCard.class);
        set.add(ExtraInfo.class);
        set.add(ExternalLink.class);
        set.add(Element.class);
        set.add(DigitExtras.class);
        set.add(DescriptionInfo.class);
        // Wrapping with Collections.unmodifiableSet makes any add or remove through MODEL_CLASSES
        // throw UnsupportedOperationException, so the membership stays exactly what this static
        // block put in.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Holds no instance state; every method works only from its arguments, the static class set
     * and the static members of the proxy classes.
     */
    public ProductModuleMediator() {
    }

    /**
     * Returns a managed counterpart of object in realm: an object already live in this Realm file
     * is returned unchanged; otherwise a row is found by primary key when update is true, or
     * created, and the object's fields are written into it. cache maps each source object already
     * handled in this call tree to its managed proxy, so shared or cyclic references resolve to
     * one managed object; flags goes to every OsObjectBuilder and every nested copy. Throws
     * IllegalArgumentException for a live object owned by a Realm on another thread.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags) {
        // The target Realm's configuration path and thread id are the two values the ownership
        // checks of the inline branches compare against.
        RealmConfiguration configuration = realm.configuration;
        long threadId = realm.threadId;
        // The schema supplies both the Table of each class and the column info holding its column
        // keys; each branch reads the column info before touching any field.
        RealmSchema schema = realm.getSchema();
        // object is either a generated proxy or the original model class
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        // Delegating branch: the proxy class's own copyOrUpdate receives the column info cast to
        // its nested type, and its result is cast back through clazz so the caller gets back the
        // model type it passed in.
        if (clazz.equals(Sundry.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) schema.getColumnInfo(Sundry.class), (Sundry) object,
                    update, cache, flags));
        }
        if (clazz.equals(Receipt.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.ReceiptColumnInfo) schema.getColumnInfo(Receipt.class),
                    (Receipt) object, update, cache, flags));
        }
        // Inline copy of VoteRecord, which has a long primary key id, a long receiptSn and a list
        // of Integer chooses, and no links to other model objects, so only these three columns are
        // written and no nested copy is needed.
        if (clazz.equals(VoteRecord.class)) {
            com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo) schema.getColumnInfo(VoteRecord.class);
            VoteRecord record = (VoteRecord) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.expectedObjectSchemaInfo;
            // a live object of this same Realm is returned as it is
            if (record instanceof RealmObjectProxy && !RealmObject.isFrozen(record)) {
                RealmObjectProxy proxy = (RealmObjectProxy) record;
                // A proxy whose state holds no realm passes both checks and falls through to be
                // copied like a plain unmanaged object.
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // Tested before the path, so a live object from another thread always throws,
                    // even when it belongs to the same file; nothing has been written to the Realm
                    // at this point.
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same thread and same file path means the object is already managed here.
                    // Same thread but a different file path falls through, and the object is
                    // copied into this Realm as if it were unmanaged.
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(record);
                    }
                }
            }
            // The thread-local object context is read once here for the update lookup; the create
            // path reads the holder again further down, and on one thread both reads give the same
            // context object.
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            // A hit means this very source object was already copied earlier in the same call
            // tree, for example when two parents link to it, so the earlier proxy is reused and no
            // second row is written.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(record);
            if (cachedProxy != null) {
                record = (VoteRecord) cachedProxy;
            } else {
                VoteRecord managedRecord;
                // With update requested, the existing row is looked up by the id primary key;
                // update is downgraded to false when no row matches, which sends the object down
                // the create path below.
                if (update) {
                    Table table = schema.getTable(VoteRecord.class);
                    long idColKey = columnInfo.idColKey;
                    long id = record.realmGet$id();
                    // The code treats -1 as no match. For example, id 42 stored at object key 7
                    // yields 7 and a proxy over that row; id 43 with no row yields -1 and a new
                    // object.
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), idColKey, id);
                    if (objKey == -1L) {
                        managedRecord = null;
                        update = false;
                    } else {
                        // The proxy is constructed while the context holds this realm, the found
                        // row and the column info; the finally block clears the context even if
                        // construction throws, so a later construction on this thread never sees
                        // this row.
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            managedRecord = new com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy();
                            // Caching the managed proxy before any field is written keeps any
                            // later lookup of this source in the same call tree pointing at this
                            // row.
                            cache.put(record, managedRecord);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    managedRecord = null;
                }
                // Update path: every column, the primary key included, is collected into one
                // builder and then written over the existing row in a single call, after which the
                // proxy over that row becomes the result in place of the unmanaged source.
                if (update) {
                    Table table = schema.getTable(VoteRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColKey = columnInfo.idColKey;
                    builder.i(record.realmGet$id(), idColKey);
                    long receiptSnColKey = columnInfo.receiptSnColKey;
                    builder.i(record.realmGet$receiptSn(), receiptSnColKey);
                    long choosesColKey = columnInfo.choosesColKey;
                    // The chooses list is read from the source and handed to the builder with its
                    // column key; the create path below does the same, so both paths take the list
                    // from the source object.
                    RealmList chooses = record.realmGet$chooses();
                    builder.l(builder.c, choosesColKey, chooses, OsObjectBuilder.h);
                    // Must come after every column has been collected; values added to the builder
                    // after this call would never reach the row.
                    builder.updateExistingTopLevelObject();
                    // From here the caller receives the managed proxy built during the lookup, not
                    // the object it passed in.
                    record = managedRecord;
                } else {
                    RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(record);
                    if (copiedProxy != null) {
                        record = (VoteRecord) copiedProxy;
                    } else {
                        // Create path: the same three columns are collected into a fresh builder,
                        // a new object is created from them, and the resulting row backs a fresh
                        // proxy.
                        Table table = schema.getTable(VoteRecord.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColKey = columnInfo.idColKey;
                        builder.i(record.realmGet$id(), idColKey);
                        long receiptSnColKey = columnInfo.receiptSnColKey;
                        builder.i(record.realmGet$receiptSn(), receiptSnColKey);
                        long choosesColKey = columnInfo.choosesColKey;
                        RealmList chooses = record.realmGet$chooses();
                        builder.l(builder.c, choosesColKey, chooses, OsObjectBuilder.h);
                        // createNewObject returns the row of the new object; that row is handed to
                        // the object context so the proxy constructed next is backed by it.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(VoteRecord.class), false, Collections.EMPTY_LIST);
                        VoteRecord newRecord = new com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy();
                        // Cleared right after construction so the context does not keep pointing
                        // at this row when the next proxy is built on this thread.
                        newContext.clear();
                        // The source now maps to the new proxy, so any later reference to it in
                        // the same call tree resolves to this row instead of creating another.
                        cache.put(record, newRecord);
                        record = newRecord;
                    }
                }
            }
            // The result is a managed proxy on every path except the early return, where the
            // object was already managed by this Realm.
            return (RealmModel) clazz.cast(record);
        }
        // VoteInfo, Topic, TextData, TagsInfo and Tag are all delegated the same way, each with
        // its own nested column info type read from the schema.
        if (clazz.equals(VoteInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.VoteInfoColumnInfo) schema.getColumnInfo(VoteInfo.class), (VoteInfo) object,
                    update, cache, flags));
        }
        if (clazz.equals(Topic.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_TopicRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_TopicRealmProxy.TopicColumnInfo) schema.getColumnInfo(Topic.class), (Topic) object, update, cache,
                    flags));
        }
        if (clazz.equals(TextData.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) schema.getColumnInfo(TextData.class), (TextData) object,
                    update, cache, flags));
        }
        if (clazz.equals(TagsInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo) schema.getColumnInfo(TagsInfo.class), (TagsInfo) object,
                    update, cache, flags));
        }
        if (clazz.equals(Tag.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.getColumnInfo(Tag.class), (Tag) object, update, cache, flags));
        }
        // Questionnaire's column info type sits at the top level of io.realm instead of being
        // nested in the proxy class, so the cast names io.realm.QuestionnaireColumnInfo;
        // OpenButtonInfo, ExternalLink and PossessInfo use top-level column info types in the same
        // way.
        if (clazz.equals(Questionnaire.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.copyOrUpdate(realm,
                    (io.realm.QuestionnaireColumnInfo) schema.getColumnInfo(Questionnaire.class),
                    (Questionnaire) object, update, cache, flags));
        }
        // Inline copy of PublicationInfo: a String primary key id, two nullable strings, five long
        // columns and one link to an ImageTimestamp, which is copied through the ImageTimestamp
        // proxy and shares the cache with its parent.
        if (clazz.equals(PublicationInfo.class)) {
            com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo) schema.getColumnInfo(PublicationInfo.class);
            PublicationInfo info = (PublicationInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.expectedObjectSchemaInfo;
            // Same ownership rule as for VoteRecord: a live object of another thread throws, a
            // live object of this file is returned unchanged, and anything else is copied.
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(info);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(info);
            if (cachedProxy != null) {
                info = (PublicationInfo) cachedProxy;
            } else {
                // Unlike the VoteRecord branch, the outcome of the lookup goes into doUpdate while
                // the update parameter keeps its original value; the create path later passes that
                // original value on to the nested ImageTimestamp copy.
                com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy managedInfo;
                boolean doUpdate;
                if (update) {
                    Table table = schema.getTable(PublicationInfo.class);
                    long idColKey = columnInfo.idColKey;
                    String id = info.realmGet$id();
                    long objKey;
                    // A String primary key may be null, so a null id is searched with the null
                    // lookup instead of a string match; a source whose id is null therefore
                    // updates the row whose id is null, if there is one.
                    if (id == null) {
                        objKey = Table.nativeFindFirstNull(table.getNativePtr(), idColKey);
                    } else {
                        objKey = table.findFirstString(idColKey, id);
                    }
                    // No row with this id: doUpdate is false and managedInfo null, so the object
                    // goes down the create path.
                    if (objKey == -1L) {
                        managedInfo = null;
                        doUpdate = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            managedInfo = new com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy();
                            cache.put(info, managedInfo);
                        } finally {
                            objectContext.clear();
                        }
                        // doUpdate equals update here, and update is true inside this branch, so a
                        // found row always leads to the update path.
                        doUpdate = update;
                    }
                } else {
                    doUpdate = update;
                    managedInfo = null;
                }
                // Update path: all nine columns, the link included, are collected and written to
                // the existing row in one call.
                if (doUpdate) {
                    Table table = schema.getTable(PublicationInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idColKey, info.realmGet$id());
                    builder.addString(columnInfo.keyColKey, info.realmGet$key());
                    builder.addString(columnInfo.annotationsColKey, info.realmGet$annotations());
                    long publisherIDColKey = columnInfo.publisherIDColKey;
                    builder.i(info.realmGet$publisherID(), publisherIDColKey);
                    long expireTimeMillsColKey = columnInfo.expireTimeMillsColKey;
                    builder.i(info.realmGet$expireTimeMills(), expireTimeMillsColKey);
                    long activeTimeMillsColKey = columnInfo.activeTimeMillsColKey;
                    builder.i(info.realmGet$activeTimeMills(), activeTimeMillsColKey);
                    long possessorIDColKey = columnInfo.possessorIDColKey;
                    builder.i(info.realmGet$possessorID(), possessorIDColKey);
                    long pidColKey = columnInfo.pidColKey;
                    builder.i(info.realmGet$pid(), pidColKey);
                    // A null link is collected as a null value, so an update clears any timestamp
                    // the stored row linked to.
                    ImageTimestamp timestamp = info.realmGet$identifyPhotoTimeStamp();
                    if (timestamp == null) {
                        builder.addNull(columnInfo.identifyPhotoTimeStampColKey);
                    } else {
                        // The cache is checked first, so an ImageTimestamp already handled in this
                        // call tree is linked again instead of being copied a second time.
                        ImageTimestamp cachedTimestamp = (ImageTimestamp) cache.get(timestamp);
                        if (cachedTimestamp != null) {
                            builder.addObject(columnInfo.identifyPhotoTimeStampColKey, cachedTimestamp);
                        } else {
                            // The nested copy on this path receives the literal true, which equals
                            // update here because the update path is reached only when update is
                            // true.
                            builder.addObject(columnInfo.identifyPhotoTimeStampColKey,
                                    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                    (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                    timestamp, true, cache, flags));
                        }
                    }
                    // Called once, after all nine values, the link included, are in the builder.
                    builder.updateExistingTopLevelObject();
                    // The result is the proxy over the existing row built during the lookup, not
                    // the unmanaged source.
                    info = managedInfo;
                } else {
                    RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(info);
                    if (copiedProxy != null) {
                        info = (PublicationInfo) copiedProxy;
                    } else {
                        // Create path: the eight scalar columns go into the builder; the timestamp
                        // link is not among them and is set after the row exists.
                        Table table = schema.getTable(PublicationInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.idColKey, info.realmGet$id());
                        builder.addString(columnInfo.keyColKey, info.realmGet$key());
                        builder.addString(columnInfo.annotationsColKey, info.realmGet$annotations());
                        long publisherIDColKey = columnInfo.publisherIDColKey;
                        builder.i(info.realmGet$publisherID(), publisherIDColKey);
                        long expireTimeMillsColKey = columnInfo.expireTimeMillsColKey;
                        builder.i(info.realmGet$expireTimeMills(), expireTimeMillsColKey);
                        long activeTimeMillsColKey = columnInfo.activeTimeMillsColKey;
                        builder.i(info.realmGet$activeTimeMills(), activeTimeMillsColKey);
                        long possessorIDColKey = columnInfo.possessorIDColKey;
                        builder.i(info.realmGet$possessorID(), possessorIDColKey);
                        long pidColKey = columnInfo.pidColKey;
                        builder.i(info.realmGet$pid(), pidColKey);
                        // The new row is created from the scalar values only; its link column is
                        // filled below through the new proxy's setter.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(PublicationInfo.class), false, Collections.EMPTY_LIST);
                        managedInfo = new com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy();
                        newContext.clear();
                        // The mapping is stored before the linked timestamp is copied, so a cache
                        // lookup of this source during that nested copy finds the new proxy rather
                        // than starting another copy.
                        cache.put(info, managedInfo);
                        // Setting the link through the managed proxy's setter writes it into the
                        // new row; a null source link is written as null.
                        ImageTimestamp timestamp = info.realmGet$identifyPhotoTimeStamp();
                        if (timestamp == null) {
                            managedInfo.realmSet$identifyPhotoTimeStamp(null);
                        } else {
                            ImageTimestamp cachedTimestamp = (ImageTimestamp) cache.get(timestamp);
                            if (cachedTimestamp != null) {
                                managedInfo.realmSet$identifyPhotoTimeStamp(cachedTimestamp);
                            } else {
                                // The nested copy receives the caller's update flag unchanged:
                                // false when the caller asked for a plain copy, true when update
                                // was requested but no PublicationInfo row matched.
                                managedInfo.realmSet$identifyPhotoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                        (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                        timestamp, update, cache, flags));
                            }
                        }
                        info = managedInfo;
                    }
                }
            }
            return (RealmModel) clazz.cast(info);
        }
        // Inline copy of Product, which has a long primary key id, twenty scalar columns counting
        // the id, and eight links: five to info objects copied through their own proxies and three
        // to ImageTimestamp objects.
        if (clazz.equals(Product.class)) {
            com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo) schema.getColumnInfo(Product.class);
            Product product = (Product) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ProductRealmProxy.expectedObjectSchemaInfo;
            if (product instanceof RealmObjectProxy && !RealmObject.isFrozen(product)) {
                RealmObjectProxy proxy = (RealmObjectProxy) product;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(product);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(product);
            if (cachedProxy != null) {
                product = (Product) cachedProxy;
            } else {
                boolean doUpdate;
                com_pelnomex_QPP_database_bean_products_ProductRealmProxy managedProduct;
                // productData is the same reference as product, typed as the proxy interface; all
                // field reads and cache keys in this branch go through it.
                com_pelnomex_QPP_database_bean_products_ProductRealmProxyInterface productData;
                if (update) {
                    Table table = schema.getTable(Product.class);
                    productData = product;
                    long idColKey = columnInfo.idColKey;
                    long id = productData.realmGet$id();
                    // Lookup by the long primary key; -1 means no Product has this id, and the
                    // branch then creates one.
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), idColKey, id);
                    if (objKey == -1L) {
                        doUpdate = false;
                        managedProduct = null;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            managedProduct = new com_pelnomex_QPP_database_bean_products_ProductRealmProxy();
                            // Keyed by productData, which is the same reference as product, so a
                            // later cache lookup under either name finds this proxy.
                            cache.put(productData, managedProduct);
                        } finally {
                            objectContext.clear();
                        }
                        doUpdate = update;
                    }
                } else {
                    productData = product;
                    doUpdate = update;
                    managedProduct = null;
                }
                // Update path: all twenty-eight columns are collected in column order, links
                // included, and written over the existing row in one call.
                if (doUpdate) {
                    Table table = schema.getTable(Product.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long idColKey = columnInfo.idColKey;
                    builder.i(productData.realmGet$id(), idColKey);
                    long kindColKey = columnInfo.kindColKey;
                    builder.g(productData.realmGet$kind(), kindColKey);
                    long creatorIdColKey = columnInfo.creatorIdColKey;
                    builder.i(productData.realmGet$creatorId(), creatorIdColKey);
                    long createAmountColKey = columnInfo.createAmountColKey;
                    builder.i(productData.realmGet$createAmount(), createAmountColKey);
                    long createTimeMillsColKey = columnInfo.createTimeMillsColKey;
                    builder.i(productData.realmGet$createTimeMills(), createTimeMillsColKey);
                    long expirationColKey = columnInfo.expirationColKey;
                    builder.i(productData.realmGet$expiration(), expirationColKey);
                    long floatPositionColKey = columnInfo.floatPositionColKey;
                    builder.g(productData.realmGet$floatPosition(), floatPositionColKey);
                    // Null names are accepted; name and hashCreatorUid are the two nullable
                    // strings of Product, both collected with addString.
                    builder.addString(columnInfo.nameColKey, productData.realmGet$name());
                    builder.addBoolean(columnInfo.isSearchableColKey, productData.realmGet$isSearchable());
                    builder.addBoolean(columnInfo.isForbiddenColKey, productData.realmGet$isForbidden());
                    // tradeRestriction is a boxed number that may be null, so it goes through
                    // addInteger rather than a primitive setter.
                    builder.addInteger(columnInfo.tradeRestrictionColKey, productData.realmGet$tradeRestriction());
                    builder.addBoolean(columnInfo.isCollectableColKey, productData.realmGet$isCollectable());
                    long subKindColKey = columnInfo.subKindColKey;
                    builder.g(productData.realmGet$subKind(), subKindColKey);
                    long updateTimeMillsColKey = columnInfo.updateTimeMillsColKey;
                    builder.i(productData.realmGet$updateTimeMills(), updateTimeMillsColKey);
                    // Each of the eight links follows one pattern: a null source collects a null
                    // that clears the stored link, a cached managed object is reused, and
                    // otherwise the linked object is copied with update true and the managed copy
                    // is collected.
                    OpenButtonInfo openButtonInfo = productData.realmGet$openButtonInfo();
                    if (openButtonInfo == null) {
                        builder.addNull(columnInfo.openButtonInfoColKey);
                    } else {
                        OpenButtonInfo cachedOpenButtonInfo = (OpenButtonInfo) cache.get(openButtonInfo);
                        if (cachedOpenButtonInfo != null) {
                            builder.addObject(columnInfo.openButtonInfoColKey, cachedOpenButtonInfo);
                        } else {
                            builder.addObject(columnInfo.openButtonInfoColKey,
                                    com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.copyOrUpdate(realm,
                                    (io.realm.OpenButtonInfoColumnInfo) schema.getColumnInfo(OpenButtonInfo.class),
                                    openButtonInfo, true, cache, flags));
                        }
                    }
                    // Same link pattern for descriptionInfo, copied through the DescriptionInfo
                    // proxy with its nested column info type.
                    DescriptionInfo descriptionInfo = productData.realmGet$descriptionInfo();
                    if (descriptionInfo == null) {
                        builder.addNull(columnInfo.descriptionInfoColKey);
                    } else {
                        DescriptionInfo cachedDescriptionInfo = (DescriptionInfo) cache.get(descriptionInfo);
                        if (cachedDescriptionInfo != null) {
                            builder.addObject(columnInfo.descriptionInfoColKey, cachedDescriptionInfo);
                        } else {
                            builder.addObject(columnInfo.descriptionInfoColKey,
                                    com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo) schema.getColumnInfo(DescriptionInfo.class),
                                    descriptionInfo, true, cache, flags));
                        }
                    }
                    // Same link pattern for linkInfo, copied through the LinkInfo proxy.
                    LinkInfo linkInfo = productData.realmGet$linkInfo();
                    if (linkInfo == null) {
                        builder.addNull(columnInfo.linkInfoColKey);
                    } else {
                        LinkInfo cachedLinkInfo = (LinkInfo) cache.get(linkInfo);
                        if (cachedLinkInfo != null) {
                            builder.addObject(columnInfo.linkInfoColKey, cachedLinkInfo);
                        } else {
                            builder.addObject(columnInfo.linkInfoColKey,
                                    com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo) schema.getColumnInfo(LinkInfo.class),
                                    linkInfo, true, cache, flags));
                        }
                    }
                    // Same link pattern for extraInfo, copied through the ExtraInfo proxy.
                    ExtraInfo extraInfo = productData.realmGet$extraInfo();
                    if (extraInfo == null) {
                        builder.addNull(columnInfo.extraInfoColKey);
                    } else {
                        ExtraInfo cachedExtraInfo = (ExtraInfo) cache.get(extraInfo);
                        if (cachedExtraInfo != null) {
                            builder.addObject(columnInfo.extraInfoColKey, cachedExtraInfo);
                        } else {
                            builder.addObject(columnInfo.extraInfoColKey,
                                    com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.ExtraInfoColumnInfo) schema.getColumnInfo(ExtraInfo.class),
                                    extraInfo, true, cache, flags));
                        }
                    }
                    // Same link pattern for tagsInfo, copied through the TagsInfo proxy.
                    TagsInfo tagsInfo = productData.realmGet$tagsInfo();
                    if (tagsInfo == null) {
                        builder.addNull(columnInfo.tagsInfoColKey);
                    } else {
                        TagsInfo cachedTagsInfo = (TagsInfo) cache.get(tagsInfo);
                        if (cachedTagsInfo != null) {
                            builder.addObject(columnInfo.tagsInfoColKey, cachedTagsInfo);
                        } else {
                            builder.addObject(columnInfo.tagsInfoColKey,
                                    com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.copyOrUpdate(realm,
                                    (com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo) schema.getColumnInfo(TagsInfo.class),
                                    tagsInfo, true, cache, flags));
                        }
                    }
                    // The remaining six scalar columns come after the five info links, in the same
                    // positions createColumnInfo registers them.
                    long updateStateColKey = columnInfo.updateStateColKey;
                    builder.g(productData.realmGet$updateState(), updateStateColKey);
                    builder.addBoolean(columnInfo.isFavoriteColKey, productData.realmGet$isFavorite());
                    long writeToFavorTimeMillsColKey = columnInfo.writeToFavorTimeMillsColKey;
                    builder.i(productData.realmGet$writeToFavorTimeMills(), writeToFavorTimeMillsColKey);
                    long writeToCacheTimeMillsColKey = columnInfo.writeToCacheTimeMillsColKey;
                    builder.i(productData.realmGet$writeToCacheTimeMills(), writeToCacheTimeMillsColKey);
                    long possessionSyncTimeMillsColKey = columnInfo.possessionSyncTimeMillsColKey;
                    builder.i(productData.realmGet$possessionSyncTimeMills(), possessionSyncTimeMillsColKey);
                    builder.addString(columnInfo.hashCreatorUidColKey, productData.realmGet$hashCreatorUid());
                    // The three timestamp links all go through the ImageTimestamp proxy with the
                    // shared cache, so one ImageTimestamp used as both photo and wallpaper is
                    // copied once and linked twice.
                    ImageTimestamp photoTimeStamp = productData.realmGet$photoTimeStamp();
                    if (photoTimeStamp == null) {
                        builder.addNull(columnInfo.photoTimeStampColKey);
                    } else {
                        ImageTimestamp cachedPhotoTimeStamp = (ImageTimestamp) cache.get(photoTimeStamp);
                        if (cachedPhotoTimeStamp != null) {
                            builder.addObject(columnInfo.photoTimeStampColKey, cachedPhotoTimeStamp);
                        } else {
                            builder.addObject(columnInfo.photoTimeStampColKey,
                                    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                    (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                    photoTimeStamp, true, cache, flags));
                        }
                    }
                    ImageTimestamp wallPaperTimeStamp = productData.realmGet$wallPaperTimeStamp();
                    if (wallPaperTimeStamp == null) {
                        builder.addNull(columnInfo.wallPaperTimeStampColKey);
                    } else {
                        ImageTimestamp cachedWallPaperTimeStamp = (ImageTimestamp) cache.get(wallPaperTimeStamp);
                        if (cachedWallPaperTimeStamp != null) {
                            builder.addObject(columnInfo.wallPaperTimeStampColKey, cachedWallPaperTimeStamp);
                        } else {
                            builder.addObject(columnInfo.wallPaperTimeStampColKey,
                                    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                    (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                    wallPaperTimeStamp, true, cache, flags));
                        }
                    }
                    ImageTimestamp identifyTimeStamp = productData.realmGet$identifyTimeStamp();
                    if (identifyTimeStamp == null) {
                        builder.addNull(columnInfo.identifyTimeStampColKey);
                    } else {
                        ImageTimestamp cachedIdentifyTimeStamp = (ImageTimestamp) cache.get(identifyTimeStamp);
                        if (cachedIdentifyTimeStamp != null) {
                            builder.addObject(columnInfo.identifyTimeStampColKey, cachedIdentifyTimeStamp);
                        } else {
                            builder.addObject(columnInfo.identifyTimeStampColKey,
                                    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                    (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                    identifyTimeStamp, true, cache, flags));
                        }
                    }
                    // Called once, after all twenty-eight values are in the builder.
                    builder.updateExistingTopLevelObject();
                    // The caller receives the proxy over the existing row built during the lookup.
                    product = managedProduct;
                } else {
                    // A hit means this Product was already copied earlier in the same call tree,
                    // so the earlier proxy is returned and nothing is written.
                    RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(productData);
                    if (copiedProxy != null) {
                        product = (Product) copiedProxy;
                    } else {
                        // Create path: only the twenty scalar columns go into the builder; the
                        // eight links are filled through the new proxy's setters after the row
                        // exists.
                        Table table = schema.getTable(Product.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long idColKey = columnInfo.idColKey;
                        builder.i(productData.realmGet$id(), idColKey);
                        long kindColKey = columnInfo.kindColKey;
                        builder.g(productData.realmGet$kind(), kindColKey);
                        long creatorIdColKey = columnInfo.creatorIdColKey;
                        builder.i(productData.realmGet$creatorId(), creatorIdColKey);
                        long createAmountColKey = columnInfo.createAmountColKey;
                        builder.i(productData.realmGet$createAmount(), createAmountColKey);
                        long createTimeMillsColKey = columnInfo.createTimeMillsColKey;
                        builder.i(productData.realmGet$createTimeMills(), createTimeMillsColKey);
                        long expirationColKey = columnInfo.expirationColKey;
                        builder.i(productData.realmGet$expiration(), expirationColKey);
                        long floatPositionColKey = columnInfo.floatPositionColKey;
                        builder.g(productData.realmGet$floatPosition(), floatPositionColKey);
                        builder.addString(columnInfo.nameColKey, productData.realmGet$name());
                        builder.addBoolean(columnInfo.isSearchableColKey, productData.realmGet$isSearchable());
                        builder.addBoolean(columnInfo.isForbiddenColKey, productData.realmGet$isForbidden());
                        builder.addInteger(columnInfo.tradeRestrictionColKey, productData.realmGet$tradeRestriction());
                        builder.addBoolean(columnInfo.isCollectableColKey, productData.realmGet$isCollectable());
                        long subKindColKey = columnInfo.subKindColKey;
                        builder.g(productData.realmGet$subKind(), subKindColKey);
                        long updateTimeMillsColKey = columnInfo.updateTimeMillsColKey;
                        builder.i(productData.realmGet$updateTimeMills(), updateTimeMillsColKey);
                        long updateStateColKey = columnInfo.updateStateColKey;
                        builder.g(productData.realmGet$updateState(), updateStateColKey);
                        builder.addBoolean(columnInfo.isFavoriteColKey, productData.realmGet$isFavorite());
                        long writeToFavorTimeMillsColKey = columnInfo.writeToFavorTimeMillsColKey;
                        builder.i(productData.realmGet$writeToFavorTimeMills(), writeToFavorTimeMillsColKey);
                        long writeToCacheTimeMillsColKey = columnInfo.writeToCacheTimeMillsColKey;
                        builder.i(productData.realmGet$writeToCacheTimeMills(), writeToCacheTimeMillsColKey);
                        long possessionSyncTimeMillsColKey = columnInfo.possessionSyncTimeMillsColKey;
                        builder.i(productData.realmGet$possessionSyncTimeMills(), possessionSyncTimeMillsColKey);
                        builder.addString(columnInfo.hashCreatorUidColKey, productData.realmGet$hashCreatorUid());
                        // The row is created from the scalar values only; the link columns are
                        // filled by the setter calls below.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(Product.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_products_ProductRealmProxy newProduct = new com_pelnomex_QPP_database_bean_products_ProductRealmProxy();
                        newContext.clear();
                        // Stored before any linked object is copied, so a cache lookup of this
                        // source during the nested copies finds the new proxy instead of starting
                        // a second copy.
                        cache.put(productData, newProduct);
                        // Link pattern for the create path: null writes null through the setter, a
                        // cached managed object is linked directly, and otherwise the object is
                        // copied with the caller's update flag and the copy is linked.
                        OpenButtonInfo openButtonInfo = productData.realmGet$openButtonInfo();
                        if (openButtonInfo == null) {
                            newProduct.realmSet$openButtonInfo(null);
                        } else {
                            OpenButtonInfo cachedOpenButtonInfo = (OpenButtonInfo) cache.get(openButtonInfo);
                            if (cachedOpenButtonInfo != null) {
                                newProduct.realmSet$openButtonInfo(cachedOpenButtonInfo);
                            } else {
                                newProduct.realmSet$openButtonInfo(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.copyOrUpdate(realm,
                                        (io.realm.OpenButtonInfoColumnInfo) schema.getColumnInfo(OpenButtonInfo.class),
                                        openButtonInfo, update, cache, flags));
                            }
                        }
                        // Same create-path link pattern for descriptionInfo.
                        DescriptionInfo descriptionInfo = productData.realmGet$descriptionInfo();
                        if (descriptionInfo == null) {
                            newProduct.realmSet$descriptionInfo(null);
                        } else {
                            DescriptionInfo cachedDescriptionInfo = (DescriptionInfo) cache.get(descriptionInfo);
                            if (cachedDescriptionInfo != null) {
                                newProduct.realmSet$descriptionInfo(cachedDescriptionInfo);
                            } else {
                                newProduct.realmSet$descriptionInfo(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo) schema.getColumnInfo(DescriptionInfo.class),
                                        descriptionInfo, update, cache, flags));
                            }
                        }
                        // Same create-path link pattern for linkInfo.
                        LinkInfo linkInfo = productData.realmGet$linkInfo();
                        if (linkInfo == null) {
                            newProduct.realmSet$linkInfo(null);
                        } else {
                            LinkInfo cachedLinkInfo = (LinkInfo) cache.get(linkInfo);
                            if (cachedLinkInfo != null) {
                                newProduct.realmSet$linkInfo(cachedLinkInfo);
                            } else {
                                newProduct.realmSet$linkInfo(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo) schema.getColumnInfo(LinkInfo.class),
                                        linkInfo, update, cache, flags));
                            }
                        }
                        // Same create-path link pattern for extraInfo.
                        ExtraInfo extraInfo = productData.realmGet$extraInfo();
                        if (extraInfo == null) {
                            newProduct.realmSet$extraInfo(null);
                        } else {
                            ExtraInfo cachedExtraInfo = (ExtraInfo) cache.get(extraInfo);
                            if (cachedExtraInfo != null) {
                                newProduct.realmSet$extraInfo(cachedExtraInfo);
                            } else {
                                newProduct.realmSet$extraInfo(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.ExtraInfoColumnInfo) schema.getColumnInfo(ExtraInfo.class),
                                        extraInfo, update, cache, flags));
                            }
                        }
                        // Same create-path link pattern for tagsInfo.
                        TagsInfo tagsInfo = productData.realmGet$tagsInfo();
                        if (tagsInfo == null) {
                            newProduct.realmSet$tagsInfo(null);
                        } else {
                            TagsInfo cachedTagsInfo = (TagsInfo) cache.get(tagsInfo);
                            if (cachedTagsInfo != null) {
                                newProduct.realmSet$tagsInfo(cachedTagsInfo);
                            } else {
                                newProduct.realmSet$tagsInfo(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.copyOrUpdate(realm,
                                        (com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo) schema.getColumnInfo(TagsInfo.class),
                                        tagsInfo, update, cache, flags));
                            }
                        }
                        // The three ImageTimestamp links share the cache, so a timestamp object
                        // used for more than one of them is copied once and linked from each
                        // column.
                        ImageTimestamp photoTimeStamp = productData.realmGet$photoTimeStamp();
                        if (photoTimeStamp == null) {
                            newProduct.realmSet$photoTimeStamp(null);
                        } else {
                            ImageTimestamp cachedPhotoTimeStamp = (ImageTimestamp) cache.get(photoTimeStamp);
                            if (cachedPhotoTimeStamp != null) {
                                newProduct.realmSet$photoTimeStamp(cachedPhotoTimeStamp);
                            } else {
                                newProduct.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                        (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                        photoTimeStamp, update, cache, flags));
                            }
                        }
                        ImageTimestamp wallPaperTimeStamp = productData.realmGet$wallPaperTimeStamp();
                        if (wallPaperTimeStamp == null) {
                            newProduct.realmSet$wallPaperTimeStamp(null);
                        } else {
                            ImageTimestamp cachedWallPaperTimeStamp = (ImageTimestamp) cache.get(wallPaperTimeStamp);
                            if (cachedWallPaperTimeStamp != null) {
                                newProduct.realmSet$wallPaperTimeStamp(cachedWallPaperTimeStamp);
                            } else {
                                newProduct.realmSet$wallPaperTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                        (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                        wallPaperTimeStamp, update, cache, flags));
                            }
                        }
                        ImageTimestamp identifyTimeStamp = productData.realmGet$identifyTimeStamp();
                        if (identifyTimeStamp == null) {
                            newProduct.realmSet$identifyTimeStamp(null);
                        } else {
                            ImageTimestamp cachedIdentifyTimeStamp = (ImageTimestamp) cache.get(identifyTimeStamp);
                            if (cachedIdentifyTimeStamp != null) {
                                newProduct.realmSet$identifyTimeStamp(cachedIdentifyTimeStamp);
                            } else {
                                newProduct.realmSet$identifyTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm,
                                        (io.realm.ImageTimestampColumnInfo) schema.getColumnInfo(ImageTimestamp.class),
                                        identifyTimeStamp, update, cache, flags));
                            }
                        }
                        // The new proxy, now holding all scalar values and links, becomes the
                        // result.
                        product = newProduct;
                    }
                }
            }
            return (RealmModel) clazz.cast(product);
        }
        // Declared outside the PossessInfo branch and left null unless the update lookup finds a
        // row; it is read only on the update path, which is reached only after the lookup has set
        // it.
        PossessInfo managedInfo = null;
        // Inline copy of PossessInfo: a String primary key id, one boolean and five numeric
        // columns, and no links, so both paths write every column through the builder and need no
        // nested copies.
        if (clazz.equals(PossessInfo.class)) {
            io.realm.PossessInfoColumnInfo columnInfo = (io.realm.PossessInfoColumnInfo) schema.getColumnInfo(PossessInfo.class);
            PossessInfo possessInfo = (PossessInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy.expectedObjectSchemaInfo;
            if (possessInfo instanceof RealmObjectProxy && !RealmObject.isFrozen(possessInfo)) {
                RealmObjectProxy proxy = (RealmObjectProxy) possessInfo;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.configuration.getPath().equals(configuration.getPath())) {
                        return (RealmModel) clazz.cast(possessInfo);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(possessInfo);
            if (cachedProxy != null) {
                possessInfo = (PossessInfo) cachedProxy;
            } else {
                // The lookup may set update to false; the parameter is local to this call, so the
                // change only steers the path taken below.
                if (update) {
                    Table table = schema.getTable(PossessInfo.class);
                    long idColKey = columnInfo.idColKey;
                    String id = possessInfo.realmGet$id();
                    long objKey;
                    // Null ids are searched with the null lookup, as for PublicationInfo.
                    if (id == null) {
                        objKey = Table.nativeFindFirstNull(table.getNativePtr(), idColKey);
                    } else {
                        objKey = table.findFirstString(idColKey, id);
                    }
                    // No match: update becomes false and managedInfo stays null, so the object is
                    // created instead.
                    if (objKey == -1L) {
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            managedInfo = new com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy();
                            cache.put(possessInfo, managedInfo);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                // Update path: all seven columns, the id included, are collected and written over
                // the matched row.
                if (update) {
                    Table table = schema.getTable(PossessInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.idColKey, possessInfo.realmGet$id());
                    long productIDColKey = columnInfo.productIDColKey;
                    builder.i(possessInfo.realmGet$productID(), productIDColKey);
                    long statusColKey = columnInfo.statusColKey;
                    builder.g(possessInfo.realmGet$status(), statusColKey);
                    long remainAmountColKey = columnInfo.remainAmountColKey;
                    builder.i(possessInfo.realmGet$remainAmount(), remainAmountColKey);
                    long transactionHeightColKey = columnInfo.transactionHeightColKey;
                    builder.i(possessInfo.realmGet$transactionHeight(), transactionHeightColKey);
                    // isRead is the one boolean column; it is collected with addBoolean on both
                    // paths.
                    builder.addBoolean(columnInfo.isReadColKey, possessInfo.realmGet$isRead());
                    long syncTimeMillsColKey = columnInfo.syncTimeMillsColKey;
                    builder.i(possessInfo.realmGet$syncTimeMills(), syncTimeMillsColKey);
                    builder.updateExistingTopLevelObject();
                    // The caller receives the proxy over the matched row, set during the lookup.
                    possessInfo = managedInfo;
                } else {
                    RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(possessInfo);
                    if (copiedProxy != null) {
                        possessInfo = (PossessInfo) copiedProxy;
                    } else {
                        // Create path: the same seven columns go into a fresh builder, and no
                        // setter calls follow since there are no links to fill.
                        Table table = schema.getTable(PossessInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.idColKey, possessInfo.realmGet$id());
                        long productIDColKey = columnInfo.productIDColKey;
                        builder.i(possessInfo.realmGet$productID(), productIDColKey);
                        long statusColKey = columnInfo.statusColKey;
                        builder.g(possessInfo.realmGet$status(), statusColKey);
                        long remainAmountColKey = columnInfo.remainAmountColKey;
                        builder.i(possessInfo.realmGet$remainAmount(), remainAmountColKey);
                        long transactionHeightColKey = columnInfo.transactionHeightColKey;
                        builder.i(possessInfo.realmGet$transactionHeight(), transactionHeightColKey);
                        builder.addBoolean(columnInfo.isReadColKey, possessInfo.realmGet$isRead());
                        long syncTimeMillsColKey = columnInfo.syncTimeMillsColKey;
                        builder.i(possessInfo.realmGet$syncTimeMills(), syncTimeMillsColKey);
                        // The new row already holds every column, so the proxy built next needs no
                        // further writes.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        newContext.set(realm, row, schema.getColumnInfo(PossessInfo.class), false, Collections.EMPTY_LIST);
                        PossessInfo newInfo = new com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy();
                        newContext.clear();
                        // The source maps to the new proxy, so a later reference in the same call
                        // tree reuses this row.
                        cache.put(possessInfo, newInfo);
                        possessInfo = newInfo;
                    }
                }
            }
            return (RealmModel) clazz.cast(possessInfo);
        }
        // OpenButtonInfo, LinkInfo, IdentifyCard, ExtraInfo, ExternalLink, Element and DigitExtras
        // are delegated to their proxies' copyOrUpdate like the classes above.
        if (clazz.equals(OpenButtonInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.copyOrUpdate(realm,
                    (io.realm.OpenButtonInfoColumnInfo) schema.getColumnInfo(OpenButtonInfo.class),
                    (OpenButtonInfo) object, update, cache, flags));
        }
        if (clazz.equals(LinkInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo) schema.getColumnInfo(LinkInfo.class), (LinkInfo) object,
                    update, cache, flags));
        }
        if (clazz.equals(IdentifyCard.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.IdentifyCardColumnInfo) schema.getColumnInfo(IdentifyCard.class),
                    (IdentifyCard) object, update, cache, flags));
        }
        if (clazz.equals(ExtraInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.ExtraInfoColumnInfo) schema.getColumnInfo(ExtraInfo.class),
                    (ExtraInfo) object, update, cache, flags));
        }
        if (clazz.equals(ExternalLink.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.copyOrUpdate(realm,
                    (io.realm.ExternalLinkColumnInfo) schema.getColumnInfo(ExternalLink.class),
                    (ExternalLink) object, update, cache, flags));
        }
        if (clazz.equals(Element.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo) schema.getColumnInfo(Element.class), (Element) object, update,
                    cache, flags));
        }
        if (clazz.equals(DigitExtras.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.copyOrUpdate(realm,
                    (com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.DigitExtrasColumnInfo) schema.getColumnInfo(DigitExtras.class),
                    (DigitExtras) object, update, cache, flags));
        }
        // Nineteen classes have been ruled out at this point, so this test decides between the
        // DescriptionInfo branch and the missing-proxy exception for a class outside the module.
        if (!clazz.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.copyOrUpdate(realm,
                (com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo) schema.getColumnInfo(DescriptionInfo.class),
                (DescriptionInfo) object, update, cache, flags));
    }

    /**
     * Builds the column info of one class from the schema info: each field is registered by name
     * with addColumnDetails and the returned column key is stored in the matching field of the
     * column info object. The copy, JSON and insert paths read these fields, such as idColKey, to
     * address columns, so a field not registered here leaves that key field unassigned for all of
     * them.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any branch, so whatever it rejects is rejected before the schema
        // info is read.
        RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(Sundry.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.expectedObjectSchemaInfo;
            // The first constructor argument equals the number of addColumnDetails calls that
            // follow, six for Sundry; every branch below keeps the same match, such as three for
            // VoteRecord and twenty-eight for Product, and a field added to a class needs both the
            // call and the new count.
            com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo(6,
                    true);
            // The schema entry is looked up by the same string getSimpleClassNameImpl returns for
            // the class, here "Sundry".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Sundry");
            // addColumnDetails takes the field name, the stored column name and the object schema,
            // and returns the key saved in keyColKey; in every call in this method the two names
            // are identical.
            columnInfo.keyColKey = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            columnInfo.uidColKey = columnInfo.addColumnDetails("uid", "uid", objectSchemaInfo);
            columnInfo.amountColKey = columnInfo.addColumnDetails("amount", "amount", objectSchemaInfo);
            columnInfo.hashUidColKey = columnInfo.addColumnDetails("hashUid", "hashUid", objectSchemaInfo);
            columnInfo.tagsColKey = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
            return columnInfo;
        }
        // Receipt is the one class whose column info comes from a static factory on its proxy,
        // which takes the whole schema info instead of being built field by field here.
        if (clazz.equals(Receipt.class)) {
            return com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.createColumnInfo(schemaInfo);
        }
        // Three columns: the id primary key, receiptSn and the chooses list.
        if (clazz.equals(VoteRecord.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo(3,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VoteRecord");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.receiptSnColKey = columnInfo.addColumnDetails("receiptSn", "receiptSn", objectSchemaInfo);
            columnInfo.choosesColKey = columnInfo.addColumnDetails("chooses", "chooses", objectSchemaInfo);
            return columnInfo;
        }
        // VoteInfo, Topic and TextData each register four columns; the count passed to each
        // constructor follows the calls beneath it.
        if (clazz.equals(VoteInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.VoteInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.VoteInfoColumnInfo(4,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VoteInfo");
            columnInfo.vidColKey = columnInfo.addColumnDetails("vid", "vid", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.serialNumColKey = columnInfo.addColumnDetails("serialNum", "serialNum", objectSchemaInfo);
            columnInfo.voteNumColKey = columnInfo.addColumnDetails("voteNum", "voteNum", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(Topic.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_TopicRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_TopicRealmProxy.TopicColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_TopicRealmProxy.TopicColumnInfo(4,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Topic");
            columnInfo.tidColKey = columnInfo.addColumnDetails("tid", "tid", objectSchemaInfo);
            columnInfo.titleColKey = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.serialNumColKey = columnInfo.addColumnDetails("serialNum", "serialNum", objectSchemaInfo);
            columnInfo.voteInfosColKey = columnInfo.addColumnDetails("voteInfos", "voteInfos", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(TextData.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo(4,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TextData");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.languageColKey = columnInfo.addColumnDetails("language", "language", objectSchemaInfo);
            columnInfo.textColKey = columnInfo.addColumnDetails("text", "text", objectSchemaInfo);
            columnInfo.isModifiedColKey = columnInfo.addColumnDetails("isModified", "isModified", objectSchemaInfo);
            return columnInfo;
        }
        // TagsInfo registers seven columns, the identifyCard link last.
        if (clazz.equals(TagsInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo(7,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TagsInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.kindColKey = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.usedSizeColKey = columnInfo.addColumnDetails("usedSize", "usedSize", objectSchemaInfo);
            columnInfo.usableSizeColKey = columnInfo.addColumnDetails("usableSize", "usableSize", objectSchemaInfo);
            columnInfo.openedSizeColKey = columnInfo.addColumnDetails("openedSize", "openedSize", objectSchemaInfo);
            columnInfo.revokeSizeColKey = columnInfo.addColumnDetails("revokeSize", "revokeSize", objectSchemaInfo);
            columnInfo.identifyCardColKey = columnInfo.addColumnDetails("identifyCard", "identifyCard", objectSchemaInfo);
            return columnInfo;
        }
        // Tag also registers seven columns.
        if (clazz.equals(Tag.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_TagRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo(7,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Tag");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.keyColKey = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.tagColKey = columnInfo.addColumnDetails("tag", "tag", objectSchemaInfo);
            columnInfo.stateColKey = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
            columnInfo.usedTimeMillsColKey = columnInfo.addColumnDetails("usedTimeMills", "usedTimeMills", objectSchemaInfo);
            columnInfo.kindColKey = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            return columnInfo;
        }
        // Questionnaire uses the top-level io.realm.QuestionnaireColumnInfo type and registers six
        // columns.
        if (clazz.equals(Questionnaire.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.expectedObjectSchemaInfo;
            io.realm.QuestionnaireColumnInfo columnInfo = new io.realm.QuestionnaireColumnInfo(6,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Questionnaire");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.typeColKey = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.voteStateColKey = columnInfo.addColumnDetails("voteState", "voteState", objectSchemaInfo);
            columnInfo.expireTimeMillsColKey = columnInfo.addColumnDetails("expireTimeMills", "expireTimeMills", objectSchemaInfo);
            columnInfo.topicsColKey = columnInfo.addColumnDetails("topics", "topics", objectSchemaInfo);
            columnInfo.dataStateColKey = columnInfo.addColumnDetails("dataState", "dataState", objectSchemaInfo);
            return columnInfo;
        }
        // Nine columns with the identifyPhotoTimeStamp link last; the copy and insert paths for
        // PublicationInfo write the columns in this same order.
        if (clazz.equals(PublicationInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo(9,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PublicationInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.keyColKey = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.annotationsColKey = columnInfo.addColumnDetails("annotations", "annotations", objectSchemaInfo);
            columnInfo.publisherIDColKey = columnInfo.addColumnDetails("publisherID", "publisherID", objectSchemaInfo);
            columnInfo.expireTimeMillsColKey = columnInfo.addColumnDetails("expireTimeMills", "expireTimeMills", objectSchemaInfo);
            columnInfo.activeTimeMillsColKey = columnInfo.addColumnDetails("activeTimeMills", "activeTimeMills", objectSchemaInfo);
            columnInfo.possessorIDColKey = columnInfo.addColumnDetails("possessorID", "possessorID", objectSchemaInfo);
            columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            columnInfo.identifyPhotoTimeStampColKey = columnInfo.addColumnDetails("identifyPhotoTimeStamp", "identifyPhotoTimeStamp", objectSchemaInfo);
            return columnInfo;
        }
        // Twenty-eight columns in the order the Product update path collects them: fourteen
        // scalars, five info links, six more scalars, then the three timestamp links.
        if (clazz.equals(Product.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ProductRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo(28,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.kindColKey = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.creatorIdColKey = columnInfo.addColumnDetails("creatorId", "creatorId", objectSchemaInfo);
            columnInfo.createAmountColKey = columnInfo.addColumnDetails("createAmount", "createAmount", objectSchemaInfo);
            columnInfo.createTimeMillsColKey = columnInfo.addColumnDetails("createTimeMills", "createTimeMills", objectSchemaInfo);
            columnInfo.expirationColKey = columnInfo.addColumnDetails("expiration", "expiration", objectSchemaInfo);
            columnInfo.floatPositionColKey = columnInfo.addColumnDetails("floatPosition", "floatPosition", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.isSearchableColKey = columnInfo.addColumnDetails("isSearchable", "isSearchable", objectSchemaInfo);
            columnInfo.isForbiddenColKey = columnInfo.addColumnDetails("isForbidden", "isForbidden", objectSchemaInfo);
            columnInfo.tradeRestrictionColKey = columnInfo.addColumnDetails("tradeRestriction", "tradeRestriction", objectSchemaInfo);
            columnInfo.isCollectableColKey = columnInfo.addColumnDetails("isCollectable", "isCollectable", objectSchemaInfo);
            columnInfo.subKindColKey = columnInfo.addColumnDetails("subKind", "subKind", objectSchemaInfo);
            columnInfo.updateTimeMillsColKey = columnInfo.addColumnDetails("updateTimeMills", "updateTimeMills", objectSchemaInfo);
            columnInfo.openButtonInfoColKey = columnInfo.addColumnDetails("openButtonInfo", "openButtonInfo", objectSchemaInfo);
            columnInfo.descriptionInfoColKey = columnInfo.addColumnDetails("descriptionInfo", "descriptionInfo", objectSchemaInfo);
            columnInfo.linkInfoColKey = columnInfo.addColumnDetails("linkInfo", "linkInfo", objectSchemaInfo);
            columnInfo.extraInfoColKey = columnInfo.addColumnDetails("extraInfo", "extraInfo", objectSchemaInfo);
            columnInfo.tagsInfoColKey = columnInfo.addColumnDetails("tagsInfo", "tagsInfo", objectSchemaInfo);
            columnInfo.updateStateColKey = columnInfo.addColumnDetails("updateState", "updateState", objectSchemaInfo);
            columnInfo.isFavoriteColKey = columnInfo.addColumnDetails("isFavorite", "isFavorite", objectSchemaInfo);
            columnInfo.writeToFavorTimeMillsColKey = columnInfo.addColumnDetails("writeToFavorTimeMills", "writeToFavorTimeMills", objectSchemaInfo);
            columnInfo.writeToCacheTimeMillsColKey = columnInfo.addColumnDetails("writeToCacheTimeMills", "writeToCacheTimeMills", objectSchemaInfo);
            columnInfo.possessionSyncTimeMillsColKey = columnInfo.addColumnDetails("possessionSyncTimeMills", "possessionSyncTimeMills", objectSchemaInfo);
            columnInfo.hashCreatorUidColKey = columnInfo.addColumnDetails("hashCreatorUid", "hashCreatorUid", objectSchemaInfo);
            columnInfo.photoTimeStampColKey = columnInfo.addColumnDetails("photoTimeStamp", "photoTimeStamp", objectSchemaInfo);
            columnInfo.wallPaperTimeStampColKey = columnInfo.addColumnDetails("wallPaperTimeStamp", "wallPaperTimeStamp", objectSchemaInfo);
            columnInfo.identifyTimeStampColKey = columnInfo.addColumnDetails("identifyTimeStamp", "identifyTimeStamp", objectSchemaInfo);
            return columnInfo;
        }
        // Seven columns for PossessInfo, matching the seven values its copy and insert paths
        // write.
        if (clazz.equals(PossessInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy.expectedObjectSchemaInfo;
            io.realm.PossessInfoColumnInfo columnInfo = new io.realm.PossessInfoColumnInfo(7,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PossessInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.productIDColKey = columnInfo.addColumnDetails("productID", "productID", objectSchemaInfo);
            columnInfo.statusColKey = columnInfo.addColumnDetails("status", "status", objectSchemaInfo);
            columnInfo.remainAmountColKey = columnInfo.addColumnDetails("remainAmount", "remainAmount", objectSchemaInfo);
            columnInfo.transactionHeightColKey = columnInfo.addColumnDetails("transactionHeight", "transactionHeight", objectSchemaInfo);
            columnInfo.isReadColKey = columnInfo.addColumnDetails("isRead", "isRead", objectSchemaInfo);
            columnInfo.syncTimeMillsColKey = columnInfo.addColumnDetails("syncTimeMills", "syncTimeMills", objectSchemaInfo);
            return columnInfo;
        }
        // OpenButtonInfo has the smallest column info, two columns.
        if (clazz.equals(OpenButtonInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.expectedObjectSchemaInfo;
            io.realm.OpenButtonInfoColumnInfo columnInfo = new io.realm.OpenButtonInfoColumnInfo(2,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OpenButtonInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.codeColKey = columnInfo.addColumnDetails("code", "code", objectSchemaInfo);
            return columnInfo;
        }
        // LinkInfo registers seven columns, ending with the link and textList columns.
        if (clazz.equals(LinkInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.LinkInfoColumnInfo(7,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LinkInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.isMultiColKey = columnInfo.addColumnDetails("isMulti", "isMulti", objectSchemaInfo);
            columnInfo.languageColKey = columnInfo.addColumnDetails("language", "language", objectSchemaInfo);
            columnInfo.updateTimeMillsColKey = columnInfo.addColumnDetails("updateTimeMills", "updateTimeMills", objectSchemaInfo);
            columnInfo.dataStateColKey = columnInfo.addColumnDetails("dataState", "dataState", objectSchemaInfo);
            columnInfo.linkColKey = columnInfo.addColumnDetails("link", "link", objectSchemaInfo);
            columnInfo.textListColKey = columnInfo.addColumnDetails("textList", "textList", objectSchemaInfo);
            return columnInfo;
        }
        // IdentifyCard registers eleven columns, the most of any class after Product.
        if (clazz.equals(IdentifyCard.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.IdentifyCardColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.IdentifyCardColumnInfo(11,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IdentifyCard");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.keyColKey = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            columnInfo.annotationsColKey = columnInfo.addColumnDetails("annotations", "annotations", objectSchemaInfo);
            columnInfo.publisherIDColKey = columnInfo.addColumnDetails("publisherID", "publisherID", objectSchemaInfo);
            columnInfo.expireTimeMillsColKey = columnInfo.addColumnDetails("expireTimeMills", "expireTimeMills", objectSchemaInfo);
            columnInfo.activeTimeMillsColKey = columnInfo.addColumnDetails("activeTimeMills", "activeTimeMills", objectSchemaInfo);
            columnInfo.cancellationTimeMillsColKey = columnInfo.addColumnDetails("cancellationTimeMills", "cancellationTimeMills", objectSchemaInfo);
            columnInfo.circulationColKey = columnInfo.addColumnDetails("circulation", "circulation", objectSchemaInfo);
            columnInfo.imgIndexColKey = columnInfo.addColumnDetails("imgIndex", "imgIndex", objectSchemaInfo);
            columnInfo.isEnableFetchColKey = columnInfo.addColumnDetails("isEnableFetch", "isEnableFetch", objectSchemaInfo);
            columnInfo.creatorIDColKey = columnInfo.addColumnDetails("creatorID", "creatorID", objectSchemaInfo);
            return columnInfo;
        }
        // ExtraInfo registers six columns, the last two being digitExtras and questionnaire.
        if (clazz.equals(ExtraInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.ExtraInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.ExtraInfoColumnInfo(6,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExtraInfo");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.updateTimeMillsColKey = columnInfo.addColumnDetails("updateTimeMills", "updateTimeMills", objectSchemaInfo);
            columnInfo.kindColKey = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
            columnInfo.metaDataJsonColKey = columnInfo.addColumnDetails("metaDataJson", "metaDataJson", objectSchemaInfo);
            columnInfo.digitExtrasColKey = columnInfo.addColumnDetails("digitExtras", "digitExtras", objectSchemaInfo);
            columnInfo.questionnaireColKey = columnInfo.addColumnDetails("questionnaire", "questionnaire", objectSchemaInfo);
            return columnInfo;
        }
        // Ten columns; ExternalLink registers both a primaryKey column and an id column,
        // primaryKey first.
        if (clazz.equals(ExternalLink.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.expectedObjectSchemaInfo;
            io.realm.ExternalLinkColumnInfo columnInfo = new io.realm.ExternalLinkColumnInfo(10,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ExternalLink");
            columnInfo.primaryKeyColKey = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.typeColKey = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.webSiteColKey = columnInfo.addColumnDetails("webSite", "webSite", objectSchemaInfo);
            columnInfo.packageNameColKey = columnInfo.addColumnDetails("packageName", "packageName", objectSchemaInfo);
            columnInfo.iosAppIDColKey = columnInfo.addColumnDetails("iosAppID", "iosAppID", objectSchemaInfo);
            columnInfo.urlSchemeColKey = columnInfo.addColumnDetails("urlScheme", "urlScheme", objectSchemaInfo);
            columnInfo.downloadLinkColKey = columnInfo.addColumnDetails("downloadLink", "downloadLink", objectSchemaInfo);
            columnInfo.dataStateColKey = columnInfo.addColumnDetails("dataState", "dataState", objectSchemaInfo);
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.keyColKey = columnInfo.addColumnDetails("key", "key", objectSchemaInfo);
            return columnInfo;
        }
        // Element registers nine columns, primaryKey first and id second.
        if (clazz.equals(Element.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo(9,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Element");
            columnInfo.primaryKeyColKey = columnInfo.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.pidColKey = columnInfo.addColumnDetails("pid", "pid", objectSchemaInfo);
            columnInfo.typeColKey = columnInfo.addColumnDetails("type", "type", objectSchemaInfo);
            columnInfo.textTypeColKey = columnInfo.addColumnDetails("textType", "textType", objectSchemaInfo);
            columnInfo.packageNameColKey = columnInfo.addColumnDetails("packageName", "packageName", objectSchemaInfo);
            columnInfo.directUrlColKey = columnInfo.addColumnDetails("directUrl", "directUrl", objectSchemaInfo);
            columnInfo.webUrlColKey = columnInfo.addColumnDetails("webUrl", "webUrl", objectSchemaInfo);
            columnInfo.extraParamsColKey = columnInfo.addColumnDetails("extraParams", "extraParams", objectSchemaInfo);
            return columnInfo;
        }
        // DigitExtras registers ten columns, including both element and elements.
        if (clazz.equals(DigitExtras.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.expectedObjectSchemaInfo;
            com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.DigitExtrasColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.DigitExtrasColumnInfo(10,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DigitExtras");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.tagTypeColKey = columnInfo.addColumnDetails("tagType", "tagType", objectSchemaInfo);
            columnInfo.isTransferableToCreatorColKey = columnInfo.addColumnDetails("isTransferableToCreator", "isTransferableToCreator", objectSchemaInfo);
            columnInfo.isClaimableColKey = columnInfo.addColumnDetails("isClaimable", "isClaimable", objectSchemaInfo);
            columnInfo.isEnableLaunchedColKey = columnInfo.addColumnDetails("isEnableLaunched", "isEnableLaunched", objectSchemaInfo);
            columnInfo.useAmountLimitColKey = columnInfo.addColumnDetails("useAmountLimit", "useAmountLimit", objectSchemaInfo);
            columnInfo.keyWordColKey = columnInfo.addColumnDetails("keyWord", "keyWord", objectSchemaInfo);
            columnInfo.elementColKey = columnInfo.addColumnDetails("element", "element", objectSchemaInfo);
            columnInfo.elementsColKey = columnInfo.addColumnDetails("elements", "elements", objectSchemaInfo);
            columnInfo.dataStateColKey = columnInfo.addColumnDetails("dataState", "dataState", objectSchemaInfo);
            return columnInfo;
        }
        // Same final test as in copyOrUpdate: only DescriptionInfo is left among the module's
        // classes.
        if (!clazz.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        // DescriptionInfo registers six columns, ending with textList.
        OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.expectedObjectSchemaInfo;
        com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo columnInfo = new com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.DescriptionInfoColumnInfo(6,
                true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DescriptionInfo");
        columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.isMultiColKey = columnInfo.addColumnDetails("isMulti", "isMulti", objectSchemaInfo);
        columnInfo.languageColKey = columnInfo.addColumnDetails("language", "language", objectSchemaInfo);
        columnInfo.dataStateColKey = columnInfo.addColumnDetails("dataState", "dataState", objectSchemaInfo);
        columnInfo.updateTimeMillsColKey = columnInfo.addColumnDetails("updateTimeMills", "updateTimeMills", objectSchemaInfo);
        columnInfo.textListColKey = columnInfo.addColumnDetails("textList", "textList", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns an unmanaged copy of a managed object; cache maps each managed source to a CacheData
     * holding its copy and the smallest depth at which it was copied. The inline branches copy
     * their object at depth 0 and request their linked objects at depth 1, sharing the cache
     * throughout.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache) {
        // The class is always taken from the superclass, as for a proxy, so a model object that is
        // not a proxy finds no branch unless its own superclass is a model class, and ends in the
        // missing-proxy exception.
        Class superclass = realmObject.getClass().getSuperclass();
        // Sundry, Receipt and Tag are delegated with a current depth of 0 and a maximum depth of
        // Integer.MAX_VALUE; the other delegated classes pass only the depth 0 and the cache.
        if (superclass.equals(Sundry.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createDetachedCopy((Sundry) realmObject, 0,
                    Integer.MAX_VALUE, cache));
        }
        if (superclass.equals(Receipt.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.createDetachedCopy((Receipt) realmObject,
                    0, Integer.MAX_VALUE, cache));
        }
        if (superclass.equals(VoteRecord.class)) {
            VoteRecord record = (VoteRecord) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.expectedObjectSchemaInfo;
            // A null entry means this source has not been detached yet in this call tree.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(record);
            VoteRecord unmanagedRecord;
            if (cacheData == null) {
                unmanagedRecord = new VoteRecord();
                // The new copy is recorded at depth 0 before its fields are filled, so a path back
                // to this source during the copy finds it rather than starting another.
                cache.put(record, new RealmObjectProxy.CacheData<>(0, unmanagedRecord));
            } else {
                RealmModel cachedObject = cacheData.object;
                // A cached copy made at depth 0 or shallower already holds every field, so it is
                // returned untouched. Example: the same VoteRecord reached twice in one call tree
                // gets one copy, filled once.
                if (cacheData.minDepth <= 0) {
                    unmanagedRecord = (VoteRecord) cachedObject;
                    return (RealmModel) superclass.cast(unmanagedRecord);
                }
                // A cached copy from a deeper level is kept as the same instance but refilled
                // below, and its depth lowered to 0 so later visits return it as it is.
                unmanagedRecord = (VoteRecord) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) record).realmGet$proxyState().getRealm$realm();
            unmanagedRecord.realmSet$id(record.realmGet$id());
            unmanagedRecord.realmSet$receiptSn(record.realmGet$receiptSn());
            // A fresh RealmList gives the copy its own list instead of the managed one; addAll
            // then copies the Integer elements across, nulls included.
            unmanagedRecord.realmSet$chooses(new RealmList<>());
            unmanagedRecord.realmGet$chooses().addAll(record.realmGet$chooses());
            return (RealmModel) superclass.cast(unmanagedRecord);
        }
        if (superclass.equals(VoteInfo.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.createDetachedCopy((VoteInfo) realmObject, 0,
                    cache));
        }
        if (superclass.equals(Topic.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_TopicRealmProxy.createDetachedCopy((Topic) realmObject, 0, cache));
        }
        if (superclass.equals(TextData.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createDetachedCopy((TextData) realmObject, 0,
                    cache));
        }
        if (superclass.equals(TagsInfo.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.createDetachedCopy((TagsInfo) realmObject, 0,
                    cache));
        }
        if (superclass.equals(Tag.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_TagRealmProxy.createDetachedCopy((Tag) realmObject, 0,
                    Integer.MAX_VALUE, cache));
        }
        if (superclass.equals(Questionnaire.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.createDetachedCopy((Questionnaire) realmObject,
                    0, cache));
        }
        // PublicationInfo detaches its eight scalar fields directly and its one link through the
        // ImageTimestamp proxy.
        if (superclass.equals(PublicationInfo.class)) {
            PublicationInfo info = (PublicationInfo) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(info);
            PublicationInfo unmanagedInfo;
            if (cacheData == null) {
                unmanagedInfo = new PublicationInfo();
                cache.put(info, new RealmObjectProxy.CacheData<>(0, unmanagedInfo));
            } else {
                RealmModel cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    unmanagedInfo = (PublicationInfo) cachedObject;
                    return (RealmModel) superclass.cast(unmanagedInfo);
                }
                unmanagedInfo = (PublicationInfo) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().getRealm$realm();
            unmanagedInfo.realmSet$id(info.realmGet$id());
            unmanagedInfo.realmSet$key(info.realmGet$key());
            unmanagedInfo.realmSet$annotations(info.realmGet$annotations());
            unmanagedInfo.realmSet$publisherID(info.realmGet$publisherID());
            unmanagedInfo.realmSet$expireTimeMills(info.realmGet$expireTimeMills());
            unmanagedInfo.realmSet$activeTimeMills(info.realmGet$activeTimeMills());
            unmanagedInfo.realmSet$possessorID(info.realmGet$possessorID());
            unmanagedInfo.realmSet$pid(info.realmGet$pid());
            // The linked timestamp is requested at depth 1 with Integer.MAX_VALUE as the maximum
            // depth.
            unmanagedInfo.realmSet$identifyPhotoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(info.realmGet$identifyPhotoTimeStamp(),
                    1, Integer.MAX_VALUE, cache));
            return (RealmModel) superclass.cast(unmanagedInfo);
        }
        // Product copies its twenty scalar fields one by one and its eight links through the
        // proxies of the linked classes, each at depth 1 with the shared cache.
        if (superclass.equals(Product.class)) {
            com_pelnomex_QPP_database_bean_products_ProductRealmProxyInterface source = (Product) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ProductRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            Product product;
            if (cacheData == null) {
                product = new Product();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, product));
            } else {
                RealmModel cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    product = (Product) cachedObject;
                    return (RealmModel) superclass.cast(product);
                }
                product = (Product) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            product.realmSet$id(source.realmGet$id());
            product.realmSet$kind(source.realmGet$kind());
            product.realmSet$creatorId(source.realmGet$creatorId());
            product.realmSet$createAmount(source.realmGet$createAmount());
            product.realmSet$createTimeMills(source.realmGet$createTimeMills());
            product.realmSet$expiration(source.realmGet$expiration());
            product.realmSet$floatPosition(source.realmGet$floatPosition());
            product.realmSet$name(source.realmGet$name());
            product.realmSet$isSearchable(source.realmGet$isSearchable());
            product.realmSet$isForbidden(source.realmGet$isForbidden());
            product.realmSet$tradeRestriction(source.realmGet$tradeRestriction());
            product.realmSet$isCollectable(source.realmGet$isCollectable());
            product.realmSet$subKind(source.realmGet$subKind());
            product.realmSet$updateTimeMills(source.realmGet$updateTimeMills());
            // The five info links pass depth 1 and the cache only; the three timestamp links below
            // also pass Integer.MAX_VALUE as the maximum depth.
            product.realmSet$openButtonInfo(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.createDetachedCopy(source.realmGet$openButtonInfo(),
                    1, cache));
            product.realmSet$descriptionInfo(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.createDetachedCopy(source.realmGet$descriptionInfo(),
                    1, cache));
            product.realmSet$linkInfo(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.createDetachedCopy(source.realmGet$linkInfo(),
                    1, cache));
            product.realmSet$extraInfo(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.createDetachedCopy(source.realmGet$extraInfo(),
                    1, cache));
            product.realmSet$tagsInfo(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.createDetachedCopy(source.realmGet$tagsInfo(),
                    1, cache));
            product.realmSet$updateState(source.realmGet$updateState());
            product.realmSet$isFavorite(source.realmGet$isFavorite());
            product.realmSet$writeToFavorTimeMills(source.realmGet$writeToFavorTimeMills());
            product.realmSet$writeToCacheTimeMills(source.realmGet$writeToCacheTimeMills());
            product.realmSet$possessionSyncTimeMills(source.realmGet$possessionSyncTimeMills());
            product.realmSet$hashCreatorUid(source.realmGet$hashCreatorUid());
            product.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(source.realmGet$photoTimeStamp(),
                    1, Integer.MAX_VALUE, cache));
            product.realmSet$wallPaperTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(source.realmGet$wallPaperTimeStamp(),
                    1, Integer.MAX_VALUE, cache));
            product.realmSet$identifyTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(source.realmGet$identifyTimeStamp(),
                    1, Integer.MAX_VALUE, cache));
            return (RealmModel) superclass.cast(product);
        }
        // PossessInfo has no links, so its copy consists of the seven fields alone.
        if (superclass.equals(PossessInfo.class)) {
            PossessInfo info = (PossessInfo) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(info);
            PossessInfo unmanagedInfo;
            if (cacheData == null) {
                unmanagedInfo = new PossessInfo();
                cache.put(info, new RealmObjectProxy.CacheData<>(0, unmanagedInfo));
            } else {
                RealmModel cachedObject = cacheData.object;
                if (cacheData.minDepth <= 0) {
                    unmanagedInfo = (PossessInfo) cachedObject;
                    return (RealmModel) superclass.cast(unmanagedInfo);
                }
                unmanagedInfo = (PossessInfo) cachedObject;
                cacheData.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().getRealm$realm();
            unmanagedInfo.realmSet$id(info.realmGet$id());
            unmanagedInfo.realmSet$productID(info.realmGet$productID());
            unmanagedInfo.realmSet$status(info.realmGet$status());
            unmanagedInfo.realmSet$remainAmount(info.realmGet$remainAmount());
            unmanagedInfo.realmSet$transactionHeight(info.realmGet$transactionHeight());
            unmanagedInfo.realmSet$isRead(info.realmGet$isRead());
            unmanagedInfo.realmSet$syncTimeMills(info.realmGet$syncTimeMills());
            return (RealmModel) superclass.cast(unmanagedInfo);
        }
        if (superclass.equals(OpenButtonInfo.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.createDetachedCopy((OpenButtonInfo) realmObject,
                    0, cache));
        }
        if (superclass.equals(LinkInfo.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.createDetachedCopy((LinkInfo) realmObject, 0,
                    cache));
        }
        if (superclass.equals(IdentifyCard.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.createDetachedCopy((IdentifyCard) realmObject,
                    0, cache));
        }
        if (superclass.equals(ExtraInfo.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.createDetachedCopy((ExtraInfo) realmObject,
                    0, cache));
        }
        if (superclass.equals(ExternalLink.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.createDetachedCopy((ExternalLink) realmObject,
                    0, cache));
        }
        if (superclass.equals(Element.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.createDetachedCopy((Element) realmObject, 0,
                    cache));
        }
        if (superclass.equals(DigitExtras.class)) {
            return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.createDetachedCopy((DigitExtras) realmObject,
                    0, cache));
        }
        // Final test: a superclass that is none of the twenty classes throws the missing-proxy
        // exception.
        if (!superclass.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        return (RealmModel) superclass.cast(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.createDetachedCopy((DescriptionInfo) realmObject,
                0, cache));
    }

    /**
     * Creates or updates one object of clazz from json inside realm. When update is true the row
     * is first looked up by the primary key in json; otherwise, or when no row matches, a new
     * object is made with the key from json. Fields present in json are then set one by one;
     * absent keys are skipped, and an explicit null for a non-nullable field throws
     * IllegalArgumentException. Badly typed values surface as the JSONException the method
     * declares.
     */
    @Override
    public final <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmSchema schema = realm.getSchema();
        // checkClass runs before any branch, so a rejected class fails before json is read.
        RealmProxyMediator.checkClass(clazz);
        // Delegated classes read json entirely in their proxies' own
        // createOrUpdateUsingJsonObject.
        if (clazz.equals(Sundry.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Receipt.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.createOrUpdateUsingJsonObject(realm,
                    json, update));
        }
        // VoteRecord from JSON: long primary key id, receiptSn and the chooses list.
        if (clazz.equals(VoteRecord.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.expectedObjectSchemaInfo;
            // At most one field, chooses, can be excluded, hence the capacity of one.
            ArrayList excludeFields = new ArrayList<>(1);
            VoteRecord record;
            if (update) {
                Table table = schema.getTable(VoteRecord.class);
                long idColKey = ((com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo) schema.getColumnInfo(VoteRecord.class)).idColKey;
                long objKey;
                // org.json's isNull is true both for an explicit null and for a missing key, so a
                // record without a usable id skips the lookup and is treated as new.
                if (!json.isNull("id")) {
                    long id = json.getLong("id");
                    objKey = Table.nativeFindFirstInt(table.getNativePtr(), idColKey, id);
                } else {
                    objKey = -1L;
                }
                // A found row gets a proxy built under the object context, cleared in finally; the
                // JSON values are then written through that proxy.
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(VoteRecord.class), false, Collections.EMPTY_LIST);
                        record = new com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    record = null;
                }
            } else {
                record = null;
            }
            // New-object path: reached when update is false or no row matched the id.
            if (record == null) {
                // chooses is put on the exclude list when json carries it; the list is filled from
                // json further down.
                if (json.has("chooses")) {
                    excludeFields.add("chooses");
                }
                // The presence check runs on the new-object path only; with update true and a
                // matching row, the id was already read.
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                // A null id is passed as null; any other id is read with getLong and passed
                // together with the class and the exclude list.
                if (json.isNull("id")) {
                    record = (com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy) realm.S(null,
                            VoteRecord.class, excludeFields);
                } else {
                    record = (com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy) realm.S(json.getLong("id"),
                            VoteRecord.class, excludeFields);
                }
            }
            // receiptSn is written only when json has it; a present null throws because the field
            // is non-nullable.
            if (json.has("receiptSn")) {
                if (json.isNull("receiptSn")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'receiptSn' to null.");
                }
                record.realmSet$receiptSn(json.getLong("receiptSn"));
            }
            // Runs for both found and new records, after receiptSn; the record's chooses list,
            // json and the update flag are handed to ProxyUtils under the key "chooses".
            ProxyUtils.setRealmListWithJsonObject(realm, record.realmGet$chooses(), json, "chooses", update);
            return (E) clazz.cast(record);
        }
        if (clazz.equals(VoteInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Topic.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_TopicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TextData.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TagsInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Tag.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_TagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Questionnaire.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // PublicationInfo from JSON: a String primary key, so a null id is a valid key to look up.
        if (clazz.equals(PublicationInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.expectedObjectSchemaInfo;
            ArrayList excludeFields = new ArrayList<>(1);
            PublicationInfo info;
            if (update) {
                Table table = schema.getTable(PublicationInfo.class);
                long idColKey = ((com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo) schema.getColumnInfo(PublicationInfo.class)).idColKey;
                long objKey;
                // An absent id also counts as null here, so with update true a json lacking "id"
                // looks up the row whose id is null; if none matches, the missing key then throws
                // on the new-object path.
                if (json.isNull("id")) {
                    objKey = Table.nativeFindFirstNull(table.getNativePtr(), idColKey);
                } else {
                    objKey = table.findFirstString(idColKey, json.getString("id"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(PublicationInfo.class), false,
                                Collections.EMPTY_LIST);
                        info = new com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    info = null;
                }
            } else {
                info = null;
            }
            // New object: the identifyPhotoTimeStamp link is excluded when json carries it and is
            // set further down from the nested object.
            if (info == null) {
                if (json.has("identifyPhotoTimeStamp")) {
                    excludeFields.add("identifyPhotoTimeStamp");
                }
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    info = (com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy) realm.S(null,
                            PublicationInfo.class, excludeFields);
                } else {
                    info = (com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy) realm.S(json.getString("id"),
                            PublicationInfo.class, excludeFields);
                }
            }
            // key and annotations accept null and store it; an absent key leaves the field as it
            // is.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    info.realmSet$key(null);
                } else {
                    info.realmSet$key(json.getString("key"));
                }
            }
            if (json.has("annotations")) {
                if (json.isNull("annotations")) {
                    info.realmSet$annotations(null);
                } else {
                    info.realmSet$annotations(json.getString("annotations"));
                }
            }
            // The five long fields reject an explicit null with IllegalArgumentException and
            // otherwise read the value with getLong.
            if (json.has("publisherID")) {
                if (json.isNull("publisherID")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publisherID' to null.");
                }
                info.realmSet$publisherID(json.getLong("publisherID"));
            }
            if (json.has("expireTimeMills")) {
                if (json.isNull("expireTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireTimeMills' to null.");
                }
                info.realmSet$expireTimeMills(json.getLong("expireTimeMills"));
            }
            if (json.has("activeTimeMills")) {
                if (json.isNull("activeTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'activeTimeMills' to null.");
                }
                info.realmSet$activeTimeMills(json.getLong("activeTimeMills"));
            }
            if (json.has("possessorID")) {
                if (json.isNull("possessorID")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'possessorID' to null.");
                }
                info.realmSet$possessorID(json.getLong("possessorID"));
            }
            if (json.has("pid")) {
                if (json.isNull("pid")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                }
                info.realmSet$pid(json.getLong("pid"));
            }
            // A nested JSON object for the link is created or updated through the ImageTimestamp
            // proxy with the same update flag; an explicit null clears the link.
            if (json.has("identifyPhotoTimeStamp")) {
                if (json.isNull("identifyPhotoTimeStamp")) {
                    info.realmSet$identifyPhotoTimeStamp(null);
                } else {
                    info.realmSet$identifyPhotoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("identifyPhotoTimeStamp"), update));
                }
            }
            return (E) clazz.cast(info);
        }
        // Product from JSON: long primary key, with eight link fields that are excluded on
        // creation and filled from nested JSON objects afterwards.
        if (clazz.equals(Product.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ProductRealmProxy.expectedObjectSchemaInfo;
            // Capacity eight matches the eight link keys that can be added to the exclude list.
            ArrayList excludeFields = new ArrayList<>(8);
            com_pelnomex_QPP_database_bean_products_ProductRealmProxyInterface product;
            if (update) {
                Table table = schema.getTable(Product.class);
                long idColKey = ((com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo) schema.getColumnInfo(Product.class)).idColKey;
                long objKey;
                if (!json.isNull("id")) {
                    long id = json.getLong("id");
                    objKey = Table.nativeFindFirstInt(table.getNativePtr(), idColKey, id);
                } else {
                    objKey = -1L;
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(Product.class), false, Collections.EMPTY_LIST);
                        product = new com_pelnomex_QPP_database_bean_products_ProductRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    product = null;
                }
            } else {
                product = null;
            }
            // Each link key present in json is excluded from the new object and set below from its
            // nested object.
            if (product == null) {
                if (json.has("openButtonInfo")) {
                    excludeFields.add("openButtonInfo");
                }
                if (json.has("descriptionInfo")) {
                    excludeFields.add("descriptionInfo");
                }
                if (json.has("linkInfo")) {
                    excludeFields.add("linkInfo");
                }
                if (json.has("extraInfo")) {
                    excludeFields.add("extraInfo");
                }
                if (json.has("tagsInfo")) {
                    excludeFields.add("tagsInfo");
                }
                if (json.has("photoTimeStamp")) {
                    excludeFields.add("photoTimeStamp");
                }
                if (json.has("wallPaperTimeStamp")) {
                    excludeFields.add("wallPaperTimeStamp");
                }
                if (json.has("identifyTimeStamp")) {
                    excludeFields.add("identifyTimeStamp");
                }
                // A json without "id" cannot create a Product; this check comes after the exclude
                // list is built and is not reached when update found a matching row.
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    product = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy) realm.S(null, Product.class, excludeFields);
                } else {
                    product = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy) realm.S(json.getLong("id"),
                            Product.class, excludeFields);
                }
            }
            // kind is read with getInt; a present null throws, as it does for every non-nullable
            // number and boolean field of Product.
            if (json.has("kind")) {
                if (json.isNull("kind")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
                }
                product.realmSet$kind(json.getInt("kind"));
            }
            if (json.has("creatorId")) {
                if (json.isNull("creatorId")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'creatorId' to null.");
                }
                product.realmSet$creatorId(json.getLong("creatorId"));
            }
            if (json.has("createAmount")) {
                if (json.isNull("createAmount")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createAmount' to null.");
                }
                product.realmSet$createAmount(json.getLong("createAmount"));
            }
            if (json.has("createTimeMills")) {
                if (json.isNull("createTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTimeMills' to null.");
                }
                product.realmSet$createTimeMills(json.getLong("createTimeMills"));
            }
            if (json.has("expiration")) {
                if (json.isNull("expiration")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expiration' to null.");
                }
                product.realmSet$expiration(json.getLong("expiration"));
            }
            if (json.has("floatPosition")) {
                if (json.isNull("floatPosition")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'floatPosition' to null.");
                }
                product.realmSet$floatPosition(json.getInt("floatPosition"));
            }
            // name accepts an explicit null and stores it.
            if (json.has("name")) {
                if (json.isNull("name")) {
                    product.realmSet$name(null);
                } else {
                    product.realmSet$name(json.getString("name"));
                }
            }
            if (json.has("isSearchable")) {
                if (json.isNull("isSearchable")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSearchable' to null.");
                }
                product.realmSet$isSearchable(json.getBoolean("isSearchable"));
            }
            if (json.has("isForbidden")) {
                if (json.isNull("isForbidden")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isForbidden' to null.");
                }
                product.realmSet$isForbidden(json.getBoolean("isForbidden"));
            }
            // tradeRestriction accepts null, and a number is narrowed to byte, so values outside
            // -128 to 127 wrap: 300 becomes 300 - 256 = 44, and 200 becomes -56.
            if (json.has("tradeRestriction")) {
                if (json.isNull("tradeRestriction")) {
                    product.realmSet$tradeRestriction(null);
                } else {
                    product.realmSet$tradeRestriction((byte) json.getInt("tradeRestriction"));
                }
            }
            if (json.has("isCollectable")) {
                if (json.isNull("isCollectable")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCollectable' to null.");
                }
                product.realmSet$isCollectable(json.getBoolean("isCollectable"));
            }
            if (json.has("subKind")) {
                if (json.isNull("subKind")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subKind' to null.");
                }
                product.realmSet$subKind(json.getInt("subKind"));
            }
            if (json.has("updateTimeMills")) {
                if (json.isNull("updateTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTimeMills' to null.");
                }
                product.realmSet$updateTimeMills(json.getLong("updateTimeMills"));
            }
            // Each link: an explicit null clears it; a nested object goes to the linked class's
            // proxy with the same update flag and the result is set.
            if (json.has("openButtonInfo")) {
                if (json.isNull("openButtonInfo")) {
                    product.realmSet$openButtonInfo(null);
                } else {
                    product.realmSet$openButtonInfo(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("openButtonInfo"), update));
                }
            }
            if (json.has("descriptionInfo")) {
                if (json.isNull("descriptionInfo")) {
                    product.realmSet$descriptionInfo(null);
                } else {
                    product.realmSet$descriptionInfo(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("descriptionInfo"), update));
                }
            }
            if (json.has("linkInfo")) {
                if (json.isNull("linkInfo")) {
                    product.realmSet$linkInfo(null);
                } else {
                    product.realmSet$linkInfo(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("linkInfo"), update));
                }
            }
            if (json.has("extraInfo")) {
                if (json.isNull("extraInfo")) {
                    product.realmSet$extraInfo(null);
                } else {
                    product.realmSet$extraInfo(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("extraInfo"), update));
                }
            }
            if (json.has("tagsInfo")) {
                if (json.isNull("tagsInfo")) {
                    product.realmSet$tagsInfo(null);
                } else {
                    product.realmSet$tagsInfo(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("tagsInfo"), update));
                }
            }
            // updateState is read with getInt and rejects an explicit null.
            if (json.has("updateState")) {
                if (json.isNull("updateState")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateState' to null.");
                }
                product.realmSet$updateState(json.getInt("updateState"));
            }
            if (json.has("isFavorite")) {
                if (json.isNull("isFavorite")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFavorite' to null.");
                }
                product.realmSet$isFavorite(json.getBoolean("isFavorite"));
            }
            if (json.has("writeToFavorTimeMills")) {
                if (json.isNull("writeToFavorTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'writeToFavorTimeMills' to null.");
                }
                product.realmSet$writeToFavorTimeMills(json.getLong("writeToFavorTimeMills"));
            }
            if (json.has("writeToCacheTimeMills")) {
                if (json.isNull("writeToCacheTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'writeToCacheTimeMills' to null.");
                }
                product.realmSet$writeToCacheTimeMills(json.getLong("writeToCacheTimeMills"));
            }
            if (json.has("possessionSyncTimeMills")) {
                if (json.isNull("possessionSyncTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'possessionSyncTimeMills' to null.");
                }
                product.realmSet$possessionSyncTimeMills(json.getLong("possessionSyncTimeMills"));
            }
            // hashCreatorUid accepts an explicit null, like name.
            if (json.has("hashCreatorUid")) {
                if (json.isNull("hashCreatorUid")) {
                    product.realmSet$hashCreatorUid(null);
                } else {
                    product.realmSet$hashCreatorUid(json.getString("hashCreatorUid"));
                }
            }
            // The three timestamp links use the ImageTimestamp proxy, each with its own nested
            // JSON object.
            if (json.has("photoTimeStamp")) {
                if (json.isNull("photoTimeStamp")) {
                    product.realmSet$photoTimeStamp(null);
                } else {
                    product.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("photoTimeStamp"), update));
                }
            }
            if (json.has("wallPaperTimeStamp")) {
                if (json.isNull("wallPaperTimeStamp")) {
                    product.realmSet$wallPaperTimeStamp(null);
                } else {
                    product.realmSet$wallPaperTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("wallPaperTimeStamp"), update));
                }
            }
            if (json.has("identifyTimeStamp")) {
                if (json.isNull("identifyTimeStamp")) {
                    product.realmSet$identifyTimeStamp(null);
                } else {
                    product.realmSet$identifyTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm,
                            json.getJSONObject("identifyTimeStamp"), update));
                }
            }
            // The same proxy is returned whether it was found by id or newly created.
            return (E) clazz.cast(product);
        }
        // PossessInfo from JSON: a String primary key and no link or list fields.
        if (clazz.equals(PossessInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy.expectedObjectSchemaInfo;
            // No field ever needs excluding, so the shared empty list is used both for the lookup
            // proxy and for the new object.
            List excludeFields = Collections.EMPTY_LIST;
            PossessInfo info;
            if (update) {
                Table table = schema.getTable(PossessInfo.class);
                long idColKey = ((io.realm.PossessInfoColumnInfo) schema.getColumnInfo(PossessInfo.class)).idColKey;
                long objKey;
                // As for PublicationInfo, an absent or null id looks up the row whose id is null.
                if (json.isNull("id")) {
                    objKey = Table.nativeFindFirstNull(table.getNativePtr(), idColKey);
                } else {
                    objKey = table.findFirstString(idColKey, json.getString("id"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(PossessInfo.class), false, excludeFields);
                        info = new com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    info = null;
                }
            } else {
                info = null;
            }
            // New object: reached when update is false or no row matched.
            if (info == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    info = (com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy) realm.S(null,
                            PossessInfo.class, excludeFields);
                } else {
                    info = (com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy) realm.S(json.getString("id"),
                            PossessInfo.class, excludeFields);
                }
            }
            // Six non-nullable fields follow, each skipped when absent and rejected when
            // explicitly null.
            if (json.has("productID")) {
                if (json.isNull("productID")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productID' to null.");
                }
                info.realmSet$productID(json.getLong("productID"));
            }
            if (json.has("status")) {
                if (json.isNull("status")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
                info.realmSet$status(json.getInt("status"));
            }
            if (json.has("remainAmount")) {
                if (json.isNull("remainAmount")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remainAmount' to null.");
                }
                info.realmSet$remainAmount(json.getLong("remainAmount"));
            }
            if (json.has("transactionHeight")) {
                if (json.isNull("transactionHeight")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'transactionHeight' to null.");
                }
                info.realmSet$transactionHeight(json.getLong("transactionHeight"));
            }
            if (json.has("isRead")) {
                if (json.isNull("isRead")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                }
                info.realmSet$isRead(json.getBoolean("isRead"));
            }
            if (json.has("syncTimeMills")) {
                if (json.isNull("syncTimeMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncTimeMills' to null.");
                }
                info.realmSet$syncTimeMills(json.getLong("syncTimeMills"));
            }
            return (E) clazz.cast(info);
        }
        if (clazz.equals(OpenButtonInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(LinkInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // The remaining classes are delegated to their proxies, with DescriptionInfo reached only
        // after the final test.
        if (clazz.equals(IdentifyCard.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ExtraInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ExternalLink.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Element.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DigitExtras.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (!clazz.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return (E) clazz.cast(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
    }

    /**
     * Maps a stored class name back to the model class; the names are the same strings
     * getSimpleClassNameImpl returns, and an unknown name throws the missing-proxy exception.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before any comparison, so a rejected name fails before the branch
        // chain.
        RealmProxyMediator.checkClassName(className);
        if (className.equals("Sundry")) {
            return Sundry.class;
        }
        if (className.equals("Receipt")) {
            return Receipt.class;
        }
        if (className.equals("VoteRecord")) {
            return VoteRecord.class;
        }
        if (className.equals("VoteInfo")) {
            return VoteInfo.class;
        }
        if (className.equals("Topic")) {
            return Topic.class;
        }
        if (className.equals("TextData")) {
            return TextData.class;
        }
        if (className.equals("TagsInfo")) {
            return TagsInfo.class;
        }
        if (className.equals("Tag")) {
            return Tag.class;
        }
        if (className.equals("Questionnaire")) {
            return Questionnaire.class;
        }
        if (className.equals("PublicationInfo")) {
            return PublicationInfo.class;
        }
        if (className.equals("Product")) {
            return Product.class;
        }
        if (className.equals("PossessInfo")) {
            return PossessInfo.class;
        }
        if (className.equals("OpenButtonInfo")) {
            return OpenButtonInfo.class;
        }
        if (className.equals("LinkInfo")) {
            return LinkInfo.class;
        }
        if (className.equals("IdentifyCard")) {
            return IdentifyCard.class;
        }
        if (className.equals("ExtraInfo")) {
            return ExtraInfo.class;
        }
        if (className.equals("ExternalLink")) {
            return ExternalLink.class;
        }
        if (className.equals("Element")) {
            return Element.class;
        }
        if (className.equals("DigitExtras")) {
            return DigitExtras.class;
        }
        if (!className.equals("DescriptionInfo")) {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
        return DescriptionInfo.class;
    }

    /**
     * Builds a new map on every call, one entry per model class, mapping the class to the object
     * schema its proxy expects; callers may change the returned map without affecting later calls.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap map = new HashMap<>(20);
        map.put(Sundry.class, com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.expectedObjectSchemaInfo);
        // Receipt's entry comes from a static getter on its proxy; the other nineteen come from a
        // static field.
        map.put(Receipt.class,
                com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VoteRecord.class, com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.expectedObjectSchemaInfo);
        map.put(VoteInfo.class, com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(Topic.class, com_pelnomex_QPP_database_bean_products_TopicRealmProxy.expectedObjectSchemaInfo);
        map.put(TextData.class, com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.expectedObjectSchemaInfo);
        map.put(TagsInfo.class, com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(Tag.class, com_pelnomex_QPP_database_bean_products_TagRealmProxy.expectedObjectSchemaInfo);
        map.put(Questionnaire.class, com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.expectedObjectSchemaInfo);
        map.put(PublicationInfo.class, com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(Product.class, com_pelnomex_QPP_database_bean_products_ProductRealmProxy.expectedObjectSchemaInfo);
        map.put(PossessInfo.class, com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(OpenButtonInfo.class, com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(LinkInfo.class, com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(IdentifyCard.class, com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.expectedObjectSchemaInfo);
        map.put(ExtraInfo.class, com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.expectedObjectSchemaInfo);
        map.put(ExternalLink.class, com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.expectedObjectSchemaInfo);
        map.put(Element.class, com_pelnomex_QPP_database_bean_products_ElementRealmProxy.expectedObjectSchemaInfo);
        map.put(DigitExtras.class, com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.expectedObjectSchemaInfo);
        map.put(DescriptionInfo.class, com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Inverse of getClazzImpl: gives the stored name of each class, the same strings
     * createColumnInfo passes to getObjectSchemaInfo. Unlike the other lookups it calls no
     * checkClass before comparing.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(Sundry.class)) {
            return "Sundry";
        }
        if (clazz.equals(Receipt.class)) {
            return "Receipt";
        }
        if (clazz.equals(VoteRecord.class)) {
            return "VoteRecord";
        }
        if (clazz.equals(VoteInfo.class)) {
            return "VoteInfo";
        }
        if (clazz.equals(Topic.class)) {
            return "Topic";
        }
        if (clazz.equals(TextData.class)) {
            return "TextData";
        }
        if (clazz.equals(TagsInfo.class)) {
            return "TagsInfo";
        }
        if (clazz.equals(Tag.class)) {
            return "Tag";
        }
        if (clazz.equals(Questionnaire.class)) {
            return "Questionnaire";
        }
        if (clazz.equals(PublicationInfo.class)) {
            return "PublicationInfo";
        }
        if (clazz.equals(Product.class)) {
            return "Product";
        }
        if (clazz.equals(PossessInfo.class)) {
            return "PossessInfo";
        }
        if (clazz.equals(OpenButtonInfo.class)) {
            return "OpenButtonInfo";
        }
        if (clazz.equals(LinkInfo.class)) {
            return "LinkInfo";
        }
        if (clazz.equals(IdentifyCard.class)) {
            return "IdentifyCard";
        }
        if (clazz.equals(ExtraInfo.class)) {
            return "ExtraInfo";
        }
        if (clazz.equals(ExternalLink.class)) {
            return "ExternalLink";
        }
        if (clazz.equals(Element.class)) {
            return "Element";
        }
        if (clazz.equals(DigitExtras.class)) {
            return "DigitExtras";
        }
        if (!clazz.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return "DescriptionInfo";
    }

    /**
     * Every class of the module has a primary key. isAssignableFrom also matches subclasses, so a
     * proxy class counts as well; an unrelated class returns false rather than throwing.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return Sundry.class.isAssignableFrom(clazz) || Receipt.class.isAssignableFrom(clazz)
                || VoteRecord.class.isAssignableFrom(clazz) || VoteInfo.class.isAssignableFrom(clazz)
                || Topic.class.isAssignableFrom(clazz) || TextData.class.isAssignableFrom(clazz)
                || TagsInfo.class.isAssignableFrom(clazz) || Tag.class.isAssignableFrom(clazz)
                || Questionnaire.class.isAssignableFrom(clazz) || PublicationInfo.class.isAssignableFrom(clazz)
                || Product.class.isAssignableFrom(clazz) || PossessInfo.class.isAssignableFrom(clazz)
                || OpenButtonInfo.class.isAssignableFrom(clazz) || LinkInfo.class.isAssignableFrom(clazz)
                || IdentifyCard.class.isAssignableFrom(clazz) || ExtraInfo.class.isAssignableFrom(clazz)
                || ExternalLink.class.isAssignableFrom(clazz) || Element.class.isAssignableFrom(clazz)
                || DigitExtras.class.isAssignableFrom(clazz) || DescriptionInfo.class.isAssignableFrom(clazz);
    }

    /**
     * Writes object into realm and returns the object key of its row without building a managed
     * object. Each inline branch finds the row by primary key or creates it, records the source in
     * cache with that key, and then sets every column directly through the native Table setters; a
     * linked object is written first through its own insertOrUpdate unless the cache already holds
     * its key.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.configuration;
        RealmSchema schema = realm.getSchema();
        // A proxy's model class is its superclass; a plain model object is its own class.
        Class superclass;
        if (object instanceof RealmObjectProxy) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }
        if (superclass.equals(Sundry.class)) {
            return com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insertOrUpdate(realm, (Sundry) object, cache);
        }
        if (superclass.equals(Receipt.class)) {
            return com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy.insertOrUpdate(realm, (Receipt) object, cache);
        }
        // VoteRecord branch: long primary key, one long column and the chooses list.
        if (superclass.equals(VoteRecord.class)) {
            VoteRecord record = (VoteRecord) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.expectedObjectSchemaInfo;
            // an object already managed by this Realm keeps its row
            if (record instanceof RealmObjectProxy && !RealmObject.isFrozen(record)) {
                RealmObjectProxy proxy = (RealmObjectProxy) record;
                // A live object whose Realm has the same file path is already stored, so its
                // existing object key is returned and no column is written.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(VoteRecord.class);
            long tableNativePtr = table.getNativePtr();
            com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy.VoteRecordColumnInfo) schema.getColumnInfo(VoteRecord.class);
            long idColKey = columnInfo.idColKey;
            record.realmGet$id();
            // Lookup by the long id; -1 means no row has it.
            long foundKey = Table.nativeFindFirstInt(tableNativePtr, idColKey, record.realmGet$id());
            // A missing row is created with its primary key already set, so only the other columns
            // are written below. Example: id 5 absent gives the key of a new row; id 5 stored at
            // key 12 gives 12.
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, idColKey, Long.valueOf(record.realmGet$id()))
                    : foundKey;
            // Here the cache maps sources to Long row keys rather than proxies; a later link to
            // the same source reuses this key.
            cache.put(record, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.receiptSnColKey, objKey, record.realmGet$receiptSn(), false);
            // An OsList over the chooses column of this row, through which the stored list is
            // rewritten.
            OsList choosesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.choosesColKey);
            // Emptied first so the stored list ends equal to the source: stored [1, 2] with source
            // [3] becomes [3], not [1, 2, 3].
            choosesOsList.removeAll();
            RealmList chooses = record.realmGet$chooses();
            // A null source list leaves the stored list empty after the removal above.
            if (chooses != null) {
                for (Integer choose : (RealmList<Integer>) chooses) {
                    // Null elements are kept as null entries, so [4, null, 6] is stored with its
                    // null in the middle.
                    if (choose == null) {
                        choosesOsList.addNull();
                        continue;
                    }
                    choosesOsList.addLong(choose.longValue());
                }
            }
            return objKey;
        }
        if (superclass.equals(VoteInfo.class)) {
            return com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy.insertOrUpdate(realm, (VoteInfo) object, cache);
        }
        if (superclass.equals(Topic.class)) {
            return com_pelnomex_QPP_database_bean_products_TopicRealmProxy.insertOrUpdate(realm, (Topic) object, cache);
        }
        if (superclass.equals(TextData.class)) {
            return com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insertOrUpdate(realm, (TextData) object, cache);
        }
        if (superclass.equals(TagsInfo.class)) {
            return com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.insertOrUpdate(realm, (TagsInfo) object, cache);
        }
        if (superclass.equals(Tag.class)) {
            return com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, (Tag) object, cache);
        }
        if (superclass.equals(Questionnaire.class)) {
            return com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.insertOrUpdate(realm, (Questionnaire) object, cache);
        }
        // PublicationInfo branch: String primary key, two nullable strings, five longs and one
        // timestamp link.
        if (superclass.equals(PublicationInfo.class)) {
            PublicationInfo info = (PublicationInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.expectedObjectSchemaInfo;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(PublicationInfo.class);
            long tableNativePtr = table.getNativePtr();
            com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy.PublicationInfoColumnInfo) schema.getColumnInfo(PublicationInfo.class);
            long idColKey = columnInfo.idColKey;
            // A null id looks up the row whose id is null.
            String id = info.realmGet$id();
            long foundKey;
            if (id == null) {
                foundKey = Table.nativeFindFirstNull(tableNativePtr, idColKey);
            } else {
                foundKey = Table.nativeFindFirstString(tableNativePtr, idColKey, id);
            }
            // createRowWithPrimaryKey receives the String id as it is, null included.
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, idColKey, id) : foundKey;
            cache.put(info, objKey);
            // Nullable strings are written with setString when present and setNull otherwise, so a
            // null in the source clears the stored value.
            String key = info.realmGet$key();
            if (key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyColKey, objKey, key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyColKey, objKey, false);
            }
            String annotations = info.realmGet$annotations();
            if (annotations != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.annotationsColKey, objKey, annotations, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.annotationsColKey, objKey, false);
            }
            // The five long columns are written unconditionally.
            Table.nativeSetLong(tableNativePtr, columnInfo.publisherIDColKey, objKey, info.realmGet$publisherID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeMillsColKey, objKey, info.realmGet$expireTimeMills(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.activeTimeMillsColKey, objKey, info.realmGet$activeTimeMills(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.possessorIDColKey, objKey, info.realmGet$possessorID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, objKey, info.realmGet$pid(), false);
            // A non-null link uses the cached key if this timestamp was written earlier in the
            // call tree, otherwise writes it through the ImageTimestamp proxy first and links the
            // returned key.
            ImageTimestamp timestamp = info.realmGet$identifyPhotoTimeStamp();
            if (timestamp != null) {
                Long cachedKey = (Long) cache.get(timestamp);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, timestamp, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.identifyPhotoTimeStampColKey, objKey, linkKey, false);
                // Returns right after the link is set; the null case below nullifies the link and
                // returns the same key.
                return objKey;
            }
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifyPhotoTimeStampColKey, objKey);
            return objKey;
        }
        // Product branch: twenty scalar columns and eight links, each link handled as for
        // PublicationInfo.
        if (superclass.equals(Product.class)) {
            Product product = (Product) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_ProductRealmProxy.expectedObjectSchemaInfo;
            if (product instanceof RealmObjectProxy && !RealmObject.isFrozen(product)) {
                RealmObjectProxy proxy = (RealmObjectProxy) product;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(Product.class);
            long tableNativePtr = table.getNativePtr();
            com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_ProductRealmProxy.ProductColumnInfo) schema.getColumnInfo(Product.class);
            long idColKey = columnInfo.idColKey;
            product.realmGet$id();
            long foundKey = Table.nativeFindFirstInt(tableNativePtr, idColKey, product.realmGet$id());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, idColKey, Long.valueOf(product.realmGet$id()))
                    : foundKey;
            cache.put(product, objKey);
            // Int-typed values such as kind and floatPosition are widened to long for
            // nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.kindColKey, objKey, product.realmGet$kind(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.creatorIdColKey, objKey, product.realmGet$creatorId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createAmountColKey, objKey, product.realmGet$createAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeMillsColKey, objKey, product.realmGet$createTimeMills(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.expirationColKey, objKey, product.realmGet$expiration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.floatPositionColKey, objKey, product.realmGet$floatPosition(), false);
            // name is nullable, so it is written with setString or setNull.
            String name = product.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSearchableColKey, objKey, product.realmGet$isSearchable(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isForbiddenColKey, objKey, product.realmGet$isForbidden(), false);
            // tradeRestriction is a Number that may be null; when present its longValue is stored,
            // otherwise the column is set to null.
            Number tradeRestriction = product.realmGet$tradeRestriction();
            if (tradeRestriction != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.tradeRestrictionColKey, objKey, tradeRestriction.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tradeRestrictionColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCollectableColKey, objKey, product.realmGet$isCollectable(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.subKindColKey, objKey, product.realmGet$subKind(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeMillsColKey, objKey, product.realmGet$updateTimeMills(), false);
            // Each info link is written before its link column is set, so the linked row exists
            // when its key is stored; a null link is nullified.
            OpenButtonInfo openButtonInfo = product.realmGet$openButtonInfo();
            if (openButtonInfo != null) {
                Long cachedKey = (Long) cache.get(openButtonInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.insertOrUpdate(realm, openButtonInfo,
                        cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.openButtonInfoColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.openButtonInfoColKey, objKey);
            }
            // Same link pattern for descriptionInfo.
            DescriptionInfo descriptionInfo = product.realmGet$descriptionInfo();
            if (descriptionInfo != null) {
                Long cachedKey = (Long) cache.get(descriptionInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.insertOrUpdate(realm, descriptionInfo,
                        cache)) : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.descriptionInfoColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.descriptionInfoColKey, objKey);
            }
            // Same link pattern for linkInfo.
            LinkInfo linkInfo = product.realmGet$linkInfo();
            if (linkInfo != null) {
                Long cachedKey = (Long) cache.get(linkInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.insertOrUpdate(realm, linkInfo, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.linkInfoColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.linkInfoColKey, objKey);
            }
            // Same link pattern for extraInfo.
            ExtraInfo extraInfo = product.realmGet$extraInfo();
            if (extraInfo != null) {
                Long cachedKey = (Long) cache.get(extraInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.insertOrUpdate(realm, extraInfo, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.extraInfoColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.extraInfoColKey, objKey);
            }
            // Same link pattern for tagsInfo.
            TagsInfo tagsInfo = product.realmGet$tagsInfo();
            if (tagsInfo != null) {
                Long cachedKey = (Long) cache.get(tagsInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.insertOrUpdate(realm, tagsInfo, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.tagsInfoColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.tagsInfoColKey, objKey);
            }
            // The six scalar columns after the info links are written in the same order
            // createColumnInfo registers them.
            Table.nativeSetLong(tableNativePtr, columnInfo.updateStateColKey, objKey, product.realmGet$updateState(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavoriteColKey, objKey, product.realmGet$isFavorite(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.writeToFavorTimeMillsColKey, objKey, product.realmGet$writeToFavorTimeMills(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.writeToCacheTimeMillsColKey, objKey, product.realmGet$writeToCacheTimeMills(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.possessionSyncTimeMillsColKey, objKey, product.realmGet$possessionSyncTimeMills(), false);
            String hashCreatorUid = product.realmGet$hashCreatorUid();
            if (hashCreatorUid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hashCreatorUidColKey, objKey, hashCreatorUid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hashCreatorUidColKey, objKey, false);
            }
            // The three timestamp links share the cache, so one timestamp object used twice is
            // written once and its key stored in both columns.
            ImageTimestamp photoTimeStamp = product.realmGet$photoTimeStamp();
            if (photoTimeStamp != null) {
                Long cachedKey = (Long) cache.get(photoTimeStamp);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, photoTimeStamp, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.photoTimeStampColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.photoTimeStampColKey, objKey);
            }
            ImageTimestamp wallPaperTimeStamp = product.realmGet$wallPaperTimeStamp();
            if (wallPaperTimeStamp != null) {
                Long cachedKey = (Long) cache.get(wallPaperTimeStamp);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, wallPaperTimeStamp, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.wallPaperTimeStampColKey, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.wallPaperTimeStampColKey, objKey);
            }
            ImageTimestamp identifyTimeStamp = product.realmGet$identifyTimeStamp();
            if (identifyTimeStamp != null) {
                Long cachedKey = (Long) cache.get(identifyTimeStamp);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, identifyTimeStamp, cache))
                        : cachedKey;
                Table.nativeSetLink(tableNativePtr, columnInfo.identifyTimeStampColKey, objKey, linkKey, false);
                return objKey;
            }
            // Reached only when identifyTimeStamp is null; both exits return the Product's own
            // key.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifyTimeStampColKey, objKey);
            return objKey;
        }
        // PossessInfo branch: String primary key and six plain columns.
        if (superclass.equals(PossessInfo.class)) {
            PossessInfo info = (PossessInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy.expectedObjectSchemaInfo;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().configuration.getPath().equals(configuration.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = schema.getTable(PossessInfo.class);
            long tableNativePtr = table.getNativePtr();
            io.realm.PossessInfoColumnInfo columnInfo = (io.realm.PossessInfoColumnInfo) schema.getColumnInfo(PossessInfo.class);
            long idColKey = columnInfo.idColKey;
            String id = info.realmGet$id();
            long foundKey;
            if (id == null) {
                foundKey = Table.nativeFindFirstNull(tableNativePtr, idColKey);
            } else {
                foundKey = Table.nativeFindFirstString(tableNativePtr, idColKey, id);
            }
            // A missing row is created with the String id, null included.
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, idColKey, id) : foundKey;
            cache.put(info, objKey);
            // No links, so the six non-key columns are set and the key returned.
            Table.nativeSetLong(tableNativePtr, columnInfo.productIDColKey, objKey, info.realmGet$productID(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, info.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.remainAmountColKey, objKey, info.realmGet$remainAmount(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.transactionHeightColKey, objKey, info.realmGet$transactionHeight(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, objKey, info.realmGet$isRead(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.syncTimeMillsColKey, objKey, info.realmGet$syncTimeMills(), false);
            return objKey;
        }
        // The remaining classes are delegated to their proxies' insertOrUpdate.
        if (superclass.equals(OpenButtonInfo.class)) {
            return com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy.insertOrUpdate(realm, (OpenButtonInfo) object, cache);
        }
        if (superclass.equals(LinkInfo.class)) {
            return com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy.insertOrUpdate(realm, (LinkInfo) object, cache);
        }
        if (superclass.equals(IdentifyCard.class)) {
            return com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.insertOrUpdate(realm, (IdentifyCard) object, cache);
        }
        if (superclass.equals(ExtraInfo.class)) {
            return com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.insertOrUpdate(realm, (ExtraInfo) object, cache);
        }
        if (superclass.equals(ExternalLink.class)) {
            return com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.insertOrUpdate(realm, (ExternalLink) object, cache);
        }
        if (superclass.equals(Element.class)) {
            return com_pelnomex_QPP_database_bean_products_ElementRealmProxy.insertOrUpdate(realm, (Element) object, cache);
        }
        if (superclass.equals(DigitExtras.class)) {
            return com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.insertOrUpdate(realm, (DigitExtras) object, cache);
        }
        // Final test: a superclass outside the module throws the missing-proxy exception.
        if (!superclass.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        return com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy.insertOrUpdate(realm, (DescriptionInfo) object, cache);
    }

    /**
     * Reports false for every class of the module and throws the missing-proxy exception for any
     * other class, so none of these classes is embedded.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (!clazz.equals(Sundry.class) && !clazz.equals(Receipt.class) && !clazz.equals(VoteRecord.class)
                && !clazz.equals(VoteInfo.class) && !clazz.equals(Topic.class) && !clazz.equals(TextData.class)
                && !clazz.equals(TagsInfo.class) && !clazz.equals(Tag.class) && !clazz.equals(Questionnaire.class)
                && !clazz.equals(PublicationInfo.class) && !clazz.equals(Product.class) && !clazz.equals(PossessInfo.class)
                && !clazz.equals(OpenButtonInfo.class) && !clazz.equals(LinkInfo.class) && !clazz.equals(IdentifyCard.class)
                && !clazz.equals(ExtraInfo.class) && !clazz.equals(ExternalLink.class) && !clazz.equals(Element.class)
                && !clazz.equals(DigitExtras.class) && !clazz.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return false;
    }

    /**
     * Builds the proxy for clazz over row: the object context is filled with the realm, row,
     * column info, default-value flag and excluded fields first, and every proxy constructor below
     * runs while the context holds them.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; any other type throws
            // ClassCastException before a proxy is built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs inside the try, so the context is cleared even when clazz is
            // rejected.
            RealmProxyMediator.checkClass(clazz);
            if (clazz.equals(Sundry.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy());
            }
            if (clazz.equals(Receipt.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy());
            }
            if (clazz.equals(VoteRecord.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_VoteRecordRealmProxy());
            }
            if (clazz.equals(VoteInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_VoteInfoRealmProxy());
            }
            if (clazz.equals(Topic.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_TopicRealmProxy());
            }
            if (clazz.equals(TextData.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_TextDataRealmProxy());
            }
            if (clazz.equals(TagsInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy());
            }
            if (clazz.equals(Tag.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_TagRealmProxy());
            }
            if (clazz.equals(Questionnaire.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy());
            }
            if (clazz.equals(PublicationInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_PublicationInfoRealmProxy());
            }
            if (clazz.equals(Product.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_ProductRealmProxy());
            }
            if (clazz.equals(PossessInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_PossessInfoRealmProxy());
            }
            if (clazz.equals(OpenButtonInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_OpenButtonInfoRealmProxy());
            }
            if (clazz.equals(LinkInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy());
            }
            if (clazz.equals(IdentifyCard.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy());
            }
            if (clazz.equals(ExtraInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy());
            }
            if (clazz.equals(ExternalLink.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy());
            }
            if (clazz.equals(Element.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_ElementRealmProxy());
            }
            if (clazz.equals(DigitExtras.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy());
            }
            if (!clazz.equals(DescriptionInfo.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            return (E) clazz.cast(new com_pelnomex_QPP_database_bean_products_DescriptionInfoRealmProxy());
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Constant true, with no dependence on state or arguments.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * No class of this module is embedded, so every branch throws: a module class gets the
     * not-embedded exception naming its fully qualified class, and any other superclass gets the
     * missing-proxy exception; nothing is written to managedObject.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject, HashMap cache) {
        // The class is read from managedObject's superclass, as for a proxy.
        Class superclass = managedObject.getClass().getSuperclass();
        if (superclass.equals(Sundry.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.transactions.Sundry");
        }
        if (superclass.equals(Receipt.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.transactions.Receipt");
        }
        if (superclass.equals(VoteRecord.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.VoteRecord");
        }
        if (superclass.equals(VoteInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.VoteInfo");
        }
        if (superclass.equals(Topic.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.Topic");
        }
        if (superclass.equals(TextData.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.TextData");
        }
        if (superclass.equals(TagsInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.TagsInfo");
        }
        if (superclass.equals(Tag.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.Tag");
        }
        if (superclass.equals(Questionnaire.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.Questionnaire");
        }
        if (superclass.equals(PublicationInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.PublicationInfo");
        }
        if (superclass.equals(Product.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.Product");
        }
        if (superclass.equals(PossessInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.PossessInfo");
        }
        if (superclass.equals(OpenButtonInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.OpenButtonInfo");
        }
        if (superclass.equals(LinkInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.LinkInfo");
        }
        if (superclass.equals(IdentifyCard.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.IdentifyCard");
        }
        if (superclass.equals(ExtraInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.ExtraInfo");
        }
        if (superclass.equals(ExternalLink.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.ExternalLink");
        }
        if (superclass.equals(Element.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.Element");
        }
        if (superclass.equals(DigitExtras.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.DigitExtras");
        }
        if (superclass.equals(DescriptionInfo.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("com.pelnomex.QPP.database.bean.products.DescriptionInfo");
        }
        // Reached only when the superclass is none of the twenty classes.
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }
}
