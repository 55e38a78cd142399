/*
 * Maps the fields of a Message onto one row of a Realm table, reading and writing each column by
 * the index held in MessageColumnInfo. realm$injectObjectContext must run before any accessor,
 * because it fills columnInfo and proxyState from the thread-local object context and every getter
 * and setter reaches through them. Each field getter first checks that the realm is valid, then
 * reads the row. Each setter takes one of two paths: while the object is still under construction
 * it writes through the table, and only when default values are accepted; afterwards it writes to
 * the row directly. The schema built here lists nine columns, and equals and hashCode identify an
 * object by realm path, table name and object key.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.chat.Message;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_chat_MessageRealmProxy extends Message
        implements RealmObjectProxy {

  /**
   * Built once when the class loads, so createExpectedObjectSchemaInfo runs before any instance
   * exists.
   */
  public static final io.realm.internal.OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds one column index per persisted field, so accessors can address cells without looking up
   * names.
   */
  public static final class MessageColumnInfo extends ColumnInfo {
    public long sIdIndex;
    public long idIndex;
    public long roomIdIndex;
    public long sendUidIndex;
    public long contentIndex;
    public long timeMillsIndex;
    public long typeIndex;
    public long stateIndex;
    public long groupNameIndex;

    public MessageColumnInfo(int columnCount, boolean mutable) {
      super(columnCount, mutable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void copy(ColumnInfo src, ColumnInfo dst) {
      final MessageColumnInfo srcInfo = (MessageColumnInfo) src;
      final MessageColumnInfo dstInfo = (MessageColumnInfo) dst;
      dstInfo.sIdIndex = srcInfo.sIdIndex;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.roomIdIndex = srcInfo.roomIdIndex;
      dstInfo.sendUidIndex = srcInfo.sendUidIndex;
      dstInfo.contentIndex = srcInfo.contentIndex;
      dstInfo.timeMillsIndex = srcInfo.timeMillsIndex;
      dstInfo.typeIndex = srcInfo.typeIndex;
      dstInfo.stateIndex = srcInfo.stateIndex;
      dstInfo.groupNameIndex = srcInfo.groupNameIndex;
    }
  }

  public MessageColumnInfo columnInfo;
  public ProxyState<Message> proxyState;

  public com_pelnomex_QPP_database_bean_chat_MessageRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public final void realm$injectObjectContext() {
    // The context is taken only once, because a proxy that already has a proxyState keeps its
    // realm and row.
    if (proxyState != null) {
      return;
    }
    // The context comes from a thread-local, so this must run on the thread that set it up for
    // this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    columnInfo = (MessageColumnInfo) objectContext.columnInfo;

    proxyState = new ProxyState<Message>(this);
    proxyState.realm = objectContext.realm;
    proxyState.row = objectContext.row;
    proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
    proxyState.excludeFields = objectContext.excludedFields;
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$s_id() {
    proxyState.realm.checkIfValid();
    // A null cell comes back as null, which toString prints as the text "null".
    return (java.lang.String) proxyState.row.getString(columnInfo.sIdIndex);
  }

  @Override
  public final void realmSet$s_id(String value) {
    // Primary keys are not supposed to be changed.
    if (!proxyState.underConstruction) {
      throw androidx.appcompat.widget.d_2.b(proxyState.realm,
              "Primary key field 's_id' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public final long realmGet$id() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.idIndex);
  }

  @Override
  public final void realmSet$id(long value) {
    // While under construction, a write is dropped when acceptDefaultValue is false, and otherwise
    // goes to the table by object key instead of through the row.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      proxyState.row.getTable().B(columnInfo.idIndex, proxyState.row.getObjectKey(), value);
      return;
    }

    // After construction every write checks that the realm is still valid before touching the row.
    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.idIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$roomId() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.roomIdIndex);
  }

  @Override
  public final void realmSet$roomId(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      // A null string takes a separate table call (C) from a non-null one (D), both keyed by
      // column index and object key.
      if (value == null) {
        proxyState.row.getTable().C(columnInfo.roomIdIndex, proxyState.row.getObjectKey());
      } else {
        proxyState.row.getTable().D(columnInfo.roomIdIndex, proxyState.row.getObjectKey(), value);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    // Null is stored with setNull rather than setString, so the column keeps a real null and not
    // an empty string.
    if (value == null) {
      proxyState.row.setNull(columnInfo.roomIdIndex);
      return;
    }
    proxyState.row.setString(columnInfo.roomIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final long realmGet$sendUid() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.sendUidIndex);
  }

  @Override
  public final void realmSet$sendUid(long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      proxyState.row.getTable().B(columnInfo.sendUidIndex, proxyState.row.getObjectKey(), value);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.sendUidIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$content() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.contentIndex);
  }

  @Override
  public final void realmSet$content(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (value == null) {
        proxyState.row.getTable().C(columnInfo.contentIndex, proxyState.row.getObjectKey());
      } else {
        proxyState.row.getTable().D(columnInfo.contentIndex, proxyState.row.getObjectKey(), value);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.contentIndex);
      return;
    }
    proxyState.row.setString(columnInfo.contentIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final long realmGet$timeMills() {
    proxyState.realm.checkIfValid();
    return (long) proxyState.row.getLong(columnInfo.timeMillsIndex);
  }

  @Override
  public final void realmSet$timeMills(long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      proxyState.row.getTable().B(columnInfo.timeMillsIndex, proxyState.row.getObjectKey(), value);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.timeMillsIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$type() {
    proxyState.realm.checkIfValid();
    // The column holds a long, so the cast keeps only the low 32 bits when a stored value is
    // outside int range.
    return (int) proxyState.row.getLong(columnInfo.typeIndex);
  }

  @Override
  public final void realmSet$type(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      // The int value widens to long when passed to B, so negative types keep their sign.
      proxyState.row.getTable().B(columnInfo.typeIndex, proxyState.row.getObjectKey(), value);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.typeIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final int realmGet$state() {
    proxyState.realm.checkIfValid();
    // Like type, state is stored as a long and narrowed to int when read.
    return (int) proxyState.row.getLong(columnInfo.stateIndex);
  }

  @Override
  public final void realmSet$state(int value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      proxyState.row.getTable().B(columnInfo.stateIndex, proxyState.row.getObjectKey(), value);
      return;
    }

    proxyState.realm.checkIfValid();
    proxyState.row.setLong(columnInfo.stateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public final String realmGet$groupName() {
    proxyState.realm.checkIfValid();
    return (java.lang.String) proxyState.row.getString(columnInfo.groupNameIndex);
  }

  @Override
  public final void realmSet$groupName(String value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) return;
      if (value == null) {
        proxyState.row.getTable().C(columnInfo.groupNameIndex, proxyState.row.getObjectKey());
      } else {
        proxyState.row.getTable().D(columnInfo.groupNameIndex, proxyState.row.getObjectKey(), value);
      }
      return;
    }

    proxyState.realm.checkIfValid();
    if (value == null) {
      proxyState.row.setNull(columnInfo.groupNameIndex);
      return;
    }
    proxyState.row.setString(columnInfo.groupNameIndex, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The column count given here is 9, matching the nine b calls below, whose order mirrors the
    // fields of MessageColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Message", 9);
    // s_id is the only column given true in the third argument, and the only one whose setter
    // refuses changes.
    builder.b("s_id", RealmFieldType.STRING, true, false);
    builder.b("id", RealmFieldType.INTEGER, false, true);
    builder.b("roomId", RealmFieldType.STRING, false, false);
    builder.b("sendUid", RealmFieldType.INTEGER, false, true);
    builder.b("content", RealmFieldType.STRING, false, false);
    builder.b("timeMills", RealmFieldType.INTEGER, false, true);
    builder.b("type", RealmFieldType.INTEGER, false, true);
    builder.b("state", RealmFieldType.INTEGER, false, true);
    builder.b("groupName", RealmFieldType.STRING, false, false);
    return builder.build();
  }

  @Override
  @SuppressWarnings("cast")
  public final ProxyState<?> realmGet$proxyState() {
    // Returns the live state object itself, so callers share its realm, row and construction flag.
    return proxyState;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Only this exact proxy class can be equal, so a plain Message with the same values is never
    // equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    com_pelnomex_QPP_database_bean_chat_MessageRealmProxy aMessage = (com_pelnomex_QPP_database_bean_chat_MessageRealmProxy)o;

    BaseRealm realm = proxyState.realm;
    BaseRealm otherRealm = aMessage.proxyState.realm;
    String path = realm.configuration.canonicalPath;
    String otherPath = otherRealm.configuration.canonicalPath;
    // Paths are compared with null treated as a value, so two null paths count as the same realm.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen and a live view of the same row are never equal, and neither are views at different
    // versions.
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

    String tableName = proxyState.row.getTable().getName();
    String otherTableName = aMessage.proxyState.row.getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same realm, table and object key means the same stored row, which is what equality means for
    // this class.
    if (proxyState.row.getObjectKey() != aMessage.proxyState.row.getObjectKey()) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    // Only path, table name and key are hashed, a subset of what equals checks, so equal proxies
    // still get equal hashes.
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().getName();
    // Although the variable is named columnIndex, it holds the row's object key.
    long columnIndex = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit key is folded into 32 bits by XOR-ing its high half with its low half. Example:
    // with a null path, a null table name and key 5, the result is 31*(31*17) + 5 = 16342.
    result = 31 * result + (int) (columnIndex ^ (columnIndex >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    // The check comes first so that an invalid object prints a fixed text instead of running the
    // getters' validity checks.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For a fresh row the output looks like Message = proxy[{s_id:...},{id:0},...], with null
    // strings printed as "null".
    StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
    stringBuilder.append("{s_id:");
    // Each string getter is called twice here, once for the null test and once for the value, and
    // each call reads the row again.
    stringBuilder.append(realmGet$s_id() != null ? realmGet$s_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{roomId:");
    stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sendUid:");
    stringBuilder.append(realmGet$sendUid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{content:");
    stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeMills:");
    stringBuilder.append(realmGet$timeMills());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{state:");
    stringBuilder.append(realmGet$state());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{groupName:");
    stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
    stringBuilder.append("}");
    // The closing bracket ends the list opened by "proxy[", after the last field, groupName, which
    // has no trailing comma.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
