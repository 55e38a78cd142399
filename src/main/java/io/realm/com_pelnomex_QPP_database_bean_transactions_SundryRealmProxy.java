/*
 * Maps the Sundry model onto a table whose rows hold a string primary key "key", integer columns
 * pid, uid and amount, a string column hashUid and a list of links to Tag rows. Getters and
 * setters on a proxy instance read and write that row through proxyState, using column indexes
 * held in a SundryColumnInfo. The static methods bring data in from a JSONObject, from a streaming
 * JsonReader or from an in-memory object (copyOrUpdate, insert, insertOrUpdate), and
 * createDetachedCopy copies data back out to plain objects down to a depth limit. The tags list is
 * handed off element by element to the matching methods of the Tag proxy, sharing the same
 * identity map. A proxy instance has to be constructed while a RealmObjectContext is prepared with
 * objectContext.b(...) and released with a(), because realm$injectObjectContext reads its state
 * from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of Sundry: each overridden accessor goes to the database row held in proxyState
 * instead of to fields of the plain object.
 */
@SuppressWarnings("all")
public class com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy extends com.pelnomex.QPP.database.bean.transactions.Sundry
    implements RealmObjectProxy {

    /**
     * Holds the column index of each Sundry field in the opened table, so accessors never look a
     * column up by name.
     */
    public static final class SundryColumnInfo extends ColumnInfo {

        /**
         * One index per schema field; these six values are all that b copies from one instance to
         * another.
         */
        public long keyColumnIndex;
        public long pidColumnIndex;
        public long uidColumnIndex;
        public long amountColumnIndex;
        public long hashUidColumnIndex;
        public long tagsColumnIndex;

        /**
         * Passes the column capacity and mutability flag straight to ColumnInfo; the index fields
         * stay at zero until set elsewhere.
         */
        public SundryColumnInfo(int maxColumnCount, boolean mutable) {
            super(maxColumnCount, mutable);
        }

        /**
         * Copies all six column indexes from src to dst; both arguments must really be
         * SundryColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final SundryColumnInfo srcInfo = (SundryColumnInfo) src;
            final SundryColumnInfo dstInfo = (SundryColumnInfo) dst;
            dstInfo.keyColumnIndex = srcInfo.keyColumnIndex;
            dstInfo.pidColumnIndex = srcInfo.pidColumnIndex;
            dstInfo.uidColumnIndex = srcInfo.uidColumnIndex;
            dstInfo.amountColumnIndex = srcInfo.amountColumnIndex;
            dstInfo.hashUidColumnIndex = srcInfo.hashUidColumnIndex;
            dstInfo.tagsColumnIndex = srcInfo.tagsColumnIndex;
        }
    }

    /**
     * Describes the expected "Sundry" table; it is built once when the class loads and shared by
     * all instances.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    static {
        // The 6 given to the builder matches the six fields registered below; "tags" is registered
        // with a separate call, as a LIST linked to "Tag".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Sundry", 6);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("key", stringType, true, false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.b("pid", integerType, false, true);
        builder.b("uid", integerType, false, true);
        builder.b("amount", integerType, false, true);
        builder.b("hashUid", stringType, false, false);
        builder.a("tags", RealmFieldType.LIST, "Tag");
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Column indexes for this proxy, copied from the object context in realm$injectObjectContext.
     */
    public com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo columnInfo;
    /**
     * Row, realm and flags used by every accessor; it stays null until realm$injectObjectContext
     * fills it.
     */
    public ProxyState<com.pelnomex.QPP.database.bean.transactions.Sundry> proxyState;
    /**
     * Holds the RealmList built on the first realmGet$tags call, so later calls return the same
     * wrapper.
     */
    public RealmList<com.pelnomex.QPP.database.bean.products.Tag> tags;

    public com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy() {
        proxyState.b();
    }

    /**
     * Copies the current RealmObjectContext from BaseRealm.j into a new ProxyState. The early
     * return means only the first call takes effect, so a proxy stays bound to the row it was
     * created for. The context's c must be a SundryColumnInfo, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) context.c;
        this.proxyState = new ProxyState<com.pelnomex.QPP.database.bean.transactions.Sundry>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Each getter calls proxyState.e.e() before reading; the value comes from the row at this
     * field's column index.
     */
    @Override
    public final String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyColumnIndex);
    }

    /**
     * Never writes the key: with proxyState.b set it returns, otherwise it throws, so the key
     * column can only be filled when the row is created.
     */
    @Override
    public final void realmSet$key(String value) {
        // The primary key may only be set while the object is under construction
        if (proxyState.b) {
            return;
        }
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public final long realmGet$pid() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.pidColumnIndex);
    }

    /**
     * With proxyState.b set, the value is written only when proxyState.f is true, through the
     * row's table method B with the row's object key; otherwise proxyState.e.e() runs and the row
     * is written directly with setLong.
     */
    @Override
    public final void realmSet$pid(long value) {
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
     * Reads uid in the same way as pid.
     */
    @Override
    public final long realmGet$uid() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.uidColumnIndex);
    }

    /**
     * Same two write paths as realmSet$pid, aimed at the uid column.
     */
    @Override
    public final void realmSet$uid(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.uidColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.uidColumnIndex, value);
        }
    }

    /**
     * Reads amount in the same way as pid.
     */
    @Override
    public final long realmGet$amount() {
        proxyState.e.e();
        return proxyState.c.getLong(columnInfo.amountColumnIndex);
    }

    /**
     * Same two write paths as realmSet$pid, aimed at the amount column.
     */
    @Override
    public final void realmSet$amount(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().B(columnInfo.amountColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.amountColumnIndex, value);
        }
    }

    @Override
    public final String realmGet$hashUid() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.hashUidColumnIndex);
    }

    /**
     * The column accepts null: on the table path null goes to C and other values to D; on the
     * direct path null uses setNull and other values setString.
     */
    @Override
    public final void realmSet$hashUid(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().C(columnInfo.hashUidColumnIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(columnInfo.hashUidColumnIndex, row.getObjectKey(), value);
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.hashUidColumnIndex);
                return;
            }
            proxyState.c.setString(columnInfo.hashUidColumnIndex, value);
        }
    }

    /**
     * Builds the RealmList wrapper around the row's model list only once and returns the cached
     * field after that.
     */
    @Override
    public final RealmList<com.pelnomex.QPP.database.bean.products.Tag> realmGet$tags() {
        proxyState.e.e();
        // use the cached value if available
        if (tags != null) {
            return tags;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.tagsColumnIndex);
            tags = new RealmList<com.pelnomex.QPP.database.bean.products.Tag>(proxyState.e, osList, com.pelnomex.QPP.database.bean.products.Tag.class);
            return tags;
        }
    }

    /**
     * Replaces the Tag links of this row with the elements of value, in order. Every element must
     * be a RealmObjectProxy by the time it is linked, because its object key is read from its
     * proxyState.
     */
    @Override
    public final void realmSet$tags(RealmList<com.pelnomex.QPP.database.bean.products.Tag> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            // When proxyState.g names "tags", the call does nothing on this path.
            if (proxyState.g.contains("tags")) {
                return;
            }

            // Builds a new list in which null or managed items are kept as they are and every
            // unmanaged Tag is replaced by the result of realm.M, so each entry is a proxy before
            // the links are written.
            if (value != null && !value.k()) {
                Realm realm = (Realm) proxyState.e;
                RealmList<com.pelnomex.QPP.database.bean.products.Tag> original = value;
                value = new RealmList<com.pelnomex.QPP.database.bean.products.Tag>();
                for (com.pelnomex.QPP.database.bean.products.Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.M(item));
                    }
                }
            }
        }

        proxyState.e.e();
        OsList osList = proxyState.c.getModelList(columnInfo.tagsColumnIndex);
        // Example: a row holding 3 links given a 3-element value takes this branch and overwrites
        // positions 0, 1 and 2 with V. A 2-element or null value takes the else branch.
        if (value != null && value.size() == osList.Y()) {
            // Same length: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pelnomex.QPP.database.bean.products.Tag linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.V(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // Runs J() on the list before anything is added; for a null value this is the only
            // step, and otherwise each element's object key is appended with l.
            osList.J();
            if (value != null) {
                int objects = value.size();
                for (int i = 0; i < objects; i++) {
                   com.pelnomex.QPP.database.bean.products.Tag linkedObject = value.get(i);
                   proxyState.a(linkedObject);
                   osList.l(((RealmObjectProxy)linkedObject).realmGet$proxyState().c.getObjectKey());
                }
            }
        }
    }

    /**
     * Fills a row from a JSONObject. Only fields present in the JSON are written, so with update
     * true an existing row keeps its other values. Example: {"key":"a","pid":5} matching an
     * existing row "a" changes pid only.
     */
    @SuppressWarnings("cast")
    public static com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final ArrayList<String> excludeFields = new ArrayList<String>(1);
        com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy obj = null;
        if (update) {
            Table table = realm.k.f(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
            com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.k.c(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
            long pkColumnIndex = columnInfo.keyColumnIndex;
            long rowIndex;
            // JSONObject.isNull is also true when "key" is absent, so an update without a key
            // searches for the row whose key is null.
            if (json.isNull("key")) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, json.getString("key"));
            }
            // -1 means no row matched; obj then stays null and a new row is made below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                // The finally releases the object context even if constructing the proxy throws,
                // so the next construction does not see stale state.
                try {
                    objectContext.b(realm, table.q(rowIndex), realm.k.c(com.pelnomex.QPP.database.bean.transactions.Sundry.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // "tags" goes into the list passed to realm.S whenever the JSON supplies it; the tag
            // links are then filled below from the JSON.
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            // The key check happens only on the create path, so a missing "key" throws only when
            // no existing row was found.
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy) realm.S(null, com.pelnomex.QPP.database.bean.transactions.Sundry.class, excludeFields);
                } else {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy) realm.S(json.getString("key"), com.pelnomex.QPP.database.bean.transactions.Sundry.class, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }
        // Integer columns reject JSON null with IllegalArgumentException, while an absent name
        // leaves the column unchanged.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            } else {
                obj.realmSet$pid((long) json.getLong("pid"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            } else {
                obj.realmSet$uid((long) json.getLong("uid"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                obj.realmSet$amount((long) json.getLong("amount"));
            }
        }
        // hashUid accepts JSON null and writes null.
        if (json.has("hashUid")) {
            if (json.isNull("hashUid")) {
                obj.realmSet$hashUid(null);
            } else {
                obj.realmSet$hashUid((String) json.getString("hashUid"));
            }
        }
        // A JSON array replaces all links: the list is cleared, then each element is created or
        // updated through the Tag proxy with the same update flag and appended in array order.
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.realmSet$tags(null);
            } else {
                obj.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    com_pelnomex_QPP_database_bean_products_TagRealmProxy item = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$tags().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new plain Sundry, then passes it to realm.M and returns the
     * result. Names it does not recognise are skipped, and the stream must contain "key", even if
     * its value is null.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.pelnomex.QPP.database.bean.transactions.Sundry createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain Sundry, not a proxy, so the realmSet$ calls below are the model's own
        // setters.
        final com.pelnomex.QPP.database.bean.transactions.Sundry obj = new com.pelnomex.QPP.database.bean.transactions.Sundry();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // The null token is consumed with skipValue before the value is set, so the reader
                // moves past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$key(null);
                } else {
                    obj.realmSet$key((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("pid")) {
                // Consumes the null token, then rejects it, because pid has no null value; uid and
                // amount follow the same rule.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    obj.realmSet$pid((long) reader.nextLong());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
                } else {
                    obj.realmSet$uid((long) reader.nextLong());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    obj.realmSet$amount((long) reader.nextLong());
                }
            } else if (name.equals("hashUid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$hashUid(null);
                } else {
                    obj.realmSet$hashUid((String) reader.nextString());
                }
            } else if (name.equals("tags")) {
                // Tags are built as new plain objects, each read through the Tag proxy's
                // createUsingJsonStream from the reader's current position.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tags(null);
                } else {
                    obj.realmSet$tags(new RealmList<com.pelnomex.QPP.database.bean.products.Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.pelnomex.QPP.database.bean.products.Tag item = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Consumes the whole value of an unknown name, nested objects and arrays included,
                // so parsing continues at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so a missing key is reported after the whole object
        // has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        // Nothing is written to the realm until this call, so a stream rejected above leaves no
        // partial row.
        return realm.M(obj);
    }

    /**
     * Returns a proxy for object in this realm, updating the row with the same key when update is
     * true and a match exists, and creating a new row otherwise. cache maps each source object to
     * the proxy already made for it in this call tree, so repeated or circular references share
     * one row.
     */
    public static com.pelnomex.QPP.database.bean.transactions.Sundry copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo columnInfo, com.pelnomex.QPP.database.bean.transactions.Sundry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmSchema schema = realm.k;
        // Frozen objects and objects with no realm skip these checks and are treated like
        // unmanaged input.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().e != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            // A managed object whose realm has a different b than this realm is refused.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same c.c string is returned as it is,
            // without copying.
            if (otherRealm.c.c.equals(realm.c.c)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // If this object was already handled earlier in the same call tree, its proxy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.pelnomex.QPP.database.bean.transactions.Sundry) cachedRealmObject;
        }

        com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // Looks up the existing row by primary key; a null key matches only a row whose key is
        // null.
        if (canUpdate) {
            Table table = schema.f(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
            long pkColumnIndex = columnInfo.keyColumnIndex;
            String value = object.realmGet$key();
            long rowIndex;
            if (value == null) {
                rowIndex = Table.nativeFindFirstNull(table.a_5, pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, value);
            }
            // No match turns the update into a create, but the original update flag is still
            // passed on to the Tag copies below.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // The proxy was bound and cached before the builder runs, so it points at the row the
        // builder overwrites.
        if (canUpdate) {
            // Overwrite the existing row with all fields of the given object
            Table table = schema.f(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.u(columnInfo.keyColumnIndex, object.realmGet$key());
            builder.i(object.realmGet$pid(), columnInfo.pidColumnIndex);
            builder.i(object.realmGet$uid(), columnInfo.uidColumnIndex);
            builder.i(object.realmGet$amount(), columnInfo.amountColumnIndex);
            builder.u(columnInfo.hashUidColumnIndex, object.realmGet$hashUid());

            // Each tag comes from the cache or from Tag copyOrUpdate with update forced true, so
            // tags are updated along with their parent.
            RealmList<com.pelnomex.QPP.database.bean.products.Tag> tagsList = object.realmGet$tags();
            if (tagsList != null) {
                RealmList<com.pelnomex.QPP.database.bean.products.Tag> tagsManagedCopy = new RealmList<com.pelnomex.QPP.database.bean.products.Tag>();
                for (int i = 0; i < tagsList.size(); i++) {
                    com.pelnomex.QPP.database.bean.products.Tag tagsItem = tagsList.get(i);
                    com.pelnomex.QPP.database.bean.products.Tag cachetags = (com.pelnomex.QPP.database.bean.products.Tag) cache.get(tagsItem);
                    if (cachetags != null) {
                        tagsManagedCopy.add(cachetags);
                    } else {
                        tagsManagedCopy.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.c(com.pelnomex.QPP.database.bean.products.Tag.class), tagsItem, true, cache, flags));
                    }
                }
                builder.s(columnInfo.tagsColumnIndex, tagsManagedCopy);
            } else {
                // A null tags list is written as an empty list, so the row's existing links are
                // cleared.
                builder.s(columnInfo.tagsColumnIndex, new RealmList<com.pelnomex.QPP.database.bean.products.Tag>());
            }
            // The row changes only here; the fields above are only collected in the builder until
            // w() runs.
            builder.w();
            return realmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (com.pelnomex.QPP.database.bean.transactions.Sundry) cachedCopy;
        }

        // Create path: scalar fields go in through the builder, and the row is made by v() before
        // any links are added.
        Table table = schema.f(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.u(columnInfo.keyColumnIndex, object.realmGet$key());
        builder.i(object.realmGet$pid(), columnInfo.pidColumnIndex);
        builder.i(object.realmGet$uid(), columnInfo.uidColumnIndex);
        builder.i(object.realmGet$amount(), columnInfo.amountColumnIndex);
        builder.u(columnInfo.hashUidColumnIndex, object.realmGet$hashUid());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.v();
        final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        copyContext.b(realm, row, schema.c(com.pelnomex.QPP.database.bean.transactions.Sundry.class), false, Collections.<String> emptyList());
        com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy realmObjectCopy = new io.realm.com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy();
        copyContext.a();
        // Caching before the tags are copied lets a Tag that leads back to this object resolve to
        // this new proxy instead of starting another copy.
        cache.put(object, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.pelnomex.QPP.database.bean.products.Tag> tagsList = object.realmGet$tags();
        if (tagsList != null) {
            RealmList<com.pelnomex.QPP.database.bean.products.Tag> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                com.pelnomex.QPP.database.bean.products.Tag tagsItem = tagsList.get(i);
                com.pelnomex.QPP.database.bean.products.Tag cachetags = (com.pelnomex.QPP.database.bean.products.Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    // Uncached tags are copied with the caller's update flag and appended in
                    // source order after the list is cleared.
                    tagsRealmList.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) schema.c(com.pelnomex.QPP.database.bean.products.Tag.class), tagsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row through direct native table calls, without creating a proxy,
     * and returns the row's index or key. cache maps each object to its row so shared Tags are
     * inserted once.
     */
    public static long insert(Realm realm, com.pelnomex.QPP.database.bean.transactions.Sundry object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same c.c string is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.k.f(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
        long tableNativePtr = table.a_5;
        com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.k.c(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
        long pkColumnIndex = columnInfo.keyColumnIndex;
        String primaryKeyValue = object.realmGet$key();
        long rowIndex;
        // Searches for an existing row with this key, a null key matching a null-key row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex != -1L) {
            // A row with this primary key already exists
            Table.E(primaryKeyValue);
            throw null;
        }
        // The row is made with its key in a single call, and then the remaining columns are
        // filled.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        // Recorded before the tags are processed, so a Tag that refers back here reuses this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColumnIndex, rowIndex, object.realmGet$pid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidColumnIndex, rowIndex, object.realmGet$uid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountColumnIndex, rowIndex, object.realmGet$amount(), false);
        String realmGet$hashUid = object.realmGet$hashUid();
        // A null hashUid is not written, so the new row keeps the column's default.
        if (realmGet$hashUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashUidColumnIndex, rowIndex, realmGet$hashUid, false);
        }

        RealmList<com.pelnomex.QPP.database.bean.products.Tag> tagsList = object.realmGet$tags();
        // Tags already in cache reuse their row; the others are inserted through the Tag proxy,
        // and each one is appended with l in list order.
        if (tagsList != null) {
            OsList tagsOsList = new OsList(table.q(rowIndex), columnInfo.tagsColumnIndex);
            for (com.pelnomex.QPP.database.bean.products.Tag tagsItem : tagsList) {
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.l(cacheItemIndextags);
            }
        }

        return rowIndex;
    }

    /**
     * Same as insert, except that an existing row with this key is reused and overwritten instead
     * of being rejected.
     */
    public static long insertOrUpdate(Realm realm, com.pelnomex.QPP.database.bean.transactions.Sundry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.c.c.equals(realm.c.c)) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getObjectKey();
        }
        Table table = realm.k.f(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
        long tableNativePtr = table.a_5;
        com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.k.c(com.pelnomex.QPP.database.bean.transactions.Sundry.class);
        long pkColumnIndex = columnInfo.keyColumnIndex;
        String primaryKeyValue = object.realmGet$key();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise every column of the found row is overwritten
        // below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the tags, so circular references resolve to this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColumnIndex, rowIndex, object.realmGet$pid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidColumnIndex, rowIndex, object.realmGet$uid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.amountColumnIndex, rowIndex, object.realmGet$amount(), false);
        String realmGet$hashUid = object.realmGet$hashUid();
        // Null is written explicitly here because a reused row may still hold an earlier hashUid.
        if (realmGet$hashUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashUidColumnIndex, rowIndex, realmGet$hashUid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hashUidColumnIndex, rowIndex, false);
        }

        // The list view is taken from the row even when tagsList is null, because the else branch
        // still runs J() on it.
        OsList tagsOsList = new OsList(table.q(rowIndex), columnInfo.tagsColumnIndex);
        RealmList<com.pelnomex.QPP.database.bean.products.Tag> tagsList = object.realmGet$tags();
        // Example: an existing row with 3 links and an object with 3 tags overwrites positions 0
        // to 2 with V; an object with 1 tag or none takes the else branch, which runs J() and then
        // appends with l.
        if (tagsList != null && tagsList.size() == tagsOsList.Y()) {
            // Same length: overwrite each element in place
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                com.pelnomex.QPP.database.bean.products.Tag tagsItem = tagsList.get(i);
                Long cacheItemIndextags = cache.get(tagsItem);
                if (cacheItemIndextags == null) {
                    cacheItemIndextags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.V(i, cacheItemIndextags);
            }
        } else {
            tagsOsList.J();
            if (tagsList != null) {
                for (com.pelnomex.QPP.database.bean.products.Tag tagsItem : tagsList) {
                    Long cacheItemIndextags = cache.get(tagsItem);
                    if (cacheItemIndextags == null) {
                        cacheItemIndextags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.l(cacheItemIndextags);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Builds a plain Sundry holding the managed object's values, following the tags down to
     * maxDepth. cache maps each managed object to its copy and the depth it was made at, so shared
     * objects are copied once.
     */
    public static com.pelnomex.QPP.database.bean.transactions.Sundry createDetachedCopy(com.pelnomex.QPP.database.bean.transactions.Sundry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1 a tag reached at depth 2 becomes null in its parent's list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.pelnomex.QPP.database.bean.transactions.Sundry unmanagedObject;
        // First visit: the plain object is cached before the fields are filled, so a cycle back to
        // this object finds it.
        if (cachedObject == null) {
            unmanagedObject = new com.pelnomex.QPP.database.bean.transactions.Sundry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.pelnomex.QPP.database.bean.transactions.Sundry) cachedObject.b;
            } else {
                unmanagedObject = (com.pelnomex.QPP.database.bean.transactions.Sundry) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        com.pelnomex.QPP.database.bean.transactions.Sundry unmanagedCopy = unmanagedObject;
        com.pelnomex.QPP.database.bean.transactions.Sundry realmSource = realmObject;
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$hashUid(realmSource.realmGet$hashUid());
        // At the depth limit, tags is set to null, not to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$tags(null);
        } else {
            RealmList<com.pelnomex.QPP.database.bean.products.Tag> managedtagsList = realmSource.realmGet$tags();
            RealmList<com.pelnomex.QPP.database.bean.products.Tag> unmanagedtagsList = new RealmList<com.pelnomex.QPP.database.bean.products.Tag>();
            unmanagedCopy.realmSet$tags(unmanagedtagsList);
            // Children are copied one level deeper and added in the same order as the managed
            // list.
            int nextDepth = currentDepth + 1;
            int size = managedtagsList.size();
            for (int i = 0; i < size; i++) {
                com.pelnomex.QPP.database.bean.products.Tag item = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createDetachedCopy(managedtagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtagsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Example output: Sundry =
     * proxy[{key:a},{pid:1},{uid:2},{amount:300},{hashUid:null},{tags:RealmList<Tag>[2]}]; only
     * the tag count is shown, not the tags.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Sundry = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashUid:");
        stringBuilder.append(realmGet$hashUid() != null ? realmGet$hashUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of the realm's c.c string, the table name and the object key, combined as 31*h+x from
     * 17. The version checked in equals is not part of it, so proxies that are equal always share
     * a hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; for key 5 this adds 5.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they match on realm c.c string, v(), version ID, table name
     * and object key. Field values are not compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a plain Sundry is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy aSundry = (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy)o;

        BaseRealm realm = this.proxyState.e;
        BaseRealm otherRealm = aSundry.proxyState.e;
        String path = realm.c.c;
        String otherPath = otherRealm.c.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.v() != otherRealm.v()) return false;
        // The same row seen at two different versions counts as unequal.
        if (!realm.e.getVersionID().equals(otherRealm.e.getVersionID())) return false;

        String tableName = this.proxyState.c.getTable().o();
        String otherTableName = aSundry.proxyState.c.getTable().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After every earlier check has passed, the object key alone decides equality.
        return this.proxyState.c.getObjectKey() == aSundry.proxyState.c.getObjectKey();
    }


}
