/*
 * Maps a ChatSetting to a stored table with a string primary key and two boolean columns, and
 * keeps managed instances of it bound to that table. The static block describes the schema once,
 * and ChatSettingColumnInfo holds the column indices that every getter and setter reads through
 * columnInfo. Each proxy reads and writes its row through proxyState, which
 * realm$injectObjectContext fills from the thread-local object context. The static helpers fill
 * that context, build the proxy and then reset the context. They either find an existing row by
 * primary key or create one, fill it from JSON or from another ChatSetting, or copy a managed
 * object back into a plain ChatSetting.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.setting.ChatSetting;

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

public class com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy extends ChatSetting
    implements RealmObjectProxy {

  /**
   * Holds the column index of each of the three fields, so accessors can address cells by index
   * rather than by name.
   */
  public static final class ChatSettingColumnInfo extends ColumnInfo {
    public long primaryKeyIndex;
    public long isAllowNotifyIndex;
    public long isDisplayMsgIndex;

    public ChatSettingColumnInfo(int initialCapacity, boolean mutable) {
      super(initialCapacity, mutable);
    }

    @Override
    public final void b(ColumnInfo src, ColumnInfo dst) {
      final ChatSettingColumnInfo sr = (ChatSettingColumnInfo) src;
      final ChatSettingColumnInfo de = (ChatSettingColumnInfo) dst;
      de.primaryKeyIndex = sr.primaryKeyIndex;
      de.isAllowNotifyIndex = sr.isAllowNotifyIndex;
      de.isDisplayMsgIndex = sr.isDisplayMsgIndex;
    }
  }

  public static final OsObjectSchemaInfo schemaInfo;

  public ChatSettingColumnInfo columnInfo;
  public ProxyState<ChatSetting> proxyState;

  static {
    // Builds the schema once at class load: a "ChatSetting" object with three persisted properties
    // in the order primaryKey, isAllowNotify, isDisplayMsg, and no computed properties. The
    // primaryKey entry alone passes true as the fourth argument.
    long[] computedProperties = new long[0];
    long primaryKeyProperty = Property.nativeCreatePersistedProperty("primaryKey", "",
        Property.a(RealmFieldType.STRING, false), true, false);
    RealmFieldType booleanType = RealmFieldType.BOOLEAN;
    long[] persistedProperties = {primaryKeyProperty,
        Property.nativeCreatePersistedProperty("isAllowNotify", "", Property.a(booleanType, true), false, false),
        Property.nativeCreatePersistedProperty("isDisplayMsg", "", Property.a(booleanType, true), false, false)};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ChatSetting");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    schemaInfo = info;
  }

  public com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy() {
    proxyState.b();
  }

  @Override
  public final void realm$injectObjectContext() {
    // The context is taken only once per proxy; later calls keep the state already set.
    if (proxyState != null) {
      return;
    }

    // Reads the per-thread context that the static helpers fill just before constructing a proxy.
    // Injecting outside that window would pick up whatever the context holds at the time.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    this.columnInfo = (ChatSettingColumnInfo) context.c;
    this.proxyState = new ProxyState<>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public final String realmGet$primaryKey() {
    // Every getter calls e() on the owning realm before touching the row.
    proxyState.e.e();
    return proxyState.c.getString(columnInfo.primaryKeyIndex);
  }

  @Override
  public final void realmSet$primaryKey(String value) {
    if (proxyState.b) {
      // While the object is still under construction the primary key is left unchanged.
      return;
    }

    // Once construction has ended, any attempt to set the key throws, whatever the value.
    throw androidx.appcompat.widget.d_2.b(proxyState.e,
        "Primary key field 'primaryKey' cannot be changed after object was created.");
  }

  @Override
  public final boolean realmGet$isAllowNotify() {
    proxyState.e.e();
    return proxyState.c.getBoolean(columnInfo.isAllowNotifyIndex);
  }

  @Override
  public final void realmSet$isAllowNotify(boolean value) {
    // During construction, writes are ignored unless proxyState.f is set. When it is set, they go
    // through the table using the row's object key instead of the row setter.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().z(columnInfo.isAllowNotifyIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.e.e();
    proxyState.c.setBoolean(columnInfo.isAllowNotifyIndex, value);
  }

  @Override
  public final boolean realmGet$isDisplayMsg() {
    proxyState.e.e();
    return proxyState.c.getBoolean(columnInfo.isDisplayMsgIndex);
  }

  @Override
  public final void realmSet$isDisplayMsg(boolean value) {
    // Same construction-time rule as realmSet$isAllowNotify, applied to the isDisplayMsg column.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.getTable().z(columnInfo.isDisplayMsgIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.e.e();
    proxyState.c.setBoolean(columnInfo.isDisplayMsgIndex, value);
  }

  public static com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy obj = null;
    // With update set, an existing row is looked up by key. A JSON null key matches the first row
    // whose key cell is null, and any other value is read as a string.
    if (update) {
      RealmSchema schemaCache = realm.k;
      Table table = schemaCache.f(ChatSetting.class);
      ChatSettingColumnInfo columnInfo = (ChatSettingColumnInfo)
              schemaCache.c(ChatSetting.class);
      long pkColumnIndex = columnInfo.primaryKeyIndex;
      long rowIndex = Table.NO_MATCH;
      if (json.isNull("primaryKey")) {
        rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
      } else {
        rowIndex = table.f(pkColumnIndex, json.getString("primaryKey"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // The finally block resets the context even if construction fails, so no later proxy on
        // this thread inherits this row.
        try {
          objectContext.b(realm, table.q(rowIndex), schemaCache.c(ChatSetting.class), false, excludeFields);
          obj = new com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    // A new object is created when update is false or no row matched. A key field that is present
    // but null is passed on as a null key. A missing key field throws.
    if (obj == null) {
      if (!json.has("primaryKey")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
      } else if (json.isNull("primaryKey")) {
        obj = (com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy) realm.S(null, ChatSetting.class, excludeFields);
      } else {
        obj = (com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy) realm.S(json.getString("primaryKey"), ChatSetting.class, excludeFields);
      }
    }
    // A flag absent from the JSON leaves the stored value untouched. An explicit null is rejected,
    // because both columns hold plain booleans.
    if (json.has("isAllowNotify")) {
      if (json.isNull("isAllowNotify")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isAllowNotify' to null.");
      } else {
        obj.realmSet$isAllowNotify(json.getBoolean("isAllowNotify"));
      }
    }
    if (json.has("isDisplayMsg")) {
      if (json.isNull("isDisplayMsg")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isDisplayMsg' to null.");
      } else {
        obj.realmSet$isDisplayMsg(json.getBoolean("isDisplayMsg"));
      }
    }
    return obj;
  }

  public static ChatSetting copyOrUpdate(Realm realm, ChatSettingColumnInfo columnInfo,
      ChatSetting object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmSchema schema = realm.k;
    // A live managed object is returned unchanged when its realm's c.c string matches this
    // realm's. An object from a realm whose b value differs is rejected before that check. Frozen
    // objects always go on to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().e != null) {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    // The cache maps each source object to its managed result, so an object reached twice in one
    // copy yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ChatSetting) cachedRealmObject;
    }

    com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy realmObjectCopy = null;
    if (update) {
      Table table = schema.f(ChatSetting.class);
      long pkColumnIndex = columnInfo.primaryKeyIndex;
      String value = object.realmGet$primaryKey();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
      } else {
        rowIndex = table.f(pkColumnIndex, value);
      }
      // With no row for the key, the call falls back to creating a new row, as if update had been
      // false.
      if (rowIndex == Table.NO_MATCH) {
        update = false;
      } else {
        try {
          objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObjectCopy = new com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy();
          cache.put(object, realmObjectCopy);
        } finally {
          objectContext.a();
        }
      }
    }

    if (update) {
      // Write the new values into the existing row.
      Table table = schema.f(ChatSetting.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.u(columnInfo.primaryKeyIndex, object.realmGet$primaryKey());
      builder.d(columnInfo.isAllowNotifyIndex, object.realmGet$isAllowNotify());
      builder.d(columnInfo.isDisplayMsgIndex, object.realmGet$isDisplayMsg());
      builder.w();
      return realmObjectCopy;
    }

    // The cache is checked again before a new row is created.
    cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ChatSetting) cachedRealmObject;
    }

    // Create a new row and wrap it in a managed proxy.
    Table table = schema.f(ChatSetting.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.u(columnInfo.primaryKeyIndex, object.realmGet$primaryKey());
    builder.d(columnInfo.isAllowNotifyIndex, object.realmGet$isAllowNotify());
    builder.d(columnInfo.isDisplayMsgIndex, object.realmGet$isDisplayMsg());
    // The builder creates the row with all three values set. The proxy wrapping it is then built
    // inside the context window, and the window is reset before caching.
    UncheckedRow row = builder.v();
    final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    newObjectContext.b(realm, row, schema.c(ChatSetting.class), false, Collections.<String> emptyList());
    com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy();
    newObjectContext.a();
    cache.put(object, managedCopy);
    return managedCopy;
  }

  public static long insertOrUpdate(Realm realm, ChatSetting object, HashMap<RealmModel, Long> cache) {
    // An object already managed by a live realm with the same c.c string is not written again; its
    // own object key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
        return proxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    Table table = realm.k.f(ChatSetting.class);
    long tableNativePtr = table.a_5;
    ChatSettingColumnInfo columnInfo = (ChatSettingColumnInfo) realm.k.c(ChatSetting.class);
    long pkColumnIndex = columnInfo.primaryKeyIndex;
    String primaryKeyValue = object.realmGet$primaryKey();
    long rowIndex = Table.NO_MATCH;
    // Finds the row for the key, treating a null key as matching the first null key cell, and
    // creates a row carrying that key only when none exists.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // The row is cached before its booleans are written, and the method returns the same index
    // that it caches.
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isAllowNotifyIndex, rowIndex, object.realmGet$isAllowNotify(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisplayMsgIndex, rowIndex, object.realmGet$isDisplayMsg(), false);
    return rowIndex;
  }

  public static ChatSetting createDetachedCopy(ChatSetting realmObject, int currentDepth,
      HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    // The cache records the depth at which each object was copied. A hit at the same or a smaller
    // depth is reused as is. For example, a copy cached at depth 2 and met again at depth 1 is
    // refilled, and its depth is lowered to 1.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ChatSetting unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ChatSetting();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (ChatSetting) cachedObject.b;
      }
      unmanagedObject = (ChatSetting) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm baseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
    unmanagedObject.realmSet$primaryKey(realmObject.realmGet$primaryKey());
    unmanagedObject.realmSet$isAllowNotify(realmObject.realmGet$isAllowNotify());
    unmanagedObject.realmSet$isDisplayMsg(realmObject.realmGet$isDisplayMsg());
    return unmanagedObject;
  }

  @Override
  public final String toString() {
    // A deleted or closed object prints only "Invalid object", without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For example, key "abc" with flags true and false gives ChatSetting =
    // proxy[{primaryKey:abc},{isAllowNotify:true},{isDisplayMsg:false}].
    StringBuilder stringBuilder = new StringBuilder("ChatSetting = proxy[");
    stringBuilder.append("{primaryKey:");
    stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isAllowNotify:");
    stringBuilder.append(realmGet$isAllowNotify());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isDisplayMsg:");
    stringBuilder.append(realmGet$isDisplayMsg());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final int hashCode() {
    // Combines the realm's c.c string, the table name and the object key, all of which equals
    // compares. Because the result omits the version, two objects with different versions can
    // share a hash but are never equal.
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.getTable().o();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high half of the 64-bit key into the low half before narrowing. A key of 5 adds 5,
    // while a key of 2^32 adds 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy aChatSetting = (com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy)o;

    BaseRealm realm = proxyState.e;
    BaseRealm otherRealm = aChatSetting.proxyState.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    // Two proxies match only when the realm strings (null-safe), the v() results, the version IDs,
    // the table names and the object keys all agree. A row read at two different versions is
    // therefore not equal to itself.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.v() != otherRealm.v()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

    String tableName = proxyState.c.getTable().o();
    String otherTableName = aChatSetting.proxyState.c.getTable().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.c.getObjectKey() == aChatSetting.proxyState.c.getObjectKey();
  }
}
