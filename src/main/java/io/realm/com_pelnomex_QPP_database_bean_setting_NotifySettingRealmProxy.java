/*
 * Maps the NotifySetting model onto a Realm table with three columns: a string primary key, a
 * nullable string firebaseID and a required long lastNotifyMidHeight. The static entry points
 * insert, copyOrUpdate, createDetachedCopy and createOrUpdateUsingJsonObject move data between
 * plain NotifySetting objects, JSON and rows, using primary-key lookups to choose between creating
 * and updating. Each proxy instance is bound to one row through proxyState and reads or writes
 * that row through columnInfo. Building a proxy depends on BaseRealm.objectContext being set first
 * and cleared afterwards, because realm$injectObjectContext pulls the realm, row, column info and
 * flags from it.
 */
package io.realm;

import androidx.appcompat.widget.ExceptionFactory;

import com.pelnomex.QPP.database.bean.setting.NotifySetting;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy extends NotifySetting
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy() {
        // proxyState must already be filled in by realm$injectObjectContext from the shared object
        // context before this runs; after this call the setters stop ignoring primary-key writes
        // and start requiring a valid realm.
        proxyState.setConstructionFinished();
    }

    /**
     * Upserts the object's values by primary key and returns the row key; the cache maps each
     * source object to the row it was written to. For example, a plain object with key "a" and no
     * row yet gets a new row, then its firebaseID and lastNotifyMidHeight are written; a second
     * call with key "a" finds that row and overwrites both columns.
     */
    public static long insert(Realm realm, NotifySetting object, HashMap<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm at the same file path is already stored,
        // so its own row key is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().realm != null
                && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(NotifySetting.class);
        long tableNativePtr = table.nativeTableRefPtr;
        com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) realm.schema.getColumnInfo(NotifySetting.class);
        long primaryKeyColumnIndex = columnInfo.primaryKeyColumnIndex;
        String primaryKeyValue = object.realmGet$primaryKey();
        long rowIndex;
        // A null primary key is looked up with the null search, so at most one row can hold it.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
        }
        // -1 means no row with this key exists yet, so one is created with the key already set.
        if (rowIndex == -1L)
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
        cache.put(object, rowIndex);
        String realmGet$firebaseID = object.realmGet$firebaseID();
        // A null firebaseID clears the column instead of leaving an old value behind on an
        // existing row.
        if (realmGet$firebaseID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firebaseIDColumnIndex, rowIndex, realmGet$firebaseID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firebaseIDColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastNotifyMidHeightColumnIndex, rowIndex, object.realmGet$lastNotifyMidHeight(), false);
        return rowIndex;
    }

    /**
     * Returns a managed NotifySetting for newObject: the same object if it already lives in this
     * realm file, a cached result if one was made earlier in this pass, an updated existing row
     * when update is true and the key is found, and otherwise a new row from copy.
     */
    public static NotifySetting copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo columnInfo, NotifySetting newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            BaseRealm otherRealm = ((RealmObjectProxy) newObject).realmGet$proxyState().realm;
            if (otherRealm != null) {
                // Managed objects are tied to their thread; mixing threads is rejected before any
                // lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets one source object that is reached several times in a single import map to
        // one managed result.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NotifySetting) cachedRealmObject;
        }
        NotifySetting realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(NotifySetting.class);
            long pkColumnIndex = columnInfo.primaryKeyColumnIndex;
            String value = newObject.realmGet$primaryKey();
            long objKey;
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.nativeTableRefPtr, pkColumnIndex);

            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row: fall back to copy, which creates one.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // realm$injectObjectContext reads the row, column info and flags from this
                    // context while the proxy is built, so it must be set before the constructor
                    // and cleared in finally even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy();
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy) realmObject, newObject, cache, flags)
                : copy(realm, columnInfo, newObject, update, cache, flags);
    }

    /**
     * Creates a new row holding all three values of newObject and returns a proxy bound to it, or
     * the cached proxy if this object was already copied.
     */
    private static NotifySetting copy(Realm realm, com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo columnInfo, NotifySetting newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (NotifySetting) realmObjectProxy;
        }

        Table table = realm.schema.getTable(NotifySetting.class);
        // The builder gathers every column value first and writes them together when the row is
        // created, so the primary key is in place from the start.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.primaryKeyColumnIndex, newObject.realmGet$primaryKey());
        builder.addString(columnInfo.firebaseIDColumnIndex, newObject.realmGet$firebaseID());
        builder.addInteger(columnInfo.lastNotifyMidHeightColumnIndex, newObject.realmGet$lastNotifyMidHeight());
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Uses the same context hand-off as copyOrUpdate so the new proxy binds to the row just
        // created.
        objectContext.set(
                realm, row, realm.schema.getColumnInfo(NotifySetting.class),
                false, Collections.<String> emptyList()
        );
        com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy();
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Copies the managed object's values into a new unmanaged NotifySetting. The cache stores the
     * shallowest depth at which each object was met: with a cached minDepth of 2, a call at depth
     * 3 returns the cached copy unchanged, while a call at depth 1 reuses that copy, lowers
     * minDepth to 1 and fills its fields again.
     */
    public static NotifySetting createDetachedCopy(NotifySetting realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        com.pelnomex.QPP.database.bean.setting.NotifySetting unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.pelnomex.QPP.database.bean.setting.NotifySetting();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.pelnomex.QPP.database.bean.setting.NotifySetting) cachedObject.object;
            } else {
                unmanagedObject = (com.pelnomex.QPP.database.bean.setting.NotifySetting) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$primaryKey(realmObject.realmGet$primaryKey());
        unmanagedObject.realmSet$firebaseID(realmObject.realmGet$firebaseID());
        unmanagedObject.realmSet$lastNotifyMidHeight(realmObject.realmGet$lastNotifyMidHeight());
        return unmanagedObject;
    }

    /**
     * Writes all three values of newObject onto the existing row behind realmObject and returns
     * that same proxy; the primary key written is the one just used to find the row.
     */
    private static NotifySetting update(Realm realm, com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo columnInfo, com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy realmObject, NotifySetting newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.schema.getTable(NotifySetting.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.primaryKeyColumnIndex, newObject.realmGet$primaryKey());
        builder.addString(columnInfo.firebaseIDColumnIndex, newObject.realmGet$firebaseID());
        builder.addInteger(columnInfo.lastNotifyMidHeightColumnIndex, newObject.realmGet$lastNotifyMidHeight());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<>(this);
        proxyState.realm = (BaseRealm) context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue and excludedFields come from the context so the setters can tell
        // whether writes made during construction should reach the row.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludedFields = context.excludedFields;
    }

    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        // Throws if the realm is closed or used on the wrong thread before the row is read.
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.primaryKeyColumnIndex);
    }

    /**
     * Ignored while the proxy is being constructed, since the key was already set when the row was
     * created; any later change throws.
     */
    public void realmSet$primaryKey(String value) {
        if (this.proxyState.underConstruction) {
            return;
        }
        throw ExceptionFactory.create(this.proxyState.realm, "Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    public String realmGet$firebaseID() {
        this.proxyState.realm.checkIfValid();
        return (java.lang.String) this.proxyState.row.getString(this.columnInfo.firebaseIDColumnIndex);
    }

    /**
     * During construction the value is written only when acceptDefaultValue is set, going through
     * the table and object key; afterwards the realm is checked first and null clears the column.
     */
    public void realmSet$firebaseID(String value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.firebaseIDColumnIndex, row.getObjectKey());
                } else {
                    row.getTable().setString(this.columnInfo.firebaseIDColumnIndex, row.getObjectKey(), value);
                }
            }
        } else {
            this.proxyState.realm.checkIfValid();
            if (value == null) {
                this.proxyState.row.setNull(this.columnInfo.firebaseIDColumnIndex);
            } else {
                this.proxyState.row.setString(this.columnInfo.firebaseIDColumnIndex, value);
            }
        }
    }

    public long realmGet$lastNotifyMidHeight() {
        this.proxyState.realm.checkIfValid();
        return (long) this.proxyState.row.getLong(this.columnInfo.lastNotifyMidHeightColumnIndex);
    }

    /**
     * Follows the same construction rule as realmSet$firebaseID; the column is not nullable, so
     * there is no null branch.
     */
    public void realmSet$lastNotifyMidHeight(long value) {
        if (this.proxyState.underConstruction) {
            if (this.proxyState.acceptDefaultValue) {
                Row row = this.proxyState.row;
                row.getTable().setLong(this.columnInfo.lastNotifyMidHeightColumnIndex, row.getObjectKey(), value);
            }
        } else {
            this.proxyState.realm.checkIfValid();
            this.proxyState.row.setLong(this.columnInfo.lastNotifyMidHeightColumnIndex, value);
        }
    }

    /**
     * Declares the table layout the realm schema must match: no computed properties, and three
     * persisted ones in which primaryKey is flagged as the primary key, the two string columns are
     * not required so they may hold null, and lastNotifyMidHeight is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("primaryKey", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("firebaseID", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false),
                Property.nativeCreatePersistedProperty("lastNotifyMidHeight", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("NotifySetting");
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        return info;
    }

    /**
     * Creates or updates a row from JSON. With update true, an existing row whose key matches the
     * JSON "primaryKey" is reused; otherwise a new row is created, which needs the "primaryKey"
     * field, though it may be null.
     */
    public static com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException {
        final java.util.List<String> excludeFields = Collections.emptyList();
        com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(NotifySetting.class);
            long pkColumnKey = ((com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) realm.schema.getColumnInfo(NotifySetting.class)).primaryKeyColumnIndex;
            long objKey;
            // A JSON null key is searched with the null lookup, matching how insert stores it.
            if (json.isNull("primaryKey")) {
                objKey = Table.nativeFindFirstNull(table.nativeTableRefPtr, pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Same context hand-off as copyOrUpdate, here with the empty excludeFields
                    // list.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.schema.getColumnInfo(NotifySetting.class), false, excludeFields);
                    realmObject = new com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (realmObject == null) {
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    realmObject = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy) realm.createObjectInternal(null, NotifySetting.class, excludeFields);
                } else {
                    realmObject = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy) realm.createObjectInternal(json.getString("primaryKey"), NotifySetting.class, excludeFields);
                }
            } else {
                // Creating a row needs a key, so a JSON object lacking the field is rejected
                // before anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        // Fields absent from the JSON leave the row's current value; an explicit null clears
        // firebaseID.
        if (json.has("firebaseID")) {
            if (json.isNull("firebaseID")) {
                realmObject.realmSet$firebaseID(null);
            } else {
                realmObject.realmSet$firebaseID((String) json.getString("firebaseID"));
            }
        }
        if (json.has("lastNotifyMidHeight")) {
            if (json.isNull("lastNotifyMidHeight")) {
                // The column is required, so an explicit null is an error rather than a clear.
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastNotifyMidHeight' to null.");
            } else {
                realmObject.realmSet$lastNotifyMidHeight((long) json.getLong("lastNotifyMidHeight"));
            }
        }
        return realmObject;
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy that = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy) o;

        String path = this.proxyState.realm.configuration.canonicalPath;
        String otherPath = that.proxyState.realm.configuration.canonicalPath;
        if ((path != null) ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (this.proxyState.realm.isFrozen() != that.proxyState.realm.isFrozen()) {
            return false;
        }
        OsSharedRealm sharedRealm = this.proxyState.realm.sharedRealm;
        OsSharedRealm otherSharedRealm = that.proxyState.realm.sharedRealm;
        // Comparing versions keeps snapshots taken at different points apart even for the same
        // row.
        if (!sharedRealm.getVersionID().equals(otherSharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = that.proxyState.row.getTable().getName();
        if ((tableName != null) ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return this.proxyState.row.getObjectKey() == that.proxyState.row.getObjectKey();
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public java.lang.String toString() {
        // A deleted object or a closed realm gives a fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For key "a", no firebaseID and height 7 this builds NotifySetting =
        // proxy[{primaryKey:a},{firebaseID:null},{lastNotifyMidHeight:7}].
        StringBuilder stringBuilder = new StringBuilder("NotifySetting = proxy[");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firebaseID:");
        stringBuilder.append(realmGet$firebaseID() != null ? realmGet$firebaseID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastNotifyMidHeight:");
        stringBuilder.append(realmGet$lastNotifyMidHeight());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Null until realm$injectObjectContext runs; holds the realm, row and construction flags used
     * by every accessor.
     */
    public ProxyState<NotifySetting> proxyState;
    /**
     * Column keys for this table, read from the object context when the proxy is bound.
     */
    public com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo columnInfo;

    /**
     * Holds the column key of each NotifySetting field in the open realm, so the accessors and
     * static methods can address columns by field.
     */
    public static final class NotifySettingColumnInfo extends io.realm.internal.ColumnInfo {

        public long primaryKeyColumnIndex;
        public long firebaseIDColumnIndex;
        public long lastNotifyMidHeightColumnIndex;

        public NotifySettingColumnInfo(int initialColumnInfoCount, boolean mutable) {
            super(initialColumnInfoCount, mutable);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo src = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) rawSrc;
            final com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo dst = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) rawDst;

            dst.primaryKeyColumnIndex = src.primaryKeyColumnIndex;
            dst.firebaseIDColumnIndex = src.firebaseIDColumnIndex;
            dst.lastNotifyMidHeightColumnIndex = src.lastNotifyMidHeightColumnIndex;
        }
    }
}
