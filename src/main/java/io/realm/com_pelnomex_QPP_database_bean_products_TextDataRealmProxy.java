/*
 * Maps the TextData model onto a Realm table of four columns (a string primary key id, an int
 * language, a nullable string text and a boolean isModified) and provides the managed getters and
 * setters for them. Each accessor works through the Row held in proxyState and the column keys
 * held in columnInfo, both of which realm$injectObjectContext takes from the current thread's
 * object context. The static helpers copyOrUpdate, createOrUpdateUsingJsonObject and insert move
 * unmanaged or JSON data into a Realm by looking up a row by id and creating one when none is
 * found. createDetachedCopy copies a managed row back into a plain TextData, and equals and
 * hashCode compare row identity rather than field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.TextData;

import io.realm.internal.ColumnInfo;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class to access an object of type TextData.
 */
public class com_pelnomex_QPP_database_bean_products_TextDataRealmProxy extends TextData
        implements
                RealmObjectProxy {
    
    /**
     * Schema the table is expected to match, built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    
    /**
     * Column keys used by every accessor; set by realm$injectObjectContext from the context's c
     * field.
     */
    public TextDataColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the accessors dereference it without a null
     * check.
     */
    public ProxyState<TextData> proxyState;
    
    static {
        // The 4 is the property count and must stay equal to the number of b calls below; a new
        // field also needs a key in TextDataColumnInfo and a line in each copy or insert helper.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TextData", 4);
        builder.b("id", RealmFieldType.STRING, true, false);
        builder.b("language", RealmFieldType.INTEGER, false, true);
        builder.b("text", RealmFieldType.STRING, false, false);
        builder.b("isModified", RealmFieldType.BOOLEAN, false, true);
        expectedObjectSchemaInfo = builder.d();
    }
    
    /**
     * proxyState is dereferenced here, so it must already be set from the thread's object context;
     * every helper below fills that context before calling this constructor and clears it
     * afterwards.
     */
    public com_pelnomex_QPP_database_bean_products_TextDataRealmProxy() {
        // 结束对象的构造阶段
        proxyState.b();
    }
    
    @Override
    public final void realm$injectObjectContext() {
        // A second call keeps the first context, so a proxy stays bound to the row it was created
        // for.
        if (this.proxyState != null) {
            return;
        }
        // 从当前线程的对象上下文中取出 Realm、行和列信息
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // The context read here is the one the caller just filled with objectContext.b(...), which
        // is why each helper clears it straight after constructing the proxy.
        this.columnInfo = (TextDataColumnInfo) objectContext.c;
        
        this.proxyState = new ProxyState<TextData>(this);
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }
    
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$id() {
        // Every getter first calls e() on the owning BaseRealm and only then reads the column
        // through the Row with the key from columnInfo.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.idColKey);
    }
    
    /**
     * The id column is only written when the row is created, by OsObjectBuilder,
     * OsObject.createRowWithPrimaryKey or realm.S, so this setter never stores the value: with
     * proxyState.b set the call is ignored, otherwise it throws.
     */
    @Override
    public final void realmSet$id(String value) {
        // 主键在对象创建后不可更改
        if (!this.proxyState.b) {
            throw androidx.appcompat.widget.d_2.b(this.proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }
    
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$language() {
        proxyState.e.e();
        // The column holds a long, and the cast keeps only the low 32 bits; a stored 4294967297
        // would read back as 1.
        return (int) proxyState.c.getLong(columnInfo.languageColKey);
    }
    
    @Override
    public final void realmSet$language(int value) {
        // The setters share two paths. When proxyState.b is set they return without writing unless
        // proxyState.f is also set, and then pass the column key, object key and value to the
        // row's Table. Otherwise they call e() and write on the Row directly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // The int value is widened to long for the table call.
            row.getTable().B(columnInfo.languageColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.languageColKey, value);
    }
    
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$text() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.textColKey);
    }
    
    @Override
    public final void realmSet$text(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // text is the only nullable column, so null and non-null go to different Table calls,
            // mirroring setNull and setString in the direct path below.
            if (value == null) {
                row.getTable().C(columnInfo.textColKey, row.getObjectKey());
            } else {
                row.getTable().D(columnInfo.textColKey, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.textColKey);
        } else {
            proxyState.c.setString(columnInfo.textColKey, value);
        }
    }
    
    @Override
    @SuppressWarnings("cast")
    public final boolean realmGet$isModified() {
        proxyState.e.e();
        return proxyState.c.getBoolean(columnInfo.isModifiedColKey);
    }
    
    @Override
    public final void realmSet$isModified(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Same two-path write as language, passing the boolean by column and object key.
            row.getTable().z(columnInfo.isModifiedColKey, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.isModifiedColKey, value);
    }
    
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
    
    /**
     * Holds the four column keys for this table; b copies each of them from src to dst, so a new
     * column needs both a field here and a line in b.
     */
    public static final class TextDataColumnInfo extends ColumnInfo {
        public long idColKey;
        public long languageColKey;
        public long textColKey;
        public long isModifiedColKey;
        
        /**
         * mapSize and mutable are passed to ColumnInfo unchanged.
         */
        public TextDataColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
        
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TextDataColumnInfo src = (TextDataColumnInfo) rawSrc;
            final TextDataColumnInfo dst = (TextDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.languageColKey = src.languageColKey;
            dst.textColKey = src.textColKey;
            dst.isModifiedColKey = src.isModifiedColKey;
        }
    }
    
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        // Checked first so that no getter runs on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: TextData = proxy[{id:a1},{language:2},{text:null},{isModified:false}].
        StringBuilder stringBuilder = new StringBuilder("TextData = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isModified:");
        stringBuilder.append(realmGet$isModified());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    
    @Override
    public final int hashCode() {
        // The hash mixes the Realm's c.c string, the table name and the object key with the usual
        // 17 and 31 factors; equals compares all three of these too, so equal proxies get equal
        // hashes.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();
        
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves: key 5 gives 5, key
        // 4294967296 gives 4294967297, which casts to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
    
    /**
     * Two proxies are equal only when they are of this exact class, share the c.c path string,
     * return the same v(), sit at the same version ID, and point at the same table name and object
     * key; the same row read at two versions is not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        
        com_pelnomex_QPP_database_bean_products_TextDataRealmProxy aTextData = (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy) o;
        
        String path = proxyState.e.c.c;
        String otherPath = aTextData.proxyState.e.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;
        
        // Compares the v() results of the two Realms before the version IDs.
        if (proxyState.e.v() != aTextData.proxyState.e.v())
            return false;
        
        if (!proxyState.e.e.getVersionID().equals(aTextData.proxyState.e.e.getVersionID()))
            return false;
        
        String tableName = proxyState.c.getTable().o();
        String otherTableName = aTextData.proxyState.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName)
                : otherTableName != null)
            return false;
        
        if (proxyState.c.getObjectKey() != aTextData.proxyState.c.getObjectKey())
            return false;
        
        return true;
    }
    
    /**
     * Returns a managed TextData for object. A managed, non-frozen object whose Realm shares this
     * Realm's c.c path is returned unchanged. Otherwise, with update set and a row found by id,
     * every field is rewritten on that row; with no such row, or update unset, a new row is built
     * from the four fields. The cache maps each source object to its proxy so that one object is
     * copied only once.
     */
    public static TextData copyOrUpdate(Realm realm, TextDataColumnInfo columnInfo, TextData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // When the b fields of the two Realms differ the copy is refused with this
                // exception, before the path check.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // A hit means this object was already copied during the same call, and that proxy is
        // reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TextData) cachedRealmObject;
        }
        
        com_pelnomex_QPP_database_bean_products_TextDataRealmProxy realmObject = null;
        if (update) {
            Table table = realm.k.f(TextData.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = object.realmGet$id();
            long objKey;
            // A null id is looked up with nativeFindFirstNull, any other id with table.f; -1 means
            // no row, and the method then falls back to creating one.
            if (value == null) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, value);
            }
            if (objKey == -1L) {
                update = false;
            } else {
                try {
                    // The context is filled just for the constructor and cleared in finally, so a
                    // failing constructor leaves no stale context on the thread.
                    objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_products_TextDataRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        
        // The builder gets all four values, id included, and builder.w() is called for the row
        // found above; the proxy made for it is returned.
        if (update) {
            Table table = realm.k.f(TextData.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.u(columnInfo.idColKey, object.realmGet$id());
            builder.g(object.realmGet$language(), columnInfo.languageColKey);
            builder.u(columnInfo.textColKey, object.realmGet$text());
            builder.d(columnInfo.isModifiedColKey, object.realmGet$isModified());
            
            builder.w();
            return realmObject;
        }
        
        // Checked again before creating, in case the object was cached since the first lookup.
        RealmObjectProxy cachedNewObject = cache.get(object);
        if (cachedNewObject != null) {
            return (TextData) cachedNewObject;
        }
        
        Table table = realm.k.f(TextData.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        
        // Add all non-"object reference" fields
        builder.u(columnInfo.idColKey, object.realmGet$id());
        builder.g(object.realmGet$language(), columnInfo.languageColKey);
        builder.u(columnInfo.textColKey, object.realmGet$text());
        builder.d(columnInfo.isModifiedColKey, object.realmGet$isModified());
        
        // 现在创建对象
        UncheckedRow row = builder.v();
        final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // Column info here comes from realm.k.c rather than from the columnInfo argument.
        newObjectContext.b(realm, row, realm.k.c(TextData.class), false, Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_products_TextDataRealmProxy managedObject = new com_pelnomex_QPP_database_bean_products_TextDataRealmProxy();
        // Cleared right after construction so the next proxy made on this thread does not pick up
        // this row.
        newObjectContext.a();
        cache.put(object, managedObject);
        return managedObject;
    }
    
    /**
     * Copies a managed TextData into a new unmanaged one; a null realmObject yields null. The
     * cache is keyed by the source object and records the depth at which it was copied: an object
     * first copied at depth 3 and reached again at depth 1 has its depth lowered to 1 and its
     * fields copied again, while a later visit at depth 2 returns the cached copy as it is.
     */
    public static TextData createDetachedCopy(TextData realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final TextData unmanagedObject;
        if (cachedObject == null) {
            // 之前没有复制过该对象：新建非托管对象并放入缓存
            unmanagedObject = new TextData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth < cachedObject.a) {
            // 这次到达的深度更浅：更新缓存中的深度并重新填充字段
            cachedObject.a = currentDepth;
            unmanagedObject = (TextData) cachedObject.b;
        } else {
            // 否则直接返回缓存中的对象
            return (TextData) cachedObject.b;
        }
        
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        
        // 复制所有普通字段
        
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        // Each field is read through the managed getters, so each read goes through the e() call
        // first.
        unmanagedObject.realmSet$language(realmObject.realmGet$language());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$isModified(realmObject.realmGet$isModified());
        
        return unmanagedObject;
    }
    
    /**
     * Builds or updates a managed TextData from json. With update set, the id is used to find an
     * existing row; org.json's isNull is also true for a missing key, so a missing id looks up a
     * row whose id is null. With no row found, json must contain the key id, and realm.S is given
     * that string, or null for an explicit JSON null.
     */
    public static com_pelnomex_QPP_database_bean_products_TextDataRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_pelnomex_QPP_database_bean_products_TextDataRealmProxy obj = null;
        if (update) {
            Table table = realm.k.f(TextData.class);
            TextDataColumnInfo columnInfo = (TextDataColumnInfo) realm.k.c(TextData.class);
            long pkColumnKey = columnInfo.idColKey;
            long objKey;
            if (json.isNull("id")) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, json.getString("id"));
            }
            // A key of -1 leaves obj null, which sends control to the create branch below.
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(objKey), realm.k.c(TextData.class), false, excludeFields);
                    obj = new com_pelnomex_QPP_database_bean_products_TextDataRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy) realm.S(null, TextData.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_products_TextDataRealmProxy) realm.S(json.getString("id"), TextData.class, excludeFields);
            }
        }
        // Keys absent from json leave the field as it is, so {"id":"a","text":null} only sets text
        // to null. An explicit null is rejected for language and isModified but accepted for text.
        if (json.has("language")) {
            if (json.isNull("language")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
            } else {
                obj.realmSet$language((int) json.getInt("language"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.realmSet$text(null);
            } else {
                obj.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("isModified")) {
            if (json.isNull("isModified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isModified' to null.");
            } else {
                obj.realmSet$isModified((boolean) json.getBoolean("isModified"));
            }
        }
        return obj;
    }
    
    /**
     * Writes object into realm and returns its object key without building a proxy. A managed,
     * non-frozen object from a Realm with the same c.c path just returns its own key. Otherwise a
     * row with the same id is reused, or else created by createRowWithPrimaryKey, and its other
     * three columns are overwritten through the native setters.
     */
    public static long insert(Realm realm, TextData object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState()
                        .e != null
                && ((RealmObjectProxy) object).realmGet$proxyState()
                        .e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getObjectKey();
        }
        RealmSchema schemaCache = realm.k;
        Table table = schemaCache.f(TextData.class);
        long tableNativePtr = table.a_5;
        TextDataColumnInfo columnInfo = (TextDataColumnInfo) schemaCache.c(TextData.class);
        long pkColumnKey = columnInfo.idColKey;
        long objKey;
        String primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The source object is mapped to its key before its fields are written.
        cache.put(object, objKey);
        long objKey1 = objKey;
        Table.nativeSetLong(tableNativePtr, columnInfo.languageColKey, objKey1, object.realmGet$language(), false);
        String realmGet$text = object.realmGet$text();
        // A null text is stored with nativeSetNull and any other value with nativeSetString;
        // language and isModified are always written.
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, objKey1, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, objKey1, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isModifiedColKey, objKey1, object.realmGet$isModified(), false);
        return objKey;
    }
    
}
