/*
 * Keeps ReadBadge objects in a table with an integer primary key "type" and a list column linking
 * to BadgeInfo rows. As with the other proxies, realm$injectObjectContext copies the context
 * obtained from BaseRealm.j into columnInfo and proxyState before any accessor runs. The infos
 * list is wrapped lazily and cached, and the setter rewrites the list column from a given
 * RealmList. equals and hashCode identify a proxy by realm, table and row.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.BadgeInfo;
import com.pelnomex.QPP.database.bean.ReadBadge;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;

/**
 * Proxy class for {@link com.pelnomex.QPP.database.bean.ReadBadge}.
 */
@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy extends ReadBadge
    implements RealmObjectProxy {

  /**
   * Column keys for type and the infos link list; b copies both from one instance to another.
   */
  public static final class ReadBadgeColumnInfo extends ColumnInfo {
    public long typeColKey;
    public long infosColKey;

    public ReadBadgeColumnInfo(int mapSize, boolean mutable) {
      super(mapSize, mutable);
    }

    @Override
    public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ReadBadgeColumnInfo src = (ReadBadgeColumnInfo) rawSrc;
      final ReadBadgeColumnInfo dst = (ReadBadgeColumnInfo) rawDst;
      dst.typeColKey = src.typeColKey;
      dst.infosColKey = src.infosColKey;
    }
  }

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public ReadBadgeColumnInfo columnInfo;
  public ProxyState<ReadBadge> proxyState;
  /**
   * Caches the RealmList over the infos column after its first read, so every later read returns
   * the same instance.
   */
  public RealmList<BadgeInfo> infosRealmList;

  public com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy() {
    proxyState.b();
  }

  @Override
  public final void realm$injectObjectContext() {
    // The first injection wins; a second call keeps the existing context.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
    this.columnInfo = (ReadBadgeColumnInfo) context.c;
    this.proxyState = new ProxyState<ReadBadge>(this);
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @SuppressWarnings("cast")
  @Override
  public final int realmGet$type() {
    proxyState.e.e();
    // The column holds a long that is narrowed to int, so a stored 4294967297 (2^32 + 1) reads
    // back as 1.
    return (int) proxyState.c.getLong(columnInfo.typeColKey);
  }

  @Override
  public final void realmSet$type(int value) {
    ProxyState<ReadBadge> state = this.proxyState;
    // The primary key may only be set while the object is under construction.
    if (!state.b) {
      throw androidx.appcompat.widget.d_2.b(state.e,
          "Primary key field 'type' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public final RealmList<BadgeInfo> realmGet$infos() {
    proxyState.e.e();
    // use the cached value if available
    if (infosRealmList != null) {
      return infosRealmList;
    } else {
      OsList osList = proxyState.c.getModelList(columnInfo.infosColKey);
      infosRealmList = new RealmList<BadgeInfo>(proxyState.e, osList, BadgeInfo.class);
      return infosRealmList;
    }
  }

  @Override
  public final void realmSet$infos(RealmList<BadgeInfo> value) {
    if (proxyState.b) {
      // With proxyState.b set, the value is ignored when f is false or when g names "infos".
      if (!proxyState.f || proxyState.g.contains("infos")) {
        return;
      }
      // When value.k() is false, a new list is built: null and managed items are kept as they are,
      // and every other item is passed through realm.M.
      if (value != null && !value.k()) {
        Realm realm = (Realm) proxyState.e;
        RealmList<BadgeInfo> original = value;
        value = new RealmList<BadgeInfo>();
        for (BadgeInfo item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.M((BadgeInfo) item));
          }
        }
      }
    }

    proxyState.e.e();
    OsList osList = proxyState.c.getModelList(columnInfo.infosColKey);
    int objects = (value == null) ? 0 : value.size();
    // When the new size equals osList.Y(), each position is overwritten in place; with 3 items and
    // 3 new items the links are replaced one by one.
    if (value != null && objects == osList.Y()) {
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.a(linkedObject);
        osList.V(i,
            ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
      }
    } else {
      // Otherwise the list is cleared and the new links are appended, so 3 existing and 2 new
      // items leave 2 links, and a null value leaves the list empty.
      osList.J();
      if (value == null) {
        return;
      }
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.a(linkedObject);
        osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public final String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ReadBadge = proxy[");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{infos:");
    // The list is shown only by its size, for example ReadBadge =
    // proxy[{type:3},{infos:RealmList<BadgeInfo>[2]}]; this read also fills the infosRealmList
    // cache.
    stringBuilder.append("RealmList<BadgeInfo>[").append(realmGet$infos().size()).append("]");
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

    // Same combination as in the other proxies: realm string, table name and the folded 64-bit row
    // key.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy aReadBadge = (com_pelnomex_QPP_database_bean_ReadBadgeRealmProxy)o;

    BaseRealm otherRealm = aReadBadge.proxyState.e;
    if (this.proxyState.e.c.c != null ? !this.proxyState.e.c.c.equals(otherRealm.c.c) : otherRealm.c.c != null) return false;
    // Proxies over the same row are unequal when their realms differ in v() or in version ID.
    if (this.proxyState.e.v() != otherRealm.v()) return false;
    if (!this.proxyState.e.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

    String tableName = this.proxyState.c.getTable().o();
    String otherTableName = aReadBadge.proxyState.c.getTable().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (this.proxyState.c.getObjectKey() != aReadBadge.proxyState.c.getObjectKey()) return false;

    return true;
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    long[] computedProperties = new long[0];
    // "type" is an integer registered with true as its fourth argument, matching the setter's
    // rule, and "infos" links by class name to "BadgeInfo"; no computed properties.
    long[] persistedProperties = {
        Property.nativeCreatePersistedProperty("type", "", Property.a(RealmFieldType.INTEGER, true), true,
            false),
        Property.nativeCreatePersistedLinkProperty("infos", "", Property.a(RealmFieldType.LIST, false),
            "BadgeInfo")};
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("ReadBadge");
    OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
    return info;
  }
}
