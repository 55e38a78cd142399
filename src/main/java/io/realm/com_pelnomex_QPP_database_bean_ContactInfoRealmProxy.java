/*
 * Maps ContactInfo onto a Realm table with three columns: a long primary key uid, a long
 * syncTimeMills and a boolean isAskPermission. On a managed instance, the getters and setters read
 * and write the underlying Row through column indices held in ContactInfoColumnInfo. The static
 * helpers copy an unmanaged object into the Realm, insert it with raw table calls, build a
 * detached unmanaged copy, or create and update it from JSON, each matching existing rows by uid.
 * Whenever they construct a proxy, they wrap the construction between b(...) and a() on the
 * BaseRealm.j context, which realm$injectObjectContext reads. equals and hashCode identify an
 * object by realm path, table name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ContactInfo;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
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

public class com_pelnomex_QPP_database_bean_ContactInfoRealmProxy extends ContactInfo implements RealmObjectProxy {

    /**
     * Schema the Realm is told to expect for the "ContactInfo" class, built once when the class
     * loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares three persisted properties and no computed ones; uid is the only property created
     * with the fourth argument true, and it is the field used as primary key throughout this
     * class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("uid", "", Property.a(integerType, true), true, false),
                Property.nativeCreatePersistedProperty("syncTimeMills", "", Property.a(integerType, true), false, false),
                Property.nativeCreatePersistedProperty("isAskPermission", "", Property.a(RealmFieldType.BOOLEAN, true),
                        false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ContactInfo");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Caches the resolved column index of each field, so accessors and static helpers address
     * columns by index instead of by name.
     */
    public static final class ContactInfoColumnInfo extends ColumnInfo {
        public long uidIndex;
        public long syncTimeMillsIndex;
        public long isAskPermissionIndex;

        public ContactInfoColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all three indices from src into dst; both must be ContactInfoColumnInfo instances
         * or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo srcInfo = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo) src;
            final com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo dstInfo = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo) dst;
            dstInfo.uidIndex = srcInfo.uidIndex;
            dstInfo.syncTimeMillsIndex = srcInfo.syncTimeMillsIndex;
            dstInfo.isAskPermissionIndex = srcInfo.isAskPermissionIndex;
        }
    }

    /**
     * Column indices for the table that this proxy's row lives in, assigned in
     * realm$injectObjectContext.
     */
    public com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors dereference it without a null
     * check.
     */
    public ProxyState<ContactInfo> proxyState;

    public com_pelnomex_QPP_database_bean_ContactInfoRealmProxy() {
        proxyState.b();
    }

    /**
     * Runs its body at most once, because a non-null proxyState returns early. It takes the column
     * info, realm, row and two further values from the current object context, so it only yields a
     * usable proxy while the static helpers have that context set up.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // BaseRealm.j is the holder that the static helpers call b(realm, row, columnInfo, ...) on
        // before constructing a proxy and a() on afterwards.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        columnInfo = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo) objectContext.c;
        proxyState = new ProxyState<ContactInfo>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final long realmGet$uid() {
        // Calls e() on the owning BaseRealm before reading the long stored at uidIndex in the row.
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.uidIndex);
    }

    /**
     * When the proxy state's b is false, any call throws RealmException, so uid cannot be
     * reassigned on an object that already exists.
     */
    @Override
    public final void realmSet$uid(long value) {
        final ProxyState<ContactInfo> proxyState = this.proxyState;
        if (!proxyState.b) {
            // Primary Key
            proxyState.e.e();
            throw new io.realm.exceptions.RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public final long realmGet$syncTimeMills() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.syncTimeMillsIndex);
    }

    /**
     * Takes one of two paths. When proxyState.b is true, the write goes through the row's Table by
     * object key and is skipped entirely if proxyState.f is false. Otherwise it calls e() on the
     * BaseRealm and writes straight to the row.
     */
    @Override
    public final void realmSet$syncTimeMills(long value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row$realm = proxyState.c;
            // Table-level write addressed by the row's object key rather than through Row.setLong.
            row$realm.getTable().B(columnInfo.syncTimeMillsIndex, row$realm.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.syncTimeMillsIndex, value);
    }

    @Override
    public final boolean realmGet$isAskPermission() {
        proxyState.e.e();
        return (boolean) proxyState.c.getBoolean(columnInfo.isAskPermissionIndex);
    }

    /**
     * Follows the same two-path pattern as realmSet$syncTimeMills, for the boolean column.
     */
    @Override
    public final void realmSet$isAskPermission(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row$realm = proxyState.c;
            row$realm.getTable().z(columnInfo.isAskPermissionIndex, row$realm.getObjectKey(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isAskPermissionIndex, value);
    }

    /**
     * Lets the static helpers inspect an object's realm and row to tell whether it is already
     * managed.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }


    /**
     * Returns the argument itself when it is an unfrozen proxy already in a realm with the same
     * path. Otherwise it returns a cached copy, or updates an existing row with the same uid when
     * update is true, or inserts a new row through copy. Example: update true and uid 42 stored at
     * row 7 gives a proxy on row 7 carrying realmObject's values; with uid 42 absent, update
     * becomes false and copy inserts a new row.
     */
    public static ContactInfo copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo columnInfo, ContactInfo realmObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        final o0_2 realmSchemaCache = realm.k;

        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            final ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.e != null) {
                final BaseRealm baseRealm = proxyState.e;

                // An object whose realm differs in b from the target realm is rejected with
                // IllegalArgumentException instead of being copied.
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already stored here, so returning it avoids
                // writing a duplicate row.
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return realmObject;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();

        // The cache maps source objects to proxies already produced during this copy, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (ContactInfo) cachedRealmObject;
        }

        ContactInfo realmObjectCopy = null;
        if (update) {
            final Table table = realmSchemaCache.f(ContactInfo.class);
            final long pkColumnIndex = columnInfo.uidIndex;
            // Looks for the first row whose uid column equals this uid; Table.NO_MATCH means there
            // is none.
            final long rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, realmObject.realmGet$uid());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The finally block makes a() follow b() even if constructing the proxy
                    // throws.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new com_pelnomex_QPP_database_bean_ContactInfoRealmProxy();
                    cache.put(realmObject, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            } else {
                // Clearing update routes the call to copy below, so a uid with no existing row is
                // inserted rather than updated.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObjectCopy, realmObject, realmSchemaCache, cache, flags);
        } else {
            // We could not find the object or O/R wasn't enabled.
            return copy(realm, columnInfo, realmObject, update, cache, flags);
        }
    }

    /**
     * Returns the cached proxy when there is one. Otherwise it builds a new row from all three
     * field values, wraps that row in a fresh proxy and caches the proxy under the source object.
     */
    static ContactInfo copy(Realm realm, com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo columnInfo, ContactInfo newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContactInfo) cachedRealmObject;
        }

        final OsObjectBuilder builder = new OsObjectBuilder(realm.k.f(ContactInfo.class), flags);

        // i takes (value, index) while d takes (index, value), so the argument order differs
        // between these builder calls.
        builder.i(newObject.realmGet$uid(), columnInfo.uidIndex);
        builder.i(newObject.realmGet$syncTimeMills(), columnInfo.syncTimeMillsIndex);
        builder.d(columnInfo.isAskPermissionIndex, newObject.realmGet$isAskPermission());

        // Create the underlying object and cache it
        final UncheckedRow row = builder.v();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        final o0_2 realmSchemaCache = realm.k;
        // The column info passed here comes from the schema cache, not from the columnInfo
        // parameter.
        objectContext.b(realm, row, realmSchemaCache.c(ContactInfo.class), false, Collections.<String>emptyList());
        com_pelnomex_QPP_database_bean_ContactInfoRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_ContactInfoRealmProxy();
        objectContext.a();
        // Caching after creation lets later references to the same source object reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object without creating a proxy and returns its row key. An unfrozen managed
     * object in a realm with the same path returns its existing key unchanged. Otherwise it finds
     * or creates the row by uid, records it in the cache, then overwrites the other two columns.
     * Example: uid 5 already at row 3 overwrites syncTimeMills and isAskPermission at row 3 and
     * returns 3.
     */
    public static long insert(Realm realm, ContactInfo object, HashMap<RealmModel, Long> cache) {
        final o0_2 realmSchemaCache = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.e != null) {
                final BaseRealm baseRealm = proxyState.e;
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return proxyState.c.getObjectKey();
                }
            }
        }
        final Table table = realmSchemaCache.f(ContactInfo.class);
        long tableNativePtr = table.a_5;
        final com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo) realmSchemaCache.c(ContactInfo.class);
        long pkColumnIndex = columnInfo.uidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$uid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$uid());
        }
        // An existing row with the same primary key is reused
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The row key is cached before the field values are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.syncTimeMillsIndex, rowIndex, object.realmGet$syncTimeMills(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAskPermissionIndex, rowIndex, object.realmGet$isAskPermission(), false);
        return rowIndex;
    }

    /**
     * Produces a plain ContactInfo holding the three values and returns null for null input. The
     * cache records each copy with the depth it was made at: a copy cached at the same or a lower
     * depth is returned as is, and one cached deeper is reused with its depth lowered and its
     * fields refilled. Example: cached at depth 3 and called at depth 1, the depth becomes 1 and
     * the values are copied again; called at depth 5, the cached copy is returned.
     */
    public static ContactInfo createDetachedCopy(ContactInfo realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The maximum depth is unbounded
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContactInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContactInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ContactInfo) cachedObject.b;
            } else {
                unmanagedObject = (ContactInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final ContactInfo unmanagedCopy = unmanagedObject;
        final ContactInfo realmSource = realmObject;
        // realmSource is cast to RealmObjectProxy, so the source must be a proxy or this throws
        // ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().e;
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$syncTimeMills(realmSource.realmGet$syncTimeMills());
        unmanagedCopy.realmSet$isAskPermission(realmSource.realmGet$isAskPermission());
        return unmanagedObject;
    }

    /**
     * Passes all three values of newObject, including uid, to an OsObjectBuilder on the
     * ContactInfo table and calls w(). It returns realmObject, the proxy the caller already bound
     * to the row with that uid.
     */
    static ContactInfo update(Realm realm, com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo columnInfo, ContactInfo realmObject, ContactInfo newObject, o0_2 realmSchemaCache, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final OsObjectBuilder builder = new OsObjectBuilder(realmSchemaCache.f(ContactInfo.class), flags);
        builder.i(newObject.realmGet$uid(), columnInfo.uidIndex);
        builder.i(newObject.realmGet$syncTimeMills(), columnInfo.syncTimeMillsIndex);
        builder.d(columnInfo.isAskPermissionIndex, newObject.realmGet$isAskPermission());
        builder.w();
        return realmObject;
    }

    /**
     * Reuses the row whose uid matches when update is true; otherwise it creates an object through
     * realm.S with the JSON uid, or with null when uid is JSON null. It then sets each other field
     * only if its key is present. Example: {"uid":9,"isAskPermission":true} with update true and
     * row 9 present sets that row's isAskPermission to true and leaves syncTimeMills untouched.
     */
    public static com_pelnomex_QPP_database_bean_ContactInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelnomex_QPP_database_bean_ContactInfoRealmProxy obj = null;
        if (update) {
            final o0_2 realmSchemaCache = realm.k;
            final Table table = realmSchemaCache.f(ContactInfo.class);
            final long pkColumnIndex = ((com_pelnomex_QPP_database_bean_ContactInfoRealmProxy.ContactInfoColumnInfo) realmSchemaCache.c(ContactInfo.class)).uidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for JSON null, so either case
            // skips the lookup.
            if (!json.isNull("uid")) {
                rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, json.getLong("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), realmSchemaCache.c(ContactInfo.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_ContactInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // has separates a missing key, which throws below, from an explicit null, which is
            // passed on to realm.S.
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy) realm.S(null, ContactInfo.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy) realm.S(json.getLong("uid"), ContactInfo.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        if (json.has("syncTimeMills")) {
            if (json.isNull("syncTimeMills")) {
                // Both columns are non-nullable, so an explicit JSON null throws instead of being
                // stored.
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncTimeMills' to null.");
            } else {
                obj.realmSet$syncTimeMills((long) json.getLong("syncTimeMills"));
            }
        }
        if (json.has("isAskPermission")) {
            if (json.isNull("isAskPermission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAskPermission' to null.");
            } else {
                obj.realmSet$isAskPermission((boolean) json.getBoolean("isAskPermission"));
            }
        }
        return obj;
    }


    /**
     * Reads live column values, for example "ContactInfo =
     * proxy[{uid:1},{syncTimeMills:0},{isAskPermission:false}]", and skips reading them when
     * RealmObject.isValid fails.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContactInfo = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTimeMills:");
        stringBuilder.append(realmGet$syncTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAskPermission:");
        stringBuilder.append(realmGet$isAskPermission());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they share realm path, v() result, version ID, table name
     * and object key, so they must point at the same row seen through matching realm states.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_ContactInfoRealmProxy aContactInfo = (com_pelnomex_QPP_database_bean_ContactInfoRealmProxy)o;

        final BaseRealm baseRealm = proxyState.e;
        final BaseRealm otherBaseRealm = aContactInfo.proxyState.e;
        String path = baseRealm.c.c;
        String otherPath = otherBaseRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (baseRealm.v() != otherBaseRealm.v()) return false;
        // Proxies on the same row but at different version IDs compare unequal.
        if (!baseRealm.e.getVersionID().equals(otherBaseRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aContactInfo.proxyState.c.getTable().o();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aContactInfo.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines only path, table name and object key with the usual 17/31 scheme. These are all
     * checked in equals, so equal proxies always hash alike.
     */
    @Override
    public final int hashCode() {
        ProxyState<ContactInfo> b = this.proxyState;
        String path = b.e.c.c;
        String tableName = this.proxyState.c.getTable().o();
        long objectKey = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; for example, key 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }
}
