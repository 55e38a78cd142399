/*
 * Maps the ChatRoom model onto a Realm table with a string id, four integer columns, a list of
 * RealmLong links in playerIds and a single RoomSetting link in setting. The static block declares
 * the expected schema, and ChatRoomColumnInfo holds the column indices that the accessors look up
 * through columnInfo. Each accessor checks the realm before it touches the row. Setters also have
 * an under-construction path that writes straight to the table; acceptDefaultValue can switch this
 * path off for any setter, and excludeFields can switch it off for the two link fields. Equality
 * and hashing rest on realm path, table and object key, and equality also compares frozen state
 * and version.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.RealmLong;
import com.pelnomex.QPP.database.bean.chat.ChatRoom;
import com.pelnomex.QPP.database.bean.setting.RoomSetting;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class com_pelnomex_QPP_database_bean_chat_ChatRoomRealmProxy extends ChatRoom
        implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the ChatRoom table, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indices used by every accessor; assigned from the thread-local object context in
     * realm$injectObjectContext.
     */
    public ChatRoomColumnInfo columnInfo;
    /**
     * Holds realm, row, construction flag and excluded fields; null until
     * realm$injectObjectContext fills it.
     */
    public ProxyState<ChatRoom> proxyState;
    /**
     * Wrapper over the playerIds link list, built on first read and then reused;
     * realmSet$playerIds writes the underlying list, not this field.
     */
    public RealmList<RealmLong> playerIdsList;

    static {
        // The 7 matches the seven properties declared below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatRoom", 7);
        builder.b("id", RealmFieldType.STRING, true, false);
        RealmFieldType type = RealmFieldType.INTEGER;
        builder.b("type", type, false, true);
        builder.b("state", type, false, true);
        builder.b("lastChangedTimeMills", type, false, true);
        builder.b("lastReadTimeMills", type, false, true);
        // The two link properties name their target classes: RealmLong for the list and
        // RoomSetting for the single link.
        builder.a("playerIds", RealmFieldType.LIST, "RealmLong");
        builder.a("setting", RealmFieldType.OBJECT, "RoomSetting");
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Marks the proxy state as constructed, so from here on the setters check the realm and write
     * the row instead of taking their under-construction path.
     */
    public com_pelnomex_QPP_database_bean_chat_ChatRoomRealmProxy() {
        proxyState.finishConstruction();
    }

    /**
     * Equal only when the realm path, frozen state, version, table name and object key all match;
     * the same row at two realm versions counts as unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            com_pelnomex_QPP_database_bean_chat_ChatRoomRealmProxy aChatRoom = (com_pelnomex_QPP_database_bean_chat_ChatRoomRealmProxy) o;
            BaseRealm realm = proxyState.realm;
            BaseRealm otherRealm = aChatRoom.proxyState.realm;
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
            String otherTableName = aChatRoom.proxyState.row.getTable().getName();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return proxyState.row.getObjectKey() == aChatRoom.proxyState.row.getObjectKey();
        }
        return false;
    }

    /**
     * Same 31-based mix as equals' fields minus frozen state and version; the key folds high half
     * XOR low half, so key 3 contributes 0 ^ 3 = 3.
     */
    @Override
    public final int hashCode() {
        ProxyState<ChatRoom> state = this.proxyState;
        String realmName = state.realm.configuration.canonicalPath;
        String tableName = state.row.getTable().getName();
        long objKey = this.proxyState.row.getObjectKey();
        return ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31
                + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int) (objKey >>> 32 ^ objKey);
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context on the first call only;
     * later calls return at once.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ChatRoomColumnInfo) context.columnInfo;
        ProxyState state = new ProxyState<>(this);
        proxyState = state;
        state.realm = context.realm;
        state.row = context.row;
        state.acceptDefaultValue = context.acceptDefaultValue;
        state.excludeFields = context.excludeFields;
    }

    /**
     * Reads the string id column after the realm check; the value can be null, and toString allows
     * for that.
     */
    @Override
    public final String realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public final long realmGet$lastChangedTimeMills() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.lastChangedTimeMillsIndex);
    }

    @Override
    public final long realmGet$lastReadTimeMills() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.lastReadTimeMillsIndex);
    }

    /**
     * Returns the same RealmList instance on every call after the first; it wraps the row's link
     * list, so changes made through it reach the table.
     */
    @Override
    public final RealmList<RealmLong> realmGet$playerIds() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        RealmList<RealmLong> cached = playerIdsList;
        if (cached != null) {
            return cached;
        }
        OsList osList = proxyState.row.getModelList(columnInfo.playerIdsIndex);
        return playerIdsList = new RealmList<>(proxyState.realm, osList, RealmLong.class);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * An empty link gives null. Otherwise the linked key is passed to realm.q along with
     * RoomSetting.class, and the result is returned.
     */
    @Override
    public final RoomSetting realmGet$setting() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNullLink(columnInfo.settingIndex)) {
            return null;
        }
        ProxyState<ChatRoom> state = this.proxyState;
        BaseRealm realm = state.realm;
        long link = state.row.getLink(columnInfo.settingIndex);
        List excludeFields = Collections.EMPTY_LIST;
        return (RoomSetting) realm.q(RoomSetting.class, link);
    }

    /**
     * The column is read as long and cast to int; the int setters store these values, so values
     * written through them round-trip exactly.
     */
    @Override
    public final int realmGet$state() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.stateIndex);
    }

    @Override
    public final int realmGet$type() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.typeIndex);
    }

    /**
     * Any call after construction fails, whatever the value; during construction the call returns
     * without writing.
     */
    @Override
    public final void realmSet$id(String value) {
        // The primary key may only be assigned while the object is being constructed.
        ProxyState<ChatRoom> state = this.proxyState;
        if (!state.underConstruction) {
            throw androidx.appcompat.widget.d_2.b(state.realm,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * While under construction, the value goes to the table's B call, or is dropped when defaults
     * are refused. Afterwards, the realm is checked and the row is written.
     */
    @Override
    public final void realmSet$lastChangedTimeMills(long value) {
        ProxyState<ChatRoom> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().B(columnInfo.lastChangedTimeMillsIndex, row.getObjectKey(), value);
            return;
        }
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.lastChangedTimeMillsIndex, value);
    }

    @Override
    public final void realmSet$lastReadTimeMills(long value) {
        ProxyState<ChatRoom> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().B(columnInfo.lastReadTimeMillsIndex, row.getObjectKey(), value);
            return;
        }
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.lastReadTimeMillsIndex, value);
    }

    /**
     * Replaces the row's playerIds links with value's elements, and a null value empties the list.
     * During construction the call is skipped when defaults are refused or playerIds is excluded.
     * Otherwise an unmanaged list is first rebuilt item by item: unmanaged items go through
     * realm.copyOrUpdate without update, while managed items and nulls are kept as they are.
     */
    @Override
    public final void realmSet$playerIds(RealmList<RealmLong> value) {
        ProxyState<ChatRoom> state = this.proxyState;
        boolean underConstruction = state.underConstruction;
        int i = 0;
        if (underConstruction) {
            if (!state.acceptDefaultValue || state.excludeFields.contains("playerIds")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.realm;
                RealmList<RealmLong> managedList = new RealmList<>();
                for (RealmLong item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add((RealmLong) realm.copyOrUpdate(item, false, new HashMap<>(), new LinkedHashSet<>()));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(columnInfo.playerIdsIndex);
        // For lists of equal lengths each element is set directly, as clearing could be wrong if both lists are the same.
        if (value != null && value.size() == osList.size()) {
            int size = value.size();
            for (; i < size; i++) {
                RealmLong linkedObject = value.get(i);
                // Each element must pass checkValidObject for this proxy's realm before its key is
                // stored.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // For a null value or a different length, the list is cleared and then each element's
            // key is appended in order; for example, 3 stored links replaced by a 2-element list
            // ends with exactly those 2.
            osList.removeAll();
            if (value != null) {
                int size = value.size();
                for (; i < size; i++) {
                    RealmLong linkedObject = value.get(i);
                    this.proxyState.checkValidObject(linkedObject);
                    osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
                }
            }
        }
    }

    /**
     * Links setting to value, or clears the link when value is null. During construction the call
     * is skipped when defaults are refused or setting is excluded. An unmanaged value is first
     * replaced by realm.M's result, and the link is written through the table's A call. After
     * construction, the realm is checked and the row link is set directly.
     */
    @Override
    public final void realmSet$setting(RoomSetting value) {
        ProxyState<ChatRoom> state = this.proxyState;
        BaseRealm baseRealm = state.realm;
        Realm realm = (Realm) baseRealm;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue || state.excludeFields.contains("setting")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.M(value);
            }
            ProxyState<ChatRoom> current = this.proxyState;
            Row row = current.row;
            if (value == null) {
                row.nullifyLink(columnInfo.settingIndex);
                return;
            }
            current.checkValidObject(value);
            row.getTable().A(columnInfo.settingIndex, row.getObjectKey(),
                    ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            return;
        }
        baseRealm.checkIfValid();
        if (value == null) {
            this.proxyState.row.nullifyLink(columnInfo.settingIndex);
            return;
        }
        this.proxyState.checkValidObject(value);
        this.proxyState.row.setLink(columnInfo.settingIndex,
                ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
    }

    /**
     * The int widens to long without loss; the construction path and defaults rule match the other
     * integer setters.
     */
    @Override
    public final void realmSet$state(int value) {
        ProxyState<ChatRoom> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().B(columnInfo.stateIndex, row.getObjectKey(), value);
            return;
        }
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.stateIndex, value);
    }

    /**
     * Same pattern as realmSet$state, writing the type column instead.
     */
    @Override
    public final void realmSet$type(int value) {
        ProxyState<ChatRoom> state = this.proxyState;
        if (state.underConstruction) {
            if (!state.acceptDefaultValue) {
                return;
            }
            Row row = state.row;
            row.getTable().B(columnInfo.typeIndex, row.getObjectKey(), value);
            return;
        }
        state.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.typeIndex, value);
    }

    /**
     * Prints every field, using "null" for a null id and the size of playerIds rather than its
     * items. For setting it prints only the word RoomSetting or null. The builder and the last two
     * pieces are joined by s0_2.b.
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return androidx.camera.camera2.internal.s0_2.b(new StringBuilder("ChatRoom = proxy[{id:")
                .append(realmGet$id() != null ? realmGet$id() : "null").append("},{type:").append(realmGet$type())
                .append("},{state:").append(realmGet$state()).append("},{lastChangedTimeMills:")
                .append(realmGet$lastChangedTimeMills()).append("},{lastReadTimeMills:")
                .append(realmGet$lastReadTimeMills()).append("},{playerIds:RealmList<RealmLong>[")
                .append(realmGet$playerIds().size()).append("]},{setting:"),
                realmGet$setting() != null ? "RoomSetting" : "null", "}]");
    }

    /**
     * Column indices for all seven ChatRoom properties; copy transfers each one from src to dst,
     * and both arguments must be instances of this class or the casts throw.
     */
    public static final class ChatRoomColumnInfo extends ColumnInfo {
        public long idIndex;
        public long typeIndex;
        public long stateIndex;
        public long lastChangedTimeMillsIndex;
        public long lastReadTimeMillsIndex;
        public long playerIdsIndex;
        public long settingIndex;

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            ChatRoomColumnInfo source = (ChatRoomColumnInfo) src;
            ChatRoomColumnInfo target = (ChatRoomColumnInfo) dst;
            target.idIndex = source.idIndex;
            target.typeIndex = source.typeIndex;
            target.stateIndex = source.stateIndex;
            target.lastChangedTimeMillsIndex = source.lastChangedTimeMillsIndex;
            target.lastReadTimeMillsIndex = source.lastReadTimeMillsIndex;
            target.playerIdsIndex = source.playerIdsIndex;
            target.settingIndex = source.settingIndex;
        }

        public ChatRoomColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }
}
