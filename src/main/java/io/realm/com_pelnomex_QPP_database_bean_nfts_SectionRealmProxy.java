/*
 * Maps the Section model onto a Realm table that has a string primary key "key", an int "type" and
 * a list of links to Note rows. Each accessor reads or writes the row held in proxyState, using
 * column keys from SectionColumnInfo. realm$injectObjectContext sets both of these from a
 * thread-local context, and it must run before any accessor does. The static helpers move whole
 * objects: createDetachedCopy builds unmanaged copies, copyOrUpdate and insertOrUpdate write
 * objects into a Realm matched by "key", and createOrUpdateUsingJsonObject does the same from
 * JSON. The first three share a cache map, so an object reached twice is handled only once.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.nfts.Note;
import com.pelnomex.QPP.database.bean.nfts.Section;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy extends Section
    implements RealmObjectProxy {

    /**
     * Holds one column key per Section field. b copies all three keys from src to dst, and its
     * casts throw ClassCastException if either argument is another ColumnInfo subclass.
     */
    public static final class SectionColumnInfo extends ColumnInfo {
        public long keyColumnKey;
        public long typeColumnKey;
        public long notesColumnKey;

        public SectionColumnInfo(int capacity, boolean mutable) {
            super(capacity, mutable);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final SectionColumnInfo srcCasted = (SectionColumnInfo) src;
            final SectionColumnInfo dstCasted = (SectionColumnInfo) dst;
            dstCasted.keyColumnKey = srcCasted.keyColumnKey;
            dstCasted.typeColumnKey = srcCasted.typeColumnKey;
            dstCasted.notesColumnKey = srcCasted.notesColumnKey;
        }
    }

    /**
     * Filled only by realm$injectObjectContext; every accessor reads its column keys from here.
     */
    public SectionColumnInfo columnInfo;
    public ProxyState<Section> proxyState;
    /**
     * Lazily built wrapper around the row's notes list, returned again on later calls to
     * realmGet$notes.
     */
    public RealmList<Note> notes;

    public com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy() {
        proxyState.b();
    }

    /**
     * Returns early once proxyState exists, so a second call keeps the first context. Proxies are
     * constructed between objectContext.b(...) and objectContext.a() calls (see copyOrUpdate), and
     * this method copies the context fields from that window into a new ProxyState. The cast of
     * context.c requires the context to carry a SectionColumnInfo.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (SectionColumnInfo) context.c;
        this.proxyState = new ProxyState<Section>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$key() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyColumnKey);
    }

    @Override
    public final void realmSet$key(String value) {
        // Throws only when proxyState.b is false. When it is true, the value is ignored, so the
        // stored key always comes from the builder or row creation in the static helpers.
        if (!proxyState.b) {
            // Primary Key
            throw androidx.appcompat.widget.d_2.b(
                    proxyState.e, "Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$type() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.typeColumnKey);
    }

    @Override
    public final void realmSet$type(int value) {
        // With proxyState.b true, the write is dropped unless proxyState.f is set; otherwise it
        // goes through table.B with this row's object key instead of the row setter.
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.typeColumnKey, row.getObjectKey(), value);
            return;
        }
        proxyState.e.e();
        // The int is widened to long for storage, and realmGet$type casts it back to int.
        proxyState.c.setLong(columnInfo.typeColumnKey, value);
    }

    @Override
    public final RealmList<Note> realmGet$notes() {
        proxyState.e.e();
        // use the cached value if available
        if (notes != null) {
            return notes;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.notesColumnKey);
            notes = new RealmList<Note>(proxyState.e, osList, Note.class);
            return notes;
        }
    }

    @Override
    public final void realmSet$notes(RealmList<Note> value) {
        if (proxyState.b) {
            // Skips the write when proxyState.f is false or when "notes" is named in proxyState.g.
            // Unmanaged items are then swapped for realm.M copies, while null and managed items
            // are kept as they are.
            if (!proxyState.f || proxyState.g.contains("notes")) {
                return;
            }
            if (value != null && !value.k()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<Note> original = value;
                value = new RealmList<Note>();
                for (Object element : original) {
                    Note item = (Note) element;
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }
        proxyState.e.e();
        OsList osList = proxyState.c.getModelList(columnInfo.notesColumnKey);
        // Equal lengths overwrite links in place with V. Example: 3 stored links and 3 new items
        // give three V calls; 2 new items instead clear with J and then append two links with l. A
        // null value leaves the list empty.
        if (value != null && value.size() == osList.Y()) {
            // For lists of equal lengths, we need to set each element directly
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element must be a RealmObjectProxy, because its object key is read from its
                // proxy state right after proxyState.a sees it.
                proxyState.a(linkedObject);
                osList.V((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            osList.J();
            if (value == null) {
                return;
            }
            // Otherwise, create the list again
            for (int i = 0; i < value.size(); i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.a(linkedObject);
                osList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache maps each managed object to CacheData(depth, copy). A hit recorded at the same or
     * a smaller depth returns that copy unchanged. A hit recorded deeper reuses the copy, lowers
     * its depth and fills it again. Example: an object first copied at depth 2 and met again at
     * depth 1 is refilled at depth 1.
     */
    public static Section createDetachedCopy(Section realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        Section unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Section();
            // The entry is stored before the fields are filled, so a link cycle that leads back
            // here returns this copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Section) cachedObject.b;
            } else {
                unmanagedObject = (Section) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        // At depth Integer.MAX_VALUE the notes are set to null. Below it, each Note is copied at
        // currentDepth + 1, so a call at depth 0 copies its notes at depth 1.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.realmSet$notes(null);
        } else {
            final RealmList<com.pelnomex.QPP.database.bean.nfts.Note> managednotesList = realmObject.realmGet$notes();
            final RealmList<com.pelnomex.QPP.database.bean.nfts.Note> unmanagednotesList = new RealmList<com.pelnomex.QPP.database.bean.nfts.Note>();
            unmanagedObject.realmSet$notes(unmanagednotesList);
            int nextDepth = currentDepth + 1;
            int size = managednotesList.size();
            for (int i = 0; i < size; i++) {
                Note item = com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.createDetachedCopy(managednotesList.get(i), nextDepth, cache);
                unmanagednotesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Returns the managed object for the given Section, copying it into realm when needed. An
     * unfrozen proxy whose Realm has a different b is rejected. One whose Realm has the same c.c
     * string is returned as is.
     */
    public static Section copyOrUpdate(Realm realm, SectionColumnInfo columnInfo, Section object, boolean update, HashMap cache, Set flags) {
        final RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // A hit means this object was already copied earlier in the same call tree, so that
        // earlier proxy is reused.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Section) cachedRealmObject;
        }

        // Look up an existing row with the same primary key when updating
        com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy realmObject = null;
        boolean canUpdate;
        // With update set, the row is looked up by "key", and a null key is searched with
        // nativeFindFirstNull. A result of -1 clears canUpdate, so a new row is created below even
        // though update was requested.
        if (update) {
            Table table = schema.f(Section.class);
            long pkColumnKey = columnInfo.keyColumnKey;
            String primaryKeyValue = object.realmGet$key();
            long objKey;
            if (primaryKeyValue == null) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, primaryKeyValue);
            }
            if (objKey == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    objectContext.b(realm, table.q(objKey), columnInfo, false, Collections.EMPTY_LIST);
                    realmObject = new com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    // Runs in finally, so objectContext.a() is called even if building the proxy
                    // throws.
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }

        // Rewrites key, type and the whole notes list of the existing row through one builder.
        // Notes not yet in the cache are copied recursively with update fixed to true. A null list
        // is written as an empty list, and builder.w() is called only after all fields are added.
        if (canUpdate) {
            final Table table = schema.f(Section.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.u(columnInfo.keyColumnKey, object.realmGet$key());
            builder.g(object.realmGet$type(), columnInfo.typeColumnKey);

            // Add the list of notes
            {
                RealmList<com.pelnomex.QPP.database.bean.nfts.Note> notesList = object.realmGet$notes();
                if (notesList != null) {
                    RealmList<com.pelnomex.QPP.database.bean.nfts.Note> notesManagedCopy = new RealmList<com.pelnomex.QPP.database.bean.nfts.Note>();
                    for (int i = 0; i < notesList.size(); i++) {
                        Note notesItem = notesList.get(i);
                        Note cachenotes = (Note) cache.get(notesItem);
                        if (cachenotes != null) {
                            notesManagedCopy.add(cachenotes);
                        } else {
                            notesManagedCopy.add(com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.NoteColumnInfo) schema.c(Note.class), notesItem, true, cache, flags));
                        }
                    }
                    builder.s(columnInfo.notesColumnKey, notesManagedCopy);
                } else {
                    builder.s(columnInfo.notesColumnKey, new RealmList<com.pelnomex.QPP.database.bean.nfts.Note>());
                }
            }

            builder.w();
            return realmObject;
        }

        // Otherwise create a new managed copy
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        if (cachedCopy != null) {
            return (Section) cachedCopy;
        }
        final Table table = schema.f(Section.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.u(columnInfo.keyColumnKey, object.realmGet$key());
        builder.g(object.realmGet$type(), columnInfo.typeColumnKey);
        // Only key and type go into the new row here. The notes are added after the proxy is
        // cached, so any recursive copy that reaches this same object gets this proxy instead of a
        // second row.
        UncheckedRow row = builder.v();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        copyContext.b(realm, row, schema.c(Section.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy managedCopy = new com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy();
        copyContext.a();
        cache.put(object, managedCopy);

        RealmList<Note> notesList = object.realmGet$notes();
        if (notesList != null) {
            RealmList<Note> notesRealmList = managedCopy.realmGet$notes();
            // Clears the new row's list and appends each note, reusing cached copies and passing
            // the caller's update flag to Note copies that are not yet cached.
            notesRealmList.clear();
            for (int i = 0; i < notesList.size(); i++) {
                Note notesItem = notesList.get(i);
                Note cachenotes = (Note) cache.get(notesItem);
                if (cachenotes != null) {
                    notesRealmList.add(cachenotes);
                } else {
                    notesRealmList.add(com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.NoteColumnInfo) schema.c(Note.class), notesItem, update, cache, flags));
                }
            }
        }
        return managedCopy;
    }

    /**
     * Builds or updates a Section from JSON. With update set, an existing row is found by "key",
     * and org.json's isNull also treats a missing "key" as null. If no row is found, a new one is
     * made with realm.S, and a missing "key" then throws.
     */
    public static com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy obj;
        if (update) {
            final RealmSchema schema = realm.k;
            Table table = schema.f(Section.class);
            long pkColumnKey = ((SectionColumnInfo) schema.c(Section.class)).keyColumnKey;
            long objKey;
            if (json.isNull("key")) {
                objKey = Table.nativeFindFirstNull(table.a_5, pkColumnKey);
            } else {
                objKey = table.f(pkColumnKey, json.getString("key"));
            }
            if (objKey != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    objectContext.b(realm, table.q(objKey), schema.c(Section.class), false, Collections.EMPTY_LIST);
                    obj = new com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy();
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
            if (json.has("notes")) {
                // "notes" is passed in the excluded fields to realm.S because the list is filled
                // separately below.
                excludeFields.add("notes");
            }
            if (!json.has("key")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
            if (json.isNull("key")) {
                obj = (com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy) realm.S(null, Section.class, excludeFields);
            } else {
                obj = (com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy) realm.S(json.getString("key"), Section.class, excludeFields);
            }
        }
        // An absent "type" leaves the row's value untouched, but an explicit JSON null is rejected
        // because the column holds a primitive int.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            obj.realmSet$type(json.getInt("type"));
        }
        if (json.has("notes")) {
            // A null "notes" is passed to realmSet$notes, and the method returns there. Otherwise
            // the list is cleared and refilled in array order, each element built by the Note JSON
            // helper with the same update flag.
            if (json.isNull("notes")) {
                obj.realmSet$notes(null);
                return obj;
            }
            obj.realmGet$notes().clear();
            JSONArray array = json.getJSONArray("notes");
            for (int i = 0; i < array.length(); i++) {
                com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy item = com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.realmGet$notes().add(item);
            }
        }
        return obj;
    }

    /**
     * Writes the object straight into the table and returns its object key instead of a proxy.
     * Unlike copyOrUpdate, this cache maps objects to Long keys. An unfrozen proxy whose Realm has
     * the same c.c string only returns its existing key.
     */
    public static long insertOrUpdate(Realm realm, Section object, HashMap cache) {
        final RealmSchema schema = realm.k;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return proxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = schema.f(Section.class);
        long tableNativePtr = table.a_5;
        SectionColumnInfo columnInfo = (SectionColumnInfo) schema.c(Section.class);
        long pkColumnKey = columnInfo.keyColumnKey;
        String primaryKeyValue = object.realmGet$key();
        long objKey;
        if (primaryKeyValue == null) {
            objKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No row with this key exists, so one is created with the key already set, and then type
        // and notes are written into it like an existing row.
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumnKey, objKey, object.realmGet$type(), false);

        OsList notesOsList = new OsList(table.q(objKey), columnInfo.notesColumnKey);
        RealmList<Note> notesList = object.realmGet$notes();
        // Same rule as realmSet$notes: equal sizes overwrite links by index with V, and anything
        // else clears with J and then appends. Notes missing from the cache are inserted
        // recursively first, so their keys exist before they are linked.
        if (notesList != null && notesList.size() == notesOsList.Y()) {
            // Same size: overwrite the links in place
            int objectCount = notesList.size();
            for (int i = 0; i < objectCount; i++) {
                Note notesItem = notesList.get(i);
                Long cacheItemIndexnotes = (Long) cache.get(notesItem);
                if (cacheItemIndexnotes == null) {
                    cacheItemIndexnotes = com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                }
                notesOsList.V(i, cacheItemIndexnotes);
            }
        } else {
            notesOsList.J();
            if (notesList != null) {
                for (Note notesItem : notesList) {
                    Long cacheItemIndexnotes = (Long) cache.get(notesItem);
                    if (cacheItemIndexnotes == null) {
                        cacheItemIndexnotes = com_pelnomex_QPP_database_bean_nfts_NoteRealmProxy.insertOrUpdate(realm, notesItem, cache);
                    }
                    notesOsList.l(cacheItemIndexnotes);
                }
            }
        }
        return objKey;
    }

    @Override
    public final String toString() {
        // For an invalid object this returns a fixed text instead of reading the row. A valid one
        // prints like Section = proxy[{key:a},{type:2},{notes:RealmList<Note>[3]}], showing only
        // the size of notes.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Section = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append("RealmList<Note>[").append(realmGet$notes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Mixes the c.c string, the table name and the object key with the usual 17/31 scheme. The
        // 64-bit key is folded by XOR of its high and low halves, so key 5 adds 5.
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long rowIndex = proxyState.c.getObjectKey();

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

        com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy aSection = (com_pelnomex_QPP_database_bean_nfts_SectionRealmProxy)o;

        BaseRealm otherRealm = aSection.proxyState.e;
        BaseRealm thisRealm = proxyState.e;
        String path1 = thisRealm.c.c;
        String path2 = otherRealm.c.c;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Beyond the fields that hashCode uses, both Realms must also agree on v() and on the
        // version ID of e. Proxies for one row read at different versions therefore hash alike but
        // are not equal.
        if (thisRealm.v() != otherRealm.v()) {
            return false;
        }
        if (!thisRealm.e.getVersionID().equals(otherRealm.e.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().o();
        String otherTableName = aSection.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != aSection.proxyState.c.getObjectKey()) return false;

        return true;
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Declares the persisted properties key, type and notes, with notes as a list linking to
        // the "Note" class, and no computed properties.
        long[] computedProperties = new long[0];
        long[] persistedProperties = {
                Property.nativeCreatePersistedProperty("key", "", Property.a(RealmFieldType.STRING, false), true, false),
                Property.nativeCreatePersistedProperty("type", "", Property.a(RealmFieldType.INTEGER, true), false, false),
                Property.nativeCreatePersistedLinkProperty("notes", "", Property.a(RealmFieldType.LIST, false), "Note")};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("Section");
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }
}
