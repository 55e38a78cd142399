/*
 * Keeps ImageTimestamp objects in a database table with a string primary key column and two long
 * columns, and converts between plain objects, JSON and table rows. A managed proxy is only built
 * while a BaseRealm.RealmObjectContext obtained from BaseRealm.j has been filled in;
 * realm$injectObjectContext copies that context into columnInfo and proxyState, which every getter
 * and setter then reads. The JSON and copy paths either reuse the row whose key matches or create
 * a new one. insert and insertOrUpdate write the columns through native table calls and return the
 * row key. equals and hashCode identify a proxy by realm, table and row, not by field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ImageTimestamp;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class for {@link com.pelnomex.QPP.database.bean.ImageTimestamp}.
 */
@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy extends ImageTimestamp
    implements RealmObjectProxy {

  /**
   * Holds the table column keys for the three persisted fields, so that getters, setters and the
   * static copy and insert paths address columns by key rather than by name.
   */
  public static final class ImageTimestampColumnInfo extends ColumnInfo {
    public long keyColKey;
    public long photoTimeStampColKey;
    public long refreshTimestampColKey;

    public ImageTimestampColumnInfo(int mapSize, boolean mutable) {
      super(mapSize, mutable);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ImageTimestampColumnInfo src = (ImageTimestampColumnInfo) rawSrc;
      final ImageTimestampColumnInfo dst = (ImageTimestampColumnInfo) rawDst;
      dst.keyColKey = src.keyColKey;
      dst.photoTimeStampColKey = src.photoTimeStampColKey;
      dst.refreshTimestampColKey = src.refreshTimestampColKey;
    }
  }

  /**
   * Built once when the class is initialised and describes the table shape this proxy expects.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both stay null until realm$injectObjectContext runs, so no accessor can be used before then.
   */
  public ImageTimestampColumnInfo columnInfo;
  public ProxyState<ImageTimestamp> proxyState;

  public com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy() {
    proxyState.b();
  }

  @Override
  public final void realm$injectObjectContext() {
    // The first injection wins; a later call cannot replace the context already copied in.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    // The column info stored in the context must be an ImageTimestampColumnInfo, or this cast
    // fails.
    this.columnInfo = (ImageTimestampColumnInfo) context.c;
    this.proxyState = new ProxyState<ImageTimestamp>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @SuppressWarnings("cast")
  @Override
  public final String realmGet$key() {
    proxyState.e.e();
    // Reads the key as a string from the row held in proxyState.c, at the key column.
    return (java.lang.String) proxyState.c.getString(columnInfo.keyColKey);
  }

  @Override
  public final void realmSet$key(String value) {
    ProxyState<ImageTimestamp> state = this.proxyState;
    // The primary key may only be set while the object is under construction.
    if (!state.b) {
      throw androidx.appcompat.widget.d_2.b(state.e,
          "Primary key field 'key' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public final long realmGet$photoTimeStamp() {
    proxyState.e.e();
    return (long) proxyState.c.getLong(columnInfo.photoTimeStampColKey);
  }

  @Override
  public final void realmSet$photoTimeStamp(long value) {
    // With proxyState.b set, the write either does nothing (when f is false) or goes through the
    // row's table by object key; otherwise it is applied directly to the row.
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().B(columnInfo.photoTimeStampColKey, row.getObjectKey(), value);
    } else {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.photoTimeStampColKey, value);
    }
  }

  @SuppressWarnings("cast")
  @Override
  public final long realmGet$refreshTimestamp() {
    proxyState.e.e();
    return (long) proxyState.c.getLong(columnInfo.refreshTimestampColKey);
  }

  @Override
  public final void realmSet$refreshTimestamp(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      Row row = proxyState.c;
      row.getTable().B(columnInfo.refreshTimestampColKey, row.getObjectKey(), value);
    } else {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.refreshTimestampColKey, value);
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public final String toString() {
    // A proxy that is no longer valid prints only "Invalid object", so no column is read from it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ImageTimestamp = proxy[");
    stringBuilder.append("{key:");
    // The key getter runs twice for a non-null key; a null key prints as the text null, giving for
    // example ImageTimestamp = proxy[{key:null},{photoTimeStamp:10},{refreshTimestamp:20}].
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{photoTimeStamp:");
    stringBuilder.append(realmGet$photoTimeStamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{refreshTimestamp:");
    stringBuilder.append(realmGet$refreshTimestamp());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public final int hashCode() {
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.getTable().o();
    long rowIndex = proxyState.c.getObjectKey();

    // Standard 31-based combination of the realm string, the table name and the row key, so two
    // proxies at the same row of the same table hash alike.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row key into an int: for 0x100000001 the shift gives 1, the XOR gives
    // 0x100000000 and the cast leaves 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal; an unmanaged ImageTimestamp never is.
    if (o == null || getClass() != o.getClass()) return false;

    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy aImageTimestamp = (com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy)o;

    BaseRealm otherRealm = aImageTimestamp.proxyState.e;
    if (this.proxyState.e.c.c != null ? !this.proxyState.e.c.c.equals(otherRealm.c.c) : otherRealm.c.c != null) return false;
    if (this.proxyState.e.v() != otherRealm.v()) return false;
    // Proxies over the same row are still unequal when their realms report different version IDs
    // or different v() results.
    if (!this.proxyState.e.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

    String tableName = this.proxyState.c.getTable().o();
    String otherTableName = aImageTimestamp.proxyState.c.getTable().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // After matching realm and table, equality comes down to the row's object key.
    if (this.proxyState.c.getObjectKey() != aImageTimestamp.proxyState.c.getObjectKey()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    long[] computedProperties = new long[0];
    // The key property is the only one created with true as its fourth argument, which is the
    // field the setters refuse to change after creation.
    long keyProperty = Property.nativeCreatePersistedProperty("key", "",
        Property.a(RealmFieldType.STRING, false), true, false);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    // The properties are registered in the order key, photoTimeStamp, refreshTimestamp, and there
    // are no computed properties.
    long[] persistedProperties = {keyProperty,
        Property.nativeCreatePersistedProperty("photoTimeStamp", "", Property.a(integerType, true), false, false),
        Property.nativeCreatePersistedProperty("refreshTimestamp", "", Property.a(integerType, true), false, false)};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ImageTimestamp");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    return info;
  }

  @SuppressWarnings("cast")
  public static com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy obj = null;
    // With update requested, the JSON key picks an existing row; an explicit JSON null searches
    // for a row with a null key through nativeFindFirstNull.
    if (update) {
      Table table = realm.k.f(ImageTimestamp.class);
      ImageTimestampColumnInfo columnInfo = (ImageTimestampColumnInfo) realm.k.c(ImageTimestamp.class);
      long pkColumnKey = columnInfo.keyColKey;
      long colKey = Table.NO_MATCH;
      if (json.isNull("key")) {
        colKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
      } else {
        colKey = table.f(pkColumnKey, json.getString("key"));
      }
      // No matching row turns the call into a plain create.
      if (colKey == Table.NO_MATCH) {
        update = false;
      } else {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // The context is filled only for the duration of the constructor; the finally block resets
        // it through a() even when construction throws.
        try {
          objectContext.b(realm, table.q(colKey), realm.k.c(ImageTimestamp.class), false, excludeFields);
          obj = new com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy();
        } finally {
          objectContext.a();
        }
      }
    }
    if (obj == null) {
      // Creating needs the key field present, although its value may be JSON null.
      if (!json.has("key")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
      }
      if (json.isNull("key")) {
        obj = (com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy) realm.S(null, ImageTimestamp.class, excludeFields);
      } else {
        obj = (com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy) realm.S((String) json.getString("key"), ImageTimestamp.class, excludeFields);
      }
    }
    // Each timestamp is written only when its name is present, so for an existing row
    // {"key":"a","photoTimeStamp":5} leaves refreshTimestamp unchanged; an explicit null throws
    // because both columns are non-nullable.
    if (json.has("photoTimeStamp")) {
      if (json.isNull("photoTimeStamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'photoTimeStamp' to null.");
      } else {
        obj.realmSet$photoTimeStamp((long) json.getLong("photoTimeStamp"));
      }
    }
    if (json.has("refreshTimestamp")) {
      if (json.isNull("refreshTimestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'refreshTimestamp' to null.");
      } else {
        obj.realmSet$refreshTimestamp((long) json.getLong("refreshTimestamp"));
      }
    }
    return obj;
  }

  public static ImageTimestamp createDetachedCopy(ImageTimestamp realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null past maxDepth or for a null input, which ends the recursion.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The cache maps each managed object to its unmanaged copy and the shallowest depth at which
    // it was copied.
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ImageTimestamp unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ImageTimestamp();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth is returned as is; one cached at depth 2 but
      // requested at depth 1 is refilled and recorded at depth 1.
      if (currentDepth >= cachedObject.a) {
        return (ImageTimestamp)cachedObject.b;
      }
      unmanagedObject = (ImageTimestamp)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
    // Every field is copied from the source, so the copy reflects the source's values at the time
    // of this call.
    unmanagedObject.realmSet$key(realmObject.realmGet$key());
    unmanagedObject.realmSet$photoTimeStamp(realmObject.realmGet$photoTimeStamp());
    unmanagedObject.realmSet$refreshTimestamp(realmObject.realmGet$refreshTimestamp());
    return unmanagedObject;
  }

  public static ImageTimestamp copyOrUpdate(Realm realm, ImageTimestampColumnInfo columnInfo,
      ImageTimestamp object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A non-frozen proxy that already has a realm is checked first, and may be returned without
    // copying.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
        // Differing b values between the two realms make this call reject the object with the
        // cross-thread message.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose realm has the same c.c string as the target realm is returned unchanged,
        // without a copy.
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    // An object already copied earlier in this operation maps to its earlier copy, so shared
    // references are copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ImageTimestamp) cachedRealmObject;
    }

    // The existing row is looked up by the object's key, with a null key matched through
    // nativeFindFirstNull.
    if (update) {
      Table table = realm.k.f(ImageTimestamp.class);
      long pkColumnKey = columnInfo.keyColKey;
      long colKey = Table.NO_MATCH;
      String value = object.realmGet$key();
      if (value == null) {
        colKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
      } else {
        colKey = table.f(pkColumnKey, value);
      }
      if (colKey == Table.NO_MATCH) {
        update = false;
      } else {
        try {
          // The proxy is cached straight away so that later references to the same object reuse
          // it.
          objectContext.b(realm, table.q(colKey), columnInfo, false, Collections.<String> emptyList());
          cachedRealmObject = new com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy();
          cache.put(object, (RealmObjectProxy) cachedRealmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // On update all three columns are overwritten with the object's values through the builder,
    // using the given import flags.
    if (update) {
      Table table = realm.k.f(ImageTimestamp.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.u(columnInfo.keyColKey, object.realmGet$key());
      long photoTimeStampColKey = columnInfo.photoTimeStampColKey;
      builder.i(object.realmGet$photoTimeStamp(), photoTimeStampColKey);
      long refreshTimestampColKey = columnInfo.refreshTimestampColKey;
      builder.i(object.realmGet$refreshTimestamp(), refreshTimestampColKey);
      builder.w();
      // Returns the proxy created for the matched row, which now reads the values just written.
      return (ImageTimestamp) cachedRealmObject;
    }

    // The cache is checked again before creating, so an object that is already cached is never
    // inserted twice.
    cachedRealmObject = (RealmObjectProxy)cache.get(object);
    if (cachedRealmObject != null) {
      return (ImageTimestamp) cachedRealmObject;
    }

    Table table = realm.k.f(ImageTimestamp.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.u(columnInfo.keyColKey, object.realmGet$key());
    long photoTimeStampColKey = columnInfo.photoTimeStampColKey;
    builder.i(object.realmGet$photoTimeStamp(), photoTimeStampColKey);
    long refreshTimestampColKey = columnInfo.refreshTimestampColKey;
    builder.i(object.realmGet$refreshTimestamp(), refreshTimestampColKey);

    // The builder's v() result is the new row, which is wrapped in a proxy while the context is
    // filled.
    UncheckedRow uncheckedRow = builder.v();
    objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    objectContext.b(realm, uncheckedRow, realm.k.c(ImageTimestamp.class), false, Collections.<String> emptyList());
    com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy();
    objectContext.a();

    // The new proxy is recorded against the source object so that repeated references within one
    // copy resolve to this row.
    cache.put(object, realmObjectCopy);

    return realmObjectCopy;
  }

  public static long insert(Realm realm, ImageTimestamp object, Map<RealmModel, Long> cache) {
    // A non-frozen proxy whose realm has the same c.c string as this realm is not written; its
    // existing object key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
        return proxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    RealmSchema schema = realm.k;
    Table table = schema.f(ImageTimestamp.class);
    long tableNativePtr = table.a_5;
    ImageTimestampColumnInfo columnInfo = (ImageTimestampColumnInfo) schema.c(ImageTimestamp.class);
    long pkColumnKey = columnInfo.keyColKey;
    // The key is found with nativeFindFirstNull for a null key and nativeFindFirstString
    // otherwise; with no match, createRowWithPrimaryKey adds a row holding that key.
    long rowIndex = Table.NO_MATCH;
    String value = object.realmGet$key();
    if (value == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
    } else {
      Table.E(value);
    }
    // The cache maps the object to its row key, and both long columns are then written by native
    // pointer and column key.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.photoTimeStampColKey, rowIndex, object.realmGet$photoTimeStamp(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.refreshTimestampColKey, rowIndex, object.realmGet$refreshTimestamp(), false);
    return rowIndex;
  }

  /**
   * Same lookup as insert, but a matching row is reused and its two long columns are overwritten.
   */
  public static long insertOrUpdate(Realm realm, ImageTimestamp object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
        return proxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    RealmSchema schema = realm.k;
    Table table = schema.f(ImageTimestamp.class);
    long tableNativePtr = table.a_5;
    ImageTimestampColumnInfo columnInfo = (ImageTimestampColumnInfo) schema.c(ImageTimestamp.class);
    long pkColumnKey = columnInfo.keyColKey;
    long rowIndex = Table.NO_MATCH;
    String value = object.realmGet$key();
    if (value == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
    }
    // Whether the row was found or created, the object is mapped to its row key before both
    // timestamps are written.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.photoTimeStampColKey, rowIndex, object.realmGet$photoTimeStamp(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.refreshTimestampColKey, rowIndex, object.realmGet$refreshTimestamp(), false);
    return rowIndex;
  }
}
