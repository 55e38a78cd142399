/*
 * Maps the ExtraInfo model onto a Realm table with six columns: an integer primary key id,
 * updateTimeMills, kind, a nullable metaDataJson string, and links to DigitExtras and
 * Questionnaire. The static methods cover four entry points: copying or upserting an object graph
 * into a Realm, making detached copies down to a depth, building a row from JSON, and writing rows
 * directly through native Table calls. Each path handles its two links by calling the matching
 * static method on the DigitExtras or Questionnaire proxy with the same cache, so shared or cyclic
 * references are written once. Copy and JSON paths create a proxy between objectContext.b(...) and
 * objectContext.a(). realm$injectObjectContext reads the realm, row and column info from that same
 * thread-local context. Instance getters and setters then read and write the row through the
 * fields a and b.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.database.bean.products.Questionnaire;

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

public class com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy extends ExtraInfo
    implements RealmObjectProxy {

  /**
   * Built once in the static block; it lists the columns in the order they are added there.
   */
  public static final OsObjectSchemaInfo c;
  /**
   * Column keys for this table, taken from the thread-local context on injection; every getter and
   * setter indexes the row with them.
   */
  public com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2 a;
  /**
   * Proxy state set by realm$injectObjectContext; b.e is the owning realm and b.c the row that the
   * getters read.
   */
  public ProxyState<ExtraInfo> b;

  static {
    // The count 6 matches the four value columns plus the two links added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ExtraInfo", 6);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    builder.b("id", integerType, true, true);
    builder.b("updateTimeMills", integerType, false, true);
    builder.b("kind", integerType, false, true);
    // metaDataJson is the only column here given false as its last flag, and the JSON path lets
    // only this scalar be null.
    builder.b("metaDataJson", RealmFieldType.STRING, false, false);
    RealmFieldType objectType = RealmFieldType.OBJECT;
    builder.a("digitExtras", objectType, "DigitExtras");
    builder.a("questionnaire", objectType, "Questionnaire");
    c = builder.d();
  }

  public com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy() {
    b.b();
  }

  /**
   * Copies an object into the realm, or, when update is true and a row with the same id exists,
   * overwrites that row. The cache maps each source object to its copy, so an object reached twice
   * in one graph yields one row. An object already managed by a realm with the same path is
   * returned as is. A managed object whose realm's b differs from this realm's causes an
   * IllegalArgumentException.
   */
  public static ExtraInfo a(Realm realm, com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2 columnInfo,
      ExtraInfo object, boolean update, HashMap cache, Set flags) {
    o0_2 schema = realm.k;
    // Frozen objects skip this shortcut and are always copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().e != null) {
        BaseRealm otherRealm = objProxy.realmGet$proxyState().e;
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContextHolder = BaseRealm.j;
    BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) objectContextHolder.get();
    // A second visit to the same source object, for example through two links, returns the copy
    // made on the first visit.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ExtraInfo) cachedRealmObject;
    }

    boolean canUpdate;
    com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy realmObject;
    // Looks up the existing row by primary key; -1 means no such row, so the insert path below is
    // taken even though update was requested.
    if (update) {
      Table table = schema.f(ExtraInfo.class);
      long pkColumnIndex = columnInfo.e;
      long primaryKeyValue = object.realmGet$id();
      long rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, primaryKeyValue);
      if (rowIndex != -1L) {
        try {
          // The proxy is built while the context holds this row; the finally block calls
          // objectContext.a() even if construction throws.
          objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.EMPTY_LIST);
          realmObject = new com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy();
          cache.put(object, realmObject);
        } finally {
          objectContext.a();
        }
        canUpdate = update;
      } else {
        canUpdate = false;
        realmObject = null;
      }
    } else {
      canUpdate = update;
      realmObject = null;
    }

    // The upsert writes every column, id included, through one builder and commits with
    // builder.w(). It returns the proxy made over the found row.
    if (canUpdate) {
      // Update the existing row in place.
      Table table = schema.f(ExtraInfo.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      long idColumn = columnInfo.e;
      builder.i(object.realmGet$id(), idColumn);
      long updateTimeMillsColumn = columnInfo.f;
      builder.i(object.realmGet$updateTimeMills(), updateTimeMillsColumn);
      long kindColumn = columnInfo.g;
      builder.g(object.realmGet$kind(), kindColumn);
      builder.u(columnInfo.h, object.realmGet$metaDataJson());
      DigitExtras digitExtrasObj = object.realmGet$digitExtras();
      if (digitExtrasObj == null) {
        builder.q(columnInfo.i);
      } else {
        DigitExtras cachedigitExtras = (DigitExtras) cache.get(digitExtrasObj);
        if (cachedigitExtras != null) {
          builder.r(columnInfo.i, cachedigitExtras);
        } else {
          // This branch runs only when update is true, so nested objects are also upserted by
          // primary key.
          builder.r(columnInfo.i,
              com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.a(realm,
                  (com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.a_2) schema.c(DigitExtras.class),
                  digitExtrasObj, true, cache, flags));
        }
      }
      Questionnaire questionnaireObj = object.realmGet$questionnaire();
      if (questionnaireObj == null) {
        builder.q(columnInfo.j);
      } else {
        Questionnaire cachequestionnaire = (Questionnaire) cache.get(questionnaireObj);
        if (cachequestionnaire != null) {
          builder.r(columnInfo.j, cachequestionnaire);
        } else {
          builder.r(columnInfo.j,
              com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.a(realm,
                  (com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.a_2) schema.c(Questionnaire.class),
                  questionnaireObj, true, cache, flags));
        }
      }
      builder.w();
      return realmObject;
    }

    // The insert path looks in the cache a second time before creating a row.
    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
    if (cachedCopy != null) {
      return (ExtraInfo) cachedCopy;
    }
    // Scalars go into the new row first; links are set afterwards through the proxy's own setters,
    // because linked objects may need copying too.
    Table table = schema.f(ExtraInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    long idColumn = columnInfo.e;
    builder.i(object.realmGet$id(), idColumn);
    long updateTimeMillsColumn = columnInfo.f;
    builder.i(object.realmGet$updateTimeMills(), updateTimeMillsColumn);
    long kindColumn = columnInfo.g;
    builder.g(object.realmGet$kind(), kindColumn);
    builder.u(columnInfo.h, object.realmGet$metaDataJson());
    UncheckedRow row = builder.v();
    BaseRealm.ObjectContext newObjectContext = (BaseRealm.ObjectContext) objectContextHolder.get();
    newObjectContext.b(realm, row, schema.c(ExtraInfo.class), false, Collections.EMPTY_LIST);
    com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy();
    newObjectContext.a();
    // Caching before the links are copied means a cycle leading back to this object finds the new
    // copy instead of recursing without end.
    cache.put(object, realmObjectCopy);

    // A null link is cleared, a cached target is reused, and otherwise the target is copied with
    // the caller's update flag.
    DigitExtras digitExtrasObj = object.realmGet$digitExtras();
    if (digitExtrasObj == null) {
      realmObjectCopy.realmSet$digitExtras(null);
    } else {
      DigitExtras cachedigitExtras = (DigitExtras) cache.get(digitExtrasObj);
      if (cachedigitExtras != null) {
        realmObjectCopy.realmSet$digitExtras(cachedigitExtras);
      } else {
        realmObjectCopy.realmSet$digitExtras(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.a(realm,
            (com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.a_2) schema.c(DigitExtras.class),
            digitExtrasObj, update, cache, flags));
      }
    }

    Questionnaire questionnaireObj = object.realmGet$questionnaire();
    if (questionnaireObj == null) {
      realmObjectCopy.realmSet$questionnaire(null);
      return realmObjectCopy;
    }
    Questionnaire cachequestionnaire = (Questionnaire) cache.get(questionnaireObj);
    if (cachequestionnaire != null) {
      realmObjectCopy.realmSet$questionnaire(cachequestionnaire);
      return realmObjectCopy;
    }
    realmObjectCopy.realmSet$questionnaire(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.a(realm,
        (com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.a_2) schema.c(Questionnaire.class),
        questionnaireObj, update, cache, flags));
    return realmObjectCopy;
  }

  /**
   * Builds an unmanaged copy of a managed object and follows links at depth plus one. The cache
   * stores CacheData holding a depth and a copy. If the object was already copied at the same or a
   * lower depth, that copy is returned unchanged. If it was reached again at a lower depth, the
   * copy is refilled and its depth lowered. For example, first met at depth 3 and then at 1, the
   * copy is refilled with its links copied from depth 2. A null input returns null.
   */
  public static ExtraInfo b(ExtraInfo realmObject, int currentDepth, HashMap cache) {
    if (currentDepth <= Integer.MAX_VALUE && realmObject != null) {
      RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
      ExtraInfo unmanagedObject;
      if (cachedObject == null) {
        unmanagedObject = new ExtraInfo();
        cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
      } else {
        // Reuse cached object or recreate it because it was encountered at a lower depth.
        RealmObject cached = cachedObject.b;
        if (currentDepth >= cachedObject.a) {
          return (ExtraInfo) cached;
        }
        unmanagedObject = (ExtraInfo) cached;
        cachedObject.a = currentDepth;
      }
      Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
      unmanagedObject.realmSet$id(realmObject.realmGet$id());
      unmanagedObject.realmSet$updateTimeMills(realmObject.realmGet$updateTimeMills());
      unmanagedObject.realmSet$kind(realmObject.realmGet$kind());
      unmanagedObject.realmSet$metaDataJson(realmObject.realmGet$metaDataJson());

      // Deep copy of digitExtras
      DigitExtras digitExtrasObj = realmObject.realmGet$digitExtras();
      // Both links are copied one level deeper; the linked proxies' b methods apply the same cache
      // and depth rules.
      int nextDepth = currentDepth + 1;
      unmanagedObject.realmSet$digitExtras(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.b(digitExtrasObj, nextDepth, cache));

      // Deep copy of questionnaire
      unmanagedObject.realmSet$questionnaire(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.b(realmObject.realmGet$questionnaire(),
          nextDepth, cache));
      return unmanagedObject;
    }
    return null;
  }

  /**
   * Creates or updates a row from JSON. With update true and a non-null id, an existing row with
   * that id is reused. Otherwise a new row is made with realm.S from the id, which may be JSON
   * null. A missing "id" key throws. Keys absent from the JSON leave their column unchanged; for
   * example {"id":5} on an existing row alters nothing else.
   */
  public static com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy c(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Room for the two link names, the only fields ever excluded.
    ArrayList excludeFields = new ArrayList<>(2);
    com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy obj;
    if (update) {
      o0_2 schema = realm.k;
      Table table = schema.f(ExtraInfo.class);
      long pkColumnIndex = ((com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2) schema.c(ExtraInfo.class)).e;
      long rowIndex;
      // A null id skips the lookup and is treated as no matching row.
      if (!json.isNull("id")) {
        long primaryKeyValue = json.getLong("id");
        rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, primaryKeyValue);
      } else {
        rowIndex = -1L;
      }
      if (rowIndex != -1L) {
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.j.get();
        try {
          objectContext.b(realm, table.q(rowIndex), schema.c(ExtraInfo.class), false, Collections.EMPTY_LIST);
          obj = new com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy();
        } finally {
          objectContext.a();
        }
      } else {
        obj = null;
      }
    } else {
      obj = null;
    }
    if (obj == null) {
      // Link keys present in the JSON are passed to realm.S as excluded and then set below from
      // the nested JSON.
      if (json.has("digitExtras")) {
        excludeFields.add("digitExtras");
      }
      if (json.has("questionnaire")) {
        excludeFields.add("questionnaire");
      }
      // The key must be present, but its value may be null; the two cases call realm.S
      // differently.
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      if (json.isNull("id")) {
        obj = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy) realm.S(null, ExtraInfo.class, excludeFields);
      } else {
        obj = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy) realm.S(json.getLong("id"),
            ExtraInfo.class, excludeFields);
      }
    }
    if (json.has("updateTimeMills")) {
      // updateTimeMills and kind reject JSON null, while metaDataJson below stores it as null.
      if (json.isNull("updateTimeMills")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'updateTimeMills' to null.");
      }
      obj.realmSet$updateTimeMills(json.getLong("updateTimeMills"));
    }
    if (json.has("kind")) {
      if (json.isNull("kind")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
      }
      obj.realmSet$kind(json.getInt("kind"));
    }
    if (json.has("metaDataJson")) {
      if (json.isNull("metaDataJson")) {
        obj.realmSet$metaDataJson(null);
      } else {
        obj.realmSet$metaDataJson(json.getString("metaDataJson"));
      }
    }
    // A nested object is built by the linked proxy's c method with the same update flag, so the
    // same upsert rules apply to it.
    if (json.has("digitExtras")) {
      if (json.isNull("digitExtras")) {
        obj.realmSet$digitExtras(null);
      } else {
        obj.realmSet$digitExtras(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.c(realm,
            json.getJSONObject("digitExtras"), update));
      }
    }
    if (json.has("questionnaire")) {
      if (json.isNull("questionnaire")) {
        obj.realmSet$questionnaire(null);
        return obj;
      }
      obj.realmSet$questionnaire(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.c(realm,
          json.getJSONObject("questionnaire"), update));
    }
    return obj;
  }

  /**
   * Writes an object straight into the table without creating a proxy, and returns its row key.
   * The row is found by id or created with that id, so an existing row is overwritten. An object
   * already managed by a realm with the same path returns its own object key and writes nothing.
   * Here the cache maps objects to row keys (Long), not to proxies.
   */
  public static long d(Realm realm, ExtraInfo object, HashMap cache) {
    o0_2 schema = realm.k;
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objProxy = (RealmObjectProxy) object;
      if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
        return objProxy.realmGet$proxyState().c.getObjectKey();
      }
    }
    Table table = schema.f(ExtraInfo.class);
    long tableNativePtr = table.a_5;
    com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2 columnInfo = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2) schema.c(ExtraInfo.class);
    long pkColumnIndex = columnInfo.e;
    object.realmGet$id();
    long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
    }
    // Recorded before the links are written, so a cycle back to this object reuses this row key.
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.f, rowIndex, object.realmGet$updateTimeMills(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, object.realmGet$kind(), false);
    String realmGet$metaDataJson = object.realmGet$metaDataJson();
    if (realmGet$metaDataJson != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$metaDataJson, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
    }

    DigitExtras digitExtrasObj = object.realmGet$digitExtras();
    if (digitExtrasObj != null) {
      Long cachedKey = (Long) cache.get(digitExtrasObj);
      Long cacheDigitExtras = cachedKey == null
          ? Long.valueOf(com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy.d(realm, digitExtrasObj, cache))
          : cachedKey;
      // Links use the target's cached row key, or write the target first via its d method. A null
      // link is cleared, so an old link on a reused row never survives.
      Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cacheDigitExtras, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
    }

    Questionnaire questionnaireObj = object.realmGet$questionnaire();
    if (questionnaireObj != null) {
      Long cachedKey = (Long) cache.get(questionnaireObj);
      Long cachequestionnaire = cachedKey == null
          ? Long.valueOf(com_pelnomex_QPP_database_bean_products_QuestionnaireRealmProxy.d(realm, questionnaireObj,
              cache)) : cachedKey;
      Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cachequestionnaire, false);
      return rowIndex;
    }
    Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
    return rowIndex;
  }

  /**
   * Proxies are equal only for the same realm path, the same v() result, the same version ID, the
   * same table name and the same object key. Two proxies of one row read at different versions are
   * therefore unequal.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy aExtraInfo = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy) o;

    BaseRealm realm = b.e;
    BaseRealm otherRealm = aExtraInfo.b.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.v() != otherRealm.v()) return false;
    if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
      return false;
    }

    String tableName = b.c.getTable().o();
    String otherTableName = aExtraInfo.b.c.getTable().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return b.c.getObjectKey() == aExtraInfo.b.c.getObjectKey();
  }

  /**
   * Hashes path, table name and object key. These are all part of equals, so equal proxies always
   * hash alike.
   */
  @Override
  public final int hashCode() {
    ProxyState<ExtraInfo> state = this.b;
    String realmName = state.e.c.c;
    String tableName = state.c.getTable().o();
    long rowIndex = this.b.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits; key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003,
    // which casts to 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Runs only while b is null, so a proxy takes its context once, at the moment it is constructed
   * inside the context.
   */
  @Override
  public final void realm$injectObjectContext() {
    if (b != null) {
      return;
    }
    BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.j.get();
    a = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2) context.c;
    ProxyState state = new ProxyState<>(this);
    b = state;
    state.e = context.a;
    state.c = context.b;
    state.f = context.d;
    state.g = context.e;
  }

  /**
   * A null link returns null; otherwise the target's object key is passed to realm.q, which
   * returns a DigitExtras for it.
   */
  @Override
  public final DigitExtras realmGet$digitExtras() {
    this.b.e.e();
    if (this.b.c.isNullLink(a.i)) {
      return null;
    }
    ProxyState<ExtraInfo> state = this.b;
    BaseRealm realm = state.e;
    long link = state.c.getLink(a.i);
    List excludeFields = Collections.EMPTY_LIST;
    return (DigitExtras) realm.q(DigitExtras.class, link);
  }

  @Override
  public final long realmGet$id() {
    b.e.e();
    return b.c.getLong(a.e);
  }

  @Override
  public final int realmGet$kind() {
    b.e.e();
    // kind is held in an integer column read as long and narrowed to int; the setter widens it
    // back.
    return (int) b.c.getLong(a.g);
  }

  @Override
  public final String realmGet$metaDataJson() {
    b.e.e();
    return b.c.getString(a.h);
  }

  @Override
  public final ProxyState<?> realmGet$proxyState() {
    return b;
  }

  @Override
  public final Questionnaire realmGet$questionnaire() {
    this.b.e.e();
    if (this.b.c.isNullLink(a.j)) {
      return null;
    }
    ProxyState<ExtraInfo> state = this.b;
    BaseRealm realm = state.e;
    long link = state.c.getLink(a.j);
    List excludeFields = Collections.EMPTY_LIST;
    return (Questionnaire) realm.q(Questionnaire.class, link);
  }

  @Override
  public final long realmGet$updateTimeMills() {
    b.e.e();
    return b.c.getLong(a.f);
  }

  /**
   * Two paths depending on state.b. When state.b is set, nothing happens if state.f is false or
   * state.g lists "digitExtras". An unmanaged value is first passed to realm.M, and the link is
   * then written through the table by object keys. Otherwise the row link is set directly. Null
   * clears the link on both paths.
   */
  @Override
  public final void realmSet$digitExtras(DigitExtras value) {
    ProxyState<ExtraInfo> state = this.b;
    BaseRealm baseRealm = state.e;
    Realm realm = (Realm) baseRealm;
    if (state.b) {
      if (!state.f || state.g.contains("digitExtras")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.M(value);
      }
      ProxyState<ExtraInfo> currentState = this.b;
      Row row = currentState.c;
      if (value == null) {
        row.nullifyLink(a.i);
        return;
      }
      currentState.a(value);
      row.getTable().A(a.i, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
      return;
    }
    baseRealm.e();
    if (value == null) {
      this.b.c.nullifyLink(a.i);
      return;
    }
    this.b.a(value);
    this.b.c.setLink(a.i, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
  }

  /**
   * Throws whenever state.b is false and does nothing when it is true. The id therefore enters the
   * row only when the row is created, through the builder, realm.S or createRowWithPrimaryKey.
   */
  @Override
  public final void realmSet$id(long value) {
    ProxyState<ExtraInfo> state = this.b;
    // default value of the primary key is always ignored.
    if (!state.b) {
      // Primary Key cannot be changed after object was created.
      throw androidx.appcompat.widget.d_2.b(state.e,
          "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  /**
   * When state.b is set, the value goes through the table only if state.f is true and is otherwise
   * dropped; the other path writes the row directly.
   */
  @Override
  public final void realmSet$kind(int value) {
    ProxyState<ExtraInfo> state = this.b;
    if (state.b) {
      if (!state.f) {
        return;
      }
      Row row = state.c;
      row.getTable().B(a.g, row.getObjectKey(), value);
      return;
    }
    state.e.e();
    this.b.c.setLong(a.g, value);
  }

  @Override
  public final void realmSet$metaDataJson(String value) {
    ProxyState<ExtraInfo> state = this.b;
    if (state.b) {
      if (!state.f) {
        return;
      }
      Row row = state.c;
      if (value == null) {
        row.getTable().C(a.h, row.getObjectKey());
        return;
      }
      row.getTable().D(a.h, row.getObjectKey(), value);
      return;
    }
    state.e.e();
    if (value == null) {
      this.b.c.setNull(a.h);
      return;
    }
    this.b.c.setString(a.h, value);
  }

  /**
   * Follows the same rules as realmSet$digitExtras, applied to the questionnaire column and the
   * name "questionnaire".
   */
  @Override
  public final void realmSet$questionnaire(Questionnaire value) {
    ProxyState<ExtraInfo> state = this.b;
    BaseRealm baseRealm = state.e;
    Realm realm = (Realm) baseRealm;
    if (state.b) {
      if (!state.f || state.g.contains("questionnaire")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.M(value);
      }
      ProxyState<ExtraInfo> currentState = this.b;
      Row row = currentState.c;
      if (value == null) {
        row.nullifyLink(a.j);
        return;
      }
      currentState.a(value);
      row.getTable()
          .A(a.j, row.getObjectKey(),
              ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
      return;
    }
    baseRealm.e();
    if (value == null) {
      this.b.c.nullifyLink(a.j);
      return;
    }
    this.b.a(value);
    this.b.c.setLink(a.j, ((RealmObjectProxy) value).realmGet$proxyState().c.getObjectKey());
  }

  @Override
  public final void realmSet$updateTimeMills(long value) {
    ProxyState<ExtraInfo> state = this.b;
    if (state.b) {
      if (!state.f) {
        return;
      }
      Row row = state.c;
      row.getTable().B(a.f, row.getObjectKey(), value);
      return;
    }
    state.e.e();
    this.b.c.setLong(a.f, value);
  }

  /**
   * Links print only their class name or "null", never their contents, so a cycle between linked
   * objects cannot recurse. Output looks like ExtraInfo = proxy[{id:5},{updateTimeMills:0},...].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public final String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ExtraInfo = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateTimeMills:");
    stringBuilder.append(realmGet$updateTimeMills());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{kind:");
    stringBuilder.append(realmGet$kind());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{metaDataJson:");
    stringBuilder.append(realmGet$metaDataJson() != null ? realmGet$metaDataJson() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{digitExtras:");
    stringBuilder.append(realmGet$digitExtras() != null ? "DigitExtras" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionnaire:");
    stringBuilder.append(realmGet$questionnaire() != null ? "Questionnaire" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Holds column keys, set in the order of the schema: e id, f updateTimeMills, g kind, h
   * metaDataJson, i digitExtras, j questionnaire.
   */
  public static final class a_2 extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;

    /**
     * Copies all six keys; both arguments must be this a_2 type or the casts throw
     * ClassCastException.
     */
    @Override
    public final void b(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2 src = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2) rawSrc;
      final com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2 dst = (com_pelnomex_QPP_database_bean_products_ExtraInfoRealmProxy.a_2) rawDst;
      dst.e = src.e;
      dst.f = src.f;
      dst.g = src.g;
      dst.h = src.h;
      dst.i = src.i;
      dst.j = src.j;
    }

    public a_2(int size, boolean mutable) {
      super(size, mutable);
    }
  }
}
