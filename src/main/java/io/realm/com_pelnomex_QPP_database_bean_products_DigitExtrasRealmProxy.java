/*
 * Maps the DigitExtras model onto a row of a Realm table. Each realmGet$/realmSet$ override reads
 * or writes one column through ProxyState. ProxyState gets its row and Realm from a thread-local
 * object context, which callers set just before `new` and clear right after. DigitExtrasColumnInfo
 * holds the column keys that the accessors and static helpers use. The static helpers bring data
 * in from JSON (createOrUpdateUsingJsonObject), from model objects (copyOrUpdate with copy and
 * update) and through raw table calls (insertOrUpdate), and createDetachedCopy copies data out
 * into plain objects. Element links, single and list, go through the Element proxy's matching
 * helpers with a shared identity cache, so a source object reached twice in one call maps to one
 * row.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Element;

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
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy extends DigitExtras
    implements RealmObjectProxy {

    /**
     * Column keys for the ten persisted properties, used by every accessor and helper in place of
     * property names.
     */
    public static final class DigitExtrasColumnInfo extends ColumnInfo {
        public long idIndex;
        public long tagTypeIndex;
        public long isTransferableToCreatorIndex;
        public long isClaimableIndex;
        public long isEnableLaunchedIndex;
        public long useAmountLimitIndex;
        public long keyWordIndex;
        public long elementIndex;
        public long elementsIndex;
        public long dataStateIndex;

        /**
         * Passes the capacity and mutability flag straight to ColumnInfo; the ten key fields stay
         * zero until the schema lookup or b fills them.
         */
        public DigitExtrasColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        /**
         * Copies all ten column keys from src into dst, one field at a time. Both arguments must
         * be DigitExtrasColumnInfo, or the casts throw ClassCastException. A property added to the
         * class needs its own line here, or dst keeps a stale key for it.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final DigitExtrasColumnInfo src1 = (DigitExtrasColumnInfo) src;
            final DigitExtrasColumnInfo dst1 = (DigitExtrasColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.tagTypeIndex = src1.tagTypeIndex;
            dst1.isTransferableToCreatorIndex = src1.isTransferableToCreatorIndex;
            dst1.isClaimableIndex = src1.isClaimableIndex;
            dst1.isEnableLaunchedIndex = src1.isEnableLaunchedIndex;
            dst1.useAmountLimitIndex = src1.useAmountLimitIndex;
            dst1.keyWordIndex = src1.keyWordIndex;
            dst1.elementIndex = src1.elementIndex;
            dst1.elementsIndex = src1.elementsIndex;
            dst1.dataStateIndex = src1.dataStateIndex;
        }
    }

    /**
     * Schema this proxy expects for the DigitExtras table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this object's table, taken from the object context when the proxy is bound;
     * null before that.
     */
    public DigitExtrasColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row and the construction flags that decide whether
     * setters write or drop values.
     */
    public ProxyState<DigitExtras> proxyState;
    /**
     * Live list wrapper for the elements column. It is created on the first realmGet$elements call
     * and reused afterwards, so callers see a single instance per proxy.
     */
    public RealmList<Element> elementsCache;

    /**
     * Ends the construction phase: after this, setters write through the row and realmSet$id
     * throws. The body needs proxyState to be non-null already when it runs.
     */
    public com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row held in the thread-local RealmObjectContext. The static helpers
     * below fill that context with objectContext.set just before `new` and clear it afterwards.
     * The early return makes a second call a no-op, so the first binding is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DigitExtrasColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DigitExtras>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; checkIfValid runs first, so a read through a
     * Realm that can no longer be used fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change once the row exists. The key is supplied when the row is
     * created (createObjectInternal, or the builder in copy). During construction the call is
     * ignored; afterwards every call throws RealmException, even when value equals the current id.
     */
    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key can only be set while the object is under construction.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The column stores a 64-bit integer, and the cast keeps only its low 32 bits: a stored 2^32 +
     * 7 would read back as 7. The setters in this class only write int values.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$tagType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tagTypeIndex);
    }

    /**
     * Same two-phase shape as the other scalar setters. While the object is under construction,
     * the value is written through the table by object key only if the context accepts default
     * values, and is silently dropped otherwise. Once the object is built, the Realm is checked
     * and the row is written directly.
     */
    @Override
    public void realmSet$tagType(int value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the column with whatever row creation stored, so a value set
            // during construction of a reused row does not overwrite it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tagTypeIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tagTypeIndex, value);
    }

    /**
     * The column is declared REQUIRED, so no null case arises on read.
     */
    @Override
    public boolean realmGet$isTransferableToCreator() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTransferableToCreatorIndex);
    }

    /**
     * Follows the construction rule of realmSet$tagType: a value that arrives before the object is
     * finished is kept only when default values are accepted.
     */
    @Override
    public void realmSet$isTransferableToCreator(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTransferableToCreatorIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTransferableToCreatorIndex, value);
    }

    @Override
    public boolean realmGet$isClaimable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isClaimableIndex);
    }

    /**
     * Same pattern as realmSet$isTransferableToCreator, applied to the isClaimable column.
     */
    @Override
    public void realmSet$isClaimable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isClaimableIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isClaimableIndex, value);
    }

    @Override
    public boolean realmGet$isEnableLaunched() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEnableLaunchedIndex);
    }

    /**
     * Same pattern as the other boolean setters, applied to the isEnableLaunched column.
     */
    @Override
    public void realmSet$isEnableLaunched(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEnableLaunchedIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEnableLaunchedIndex, value);
    }

    /**
     * Like tagType, a 64-bit column narrowed to int on read.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$useAmountLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.useAmountLimitIndex);
    }

    @Override
    public void realmSet$useAmountLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.useAmountLimitIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.useAmountLimitIndex, value);
    }

    /**
     * keyWord is the only scalar column the schema declares nullable, so this may return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$keyWord() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyWordIndex);
    }

    /**
     * Null and non-null values take different calls: null clears the cell with setNull, and
     * anything else goes through setString. During construction the same split is applied through
     * the table and the object key.
     */
    @Override
    public void realmSet$keyWord(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyWordIndex, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.keyWordIndex, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyWordIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyWordIndex, value);
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it looks up the target Element through the
     * Realm by the stored object key; nothing is cached here.
     */
    @Override
    public Element realmGet$element() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.elementIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Element.class, proxyState.getRow$realm().getLink(columnInfo.elementIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the call is skipped when defaults are off or when "element" is in the
     * exclude list. createOrUpdateUsingJsonObject fills that list, so no default link is written
     * for a field the JSON sets afterwards. An unmanaged value is first copied into this Realm
     * with copyToRealm, so that a row key exists to link to. After construction the value must
     * already be managed.
     */
    @Override
    public void realmSet$element(Element value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("element")) {
                return;
            }
            if (value != null) {
                if (!RealmObject.isManaged(value)) {
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    value = realm.copyToRealm(value);
                }
                final Row targetRow = proxyState.getRow$realm();
                if (value == null) {
                    targetRow.nullifyLink(columnInfo.elementIndex);
                    return;
                }
                // checkValidObject checks the value against this proxy's Realm before its row key
                // is read and stored as the link.
                proxyState.checkValidObject(value);
                targetRow.getTable()
                        .setLink(columnInfo.elementIndex, targetRow.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            } else {
                final Row targetRow = proxyState.getRow$realm();
                targetRow.nullifyLink(columnInfo.elementIndex);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.elementIndex);
            return;
        }
        // A managed Element is linked by its object key; null clears the link instead of storing a
        // key.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.elementIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Builds the RealmList over the native OsList on the first call and keeps it in elementsCache.
     * Later calls return that same list, which stays current because it wraps the native list.
     */
    @Override
    public RealmList<Element> realmGet$elements() {
        proxyState.getRealm$realm().checkIfValid();
        if (elementsCache != null) {
            return elementsCache;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.elementsIndex);
            elementsCache = new RealmList<Element>(Element.class, osList, proxyState.getRealm$realm());
            return elementsCache;
        }
    }

    /**
     * Unlike the scalar setters, the construction branch does not return. After unmanaged items
     * are copied in, control falls through to the common write below, so the list is written in
     * both phases.
     */
    @Override
    public void realmSet$elements(RealmList<Element> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("elements")) {
                return;
            }
            // Builds a new RealmList instead of editing the caller's list. Null items and
            // already-managed items are added as they are; the others are copied into this Realm
            // first so each has a row key.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Element> original = value;
                value = new RealmList<Element>();
                for (Element item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // links is the native list of Element keys stored in this row.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.elementsIndex);

        // When the sizes match, the existing slots are reused: with 3 stored links and 3 new
        // items, each index is overwritten with setRow. Any size change clears the list first, so
        // a 3-item list set to 2 items becomes removeAll followed by two addRow calls. A null
        // value leaves the list empty.
        if (value != null && value.size() == links.size()) {
            final int size = value.size();
            for (int i = 0; i < size; i++) {
                Element linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value != null) {
                final int size = value.size();
                for (int i = 0; i < size; i++) {
                    Element linkedObject = value.get(i);
                    proxyState.checkValidObject(linkedObject);
                    links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Like tagType, a 64-bit column narrowed to int on read.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$dataState() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataStateIndex);
    }

    /**
     * Same two-phase rule as the other integer setters, applied to the dataState column.
     */
    @Override
    public void realmSet$dataState(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataStateIndex, row.getObjectKey(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataStateIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Declares the ten persisted properties, and the 10 given to the builder equals that count. id
     * is the indexed primary key. keyWord is the only nullable scalar. Both link properties name
     * "Element" as their target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DigitExtras", 10, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("tagType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isTransferableToCreator", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isClaimable", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isEnableLaunched", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("useAmountLimit", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("keyWord", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty("element", RealmFieldType.OBJECT, "Element");
        builder.addPersistedLinkProperty("elements", RealmFieldType.LIST, "Element");
        builder.addPersistedProperty("dataState", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Turns one JSON object into a managed DigitExtras. With update set, the row whose id equals
     * the JSON "id" is reused through a proxy bound to it; otherwise a new row keyed by the JSON
     * "id" is created. Each key present in the JSON is then applied. A JSON null on a required
     * field throws IllegalArgumentException, and a missing key leaves that column as it was.
     * Nested element objects go through the Element proxy's JSON import with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Lists the link fields the JSON supplies, so object creation skips their default values;
        // capacity 2 covers the two link fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(DigitExtras.class);
            DigitExtrasColumnInfo columnInfo = (DigitExtrasColumnInfo) realm.getSchema().getColumnInfo(DigitExtras.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id leaves rowIndex at NO_MATCH, so no row is reused and control falls
            // through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so any setter call made while the proxy is
                    // built leaves the reused row's stored values alone.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DigitExtras.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy();
                } finally {
                    // Clearing in finally keeps this context from binding the next proxy built on
                    // this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update is off or no row matched the id.
        if (obj == null) {
            if (json.has("element")) {
                excludeFields.add("element");
            }
            if (json.has("elements")) {
                excludeFields.add("elements");
            }
            // {"id": 5} creates a row with key 5; {"id": null} passes a null key to
            // createObjectInternal; a JSON with no "id" key reaches the throw below.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy) realm.createObjectInternal(DigitExtras.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy) realm.createObjectInternal(DigitExtras.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        if (json.has("tagType")) {
            if (json.isNull("tagType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagType' to null.");
            } else {
                // org.json's getInt throws JSONException when the value cannot be read as a
                // number.
                obj.realmSet$tagType((int) json.getInt("tagType"));
            }
        }
        if (json.has("isTransferableToCreator")) {
            if (json.isNull("isTransferableToCreator")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTransferableToCreator' to null.");
            } else {
                obj.realmSet$isTransferableToCreator((boolean) json.getBoolean("isTransferableToCreator"));
            }
        }
        if (json.has("isClaimable")) {
            if (json.isNull("isClaimable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClaimable' to null.");
            } else {
                obj.realmSet$isClaimable((boolean) json.getBoolean("isClaimable"));
            }
        }
        if (json.has("isEnableLaunched")) {
            if (json.isNull("isEnableLaunched")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEnableLaunched' to null.");
            } else {
                obj.realmSet$isEnableLaunched((boolean) json.getBoolean("isEnableLaunched"));
            }
        }
        if (json.has("useAmountLimit")) {
            if (json.isNull("useAmountLimit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useAmountLimit' to null.");
            } else {
                obj.realmSet$useAmountLimit((int) json.getInt("useAmountLimit"));
            }
        }
        if (json.has("keyWord")) {
            if (json.isNull("keyWord")) {
                obj.realmSet$keyWord(null);
            } else {
                obj.realmSet$keyWord((String) json.getString("keyWord"));
            }
        }
        // A present element object is imported first, creating or updating its own row, and the
        // result is then linked. A JSON null clears the link.
        if (json.has("element")) {
            if (json.isNull("element")) {
                obj.realmSet$element(null);
            } else {
                Element elementObj = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("element"), update);
                obj.realmSet$element(elementObj);
            }
        }
        if (json.has("elements")) {
            if (json.isNull("elements")) {
                obj.realmSet$elements(null);
            } else {
                // A present array replaces the list. The existing links are cleared, then each
                // JSON item is imported and appended in array order, so an empty array leaves the
                // list empty.
                obj.realmGet$elements().clear();
                JSONArray array = json.getJSONArray("elements");
                for (int i = 0; i < array.length(); i++) {
                    Element item = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$elements().add(item);
                }
            }
        }
        if (json.has("dataState")) {
            if (json.isNull("dataState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataState' to null.");
            } else {
                obj.realmSet$dataState((int) json.getInt("dataState"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed DigitExtras for object. An object already managed by the same Realm file
     * is returned as is; one managed on another thread throws IllegalArgumentException. cache maps
     * sources already handled in this call tree to their managed results, so shared or cyclic
     * references resolve to one row.
     */
    public static DigitExtras copyOrUpdate(Realm realm, DigitExtrasColumnInfo columnInfo, DigitExtras object, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives here, so nothing is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DigitExtras) cachedRealmObject;
        }

        DigitExtras realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DigitExtras.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The lookup uses the primary key: an object with id 42 updates the row whose id
            // column holds 42. If no such row exists, canUpdate drops to false and copy inserts a
            // new row.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy();
                    // Caching before update writes any links lets a nested reference back to this
                    // source hit the cache instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the caller's update flag, so nested Elements may be updated even
        // when this object is inserted as a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts newObject as a new row in two phases. The primary key and scalar columns go into an
     * OsObjectBuilder, which creates the row; the link fields are then set through the new proxy.
     */
    private static DigitExtras copy(Realm realm, DigitExtrasColumnInfo columnInfo, DigitExtras newObject, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DigitExtras) cachedRealmObject;
        }

        Table table = realm.getTable(DigitExtras.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.tagTypeIndex, newObject.realmGet$tagType());
        builder.addBoolean(columnInfo.isTransferableToCreatorIndex, newObject.realmGet$isTransferableToCreator());
        builder.addBoolean(columnInfo.isClaimableIndex, newObject.realmGet$isClaimable());
        builder.addBoolean(columnInfo.isEnableLaunchedIndex, newObject.realmGet$isEnableLaunched());
        builder.addInteger(columnInfo.useAmountLimitIndex, newObject.realmGet$useAmountLimit());
        // addString receives null for a missing keyWord; the column is nullable in the schema.
        builder.addString(columnInfo.keyWordIndex, newObject.realmGet$keyWord());
        builder.addInteger(columnInfo.dataStateIndex, newObject.realmGet$dataState());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set only around the constructor call, so the new proxy binds to the row
        // just created.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DigitExtras.class), false, Collections.<String>emptyList());
        com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy realmObjectCopy = new com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy();
        objectContext.clear();
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Element elementObj = newObject.realmGet$element();
        if (elementObj == null) {
            realmObjectCopy.realmSet$element(null);
        } else {
            // A cached Element means that source was already handled in this call tree, so the
            // same managed row is reused.
            Element cacheelement = (Element) cache.get(elementObj);
            if (cacheelement != null) {
                realmObjectCopy.realmSet$element(cacheelement);
            } else {
                RealmSchema elementRealmSchema = realm.getSchema();
                com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo elementColumnInfo = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo) elementRealmSchema.getColumnInfo(Element.class);
                realmObjectCopy.realmSet$element(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.copyOrUpdate(realm, elementColumnInfo, elementObj, update, cache, flags));
            }
        }

        RealmList<Element> elementsList = newObject.realmGet$elements();
        // A null source list leaves the new row's list empty. Otherwise the items are appended in
        // order, reusing cached results and copying or updating the rest through the Element
        // proxy.
        if (elementsList != null) {
            RealmList<Element> elementsRealmList = realmObjectCopy.realmGet$elements();
            elementsRealmList.clear();
            for (int i = 0; i < elementsList.size(); i++) {
                Element elementsItem = elementsList.get(i);
                Element cacheelements = (Element) cache.get(elementsItem);
                if (cacheelements != null) {
                    elementsRealmList.add(cacheelements);
                } else {
                    RealmSchema elementsRealmSchema = realm.getSchema();
                    com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo elementsColumnInfo = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo) elementsRealmSchema.getColumnInfo(Element.class);
                    elementsRealmList.add(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.copyOrUpdate(realm, elementsColumnInfo, elementsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into the table without creating a proxy and returns the row key. An object
     * already managed by the same Realm file returns its own key and nothing is written. Otherwise
     * the row with the same id is found or created, and every column is overwritten with the
     * object's values. Element links are written by row key, and targets missing from cache are
     * inserted first.
     */
    public static long insertOrUpdate(Realm realm, DigitExtras object, HashMap<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(DigitExtras.class);
        long tableNativePtr = table.getNativePtr();
        DigitExtrasColumnInfo columnInfo = (DigitExtrasColumnInfo) realm.getSchema().getColumnInfo(DigitExtras.class);
        long pkColumnIndex = columnInfo.idIndex;
        long pkColumnValue = object.realmGet$id();
        // The lookup runs directly on the native table pointer: id 42 finds the row whose primary
        // key is 42, or NO_MATCH if there is none.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, pkColumnValue);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        // Recording the key before any link is written lets a nested Element that refers back to
        // this object reuse it instead of recursing.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeIndex, rowIndex, object.realmGet$tagType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTransferableToCreatorIndex, rowIndex, object.realmGet$isTransferableToCreator(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClaimableIndex, rowIndex, object.realmGet$isClaimable(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEnableLaunchedIndex, rowIndex, object.realmGet$isEnableLaunched(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useAmountLimitIndex, rowIndex, object.realmGet$useAmountLimit(), false);
        // A null keyWord is written as a null cell; other values overwrite the string.
        String realmGet$keyWord = object.realmGet$keyWord();
        if (realmGet$keyWord != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyWordIndex, rowIndex, realmGet$keyWord, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyWordIndex, rowIndex, false);
        }

        // A null element clears the link, so a missing value in the source removes any link stored
        // by an earlier insert.
        Element elementObj = object.realmGet$element();
        if (elementObj != null) {
            Long cacheelement = cache.get(elementObj);
            if (cacheelement == null) {
                cacheelement = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.insertOrUpdate(realm, elementObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.elementIndex, rowIndex, cacheelement, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.elementIndex, rowIndex);
        }

        // Uses the same size rule as realmSet$elements: with 2 stored and 2 new items, setRow runs
        // at indexes 0 and 1; otherwise removeAll is followed by one addRow per item. A null
        // source list leaves the stored list empty.
        OsList elementsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.elementsIndex);
        RealmList<Element> elementsList = object.realmGet$elements();
        if (elementsList != null && elementsList.size() == elementsOsList.size()) {
            // Update all linked objects
            int objects = elementsList.size();
            for (int i = 0; i < objects; i++) {
                Element elementsItem = elementsList.get(i);
                Long cacheItemIndexelements = cache.get(elementsItem);
                if (cacheItemIndexelements == null) {
                    cacheItemIndexelements = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                }
                elementsOsList.setRow(i, cacheItemIndexelements);
            }
        } else {
            // Our list of linked objects was changed. Remove old list and add new.
            elementsOsList.removeAll();
            if (elementsList != null) {
                for (Element elementsItem : elementsList) {
                    Long cacheItemIndexelements = cache.get(elementsItem);
                    if (cacheItemIndexelements == null) {
                        cacheItemIndexelements = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                    }
                    elementsOsList.addRow(cacheItemIndexelements);
                }
            }
        }
        // Written after the list handling; since each call targets its own column, this order does
        // not change the result.
        Table.nativeSetLong(tableNativePtr, columnInfo.dataStateIndex, rowIndex, object.realmGet$dataState(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged DigitExtras holding realmObject's values and copies linked Elements
     * recursively at depth plus one. cache maps each managed source to its copy and the smallest
     * depth at which it was reached. A source met again at the same or a greater depth returns the
     * earlier copy. One met at a smaller depth is refilled, so its links are copied from the
     * shallower point. A null realmObject yields null.
     */
    public static DigitExtras createDetachedCopy(DigitExtras realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DigitExtras unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DigitExtras();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DigitExtras) cachedObject.object;
            }
            unmanagedObject = (DigitExtras) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        DigitExtras unmanagedCopy = unmanagedObject;
        DigitExtras realmSource = realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$tagType(realmSource.realmGet$tagType());
        unmanagedCopy.realmSet$isTransferableToCreator(realmSource.realmGet$isTransferableToCreator());
        unmanagedCopy.realmSet$isClaimable(realmSource.realmGet$isClaimable());
        unmanagedCopy.realmSet$isEnableLaunched(realmSource.realmGet$isEnableLaunched());
        unmanagedCopy.realmSet$useAmountLimit(realmSource.realmGet$useAmountLimit());
        unmanagedCopy.realmSet$keyWord(realmSource.realmGet$keyWord());

        // Deep copy of element
        unmanagedCopy.realmSet$element(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.createDetachedCopy(realmSource.realmGet$element(), currentDepth + 1, cache));

        // Deep copy of elements
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedCopy.realmSet$elements(null);
        } else {
            RealmList<Element> managedelementsList = realmSource.realmGet$elements();
            RealmList<Element> unmanagedelementsList = new RealmList<Element>();
            // The new list is attached before it is filled, so the copy already holds it if a
            // nested copy reaches this object again through the cache.
            unmanagedCopy.realmSet$elements(unmanagedelementsList);
            int nextDepth = currentDepth + 1;
            int size = managedelementsList.size();
            for (int i = 0; i < size; i++) {
                Element item = com_pelnomex_QPP_database_bean_products_ElementRealmProxy.createDetachedCopy(managedelementsList.get(i), nextDepth, cache);
                unmanagedelementsList.add(item);
            }
        }

        unmanagedCopy.realmSet$dataState(realmSource.realmGet$dataState());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject through
     * OsObjectBuilder.updateExistingObject, then returns realmObject. Unlike copy, the links also
     * go into the builder. Nested Elements are always copied or updated with update set to true,
     * whatever flag the caller passed.
     */
    private static DigitExtras update(Realm realm, DigitExtrasColumnInfo columnInfo, DigitExtras realmObject, DigitExtras newObject, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(DigitExtras.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addInteger(columnInfo.tagTypeIndex, newObject.realmGet$tagType());
        builder.addBoolean(columnInfo.isTransferableToCreatorIndex, newObject.realmGet$isTransferableToCreator());
        builder.addBoolean(columnInfo.isClaimableIndex, newObject.realmGet$isClaimable());
        builder.addBoolean(columnInfo.isEnableLaunchedIndex, newObject.realmGet$isEnableLaunched());
        builder.addInteger(columnInfo.useAmountLimitIndex, newObject.realmGet$useAmountLimit());
        builder.addString(columnInfo.keyWordIndex, newObject.realmGet$keyWord());

        Element elementObj = newObject.realmGet$element();
        if (elementObj == null) {
            // A null source element is written as a null link, clearing any link the row held.
            builder.addNull(columnInfo.elementIndex);
        } else {
            Element cacheelement = (Element) cache.get(elementObj);
            if (cacheelement != null) {
                builder.addObject(columnInfo.elementIndex, cacheelement);
            } else {
                RealmSchema elementRealmSchema = realm.getSchema();
                com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo elementColumnInfo = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo) elementRealmSchema.getColumnInfo(Element.class);
                builder.addObject(columnInfo.elementIndex, com_pelnomex_QPP_database_bean_products_ElementRealmProxy.copyOrUpdate(realm, elementColumnInfo, elementObj, true, cache, flags));
            }
        }

        RealmList<Element> elementsList = newObject.realmGet$elements();
        if (elementsList != null) {
            RealmList<Element> elementsRealmList = new RealmList<Element>();
            for (int i = 0; i < elementsList.size(); i++) {
                Element elementsItem = elementsList.get(i);
                Element cacheelements = (Element) cache.get(elementsItem);
                if (cacheelements != null) {
                    elementsRealmList.add(cacheelements);
                } else {
                    RealmSchema elementsRealmSchema = realm.getSchema();
                    com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo elementsColumnInfo = (com_pelnomex_QPP_database_bean_products_ElementRealmProxy.ElementColumnInfo) elementsRealmSchema.getColumnInfo(Element.class);
                    elementsRealmList.add(com_pelnomex_QPP_database_bean_products_ElementRealmProxy.copyOrUpdate(realm, elementsColumnInfo, elementsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.elementsIndex, elementsRealmList);
        } else {
            // A null source list still clears the stored list, because an empty RealmList is
            // written in its place.
            builder.addObjectList(columnInfo.elementsIndex, new RealmList<Element>());
        }
        builder.addInteger(columnInfo.dataStateIndex, newObject.realmGet$dataState());

        // Every column collected above is written to the existing row in one builder call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lists the proxy's values, showing the element link only as "Element" or "null" and the list
     * only by its size, so no linked object is read. An object that is no longer valid, for
     * example deleted or from a closed Realm, prints "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DigitExtras = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagType:");
        stringBuilder.append(realmGet$tagType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTransferableToCreator:");
        stringBuilder.append(realmGet$isTransferableToCreator());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isClaimable:");
        stringBuilder.append(realmGet$isClaimable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEnableLaunched:");
        stringBuilder.append(realmGet$isEnableLaunched());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useAmountLimit:");
        stringBuilder.append(realmGet$useAmountLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyWord:");
        stringBuilder.append(realmGet$keyWord() != null ? realmGet$keyWord() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{element:");
        stringBuilder.append(realmGet$element() != null ? "Element" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elements:");
        stringBuilder.append("RealmList<Element>[").append(realmGet$elements().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataState:");
        stringBuilder.append(realmGet$dataState());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm file path, the table name and the object key, three of the values equals
     * compares, so equal proxies always hash alike. The long key is folded to 32 bits: for key
     * 0x1_0000_0002 the XOR with 0x1 gives 0x1_0000_0003, and the int cast leaves 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of this exact class, come from the same Realm file
     * with the same frozen state and version ID, and point at the same object key in the same
     * table. Field values are never compared, so two rows with identical fields are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy aDigitExtras = (com_pelnomex_QPP_database_bean_products_DigitExtrasRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDigitExtras.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.getRealm$realm().isFrozen() != aDigitExtras.proxyState.getRealm$realm().isFrozen()) return false;

        // Comparing version IDs makes proxies from Realm instances at different versions unequal,
        // even when they point at the same row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aDigitExtras.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDigitExtras.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aDigitExtras.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
