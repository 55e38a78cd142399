/*
 * Maps the LinkInfo model onto a Realm table row with seven properties: the integer key id, the
 * boolean isMulti, the integers language, updateTimeMills and dataState, one link to ExternalLink
 * and a list of TextData. Accessors read and write the row held in proxyState at column indices
 * taken from the LinkInfoColumnInfo in columnInfo, which realm$injectObjectContext fills from the
 * object context that the static factories prepare just before constructing a proxy. copyOrUpdate,
 * copy and update move an object graph into a Realm, sharing a map from source objects to managed
 * proxies so that each source is copied once and cycles end. createDetachedCopy builds unmanaged
 * copies, insert writes rows directly by id, and createOrUpdateUsingJsonObject fills a row from a
 * JSONObject.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.TextData;

import io.realm.exceptions.RealmException;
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
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy extends LinkInfo implements RealmObjectProxy {
    /**
     * Schema for the "LinkInfo" class, built once in the static block below with exactly seven
     * properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchema;
    /**
     * Column indices for this proxy's row, assigned by realm$injectObjectContext from the object
     * context, not by the constructor.
     */
    public LinkInfoColumnInfo columnInfo;
    public ProxyState<LinkInfo> proxyState;
    /**
     * Cached wrapper over the row's textList column, created on the first realmGet$textList call
     * so that later calls return the same RealmList instance.
     */
    public RealmList<TextData> textListRealmList;

    static {
        // The count 7 passed here matches the seven builder calls that follow; adding a property
        // means changing both.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LinkInfo", 7);
        // Reused for id, language, updateTimeMills and dataState, so all four are stored as
        // integer columns and the int-typed getters narrow with a cast.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        // id is the only property passed true as the third argument; the rest of the class treats
        // it as the primary key, finding rows with nativeFindFirstInt on idIndex and refusing to
        // change it in realmSet$id.
        builder.b("id", realmFieldType, true, true);
        builder.b("isMulti", RealmFieldType.BOOLEAN, false, true);
        builder.b("language", realmFieldType, false, true);
        builder.b("updateTimeMills", realmFieldType, false, true);
        builder.b("dataState", realmFieldType, false, true);
        // Link and list properties name their target classes, ExternalLink and TextData, whose own
        // proxies handle copying and inserting the targets.
        builder.a("link", RealmFieldType.OBJECT, "ExternalLink");
        builder.a("textList", RealmFieldType.LIST, "TextData");
        expectedObjectSchema = builder.d();
    }

    public com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Returns at once when proxyState is already set, so a second call keeps the first context.
     * Otherwise it reads the column info, realm and row that copy, copyOrUpdate or
     * createOrUpdateUsingJsonObject placed in the context with objectContext.b(...) right before
     * new, which is why those methods call objectContext.a() only after the constructor has run.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        // The cast fails with ClassCastException if the context was prepared with column info of
        // another model class.
        this.columnInfo = (LinkInfoColumnInfo) objectContext.c;
        ProxyState<LinkInfo> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * One column index per schema property; each field name is the property name plus "Index", and
     * all accessors and static writers in this class look columns up here.
     */
    public static final class LinkInfoColumnInfo extends ColumnInfo {
        public long dataStateIndex;
        public long idIndex;
        public long isMultiIndex;
        public long languageIndex;
        public long linkIndex;
        public long textListIndex;
        public long updateTimeMillsIndex;

        public LinkInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all seven indices from rawSrc to rawDst; both must be LinkInfoColumnInfo or the
         * casts throw. A new property needs a line here as well, or copies keep its index at zero.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            LinkInfoColumnInfo src = (LinkInfoColumnInfo) rawSrc;
            LinkInfoColumnInfo dst = (LinkInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.isMultiIndex = src.isMultiIndex;
            dst.languageIndex = src.languageIndex;
            dst.updateTimeMillsIndex = src.updateTimeMillsIndex;
            dst.dataStateIndex = src.dataStateIndex;
            dst.linkIndex = src.linkIndex;
            dst.textListIndex = src.textListIndex;
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Reads the long stored at idIndex in the row; the getters for isMulti, language,
     * updateTimeMills and dataState follow the same two steps, the int ones casting the long down.
     */
    @Override
    public final long realmGet$id() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.idIndex);
    }

    /**
     * Never writes a value. When proxyState.b is false it throws RealmException; when it is true
     * the call returns with no effect, so id can only be set when the row is created, by the
     * object builder, createRowWithPrimaryKey or realm.S.
     */
    @Override
    public final void realmSet$id(long value) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean realmGet$isMulti() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.isMultiIndex);
    }

    /**
     * Three paths: with proxyState.b and proxyState.f both true the value is written through the
     * row's table by object key; with b true and f false the value is ignored; with b false it is
     * written straight to the row. The language, updateTimeMills and dataState setters repeat this
     * shape with B and setLong.
     */
    @Override
    public final void realmSet$isMulti(boolean value) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().z(this.columnInfo.isMultiIndex, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.e.e();
        this.proxyState.c.setBoolean(this.columnInfo.isMultiIndex, value);
    }

    @Override
    public final int realmGet$language() {
        this.proxyState.e.e();
        // The stored column is a 64-bit integer, and the cast keeps only the low 32 bits, so a
        // value such as 4294967297 written outside this setter comes back as 1.
        return (int) this.proxyState.c.getLong(this.columnInfo.languageIndex);
    }

    @Override
    public final void realmSet$language(int value) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(this.columnInfo.languageIndex, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.e.e();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through realmGet$language.
        this.proxyState.c.setLong(this.columnInfo.languageIndex, value);
    }

    @Override
    public final long realmGet$updateTimeMills() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.updateTimeMillsIndex);
    }

    @Override
    public final void realmSet$updateTimeMills(long value) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(this.columnInfo.updateTimeMillsIndex, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.e.e();
        this.proxyState.c.setLong(this.columnInfo.updateTimeMillsIndex, value);
    }

    @Override
    public final int realmGet$dataState() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.dataStateIndex);
    }

    @Override
    public final void realmSet$dataState(int value) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().B(this.columnInfo.dataStateIndex, row.getObjectKey(), value);
                return;
            }
            return;
        }
        this.proxyState.e.e();
        this.proxyState.c.setLong(this.columnInfo.dataStateIndex, value);
    }

    /**
     * An empty link column gives null; otherwise the linked row and ExternalLink.class are passed
     * to q on the realm and its result is returned as ExternalLink.
     */
    @Override
    public final ExternalLink realmGet$link() {
        this.proxyState.e.e();
        if (this.proxyState.c.isNullLink(this.columnInfo.linkIndex)) {
            return null;
        }
        ProxyState<LinkInfo> proxyState = this.proxyState;
        return (ExternalLink) proxyState.e.q(ExternalLink.class, proxyState.c.getLink(this.columnInfo.linkIndex));
    }

    /**
     * Same b and f branching as the scalar setters, plus two rules in the b path: the call does
     * nothing when "link" is in proxyState.g, and an unmanaged ExternalLink is first replaced by
     * what realm.M returns. In both write paths null empties the link column, and otherwise
     * proxyState.a runs on the target before its own row key is stored in the link column.
     */
    @Override
    public final void realmSet$link(ExternalLink externalLink) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (proxyState.f) {
                if (proxyState.g.contains("link")) {
                    return;
                }
                // An unmanaged object has no row of its own, so the key read below comes from the
                // proxy returned by realm.M instead of the argument.
                if (externalLink != null && !RealmObject.isManaged(externalLink)) {
                    externalLink = (ExternalLink) realm.M(externalLink);
                }
                ProxyState<LinkInfo> proxyState2 = this.proxyState;
                Row row = proxyState2.c;
                if (externalLink == null) {
                    row.nullifyLink(this.columnInfo.linkIndex);
                    return;
                }
                proxyState2.a(externalLink);
                row.getTable().A(this.columnInfo.linkIndex, row.getObjectKey(), ((RealmObjectProxy) externalLink).realmGet$proxyState().c.getObjectKey());
                return;
            }
            return;
        }
        // In this path the argument is not converted, so a non-null ExternalLink must already be a
        // RealmObjectProxy or the cast below throws ClassCastException.
        baseRealm.e();
        if (externalLink == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.linkIndex);
            return;
        }
        this.proxyState.a(externalLink);
        this.proxyState.c.setLink(this.columnInfo.linkIndex, ((RealmObjectProxy) externalLink).realmGet$proxyState().c.getObjectKey());
    }

    /**
     * Builds the RealmList wrapper over the row's model list for textList only once; edits made
     * through any returned reference affect the same stored list.
     */
    @Override
    public final RealmList<TextData> realmGet$textList() {
        this.proxyState.e.e();
        RealmList<TextData> realmList = this.textListRealmList;
        if (realmList != null) {
            return realmList;
        }
        RealmList<TextData> realmList2 = new RealmList<>(this.proxyState.e, this.proxyState.c.getModelList(this.columnInfo.textListIndex), TextData.class);
        this.textListRealmList = realmList2;
        return realmList2;
    }

    /**
     * In the b path the call returns early unless proxyState.f is true and "textList" is not in
     * proxyState.g. A non-null list whose k() is false is rebuilt with each unmanaged element
     * replaced by realm.M's result, while null and managed elements are kept as they are. The
     * write then either overwrites slot by slot or calls J and appends, and proxyState.a runs on
     * every element before its key is used.
     */
    @Override
    public final void realmSet$textList(RealmList<TextData> realmList) {
        ProxyState<LinkInfo> proxyState = this.proxyState;
        int i = 0;
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("textList")) {
                return;
            }
            // Unmanaged elements are copied into the Realm before being linked.
            if (realmList != null && !realmList.k()) {
                Realm realm = (Realm) this.proxyState.e;
                RealmList<TextData> realmList2 = new RealmList<>();
                Iterator<TextData> it = realmList.iterator();
                while (it.hasNext()) {
                    TextData next = it.next();
                    if (next == null || RealmObject.isManaged(next)) {
                        realmList2.add(next);
                    } else {
                        realmList2.add((TextData) realm.M(next));
                    }
                }
                realmList = realmList2;
            }
        }
        this.proxyState.e.e();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.textListIndex);
        // Equal sizes reuse the slots: new list [x, y, z] over a stored list of three sets slots
        // 0, 1 and 2 to x, y and z with V. A different size, or a null argument, goes to the
        // J-then-append path below.
        if (realmList != null && realmList.size() == modelList.Y()) {
            int size = realmList.size();
            while (i < size) {
                RealmModel realmModel = (TextData) realmList.get(i);
                this.proxyState.a(realmModel);
                modelList.V(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().c.getObjectKey());
                i++;
            }
            return;
        }
        // A null realmList skips the append loop, so only J is called on the stored list.
        modelList.J();
        if (realmList != null) {
            int size2 = realmList.size();
            while (i < size2) {
                RealmModel realmModel2 = (TextData) realmList.get(i);
                this.proxyState.a(realmModel2);
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel2;
                modelList.l(realmObjectProxy.realmGet$proxyState().c.getObjectKey());
                i++;
            }
        }
    }

    /**
     * Returns a non-frozen proxy unchanged when its realm has the same path string as the target,
     * and throws when that realm's b differs from the target's. A source already in hashMap
     * returns its recorded proxy. With update true the row is looked up by id: -1 means no row, so
     * copy runs; a found row gets a fresh proxy that goes through update. Example: update true and
     * id 42 present leads to update; id 42 absent leads to copy, still with update true, so nested
     * objects are upserted too.
     */
    public static LinkInfo copyOrUpdate(Realm realm, LinkInfoColumnInfo columnInfo, LinkInfo linkInfo, boolean update, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        boolean canUpdate;
        com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy managedProxy;
        if ((linkInfo instanceof RealmObjectProxy) && !RealmObject.isFrozen(linkInfo)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) linkInfo;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // realm.c.c is the same value that hashCode and equals read as the path, so only a
                // Realm with another path forces a copy.
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return linkInfo;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        RealmObjectProxy realmObjectProxy2 = hashMap.get(linkInfo);
        if (realmObjectProxy2 != null) {
            return (LinkInfo) realmObjectProxy2;
        }
        if (update) {
            Table table = realm.k.f(LinkInfo.class);
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.a_5, columnInfo.idIndex, linkInfo.realmGet$id());
            if (nativeFindFirstInt == -1) {
                canUpdate = false;
                managedProxy = null;
            } else {
                try {
                    // The found row is registered in hashMap before update runs, so nested objects
                    // that point back to this source resolve to the same proxy instead of being
                    // copied again.
                    objectContext.b(realm, table.q(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                    managedProxy = new com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy();
                    hashMap.put(linkInfo, managedProxy);
                    objectContext.a();
                    canUpdate = update;
                } catch (Throwable th) {
                    // Resets the object context when construction fails, then rethrows, so a later
                    // proxy is not built from this row's leftover context.
                    objectContext.a();
                    throw th;
                }
            }
        } else {
            canUpdate = update;
            managedProxy = null;
        }
        return canUpdate ? update(realm, columnInfo, managedProxy, linkInfo, hashMap, set) : copy(realm, columnInfo, linkInfo, update, hashMap, set);
    }

    /**
     * Writes the five scalar properties, id included, through the object builder, wraps the new
     * row in a proxy and records it in hashMap before following link and textList, so a cycle back
     * to this source finds the new proxy and ends. Nested objects are reused from hashMap or
     * passed to their class's copyOrUpdate with the same update flag.
     */
    public static LinkInfo copy(Realm realm, LinkInfoColumnInfo columnInfo, LinkInfo linkInfo, boolean update, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = hashMap.get(linkInfo);
        if (realmObjectProxy != null) {
            return (LinkInfo) realmObjectProxy;
        }
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.k.f(LinkInfo.class), set);
        osObjectBuilder.i(linkInfo.realmGet$id(), columnInfo.idIndex);
        osObjectBuilder.d(columnInfo.isMultiIndex, linkInfo.realmGet$isMulti());
        osObjectBuilder.g(linkInfo.realmGet$language(), columnInfo.languageIndex);
        osObjectBuilder.i(linkInfo.realmGet$updateTimeMills(), columnInfo.updateTimeMillsIndex);
        osObjectBuilder.g(linkInfo.realmGet$dataState(), columnInfo.dataStateIndex);
        UncheckedRow row = osObjectBuilder.v();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
        // This column info is what the new proxy's realm$injectObjectContext reads, so its setters
        // below use the target Realm's indices.
        objectContext.b(realm, row, realm.k.c(LinkInfo.class), false, Collections.emptyList());
        com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy newProxyInstance = new com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy();
        objectContext.a();
        hashMap.put(linkInfo, newProxyInstance);
        ExternalLink link = linkInfo.realmGet$link();
        if (link == null) {
            newProxyInstance.realmSet$link(null);
        } else {
            ExternalLink externalLink = (ExternalLink) hashMap.get(link);
            if (externalLink != null) {
                newProxyInstance.realmSet$link(externalLink);
            } else {
                newProxyInstance.realmSet$link(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.copyOrUpdate(realm, (io.realm.ExternalLinkColumnInfo) realm.k.c(ExternalLink.class), link, update, hashMap, set));
            }
        }
        // A null source list leaves the new row's list untouched; otherwise the new list is
        // cleared and refilled in source order, for example [a, b] becomes [copy of a, copy of b].
        RealmList<TextData> textList = linkInfo.realmGet$textList();
        if (textList != null) {
            RealmList<TextData> textList2 = newProxyInstance.realmGet$textList();
            textList2.clear();
            for (int i = 0; i < textList.size(); i++) {
                TextData textData = textList.get(i);
                TextData textData2 = (TextData) hashMap.get(textData);
                if (textData2 != null) {
                    textList2.add(textData2);
                } else {
                    textList2.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) realm.k.c(TextData.class), textData, update, hashMap, set));
                }
            }
        }
        return newProxyInstance;
    }

    /**
     * linkInfo is the managed proxy of the existing row and linkInfo2 the source whose values are
     * written. Every property, link and list included, is put into one builder and written by w();
     * the id written is the one the row was found by. Nested objects go through copyOrUpdate with
     * update true, and the managed proxy is returned.
     */
    public static LinkInfo update(Realm realm, LinkInfoColumnInfo columnInfo, LinkInfo linkInfo, LinkInfo linkInfo2, HashMap<RealmModel, RealmObjectProxy> hashMap, Set<ImportFlag> set) {
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.k.f(LinkInfo.class), set);
        osObjectBuilder.i(linkInfo2.realmGet$id(), columnInfo.idIndex);
        osObjectBuilder.d(columnInfo.isMultiIndex, linkInfo2.realmGet$isMulti());
        osObjectBuilder.g(linkInfo2.realmGet$language(), columnInfo.languageIndex);
        osObjectBuilder.i(linkInfo2.realmGet$updateTimeMills(), columnInfo.updateTimeMillsIndex);
        osObjectBuilder.g(linkInfo2.realmGet$dataState(), columnInfo.dataStateIndex);
        ExternalLink link = linkInfo2.realmGet$link();
        if (link == null) {
            // A null source link passes only the column index to q, while a present link passes
            // the resolved target to r.
            osObjectBuilder.q(columnInfo.linkIndex);
        } else {
            ExternalLink externalLink = (ExternalLink) hashMap.get(link);
            if (externalLink != null) {
                osObjectBuilder.r(columnInfo.linkIndex, externalLink);
            } else {
                osObjectBuilder.r(columnInfo.linkIndex, com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.copyOrUpdate(realm, (io.realm.ExternalLinkColumnInfo) realm.k.c(ExternalLink.class), link, true, hashMap, set));
            }
        }
        RealmList<TextData> textList = linkInfo2.realmGet$textList();
        if (textList != null) {
            RealmList realmList = new RealmList();
            for (int i = 0; i < textList.size(); i++) {
                TextData textData = textList.get(i);
                TextData textData2 = (TextData) hashMap.get(textData);
                if (textData2 != null) {
                    realmList.add(textData2);
                } else {
                    realmList.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.TextDataColumnInfo) realm.k.c(TextData.class), textData, true, hashMap, set));
                }
            }
            osObjectBuilder.s(columnInfo.textListIndex, realmList);
        } else {
            osObjectBuilder.s(columnInfo.textListIndex, new RealmList());
        }
        osObjectBuilder.w();
        return linkInfo;
    }

    /**
     * map holds CacheData pairs of depth and unmanaged copy, shared with the ExternalLink and
     * TextData copies, so an object reached along two paths is copied once. When the cached copy
     * was made deeper than currentDepth it is refilled and its depth lowered. Example: first
     * reached at depth 3, then at depth 1, the same LinkInfo is filled again and its children are
     * copied at depth 2.
     */
    public static LinkInfo createDetachedCopy(LinkInfo realmObject, int currentDepth, HashMap map) {
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) map.get(realmObject);
            LinkInfo unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new LinkInfo();
                map.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Reuse the earlier copy if it was made at the same or a shallower depth.
                if (currentDepth >= cachedObject.a) {
                    return (LinkInfo) cachedObject.b;
                }
                unmanagedObject = (LinkInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
            unmanagedObject.realmSet$id(realmObject.realmGet$id());
            unmanagedObject.realmSet$isMulti(realmObject.realmGet$isMulti());
            unmanagedObject.realmSet$language(realmObject.realmGet$language());
            unmanagedObject.realmSet$updateTimeMills(realmObject.realmGet$updateTimeMills());
            unmanagedObject.realmSet$dataState(realmObject.realmGet$dataState());
            ExternalLink link = realmObject.realmGet$link();
            // Children of this object are always copied one level deeper than this object.
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$link(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.createDetachedCopy(link, nextDepth, map));
            if (currentDepth == Integer.MAX_VALUE) {
                unmanagedObject.realmSet$textList(null);
                return unmanagedObject;
            }
            // Each TextData element is copied at nextDepth and appended in source order to a new
            // list set on the copy.
            RealmList<TextData> textList = realmObject.realmGet$textList();
            RealmList<TextData> detachedList = new RealmList<>();
            unmanagedObject.realmSet$textList(detachedList);
            int size = textList.size();
            for (int i = 0; i < size; i++) {
                detachedList.add(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createDetachedCopy(textList.get(i), nextDepth, map));
            }
            return unmanagedObject;
        }
        return null;
    }

    /**
     * With update true and a non-null "id" that matches a row, that row is wrapped and updated.
     * Otherwise an "id" key is required, even with a null value, and a new row is created with
     * realm.S. Only keys present in the JSON are applied, so absent keys leave the row's current
     * values.
     */
    public static com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        ArrayList<String> excludeFields = new ArrayList<>(2);
        com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy proxy;
        if (update) {
            Table table = realm.k.f(LinkInfo.class);
            long idIndex = ((LinkInfoColumnInfo) realm.k.c(LinkInfo.class)).idIndex;
            long rowKey;
            if (!json.isNull("id")) {
                // org.json's getLong throws JSONException when the value can't be read as a
                // number.
                rowKey = Table.nativeFindFirstInt(table.a_5, idIndex, json.getLong("id"));
            } else {
                rowKey = -1;
            }
            if (rowKey != -1) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowKey), realm.k.c(LinkInfo.class), false, Collections.emptyList());
                    proxy = new com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                proxy = null;
            }
        } else {
            proxy = null;
        }
        if (proxy == null) {
            // link and textList are listed in excludeFields when present, since they are set after
            // the row exists by the code below.
            if (json.has("link")) {
                excludeFields.add("link");
            }
            if (json.has("textList")) {
                excludeFields.add("textList");
            }
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is passed to realm.S as a null primary key.
                proxy = (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy) realm.S(null, LinkInfo.class, excludeFields);
            } else {
                proxy = (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy) realm.S(json.getLong("id"), LinkInfo.class, excludeFields);
            }
        }
        // Each scalar key present must carry a value: an explicit null throws
        // IllegalArgumentException, since the columns are not nullable.
        if (json.has("isMulti")) {
            if (json.isNull("isMulti")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMulti' to null.");
            }
            proxy.realmSet$isMulti(json.getBoolean("isMulti"));
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
            }
            proxy.realmSet$language(json.getInt("language"));
        }
        if (json.has("updateTimeMills")) {
            if (json.isNull("updateTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTimeMills' to null.");
            }
            proxy.realmSet$updateTimeMills(json.getLong("updateTimeMills"));
        }
        if (json.has("dataState")) {
            if (json.isNull("dataState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataState' to null.");
            }
            proxy.realmSet$dataState(json.getInt("dataState"));
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                proxy.realmSet$link(null);
            } else {
                // A JSON object for link is itself created or updated with the same update flag,
                // then linked to this row.
                proxy.realmSet$link(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("link"), update));
            }
        }
        if (json.has("textList")) {
            // A null textList goes to realmSet$textList(null) and returns, skipping nothing, since
            // textList is the last key handled.
            if (json.isNull("textList")) {
                proxy.realmSet$textList(null);
                return proxy;
            }
            // Empties the cached list wrapper, then appends each array element after creating or
            // updating it from its JSON object, keeping array order.
            proxy.realmGet$textList().clear();
            JSONArray jsonArray = json.getJSONArray("textList");
            for (int i = 0; i < jsonArray.length(); i++) {
                com_pelnomex_QPP_database_bean_products_TextDataRealmProxy item = com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.createOrUpdateUsingJsonObject(realm, jsonArray.getJSONObject(i), update);
                proxy.realmGet$textList().add(item);
            }
        }
        return proxy;
    }

    /**
     * Gives "Invalid object" for an invalid proxy; otherwise lists every property, showing link
     * only as "ExternalLink" or "null" and textList only by size, for example "LinkInfo =
     * proxy[{id:5},{isMulti:false},{language:2},{updateTimeMills:0},{dataState:1},{link:null},{textList:RealmList<TextData>[3]}]".
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("LinkInfo = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id());
        sb.append("}");
        sb.append(",");
        sb.append("{isMulti:");
        sb.append(realmGet$isMulti());
        sb.append("}");
        sb.append(",");
        sb.append("{language:");
        sb.append(realmGet$language());
        sb.append("}");
        sb.append(",");
        sb.append("{updateTimeMills:");
        sb.append(realmGet$updateTimeMills());
        sb.append("}");
        sb.append(",");
        sb.append("{dataState:");
        sb.append(realmGet$dataState());
        sb.append("}");
        sb.append(",");
        sb.append("{link:");
        sb.append(realmGet$link() != null ? "ExternalLink" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{textList:");
        sb.append("RealmList<TextData>[");
        sb.append(realmGet$textList().size());
        sb.append("]");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Combines the Realm path, table name and object key, the values equals compares, so two
     * proxies for the same row in the same file get the same hash. equals also checks the realm's
     * v() and version ID, so proxies from different versions can share a hash while being unequal.
     */
    @Override
    public final int hashCode() {
        String path = this.proxyState.e.c.c;
        String tableName = this.proxyState.c.getTable().o();
        long objectKey = this.proxyState.c.getObjectKey();
        // 527 is 17 times 31, so this is the usual 17 and 31 scheme with a null path counting as
        // 0.
        int hashCode = ((path != null ? path.hashCode() : 0) + 527) * 31;
        int hashCode2 = tableName != null ? tableName.hashCode() : 0;
        // The 64-bit key is folded by XOR of its high and low halves; key 5 contributes 5, and key
        // 4294967296 contributes 1.
        return ((hashCode + hashCode2) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    /**
     * Proxies are equal only when they have the same class, Realm path, v() result, version ID,
     * table name and object key; a null path or table name matches only null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy other = (com_pelnomex_QPP_database_bean_products_LinkInfoRealmProxy) obj;
        String path = proxyState.e.c.c;
        String otherPath = other.proxyState.e.c.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (proxyState.e.v() != other.proxyState.e.v()) {
            return false;
        }
        if (!proxyState.e.e.getVersionID().equals(other.proxyState.e.e.getVersionID())) {
            return false;
        }
        String tableName = proxyState.c.getTable().o();
        String otherTableName = other.proxyState.c.getTable().o();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    /**
     * Writes a LinkInfo straight into the table and returns its row key; map records source
     * objects already written so shared or cyclic objects get a single row. An existing row with
     * the same id is reused and overwritten, and a missing one is created with
     * createRowWithPrimaryKey.
     */
    public static long insert(Realm realm, LinkInfo linkInfo, HashMap<RealmModel, Long> map) {
        if ((linkInfo instanceof RealmObjectProxy) && !RealmObject.isFrozen(linkInfo)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) linkInfo;
            // The test reduces to: the proxy has a realm and that realm's path equals this realm's
            // path, in which case its existing key is returned without writing.
            if (!(realmObjectProxy.realmGet$proxyState().e == null || realmObjectProxy.realmGet$proxyState().e == null || !realmObjectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c))) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.k.f(LinkInfo.class);
        long tablePtr = table.a_5;
        LinkInfoColumnInfo columnInfo = (LinkInfoColumnInfo) realm.k.c(LinkInfo.class);
        long idIndex = columnInfo.idIndex;
        long id = linkInfo.realmGet$id();
        long nativeFindFirstInt = Table.nativeFindFirstInt(tablePtr, idIndex, id);
        if (nativeFindFirstInt == -1) {
            nativeFindFirstInt = OsObject.createRowWithPrimaryKey(table, idIndex, Long.valueOf(linkInfo.realmGet$id()));
        }
        // The key is recorded before link and textList are followed, so a nested object pointing
        // back to this source gets this key instead of a second insert.
        map.put(linkInfo, Long.valueOf(nativeFindFirstInt));
        long isMultiIndex = columnInfo.isMultiIndex;
        boolean isMulti = linkInfo.realmGet$isMulti();
        Table.nativeSetBoolean(tablePtr, isMultiIndex, nativeFindFirstInt, isMulti, false);
        long languageIndex = columnInfo.languageIndex;
        long language = (long) linkInfo.realmGet$language();
        Table.nativeSetLong(tablePtr, languageIndex, nativeFindFirstInt, language, false);
        long updateTimeMillsIndex = columnInfo.updateTimeMillsIndex;
        long updateTimeMills = linkInfo.realmGet$updateTimeMills();
        Table.nativeSetLong(tablePtr, updateTimeMillsIndex, nativeFindFirstInt, updateTimeMills, false);
        long dataStateIndex = columnInfo.dataStateIndex;
        long dataState = (long) linkInfo.realmGet$dataState();
        Table.nativeSetLong(tablePtr, dataStateIndex, nativeFindFirstInt, dataState, false);
        ExternalLink link = linkInfo.realmGet$link();
        // A linked ExternalLink already in map reuses its key; otherwise it is inserted first and
        // the returned key is linked. A null link empties the column.
        if (link != null) {
            Long l = map.get(link);
            if (l == null) {
                l = Long.valueOf(com_pelnomex_QPP_database_bean_products_ExternalLinkRealmProxy.insert(realm, link, map));
            }
            Table.nativeSetLink(tablePtr, columnInfo.linkIndex, nativeFindFirstInt, l.longValue(), false);
        } else {
            Table.nativeNullifyLink(tablePtr, columnInfo.linkIndex, nativeFindFirstInt);
        }
        // Overwrite in place when the sizes match, otherwise rebuild the list.
        OsList osList = new OsList(table.q(nativeFindFirstInt), columnInfo.textListIndex);
        RealmList<TextData> textList = linkInfo.realmGet$textList();
        // A null source list fails this test and only J is called, with nothing appended. Example:
        // a stored list of 2 with a source of 3 takes this path and appends all three keys in
        // order.
        if (textList == null || ((long) textList.size()) != osList.Y()) {
            osList.J();
            if (textList != null) {
                Iterator<TextData> it = textList.iterator();
                while (it.hasNext()) {
                    TextData next = it.next();
                    Long l2 = map.get(next);
                    if (l2 == null) {
                        l2 = Long.valueOf(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insert(realm, next, map));
                    }
                    osList.l(l2.longValue());
                }
            }
        } else {
            // Sizes match here, so slot i gets the i-th element's key, inserting elements not yet
            // in map first.
            int size = textList.size();
            for (int i = 0; i < size; i++) {
                TextData textData = textList.get(i);
                Long l3 = map.get(textData);
                if (l3 == null) {
                    l3 = Long.valueOf(com_pelnomex_QPP_database_bean_products_TextDataRealmProxy.insert(realm, textData, map));
                }
                osList.V(i, l3.longValue());
            }
        }
        return nativeFindFirstInt;
    }
}
