/*
 * Connects Realm's generic object handling to nine model classes. It copies objects into a Realm,
 * optionally overwriting a row found by primary key, builds column info from a schema, makes
 * detached copies, creates or updates objects from JSON, maps classes to table names and back, and
 * writes rows straight into tables. Most methods test the incoming class against the same nine in
 * a fixed chain and throw through RealmProxyMediator.i or j for anything else. Section, Note,
 * NftTransactionInfo and NftExchangeInfo are mostly handed to static helpers on their generated
 * proxy classes; the other five have their steps written out here.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo;
import com.pelnomex.QPP.database.bean.nfts.NftExchangeInfo;
import com.pelnomex.QPP.database.bean.nfts.NftPossessInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;
import com.pelnomex.QPP.database.bean.products.ExternalLink;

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
 * Holds no instance state: the only field is the static class set, so every method below works
 * purely from its arguments plus the thread-local context it reads from BaseRealm.j.
 */
@RealmModule
class NFTModuleMediator extends RealmProxyMediator {

    /**
     * The nine model classes this module covers, fixed at class load. Each class-dispatching
     * method here tests exactly these nine, so a class added to this set also needs a branch in c,
     * d, e, f, g, h, n, q, r, s and u; otherwise the methods that end in a throw will throw for
     * it, h will leave it out of its map, and p will report false.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Capacity 9 fits the nine entries. Wrapping the set in unmodifiableSet means the instance
        // that k() hands out cannot be changed by callers, so the module's class list stays
        // exactly as built here.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(9);
        modelClasses.add(Section.class);
        modelClasses.add(Note.class);
        modelClasses.add(NftTransactionInfo.class);
        modelClasses.add(NftPossessInfo.class);
        modelClasses.add(NftExchangeInfo.class);
        modelClasses.add(NFTFilterInfo.class);
        modelClasses.add(NFT.class);
        modelClasses.add(ChainDepositInfo.class);
        modelClasses.add(BlockChain.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public NFTModuleMediator() {}

    /**
     * Returns a managed object for obj in realm. The result is obj itself when it already belongs
     * to this realm, the proxy of an existing row overwritten with obj's fields when update is
     * true and the primary key is found, or a newly inserted row. cache maps each source object to
     * the managed result already made for it during this operation, so an object reached twice
     * yields one row. flags is passed to every OsObjectBuilder and every nested copy.
     */
    @Override
    public final RealmModel c(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // The configuration, thread id and schema are read once. The first two feed the ownership
        // checks in each inline branch, and the schema supplies column info through c and tables
        // through f.
        RealmConfiguration configuration = realm.c;
        long threadId = realm.b;
        RealmSchema schema = realm.k;
        // s casts each new proxy to its model class, so a proxy is an instance of a subclass of
        // that model class; taking the superclass therefore recovers the model class. An unmanaged
        // object already is the model class.
        Class clazz = obj instanceof RealmObjectProxy ? obj.getClass().getSuperclass() : obj.getClass();
        // These four classes are copied entirely by their proxies' static a. It receives the same
        // realm, update, cache and flags, plus column info fetched from schema.c and cast to that
        // proxy's own type. The clazz.cast then checks the result really is the requested model
        // type.
        if (clazz.equals(Section.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a(realm,
                    (com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a_2) schema.c(Section.class), (Section) obj, update,
                    cache, flags));
        }
        if (clazz.equals(Note.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.a(realm,
                    (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.a_2) schema.c(Note.class), (Note) obj, update, cache, flags));
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.a(realm,
                    (com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.a_2) schema.c(NftTransactionInfo.class),
                    (NftTransactionInfo) obj, update, cache, flags));
        }
        if (clazz.equals(NftPossessInfo.class)) {
            // NftPossessInfo keeps its string primary key key in column e, isRead in f and
            // syncTimeMills in g, in the same order that d registers them.
            com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2) schema.c(NftPossessInfo.class);
            NftPossessInfo info = (NftPossessInfo) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.c;
            // Objects already managed by this Realm are returned unchanged.
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                // A proxy whose state e is null skips both checks and goes on to be copied like an
                // unmanaged object. When e is set, a b that differs from this realm's thread id
                // throws at once, before anything is written.
                if (proxy.realmGet$proxyState().e != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                    if (otherRealm.b != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Only when the c of both configurations are equal is the object returned
                    // untouched. An object from another configuration on the same thread falls
                    // through and is copied like any other.
                    if (otherRealm.c.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(info);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.j;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            // A hit means this source was already handled earlier in the same operation. The
            // earlier managed result is then reused instead of the row being looked up or written
            // again.
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(info);
            if (cached != null) {
                info = (NftPossessInfo) cached;
            } else {
                NftPossessInfo existing;
                // With update set, the row is looked up by the string key: a null key uses
                // nativeFindFirstNull, any other key uses table.f. Example: update true and key
                // "x" with no such row gives -1, so existing stays null, update is cleared and
                // control falls to the insert branch below rather than to an overwrite.
                if (update) {
                    Table table = schema.f(NftPossessInfo.class);
                    long pkColumnKey = columnInfo.e;
                    String primaryKey = info.realmGet$key();
                    long objKey;
                    if (primaryKey == null) {
                        objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                    } else {
                        objKey = table.f(pkColumnKey, primaryKey);
                    }
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        // objectContext is shared per thread through BaseRealm.j. b receives the
                        // realm, the found row and the column info just before the proxy is
                        // constructed. The finally runs a whether or not construction throws, so
                        // every b is paired with an a.
                        try {
                            objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy();
                            // Recording the proxy before the builder runs means any later lookup
                            // of this source in the same cache returns the proxy of the found row.
                            cache.put(info, existing);
                        } finally {
                            objectContext.a();
                        }
                    }
                } else {
                    existing = null;
                }
                // Overwrite branch: all three columns, the key included, are written from info
                // through one OsObjectBuilder, and w is called on it. The caller then gets the
                // proxy bound to the found row, not its own input object.
                if (update) {
                    Table table = schema.f(NftPossessInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.e, info.realmGet$key());
                    builder.d(columnInfo.f, info.realmGet$isRead());
                    long syncTimeColumnKey = columnInfo.g;
                    builder.i(info.realmGet$syncTimeMills(), syncTimeColumnKey);
                    builder.w();
                    info = existing;
                } else {
                    // On a miss in this second cache check, a new row is built from the same three
                    // columns, and v hands back that row as an UncheckedRow.
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(info);
                    if (cachedCopy != null) {
                        info = (NftPossessInfo) cachedCopy;
                    } else {
                        Table table = schema.f(NftPossessInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.u(columnInfo.e, info.realmGet$key());
                        builder.d(columnInfo.f, info.realmGet$isRead());
                        long syncTimeColumnKey = columnInfo.g;
                        builder.i(info.realmGet$syncTimeMills(), syncTimeColumnKey);
                        UncheckedRow row = builder.v();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        // The new row is passed to b with the column info from schema.c before the
                        // proxy is created, and a is called straight after. The proxy is then
                        // cached under the source object, and info from here on refers to the
                        // managed copy.
                        newContext.b(realm, row, schema.c(NftPossessInfo.class), false, Collections.EMPTY_LIST);
                        NftPossessInfo created = new com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy();
                        newContext.a();
                        cache.put(info, created);
                        info = created;
                    }
                }
            }
            return (RealmModel) clazz.cast(info);
        }
        if (clazz.equals(NftExchangeInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a(realm,
                    (com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a_2) schema.c(NftExchangeInfo.class),
                    (NftExchangeInfo) obj, update, cache, flags));
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            // NFTFilterInfo repeats the NftPossessInfo steps exactly, with the string id in column
            // e as primary key, the json string in f and the long timeStampMills in g.
            com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2) schema.c(NFTFilterInfo.class);
            NFTFilterInfo info = (NFTFilterInfo) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.c;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().e != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                    if (otherRealm.b != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(info);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.j;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(info);
            if (cached != null) {
                info = (NFTFilterInfo) cached;
            } else {
                NFTFilterInfo existing;
                if (update) {
                    Table table = schema.f(NFTFilterInfo.class);
                    long pkColumnKey = columnInfo.e;
                    String primaryKey = info.realmGet$id();
                    long objKey;
                    if (primaryKey == null) {
                        objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                    } else {
                        objKey = table.f(pkColumnKey, primaryKey);
                    }
                    // A -1 result means no row has this id, so update is dropped and the rest of
                    // the branch takes the insert path.
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy();
                            cache.put(info, existing);
                        } finally {
                            objectContext.a();
                        }
                    }
                } else {
                    existing = null;
                }
                // As with NftPossessInfo, update is still true here only if a row with this id
                // exists, so this branch only ever overwrites. Strings go to u with the column key
                // first; the long goes to i with the value first.
                if (update) {
                    Table table = schema.f(NFTFilterInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.e, info.realmGet$id());
                    builder.u(columnInfo.f, info.realmGet$json());
                    long timeStampColumnKey = columnInfo.g;
                    builder.i(info.realmGet$timeStampMills(), timeStampColumnKey);
                    builder.w();
                    info = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(info);
                    if (cachedCopy != null) {
                        info = (NFTFilterInfo) cachedCopy;
                    } else {
                        Table table = schema.f(NFTFilterInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.u(columnInfo.e, info.realmGet$id());
                        builder.u(columnInfo.f, info.realmGet$json());
                        long timeStampColumnKey = columnInfo.g;
                        builder.i(info.realmGet$timeStampMills(), timeStampColumnKey);
                        UncheckedRow row = builder.v();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.b(realm, row, schema.c(NFTFilterInfo.class), false, Collections.EMPTY_LIST);
                        NFTFilterInfo created = new com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy();
                        newContext.a();
                        cache.put(info, created);
                        info = created;
                    }
                }
            }
            return (RealmModel) clazz.cast(info);
        }
        if (clazz.equals(NFT.class)) {
            // NFT uses columns e through r. Those are nine strings from key to backgroundColor,
            // the long publisherID in n, the boolean isTemp in o, the ExternalLink in p, the
            // NftExchangeInfo in q and the Section list in r.
            com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2) schema.c(NFT.class);
            NFT nft = (NFT) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.d;
            if (nft instanceof RealmObjectProxy && !RealmObject.isFrozen(nft)) {
                RealmObjectProxy proxy = (RealmObjectProxy) nft;
                if (proxy.realmGet$proxyState().e != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                    if (otherRealm.b != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(nft);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.j;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(nft);
            if (cached != null) {
                nft = (NFT) cached;
            } else {
                // Unlike the other inline branches, the lookup result goes into doUpdate and
                // update keeps the caller's value, because update is passed on when linked objects
                // are copied in the insert branch. Example: with update true and no row for the
                // key, doUpdate is false, so a new NFT row is inserted, yet its ExternalLink,
                // exchange info and sections are still copied with update true.
                boolean doUpdate;
                NFT existing;
                if (update) {
                    Table table = schema.f(NFT.class);
                    long pkColumnKey = columnInfo.e;
                    String primaryKey = nft.realmGet$key();
                    long objKey;
                    if (primaryKey == null) {
                        objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                    } else {
                        objKey = table.f(pkColumnKey, primaryKey);
                    }
                    // Here the found case is tested first, with the same outcome as in the other
                    // branches: a found row yields a cached proxy of that row and keeps the
                    // caller's flag in doUpdate, and a miss forces doUpdate to false.
                    if (objKey != -1L) {
                        try {
                            objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy();
                            cache.put(nft, existing);
                        } finally {
                            objectContext.a();
                        }
                        doUpdate = update;
                    } else {
                        doUpdate = false;
                        existing = null;
                    }
                } else {
                    doUpdate = update;
                    existing = null;
                }
                // Overwrite branch: scalar columns first, then links. A null link goes to
                // builder.q for its column. A non-null link is replaced by its cached managed copy
                // or, on a cache miss, by a new copy from the linked proxy's a called with update
                // true. Every nested copy is made before w is called.
                if (doUpdate) {
                    Table table = schema.f(NFT.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.e, nft.realmGet$key());
                    builder.u(columnInfo.f, nft.realmGet$tokenID());
                    builder.u(columnInfo.g, nft.realmGet$name());
                    builder.u(columnInfo.h, nft.realmGet$tag());
                    builder.u(columnInfo.i, nft.realmGet$description());
                    builder.u(columnInfo.j, nft.realmGet$externalUrl());
                    builder.u(columnInfo.k, nft.realmGet$photo());
                    builder.u(columnInfo.l, nft.realmGet$publisherCode());
                    builder.u(columnInfo.m, nft.realmGet$backgroundColor());
                    long publisherIdColumnKey = columnInfo.n;
                    builder.i(nft.realmGet$publisherID(), publisherIdColumnKey);
                    builder.d(columnInfo.o, nft.realmGet$isTemp());
                    ExternalLink link = nft.realmGet$externalLink();
                    if (link == null) {
                        builder.q(columnInfo.p);
                    } else {
                        ExternalLink cachedLink = (ExternalLink) cache.get(link);
                        if (cachedLink != null) {
                            builder.r(columnInfo.p, cachedLink);
                        } else {
                            builder.r(columnInfo.p,
                                    com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.a(realm,
                                    (com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.a_2) schema.c(ExternalLink.class),
                                    link, true, cache, flags));
                        }
                    }
                    NftExchangeInfo exchangeInfo = nft.realmGet$exchangeInfo();
                    if (exchangeInfo == null) {
                        builder.q(columnInfo.q);
                    } else {
                        NftExchangeInfo cachedExchangeInfo = (NftExchangeInfo) cache.get(exchangeInfo);
                        if (cachedExchangeInfo != null) {
                            builder.r(columnInfo.q, cachedExchangeInfo);
                        } else {
                            builder.r(columnInfo.q,
                                    com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a(realm,
                                    (com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a_2) schema.c(NftExchangeInfo.class),
                                    exchangeInfo, true, cache, flags));
                        }
                    }
                    // Sections keep their order: each element is swapped for its cached or freshly
                    // copied managed Section and collected into a new RealmList for column r. A
                    // null list and an empty list are handled the same way, since both give s an
                    // empty RealmList.
                    RealmList sections = nft.realmGet$sections();
                    if (sections != null) {
                        RealmList managedSections = new RealmList<>();
                        for (int i = 0; i < sections.size(); i++) {
                            Section section = (Section) sections.get(i);
                            Section cachedSection = (Section) cache.get(section);
                            if (cachedSection != null) {
                                managedSections.add(cachedSection);
                            } else {
                                managedSections.add(com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a(realm,
                                        (com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a_2) schema.c(Section.class),
                                        section, true, cache, flags));
                            }
                        }
                        builder.s(columnInfo.r, managedSections);
                    } else {
                        builder.s(columnInfo.r, new RealmList<>());
                    }
                    builder.w();
                    // The caller receives the proxy bound to the overwritten row, which is also
                    // what the cache maps this source to.
                    nft = existing;
                } else {
                    // Insert branch: only the scalar columns go through the builder. Links and
                    // sections are set afterwards on the created proxy, after it has been cached,
                    // so any nested copy that reaches this same source NFT through the cache finds
                    // the new proxy instead of starting another insert.
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(nft);
                    if (cachedCopy != null) {
                        nft = (NFT) cachedCopy;
                    } else {
                        Table table = schema.f(NFT.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.u(columnInfo.e, nft.realmGet$key());
                        builder.u(columnInfo.f, nft.realmGet$tokenID());
                        builder.u(columnInfo.g, nft.realmGet$name());
                        builder.u(columnInfo.h, nft.realmGet$tag());
                        builder.u(columnInfo.i, nft.realmGet$description());
                        builder.u(columnInfo.j, nft.realmGet$externalUrl());
                        builder.u(columnInfo.k, nft.realmGet$photo());
                        builder.u(columnInfo.l, nft.realmGet$publisherCode());
                        builder.u(columnInfo.m, nft.realmGet$backgroundColor());
                        long publisherIdColumnKey = columnInfo.n;
                        builder.i(nft.realmGet$publisherID(), publisherIdColumnKey);
                        builder.d(columnInfo.o, nft.realmGet$isTemp());
                        UncheckedRow row = builder.v();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.b(realm, row, schema.c(NFT.class), false, Collections.EMPTY_LIST);
                        com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy created = new com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy();
                        newContext.a();
                        cache.put(nft, created);
                        // Each link is resolved as in the overwrite branch, except that nested
                        // copies receive the caller's update flag rather than true. A null link is
                        // written as null through the proxy's setter.
                        ExternalLink link = nft.realmGet$externalLink();
                        if (link == null) {
                            created.realmSet$externalLink(null);
                        } else {
                            ExternalLink cachedLink = (ExternalLink) cache.get(link);
                            if (cachedLink != null) {
                                created.realmSet$externalLink(cachedLink);
                            } else {
                                created.realmSet$externalLink(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.a(realm,
                                        (com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.a_2) schema.c(ExternalLink.class),
                                        link, update, cache, flags));
                            }
                        }
                        NftExchangeInfo exchangeInfo = nft.realmGet$exchangeInfo();
                        if (exchangeInfo == null) {
                            created.realmSet$exchangeInfo(null);
                        } else {
                            NftExchangeInfo cachedExchangeInfo = (NftExchangeInfo) cache.get(exchangeInfo);
                            if (cachedExchangeInfo != null) {
                                created.realmSet$exchangeInfo(cachedExchangeInfo);
                            } else {
                                created.realmSet$exchangeInfo(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a(realm,
                                        (com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a_2) schema.c(NftExchangeInfo.class),
                                        exchangeInfo, update, cache, flags));
                            }
                        }
                        // The created proxy's list is cleared and then filled in source order with
                        // cached or freshly copied Sections. A null source list skips the whole
                        // block, so the list is left as the new row has it.
                        RealmList sections = nft.realmGet$sections();
                        if (sections != null) {
                            RealmList<Section> managedSections = created.realmGet$sections();
                            managedSections.clear();
                            for (int i = 0; i < sections.size(); i++) {
                                Section section = (Section) sections.get(i);
                                Section cachedSection = (Section) cache.get(section);
                                if (cachedSection != null) {
                                    managedSections.add(cachedSection);
                                } else {
                                    managedSections.add(com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a(realm,
                                            (com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a_2) schema.c(Section.class),
                                            section, update, cache, flags));
                                }
                            }
                        }
                        nft = created;
                    }
                }
            }
            return (RealmModel) clazz.cast(nft);
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            // ChainDepositInfo keys on the int type in column e and stores address in f. An int
            // key cannot be null, so the lookup always goes through nativeFindFirstInt and there
            // is no null branch.
            com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2) schema.c(ChainDepositInfo.class);
            ChainDepositInfo info = (ChainDepositInfo) obj;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.c;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().e != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                    if (otherRealm.b != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.c.c.equals(configuration.c)) {
                        return (RealmModel) clazz.cast(info);
                    }
                }
            }
            ThreadLocal objectContexts = BaseRealm.j;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmObjectProxy cached = (RealmObjectProxy) cache.get(info);
            if (cached != null) {
                info = (ChainDepositInfo) cached;
            } else {
                ChainDepositInfo existing;
                if (update) {
                    Table table = schema.f(ChainDepositInfo.class);
                    long pkColumnKey = columnInfo.e;
                    int type = info.realmGet$type();
                    long objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, type);
                    if (objKey == -1L) {
                        existing = null;
                        update = false;
                    } else {
                        try {
                            objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                            existing = new com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy();
                            cache.put(info, existing);
                        } finally {
                            objectContext.a();
                        }
                    }
                } else {
                    existing = null;
                }
                // Int columns go to builder.g with the value first, and strings go to u with the
                // column key first. After w, the found row's proxy replaces info, as in the other
                // overwrite branches.
                if (update) {
                    Table table = schema.f(ChainDepositInfo.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    long typeColumnKey = columnInfo.e;
                    builder.g(info.realmGet$type(), typeColumnKey);
                    builder.u(columnInfo.f, info.realmGet$address());
                    builder.w();
                    info = existing;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(info);
                    if (cachedCopy != null) {
                        info = (ChainDepositInfo) cachedCopy;
                    } else {
                        Table table = schema.f(ChainDepositInfo.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        long typeColumnKey = columnInfo.e;
                        builder.g(info.realmGet$type(), typeColumnKey);
                        builder.u(columnInfo.f, info.realmGet$address());
                        UncheckedRow row = builder.v();
                        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                        newContext.b(realm, row, schema.c(ChainDepositInfo.class), false, Collections.EMPTY_LIST);
                        ChainDepositInfo created = new com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy();
                        newContext.a();
                        cache.put(info, created);
                        info = created;
                    }
                }
            }
            return (RealmModel) clazz.cast(info);
        }
        // BlockChain is the last class in the chain, so a class that matched none of the nine ends
        // here with the exception built by RealmProxyMediator.i.
        if (!clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        // BlockChain has the string primary key id in e, the strings key, originHash, hash and
        // address in f, i, j and k, the ints state and type in g and h, and the long tokenID in l.
        com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2) schema.c(BlockChain.class);
        BlockChain chain = (BlockChain) obj;
        OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.c;
        if (chain instanceof RealmObjectProxy && !RealmObject.isFrozen(chain)) {
            RealmObjectProxy proxy = (RealmObjectProxy) chain;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.b != threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(configuration.c)) {
                    return (RealmModel) clazz.cast(chain);
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.j;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cached = (RealmObjectProxy) cache.get(chain);
        if (cached != null) {
            chain = (BlockChain) cached;
        } else {
            com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy existing;
            // Same lookup as the other string-keyed branches: a null id is searched with
            // nativeFindFirstNull, and a -1 result clears update so that the insert branch runs.
            if (update) {
                Table table = schema.f(BlockChain.class);
                long pkColumnKey = columnInfo.e;
                String primaryKey = chain.realmGet$id();
                long objKey;
                if (primaryKey == null) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.f(pkColumnKey, primaryKey);
                }
                if (objKey == -1L) {
                    existing = null;
                    update = false;
                } else {
                    try {
                        objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                        existing = new com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy();
                        cache.put(chain, existing);
                    } finally {
                        objectContext.a();
                    }
                }
            } else {
                existing = null;
            }
            if (update) {
                Table table = schema.f(BlockChain.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.u(columnInfo.e, chain.realmGet$id());
                builder.u(columnInfo.f, chain.realmGet$key());
                long stateColumnKey = columnInfo.g;
                builder.g(chain.realmGet$state(), stateColumnKey);
                long typeColumnKey = columnInfo.h;
                builder.g(chain.realmGet$type(), typeColumnKey);
                builder.u(columnInfo.i, chain.realmGet$originHash());
                builder.u(columnInfo.j, chain.realmGet$hash());
                builder.u(columnInfo.k, chain.realmGet$address());
                long tokenIdColumnKey = columnInfo.l;
                builder.i(chain.realmGet$tokenID(), tokenIdColumnKey);
                builder.w();
                chain = existing;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(chain);
                if (cachedCopy != null) {
                    chain = (BlockChain) cachedCopy;
                } else {
                    Table table = schema.f(BlockChain.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.u(columnInfo.e, chain.realmGet$id());
                    builder.u(columnInfo.f, chain.realmGet$key());
                    long stateColumnKey = columnInfo.g;
                    builder.g(chain.realmGet$state(), stateColumnKey);
                    long typeColumnKey = columnInfo.h;
                    builder.g(chain.realmGet$type(), typeColumnKey);
                    builder.u(columnInfo.i, chain.realmGet$originHash());
                    builder.u(columnInfo.j, chain.realmGet$hash());
                    builder.u(columnInfo.k, chain.realmGet$address());
                    long tokenIdColumnKey = columnInfo.l;
                    builder.i(chain.realmGet$tokenID(), tokenIdColumnKey);
                    // v yields the new row. The row goes to b before the proxy is constructed, and
                    // a is called right after. The proxy is then cached under the source and
                    // returned in place of it.
                    UncheckedRow row = builder.v();
                    BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                    newContext.b(realm, row, schema.c(BlockChain.class), false, Collections.EMPTY_LIST);
                    com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy created = new com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy();
                    newContext.a();
                    cache.put(chain, created);
                    chain = created;
                }
            }
        }
        return (RealmModel) clazz.cast(chain);
    }

    /**
     * Builds the column-key object for one model class from the live schema. It looks up the
     * class's object schema by table name, registers each field by name and stores the results in
     * consecutive fields starting at e. The first constructor argument equals the number of fields
     * registered after it in every branch (3, 7, 4, 3, 3, 3, 14, 2, 8), so adding a field means
     * changing both.
     */
    @Override
    public final ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        RealmProxyMediator.a(clazz);
        if (clazz.equals(Section.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.d;
            com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.a_2(3,
                    true);
            // The table name given to schemaInfo.a is the same string that n returns for this
            // class and that g maps back to Section. The three methods rely on these strings
            // agreeing.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Section");
            columnInfo.e = columnInfo.a("key", "key", objectSchemaInfo);
            columnInfo.f = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.g = columnInfo.a("notes", "notes", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(Note.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.c;
            com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.a_2(7,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Note");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("key", "key", objectSchemaInfo);
            columnInfo.g = columnInfo.a("value", "value", objectSchemaInfo);
            columnInfo.h = columnInfo.a("traitType", "traitType", objectSchemaInfo);
            columnInfo.i = columnInfo.a("maxValue", "maxValue", objectSchemaInfo);
            columnInfo.j = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.k = columnInfo.a("tag", "tag", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.c;
            com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.a_2(4,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NftTransactionInfo");
            columnInfo.e = columnInfo.a("uid", "uid", objectSchemaInfo);
            columnInfo.f = columnInfo.a("height", "height", objectSchemaInfo);
            columnInfo.g = columnInfo.a("lastSynHeight", "lastSynHeight", objectSchemaInfo);
            columnInfo.h = columnInfo.a("isSynced", "isSynced", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(NftPossessInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.c;
            com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2(3,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NftPossessInfo");
            columnInfo.e = columnInfo.a("key", "key", objectSchemaInfo);
            columnInfo.f = columnInfo.a("isRead", "isRead", objectSchemaInfo);
            columnInfo.g = columnInfo.a("syncTimeMills", "syncTimeMills", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(NftExchangeInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.c;
            com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.a_2(3,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NftExchangeInfo");
            columnInfo.e = columnInfo.a("key", "key", objectSchemaInfo);
            columnInfo.f = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.g = columnInfo.a("textType", "textType", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.c;
            com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2(3,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NFTFilterInfo");
            columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
            columnInfo.f = columnInfo.a("json", "json", objectSchemaInfo);
            columnInfo.g = columnInfo.a("timeStampMills", "timeStampMills", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(NFT.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.d;
            // NFT registers 14 fields, e through r. The links externalLink and exchangeInfo and
            // the list sections come last, in p, q and r, which are the letters c and q use when
            // writing links and the section list.
            com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2(14,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NFT");
            columnInfo.e = columnInfo.a("key", "key", objectSchemaInfo);
            columnInfo.f = columnInfo.a("tokenID", "tokenID", objectSchemaInfo);
            columnInfo.g = columnInfo.a("name", "name", objectSchemaInfo);
            columnInfo.h = columnInfo.a("tag", "tag", objectSchemaInfo);
            columnInfo.i = columnInfo.a("description", "description", objectSchemaInfo);
            columnInfo.j = columnInfo.a("externalUrl", "externalUrl", objectSchemaInfo);
            columnInfo.k = columnInfo.a("photo", "photo", objectSchemaInfo);
            columnInfo.l = columnInfo.a("publisherCode", "publisherCode", objectSchemaInfo);
            columnInfo.m = columnInfo.a("backgroundColor", "backgroundColor", objectSchemaInfo);
            columnInfo.n = columnInfo.a("publisherID", "publisherID", objectSchemaInfo);
            columnInfo.o = columnInfo.a("isTemp", "isTemp", objectSchemaInfo);
            columnInfo.p = columnInfo.a("externalLink", "externalLink", objectSchemaInfo);
            columnInfo.q = columnInfo.a("exchangeInfo", "exchangeInfo", objectSchemaInfo);
            columnInfo.r = columnInfo.a("sections", "sections", objectSchemaInfo);
            return columnInfo;
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.c;
            // Only two fields, with the int key type first so that it sits in e, the column c, f
            // and q use as ChainDepositInfo's primary key.
            com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2(2,
                    true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChainDepositInfo");
            columnInfo.e = columnInfo.a("type", "type", objectSchemaInfo);
            columnInfo.f = columnInfo.a("address", "address", objectSchemaInfo);
            return columnInfo;
        }
        // Every class that d, c, f and q look up by primary key has that key registered first, in
        // e; reordering these calls would change which column e refers to.
        if (!clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.c;
        // Eight fields, e through l, in the order that c and q write BlockChain's columns.
        com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2 columnInfo = new com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2(8,
                true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BlockChain");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("key", "key", objectSchemaInfo);
        columnInfo.g = columnInfo.a("state", "state", objectSchemaInfo);
        columnInfo.h = columnInfo.a("type", "type", objectSchemaInfo);
        columnInfo.i = columnInfo.a("originHash", "originHash", objectSchemaInfo);
        columnInfo.j = columnInfo.a("hash", "hash", objectSchemaInfo);
        columnInfo.k = columnInfo.a("address", "address", objectSchemaInfo);
        columnInfo.l = columnInfo.a("tokenID", "tokenID", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Makes an unmanaged copy of a managed object. cache maps each source to a
     * RealmObjectProxy.CacheData holding its copy; top-level entries are stored with 0, and NFT's
     * links and sections are delegated with 1. Section, Note, NftTransactionInfo and
     * NftExchangeInfo go to their proxies' static b with 0; the other five copy their fields here.
     */
    @Override
    public final RealmModel e(RealmModel realmObject, HashMap cache) {
        // The superclass is taken without an instanceof test, so realmObject is expected to be a
        // managed proxy, whose superclass is its model class.
        Class clazz = realmObject.getClass().getSuperclass();
        boolean isSection = clazz.equals(Section.class);
        int index = 0;
        if (isSection) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.b((Section) realmObject, 0, cache));
        }
        if (clazz.equals(Note.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.b((Note) realmObject, 0, cache));
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.b((NftTransactionInfo) realmObject,
                    0, cache));
        }
        if (clazz.equals(NftPossessInfo.class)) {
            NftPossessInfo info = (NftPossessInfo) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.c;
            // First visit: a new NftPossessInfo is created and cached with 0 before its fields are
            // filled. Later visit: if the entry's a is 0 or less, the stored copy is returned
            // untouched; otherwise a is set to 0 and the fields are copied again into that same
            // object.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(info);
            NftPossessInfo copy;
            if (cacheData == null) {
                copy = new NftPossessInfo();
                cache.put(info, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    copy = (NftPossessInfo) cachedObject;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (NftPossessInfo) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().e;
            copy.realmSet$key(info.realmGet$key());
            copy.realmSet$isRead(info.realmGet$isRead());
            copy.realmSet$syncTimeMills(info.realmGet$syncTimeMills());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(NftExchangeInfo.class)) {
            return (RealmModel) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.b((NftExchangeInfo) realmObject,
                    0, cache));
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            // NFTFilterInfo follows the same cache rule as NftPossessInfo and copies id, json and
            // timeStampMills.
            NFTFilterInfo info = (NFTFilterInfo) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(info);
            NFTFilterInfo copy;
            if (cacheData == null) {
                copy = new NFTFilterInfo();
                cache.put(info, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    copy = (NFTFilterInfo) cachedObject;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (NFTFilterInfo) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().e;
            copy.realmSet$id(info.realmGet$id());
            copy.realmSet$json(info.realmGet$json());
            copy.realmSet$timeStampMills(info.realmGet$timeStampMills());
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(NFT.class)) {
            NFT nft = (NFT) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.d;
            // NFT follows the same cache rule. The copy is cached before its links are followed,
            // so any later lookup of this NFT in the same cache during the nested copies gets this
            // same object.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(nft);
            NFT copy;
            if (cacheData == null) {
                copy = new NFT();
                cache.put(nft, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    copy = (NFT) cachedObject;
                    return (RealmModel) clazz.cast(copy);
                }
                copy = (NFT) cachedObject;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) nft).realmGet$proxyState().e;
            copy.realmSet$key(nft.realmGet$key());
            copy.realmSet$tokenID(nft.realmGet$tokenID());
            copy.realmSet$name(nft.realmGet$name());
            copy.realmSet$tag(nft.realmGet$tag());
            copy.realmSet$description(nft.realmGet$description());
            copy.realmSet$externalUrl(nft.realmGet$externalUrl());
            copy.realmSet$photo(nft.realmGet$photo());
            copy.realmSet$publisherCode(nft.realmGet$publisherCode());
            copy.realmSet$backgroundColor(nft.realmGet$backgroundColor());
            copy.realmSet$publisherID(nft.realmGet$publisherID());
            copy.realmSet$isTemp(nft.realmGet$isTemp());
            // Both links are delegated to the ExternalLink and NftExchangeInfo proxies' b with 1,
            // one more than the 0 this NFT was cached with, and their results are set on the copy.
            copy.realmSet$externalLink(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.b(nft.realmGet$externalLink(),
                    1, cache));
            copy.realmSet$exchangeInfo(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.b(nft.realmGet$exchangeInfo(),
                    1, cache));
            // A fresh RealmList is attached to the copy before it is filled, so the copy always
            // ends up with its own list. Each Section is copied by its proxy's b with 1, with
            // index, declared as 0 at the top of e, as the counter. Example: three source sections
            // give a copied list of three, in the same order.
            RealmList sections = nft.realmGet$sections();
            RealmList copiedSections = new RealmList<>();
            copy.realmSet$sections(copiedSections);
            int size = sections.size();
            for (; index < size; index++) {
                copiedSections.add(com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.b((Section) sections.get(index), 1, cache));
            }
            return (RealmModel) clazz.cast(copy);
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            // Same rule as the other branches, written without early returns: a new copy, or a
            // cached one whose a is above 0, gets type and address copied; one whose a is 0 or
            // less is returned as stored.
            ChainDepositInfo info = (ChainDepositInfo) realmObject;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.c;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(info);
            ChainDepositInfo copy;
            if (cacheData == null) {
                copy = new ChainDepositInfo();
                cache.put(info, new RealmObjectProxy.CacheData<>(0, copy));
                Realm sourceRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().e;
                copy.realmSet$type(info.realmGet$type());
                copy.realmSet$address(info.realmGet$address());
            } else {
                RealmObject cachedObject = cacheData.b;
                if (cacheData.a <= 0) {
                    copy = (ChainDepositInfo) cachedObject;
                } else {
                    copy = (ChainDepositInfo) cachedObject;
                    cacheData.a = 0;
                    Realm sourceRealm = (Realm) ((RealmObjectProxy) info).realmGet$proxyState().e;
                    copy.realmSet$type(info.realmGet$type());
                    copy.realmSet$address(info.realmGet$address());
                }
            }
            return (RealmModel) clazz.cast(copy);
        }
        if (!clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        // BlockChain uses the same cache rule and copies all eight fields, from id through
        // tokenID.
        BlockChain source = (BlockChain) realmObject;
        OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.c;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
        BlockChain chain;
        if (cacheData == null) {
            chain = new BlockChain();
            cache.put(source, new RealmObjectProxy.CacheData<>(0, chain));
        } else {
            RealmObject cachedObject = cacheData.b;
            if (cacheData.a <= 0) {
                chain = (BlockChain) cachedObject;
                return (RealmModel) clazz.cast(chain);
            }
            chain = (BlockChain) cachedObject;
            cacheData.a = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().e;
        chain.realmSet$id(source.realmGet$id());
        chain.realmSet$key(source.realmGet$key());
        chain.realmSet$state(source.realmGet$state());
        chain.realmSet$type(source.realmGet$type());
        chain.realmSet$originHash(source.realmGet$originHash());
        chain.realmSet$hash(source.realmGet$hash());
        chain.realmSet$address(source.realmGet$address());
        chain.realmSet$tokenID(source.realmGet$tokenID());
        return (RealmModel) clazz.cast(chain);
    }

    /**
     * Creates or updates an object of clazz from a JSONObject. For the five classes handled here,
     * with update set, the primary key from the JSON is looked up first and a found row is wrapped
     * in a proxy. Otherwise the JSON must name the key field, and the object comes from realm.S
     * with that key, or with null for a JSON null. Other fields are applied only when present in
     * the JSON.
     */
    @Override
    public final <E extends RealmModel> E f(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmSchema schema = realm.k;
        RealmProxyMediator.a(clazz);
        if (clazz.equals(Section.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.c(realm, json, update));
        }
        if (clazz.equals(Note.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.c(realm, json, update));
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.c(realm, json, update));
        }
        if (clazz.equals(NftPossessInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.c;
            List excludeFields = Collections.EMPTY_LIST;
            NftPossessInfo info;
            if (update) {
                Table table = schema.f(NftPossessInfo.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2) schema.c(NftPossessInfo.class)).e;
                long objKey;
                // org.json's isNull is true both for a JSON null and for a missing name. So with
                // update set, an object without key searches for the row whose key is null, and
                // only if none exists does the has check below throw.
                if (json.isNull("key")) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.f(pkColumnKey, json.getString("key"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                    try {
                        objectContext.b(realm, table.q(objKey), schema.c(NftPossessInfo.class), false, excludeFields);
                        info = new com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    info = null;
                }
            } else {
                info = null;
            }
            // Without a found row, key must be present. Its string value, or null for a JSON null,
            // is passed to realm.S as the primary key, along with the empty exclude list.
            if (info == null) {
                if (!json.has("key")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
                }
                if (json.isNull("key")) {
                    info = (com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy) realm.S(null,
                            NftPossessInfo.class, excludeFields);
                } else {
                    info = (com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy) realm.S(json.getString("key"),
                            NftPossessInfo.class, excludeFields);
                }
            }
            // isRead and syncTimeMills are primitives: a missing name leaves the object's current
            // value, and an explicit null throws. Example: {"key":"k","isRead":null} throws, while
            // {"key":"k"} leaves both fields as they are.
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
        if (clazz.equals(NftExchangeInfo.class)) {
            return (E) clazz.cast(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.c(realm, json, update));
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.c;
            List excludeFields = Collections.EMPTY_LIST;
            NFTFilterInfo info;
            if (update) {
                Table table = schema.f(NFTFilterInfo.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2) schema.c(NFTFilterInfo.class)).e;
                long objKey;
                if (json.isNull("id")) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.f(pkColumnKey, json.getString("id"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                    try {
                        objectContext.b(realm, table.q(objKey), schema.c(NFTFilterInfo.class), false, excludeFields);
                        info = new com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    info = null;
                }
            } else {
                info = null;
            }
            if (info == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    info = (com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy) realm.S(null,
                            NFTFilterInfo.class, excludeFields);
                } else {
                    info = (com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy) realm.S(json.getString("id"),
                            NFTFilterInfo.class, excludeFields);
                }
            }
            // json is a nullable string, so a JSON null writes null. timeStampMills is a long and
            // rejects null with an IllegalArgumentException.
            if (json.has("json")) {
                if (json.isNull("json")) {
                    info.realmSet$json(null);
                } else {
                    info.realmSet$json(json.getString("json"));
                }
            }
            if (json.has("timeStampMills")) {
                if (json.isNull("timeStampMills")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeStampMills' to null.");
                }
                info.realmSet$timeStampMills(json.getLong("timeStampMills"));
            }
            return (E) clazz.cast(info);
        }
        if (clazz.equals(NFT.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.d;
            // On the create path only, the names of the link and list fields present in the JSON
            // (at most the three added below) are collected and passed to realm.S. Those fields
            // are then set from the JSON at the end of this branch.
            ArrayList excludeFields = new ArrayList<>(3);
            NFT nft;
            if (update) {
                Table table = schema.f(NFT.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2) schema.c(NFT.class)).e;
                long objKey;
                if (json.isNull("key")) {
                    objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
                } else {
                    objKey = table.f(pkColumnKey, json.getString("key"));
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                    try {
                        // The found-row path passes Collections.EMPTY_LIST, not excludeFields;
                        // exclusions are gathered only when a new object is made.
                        objectContext.b(realm, table.q(objKey), schema.c(NFT.class), false, Collections.EMPTY_LIST);
                        nft = new com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    nft = null;
                }
            } else {
                nft = null;
            }
            if (nft == null) {
                if (json.has("externalLink")) {
                    excludeFields.add("externalLink");
                }
                if (json.has("exchangeInfo")) {
                    excludeFields.add("exchangeInfo");
                }
                if (json.has("sections")) {
                    excludeFields.add("sections");
                }
                // The exclusion names are gathered before the key check, but realm.S is never
                // reached when key is missing, so the exception comes before any object is made.
                if (!json.has("key")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
                }
                if (json.isNull("key")) {
                    nft = (com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy) realm.S(null, NFT.class, excludeFields);
                } else {
                    nft = (com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy) realm.S(json.getString("key"), NFT.class,
                            excludeFields);
                }
            }
            // Each of the eight string fields from tokenID to backgroundColor follows the same
            // rule: a missing name keeps the value, a JSON null sets null, and anything else is
            // read with getString.
            if (json.has("tokenID")) {
                if (json.isNull("tokenID")) {
                    nft.realmSet$tokenID(null);
                } else {
                    nft.realmSet$tokenID(json.getString("tokenID"));
                }
            }
            if (json.has("name")) {
                if (json.isNull("name")) {
                    nft.realmSet$name(null);
                } else {
                    nft.realmSet$name(json.getString("name"));
                }
            }
            if (json.has("tag")) {
                if (json.isNull("tag")) {
                    nft.realmSet$tag(null);
                } else {
                    nft.realmSet$tag(json.getString("tag"));
                }
            }
            if (json.has("description")) {
                if (json.isNull("description")) {
                    nft.realmSet$description(null);
                } else {
                    nft.realmSet$description(json.getString("description"));
                }
            }
            if (json.has("externalUrl")) {
                if (json.isNull("externalUrl")) {
                    nft.realmSet$externalUrl(null);
                } else {
                    nft.realmSet$externalUrl(json.getString("externalUrl"));
                }
            }
            if (json.has("photo")) {
                if (json.isNull("photo")) {
                    nft.realmSet$photo(null);
                } else {
                    nft.realmSet$photo(json.getString("photo"));
                }
            }
            if (json.has("publisherCode")) {
                if (json.isNull("publisherCode")) {
                    nft.realmSet$publisherCode(null);
                } else {
                    nft.realmSet$publisherCode(json.getString("publisherCode"));
                }
            }
            if (json.has("backgroundColor")) {
                if (json.isNull("backgroundColor")) {
                    nft.realmSet$backgroundColor(null);
                } else {
                    nft.realmSet$backgroundColor(json.getString("backgroundColor"));
                }
            }
            // publisherID and isTemp are primitives, so a JSON null throws instead of clearing the
            // field.
            if (json.has("publisherID")) {
                if (json.isNull("publisherID")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publisherID' to null.");
                }
                nft.realmSet$publisherID(json.getLong("publisherID"));
            }
            if (json.has("isTemp")) {
                if (json.isNull("isTemp")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTemp' to null.");
                }
                nft.realmSet$isTemp(json.getBoolean("isTemp"));
            }
            // Links are built by the linked proxies' c from the nested JSON object, with this
            // call's update flag; a JSON null clears the link through the setter.
            if (json.has("externalLink")) {
                if (json.isNull("externalLink")) {
                    nft.realmSet$externalLink(null);
                } else {
                    nft.realmSet$externalLink(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.c(realm,
                            json.getJSONObject("externalLink"), update));
                }
            }
            if (json.has("exchangeInfo")) {
                if (json.isNull("exchangeInfo")) {
                    nft.realmSet$exchangeInfo(null);
                } else {
                    nft.realmSet$exchangeInfo(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.c(realm,
                            json.getJSONObject("exchangeInfo"), update));
                }
            }
            // A JSON null sections value is passed to realmSet$sections as null. An array replaces
            // the list: it is cleared, then each element is built by the Section proxy's c and
            // added in array order. Example: a two-element array leaves exactly two sections,
            // whatever was there before.
            if (json.has("sections")) {
                if (json.isNull("sections")) {
                    nft.realmSet$sections(null);
                } else {
                    nft.realmGet$sections().clear();
                    JSONArray jsonArray = json.getJSONArray("sections");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy section = com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.c(realm,
                                jsonArray.getJSONObject(i), update);
                        nft.realmGet$sections().add(section);
                    }
                }
            }
            return (E) clazz.cast(nft);
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.c;
            List excludeFields = Collections.EMPTY_LIST;
            ChainDepositInfo info;
            if (update) {
                Table table = schema.f(ChainDepositInfo.class);
                long pkColumnKey = ((com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2) schema.c(ChainDepositInfo.class)).e;
                long objKey;
                // The lookup runs only for a non-null type, which is read with getLong. A JSON
                // null type, or a missing one, goes straight to -1 and so to the create path.
                // There, a present null is passed to realm.S as a null key and a number is read
                // with getInt.
                if (!json.isNull("type")) {
                    long type = json.getLong("type");
                    objKey = Table.nativeFindFirstInt(table.a_5, pkColumnKey, type);
                } else {
                    objKey = -1L;
                }
                if (objKey != -1L) {
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                    try {
                        objectContext.b(realm, table.q(objKey), schema.c(ChainDepositInfo.class), false, excludeFields);
                        info = new com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    info = null;
                }
            } else {
                info = null;
            }
            if (info == null) {
                if (!json.has("type")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'type'.");
                }
                if (json.isNull("type")) {
                    info = (com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy) realm.S(null,
                            ChainDepositInfo.class, excludeFields);
                } else {
                    info = (com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy) realm.S(json.getInt("type"),
                            ChainDepositInfo.class, excludeFields);
                }
            }
            if (json.has("address")) {
                if (json.isNull("address")) {
                    info.realmSet$address(null);
                } else {
                    info.realmSet$address(json.getString("address"));
                }
            }
            return (E) clazz.cast(info);
        }
        if (!clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        // BlockChain keys on the string id. key, originHash, hash and address accept a JSON null,
        // while state, type and tokenID throw on it.
        OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.c;
        List excludeFields = Collections.EMPTY_LIST;
        BlockChain chain;
        if (update) {
            Table table = schema.f(BlockChain.class);
            long pkColumnKey = ((com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2) schema.c(BlockChain.class)).e;
            long objKey;
            if (json.isNull("id")) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, json.getString("id"));
            }
            if (objKey != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(objKey), schema.c(BlockChain.class), false, excludeFields);
                    chain = new com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                chain = null;
            }
        } else {
            chain = null;
        }
        if (chain == null) {
            // With no found row the JSON must carry id; a JSON null id is passed to realm.S as a
            // null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                chain = (com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy) realm.S(null, BlockChain.class, excludeFields);
            } else {
                chain = (com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy) realm.S(json.getString("id"),
                        BlockChain.class, excludeFields);
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                chain.realmSet$key(null);
            } else {
                chain.realmSet$key(json.getString("key"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            }
            chain.realmSet$state(json.getInt("state"));
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            chain.realmSet$type(json.getInt("type"));
        }
        if (json.has("originHash")) {
            if (json.isNull("originHash")) {
                chain.realmSet$originHash(null);
            } else {
                chain.realmSet$originHash(json.getString("originHash"));
            }
        }
        if (json.has("hash")) {
            if (json.isNull("hash")) {
                chain.realmSet$hash(null);
            } else {
                chain.realmSet$hash(json.getString("hash"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                chain.realmSet$address(null);
            } else {
                chain.realmSet$address(json.getString("address"));
            }
        }
        if (json.has("tokenID")) {
            if (json.isNull("tokenID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tokenID' to null.");
            }
            chain.realmSet$tokenID(json.getLong("tokenID"));
        }
        return (E) clazz.cast(chain);
    }

    /**
     * Maps a table name back to its model class, the inverse of n; RealmProxyMediator.b runs on
     * the name before matching. Matching uses String.equals, so it is exact and case-sensitive:
     * "nft" does not match NFT. A name outside the nine ends in the exception from
     * RealmProxyMediator.j.
     */
    @Override
    public final Class<? extends RealmModel> g(String className) {
        RealmProxyMediator.b(className);
        if (className.equals("Section")) {
            return Section.class;
        }
        if (className.equals("Note")) {
            return Note.class;
        }
        if (className.equals("NftTransactionInfo")) {
            return NftTransactionInfo.class;
        }
        if (className.equals("NftPossessInfo")) {
            return NftPossessInfo.class;
        }
        if (className.equals("NftExchangeInfo")) {
            return NftExchangeInfo.class;
        }
        if (className.equals("NFTFilterInfo")) {
            return NFTFilterInfo.class;
        }
        if (className.equals("NFT")) {
            return NFT.class;
        }
        if (className.equals("ChainDepositInfo")) {
            return ChainDepositInfo.class;
        }
        if (!className.equals("BlockChain")) {
            throw RealmProxyMediator.j(className);
        }
        return BlockChain.class;
    }

    /**
     * Pairs each model class with the schema-info object held by its proxy. Section and NFT keep
     * theirs in d, the other seven in c, the same fields read as expectedInfo in the other
     * methods. A new map sized for nine entries is built on every call.
     */
    @Override
    public final HashMap h() {
        HashMap infoMap = new HashMap<>(9);
        infoMap.put(Section.class, com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.d);
        infoMap.put(Note.class, com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.c);
        infoMap.put(NftTransactionInfo.class, com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.c);
        infoMap.put(NftPossessInfo.class, com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.c);
        infoMap.put(NftExchangeInfo.class, com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.c);
        infoMap.put(NFTFilterInfo.class, com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.c);
        infoMap.put(NFT.class, com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.d);
        infoMap.put(ChainDepositInfo.class, com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.c);
        infoMap.put(BlockChain.class, com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.c);
        return infoMap;
    }

    /**
     * Returns the same unmodifiable instance on every call rather than a copy.
     */
    @Override
    public final Set<Class<? extends RealmModel>> k() {
        return MODEL_CLASSES;
    }

    /**
     * Gives the table name for a model class: the same strings d passes to schemaInfo.a and g
     * accepts. Exact class equality is used, so a proxy class matches none of the nine and falls
     * through to the exception.
     */
    @Override
    public final String n(Class<? extends RealmModel> clazz) {
        if (clazz.equals(Section.class)) {
            return "Section";
        }
        if (clazz.equals(Note.class)) {
            return "Note";
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            return "NftTransactionInfo";
        }
        if (clazz.equals(NftPossessInfo.class)) {
            return "NftPossessInfo";
        }
        if (clazz.equals(NftExchangeInfo.class)) {
            return "NftExchangeInfo";
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            return "NFTFilterInfo";
        }
        if (clazz.equals(NFT.class)) {
            return "NFT";
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            return "ChainDepositInfo";
        }
        if (!clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        return "BlockChain";
    }

    /**
     * Unlike the other dispatchers, this tests isAssignableFrom and never throws: any subclass of
     * the nine, proxies included, gives true, and every other class gives false.
     */
    @Override
    public final boolean p(Class<? extends RealmModel> clazz) {
        return Section.class.isAssignableFrom(clazz) || Note.class.isAssignableFrom(clazz)
                || NftTransactionInfo.class.isAssignableFrom(clazz) || NftPossessInfo.class.isAssignableFrom(clazz)
                || NftExchangeInfo.class.isAssignableFrom(clazz) || NFTFilterInfo.class.isAssignableFrom(clazz)
                || NFT.class.isAssignableFrom(clazz) || ChainDepositInfo.class.isAssignableFrom(clazz)
                || BlockChain.class.isAssignableFrom(clazz);
    }

    /**
     * Writes object straight into its table and returns the row's object key. For the five classes
     * handled here, the row is found by primary key or created with createRowWithPrimaryKey, every
     * other column is overwritten from the object, and the key is stored in cache under the
     * object. Here cache holds row keys as Long, not proxies as in c.
     */
    @Override
    public final long q(Realm realm, RealmModel object, HashMap cache) {
        RealmConfiguration configuration = realm.c;
        RealmSchema schema = realm.k;
        Class clazz;
        if (object instanceof RealmObjectProxy) {
            clazz = object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }
        if (clazz.equals(Section.class)) {
            return com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.d(realm, (Section) object, cache);
        }
        if (clazz.equals(Note.class)) {
            return com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.d(realm, (Note) object, cache);
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            return com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy.d(realm, (NftTransactionInfo) object,
                    cache);
        }
        if (clazz.equals(NftPossessInfo.class)) {
            NftPossessInfo info = (NftPossessInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.c;
            // Objects already managed by this Realm only need their key.
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                // Unlike c, there is no thread check: a proxy with state e set is compared only by
                // configuration c, and one from another configuration is inserted like an
                // unmanaged object.
                if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(configuration.c)) {
                    return proxy.realmGet$proxyState().c.getObjectKey();
                }
            }
            Table table = schema.f(NftPossessInfo.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy.a_2) schema.c(NftPossessInfo.class);
            long pkColumnKey = columnInfo.e;
            String primaryKey = info.realmGet$key();
            long foundKey;
            if (primaryKey == null) {
                foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKey);
            }
            // A -1 lookup creates a row carrying the primary key, and a found row is reused.
            // Example: the first call with key "a" creates a row; a second call with key "a" gets
            // the same objKey and overwrites isRead and syncTimeMills.
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey) : foundKey;
            // The key is cached before the columns are written, so later lookups of this object in
            // the same cache skip the table search.
            cache.put(info, objKey);
            Table.nativeSetBoolean(tablePtr, columnInfo.f, objKey, info.realmGet$isRead(), false);
            Table.nativeSetLong(tablePtr, columnInfo.g, objKey, info.realmGet$syncTimeMills(), false);
            return objKey;
        }
        if (clazz.equals(NftExchangeInfo.class)) {
            return com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.d(realm, (NftExchangeInfo) object, cache);
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            NFTFilterInfo info = (NFTFilterInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.c;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(configuration.c)) {
                    return proxy.realmGet$proxyState().c.getObjectKey();
                }
            }
            Table table = schema.f(NFTFilterInfo.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy.a_2) schema.c(NFTFilterInfo.class);
            long pkColumnKey = columnInfo.e;
            String primaryKey = info.realmGet$id();
            long foundKey;
            if (primaryKey == null) {
                foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKey);
            }
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey) : foundKey;
            cache.put(info, objKey);
            // Each string column is written with nativeSetString when the value is non-null and
            // with nativeSetNull otherwise, so a null field in the object clears a value the row
            // had before.
            String jsonValue = info.realmGet$json();
            if (jsonValue != null) {
                Table.nativeSetString(tablePtr, columnInfo.f, objKey, jsonValue, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.f, objKey, false);
            }
            Table.nativeSetLong(tablePtr, columnInfo.g, objKey, info.realmGet$timeStampMills(), false);
            return objKey;
        }
        if (clazz.equals(NFT.class)) {
            NFT nft = (NFT) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.d;
            if (nft instanceof RealmObjectProxy && !RealmObject.isFrozen(nft)) {
                RealmObjectProxy proxy = (RealmObjectProxy) nft;
                if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(configuration.c)) {
                    return proxy.realmGet$proxyState().c.getObjectKey();
                }
            }
            Table table = schema.f(NFT.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy.a_2) schema.c(NFT.class);
            long pkColumnKey = columnInfo.e;
            String primaryKey = nft.realmGet$key();
            long foundKey;
            if (primaryKey == null) {
                foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
            } else {
                foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKey);
            }
            long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey) : foundKey;
            // The NFT's own key is cached before its links are followed, so any later lookup of
            // this NFT in the same cache gets this key instead of inserting it again.
            cache.put(nft, objKey);
            String tokenId = nft.realmGet$tokenID();
            if (tokenId != null) {
                Table.nativeSetString(tablePtr, columnInfo.f, objKey, tokenId, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.f, objKey, false);
            }
            String name = nft.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tablePtr, columnInfo.g, objKey, name, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.g, objKey, false);
            }
            String tag = nft.realmGet$tag();
            if (tag != null) {
                Table.nativeSetString(tablePtr, columnInfo.h, objKey, tag, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.h, objKey, false);
            }
            String description = nft.realmGet$description();
            if (description != null) {
                Table.nativeSetString(tablePtr, columnInfo.i, objKey, description, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.i, objKey, false);
            }
            String externalUrl = nft.realmGet$externalUrl();
            if (externalUrl != null) {
                Table.nativeSetString(tablePtr, columnInfo.j, objKey, externalUrl, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.j, objKey, false);
            }
            String photo = nft.realmGet$photo();
            if (photo != null) {
                Table.nativeSetString(tablePtr, columnInfo.k, objKey, photo, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.k, objKey, false);
            }
            String publisherCode = nft.realmGet$publisherCode();
            if (publisherCode != null) {
                Table.nativeSetString(tablePtr, columnInfo.l, objKey, publisherCode, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.l, objKey, false);
            }
            String backgroundColor = nft.realmGet$backgroundColor();
            if (backgroundColor != null) {
                Table.nativeSetString(tablePtr, columnInfo.m, objKey, backgroundColor, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.m, objKey, false);
            }
            Table.nativeSetLong(tablePtr, columnInfo.n, objKey, nft.realmGet$publisherID(), false);
            Table.nativeSetBoolean(tablePtr, columnInfo.o, objKey, nft.realmGet$isTemp(), false);
            // A linked object already in cache contributes its stored Long key; otherwise the
            // linked proxy's d is called and its result boxed. A null link goes to
            // nativeNullifyLink instead.
            ExternalLink link = nft.realmGet$externalLink();
            if (link != null) {
                Long cachedKey = (Long) cache.get(link);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.d(realm, link, cache))
                        : cachedKey;
                Table.nativeSetLink(tablePtr, columnInfo.p, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tablePtr, columnInfo.p, objKey);
            }
            NftExchangeInfo exchangeInfo = nft.realmGet$exchangeInfo();
            if (exchangeInfo != null) {
                Long cachedKey = (Long) cache.get(exchangeInfo);
                Long linkKey = cachedKey == null
                        ? Long.valueOf(com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy.d(realm, exchangeInfo, cache))
                        : cachedKey;
                Table.nativeSetLink(tablePtr, columnInfo.q, objKey, linkKey, false);
            } else {
                Table.nativeNullifyLink(tablePtr, columnInfo.q, objKey);
            }
            OsList sectionsList = new OsList(table.q(objKey), columnInfo.r);
            RealmList sections = nft.realmGet$sections();
            // sectionsList is built from table.q(objKey) and column r. When Y reports as many
            // entries as the source list has, each position i gets its key through V; otherwise J
            // is called and the keys go to l in order. Example: two sections with Y at 2 take the
            // V path; with Y at 3, J then two l calls. A null source takes the J path with no l
            // calls.
            if (sections != null && sections.size() == sectionsList.Y()) {
                int size = sections.size();
                for (int i = 0; i < size; i++) {
                    Section section = (Section) sections.get(i);
                    Long sectionKey = (Long) cache.get(section);
                    if (sectionKey == null) {
                        sectionKey = com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.d(realm, section, cache);
                    }
                    sectionsList.V(i, sectionKey);
                }
            } else {
                sectionsList.J();
                if (sections != null) {
                    for (Section section : (RealmList<Section>) sections) {
                        Long sectionKey = (Long) cache.get(section);
                        if (sectionKey == null) {
                            sectionKey = com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy.d(realm, section, cache);
                        }
                        sectionsList.l(sectionKey);
                    }
                }
            }
            return objKey;
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            ChainDepositInfo info = (ChainDepositInfo) object;
            OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.c;
            if (info instanceof RealmObjectProxy && !RealmObject.isFrozen(info)) {
                RealmObjectProxy proxy = (RealmObjectProxy) info;
                if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(configuration.c)) {
                    return proxy.realmGet$proxyState().c.getObjectKey();
                }
            }
            Table table = schema.f(ChainDepositInfo.class);
            long tablePtr = table.a_5;
            com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy.a_2) schema.c(ChainDepositInfo.class);
            long pkColumnKey = columnInfo.e;
            info.realmGet$type();
            // type is an int, so the lookup needs no null case; createRowWithPrimaryKey receives
            // it boxed as an Integer.
            long foundKey = Table.nativeFindFirstInt(tablePtr, pkColumnKey, info.realmGet$type());
            long objKey = foundKey == -1L
                    ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Integer.valueOf(info.realmGet$type()))
                    : foundKey;
            cache.put(info, objKey);
            // address is the only other column. Both branches return objKey, the non-null one
            // early after nativeSetString.
            String address = info.realmGet$address();
            if (address != null) {
                Table.nativeSetString(tablePtr, columnInfo.f, objKey, address, false);
                return objKey;
            }
            Table.nativeSetNull(tablePtr, columnInfo.f, objKey, false);
            return objKey;
        }
        if (!clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        BlockChain chain = (BlockChain) object;
        OsObjectSchemaInfo expectedInfo = com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.c;
        if (chain instanceof RealmObjectProxy && !RealmObject.isFrozen(chain)) {
            RealmObjectProxy proxy = (RealmObjectProxy) chain;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(configuration.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(BlockChain.class);
        long tablePtr = table.a_5;
        com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy.a_2) schema.c(BlockChain.class);
        long pkColumnKey = columnInfo.e;
        String primaryKey = chain.realmGet$id();
        long foundKey;
        if (primaryKey == null) {
            foundKey = Table.nativeFindFirstNull(tablePtr, pkColumnKey);
        } else {
            foundKey = Table.nativeFindFirstString(tablePtr, pkColumnKey, primaryKey);
        }
        // Found-or-create by id, as for the other string-keyed classes. Every later column is
        // overwritten, so a BlockChain inserted twice under the same id ends with the second
        // object's values.
        long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKey) : foundKey;
        cache.put(chain, objKey);
        String key = chain.realmGet$key();
        if (key != null) {
            Table.nativeSetString(tablePtr, columnInfo.f, objKey, key, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.f, objKey, false);
        }
        Table.nativeSetLong(tablePtr, columnInfo.g, objKey, chain.realmGet$state(), false);
        Table.nativeSetLong(tablePtr, columnInfo.h, objKey, chain.realmGet$type(), false);
        String originHash = chain.realmGet$originHash();
        if (originHash != null) {
            Table.nativeSetString(tablePtr, columnInfo.i, objKey, originHash, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.i, objKey, false);
        }
        String hash = chain.realmGet$hash();
        if (hash != null) {
            Table.nativeSetString(tablePtr, columnInfo.j, objKey, hash, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.j, objKey, false);
        }
        String address = chain.realmGet$address();
        if (address != null) {
            Table.nativeSetString(tablePtr, columnInfo.k, objKey, address, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.k, objKey, false);
        }
        Table.nativeSetLong(tablePtr, columnInfo.l, objKey, chain.realmGet$tokenID(), false);
        return objKey;
    }

    /**
     * Throws for a class outside the nine and returns false for each of them, so no class here
     * ever gives true.
     */
    @Override
    public final <E extends RealmModel> boolean r(Class<E> clazz) {
        if (!clazz.equals(Section.class) && !clazz.equals(Note.class) && !clazz.equals(NftTransactionInfo.class)
                && !clazz.equals(NftPossessInfo.class) && !clazz.equals(NftExchangeInfo.class) && !clazz.equals(NFTFilterInfo.class)
                && !clazz.equals(NFT.class) && !clazz.equals(ChainDepositInfo.class) && !clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.i(clazz);
        }
        return false;
    }

    /**
     * Wraps an existing row in a new proxy of clazz. b receives the realm, row, column info,
     * acceptDefaultValue and excludeFields before RealmProxyMediator.a runs and the proxy is
     * constructed. The finally calls a on the same thread-local context even when that check or
     * the class match throws, so every b here is paired with an a.
     */
    @Override
    public final <E extends RealmModel> E s(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
            boolean acceptDefaultValue, List<String> excludeFields) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        try {
            objectContext.b((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.a(clazz);
            if (clazz.equals(Section.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy());
            }
            if (clazz.equals(Note.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy());
            }
            if (clazz.equals(NftTransactionInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_NftTransactionInfoRealmProxy());
            }
            if (clazz.equals(NftPossessInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_NftPossessInfoRealmProxy());
            }
            if (clazz.equals(NftExchangeInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_NftExchangeInfoRealmProxy());
            }
            if (clazz.equals(NFTFilterInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_NFTFilterInfoRealmProxy());
            }
            if (clazz.equals(NFT.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_NFTRealmProxy());
            }
            if (clazz.equals(ChainDepositInfo.class)) {
                return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_ChainDepositInfoRealmProxy());
            }
            if (!clazz.equals(BlockChain.class)) {
                throw RealmProxyMediator.i(clazz);
            }
            return (E) clazz.cast(new com_pelnomex_QPP_database_bean_nfts_BlockChainRealmProxy());
        } finally {
            objectContext.a();
        }
    }

    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Every path ends in a throw: each of the nine classes passes its fully qualified name to
     * RealmProxyMediator.l, and any other class gets the exception from RealmProxyMediator.i.
     * managedTarget's superclass is what is matched, so it is expected to be a proxy.
     */
    @Override
    public final void u(Realm realm, RealmModel unmanagedSource, RealmModel managedTarget, HashMap cache) {
        Class clazz = managedTarget.getClass().getSuperclass();
        if (clazz.equals(Section.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.Section");
        }
        if (clazz.equals(Note.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.Note");
        }
        if (clazz.equals(NftTransactionInfo.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo");
        }
        if (clazz.equals(NftPossessInfo.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.NftPossessInfo");
        }
        if (clazz.equals(NftExchangeInfo.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.NftExchangeInfo");
        }
        if (clazz.equals(NFTFilterInfo.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.NFTFilterInfo");
        }
        if (clazz.equals(NFT.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.NFT");
        }
        if (clazz.equals(ChainDepositInfo.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo");
        }
        if (clazz.equals(BlockChain.class)) {
            throw RealmProxyMediator.l("com.pelnomex.QPP.database.bean.nfts.BlockChain");
        }
        throw RealmProxyMediator.i(clazz);
    }
}
