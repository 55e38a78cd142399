/*
 * Maps the Tag model onto a Realm table: a static schema lists seven columns, and each getter and
 * setter reads or writes one column of the row this proxy is attached to. A proxy learns its
 * realm, row and column indices in realm$injectObjectContext, which copies them from the object
 * context held in BaseRealm.j. For that reason copyOrUpdate and createOrUpdateUsingJsonObject call
 * objectContext.b with the realm, row and column info before constructing a proxy, and call
 * objectContext.a afterward. copyOrUpdate, insert and insertOrUpdate each take a caller-owned
 * cache map keyed by the source object, so a source object reached twice in one batch resolves to
 * the same proxy or row. TagColumnInfo holds the per-field column indices that every accessor and
 * static helper looks up.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelnomex.QPP.database.bean.products.Tag;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.widget.d_2;

public class com_pelnomex_QPP_database_bean_products_TagRealmProxy extends Tag
        implements RealmObjectProxy {

    /**
     * Built once in the static block below and shared by all instances; it describes the columns
     * the Tag table is expected to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 7 equals the number of properties added below, so adding or removing a field means
        // changing both.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tag", 7);
        // Only id passes true as the third argument, and id is the column every lookup below uses
        // as the primary key; the four INTEGER columns pass true as the last argument, and they
        // are exactly the four fields the JSON readers refuse to set to null.
        builder.b("id", RealmFieldType.STRING, true, false);
        builder.b("key", RealmFieldType.STRING, false, false);
        builder.b("tag", RealmFieldType.STRING, false, false);
        builder.b("state", RealmFieldType.INTEGER, false, true);
        builder.b("usedTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("kind", RealmFieldType.INTEGER, false, true);
        builder.b("pid", RealmFieldType.INTEGER, false, true);
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext; every accessor reads its column index from here.
     */
    public com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo columnInfo;
    /**
     * Holds the owning realm in e and the attached row in c, which every accessor uses; it stays
     * null until realm$injectObjectContext runs.
     */
    public ProxyState<Tag> proxyState;

    public com_pelnomex_QPP_database_bean_products_TagRealmProxy() {
        proxyState.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) objectContext.c;
        this.proxyState = new ProxyState<Tag>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    /**
     * Like every getter here, this calls e() on the owning realm before it reads the row, and it
     * reads the column at the index stored in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$id() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.idColumnIndex);
    }

    @Override
    public final void realmSet$id(String value) {
        // The primary key may only be set while the object is being constructed
        if (!proxyState.b) {
            throw d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$key() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyColumnIndex);
    }

    /**
     * Has two write paths. When proxyState.b is set, nothing is written unless proxyState.f is
     * also set; in that case the value goes through the row's table by object key, using C for
     * null and D for a string. Otherwise it calls e() on the realm and writes straight to the row,
     * with null mapped to setNull. The tag setter and the four integer setters follow the same
     * shape.
     */
    @Override
    public final void realmSet$key(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // The schema declares key nullable, so null is stored as a real null and is not turned
            // into an empty string.
            if (value == null) {
                row.getTable().C(columnInfo.keyColumnIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.keyColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.keyColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.keyColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$tag() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.tagColumnIndex);
    }

    @Override
    public final void realmSet$tag(String value) {
        // Same two-path write as realmSet$key, aimed at the tag column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.tagColumnIndex, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.tagColumnIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.tagColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.tagColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$state() {
        proxyState.e.e();
        // The column is stored as a long and narrowed to int here, so a stored value outside the
        // int range wraps; for example, 4294967297 comes back as 1.
        return (int) proxyState.c.getLong(columnInfo.stateColumnIndex);
    }

    @Override
    public final void realmSet$state(int value) {
        // Integer setters have no null branch because the parameter is a primitive; the table
        // write goes through B instead of C or D.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.stateColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.stateColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$usedTimeMills() {
        proxyState.e.e();
        // No narrowing is needed here because the field type is already long.
        return (long) proxyState.c.getLong(columnInfo.usedTimeMillsColumnIndex);
    }

    @Override
    public final void realmSet$usedTimeMills(long value) {
        // Same two-path write as the other integer setters, aimed at the usedTimeMills column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.usedTimeMillsColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.usedTimeMillsColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$kind() {
        proxyState.e.e();
        // Narrowed from the stored long like state, so values outside the int range wrap in the
        // same way.
        return (int) proxyState.c.getLong(columnInfo.kindColumnIndex);
    }

    @Override
    public final void realmSet$kind(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.kindColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.kindColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$pid() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.pidColumnIndex);
    }

    @Override
    public final void realmSet$pid(long value) {
        // Same two-path write as the other integer setters, aimed at the pid column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.pidColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.pidColumnIndex, value);
        }
    }

    /**
     * Returns a proxy backed by a row of this realm for the given Tag. An object already managed
     * by this realm comes back unchanged, and a cache hit returns the proxy made earlier in the
     * same batch. When update is true and a row with the same id exists, every column of that row
     * is overwritten. In every other case a new row is built from the object's values.
     */
    @SuppressWarnings("cast")
    public static Tag copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo columnInfo, Tag object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check, so they are copied like unmanaged ones even when a realm
        // manages them.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                // Objects whose realm has a different b value than this realm are refused; the
                // error message ties that difference to another thread.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.c.c.equals(realm.c.c)) {
                    // Compares c.c of both realms, the same value equals() uses as the realm path,
                    // so an object from another file with the same schema is still copied.
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // A cache hit means this source object was already copied during the current batch, so the
        // earlier proxy is reused instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tag) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_products_TagRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k.f(Tag.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id is looked up with the native null search because the string search takes a
            // value; either search returns -1 when no row matches.
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // With no matching row, update mode falls through to the plain create path below.
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor reads from this context, so it must be set with the
                    // found row just before the constructor runs; the finally block calls a() even
                    // if the constructor throws.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_products_TagRealmProxy();
                    // Cached before the row is written, so a later call in the same batch with
                    // this object returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with all values of the given object
            Table table = realm.k.f(Tag.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All seven values are passed, including null strings and zero integers, so whatever
            // the unmanaged object holds replaces the stored row wholesale.
            builder.u(columnInfo.idColumnIndex, object.realmGet$id());
            builder.u(columnInfo.keyColumnIndex, object.realmGet$key());
            builder.u(columnInfo.tagColumnIndex, object.realmGet$tag());
            builder.g(object.realmGet$state(), columnInfo.stateColumnIndex);
            builder.i(object.realmGet$usedTimeMills(), columnInfo.usedTimeMillsColumnIndex);
            builder.g(object.realmGet$kind(), columnInfo.kindColumnIndex);
            builder.i(object.realmGet$pid(), columnInfo.pidColumnIndex);
            builder.w();
            // Returns the proxy built on the existing row, whose columns the builder has just
            // overwritten.
            return realmObject;
        }

        RealmObjectProxy proxyObject = cache.get(object);
        if (proxyObject != null) {
            return (Tag) proxyObject;
        }

        Table table = realm.k.f(Tag.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Same seven values as the update path; here the builder's v() call produces a new row
        // rather than writing to a found one.
        builder.u(columnInfo.idColumnIndex, object.realmGet$id());
        builder.u(columnInfo.keyColumnIndex, object.realmGet$key());
        builder.u(columnInfo.tagColumnIndex, object.realmGet$tag());
        builder.g(object.realmGet$state(), columnInfo.stateColumnIndex);
        builder.i(object.realmGet$usedTimeMills(), columnInfo.usedTimeMillsColumnIndex);
        builder.g(object.realmGet$kind(), columnInfo.kindColumnIndex);
        builder.i(object.realmGet$pid(), columnInfo.pidColumnIndex);

        // Create the underlying row, then wrap it in a new proxy
        UncheckedRow row = builder.v();
        BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // Uses the column info the schema holds for Tag instead of the columnInfo parameter when
        // wrapping the new row.
        copyContext.b(realm, row, realm.k.c(Tag.class), false, Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_products_TagRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_products_TagRealmProxy();
        copyContext.a();
        // Cached so that other references to the same source object in this batch resolve to this
        // single new row.
        cache.put(object, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object into a new row and returns the row's key without creating a proxy. An
     * object already managed by this realm returns its existing key. A duplicate id goes to
     * Table.E instead of to a row.
     */
    public static long insert(Realm realm, Tag object, Map<RealmModel,Long> cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            // Returns early before any write, so a managed object's stored values are left as they
            // are.
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(Tag.class);
        long tableNativePtr = table.a_5;
        com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.c(Tag.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((Tag) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The primary key is set when the row is created, so the remaining columns are written
            // to a row that already carries its id.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Throws for an already existing primary key
            Table.E(primaryKeyValue);
        }
        // Records the row for this source object so that callers in the same batch can find it.
        cache.put(object, rowIndex);
        String realmGet$key = ((Tag) object).realmGet$key();
        // Null strings are skipped here rather than written, which is safe only because the row is
        // brand new; insertOrUpdate must write them explicitly.
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$tag = ((Tag) object).realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColumnIndex, rowIndex, realmGet$tag, false);
        }
        // The int fields state and kind widen to long for the native setter, and each integer
        // column is written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, ((Tag) object).realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usedTimeMillsColumnIndex, rowIndex, ((Tag) object).realmGet$usedTimeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kindColumnIndex, rowIndex, ((Tag) object).realmGet$kind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColumnIndex, rowIndex, ((Tag) object).realmGet$pid(), false);
        return rowIndex;
    }

    /**
     * Like insert, but a row whose id already exists is reused and overwritten instead of being
     * refused, so it acts as an upsert returning the row key.
     */
    public static long insertOrUpdate(Realm realm, Tag object, Map<RealmModel,Long> cache) {
        RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = schema.f(Tag.class);
        long tableNativePtr = table.a_5;
        com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.c(Tag.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((Tag) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing id creates a row; an existing one is kept and every column below is
        // written over it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = ((Tag) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, realmGet$key, false);
        } else {
            // Writes an explicit null because an existing row may hold an old value. For example,
            // a stored key of "a" with an object key of null ends as null rather than staying "a".
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumnIndex, rowIndex, false);
        }
        String realmGet$tag = ((Tag) object).realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColumnIndex, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stateColumnIndex, rowIndex, ((Tag) object).realmGet$state(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usedTimeMillsColumnIndex, rowIndex, ((Tag) object).realmGet$usedTimeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kindColumnIndex, rowIndex, ((Tag) object).realmGet$kind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColumnIndex, rowIndex, ((Tag) object).realmGet$pid(), false);
        return rowIndex;
    }

    /**
     * Makes an unmanaged Tag holding the managed object's current values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth; with currentDepth 3 and maxDepth 2,
     * for example, the result is null.
     */
    public static Tag createDetachedCopy(Tag realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Tag unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Tag();
            // Cache the new object before filling it so that references back to it can be resolved.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object unless it was first met deeper than now.
            if (currentDepth >= cachedObject.a) {
                // For example, an object cached at depth 1 and met again at depth 2 is returned as
                // is, while one cached at depth 3 and met at depth 1 is refilled below and its
                // recorded depth lowered to 1.
                return (Tag) cachedObject.b;
            }
            unmanagedObject = (Tag) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Each value is read through the managed getters, so this must run while the source row is
        // still valid.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$tag(realmObject.realmGet$tag());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        unmanagedObject.realmSet$usedTimeMills(realmObject.realmGet$usedTimeMills());
        unmanagedObject.realmSet$kind(realmObject.realmGet$kind());
        unmanagedObject.realmSet$pid(realmObject.realmGet$pid());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Checks validity first so an invalid proxy never touches its row; a valid one prints like
        // Tag = proxy[{id:a1},{key:null},{tag:red},{state:0},{usedTimeMills:0},{kind:1},{pid:5}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Tag = proxy[");
        stringBuilder.append("{id:");
        // String fields print the literal null when empty of a value, while integer fields always
        // print a number.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedTimeMills:");
        stringBuilder.append(realmGet$usedTimeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(realmGet$kind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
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
        // Hashes the same three things equals compares: realm path, table name from o(), and
        // object key. Two proxies that are equal therefore get the same hash.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by xor-ing its halves; for example, key
        // 4294967301 gives 4294967301 ^ 1 = 4294967300, which becomes 4 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a proxy never equals an unmanaged Tag or a subclass
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        @SuppressWarnings("unchecked")
        com_pelnomex_QPP_database_bean_products_TagRealmProxy aTag = (com_pelnomex_QPP_database_bean_products_TagRealmProxy)o;

        final BaseRealm realm = this.proxyState.e;
        final BaseRealm otherRealm = aTag.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        // Compares paths null-safely, so two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        // Two proxies on the same row are unequal when their realms are at different version IDs,
        // and also when v() differs on the line above.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aTag.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Checked last, after realm and table match, because an object key only identifies a row
        // within one table.
        if (proxyState.c.getObjectKey() != aTag.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Builds or updates a managed Tag from a JSONObject. With update set and an existing row for
     * the id, that row is reused. Otherwise realm.S is given the id, and a JSON object lacking an
     * id key is refused. After that, only keys present in the JSON are written, so absent keys
     * keep the row's current values.
     */
    public static com_pelnomex_QPP_database_bean_products_TagRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                    boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_pelnomex_QPP_database_bean_products_TagRealmProxy obj = null;
        boolean canUpdate = update;
        if (canUpdate) {
            RealmSchema schema = realm.k;
            Table table = schema.f(Tag.class);
            long pkColumnIndex = ((com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.c(Tag.class)).idColumnIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so in update mode a JSON
            // object without id looks up the row whose id is null and, if one exists, updates it
            // without reaching the missing-key error.
            if (json.isNull("id")) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row has this id, which leaves obj null and sends control to the create
            // branch below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), schema.c(Tag.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_products_TagRealmProxy();
                } finally {
                    // Runs even if the proxy constructor throws, so the context is always cleared
                    // after each use.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_pelnomex_QPP_database_bean_products_TagRealmProxy) realm.S(null, Tag.class, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_products_TagRealmProxy) realm.S(json.getString("id"), Tag.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Fields are set one at a time in this order, so a later failure does not undo earlier
        // writes. For example, {"id":"a","key":"k","state":null} stores key "k" and then throws on
        // state.
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag((String) json.getString("tag"));
            }
        }
        // A present but null integer field throws, while a missing one leaves the stored number
        // untouched.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
            } else {
                obj.realmSet$state((int) json.getInt("state"));
            }
        }
        if (json.has("usedTimeMills")) {
            if (json.isNull("usedTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usedTimeMills' to null.");
            } else {
                obj.realmSet$usedTimeMills((long) json.getLong("usedTimeMills"));
            }
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            } else {
                obj.realmSet$kind((int) json.getInt("kind"));
            }
        }
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            } else {
                obj.realmSet$pid((long) json.getLong("pid"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Tag createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Reads into an unmanaged Tag first and hands it to realm.M only at the end, so a stream
        // that fails midway never reaches the realm through this method.
        final Tag obj = new Tag();
        boolean hasIdToSet = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // If a name repeats in the stream, the later value overwrites the earlier one.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
                // A null id still counts as present; only a missing id key is refused after the
                // loop.
                hasIdToSet = true;
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$key(null);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$tag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$state((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, leaving the reader past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'state' to null.");
                }
            } else if (name.equals("usedTimeMills")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$usedTimeMills((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'usedTimeMills' to null.");
                }
            } else if (name.equals("kind")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$kind((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
                }
            } else if (name.equals("pid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pid((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                }
            } else {
                // Unknown names have their value skipped, so extra JSON fields are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing id is reported after all
        // other fields have been parsed.
        if (!hasIdToSet) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.M(obj);
    }

    /**
     * Holds one column index per Tag field, and the accessors and static helpers look up columns
     * through these fields.
     */
    public static final class TagColumnInfo extends ColumnInfo {
        @SuppressWarnings("undefined")
        public long idColumnIndex;
        @SuppressWarnings("undefined")
        public long keyColumnIndex;
        @SuppressWarnings("undefined")
        public long tagColumnIndex;
        @SuppressWarnings("undefined")
        public long stateColumnIndex;
        @SuppressWarnings("undefined")
        public long usedTimeMillsColumnIndex;
        @SuppressWarnings("undefined")
        public long kindColumnIndex;
        @SuppressWarnings("undefined")
        public long pidColumnIndex;

        /**
         * Passes columnCount and mutable unchanged to ColumnInfo.
         */
        public TagColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo src = (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) rawSrc;
            final com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo dst = (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.keyColumnIndex = src.keyColumnIndex;
            dst.tagColumnIndex = src.tagColumnIndex;
            dst.stateColumnIndex = src.stateColumnIndex;
            dst.usedTimeMillsColumnIndex = src.usedTimeMillsColumnIndex;
            dst.kindColumnIndex = src.kindColumnIndex;
            dst.pidColumnIndex = src.pidColumnIndex;
        }
    }
}
