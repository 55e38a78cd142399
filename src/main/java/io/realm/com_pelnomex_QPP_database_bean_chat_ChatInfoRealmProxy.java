/*
 * Maps the ChatInfo model onto a Realm table with an integer uid key and one more integer column,
 * lastSyncMessageTimeMills. The static block builds the expected schema once, and
 * ChatInfoColumnInfo holds the column indices that every getter and setter reads through
 * columnInfo. Objects enter the table through copyOrUpdate, createOrUpdateUsingJsonObject or
 * insertOrUpdate. Each of these looks up the uid first and either reuses the matching row or
 * creates one. createDetachedCopy goes the other way, copying both values into a plain ChatInfo. A
 * proxy's realm and row come from the thread-local object context, which realm$injectObjectContext
 * copies into proxyState; the creating methods set that context just before constructing a proxy
 * and clear it afterwards.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.chat.ChatInfo;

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

public class com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy extends ChatInfo
        implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the ChatInfo table, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indices used by every accessor; assigned from the thread-local object context in
     * realm$injectObjectContext.
     */
    public ChatInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag and excluded fields for this managed object; it
     * stays null until realm$injectObjectContext fills it.
     */
    public ProxyState<ChatInfo> proxyState;

    // Schema: "uid" (integer primary key) and "lastSyncMessageTimeMills" (integer), both required.
    static {
        // No computed properties are declared, so the schema carries only the two persisted
        // columns.
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.INTEGER;
        // Both columns share the INTEGER type; the fourth argument is true only for uid, marking
        // it as the primary key.
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("uid", "", Property.convertFromRealmFieldType(type, true), true,
                        false),
                Property.nativeCreatePersistedProperty("lastSyncMessageTimeMills", "",
                        Property.convertFromRealmFieldType(type, true), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("ChatInfo");
        OsObjectSchemaInfo.a(info.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Marks the proxy state as constructed, so from here on the setters check the realm and write
     * the row instead of taking their under-construction path.
     */
    public com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy() {
        proxyState.finishConstruction();
    }

    /**
     * Returns a managed ChatInfo in realm for object. An object already managed by a realm at the
     * same canonical path is returned as it is, and one already copied in this operation comes
     * from cache. Otherwise the uid decides the path: with update true and uid 42 stored, the
     * existing row is overwritten and a proxy over it is returned; with uid 42 absent, update
     * drops to false and a new row is created. cache maps source objects to their managed copies.
     */
    public static ChatInfo copyOrUpdate(Realm realm, ChatInfoColumnInfo columnInfo, ChatInfo object,
            boolean update, HashMap cache, Set flags) {
        RealmSchema schema = realm.schema;
        // Frozen objects skip this shortcut and go through the copy path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A live object from another thread is rejected before any write happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already managed here, so nothing is copied; a
                // managed object from a different file falls through and is copied by value.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // A source already copied earlier in this operation maps to its managed copy, so shared
        // references do not produce duplicate rows.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatInfo) cachedRealmObject;
        }
        com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy realmObject = null;
        if (update) {
            Table table = schema.getTable(ChatInfo.class);
            long pkColumnIndex = columnInfo.uidIndex;
            long uid = object.realmGet$uid();
            // Primary key lookup; -1 means no row has this uid.
            long rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, uid);
            if (rowIndex == -1L) {
                // With nothing to update, control falls through to the insert path below.
                update = false;
            } else {
                try {
                    // The proxy constructor picks up realm, row and column info from this
                    // thread-local context, so the context must be set before the new and cleared
                    // afterwards, even if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // Rewrites both columns of the existing row from object's current values; the proxy
        // returned below already points at that row.
        if (update) {
            Table table = schema.getTable(ChatInfo.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            long uidIndex = columnInfo.uidIndex;
            builder.i(object.realmGet$uid(), uidIndex);
            long lastSyncIndex = columnInfo.lastSyncMessageTimeMillsIndex;
            builder.i(object.realmGet$lastSyncMessageTimeMills(), lastSyncIndex);
            builder.updateExistingObject();
            return realmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (ChatInfo) cachedCopy;
        }
        Table table = schema.getTable(ChatInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        long uidIndex = columnInfo.uidIndex;
        builder.i(object.realmGet$uid(), uidIndex);
        long lastSyncIndex = columnInfo.lastSyncMessageTimeMillsIndex;
        builder.i(object.realmGet$lastSyncMessageTimeMills(), lastSyncIndex);
        // Creates the row with uid and lastSyncMessageTimeMills in one step, then wraps it in a
        // proxy through the object context, as in the update path.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) objectContext.get();
        copyContext.set(realm, row, schema.getColumnInfo(ChatInfo.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy newObject = new com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy();
        copyContext.clear();
        // Recorded so later references to the same source in this operation reuse this copy.
        cache.put(object, newObject);
        return newObject;
    }

    /**
     * Copies a managed ChatInfo into a new unmanaged ChatInfo holding the same uid and
     * lastSyncMessageTimeMills, and returns null for a null input. cache maps each source to its
     * copy and the smallest depth at which it was made. A source met again at the same or a
     * greater depth returns the earlier copy unchanged. One met at a smaller depth has its copy
     * refilled and its depth lowered: copied at depth 2 and then met at depth 1, the values are
     * copied again and minDepth becomes 1.
     */
    public static ChatInfo createDetachedCopy(ChatInfo realmObject, int currentDepth, HashMap cache) {
        // the maximum depth is unbounded here
        if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
            ChatInfo unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ChatInfo();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                RealmModel cached = cachedObject.object;
                if (currentDepth >= cachedObject.minDepth) {
                    return (ChatInfo) cached;
                }
                unmanagedObject = (ChatInfo) cached;
                cachedObject.minDepth = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
            unmanagedObject.realmSet$uid(realmObject.realmGet$uid());
            unmanagedObject.realmSet$lastSyncMessageTimeMills(realmObject.realmGet$lastSyncMessageTimeMills());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Builds or updates a managed ChatInfo from JSON. With update true and a non-null uid that
     * matches a row, a proxy over that row is used. In every other case the proxy comes from
     * realm.S, which is passed the JSON uid or null. In both cases lastSyncMessageTimeMills is
     * then applied through the setter.
     */
    public static com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update) throws JSONException {
        List excludeFields = Collections.EMPTY_LIST;
        com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy obj;
        if (update) {
            RealmSchema schema = realm.schema;
            Table table = schema.getTable(ChatInfo.class);
            long pkColumnIndex = ((ChatInfoColumnInfo) schema.getColumnInfo(ChatInfo.class)).uidIndex;
            long rowIndex;
            // A null uid never matches a row, so it goes on to the creation path below.
            if (!json.isNull("uid")) {
                long uid = json.getLong("uid");
                rowIndex = Table.nativeFindFirstInt(table.nativeTableRefPtr, pkColumnIndex, uid);
            } else {
                rowIndex = -1L;
            }
            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), schema.getColumnInfo(ChatInfo.class),
                            false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy();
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
            // When no existing row was found, a missing uid key is rejected, while a uid key
            // holding null is passed on as a null key.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                obj = (com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy) realm.S(null, ChatInfo.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy) realm.S(json.getLong("uid"),
                        ChatInfo.class, excludeFields);
            }
        }
        // The field is optional in the JSON. When it is absent, the column is left untouched. A
        // null value is rejected because the column is non-nullable, and a number is written
        // through the setter.
        if (json.has("lastSyncMessageTimeMills")) {
            if (json.isNull("lastSyncMessageTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastSyncMessageTimeMills' to null.");
            }
            obj.realmSet$lastSyncMessageTimeMills(json.getLong("lastSyncMessageTimeMills"));
            return obj;
        }
        return obj;
    }

    /**
     * Writes object into realm by uid and returns the row's key without building a proxy. A live
     * proxy already in a realm at the same path returns its existing key, and nothing is written.
     * Otherwise the row with the same uid is reused, or created with that uid, and
     * lastSyncMessageTimeMills is then overwritten. For example, inserting two unmanaged objects
     * with uid 7 and times 100, then 200, leaves one row holding 200.
     */
    public static long insertOrUpdate(Realm realm, ChatInfo object, HashMap cache) {
        RealmSchema schema = realm.schema;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null
                    && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = schema.getTable(ChatInfo.class);
        long tableNativePtr = table.nativeTableRefPtr;
        ChatInfoColumnInfo columnInfo = (ChatInfoColumnInfo) schema.getColumnInfo(ChatInfo.class);
        long pkColumnIndex = columnInfo.uidIndex;
        object.realmGet$uid();
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$uid());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$uid());
        }
        // Maps the source object to its row in the caller's cache.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastSyncMessageTimeMillsIndex, rowIndex,
                object.realmGet$lastSyncMessageTimeMills(), false);
        return rowIndex;
    }

    /**
     * Two proxies are equal only if their realms share canonical path, frozen state and version,
     * and they point at the same table and object key. Because versions are compared, the same row
     * seen through realms at different versions counts as unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy aChatInfo = (com_pelnomex_QPP_database_bean_chat_ChatInfoRealmProxy) o;
            BaseRealm realm = proxyState.realm;
            BaseRealm otherRealm = aChatInfo.proxyState.realm;
            String path = realm.configuration.canonicalPath;
            String otherPath = otherRealm.configuration.canonicalPath;
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            if (realm.isFrozen() != otherRealm.isFrozen()) {
                return false;
            }
            if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = proxyState.row.getTable().getName();
            String otherTableName = aChatInfo.proxyState.row.getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return proxyState.row.getObjectKey() == aChatInfo.proxyState.row.getObjectKey();
        }
        return false;
    }

    /**
     * Combines path, table name and object key, starting from 527 (17 * 31) and multiplying by 31
     * at each step. The 64-bit key is folded into an int by XORing its high and low halves, so a
     * key of 0x100000002 contributes 1 ^ 2 = 3. Frozen state and version are left out, so proxies
     * that equals treats as equal always hash alike.
     */
    @Override
    public final int hashCode() {
        ProxyState<ChatInfo> state = this.proxyState;
        String realmName = state.realm.configuration.canonicalPath;
        String tableName = state.row.getTable().getName();
        long objKey = this.proxyState.row.getObjectKey();
        return ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31
                + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (objKey >>> 32 ^ objKey);
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context on the first call;
     * later calls return at once, so an attached proxy keeps its row.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ChatInfoColumnInfo) context.columnInfo;
        ProxyState state = new ProxyState<>(this);
        proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    /**
     * Getters first check that the realm is still usable, then read the row at the column index
     * held in columnInfo.
     */
    @Override
    public final long realmGet$lastSyncMessageTimeMills() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.lastSyncMessageTimeMillsIndex);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final long realmGet$uid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.uidIndex);
    }

    /**
     * While under construction, the value goes straight to the table through its B call, keyed by
     * column and object key, and is dropped when default values are not accepted. After
     * construction, the realm is checked and the row is written.
     */
    @Override
    public final void realmSet$lastSyncMessageTimeMills(long value) {
        ProxyState<ChatInfo> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().B(columnInfo.lastSyncMessageTimeMillsIndex, row.getObjectKey(), value);
            return;
        }
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.lastSyncMessageTimeMillsIndex, value);
    }

    @Override
    public final void realmSet$uid(long value) {
        // The primary key may only be assigned while the object is being constructed.
        ProxyState<ChatInfo> state = this.proxyState;
        // Any call after construction fails, whatever the value, even one equal to the current
        // key; during construction the call returns without writing.
        if (!state.underConstruction) {
            throw androidx.appcompat.widget.d_2.b(state.realm,
                    "Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    /**
     * Reports "Invalid object" instead of reading a proxy that is no longer valid; otherwise uid 5
     * and time 100 print as ChatInfo = proxy[{uid:5},{lastSyncMessageTimeMills:100}].
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "ChatInfo = proxy[{uid:" + realmGet$uid() + "},{lastSyncMessageTimeMills:"
                + realmGet$lastSyncMessageTimeMills() + "}]";
    }

    /**
     * Column indices for the two ChatInfo columns. copy overwrites both indices in dst from src;
     * both arguments must be instances of this class, or the casts throw ClassCastException.
     */
    public static final class ChatInfoColumnInfo extends ColumnInfo {
        public long uidIndex;
        public long lastSyncMessageTimeMillsIndex;

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            ChatInfoColumnInfo source = (ChatInfoColumnInfo) src;
            ChatInfoColumnInfo target = (ChatInfoColumnInfo) dst;
            target.uidIndex = source.uidIndex;
            target.lastSyncMessageTimeMillsIndex = source.lastSyncMessageTimeMillsIndex;
        }

        public ChatInfoColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }
}
