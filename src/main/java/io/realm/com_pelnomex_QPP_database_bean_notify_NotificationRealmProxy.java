/*
 * Maps the Notification entity onto a Realm table row. Each realmGet$ accessor reads one column of
 * proxyState's row, using the index held in columnInfo, and each realmSet$ accessor writes one.
 * The static schema lists the twelve persisted properties with their field types.
 * realm$injectObjectContext must run before any column accessor, because it creates proxyState and
 * fills columnInfo from the shared object context. Equality and hashing depend on the row's table,
 * object key and values taken from proxyState, not on column contents; toString renders every
 * column in schema order.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.notify.Notification;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

public class com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy
  extends Notification
  implements RealmObjectProxy
{
  /**
   * Built once when the class is initialised, from the static schema method, and shared by every
   * instance.
   */
  public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column indices for this table; null until realm$injectObjectContext assigns it from the object
   * context.
   */
  public NotificationColumnInfo columnInfo;
  /**
   * Row and context for this object; null until realm$injectObjectContext creates it, and every
   * column accessor dereferences it.
   */
  public ProxyState<Notification> proxyState;
  
  public com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy()
  {
    proxyState.b();
  }
  
  /**
   * Adds the twelve columns in schema order, matching the count passed to the builder. id is the
   * only column with both flags true; the integer and boolean columns pass false then true, and
   * the four string columns pass false for both.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    OsObjectSchemaInfo.Builder localBuilder = new OsObjectSchemaInfo.Builder("Notification", 12);
    localBuilder.b("id", RealmFieldType.INTEGER, true, true);
    localBuilder.b("type", RealmFieldType.INTEGER, false, true);
    localBuilder.b("timeMills", RealmFieldType.INTEGER, false, true);
    localBuilder.b("receiptSn", RealmFieldType.INTEGER, false, true);
    localBuilder.b("productID", RealmFieldType.INTEGER, false, true);
    localBuilder.b("userID", RealmFieldType.INTEGER, false, true);
    localBuilder.b("key", RealmFieldType.STRING, false, false);
    localBuilder.b("title", RealmFieldType.STRING, false, false);
    localBuilder.b("content", RealmFieldType.STRING, false, false);
    localBuilder.b("link", RealmFieldType.STRING, false, false);
    localBuilder.b("isRead", RealmFieldType.BOOLEAN, false, true);
    localBuilder.b("isDeleted", RealmFieldType.BOOLEAN, false, true);
    return localBuilder.build();
  }
  
  /**
   * Two proxies match only if five checks agree, in order: the string at proxyState.e.c.c, the v()
   * values, the version IDs, the table's o() strings and the row object keys. Column values are
   * never compared, so two rows with identical data but different keys are unequal.
   */
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject != null) && (getClass() == paramObject.getClass()))
    {
      com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy other = (com_pelnomex_QPP_database_bean_notify_NotificationRealmProxy)paramObject;
      String str1 = proxyState.e.c.c;
      String str2 = other.proxyState.e.c.c;
      // If str1 is null the objects match here only when str2 is also null; otherwise
      // String.equals decides.
      if (str1 != null ? !str1.equals(str2) : str2 != null) {
        return false;
      }
      if (proxyState.e.v() != other.proxyState.e.v()) {
        return false;
      }
      if (!proxyState.e.e.getVersionID().equals(other.proxyState.e.e.getVersionID())) {
        return false;
      }
      str1 = proxyState.c.getTable().o();
      str2 = other.proxyState.c.getTable().o();
      if (str1 != null ? !str1.equals(str2) : str2 != null) {
        return false;
      }
      return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }
    return false;
  }
  
  /**
   * Combines the context string, table string and object key that equals also checks, so equal
   * proxies hash alike. 527 is 17 * 31; with both strings null and key 5 the result is 527 * 31 *
   * 31 + 5 = 506452.
   */
  @Override
  public final int hashCode()
  {
    String str = proxyState.e.c.c;
    String tableName = proxyState.c.getTable().o();
    long l = proxyState.c.getObjectKey();
    // The key term XORs the upper and lower 32 bits of the long: key 0x100000002 gives 1 ^ 2 = 3.
    return ((527 + (str != null ? str.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int)(l >>> 32 ^ l);
  }
  
  /**
   * Only the first call has an effect: once proxyState exists the method returns at once, so a
   * later context cannot replace the first.
   */
  @Override
  public final void realm$injectObjectContext()
  {
    if (proxyState != null) {
      return;
    }
    // Takes the pending context from BaseRealm.j and copies its five values into columnInfo and a
    // new ProxyState; the cast throws ClassCastException if the context's c is another ColumnInfo
    // type.
    BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext)BaseRealm.j.get();
    columnInfo = ((NotificationColumnInfo)localObjectContext.c);
    ProxyState localProxyState = new ProxyState(this);
    proxyState = localProxyState;
    localProxyState.e = localObjectContext.a;
    localProxyState.c = localObjectContext.b;
    localProxyState.f = localObjectContext.d;
    localProxyState.g = localObjectContext.e;
  }
  
  @Override
  public final String realmGet$content()
  {
    // Every column getter calls proxyState.e.e() first, then reads the current row at the index
    // cached in columnInfo.
    proxyState.e.e();
    return proxyState.c.getString(columnInfo.contentIndex);
  }
  
  @Override
  public final long realmGet$id()
  {
    proxyState.e.e();
    return proxyState.c.getLong(columnInfo.idIndex);
  }
  
  @Override
  public final boolean realmGet$isDeleted()
  {
    proxyState.e.e();
    return proxyState.c.getBoolean(columnInfo.isDeletedIndex);
  }
  
  @Override
  public final boolean realmGet$isRead()
  {
    proxyState.e.e();
    return proxyState.c.getBoolean(columnInfo.isReadIndex);
  }
  
  @Override
  public final String realmGet$key()
  {
    proxyState.e.e();
    return proxyState.c.getString(columnInfo.keyIndex);
  }
  
  @Override
  public final String realmGet$link()
  {
    proxyState.e.e();
    return proxyState.c.getString(columnInfo.linkIndex);
  }
  
  @Override
  public final long realmGet$productID()
  {
    proxyState.e.e();
    return proxyState.c.getLong(columnInfo.productIDIndex);
  }
  
  /**
   * Unlike the column getters, this skips proxyState.e.e() and returns the field as it is, which
   * is null before injection.
   */
  @Override
  public final ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }
  
  @Override
  public final long realmGet$receiptSn()
  {
    proxyState.e.e();
    return proxyState.c.getLong(columnInfo.receiptSnIndex);
  }
  
  @Override
  public final long realmGet$timeMills()
  {
    proxyState.e.e();
    return proxyState.c.getLong(columnInfo.timeMillsIndex);
  }
  
  @Override
  public final String realmGet$title()
  {
    proxyState.e.e();
    return proxyState.c.getString(columnInfo.titleIndex);
  }
  
  /**
   * The column is stored as a long and narrowed by the cast, keeping only the low 32 bits: a
   * stored 4294967303 (2^32 + 7) comes back as 7.
   */
  @Override
  public final int realmGet$type()
  {
    proxyState.e.e();
    return (int)proxyState.c.getLong(columnInfo.typeIndex);
  }
  
  @Override
  public final long realmGet$userID()
  {
    proxyState.e.e();
    return proxyState.c.getLong(columnInfo.userIDIndex);
  }
  
  /**
   * Two write paths depend on proxyState.b. When it is true and proxyState.f is false, the call
   * returns without writing; when both are true, the value goes through the row's table by column
   * index and object key, with C for null and D for text. When b is false, proxyState.e.e() runs
   * first and the row itself stores the value.
   */
  @Override
  public final void realmSet$content(String paramString)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      if (paramString == null) {
        localRow.getTable().C(columnInfo.contentIndex, localRow.getObjectKey());
      } else {
        localRow.getTable().D(columnInfo.contentIndex, localRow.getObjectKey(), paramString);
      }
    }
    else
    {
      proxyState.e.e();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.contentIndex);
      } else {
        proxyState.c.setString(columnInfo.contentIndex, paramString);
      }
    }
  }
  
  /**
   * The value is never written. When proxyState.b is false this throws the exception built by
   * d_2.b with the primary-key message; when it is true the method returns with no effect.
   */
  @Override
  public final void realmSet$id(long paramLong)
  {
    if (!proxyState.b)
    {
      throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }
  
  /**
   * Same branching as the string setters, but a boolean has no null case, so the table path calls
   * z and the row path setBoolean.
   */
  @Override
  public final void realmSet$isDeleted(boolean paramBoolean)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().z(columnInfo.isDeletedIndex, localRow.getObjectKey(), paramBoolean);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setBoolean(columnInfo.isDeletedIndex, paramBoolean);
    }
  }
  
  /**
   * Mirrors realmSet$isDeleted, differing only in the column index used.
   */
  @Override
  public final void realmSet$isRead(boolean paramBoolean)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().z(columnInfo.isReadIndex, localRow.getObjectKey(), paramBoolean);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setBoolean(columnInfo.isReadIndex, paramBoolean);
    }
  }
  
  /**
   * A null argument clears the column, through C on the table path or setNull on the row path,
   * rather than storing text.
   */
  @Override
  public final void realmSet$key(String paramString)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      if (paramString == null) {
        localRow.getTable().C(columnInfo.keyIndex, localRow.getObjectKey());
      } else {
        localRow.getTable().D(columnInfo.keyIndex, localRow.getObjectKey(), paramString);
      }
    }
    else
    {
      proxyState.e.e();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.keyIndex);
      } else {
        proxyState.c.setString(columnInfo.keyIndex, paramString);
      }
    }
  }
  
  /**
   * Same null handling as realmSet$key, applied to the link column.
   */
  @Override
  public final void realmSet$link(String paramString)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      if (paramString == null) {
        localRow.getTable().C(columnInfo.linkIndex, localRow.getObjectKey());
      } else {
        localRow.getTable().D(columnInfo.linkIndex, localRow.getObjectKey(), paramString);
      }
    }
    else
    {
      proxyState.e.e();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.linkIndex);
      } else {
        proxyState.c.setString(columnInfo.linkIndex, paramString);
      }
    }
  }
  
  /**
   * Long columns follow the same branches, writing with B on the table path and setLong on the row
   * path.
   */
  @Override
  public final void realmSet$productID(long paramLong)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().B(columnInfo.productIDIndex, localRow.getObjectKey(), paramLong);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.productIDIndex, paramLong);
    }
  }
  
  /**
   * Identical to realmSet$productID apart from the receiptSn column index.
   */
  @Override
  public final void realmSet$receiptSn(long paramLong)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().B(columnInfo.receiptSnIndex, localRow.getObjectKey(), paramLong);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.receiptSnIndex, paramLong);
    }
  }
  
  /**
   * Identical to realmSet$productID apart from the timeMills column index.
   */
  @Override
  public final void realmSet$timeMills(long paramLong)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().B(columnInfo.timeMillsIndex, localRow.getObjectKey(), paramLong);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.timeMillsIndex, paramLong);
    }
  }
  
  /**
   * Same null and text handling as the other string setters, for the title column.
   */
  @Override
  public final void realmSet$title(String paramString)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      if (paramString == null) {
        localRow.getTable().C(columnInfo.titleIndex, localRow.getObjectKey());
      } else {
        localRow.getTable().D(columnInfo.titleIndex, localRow.getObjectKey(), paramString);
      }
    }
    else
    {
      proxyState.e.e();
      if (paramString == null) {
        proxyState.c.setNull(columnInfo.titleIndex);
      } else {
        proxyState.c.setString(columnInfo.titleIndex, paramString);
      }
    }
  }
  
  /**
   * The int is widened to long for both B and setLong, so any int is stored unchanged and
   * realmGet$type's cast reads it back exactly.
   */
  @Override
  public final void realmSet$type(int paramInt)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().B(columnInfo.typeIndex, localRow.getObjectKey(), paramInt);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.typeIndex, paramInt);
    }
  }
  
  /**
   * Identical to realmSet$productID apart from the userID column index.
   */
  @Override
  public final void realmSet$userID(long paramLong)
  {
    if (proxyState.b)
    {
      if (!proxyState.f) {
        return;
      }
      Row localRow = proxyState.c;
      localRow.getTable().B(columnInfo.userIDIndex, localRow.getObjectKey(), paramLong);
    }
    else
    {
      proxyState.e.e();
      proxyState.c.setLong(columnInfo.userIDIndex, paramLong);
    }
  }
  
  /**
   * Returns Invalid object without reading any column when RealmObject.isValid fails. Otherwise it
   * reads every column in schema order into text such as Notification =
   * proxy[{id:1},{type:2},...,{isDeleted:false}], with commas only between entries.
   */
  @Override
  public final String toString()
  {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Notification = proxy[");
    localStringBuilder.append("{id:");
    localStringBuilder.append(realmGet$id());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{type:");
    localStringBuilder.append(realmGet$type());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{timeMills:");
    localStringBuilder.append(realmGet$timeMills());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{receiptSn:");
    localStringBuilder.append(realmGet$receiptSn());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{productID:");
    localStringBuilder.append(realmGet$productID());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{userID:");
    localStringBuilder.append(realmGet$userID());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{key:");
    String str;
    // Each string getter runs twice here, once for the null check and once for the value; a null
    // column prints as the four letters null.
    if (realmGet$key() != null) {
      str = realmGet$key();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{title:");
    if (realmGet$title() != null) {
      str = realmGet$title();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{content:");
    if (realmGet$content() != null) {
      str = realmGet$content();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{link:");
    if (realmGet$link() != null) {
      str = realmGet$link();
    } else {
      str = "null";
    }
    localStringBuilder.append(str);
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{isRead:");
    localStringBuilder.append(realmGet$isRead());
    localStringBuilder.append("}");
    localStringBuilder.append(",");
    localStringBuilder.append("{isDeleted:");
    localStringBuilder.append(realmGet$isDeleted());
    localStringBuilder.append("}");
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }
  
  /**
   * Holds one column index per persisted property; the accessors pass these indices to the row and
   * table on every call.
   */
  public static final class NotificationColumnInfo
    extends ColumnInfo
  {
    public long contentIndex;
    public long idIndex;
    public long isDeletedIndex;
    public long isReadIndex;
    public long keyIndex;
    public long linkIndex;
    public long productIDIndex;
    public long receiptSnIndex;
    public long timeMillsIndex;
    public long titleIndex;
    public long typeIndex;
    public long userIDIndex;
    
    /**
     * Passes both arguments unchanged to ColumnInfo.
     */
    public NotificationColumnInfo(int paramInt, boolean paramBoolean)
    {
      super(paramInt, paramBoolean);
    }
    
    /**
     * Overwrites all twelve indices of the second argument with those of the first; both must be
     * NotificationColumnInfo, or the casts throw ClassCastException. Fields are copied in schema
     * order, not in the alphabetical order of their declarations.
     */
    @Override
    public final void copy(ColumnInfo paramColumnInfo1, ColumnInfo paramColumnInfo2)
    {
      NotificationColumnInfo src = (NotificationColumnInfo)paramColumnInfo1;
      NotificationColumnInfo dst = (NotificationColumnInfo)paramColumnInfo2;
      dst.idIndex = src.idIndex;
      dst.typeIndex = src.typeIndex;
      dst.timeMillsIndex = src.timeMillsIndex;
      dst.receiptSnIndex = src.receiptSnIndex;
      dst.productIDIndex = src.productIDIndex;
      dst.userIDIndex = src.userIDIndex;
      dst.keyIndex = src.keyIndex;
      dst.titleIndex = src.titleIndex;
      dst.contentIndex = src.contentIndex;
      dst.linkIndex = src.linkIndex;
      dst.isReadIndex = src.isReadIndex;
      dst.isDeletedIndex = src.isDeletedIndex;
    }
  }
}
