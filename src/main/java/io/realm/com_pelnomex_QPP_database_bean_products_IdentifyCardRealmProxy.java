/*
 * Binds the IdentifyCard model to a stored table row. A static schema declares eleven columns,
 * with "id" as the integer key that every lookup here searches by. The nested holder a_2 records
 * each column's index, and the proxy's getters and setters read and write the row through the
 * shared state b using those indexes. Static helpers build objects from JSON (c), copy an
 * IdentifyCard into a Realm with or without updating an existing row (a), insert through native
 * table calls and return the row key (d), and copy a stored object back into a fresh IdentifyCard
 * (b). realm$injectObjectContext must have run before any accessor, because every accessor
 * dereferences a and b, and that method is what assigns them from the thread-local context.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.IdentifyCard;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy extends IdentifyCard
    implements RealmObjectProxy {

    /**
     * Schema for the "IdentifyCard" table, built once in the static block below and never
     * reassigned.
     */
    public static final OsObjectSchemaInfo c;

    static {
        // The builder is sized for 11 properties, matching the eleven b calls that follow. Only
        // "id" passes true as the first flag, and "id" is the column the lookups in c, a and d
        // search with nativeFindFirstInt. The two string columns are the only ones whose second
        // flag is false, and they are also the only columns whose setters accept null.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("IdentifyCard", 11);
        builder.b("id", RealmFieldType.INTEGER, true, true);
        builder.b("key", RealmFieldType.STRING, false, false);
        builder.b("annotations", RealmFieldType.STRING, false, false);
        builder.b("publisherID", RealmFieldType.INTEGER, false, true);
        builder.b("expireTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("activeTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("cancellationTimeMills", RealmFieldType.INTEGER, false, true);
        builder.b("circulation", RealmFieldType.INTEGER, false, true);
        builder.b("imgIndex", RealmFieldType.INTEGER, false, true);
        builder.b("isEnableFetch", RealmFieldType.BOOLEAN, false, true);
        builder.b("creatorID", RealmFieldType.INTEGER, false, true);
        c = builder.d();
    }

    @SuppressWarnings("all")
    public static final class a_2 extends io.realm.internal.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;

        public a_2(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
        }
    }

    /**
     * Column indexes for this proxy. They are taken from the thread-local context in
     * realm$injectObjectContext and are not set anywhere else in this class.
     */
    public a_2 a;
    /**
     * Per-proxy state. b.c is the row that every accessor reads, and the other fields are filled
     * from the context during injection.
     */
    public ProxyState<IdentifyCard> b;

    /**
     * The body dereferences b, so b must already be non-null by the time this line runs; nothing
     * in the constructor assigns it.
     */
    public com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy() {
        b.b();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.b != null) {
            return;
        }
        final io.realm.a_2.c_2 context = (io.realm.a_2.c_2) io.realm.a_2.j.get();
        this.a = (a_2) context.c;
        this.b = new ProxyState<IdentifyCard>(this);
        b.e = context.a;
        b.c = context.b;
        b.f = context.d;
        b.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$id() {
        // Every getter follows this pattern: call b.e.e(), then read its own column from row b.c
        // using the matching index in a. The key column is read like any other long.
        b.e.e();
        return (long) b.c.getLong(a.e);
    }

    @Override
    public final void realmSet$id(long value) {
        // No branch ever writes the column: the call either returns or throws. A row's id is
        // therefore fixed by the creation paths in c, a and d, which pass it when the row is made.
        if (b.b) {
            // default value of the primary key field must not be used here.
            return;
        }
        // This is a primary key field and should be immutable after set
        throw androidx.appcompat.widget.d_2.b(b.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$key() {
        b.e.e();
        return (java.lang.String) b.c.getString(a.f);
    }

    @Override
    public final void realmSet$key(String value) {
        // Three outcomes, repeated in every non-key setter. When b.b is false, b.e.e() is called
        // and the value goes straight into row b.c, with null written through setNull. When b.b is
        // true and b.f is false, the value is dropped silently. Otherwise the write goes through
        // the row's table by object key, using C for null and D for a string.
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.setNull(a.f);
                return;
            }
            b.c.setString(a.f, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        if (value == null) {
            row.getTable().C(a.f, row.getObjectKey());
            return;
        }
        row.getTable().D(a.f, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final String realmGet$annotations() {
        b.e.e();
        return (java.lang.String) b.c.getString(a.g);
    }

    @Override
    public final void realmSet$annotations(String value) {
        if (!b.b) {
            b.e.e();
            if (value == null) {
                b.c.setNull(a.g);
                return;
            }
            b.c.setString(a.g, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        if (value == null) {
            row.getTable().C(a.g, row.getObjectKey());
            return;
        }
        row.getTable().D(a.g, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$publisherID() {
        b.e.e();
        return (long) b.c.getLong(a.h);
    }

    @Override
    public final void realmSet$publisherID(long value) {
        // Long setters keep the same three outcomes but have no null branch, because a primitive
        // cannot be null; the table-level write uses B.
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.h, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.h, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$expireTimeMills() {
        b.e.e();
        return (long) b.c.getLong(a.i);
    }

    @Override
    public final void realmSet$expireTimeMills(long value) {
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.i, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.i, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$activeTimeMills() {
        b.e.e();
        return (long) b.c.getLong(a.j);
    }

    @Override
    public final void realmSet$activeTimeMills(long value) {
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.j, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.j, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$cancellationTimeMills() {
        b.e.e();
        return (long) b.c.getLong(a.k);
    }

    @Override
    public final void realmSet$cancellationTimeMills(long value) {
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.k, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.k, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$circulation() {
        b.e.e();
        return (long) b.c.getLong(a.l);
    }

    @Override
    public final void realmSet$circulation(long value) {
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.l, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.l, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$imgIndex() {
        b.e.e();
        return (long) b.c.getLong(a.m);
    }

    @Override
    public final void realmSet$imgIndex(long value) {
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.m, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.m, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean realmGet$isEnableFetch() {
        b.e.e();
        return (boolean) b.c.getBoolean(a.n);
    }

    @Override
    public final void realmSet$isEnableFetch(boolean value) {
        // The boolean setter keeps the same three outcomes; the table-level write uses z instead
        // of B.
        if (!b.b) {
            b.e.e();
            b.c.setBoolean(a.n, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().z(a.n, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    @Override
    public final long realmGet$creatorID() {
        b.e.e();
        return (long) b.c.getLong(a.o);
    }

    @Override
    public final void realmSet$creatorID(long value) {
        if (!b.b) {
            b.e.e();
            b.c.setLong(a.o, value);
            return;
        }

        if (!b.f) {
            return;
        }
        io.realm.internal.k_2 row = b.c;
        row.getTable().B(a.o, row.getObjectKey(), value);
    }

    @SuppressWarnings("cast")
    public static com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy c(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy obj = null;
        if (update) {
            o0_2 schema = realm.k;
            Table table = schema.f(IdentifyCard.class);
            a_2 columnInfo = (a_2) schema.c(IdentifyCard.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = -1L;
            // isNull is true both for a missing key and for a JSON null. Either case leaves
            // rowIndex at -1, so the method skips reuse and falls through to creation.
            if (!json.isNull("id")) {
                long primaryKeyValue = json.getLong("id");
                rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                // The context is filled with the found row before the proxy constructor runs, so
                // the new proxy binds to that row. The finally block resets the context even if
                // construction throws.
                final io.realm.a_2.c_2 objectContext = (io.realm.a_2.c_2) io.realm.a_2.j.get();
                try {
                    objectContext.b(realm, table.q(rowIndex), schema.c(IdentifyCard.class), false, excludeFields);
                    obj = new io.realm.com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed to realm.S as a null key rather than
                    // rejected.
                    obj = (io.realm.com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy) realm.S(null, IdentifyCard.class, excludeFields);
                } else {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy) realm.S(json.getLong("id"), IdentifyCard.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                obj.realmSet$key(null);
            } else {
                obj.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("annotations")) {
            if (json.isNull("annotations")) {
                obj.realmSet$annotations(null);
            } else {
                obj.realmSet$annotations((String) json.getString("annotations"));
            }
        }
        // Numeric and boolean columns reject an explicit JSON null with IllegalArgumentException.
        // A value that is present but cannot be read as the right type makes getLong or getBoolean
        // throw JSONException. Setters that already ran stay applied in either case.
        if (json.has("publisherID")) {
            if (json.isNull("publisherID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publisherID' to null.");
            } else {
                obj.realmSet$publisherID((long) json.getLong("publisherID"));
            }
        }
        if (json.has("expireTimeMills")) {
            if (json.isNull("expireTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireTimeMills' to null.");
            } else {
                obj.realmSet$expireTimeMills((long) json.getLong("expireTimeMills"));
            }
        }
        if (json.has("activeTimeMills")) {
            if (json.isNull("activeTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activeTimeMills' to null.");
            } else {
                obj.realmSet$activeTimeMills((long) json.getLong("activeTimeMills"));
            }
        }
        if (json.has("cancellationTimeMills")) {
            if (json.isNull("cancellationTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cancellationTimeMills' to null.");
            } else {
                obj.realmSet$cancellationTimeMills((long) json.getLong("cancellationTimeMills"));
            }
        }
        if (json.has("circulation")) {
            if (json.isNull("circulation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'circulation' to null.");
            } else {
                obj.realmSet$circulation((long) json.getLong("circulation"));
            }
        }
        if (json.has("imgIndex")) {
            if (json.isNull("imgIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imgIndex' to null.");
            } else {
                obj.realmSet$imgIndex((long) json.getLong("imgIndex"));
            }
        }
        if (json.has("isEnableFetch")) {
            if (json.isNull("isEnableFetch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEnableFetch' to null.");
            } else {
                obj.realmSet$isEnableFetch((boolean) json.getBoolean("isEnableFetch"));
            }
        }
        if (json.has("creatorID")) {
            if (json.isNull("creatorID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creatorID' to null.");
            } else {
                obj.realmSet$creatorID((long) json.getLong("creatorID"));
            }
        }
        return obj;
    }

    /**
     * Copies an IdentifyCard into this Realm and returns the object bound to the stored row. The
     * cache maps each source object to its result, so a source met twice yields one row and one
     * proxy. With update true, an existing row with the same id is overwritten. When no such row
     * exists, or update is false, a new row is inserted.
     */
    public static IdentifyCard a(Realm realm, a_2 columnInfo, IdentifyCard object, boolean update, HashMap cache, Set flags) {
        o0_2 schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final io.realm.a_2 otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // Objects whose b value differs from this Realm's are refused outright, as the
                // message says, rather than copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy already stored under the same path is returned unchanged, without a copy
                // or a cache entry.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = io.realm.a_2.j;
        final io.realm.a_2.c_2 objectContext = (io.realm.a_2.c_2) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (IdentifyCard) cachedRealmObject;
        }

        IdentifyCard realmObject = null;
        boolean canUpdate = update;
        // Update mode searches for the object's id. If a row is found, a proxy is bound to it and
        // cached before any field is written. If none is found, canUpdate turns false and the code
        // below inserts a new row instead.
        if (canUpdate) {
            Table table = schema.f(IdentifyCard.class);
            long pkColumnIndex = columnInfo.e;
            long rowIndex = Table.nativeFindFirstInt(table.a_5, pkColumnIndex, object.realmGet$id());
            if (rowIndex != -1L) {
                try {
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // All eleven values, the key included, go into the builder and are written onto the
        // existing row by w(). The returned proxy is the one created above, so it already reflects
        // the new values.
        if (canUpdate) {
            Table table = schema.f(IdentifyCard.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.i(object.realmGet$id(), columnInfo.e);
            builder.u(columnInfo.f, object.realmGet$key());
            builder.u(columnInfo.g, object.realmGet$annotations());
            builder.i(object.realmGet$publisherID(), columnInfo.h);
            builder.i(object.realmGet$expireTimeMills(), columnInfo.i);
            builder.i(object.realmGet$activeTimeMills(), columnInfo.j);
            builder.i(object.realmGet$cancellationTimeMills(), columnInfo.k);
            builder.i(object.realmGet$circulation(), columnInfo.l);
            builder.i(object.realmGet$imgIndex(), columnInfo.m);
            builder.d(columnInfo.n, object.realmGet$isEnableFetch());
            builder.i(object.realmGet$creatorID(), columnInfo.o);
            builder.w();
            return realmObject;
        }

        cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (IdentifyCard) cachedRealmObject;
        }

        // Insert path: v() creates the row from the builder's eleven values and returns it. The
        // proxy is then bound to that row through the thread-local context.
        Table table = schema.f(IdentifyCard.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.i(object.realmGet$id(), columnInfo.e);
        builder.u(columnInfo.f, object.realmGet$key());
        builder.u(columnInfo.g, object.realmGet$annotations());
        builder.i(object.realmGet$publisherID(), columnInfo.h);
        builder.i(object.realmGet$expireTimeMills(), columnInfo.i);
        builder.i(object.realmGet$activeTimeMills(), columnInfo.j);
        builder.i(object.realmGet$cancellationTimeMills(), columnInfo.k);
        builder.i(object.realmGet$circulation(), columnInfo.l);
        builder.i(object.realmGet$imgIndex(), columnInfo.m);
        builder.d(columnInfo.n, object.realmGet$isEnableFetch());
        builder.i(object.realmGet$creatorID(), columnInfo.o);
        UncheckedRow row = builder.v();

        final io.realm.a_2.c_2 newObjectContext = (io.realm.a_2.c_2) objectContexts.get();
        newObjectContext.b(realm, row, schema.c(IdentifyCard.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy newObject = new io.realm.com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy();
        newObjectContext.a();
        // Caching the new proxy under the source object lets a later encounter of the same source
        // return this proxy instead of inserting a second row.
        cache.put(object, newObject);
        return newObject;
    }

    /**
     * Inserts or overwrites the row for the object's id and returns that row's key. It writes
     * through native table calls without building a proxy. An object already stored under the same
     * path returns its own key without any write.
     */
    public static long d(Realm realm, IdentifyCard object, HashMap cache) {
        o0_2 schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null
                && cachedRealmObject.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return cachedRealmObject.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(IdentifyCard.class);
        long tableNativePtr = table.a_5;
        a_2 columnInfo = (a_2) schema.c(IdentifyCard.class);
        long pkColumnIndex = columnInfo.e;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        // When no row has this id, one is created with the id as its key. When a row exists, it is
        // reused and all ten other columns are overwritten. For example, if id 42 exists with
        // circulation 3 and the object carries 8, the row keeps key 42 and now holds 8.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // The cache maps the source object to its row key.
        cache.put(object, rowIndex);
        // Null strings are stored as null, not skipped, so a null in the object clears any value
        // the row held. Every numeric and boolean column is written unconditionally.
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$annotations = object.realmGet$annotations();
        if (realmGet$annotations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$annotations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.h, rowIndex, object.realmGet$publisherID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, object.realmGet$expireTimeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.j, rowIndex, object.realmGet$activeTimeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, rowIndex, object.realmGet$cancellationTimeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, object.realmGet$circulation(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.m, rowIndex, object.realmGet$imgIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, object.realmGet$isEnableFetch(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, object.realmGet$creatorID(), false);
        return rowIndex;
    }

    /**
     * Builds a new IdentifyCard holding the stored object's values. A null input returns null. The
     * cache records, for each source, the copy and the depth it was first made at.
     */
    public static IdentifyCard b(IdentifyCard realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a_2 cachedObject = (RealmObjectProxy.a_2) cache.get(realmObject);
        IdentifyCard standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new IdentifyCard();
            cache.put(realmObject, new RealmObjectProxy.a_2<>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (IdentifyCard) cachedObject.b;
            }
            standaloneObject = (IdentifyCard) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        // Every field, the key included, is copied through the new object's setters in schema
        // order.
        standaloneObject.realmSet$id(realmObject.realmGet$id());
        standaloneObject.realmSet$key(realmObject.realmGet$key());
        standaloneObject.realmSet$annotations(realmObject.realmGet$annotations());
        standaloneObject.realmSet$publisherID(realmObject.realmGet$publisherID());
        standaloneObject.realmSet$expireTimeMills(realmObject.realmGet$expireTimeMills());
        standaloneObject.realmSet$activeTimeMills(realmObject.realmGet$activeTimeMills());
        standaloneObject.realmSet$cancellationTimeMills(realmObject.realmGet$cancellationTimeMills());
        standaloneObject.realmSet$circulation(realmObject.realmGet$circulation());
        standaloneObject.realmSet$imgIndex(realmObject.realmGet$imgIndex());
        standaloneObject.realmSet$isEnableFetch(realmObject.realmGet$isEnableFetch());
        standaloneObject.realmSet$creatorID(realmObject.realmGet$creatorID());

        return standaloneObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Exposes b so the static helpers can inspect other proxies' state and row keys.
        return b;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the store path, the table name and the row's object key, never
        // from field values, so it stays the same when fields change.
        String realmName = b.e.c.c;
        String tableName = b.c.getTable().o();
        long rowIndex = b.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high and low 32 bits folds the whole long key into the hash. For example,
        // key 5 gives 5 ^ 0 = 5, and key 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Two proxies are equal only if they have the same class, the same path (both paths null
        // also counts as a match), the same v() result, the same version id, the same table name
        // and the same object key. Two proxies on the same row at different versions are therefore
        // unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy aIdentifyCard = (com_pelnomex_QPP_database_bean_products_IdentifyCardRealmProxy)o;

        io.realm.a_2 realm = b.e;
        io.realm.a_2 otherRealm = aIdentifyCard.b.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (realm.v() != otherRealm.v()) return false;

        if (realm.e.getVersionID().equals(otherRealm.e.getVersionID()) == false) return false;

        String tableName = b.c.getTable().o();
        String otherTableName = aIdentifyCard.b.c.getTable().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.c.getObjectKey() != aIdentifyCard.b.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final String toString() {
        // An invalid object yields fixed text, so no column is read from it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form IdentifyCard = proxy[{id:1},{key:null},...,{creatorID:9}]. A
        // null string is printed as the word null, and the fields appear in schema order.
        StringBuilder stringBuilder = new StringBuilder("IdentifyCard = proxy[");
        {
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{key:");
            stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{annotations:");
            stringBuilder.append(realmGet$annotations() != null ? realmGet$annotations() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{publisherID:");
            stringBuilder.append(realmGet$publisherID());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{expireTimeMills:");
            stringBuilder.append(realmGet$expireTimeMills());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{activeTimeMills:");
            stringBuilder.append(realmGet$activeTimeMills());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{cancellationTimeMills:");
            stringBuilder.append(realmGet$cancellationTimeMills());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{circulation:");
            stringBuilder.append(realmGet$circulation());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{imgIndex:");
            stringBuilder.append(realmGet$imgIndex());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{isEnableFetch:");
            stringBuilder.append(realmGet$isEnableFetch());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{creatorID:");
            stringBuilder.append(realmGet$creatorID());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
