/*
 * Maps the RoomSetting model onto a table with three columns: a string id that every lookup
 * searches by, a long pinToTopTimeMills and a boolean isAllowNotify. Proxy instances read and
 * write those columns through a row held in proxyState, using the column keys in
 * RoomSettingColumnInfo, so realm$injectObjectContext must fill both fields before any accessor
 * runs. The static helpers move data in and out: copyOrUpdate and insertOrUpdate store a plain
 * object, createOrUpdateUsingJsonObject stores JSON, and createDetachedCopy copies a stored object
 * back into a plain RoomSetting. Each helper except the JSON one keys a caller-supplied map by the
 * source object, so a source already seen is reused rather than processed again.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.setting.RoomSetting;

import io.realm.exceptions.RealmException;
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

public class com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy extends RoomSetting implements RealmObjectProxy {

    /**
     * Holds the table column keys for the three fields; every getter and setter passes one of
     * these to the bound row, so they must belong to the same table as that row.
     */
    public static final class RoomSettingColumnInfo extends ColumnInfo {
        public long idIndex;
        public long pinToTopTimeMillsIndex;
        public long isAllowNotifyIndex;

        public RoomSettingColumnInfo(int size, boolean mutable) {
            super(size, mutable);
        }

        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            RoomSettingColumnInfo sourceInfo = (RoomSettingColumnInfo) source;
            RoomSettingColumnInfo targetInfo = (RoomSettingColumnInfo) target;
            targetInfo.idIndex = sourceInfo.idIndex;
            targetInfo.pinToTopTimeMillsIndex = sourceInfo.pinToTopTimeMillsIndex;
            targetInfo.isAllowNotifyIndex = sourceInfo.isAllowNotifyIndex;
        }
    }

    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    static {
        // id is the only property given a true fourth argument and is the column every lookup
        // below searches by; the other two are INTEGER and BOOLEAN. No computed properties are
        // declared, hence the empty second array.
        long[] emptyProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("pinToTopTimeMills", "", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedProperty("isAllowNotify", "", Property.a(RealmFieldType.BOOLEAN, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("RoomSetting");
        OsObjectSchemaInfo.a(info.a, persistedProperties, emptyProperties);
        EXPECTED_OBJECT_SCHEMA_INFO = info;
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors dereference
     * them without checking.
     */
    public RoomSettingColumnInfo columnInfo;
    public ProxyState<RoomSetting> proxyState;

    public com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy() {
        this.proxyState.b();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (RoomSettingColumnInfo) objectContext.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.e = objectContext.a;
        this.proxyState.c = objectContext.b;
        this.proxyState.f = objectContext.d;
        this.proxyState.g = objectContext.e;
    }

    @Override // io.realm.internal.RealmObjectProxy
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // com.pelnomex.QPP.database.bean.setting.RoomSetting
    public final String realmGet$id() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.idIndex);
    }

    @Override // com.pelnomex.QPP.database.bean.setting.RoomSetting
    public final void realmSet$id(String value) {
        if (this.proxyState.b) {
            return;
        }
        this.proxyState.e.e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override // com.pelnomex.QPP.database.bean.setting.RoomSetting
    public final long realmGet$pinToTopTimeMills() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.pinToTopTimeMillsIndex);
    }

    @Override // com.pelnomex.QPP.database.bean.setting.RoomSetting
    public final void realmSet$pinToTopTimeMills(long value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.pinToTopTimeMillsIndex, value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().B(this.columnInfo.pinToTopTimeMillsIndex, row.getObjectKey(), value);
        }
    }

    @Override // com.pelnomex.QPP.database.bean.setting.RoomSetting
    public final boolean realmGet$isAllowNotify() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.isAllowNotifyIndex);
    }

    @Override // com.pelnomex.QPP.database.bean.setting.RoomSetting
    public final void realmSet$isAllowNotify(boolean value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setBoolean(this.columnInfo.isAllowNotifyIndex, value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().z(this.columnInfo.isAllowNotifyIndex, row.getObjectKey(), value);
        }
    }

    /**
     * Copies a stored object into a new plain RoomSetting, using map to avoid copying one source
     * twice; a null source yields null.
     */
    public static RoomSetting createDetachedCopy(RoomSetting roomSetting, int depth, HashMap map) {
        RoomSetting roomSetting2;
        if (depth > Integer.MAX_VALUE || roomSetting == null) {
            return null;
        }
        // A cached copy is refilled only when reached at a smaller depth than before. Example:
        // cached at depth 3 and reached now at depth 1, the same copy is reused, its depth becomes
        // 1, and its fields are copied again; reached at depth 3 or more, it is returned
        // untouched.
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(roomSetting);
        if (cacheData == null) {
            roomSetting2 = new RoomSetting();
            map.put(roomSetting, new RealmObjectProxy.CacheData<>(depth, roomSetting2));
        } else if (depth < cacheData.a) {
            RoomSetting roomSetting3 = (RoomSetting) cacheData.b;
            cacheData.a = depth;
            roomSetting2 = roomSetting3;
        } else {
            return (RoomSetting) cacheData.b;
        }
        Realm realm = (Realm) ((RealmObjectProxy) roomSetting).realmGet$proxyState().e;
        roomSetting2.realmSet$id(roomSetting.realmGet$id());
        roomSetting2.realmSet$pinToTopTimeMills(roomSetting.realmGet$pinToTopTimeMills());
        roomSetting2.realmSet$isAllowNotify(roomSetting.realmGet$isAllowNotify());
        return roomSetting2;
    }

    /**
     * Returns a proxy for roomSetting bound to this realm, storing it when needed; with update
     * true an existing row with the same id is overwritten instead of a new one being made.
     */
    public static RoomSetting copyOrUpdate(Realm realm, RoomSettingColumnInfo roomSettingColumnInfo, RoomSetting roomSetting, boolean update, HashMap map, Set set) {
        RoomSetting roomSetting2;
        RealmSchema schema = realm.k;
        // A non-frozen proxy from another realm whose b differs from this realm's b is rejected,
        // and one whose realm has the same path is returned as is, with no copy made.
        if ((roomSetting instanceof RealmObjectProxy) && !RealmObject.isFrozen(roomSetting)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) roomSetting;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return roomSetting;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // An object already copied earlier in this call tree returns its existing proxy.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(roomSetting);
        if (realmObjectProxy2 != null) {
            return (RoomSetting) realmObjectProxy2;
        }
        if (update) {
            Table table = schema.f(RoomSetting.class);
            long idColumn = roomSettingColumnInfo.idIndex;
            String realmGet$id = roomSetting.realmGet$id();
            // A null id is searched with the null lookup, since the string search takes the id
            // value itself.
            long findFirstNull = realmGet$id == null ? Table.nativeFindFirstNull(table.a_5, idColumn) : table.f(idColumn, realmGet$id);
            // Not found, so update is switched off and the code falls through to the insert path
            // below.
            if (findFirstNull == -1) {
                roomSetting2 = null;
                update = false;
            } else {
                try {
                    // The proxy is built while the context holds the found row; objectContext.a
                    // runs on both the normal and the throwing path so the context is never left
                    // filled.
                    objectContext.b(realm, table.q(findFirstNull), roomSettingColumnInfo, false, Collections.emptyList());
                    com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy roomSettingRealmProxy = new com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy();
                    map.put(roomSetting, roomSettingRealmProxy);
                    objectContext.a();
                    roomSetting2 = roomSettingRealmProxy;
                } catch (Throwable th) {
                    objectContext.a();
                    throw th;
                }
            }
        } else {
            roomSetting2 = null;
        }
        // Only reached when a row was found: the builder rewrites all three columns of that row,
        // and the proxy made above is returned.
        if (update) {
            Table table = schema.f(RoomSetting.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.u(roomSettingColumnInfo.idIndex, roomSetting.realmGet$id());
            osObjectBuilder.i(roomSetting.realmGet$pinToTopTimeMills(), roomSettingColumnInfo.pinToTopTimeMillsIndex);
            osObjectBuilder.d(roomSettingColumnInfo.isAllowNotifyIndex, Boolean.valueOf(roomSetting.realmGet$isAllowNotify()));
            osObjectBuilder.w();
            return roomSetting2;
        }
        // Checked again here because update may have been switched off after the first check.
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(roomSetting);
        if (realmObjectProxy3 != null) {
            return (RoomSetting) realmObjectProxy3;
        }
        Table table = schema.f(RoomSetting.class);
        OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table, set);
        osObjectBuilder2.u(roomSettingColumnInfo.idIndex, roomSetting.realmGet$id());
        osObjectBuilder2.i(roomSetting.realmGet$pinToTopTimeMills(), roomSettingColumnInfo.pinToTopTimeMillsIndex);
        osObjectBuilder2.d(roomSettingColumnInfo.isAllowNotifyIndex, Boolean.valueOf(roomSetting.realmGet$isAllowNotify()));
        // A new row is created from the three field values, then bound to a new proxy through the
        // context the same way as above.
        UncheckedRow row = osObjectBuilder2.v();
        BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        objectContext2.b(realm, row, schema.c(RoomSetting.class), false, Collections.emptyList());
        com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy roomSettingRealmProxy2 = new com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy();
        objectContext2.a();
        map.put(roomSetting, roomSettingRealmProxy2);
        return roomSettingRealmProxy2;
    }

    /**
     * Builds or updates a proxy from JSON; unlike copyOrUpdate it neither takes nor fills a map.
     */
    public static com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        List<String> list = Collections.EMPTY_LIST;
        com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy roomSettingRealmProxy = null;
        if (update) {
            RealmSchema schema = realm.k;
            Table table = schema.f(RoomSetting.class);
            long idColumn = ((RoomSettingColumnInfo) schema.c(RoomSetting.class)).idIndex;
            // org.json isNull is also true when the key is absent, so with update on, a JSON
            // object without "id" searches for the row whose id is null.
            long findFirstNull = jSONObject.isNull("id") ? Table.nativeFindFirstNull(table.a_5, idColumn) : table.f(idColumn, jSONObject.getString("id"));
            if (findFirstNull != -1) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(findFirstNull), schema.c(RoomSetting.class), false, list);
                    roomSettingRealmProxy = new com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (roomSettingRealmProxy == null) {
            // Without a found row, the "id" key is required; the proxy comes from realm.S given
            // that id, or null when the value is JSON null.
            if (jSONObject.has("id")) {
                if (jSONObject.isNull("id")) {
                    roomSettingRealmProxy = (com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy) realm.S(null, RoomSetting.class, list);
                } else {
                    roomSettingRealmProxy = (com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy) realm.S(jSONObject.getString("id"), RoomSetting.class, list);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Absent keys leave the column as it is, but an explicit null throws. Example:
        // {"id":"a","pinToTopTimeMills":5,"isAllowNotify":null} throws only after the object was
        // obtained and pinToTopTimeMills was set to 5.
        if (jSONObject.has("pinToTopTimeMills")) {
            if (jSONObject.isNull("pinToTopTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pinToTopTimeMills' to null.");
            }
            roomSettingRealmProxy.realmSet$pinToTopTimeMills(jSONObject.getLong("pinToTopTimeMills"));
        }
        if (jSONObject.has("isAllowNotify")) {
            if (!jSONObject.isNull("isAllowNotify")) {
                roomSettingRealmProxy.realmSet$isAllowNotify(jSONObject.getBoolean("isAllowNotify"));
                return roomSettingRealmProxy;
            }
            throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowNotify' to null.");
        }
        return roomSettingRealmProxy;
    }

    /**
     * Writes roomSetting into the table without building a proxy and returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, RoomSetting roomSetting, HashMap map) {
        RealmSchema schema = realm.k;
        if ((roomSetting instanceof RealmObjectProxy) && !RealmObject.isFrozen(roomSetting)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) roomSetting;
            // An unfrozen proxy already stored in a realm with this path is not written again; its
            // own object key is returned.
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(RoomSetting.class);
        long tablePtr = table.a_5;
        RoomSettingColumnInfo roomSettingColumnInfo = (RoomSettingColumnInfo) schema.c(RoomSetting.class);
        long idColumn = roomSettingColumnInfo.idIndex;
        String realmGet$id = roomSetting.realmGet$id();
        long nativeFindFirstNull = realmGet$id == null ? Table.nativeFindFirstNull(tablePtr, idColumn) : Table.nativeFindFirstString(tablePtr, idColumn, realmGet$id);
        // A missing id gets a new row created with that key, so the call inserts or updates
        // depending on whether the id exists; a null id matches or creates the null-keyed row.
        if (nativeFindFirstNull == -1) {
            nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, idColumn, realmGet$id);
        }
        // Records source to key before the columns are written, so the caller's map sees every
        // object handled in this call.
        map.put(roomSetting, Long.valueOf(nativeFindFirstNull));
        Table.nativeSetLong(tablePtr, roomSettingColumnInfo.pinToTopTimeMillsIndex, nativeFindFirstNull, roomSetting.realmGet$pinToTopTimeMills(), false);
        Table.nativeSetBoolean(tablePtr, roomSettingColumnInfo.isAllowNotifyIndex, nativeFindFirstNull, roomSetting.realmGet$isAllowNotify(), false);
        return nativeFindFirstNull;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy roomSettingRealmProxy = (com_pelnomex_QPP_database_bean_setting_RoomSettingRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = roomSettingRealmProxy.proxyState.e;
        String path = baseRealm.c.c;
        String otherPath = baseRealm2.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.v() != baseRealm2.v() || !baseRealm.e.getVersionID().equals(baseRealm2.e.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().o();
        String otherTableName = roomSettingRealmProxy.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == roomSettingRealmProxy.proxyState.c.getObjectKey();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        ProxyState<RoomSetting> proxyState = this.proxyState;
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("RoomSetting = proxy[");
        sb.append("{id:");
        sb.append(realmGet$id() != null ? realmGet$id() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{pinToTopTimeMills:");
        sb.append(realmGet$pinToTopTimeMills());
        sb.append("}");
        sb.append(",");
        sb.append("{isAllowNotify:");
        sb.append(realmGet$isAllowNotify());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
