/*
 * Maps TagsInfo objects onto rows of a Realm table. Every getter and setter works on the row held
 * in proxyState, using the column indexes kept in TagsInfoColumnInfo. Static helpers move whole
 * objects in and out. insert writes columns through the table's native pointer,
 * createOrUpdateUsingJsonObject fills a row from JSON, copyOrUpdate copies an unmanaged object
 * (updating the row with the same id when asked), and createDetachedCopy copies a managed object
 * into plain TagsInfo instances. The identifyCard link is handled by the IdentifyCard proxy's
 * methods of the same names, sharing one cache map so each source object is handled once and
 * cycles end. The shown code creates each proxy only while BaseRealm.objectContext holds its
 * realm, row and column info.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.TagsInfo;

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
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of TagsInfo whose accessors read and write the database row instead of Java
 * fields; plain TagsInfo instances are the unmanaged form.
 */
public class com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy extends TagsInfo
    implements RealmObjectProxy {

    /**
     * Marks construction finished, so later setter calls skip the under-construction branch and
     * write straight to the row. proxyState must already exist when this runs; with no context
     * injected it is null and this line throws a NullPointerException.
     */
    public com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early once proxyState is set, so a second call keeps the existing state. Otherwise
     * it takes the realm, row, column info, default-value flag and excluded field names from the
     * thread-local object context, which the caller must have set beforehand.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TagsInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TagsInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter checks that the realm is still valid before reading its column by index, so a
     * closed or wrong-thread realm fails here rather than returning stale data.
     */
    @SuppressWarnings("cast")
    public final long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Stored as a long and narrowed by cast; realmSet$kind only writes int values, so those read
     * back unchanged.
     */
    @SuppressWarnings("cast")
    public final int realmGet$kind() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.kindIndex);
    }

    @SuppressWarnings("cast")
    public final long realmGet$usedSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.usedSizeIndex);
    }

    @SuppressWarnings("cast")
    public final long realmGet$usableSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.usableSizeIndex);
    }

    @SuppressWarnings("cast")
    public final long realmGet$openedSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.openedSizeIndex);
    }

    @SuppressWarnings("cast")
    public final long realmGet$revokeSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.revokeSizeIndex);
    }

    /**
     * An empty link gives null; otherwise the stored object key is resolved through the realm into
     * an IdentifyCard object.
     */
    public final IdentifyCard realmGet$identifyCard() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifyCardIndex)) {
            return null;
        }
        return (IdentifyCard) proxyState.getRealm$realm().q(IdentifyCard.class, proxyState.getRow$realm().getLink(columnInfo.identifyCardIndex));
    }

    /**
     * The primary key can be given only when the row is created (insert, copyOrUpdate,
     * createOrUpdateUsingJsonObject). After construction every call throws, once the realm passes
     * its validity check.
     */
    public final void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Under construction, the value is dropped unless the context accepted default values, and no
     * validity check is made. Afterwards, the realm is checked and the column written with
     * setLong. The four long setters below follow the same two paths.
     */
    public final void realmSet$kind(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.kindIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kindIndex, value);
    }

    public final void realmSet$usedSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.usedSizeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.usedSizeIndex, value);
    }

    public final void realmSet$usableSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.usableSizeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.usableSizeIndex, value);
    }

    public final void realmSet$openedSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.openedSizeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.openedSizeIndex, value);
    }

    public final void realmSet$revokeSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().B(columnInfo.revokeSizeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.revokeSizeIndex, value);
    }

    /**
     * Same two paths as the scalar setters, with link handling added. A null value clears the
     * link. Otherwise checkValidObject runs on the value before its object key is read and stored
     * in the identifyCard column.
     */
    public final void realmSet$identifyCard(IdentifyCard value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject puts "identifyCard" in the excluded fields, so the
            // link is skipped while the row is created and set afterwards from the JSON.
            if (proxyState.getExcludeFields$realm().contains("identifyCard")) {
                return;
            }
            // Only during construction is an unmanaged card first passed through the Realm's M
            // call. The post-construction path below hands the value to checkValidObject as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).M(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifyCardIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().A(columnInfo.identifyCardIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifyCardIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.identifyCardIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    @SuppressWarnings("cast")
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal only if they have the same class, realm path, frozen state,
     * shared-realm version, table name and object key. So the same row seen from a frozen and a
     * live realm, or at two versions, counts as different.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy aTagsInfo = (com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTagsInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTagsInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTagsInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Hashes the path, table name and object key, all of which equals also compares, so equal
     * proxies get equal hashes. The 64-bit key is folded by xor of its halves: key 0x100000002
     * gives (int)(0x100000002 ^ 0x1) = 3.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Schema this class expects for the "TagsInfo" table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The Builder is sized for 7 entries, matching the seven calls below: six INTEGER fields
        // and identifyCard as an OBJECT pointing at "IdentifyCard". Adding a field means changing
        // both the count and the calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TagsInfo", 7);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        builder.b("kind", RealmFieldType.INTEGER, false, true);
        builder.b("usedSize", RealmFieldType.INTEGER, false, true);
        builder.b("usableSize", RealmFieldType.INTEGER, false, true);
        builder.b("openedSize", RealmFieldType.INTEGER, false, true);
        builder.b("revokeSize", RealmFieldType.INTEGER, false, true);
        builder.a("identifyCard", RealmFieldType.OBJECT, "IdentifyCard");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Writes the object's fields into the table and returns the row's object key. If the object
     * already belongs to a non-frozen realm with the same path, its key is returned and nothing is
     * written.
     */
    public static long insert(Realm realm, TagsInfo object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TagsInfo.class);
        long tableNativePtr = table.getNativePtr();
        TagsInfoColumnInfo columnInfo = (TagsInfoColumnInfo) realm.getSchema().getColumnInfo(TagsInfo.class);
        long primaryKeyValue = object.realmGet$id();
        // Looks for a row with this id; if found, that row's columns are overwritten rather than a
        // second row being added.
        long objKey = Table.nativeFindFirstInt(tableNativePtr, columnInfo.idIndex, object.realmGet$id());
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.idIndex, primaryKeyValue);
        }
        // The key is cached before the link is written, so a recursive insert that reaches this
        // object again gets this key instead of inserting again.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, objKey, object.realmGet$kind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usedSizeIndex, objKey, object.realmGet$usedSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usableSizeIndex, objKey, object.realmGet$usableSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.openedSizeIndex, objKey, object.realmGet$openedSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.revokeSizeIndex, objKey, object.realmGet$revokeSize(), false);

        // A card already in the cache reuses its key. An uncached card is inserted recursively and
        // its key linked. No card clears any earlier link on a reused row.
        IdentifyCard identifyCardObj = object.realmGet$identifyCard();
        if (identifyCardObj != null) {
            Long cacheidentifyCard = cache.get(identifyCardObj);
            if (cacheidentifyCard == null) {
                cacheidentifyCard = com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.insert(realm, identifyCardObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifyCardIndex, objKey, cacheidentifyCard, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifyCardIndex, objKey);
        }
        return objKey;
    }

    /**
     * Returns a proxy for the row described by json. With update true and a non-null "id", an
     * existing row with that id is wrapped and then overwritten. Otherwise a new row is created
     * with the JSON id. A JSON without the "id" key throws, even when update is true.
     */
    public static com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TagsInfo.class);
            long pkColumnIndex = ((TagsInfoColumnInfo) realm.getSchema().getColumnInfo(TagsInfo.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so the object is created with a null primary key
            // below.
            if (!json.isNull("id")) {
                rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are not accepted and no fields are excluded, because the
                    // wrapped row already exists.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TagsInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Excluded here so the create step leaves the link alone; it is set from the JSON at
            // the end of this method.
            if (json.has("identifyCard")) {
                excludeFields.add("identifyCard");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) realm.S(null, TagsInfo.class, excludeFields);
                } else {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) realm.S(json.getLong("id"), TagsInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // For each scalar field, an absent key leaves the column as it is, and an explicit JSON
        // null throws because the field cannot hold null. The same rule holds for the four size
        // fields below.
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            } else {
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$kind((int) json.getInt("kind"));
            }
        }
        if (json.has("usedSize")) {
            if (json.isNull("usedSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usedSize' to null.");
            } else {
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$usedSize((long) json.getLong("usedSize"));
            }
        }
        if (json.has("usableSize")) {
            if (json.isNull("usableSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usableSize' to null.");
            } else {
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$usableSize((long) json.getLong("usableSize"));
            }
        }
        if (json.has("openedSize")) {
            if (json.isNull("openedSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'openedSize' to null.");
            } else {
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$openedSize((long) json.getLong("openedSize"));
            }
        }
        if (json.has("revokeSize")) {
            if (json.isNull("revokeSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'revokeSize' to null.");
            } else {
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$revokeSize((long) json.getLong("revokeSize"));
            }
        }
        // A JSON null clears the link. A nested object is built by the IdentifyCard proxy with the
        // same update flag and then linked.
        if (json.has("identifyCard")) {
            if (json.isNull("identifyCard")) {
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$identifyCard(null);
            } else {
                IdentifyCard identifyCardObj = com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifyCard"), update);
                ((com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy) obj).realmSet$identifyCard(identifyCardObj);
            }
        }
        return obj;
    }

    /**
     * Returns a managed TagsInfo for object, reusing what it can. A non-frozen managed object from
     * another thread throws, and one already in a realm with this path is returned unchanged. A
     * cache hit returns the copy made earlier in this pass. With update true and a row holding the
     * same id, that row is overwritten through update. In every other case a new row is built.
     */
    public static TagsInfo copyOrUpdate(Realm realm, TagsInfoColumnInfo columnInfo, TagsInfo object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmSchema schema = realm.getSchema();
        // Frozen objects skip these checks, so they are always copied even when they come from
        // this same realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TagsInfo) cachedRealmObject;
        }

        TagsInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = schema.getTable(TagsInfo.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The id of the incoming object picks the row; with no match, canUpdate turns false
            // and the object is inserted as new instead.
            long rowIndex = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnIndex, object.realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy();
                    // Cached before update runs so links that lead back to this object resolve to
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            realmObject = update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            RealmObjectProxy cachedRealmObjectUpdate = cache.get(object);
            if (cachedRealmObjectUpdate != null) {
                return (TagsInfo) cachedRealmObjectUpdate;
            }

            Table table = schema.getTable(TagsInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.i(object.realmGet$id(), columnInfo.idIndex);
            builder.g(object.realmGet$kind(), columnInfo.kindIndex);
            builder.i(object.realmGet$usedSize(), columnInfo.usedSizeIndex);
            builder.i(object.realmGet$usableSize(), columnInfo.usableSizeIndex);
            builder.i(object.realmGet$openedSize(), columnInfo.openedSizeIndex);
            builder.i(object.realmGet$revokeSize(), columnInfo.revokeSizeIndex);

            // Create the underlying object and cache it before setting any object/objectlist references
            // This is needed for cyclic references in objectgraphs.
            UncheckedRow row = builder.v();
            // The context is set just for the proxy constructor to pick up this row, then cleared.
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            context.set(realm, row, schema.getColumnInfo(TagsInfo.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy();
            context.clear();
            // Cached before links are written, so a cycle from the card back to this object finds
            // the new proxy instead of creating another row.
            cache.put(object, (RealmObjectProxy) realmObject);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            IdentifyCard identifyCardObj = object.realmGet$identifyCard();
            if (identifyCardObj == null) {
                ((io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy)realmObject).realmSet$identifyCard(null);
            } else {
                // A card already copied in this pass is linked directly; otherwise it is copied
                // with the caller's update flag.
                IdentifyCard cacheidentifyCard = (IdentifyCard) cache.get(identifyCardObj);
                if (cacheidentifyCard != null) {
                    ((io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy)realmObject).realmSet$identifyCard(cacheidentifyCard);
                } else {
                    ((io.realm.com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy)realmObject).realmSet$identifyCard(com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.IdentifyCardColumnInfo) schema.getColumnInfo(IdentifyCard.class), identifyCardObj, update, cache, flags));
                }
            }

        }
        return realmObject;
    }

    /**
     * Builds a plain TagsInfo copy of a managed object, with the link copied one depth deeper. A
     * null object gives null. The cache maps each managed object to its copy and the smallest
     * depth at which it was filled.
     */
    public static TagsInfo createDetachedCopy(TagsInfo realmObject, int currentDepth, HashMap<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TagsInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TagsInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached before at this depth or shallower, so the existing copy is returned
            // untouched. Reached only deeper before (say depth 3, now 1), so the same copy is
            // refilled here and minDepth drops to 1; a later visit at depth 2 then returns it as
            // is.
            if (currentDepth >= cachedObject.minDepth) {
                return (TagsInfo)cachedObject.object;
            }
            unmanagedObject = (TagsInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // These are TagsInfo's own setters on an unmanaged object, so setting the primary key here
        // does not throw as it would on a proxy.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$kind(realmObject.realmGet$kind());
        unmanagedObject.realmSet$usedSize(realmObject.realmGet$usedSize());
        unmanagedObject.realmSet$usableSize(realmObject.realmGet$usableSize());
        unmanagedObject.realmSet$openedSize(realmObject.realmGet$openedSize());
        unmanagedObject.realmSet$revokeSize(realmObject.realmGet$revokeSize());

        // Deep copy of identifyCard
        unmanagedObject.realmSet$identifyCard(com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.createDetachedCopy(realmObject.realmGet$identifyCard(), currentDepth + 1, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the row behind realmObject with the values from newObject,
     * including id, which equals the row's id because copyOrUpdate found the row by it. Returns
     * the same realmObject it was given; nothing is read back.
     */
    static TagsInfo update(Realm realm, TagsInfoColumnInfo columnInfo, TagsInfo realmObject, TagsInfo newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getSchema().getTable(TagsInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(newObject.realmGet$id(), columnInfo.idIndex);
        builder.g(newObject.realmGet$kind(), columnInfo.kindIndex);
        builder.i(newObject.realmGet$usedSize(), columnInfo.usedSizeIndex);
        builder.i(newObject.realmGet$usableSize(), columnInfo.usableSizeIndex);
        builder.i(newObject.realmGet$openedSize(), columnInfo.openedSizeIndex);
        builder.i(newObject.realmGet$revokeSize(), columnInfo.revokeSizeIndex);

        IdentifyCard identifyCardObj = newObject.realmGet$identifyCard();
        // A null card is passed to the builder by column index alone, so the row's link is
        // replaced by nothing rather than left unchanged.
        if (identifyCardObj == null) {
            builder.q(columnInfo.identifyCardIndex);
        } else {
            IdentifyCard cacheidentifyCard = (IdentifyCard) cache.get(identifyCardObj);
            if (cacheidentifyCard != null) {
                builder.r(columnInfo.identifyCardIndex, cacheidentifyCard);
            } else {
                // An uncached card is copied with update fixed to true, not taken from the
                // caller's flag.
                builder.r(columnInfo.identifyCardIndex, com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy.IdentifyCardColumnInfo) realm.getSchema().getColumnInfo(IdentifyCard.class), identifyCardObj, true, cache, flags));
            }
        }

        builder.w();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid. Otherwise it lists each field,
     * for example "TagsInfo = proxy[{id:5},{kind:1},...,{identifyCard:null}]". The link prints
     * only as the type name or "null", so it never recurses into the card.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TagsInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("},");
        stringBuilder.append("{kind:");
        stringBuilder.append(realmGet$kind());
        stringBuilder.append("},");
        stringBuilder.append("{usedSize:");
        stringBuilder.append(realmGet$usedSize());
        stringBuilder.append("},");
        stringBuilder.append("{usableSize:");
        stringBuilder.append(realmGet$usableSize());
        stringBuilder.append("},");
        stringBuilder.append("{openedSize:");
        stringBuilder.append(realmGet$openedSize());
        stringBuilder.append("},");
        stringBuilder.append("{revokeSize:");
        stringBuilder.append(realmGet$revokeSize());
        stringBuilder.append("},");
        stringBuilder.append("{identifyCard:");
        stringBuilder.append(realmGet$identifyCard() != null ? "IdentifyCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext runs. Holds the realm, row and construction flags that
     * every accessor relies on.
     */
    public ProxyState<TagsInfo> proxyState;
    /**
     * Set from the injected context; its indexes must describe the same table as the row in
     * proxyState.
     */
    public TagsInfoColumnInfo columnInfo;

    /**
     * One column index per TagsInfo field. Every row access in this class passes one of these
     * values, so each must match the actual column in the table.
     */
    public static final class TagsInfoColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long kindIndex;
        public long usedSizeIndex;
        public long usableSizeIndex;
        public long openedSizeIndex;
        public long revokeSizeIndex;
        public long identifyCardIndex;

        /**
         * Passes the column count and the mutable flag straight to ColumnInfo.
         */
        public TagsInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all seven indexes from src to dst. Both must be TagsInfoColumnInfo or the casts
         * throw, and a new field needs its own line here or it keeps its old index.
         */
        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo src_ = (com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo) src;
            final com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo dst_ = (com_pelnomex_QPP_database_bean_products_TagsInfoRealmProxy.TagsInfoColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.kindIndex = src_.kindIndex;
            dst_.usedSizeIndex = src_.usedSizeIndex;
            dst_.usableSizeIndex = src_.usableSizeIndex;
            dst_.openedSizeIndex = src_.openedSizeIndex;
            dst_.revokeSizeIndex = src_.revokeSizeIndex;
            dst_.identifyCardIndex = src_.identifyCardIndex;
        }
    }
}
