/*
 * Backs the SecuritySetting model with one row of the "SecuritySetting" table: each
 * realmGet$/realmSet$ reads or writes that row through the column keys held in the nested
 * ColumnInfo. A proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext in realm$injectObjectContext, and its constructor then marks
 * construction finished. The code here that creates proxies fills that context first and clears it
 * afterwards. Setters behave one way while the proxy is under construction and another once it is
 * finished. The static helpers copy plain objects into the database (copyOrUpdate,
 * insertOrUpdate), copy managed objects back out (createDetachedCopy) or fill a row from JSON, and
 * all of them find rows by the string field primaryKey.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.setting.SecuritySetting;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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

/**
 * Proxy subclass of SecuritySetting. Its getters and setters go to the database row instead of
 * Java fields, and it also serves as the RealmObjectProxy that Realm code reads through
 * realmGet$proxyState.
 */
public class com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy extends SecuritySetting
    implements RealmObjectProxy {

  /**
   * expectedObjectSchemaInfo 变量: 表示 “期望的对象模式信息”（Expected Object Schema Information）
   * 一个 OsObjectSchemaInfo 实例，用于存储预期的对象模式信息。
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo =
      createExpectedObjectSchemaInfo();

  /**
   * proxyState 变量: 表示 “代理状态”（Proxy State）
   * 一个 ProxyState<SecuritySetting> 的实例，用于管理代理对象的状态。
   */
  public com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.ColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs, and that method's early return depends on it.
   * Every getter and setter dereferences it, so it has to be set before any of them is used.
   */
  public ProxyState<SecuritySetting> proxyState;

  /**
   * 构造方法: 创建 SecuritySetting 代理对象，并将代理状态标记为构造完成
   */
  public com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy() {
    // The body expects proxyState to be set already by realm$injectObjectContext; if it were still
    // null, this line would throw NullPointerException. The field has no initializer, so a value
    // assigned before this body runs is kept.
    proxyState.setConstructionFinished();
  }

  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    //判断是否已经注入了对象的上下文信息
    if (proxyState != null) {
      // Returning here means a second injection cannot replace the realm, row or column keys of a
      // proxy that is already bound.
      return;
    }

    /**
     * BaseRealm.objectContext :是 BaseRealm 类的一个线程局部变量（ThreadLocal），
     * 用于在每个线程中存储对象上下文信息。
     * BaseRealm.RealmObjectContext : 是 BaseRealm 类的内部类，它包含了与对象相关的一些信息。
     */
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();

    /**
     * com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.ColumnInfo : 这是一个自定义的类，
     * 用于存储 SecuritySetting 对象的列信息。columnInfo 变量被赋值为 context 对象的 columnInfo 字段，
     * 通过强制转换为 ColumnInfo 类型。
     */
    columnInfo = (com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.ColumnInfo)context.getColumnInfo();

    /**
     * ProxyState<>
     * ProxyState 是指代理状态，是一个内部机制用于管理代理对象的状态
     */
    proxyState = new ProxyState<SecuritySetting>(this);

    /**
     * context.getRealm()：从上下文对象中获取一个 BaseRealm 实例。BaseRealm 表示 Realm 实例，它是与数据库交互的主要入口。
     */
    // 设置代理对象的 Realm 实例：将上下文对象中的 Realm 实例交给 proxyState。这使得代理对象可以使用该 Realm 实例进行数据库操作。
    proxyState.setRealm$realm(context.getRealm());

    /**
     * context.getRow() : 从上下文对象中获取一个表示对象在数据库中的行的 io.realm.internal.Row 实例。
     */
    // 设置代理对象的行数据：将上下文对象中的行数据交给 proxyState。这使得代理对象可以使用该行数据进行操作。
    proxyState.setRow$realm(context.getRow());

    /**
     * 设置是否接受默认值：构造期间的 setter 据此决定是否写入字段值
     */
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());

    /**
     * context.getExcludeFields()：从上下文对象中获取要排除的字段名列表。
     */
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  //==========================================getter==========================================
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isOutSideRemind() {
    // Each getter first asks the owning realm to confirm it is still usable, and only then reads
    // the column at the key stored in columnInfo.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOutSideRemindIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isStoreRemind() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isStoreRemindIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isTransferOnlyFavorite() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTransferOnlyFavoriteIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$publicKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicKeyIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$privateKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.privateKeyIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$encryptSecurityCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.encryptSecurityCodeIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$retrySize() {
    proxyState.getRealm$realm().checkIfValid();
    // The stored value is a long and is narrowed to int, so only the low 32 bits are kept; a
    // stored 4294967301 (2^32 + 5) reads back as 5.
    return (int) proxyState.getRow$realm().getLong(columnInfo.retrySizeIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$overRetryTimeMills() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.overRetryTimeMillsIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isPasskeyEnabled() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPasskeyEnabledIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$primaryKey() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
  }

  //==========================================setter==========================================
  @Override
  public void realmSet$isOutSideRemind(boolean value) {
    // While the proxy is under construction, the setter skips the validity check and uses the
    // row's table with the row's object key; when the context did not accept default values, the
    // value is ignored.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().z(columnInfo.isOutSideRemindIndex, row.getObjectKey(), value);
      return;
    }

    // After construction, a write is allowed only once the realm passes its validity check, and it
    // then goes straight to the row.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isOutSideRemindIndex, value);
  }

  @Override
  public void realmSet$isStoreRemind(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().z(columnInfo.isStoreRemindIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isStoreRemindIndex, value);
  }

  @Override
  public void realmSet$isTransferOnlyFavorite(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().z(columnInfo.isTransferOnlyFavoriteIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isTransferOnlyFavoriteIndex, value);
  }

  @Override
  public void realmSet$publicKey(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // During construction, a null string takes a different table call from a non-null one, just
      // as setNull and setString are kept apart after construction.
      if (value == null) {
        row.getTable().C(columnInfo.publicKeyIndex, row.getObjectKey());
        return;
      }
      row.getTable().D(columnInfo.publicKeyIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Null is accepted for publicKey, matching the JSON loader, which passes an explicit null
    // through for this field.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.publicKeyIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.publicKeyIndex, value);
    }
  }

  @Override
  public void realmSet$privateKey(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().C(columnInfo.privateKeyIndex, row.getObjectKey());
        return;
      }
      row.getTable().D(columnInfo.privateKeyIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.privateKeyIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.privateKeyIndex, value);
    }
  }

  @Override
  public void realmSet$encryptSecurityCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().C(columnInfo.encryptSecurityCodeIndex, row.getObjectKey());
        return;
      }
      row.getTable().D(columnInfo.encryptSecurityCodeIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.encryptSecurityCodeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.encryptSecurityCodeIndex, value);
    }
  }

  @Override
  public void realmSet$retrySize(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // The int is widened to long for the integer column, so any int value round-trips through
      // realmGet$retrySize unchanged.
      row.getTable().B(columnInfo.retrySizeIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.retrySizeIndex, value);
  }

  @Override
  public void realmSet$overRetryTimeMills(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().B(columnInfo.overRetryTimeMillsIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.overRetryTimeMillsIndex, value);
  }

  @Override
  public void realmSet$isPasskeyEnabled(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().z(columnInfo.isPasskeyEnabledIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isPasskeyEnabledIndex, value);
  }

  /**
   * During construction the call does nothing: copyOrUpdate puts the key into the builder and
   * insertOrUpdate passes it when it creates the row.
   */
  @Override
  public void realmSet$primaryKey(String value) {
    // 主键只能在构造期间设置，之后修改会抛出异常
    if (proxyState.isUnderConstruction()) {
      return;
    }
    // Any later change is refused by throwing the exception that is built from the owning realm
    // and this message, so a row's key stays fixed once the object exists.
    throw androidx.appcompat.widget.d_2.b(proxyState.getRealm$realm(),
        "Primary key field 'primaryKey' cannot be changed after object was created.");
  }

  //===================================(System Method)===================================
  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Lets RealmObject helpers and the static methods below reach the realm and row behind a proxy
    // instance.
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    // Comparing classes exactly means a proxy is never equal to a plain SecuritySetting, even when
    // they hold the same values.
    if (getClass() != o.getClass()) return false;

    io.realm.com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy aSecuritySetting = (io.realm.com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aSecuritySetting.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    // Two proxies are equal only when they share the database path, frozen state and version, and
    // also the table name and object key; the same row seen at two versions gives unequal proxies.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aSecuritySetting.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared as primitive longs, so two separate proxy instances for one row are
    // equal.
    return proxyState.getRow$realm().getObjectKey() == aSecuritySetting.proxyState.getRow$realm().getObjectKey();
  }

  /**
   * Uses only the path, table name and object key, a subset of what equals compares, so proxies
   * that are equal always hash the same.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int; for key 4294967297 (2^32 + 1), XOR with its upper half 1
    // gives 4294967296, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // The validity check comes first because the getters below check the realm before they read
    // and would fail on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Lists primaryKey first and then the remaining fields in schema order; null strings print as
    // the text "null".
    StringBuilder stringBuilder = new StringBuilder("SecuritySetting = proxy[");
    stringBuilder.append("{primaryKey:");
    stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isOutSideRemind:");
    stringBuilder.append(realmGet$isOutSideRemind());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isStoreRemind:");
    stringBuilder.append(realmGet$isStoreRemind());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isTransferOnlyFavorite:");
    stringBuilder.append(realmGet$isTransferOnlyFavorite());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{publicKey:");
    stringBuilder.append(realmGet$publicKey() != null ? realmGet$publicKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{privateKey:");
    stringBuilder.append(realmGet$privateKey() != null ? realmGet$privateKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{encryptSecurityCode:");
    stringBuilder.append(realmGet$encryptSecurityCode() != null ? realmGet$encryptSecurityCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{retrySize:");
    stringBuilder.append(realmGet$retrySize());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{overRetryTimeMills:");
    stringBuilder.append(realmGet$overRetryTimeMills());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPasskeyEnabled:");
    stringBuilder.append(realmGet$isPasskeyEnabled());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  //==========================================OtherMethod==========================================
  /**
   * createExpectedObjectSchemaInfo 是一个静态方法，用于创建预期的对象模式信息
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // expectedObjectSchemaInfo is built once, at class load, from this list of field names and
    // RealmFieldTypes under the class name "SecuritySetting".
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SecuritySetting", 10);
    builder.b("primaryKey", RealmFieldType.STRING, true, false);
    builder.b("isOutSideRemind", RealmFieldType.BOOLEAN, false, true);
    builder.b("isStoreRemind", RealmFieldType.BOOLEAN, false, true);
    builder.b("isTransferOnlyFavorite", RealmFieldType.BOOLEAN, false, true);
    builder.b("publicKey", RealmFieldType.STRING, false, false);
    builder.b("privateKey", RealmFieldType.STRING, false, false);
    builder.b("encryptSecurityCode", RealmFieldType.STRING, false, false);
    builder.b("retrySize", RealmFieldType.INTEGER, false, true);
    builder.b("overRetryTimeMills", RealmFieldType.INTEGER, false, true);
    builder.b("isPasskeyEnabled", RealmFieldType.BOOLEAN, false, true);
    return builder.build();
  }

  /**
   * 将对象复制到 Realm 中；update 为 true 时按主键查找已有对象并更新
   */
  public static SecuritySetting copyOrUpdate(Realm realm, ColumnInfo columnInfo, SecuritySetting object,
      boolean update, HashMap cache, Set flags) {
    // The same source object maps to a single managed result within one copy, because each result
    // is stored in cache under that object and checked before any new work.
    RealmSchema schema = realm.getSchema();
    // A managed, non-frozen object on this thread and the same database path is returned as it is;
    // frozen objects and objects from another path fall through and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Objects whose realm is on another thread are rejected before anything is written.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // An earlier result for the same source object is reused, so repeated references inside one
    // copy do not create duplicate rows.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (SecuritySetting) cachedRealmObject;
    }
    com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy realmObject = null;
    if (update) {
      Table table = schema.getTable(SecuritySetting.class);
      long pkColumnKey = columnInfo.primaryKeyIndex;
      String primaryKeyValue = object.realmGet$primaryKey();
      long objKey;
      // A null primary key is searched with nativeFindFirstNull, because string search takes a
      // value.
      if (primaryKeyValue == null) {
        objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, primaryKeyValue);
      }
      // -1 表示未找到对应主键的行
      if (objKey == -1L) {
        // With no matching row (key -1), the call becomes a plain insert; for example, update=true
        // with a key "a" that is not stored creates a new row.
        update = false;
      } else {
        try {
          // The context is filled only while the proxy for the existing row is constructed.
          // Clearing it in finally keeps a failed construction from leaving stale state for the
          // next proxy on this thread.
          context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.EMPTY_LIST);
          realmObject = new com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy();
          cache.put(object, realmObject);
        } finally {
          context.clear();
        }
      }
    }
    // Every field, primaryKey included, is written from the source object into the existing row,
    // so the update overwrites the whole row rather than only some fields.
    if (update) {
      Table table = schema.getTable(SecuritySetting.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.primaryKeyIndex, object.realmGet$primaryKey());
      builder.addBoolean(columnInfo.isOutSideRemindIndex, object.realmGet$isOutSideRemind());
      builder.addBoolean(columnInfo.isStoreRemindIndex, object.realmGet$isStoreRemind());
      builder.addBoolean(columnInfo.isTransferOnlyFavoriteIndex, object.realmGet$isTransferOnlyFavorite());
      builder.addString(columnInfo.publicKeyIndex, object.realmGet$publicKey());
      builder.addString(columnInfo.privateKeyIndex, object.realmGet$privateKey());
      builder.addString(columnInfo.encryptSecurityCodeIndex, object.realmGet$encryptSecurityCode());
      long retrySizeKey = columnInfo.retrySizeIndex;
      builder.g(object.realmGet$retrySize(), retrySizeKey);
      long overRetryTimeMillsKey = columnInfo.overRetryTimeMillsIndex;
      builder.i(object.realmGet$overRetryTimeMills(), overRetryTimeMillsKey);
      builder.addBoolean(columnInfo.isPasskeyEnabledIndex, object.realmGet$isPasskeyEnabled());
      builder.updateExistingTopLevelObject();
      return realmObject;
    }
    // Second cache check: if the object was cached meanwhile, the earlier copy is returned instead
    // of a new row being inserted.
    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
    if (cachedCopy != null) {
      return (SecuritySetting) cachedCopy;
    }
    Table table = schema.getTable(SecuritySetting.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.primaryKeyIndex, object.realmGet$primaryKey());
    builder.addBoolean(columnInfo.isOutSideRemindIndex, object.realmGet$isOutSideRemind());
    builder.addBoolean(columnInfo.isStoreRemindIndex, object.realmGet$isStoreRemind());
    builder.addBoolean(columnInfo.isTransferOnlyFavoriteIndex, object.realmGet$isTransferOnlyFavorite());
    builder.addString(columnInfo.publicKeyIndex, object.realmGet$publicKey());
    builder.addString(columnInfo.privateKeyIndex, object.realmGet$privateKey());
    builder.addString(columnInfo.encryptSecurityCodeIndex, object.realmGet$encryptSecurityCode());
    long retrySizeKey = columnInfo.retrySizeIndex;
    builder.g(object.realmGet$retrySize(), retrySizeKey);
    long overRetryTimeMillsKey = columnInfo.overRetryTimeMillsIndex;
    builder.i(object.realmGet$overRetryTimeMills(), overRetryTimeMillsKey);
    builder.addBoolean(columnInfo.isPasskeyEnabledIndex, object.realmGet$isPasskeyEnabled());
    // Builds the new row from the values collected above; the proxy that wraps it is then created
    // under a freshly filled context.
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext newContext = BaseRealm.objectContext.get();
    newContext.set(realm, row, schema.getColumnInfo(SecuritySetting.class), false, Collections.EMPTY_LIST);
    com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy newObject = new com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy();
    // Clearing the context right after construction keeps later proxies on this thread from
    // picking up this row.
    newContext.clear();
    cache.put(object, newObject);
    return newObject;
  }

  /**
   * 创建一个脱离 Realm 管理的对象副本
   */
  @SuppressWarnings("unchecked")
  public static SecuritySetting createDetachedCopy(SecuritySetting realmObject, int currentDepth, HashMap cache) {
    // A null input gives null. Otherwise the object must be a managed proxy, because the cast to
    // RealmObjectProxy further down would fail on a plain object.
    if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
      SecuritySetting unmanagedObject;
      // cache maps each managed object to a CacheData that holds its copy and the smallest depth
      // at which it was copied.
      if (cachedObject == null) {
        unmanagedObject = new SecuritySetting();
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        RealmModel cached = cachedObject.object;
        // A copy already made at the same or a smaller depth is reused. If the object was cached
        // with minDepth 2 and is now reached at depth 1, it is refilled and minDepth becomes 1.
        if (currentDepth >= cachedObject.minDepth) {
          return (SecuritySetting) cached;
        }
        unmanagedObject = (SecuritySetting) cached;
        cachedObject.minDepth = currentDepth;
      }
      Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
      // Calls on the plain SecuritySetting instance set its ordinary fields rather than a row, and
      // the values read here come from the managed row.
      unmanagedObject.realmSet$primaryKey(realmObject.realmGet$primaryKey());
      unmanagedObject.realmSet$isOutSideRemind(realmObject.realmGet$isOutSideRemind());
      unmanagedObject.realmSet$isStoreRemind(realmObject.realmGet$isStoreRemind());
      unmanagedObject.realmSet$isTransferOnlyFavorite(realmObject.realmGet$isTransferOnlyFavorite());
      unmanagedObject.realmSet$publicKey(realmObject.realmGet$publicKey());
      unmanagedObject.realmSet$privateKey(realmObject.realmGet$privateKey());
      unmanagedObject.realmSet$encryptSecurityCode(realmObject.realmGet$encryptSecurityCode());
      unmanagedObject.realmSet$retrySize(realmObject.realmGet$retrySize());
      unmanagedObject.realmSet$overRetryTimeMills(realmObject.realmGet$overRetryTimeMills());
      unmanagedObject.realmSet$isPasskeyEnabled(realmObject.realmGet$isPasskeyEnabled());
      return unmanagedObject;
    }
    return null;
  }

  /**
   * 根据 JSON 对象创建或更新 SecuritySetting
   */
  public static com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // No fields are excluded, so proxies created here use every column.
    List excludeFields = Collections.EMPTY_LIST;
    com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy obj;
    if (update) {
      RealmSchema schema = realm.getSchema();
      Table table = schema.getTable(SecuritySetting.class);
      long pkColumnKey = ((com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.ColumnInfo) schema.getColumnInfo(SecuritySetting.class)).primaryKeyIndex;
      long objKey;
      // JSONObject.isNull is true both for an explicit null and for a missing "primaryKey", so
      // either case looks for the row whose key is null.
      if (json.isNull("primaryKey")) {
        objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
      } else {
        objKey = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
      }
      // A found row is wrapped in a new proxy; when none is found, obj stays null and a new object
      // is created below.
      if (objKey != -1L) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(objKey), schema.getColumnInfo(SecuritySetting.class), false, excludeFields);
          obj = new com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy();
        } finally {
          objectContext.clear();
        }
      } else {
        obj = null;
      }
    } else {
      obj = null;
    }
    // Creation requires the key to be present in the JSON, even when it is an explicit null; an
    // update that finds no row ends up here too.
    if (obj == null) {
      if (!json.has("primaryKey")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
      }
      if (json.isNull("primaryKey")) {
        obj = (com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy) realm.S(null,
            SecuritySetting.class, excludeFields);
      } else {
        obj = (com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy) realm.S(json.getString("primaryKey"),
            SecuritySetting.class, excludeFields);
      }
    }
    // Absent fields keep what the row already holds; non-nullable fields given an explicit null
    // throw, before any value is set for that field.
    if (json.has("isOutSideRemind")) {
      if (json.isNull("isOutSideRemind")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isOutSideRemind' to null.");
      }
      obj.realmSet$isOutSideRemind(json.getBoolean("isOutSideRemind"));
    }
    if (json.has("isStoreRemind")) {
      if (json.isNull("isStoreRemind")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isStoreRemind' to null.");
      }
      obj.realmSet$isStoreRemind(json.getBoolean("isStoreRemind"));
    }
    if (json.has("isTransferOnlyFavorite")) {
      if (json.isNull("isTransferOnlyFavorite")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isTransferOnlyFavorite' to null.");
      }
      obj.realmSet$isTransferOnlyFavorite(json.getBoolean("isTransferOnlyFavorite"));
    }
    // String fields take an explicit JSON null and store null.
    if (json.has("publicKey")) {
      if (json.isNull("publicKey")) {
        obj.realmSet$publicKey(null);
      } else {
        obj.realmSet$publicKey(json.getString("publicKey"));
      }
    }
    if (json.has("privateKey")) {
      if (json.isNull("privateKey")) {
        obj.realmSet$privateKey(null);
      } else {
        obj.realmSet$privateKey(json.getString("privateKey"));
      }
    }
    if (json.has("encryptSecurityCode")) {
      if (json.isNull("encryptSecurityCode")) {
        obj.realmSet$encryptSecurityCode(null);
      } else {
        obj.realmSet$encryptSecurityCode(json.getString("encryptSecurityCode"));
      }
    }
    // For example, {"primaryKey":"k","retrySize":3} with no row "k" creates the row "k", sets
    // retrySize to 3 and leaves the other fields unchanged.
    if (json.has("retrySize")) {
      if (json.isNull("retrySize")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'retrySize' to null.");
      }
      // JSONObject.getInt throws JSONException when the value cannot be converted to a number.
      obj.realmSet$retrySize(json.getInt("retrySize"));
    }
    if (json.has("overRetryTimeMills")) {
      if (json.isNull("overRetryTimeMills")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'overRetryTimeMills' to null.");
      }
      obj.realmSet$overRetryTimeMills(json.getLong("overRetryTimeMills"));
    }
    if (json.has("isPasskeyEnabled")) {
      if (json.isNull("isPasskeyEnabled")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isPasskeyEnabled' to null.");
      }
      obj.realmSet$isPasskeyEnabled(json.getBoolean("isPasskeyEnabled"));
    }
    return obj;
  }

  /**
   * 按主键插入或更新一行，返回该行的 objectKey
   */
  public static long insertOrUpdate(Realm realm, SecuritySetting object, HashMap cache) {
    // Returns the object key of the row that was written. Unlike copyOrUpdate, it goes through
    // native Table calls and does not create a proxy.
    RealmSchema schema = realm.getSchema();
    // A managed, non-frozen object from the same database path already has a row, so its key is
    // returned and nothing is written.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null
          && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = schema.getTable(SecuritySetting.class);
    long tableNativePtr = table.getNativePtr();
    com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.ColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.ColumnInfo) schema.getColumnInfo(SecuritySetting.class);
    long pkColumnKey = columnInfo.primaryKeyIndex;
    String primaryKeyValue = object.realmGet$primaryKey();
    long objKey;
    // As in copyOrUpdate, a null key is searched separately; -1 means no row matched.
    if (primaryKeyValue == null) {
      objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    // When no row matches, a new row is created with the primary key, so the writes below always
    // target an existing row.
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // cache stores the object key itself, not a proxy, under the source object.
    cache.put(object, objKey);
    // Every non-key field is written unconditionally, so an existing row ends up holding exactly
    // the source object's values.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isOutSideRemindIndex, objKey, object.realmGet$isOutSideRemind(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreRemindIndex, objKey, object.realmGet$isStoreRemind(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isTransferOnlyFavoriteIndex, objKey, object.realmGet$isTransferOnlyFavorite(), false);
    String publicKeyValue = object.realmGet$publicKey();
    // A null string is written with nativeSetNull, because nativeSetString takes a value.
    if (publicKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publicKeyIndex, objKey, publicKeyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.publicKeyIndex, objKey, false);
    }
    String privateKeyValue = object.realmGet$privateKey();
    if (privateKeyValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.privateKeyIndex, objKey, privateKeyValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.privateKeyIndex, objKey, false);
    }
    String encryptSecurityCodeValue = object.realmGet$encryptSecurityCode();
    if (encryptSecurityCodeValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.encryptSecurityCodeIndex, objKey, encryptSecurityCodeValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.encryptSecurityCodeIndex, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.retrySizeIndex, objKey, object.realmGet$retrySize(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.overRetryTimeMillsIndex, objKey, object.realmGet$overRetryTimeMills(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPasskeyEnabledIndex, objKey, object.realmGet$isPasskeyEnabled(), false);
    return objKey;
  }

  /**
   * Holds one column key per field; the getters, setters and static writers all index the row with
   * these values.
   */
  public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
    /**
     * Each field is filled with a column key that Table and Row calls use directly; despite the
     * "Index" suffix, it is handed to them as an object column key.
     */
    public long isOutSideRemindIndex;
    public long isStoreRemindIndex;
    public long isTransferOnlyFavoriteIndex;
    public long publicKeyIndex;
    public long privateKeyIndex;
    public long encryptSecurityCodeIndex;
    public long retrySizeIndex;
    public long overRetryTimeMillsIndex;
    public long isPasskeyEnabledIndex;
    public long primaryKeyIndex;

    /**
     * mapSize and mutable are passed straight to the base ColumnInfo.
     */
    public ColumnInfo(int mapSize, boolean mutable) {
      super(mapSize, mutable);
    }

    @Override
    public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      // Both arguments must be this ColumnInfo type, or the cast throws ClassCastException; all
      // ten column keys are then copied from src to dst.
      final ColumnInfo src = (ColumnInfo) rawSrc;
      final ColumnInfo dst = (ColumnInfo) rawDst;
      dst.isOutSideRemindIndex = src.isOutSideRemindIndex;
      dst.isStoreRemindIndex = src.isStoreRemindIndex;
      dst.isTransferOnlyFavoriteIndex = src.isTransferOnlyFavoriteIndex;
      dst.publicKeyIndex = src.publicKeyIndex;
      dst.privateKeyIndex = src.privateKeyIndex;
      dst.encryptSecurityCodeIndex = src.encryptSecurityCodeIndex;
      dst.retrySizeIndex = src.retrySizeIndex;
      dst.overRetryTimeMillsIndex = src.overRetryTimeMillsIndex;
      dst.isPasskeyEnabledIndex = src.isPasskeyEnabledIndex;
      dst.primaryKeyIndex = src.primaryKeyIndex;
    }
  }

}
