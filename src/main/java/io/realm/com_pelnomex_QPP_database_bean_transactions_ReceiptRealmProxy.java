/*
 * Maps a Receipt onto one Realm table row: the proxy overrides the field accessors so that reads
 * and writes go to the row's columns, found through keys held in ReceiptColumnInfo. Static helpers
 * describe the expected schema, resolve column keys, and build rows from JSON. They copy unmanaged
 * graphs in (copyOrUpdate, copy, update), write through native table calls (insert,
 * insertOrUpdate) and copy rows back out (createDetachedCopy). The helpers here create proxies by
 * filling the thread-local BaseRealm object context, calling the no-argument constructor and
 * clearing the context. Identity maps keyed by source object run through the copy, insert and
 * detach paths, so shared objects are handled once and cycles stop.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.products.Tag;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy bound to one row. Scalar and link getters go to the row on each call instead of keeping
 * values, while the tags getter keeps one list wrapper. Each setter takes one of two paths,
 * depending on whether the proxy is still under construction.
 */
public class com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy extends Receipt
    implements RealmObjectProxy {

    /**
     * Holds the column key of each Receipt property in the opened file. The keys come from the
     * opened schema in createColumnInfo, not from the order of the fields here. Adding a property
     * needs a field here, a line in copy, a line in createColumnInfo and an entry in
     * createExpectedObjectSchemaInfo, with both counts of 14 raised.
     */
    public static final class ReceiptColumnInfo extends ColumnInfo {
        public long serialNumberIndex;
        public long timeMillsIndex;
        public long kindIndex;
        public long s_kindIndex;
        public long sundryAIndex;
        public long sundryBIndex;
        public long feeItemIdIndex;
        public long feeIndex;
        public long annotationsIndex;
        public long hiddenTagValueIndex;
        public long systemTagValueIndex;
        public long tagsIndex;
        public long identifyPhotoTimeStampIndex;
        public long isDisappearIndex;

        /**
         * columnCount sizes the base ColumnInfo for the 14 properties that createColumnInfo adds;
         * mutable is passed straight to the base class.
         */
        public ReceiptColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReceiptColumnInfo src = (ReceiptColumnInfo) rawSrc;
            final ReceiptColumnInfo dst = (ReceiptColumnInfo) rawDst;
            dst.serialNumberIndex = src.serialNumberIndex;
            dst.timeMillsIndex = src.timeMillsIndex;
            dst.kindIndex = src.kindIndex;
            dst.s_kindIndex = src.s_kindIndex;
            dst.sundryAIndex = src.sundryAIndex;
            dst.sundryBIndex = src.sundryBIndex;
            dst.feeItemIdIndex = src.feeItemIdIndex;
            dst.feeIndex = src.feeIndex;
            dst.annotationsIndex = src.annotationsIndex;
            dst.hiddenTagValueIndex = src.hiddenTagValueIndex;
            dst.systemTagValueIndex = src.systemTagValueIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.identifyPhotoTimeStampIndex = src.identifyPhotoTimeStampIndex;
            dst.isDisappearIndex = src.isDisappearIndex;
        }
    }

    /**
     * Built once when the class is initialised, so getExpectedObjectSchemaInfo hands out the same
     * instance on each call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's row, taken from the object context in
     * realm$injectObjectContext; null until then.
     */
    private ReceiptColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and exclude list for this proxy; null until
     * realm$injectObjectContext runs, and the accessors dereference it without a check.
     */
    private ProxyState<Receipt> proxyState;
    /**
     * Wrapper over the row's tags list, created by the first realmGet$tags and reused afterwards,
     * so repeated calls return the same RealmList instance.
     */
    private RealmList<Tag> tagsRealmList;

    /**
     * Ends the construction phase: from here on the setters take their live path, which validates
     * the Realm and writes through the row, instead of the default-value path. proxyState must
     * already be non-null at this point; in this class only realm$injectObjectContext assigns it.
     */
    public com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind the proxy to whatever row
        // the thread's context happens to hold at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is a per-thread holder that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before construction. Its acceptDefaultValue flag
        // and exclude list decide what the setters do while the proxy is under construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReceiptColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Receipt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$serialNumber() {
        // Realm's checkIfValid runs before the row is touched, so a closed Realm or use from the
        // wrong thread fails with an exception instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns are stored as long, so the value comes back unchanged.
        return (long) proxyState.getRow$realm().getLong(columnInfo.serialNumberIndex);
    }

    @Override
    public void realmSet$serialNumber(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // After construction the key cannot change: the validity check runs first, so a closed
        // Realm reports that error. Otherwise the call throws RealmException whatever the value,
        // even one equal to the current key. The key is set only when the row is created, through
        // createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey.
        throw new io.realm.exceptions.RealmException("Primary key field 'serialNumber' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$timeMills() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.timeMillsIndex);
    }

    @Override
    public void realmSet$timeMills(long value) {
        // During construction the value counts as a default and is written only when the context
        // accepted defaults, through the table with the row's object key and a trailing true flag.
        // After construction the Realm is validated and the value goes through the row accessor.
        // The other scalar and string setters below follow this same two-path shape.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeMillsIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the write goes to the row directly; with no open transaction the
        // underlying Realm call fails rather than storing the value.
        proxyState.getRow$realm().setLong(columnInfo.timeMillsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$kind() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the narrowing cast keeps its low 32 bits, so a stored value
        // outside the int range comes back wrapped: 4294967297 reads as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.kindIndex);
    }

    @Override
    public void realmSet$kind(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long on write, so any int round-trips exactly through
            // realmGet$kind.
            row.getTable().setLong(columnInfo.kindIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kindIndex, value);
    }

    @Override
    public String realmGet$s_kind() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, which realmSet$s_kind stores for a null
        // argument.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.s_kindIndex);
    }

    @Override
    public void realmSet$s_kind(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null cannot go through setString, so it is routed to setNull. A JSON null for
            // s_kind in createOrUpdateUsingJsonObject ends up on this branch or on the live one
            // below.
            if (value == null) {
                row.getTable().setNull(columnInfo.s_kindIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.s_kindIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.s_kindIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.s_kindIndex, value);
        }
    }

    @Override
    public Sundry realmGet$sundryA() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null without asking the Realm for an object, so callers must handle
        // a missing Sundry.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sundryAIndex)) {
            return null;
        }
        // Builds a new Sundry proxy for the linked object key on each call; the false and empty
        // list mean no default values and no excluded fields. Two calls therefore return distinct
        // instances bound to the same row.
        return proxyState.getRealm$realm().get(Sundry.class, proxyState.getRow$realm().getLink(columnInfo.sundryAIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sundryA(Sundry value) {
        // The cast to Realm is needed for copyToRealm on the construction path.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "sundryA" in the exclude list when its JSON
            // carries that key. The default is skipped here, and the JSON value is set once
            // construction is over.
            if (proxyState.getExcludeFields$realm().contains("sundryA")) {
                return;
            }
            // During construction an unmanaged Sundry is copied into the Realm first, so the link
            // points at a real row; this copy happens only on this path.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sundryAIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sundryAIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction nothing is copied. The value goes to checkValidObject before its
        // object key is linked, so an unmanaged Sundry or one from another Realm is rejected there
        // instead of saved.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null argument clears the link instead of deleting the linked Sundry row.
            proxyState.getRow$realm().nullifyLink(columnInfo.sundryAIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sundryAIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public Sundry realmGet$sundryB() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lookup as sundryA, on its own column; the two links are independent and may point
        // at the same Sundry row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.sundryBIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Sundry.class, proxyState.getRow$realm().getLink(columnInfo.sundryBIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$sundryB(Sundry value) {
        // Same two paths as realmSet$sundryA, keyed by sundryBIndex and excluded under the name
        // "sundryB".
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sundryB")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sundryBIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sundryBIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sundryBIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sundryBIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$feeItemId() {
        proxyState.getRealm$realm().checkIfValid();
        // Read as a plain long; nothing here checks that a fee item with this id exists, since the
        // value is a number, not a link.
        return (long) proxyState.getRow$realm().getLong(columnInfo.feeItemIdIndex);
    }

    @Override
    public void realmSet$feeItemId(long value) {
        // Same two-path write as realmSet$timeMills, into the feeItemId column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.feeItemIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.feeItemIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$fee() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored and returned as a plain long; no scaling or rounding happens here, so a written
        // value reads back unchanged.
        return (long) proxyState.getRow$realm().getLong(columnInfo.feeIndex);
    }

    @Override
    public void realmSet$fee(long value) {
        // Same two-path write as realmSet$timeMills, into the fee column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.feeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.feeIndex, value);
    }

    @Override
    public String realmGet$annotations() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when no annotation was stored; an empty string and null are kept distinct.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.annotationsIndex);
    }

    @Override
    public void realmSet$annotations(String value) {
        // Same null-to-setNull handling as realmSet$s_kind, for the annotations column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.annotationsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.annotationsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.annotationsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.annotationsIndex, value);
        }
    }

    @Override
    public String realmGet$hiddenTagValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain string column; nothing here ties its content to the Tag objects in the tags list.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hiddenTagValueIndex);
    }

    @Override
    public void realmSet$hiddenTagValue(String value) {
        // Same null-to-setNull handling as realmSet$s_kind, for the hiddenTagValue column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hiddenTagValueIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.hiddenTagValueIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hiddenTagValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hiddenTagValueIndex, value);
        }
    }

    @Override
    public String realmGet$systemTagValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain string column read like hiddenTagValue; null when unset.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.systemTagValueIndex);
    }

    @Override
    public void realmSet$systemTagValue(String value) {
        // Same null-to-setNull handling as realmSet$s_kind, for the systemTagValue column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.systemTagValueIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.systemTagValueIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.systemTagValueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.systemTagValueIndex, value);
        }
    }

    @Override
    public RealmList<Tag> realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tagsRealmList != null) {
            return tagsRealmList;
        } else {
            // getModelList wraps the native list of Tag links at tagsIndex. The RealmList built on
            // it reads and writes that native list, so changes made through it are stored without
            // calling realmSet$tags.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
            tagsRealmList = new RealmList<Tag>(Tag.class, osList, proxyState.getRealm$realm());
            return tagsRealmList;
        }
    }

    @Override
    public void realmSet$tags(RealmList<Tag> value) {
        // Unlike the link setters, this construction branch has no return at its end. After the
        // exclude checks, and after rebuilding the list if needed, it falls through to the common
        // write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list: unmanaged Tags are copied into the
            // Realm, while managed Tags and nulls are kept as they are. A managed list is used as
            // given.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Tag> original = value;
                value = new RealmList<Tag>();
                for (Tag item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
        // A null value counts as zero elements.
        int objects = (value == null) ? 0 : value.size();
        // Example: the stored list has 3 links and value has 2, so the sizes differ, the list is
        // emptied and 2 links are added. A value of 3 instead overwrites positions 0 to 2 in
        // place. For a null value with an empty stored list both counts are 0, and the loop below
        // runs zero times.
        if (objects != osList.size()) {
            // Lists are not equal, clear and re-add all elements.
            osList.removeAll();
            // A null value ends here, with the stored list emptied.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                io.realm.internal.RealmObjectProxy linkedObject = (io.realm.internal.RealmObjectProxy) value.get(i);
                // Each element must pass checkValidObject before its object key is linked, so
                // outside construction an unmanaged Tag is rejected instead of copied.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(linkedObject.realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                io.realm.internal.RealmObjectProxy linkedObject = (io.realm.internal.RealmObjectProxy) value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the link at position i and leaves the list size unchanged.
                osList.setRow(i, linkedObject.realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public ImageTimestamp realmGet$identifyPhotoTimeStamp() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lookup as the Sundry links, resolved against the ImageTimestamp table; an empty
        // link gives null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.identifyPhotoTimeStampIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ImageTimestamp.class, proxyState.getRow$realm().getLink(columnInfo.identifyPhotoTimeStampIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$identifyPhotoTimeStamp(ImageTimestamp value) {
        // Same two paths as realmSet$sundryA, keyed by identifyPhotoTimeStampIndex and excluded
        // under the name "identifyPhotoTimeStamp".
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("identifyPhotoTimeStamp")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.identifyPhotoTimeStampIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.identifyPhotoTimeStampIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.identifyPhotoTimeStampIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.identifyPhotoTimeStampIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isDisappear() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean column read directly; the cast is a no-op.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDisappearIndex);
    }

    @Override
    public void realmSet$isDisappear(boolean value) {
        // Same two-path write as realmSet$timeMills, using the boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDisappearIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDisappearIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes this proxy's Realm and row; the copy, insert and equality code use it to reach
        // another proxy's object key and file path.
        return proxyState;
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the 14 Receipt properties; the 14 given to the builder matches the number of
        // calls below. Value columns go through b with their field type and two flags; links and
        // the tags list go through a with the name of the target class; d returns the finished
        // schema info. serialNumber is the only property whose first flag is true.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Receipt", 14);
        builder.b("serialNumber", RealmFieldType.INTEGER, true, true);
        builder.b("timeMills", RealmFieldType.INTEGER, false, true);
        builder.b("kind", RealmFieldType.INTEGER, false, true);
        builder.b("s_kind", RealmFieldType.STRING, false, false);
        builder.a("sundryA", RealmFieldType.OBJECT, "Sundry");
        builder.a("sundryB", RealmFieldType.OBJECT, "Sundry");
        builder.b("feeItemId", RealmFieldType.INTEGER, false, true);
        builder.b("fee", RealmFieldType.INTEGER, false, true);
        builder.b("annotations", RealmFieldType.STRING, false, false);
        builder.b("hiddenTagValue", RealmFieldType.STRING, false, false);
        builder.b("systemTagValue", RealmFieldType.STRING, false, false);
        builder.a("tags", RealmFieldType.LIST, "Tag");
        builder.a("identifyPhotoTimeStamp", RealmFieldType.OBJECT, "ImageTimestamp");
        builder.b("isDisappear", RealmFieldType.BOOLEAN, false, true);
        return builder.d();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class initialisation, not a new one.
        return expectedObjectSchemaInfo;
    }

    public static ReceiptColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Looks up each property's column key by name in the schema of the opened file, passing
        // the same string twice per property. The 14 given to ReceiptColumnInfo matches the number
        // of addColumnDetails calls.
        ReceiptColumnInfo columnInfo = new ReceiptColumnInfo(14, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Receipt");
        columnInfo.serialNumberIndex = columnInfo.addColumnDetails("serialNumber", "serialNumber", objectSchemaInfo);
        columnInfo.timeMillsIndex = columnInfo.addColumnDetails("timeMills", "timeMills", objectSchemaInfo);
        columnInfo.kindIndex = columnInfo.addColumnDetails("kind", "kind", objectSchemaInfo);
        columnInfo.s_kindIndex = columnInfo.addColumnDetails("s_kind", "s_kind", objectSchemaInfo);
        columnInfo.sundryAIndex = columnInfo.addColumnDetails("sundryA", "sundryA", objectSchemaInfo);
        columnInfo.sundryBIndex = columnInfo.addColumnDetails("sundryB", "sundryB", objectSchemaInfo);
        columnInfo.feeItemIdIndex = columnInfo.addColumnDetails("feeItemId", "feeItemId", objectSchemaInfo);
        columnInfo.feeIndex = columnInfo.addColumnDetails("fee", "fee", objectSchemaInfo);
        columnInfo.annotationsIndex = columnInfo.addColumnDetails("annotations", "annotations", objectSchemaInfo);
        columnInfo.hiddenTagValueIndex = columnInfo.addColumnDetails("hiddenTagValue", "hiddenTagValue", objectSchemaInfo);
        columnInfo.systemTagValueIndex = columnInfo.addColumnDetails("systemTagValue", "systemTagValue", objectSchemaInfo);
        columnInfo.tagsIndex = columnInfo.addColumnDetails("tags", "tags", objectSchemaInfo);
        columnInfo.identifyPhotoTimeStampIndex = columnInfo.addColumnDetails("identifyPhotoTimeStamp", "identifyPhotoTimeStamp", objectSchemaInfo);
        columnInfo.isDisappearIndex = columnInfo.addColumnDetails("isDisappear", "isDisappear", objectSchemaInfo);
        return columnInfo;
    }

    public static String getSimpleClassName() {
        // The class name that createExpectedObjectSchemaInfo and createColumnInfo also pass to the
        // schema builder and to getObjectSchemaInfo.
        return "Receipt";
    }

    /**
     * Creates or updates a managed Receipt from a JSONObject. With update true it first binds a
     * proxy to the row whose serialNumber equals the JSON key; otherwise, or with no match, it
     * creates a row with that key. Only keys present in the JSON are then copied. Example:
     * {"serialNumber":7,"fee":120} with update true and row 7 present changes only fee; with no
     * row 7 a new row keyed 7 is made.
     */
    @SuppressWarnings("cast")
    public static Receipt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Names of link and list fields present in the JSON; they are excluded from default values
        // at creation, because their JSON values are set further down.
        final List<String> excludeFields = new ArrayList<String>(4);
        Receipt obj = null;
        if (update) {
            Table table = realm.getTable(Receipt.class);
            ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
            long pkColumnIndex = columnInfo.serialNumberIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as for an explicit null, so
            // either case skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("serialNumber")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("serialNumber"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy reads the context during construction. clear runs in finally, so an
                // exception in the constructor leaves no stale row on this thread's context.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String> emptyList());
                    obj = new com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached with update false, or when no row matched the key.
        if (obj == null) {
            if (json.has("sundryA")) {
                excludeFields.add("sundryA");
            }
            if (json.has("sundryB")) {
                excludeFields.add("sundryB");
            }
            if (json.has("tags")) {
                excludeFields.add("tags");
            }
            if (json.has("identifyPhotoTimeStamp")) {
                excludeFields.add("identifyPhotoTimeStamp");
            }
            // A present but null serialNumber is passed to createObjectInternal as a null key; a
            // missing one throws below before any row is created.
            if (json.has("serialNumber")) {
                if (json.isNull("serialNumber")) {
                    obj = (com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy) realm.createObjectInternal(Receipt.class, null, true, excludeFields);
                } else {
                    obj = (com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy) realm.createObjectInternal(Receipt.class, json.getLong("serialNumber"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serialNumber'.");
            }
        }
        // From here a field is set only when its key is present: a JSON null on a numeric or
        // boolean field throws IllegalArgumentException, while on a string, link or list field it
        // stores null. Absent keys keep the row's current value, or the default for a new row.
        if (json.has("timeMills")) {
            if (json.isNull("timeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeMills' to null.");
            } else {
                obj.realmSet$timeMills((long) json.getLong("timeMills"));
            }
        }
        if (json.has("kind")) {
            if (json.isNull("kind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            } else {
                // org.json's getInt converts numeric values, so 3.9 becomes 3 and a numeric string
                // like "4" becomes 4.
                obj.realmSet$kind((int) json.getInt("kind"));
            }
        }
        if (json.has("s_kind")) {
            if (json.isNull("s_kind")) {
                obj.realmSet$s_kind(null);
            } else {
                obj.realmSet$s_kind((String) json.getString("s_kind"));
            }
        }
        if (json.has("sundryA")) {
            if (json.isNull("sundryA")) {
                obj.realmSet$sundryA(null);
            } else {
                // The nested Sundry is created or updated from its JSON with the same realm and
                // update flag, and only then linked, so the setter receives a managed object.
                Sundry sundryAObj = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sundryA"), update);
                obj.realmSet$sundryA(sundryAObj);
            }
        }
        if (json.has("sundryB")) {
            if (json.isNull("sundryB")) {
                obj.realmSet$sundryB(null);
            } else {
                Sundry sundryBObj = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sundryB"), update);
                obj.realmSet$sundryB(sundryBObj);
            }
        }
        if (json.has("feeItemId")) {
            if (json.isNull("feeItemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feeItemId' to null.");
            } else {
                obj.realmSet$feeItemId((long) json.getLong("feeItemId"));
            }
        }
        if (json.has("fee")) {
            if (json.isNull("fee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fee' to null.");
            } else {
                obj.realmSet$fee((long) json.getLong("fee"));
            }
        }
        if (json.has("annotations")) {
            if (json.isNull("annotations")) {
                obj.realmSet$annotations(null);
            } else {
                obj.realmSet$annotations((String) json.getString("annotations"));
            }
        }
        if (json.has("hiddenTagValue")) {
            if (json.isNull("hiddenTagValue")) {
                obj.realmSet$hiddenTagValue(null);
            } else {
                obj.realmSet$hiddenTagValue((String) json.getString("hiddenTagValue"));
            }
        }
        if (json.has("systemTagValue")) {
            if (json.isNull("systemTagValue")) {
                obj.realmSet$systemTagValue(null);
            } else {
                obj.realmSet$systemTagValue((String) json.getString("systemTagValue"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                obj.realmSet$tags(null);
            } else {
                // Tags are replaced, not merged: the list is cleared, then one Tag per array
                // element is created or updated and appended in array order. getJSONObject throws
                // JSONException for an element that is not an object.
                obj.realmGet$tags().clear();
                JSONArray array = json.getJSONArray("tags");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Tag tagsItem = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    obj.realmGet$tags().add(tagsItem);
                }
            }
        }
        if (json.has("identifyPhotoTimeStamp")) {
            if (json.isNull("identifyPhotoTimeStamp")) {
                obj.realmSet$identifyPhotoTimeStamp(null);
            } else {
                // Same pattern as sundryA: the nested ImageTimestamp is built from its JSON first,
                // then linked.
                ImageTimestamp identifyPhotoTimeStampObj = com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("identifyPhotoTimeStamp"), update);
                obj.realmSet$identifyPhotoTimeStamp(identifyPhotoTimeStampObj);
            }
        }
        if (json.has("isDisappear")) {
            if (json.isNull("isDisappear")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDisappear' to null.");
            } else {
                obj.realmSet$isDisappear((boolean) json.getBoolean("isDisappear"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Receipt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Receipt, not a proxy, so its setters fill Java fields and nothing reaches
        // the Realm until copyToRealm at the end.
        Receipt obj = new Receipt();
        reader.beginObject();
        // Keys may arrive in any order, so the presence of serialNumber is only known once the
        // whole object has been read; it is checked after endObject.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("serialNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token first, so the reader sits past the value
                    // when the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serialNumber' to null.");
                } else {
                    // The key is accepted here because obj is a plain Receipt; the proxy's key
                    // setter, which rejects changes, is not involved.
                    obj.realmSet$serialNumber((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("timeMills")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timeMills' to null.");
                } else {
                    obj.realmSet$timeMills((long) reader.nextLong());
                }
            } else if (name.equals("kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
                } else {
                    obj.realmSet$kind((int) reader.nextInt());
                }
            } else if (name.equals("s_kind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$s_kind(null);
                } else {
                    obj.realmSet$s_kind((String) reader.nextString());
                }
            } else if (name.equals("sundryA")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$sundryA(null);
                } else {
                    // The nested Sundry is read from the same reader, which leaves the reader
                    // positioned after that nested object.
                    Sundry sundryAObj = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$sundryA(sundryAObj);
                }
            } else if (name.equals("sundryB")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$sundryB(null);
                } else {
                    Sundry sundryBObj = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$sundryB(sundryBObj);
                }
            } else if (name.equals("feeItemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feeItemId' to null.");
                } else {
                    obj.realmSet$feeItemId((long) reader.nextLong());
                }
            } else if (name.equals("fee")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fee' to null.");
                } else {
                    obj.realmSet$fee((long) reader.nextLong());
                }
            } else if (name.equals("annotations")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$annotations(null);
                } else {
                    obj.realmSet$annotations((String) reader.nextString());
                }
            } else if (name.equals("hiddenTagValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$hiddenTagValue(null);
                } else {
                    obj.realmSet$hiddenTagValue((String) reader.nextString());
                }
            } else if (name.equals("systemTagValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$systemTagValue(null);
                } else {
                    obj.realmSet$systemTagValue((String) reader.nextString());
                }
            } else if (name.equals("tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tags(null);
                } else {
                    // A new empty list is installed and Tags read from the array are appended in
                    // order; an empty array leaves an empty list.
                    obj.realmSet$tags(new RealmList<Tag>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Tag item = com_pelnomex_QPP_database_bean_products_TagRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("identifyPhotoTimeStamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$identifyPhotoTimeStamp(null);
                } else {
                    // The nested ImageTimestamp is read in place and then copied into the Realm.
                    ImageTimestamp identifyPhotoTimeStampObj = new ImageTimestamp();
                    reader.beginObject();
                    // Inside the timestamp object, key must appear but may be null, photoTimeStamp
                    // and refreshTimestamp must not be null, and other names are skipped.
                    boolean timestampHasPrimaryKey = false;
                    while (reader.hasNext()) {
                        String timestampField = reader.nextName();
                        if (timestampField.equals("key")) {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                identifyPhotoTimeStampObj.realmSet$key(null);
                            } else {
                                identifyPhotoTimeStampObj.realmSet$key(reader.nextString());
                            }
                            timestampHasPrimaryKey = true;
                        } else if (timestampField.equals("photoTimeStamp")) {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                throw new IllegalArgumentException("Trying to set non-nullable field 'photoTimeStamp' to null.");
                            } else {
                                identifyPhotoTimeStampObj.realmSet$photoTimeStamp(reader.nextLong());
                            }
                        } else if (timestampField.equals("refreshTimestamp")) {
                            if (reader.peek() == JsonToken.NULL) {
                                reader.skipValue();
                                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshTimestamp' to null.");
                            } else {
                                identifyPhotoTimeStampObj.realmSet$refreshTimestamp(reader.nextLong());
                            }
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // A timestamp object without key throws only after its braces were consumed.
                    if (!timestampHasPrimaryKey) {
                        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
                    }
                    // The parsed timestamp is copied into the Realm before it is set, so the
                    // Receipt holds a managed ImageTimestamp.
                    obj.realmSet$identifyPhotoTimeStamp(realm.copyToRealm(identifyPhotoTimeStampObj));
                }
            } else if (name.equals("isDisappear")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDisappear' to null.");
                } else {
                    obj.realmSet$isDisappear((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown property names are skipped along with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'serialNumber'.");
        }
        // copyToRealm stores the plain Receipt and returns its managed counterpart; the returned
        // object, not obj, is bound to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a Receipt into realm. A managed proxy from another thread throws,
     * and one already in this Realm file is returned unchanged. A frozen object, or one from
     * another file, is copied like an unmanaged one. With update true a row with the same
     * serialNumber is overwritten through update; otherwise copy makes a new row.
     */
    public static Receipt copyOrUpdate(Realm realm, ReceiptColumnInfo columnInfo, Receipt object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Equal paths mean the same Realm file, so the object is already stored and is
            // returned as is.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed proxies made so far in this operation; a
        // hit returns that proxy, so shared or cyclic references produce no second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        Receipt realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Receipt.class);
            long pkColumnIndex = columnInfo.serialNumberIndex;
            // serialNumber is a primitive long, so with update true this lookup always runs;
            // NO_MATCH falls back to copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$serialNumber());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy();
                    // Cached before update runs, so a reference back to this object inside update
                    // resolves to the bound proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalars and strings go into an OsObjectBuilder that
     * creates the row in one step, and then the links and the tags list are filled through the new
     * proxy's setters. A cache hit for newObject returns the earlier copy instead.
     */
    public static Receipt copy(Realm realm, ReceiptColumnInfo columnInfo, Receipt newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        Table table = realm.getTable(Receipt.class);
        // flags are handed to the builder unchanged; this method does not read them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.addInteger(columnInfo.timeMillsIndex, newObject.realmGet$timeMills());
        builder.addInteger(columnInfo.kindIndex, newObject.realmGet$kind());
        builder.addString(columnInfo.s_kindIndex, newObject.realmGet$s_kind());
        builder.addInteger(columnInfo.feeItemIdIndex, newObject.realmGet$feeItemId());
        builder.addInteger(columnInfo.feeIndex, newObject.realmGet$fee());
        builder.addString(columnInfo.annotationsIndex, newObject.realmGet$annotations());
        builder.addString(columnInfo.hiddenTagValueIndex, newObject.realmGet$hiddenTagValue());
        builder.addString(columnInfo.systemTagValueIndex, newObject.realmGet$systemTagValue());
        builder.addBoolean(columnInfo.isDisappearIndex, newObject.realmGet$isDisappear());

        // The row is created and cached before any link or list is filled in.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the new row with construction finished, so the setters
        // below take their live path and need managed values, which the cache or copyOrUpdate
        // supplies.
        com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // A link target is reused from the cache or copied or updated recursively with this call's
        // update flag and cache, so a Sundry shared by several receipts is written once.
        Sundry sundryAObj = newObject.realmGet$sundryA();
        if (sundryAObj == null) {
            realmObjectCopy.realmSet$sundryA(null);
        } else {
            Sundry cachesundryA = (Sundry) cache.get(sundryAObj);
            if (cachesundryA != null) {
                realmObjectCopy.realmSet$sundryA(cachesundryA);
            } else {
                realmObjectCopy.realmSet$sundryA(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.getSchema().getColumnInfo(Sundry.class), sundryAObj, update, cache, flags));
            }
        }

        Sundry sundryBObj = newObject.realmGet$sundryB();
        if (sundryBObj == null) {
            realmObjectCopy.realmSet$sundryB(null);
        } else {
            Sundry cachesundryB = (Sundry) cache.get(sundryBObj);
            if (cachesundryB != null) {
                realmObjectCopy.realmSet$sundryB(cachesundryB);
            } else {
                realmObjectCopy.realmSet$sundryB(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.getSchema().getColumnInfo(Sundry.class), sundryBObj, update, cache, flags));
            }
        }

        RealmList<Tag> tagsList = newObject.realmGet$tags();
        if (tagsList != null) {
            // The new row's list is cleared before appending, then each source Tag is mapped to
            // its managed counterpart in source order; a null source list leaves the new list as
            // created.
            RealmList<Tag> tagsRealmList = realmObjectCopy.realmGet$tags();
            tagsRealmList.clear();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(Tag.class), tagsItem, update, cache, flags));
                }
            }
        }

        // Handled like sundryA, with the ImageTimestamp copyOrUpdate and its column info.
        ImageTimestamp identifyPhotoTimeStampObj = newObject.realmGet$identifyPhotoTimeStamp();
        if (identifyPhotoTimeStampObj == null) {
            realmObjectCopy.realmSet$identifyPhotoTimeStamp(null);
        } else {
            ImageTimestamp cacheidentifyPhotoTimeStamp = (ImageTimestamp) cache.get(identifyPhotoTimeStampObj);
            if (cacheidentifyPhotoTimeStamp != null) {
                realmObjectCopy.realmSet$identifyPhotoTimeStamp(cacheidentifyPhotoTimeStamp);
            } else {
                realmObjectCopy.realmSet$identifyPhotoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm, (io.realm.ImageTimestampColumnInfo) realm.getSchema().getColumnInfo(ImageTimestamp.class), identifyPhotoTimeStampObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object and the objects it links to straight into the table through native calls,
     * without building proxies, and returns the new row's object key. A non-frozen managed object
     * already in this file returns its own key. A serialNumber already present throws through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, Receipt object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.serialNumberIndex;
        Object primaryKeyValue = object.realmGet$serialNumber();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$serialNumber());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its key already set; the value returned
            // is the row's object key, kept in rowIndex.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$serialNumber());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are written, so later lookups in the same cache map this object to
        // its key instead of writing it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsIndex, rowIndex, object.realmGet$timeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, rowIndex, object.realmGet$kind(), false);
        // The row is new, so a null string is left unwritten instead of set to null; null links
        // below are likewise left unset.
        String realmGet$s_kind = object.realmGet$s_kind();
        if (realmGet$s_kind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s_kindIndex, rowIndex, realmGet$s_kind, false);
        }

        Sundry sundryAObj = object.realmGet$sundryA();
        if (sundryAObj != null) {
            // A linked Sundry uses the key cached for it, or the key returned by the Sundry
            // insert, which also records it in the cache.
            Long cachesundryA = cache.get(sundryAObj);
            if (cachesundryA == null) {
                cachesundryA = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insert(realm, sundryAObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sundryAIndex, rowIndex, cachesundryA, false);
        }

        Sundry sundryBObj = object.realmGet$sundryB();
        if (sundryBObj != null) {
            Long cachesundryB = cache.get(sundryBObj);
            if (cachesundryB == null) {
                cachesundryB = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insert(realm, sundryBObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sundryBIndex, rowIndex, cachesundryB, false);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.feeItemIdIndex, rowIndex, object.realmGet$feeItemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feeIndex, rowIndex, object.realmGet$fee(), false);
        String realmGet$annotations = object.realmGet$annotations();
        if (realmGet$annotations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.annotationsIndex, rowIndex, realmGet$annotations, false);
        }
        String realmGet$hiddenTagValue = object.realmGet$hiddenTagValue();
        if (realmGet$hiddenTagValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hiddenTagValueIndex, rowIndex, realmGet$hiddenTagValue, false);
        }
        String realmGet$systemTagValue = object.realmGet$systemTagValue();
        if (realmGet$systemTagValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemTagValueIndex, rowIndex, realmGet$systemTagValue, false);
        }

        RealmList<Tag> tagsList = object.realmGet$tags();
        if (tagsList != null) {
            // An OsList over the new row's tags column; keys are appended in source order, and a
            // null source list leaves the column empty.
            OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
            for (Tag tagsItem : tagsList) {
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insert(realm, tagsItem, cache);
                }
                tagsOsList.addRow(cachetags);
            }
        }

        ImageTimestamp identifyPhotoTimeStampObj = object.realmGet$identifyPhotoTimeStamp();
        if (identifyPhotoTimeStampObj != null) {
            Long cacheidentifyPhotoTimeStamp = cache.get(identifyPhotoTimeStampObj);
            if (cacheidentifyPhotoTimeStamp == null) {
                cacheidentifyPhotoTimeStamp = com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insert(realm, identifyPhotoTimeStampObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifyPhotoTimeStampIndex, rowIndex, cacheidentifyPhotoTimeStamp, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisappearIndex, rowIndex, object.realmGet$isDisappear(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once, then each
     * object is written as in the single form. Objects already in cache, whether inserted earlier
     * in the batch or reached as a link, are skipped, so an object repeated in the iterator is
     * written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.serialNumberIndex;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            if(!cache.containsKey(object)) {
                // A non-frozen managed object from this file is only recorded under its existing
                // key; nothing is written for it.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                Object primaryKeyValue = object.realmGet$serialNumber();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$serialNumber());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$serialNumber());
                } else {
                    // As in the single insert, a serialNumber already in the table throws, which
                    // stops the batch at this object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsIndex, rowIndex, object.realmGet$timeMills(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, rowIndex, object.realmGet$kind(), false);
                String realmGet$s_kind = object.realmGet$s_kind();
                if (realmGet$s_kind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s_kindIndex, rowIndex, realmGet$s_kind, false);
                }

                Sundry sundryAObj = object.realmGet$sundryA();
                if (sundryAObj != null) {
                    Long cachesundryA = cache.get(sundryAObj);
                    if (cachesundryA == null) {
                        cachesundryA = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insert(realm, sundryAObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sundryAIndex, rowIndex, cachesundryA, false);
                }

                Sundry sundryBObj = object.realmGet$sundryB();
                if (sundryBObj != null) {
                    Long cachesundryB = cache.get(sundryBObj);
                    if (cachesundryB == null) {
                        cachesundryB = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insert(realm, sundryBObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sundryBIndex, rowIndex, cachesundryB, false);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.feeItemIdIndex, rowIndex, object.realmGet$feeItemId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.feeIndex, rowIndex, object.realmGet$fee(), false);
                String realmGet$annotations = object.realmGet$annotations();
                if (realmGet$annotations != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.annotationsIndex, rowIndex, realmGet$annotations, false);
                }
                String realmGet$hiddenTagValue = object.realmGet$hiddenTagValue();
                if (realmGet$hiddenTagValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hiddenTagValueIndex, rowIndex, realmGet$hiddenTagValue, false);
                }
                String realmGet$systemTagValue = object.realmGet$systemTagValue();
                if (realmGet$systemTagValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemTagValueIndex, rowIndex, realmGet$systemTagValue, false);
                }

                RealmList<Tag> tagsList = object.realmGet$tags();
                if (tagsList != null) {
                    OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                    for (Tag tagsItem : tagsList) {
                        Long cachetags = cache.get(tagsItem);
                        if (cachetags == null) {
                            cachetags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insert(realm, tagsItem, cache);
                        }
                        tagsOsList.addRow(cachetags);
                    }
                }

                ImageTimestamp identifyPhotoTimeStampObj = object.realmGet$identifyPhotoTimeStamp();
                if (identifyPhotoTimeStampObj != null) {
                    Long cacheidentifyPhotoTimeStamp = cache.get(identifyPhotoTimeStampObj);
                    if (cacheidentifyPhotoTimeStamp == null) {
                        cacheidentifyPhotoTimeStamp = com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insert(realm, identifyPhotoTimeStampObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.identifyPhotoTimeStampIndex, rowIndex, cacheidentifyPhotoTimeStamp, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisappearIndex, rowIndex, object.realmGet$isDisappear(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same serialNumber is reused instead of raising a
     * duplicate-key error. Every column is rewritten, including nulls: null strings become null
     * and null links are cleared, so no old value survives that the object does not carry.
     */
    public static long insertOrUpdate(Realm realm, Receipt object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.serialNumberIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.realmGet$serialNumber();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$serialNumber());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only when no row has this key is a new one created; otherwise the found row is
            // overwritten below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$serialNumber());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsIndex, rowIndex, object.realmGet$timeMills(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, rowIndex, object.realmGet$kind(), false);
        String realmGet$s_kind = object.realmGet$s_kind();
        if (realmGet$s_kind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s_kindIndex, rowIndex, realmGet$s_kind, false);
        } else {
            // Unlike insert, an explicit null is written, because the row may already hold a
            // string from before.
            Table.nativeSetNull(tableNativePtr, columnInfo.s_kindIndex, rowIndex, false);
        }

        Sundry sundryAObj = object.realmGet$sundryA();
        if (sundryAObj != null) {
            Long cachesundryA = cache.get(sundryAObj);
            if (cachesundryA == null) {
                // Linked Sundry objects go through their own insertOrUpdate rather than insert.
                cachesundryA = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insertOrUpdate(realm, sundryAObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sundryAIndex, rowIndex, cachesundryA, false);
        } else {
            // A null link clears the existing row's link instead of leaving it unchanged.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sundryAIndex, rowIndex);
        }

        Sundry sundryBObj = object.realmGet$sundryB();
        if (sundryBObj != null) {
            Long cachesundryB = cache.get(sundryBObj);
            if (cachesundryB == null) {
                cachesundryB = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insertOrUpdate(realm, sundryBObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sundryBIndex, rowIndex, cachesundryB, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sundryBIndex, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.feeItemIdIndex, rowIndex, object.realmGet$feeItemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feeIndex, rowIndex, object.realmGet$fee(), false);
        String realmGet$annotations = object.realmGet$annotations();
        if (realmGet$annotations != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.annotationsIndex, rowIndex, realmGet$annotations, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.annotationsIndex, rowIndex, false);
        }
        String realmGet$hiddenTagValue = object.realmGet$hiddenTagValue();
        if (realmGet$hiddenTagValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hiddenTagValueIndex, rowIndex, realmGet$hiddenTagValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hiddenTagValueIndex, rowIndex, false);
        }
        String realmGet$systemTagValue = object.realmGet$systemTagValue();
        if (realmGet$systemTagValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemTagValueIndex, rowIndex, realmGet$systemTagValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.systemTagValueIndex, rowIndex, false);
        }

        // Example: a stored list of 3 links and an object with 3 Tags overwrites positions 0 to 2;
        // an object with 1 Tag empties the list and appends 1; a null object list empties it and
        // leaves it empty.
        OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
        RealmList<Tag> tagsList = object.realmGet$tags();
        if (tagsList != null && tagsList.size() == tagsOsList.size()) {
            // Same size: overwrite the links in place.
            int objects = tagsList.size();
            for (int i = 0; i < objects; i++) {
                Tag tagsItem = tagsList.get(i);
                Long cachetags = cache.get(tagsItem);
                if (cachetags == null) {
                    cachetags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                }
                tagsOsList.setRow(i, cachetags);
            }
        } else {
            tagsOsList.removeAll();
            if (tagsList != null) {
                for (Tag tagsItem : tagsList) {
                    Long cachetags = cache.get(tagsItem);
                    if (cachetags == null) {
                        cachetags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                    }
                    tagsOsList.addRow(cachetags);
                }
            }
        }

        ImageTimestamp identifyPhotoTimeStampObj = object.realmGet$identifyPhotoTimeStamp();
        if (identifyPhotoTimeStampObj != null) {
            Long cacheidentifyPhotoTimeStamp = cache.get(identifyPhotoTimeStampObj);
            if (cacheidentifyPhotoTimeStamp == null) {
                cacheidentifyPhotoTimeStamp = com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, identifyPhotoTimeStampObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.identifyPhotoTimeStampIndex, rowIndex, cacheidentifyPhotoTimeStamp, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.identifyPhotoTimeStampIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisappearIndex, rowIndex, object.realmGet$isDisappear(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects already in cache and non-frozen managed objects from
     * this file are skipped or recorded, and each remaining object gets the same writes as the
     * single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnIndex = columnInfo.serialNumberIndex;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.realmGet$serialNumber();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$serialNumber());
                }
                // A missing key creates the row, while a found one is reused with no duplicate-key
                // error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$serialNumber());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeMillsIndex, rowIndex, object.realmGet$timeMills(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.kindIndex, rowIndex, object.realmGet$kind(), false);
                String realmGet$s_kind = object.realmGet$s_kind();
                if (realmGet$s_kind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.s_kindIndex, rowIndex, realmGet$s_kind, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.s_kindIndex, rowIndex, false);
                }

                Sundry sundryAObj = object.realmGet$sundryA();
                if (sundryAObj != null) {
                    Long cachesundryA = cache.get(sundryAObj);
                    if (cachesundryA == null) {
                        cachesundryA = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insertOrUpdate(realm, sundryAObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sundryAIndex, rowIndex, cachesundryA, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sundryAIndex, rowIndex);
                }

                Sundry sundryBObj = object.realmGet$sundryB();
                if (sundryBObj != null) {
                    Long cachesundryB = cache.get(sundryBObj);
                    if (cachesundryB == null) {
                        cachesundryB = com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.insertOrUpdate(realm, sundryBObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sundryBIndex, rowIndex, cachesundryB, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sundryBIndex, rowIndex);
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.feeItemIdIndex, rowIndex, object.realmGet$feeItemId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.feeIndex, rowIndex, object.realmGet$fee(), false);
                String realmGet$annotations = object.realmGet$annotations();
                if (realmGet$annotations != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.annotationsIndex, rowIndex, realmGet$annotations, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.annotationsIndex, rowIndex, false);
                }
                String realmGet$hiddenTagValue = object.realmGet$hiddenTagValue();
                if (realmGet$hiddenTagValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hiddenTagValueIndex, rowIndex, realmGet$hiddenTagValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hiddenTagValueIndex, rowIndex, false);
                }
                String realmGet$systemTagValue = object.realmGet$systemTagValue();
                if (realmGet$systemTagValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemTagValueIndex, rowIndex, realmGet$systemTagValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.systemTagValueIndex, rowIndex, false);
                }

                OsList tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.tagsIndex);
                RealmList<Tag> tagsList = object.realmGet$tags();
                if (tagsList != null && tagsList.size() == tagsOsList.size()) {
                    // Same size: overwrite the links in place.
                    int objectsSize = tagsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Tag tagsItem = tagsList.get(i);
                        Long cachetags = cache.get(tagsItem);
                        if (cachetags == null) {
                            cachetags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                        }
                        tagsOsList.setRow(i, cachetags);
                    }
                } else {
                    tagsOsList.removeAll();
                    if (tagsList != null) {
                        for (Tag tagsItem : tagsList) {
                            Long cachetags = cache.get(tagsItem);
                            if (cachetags == null) {
                                cachetags = com_pelnomex_QPP_database_bean_products_TagRealmProxy.insertOrUpdate(realm, tagsItem, cache);
                            }
                            tagsOsList.addRow(cachetags);
                        }
                    }
                }

                ImageTimestamp identifyPhotoTimeStampObj = object.realmGet$identifyPhotoTimeStamp();
                if (identifyPhotoTimeStampObj != null) {
                    Long cacheidentifyPhotoTimeStamp = cache.get(identifyPhotoTimeStampObj);
                    if (cacheidentifyPhotoTimeStamp == null) {
                        cacheidentifyPhotoTimeStamp = com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, identifyPhotoTimeStampObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.identifyPhotoTimeStampIndex, rowIndex, cacheidentifyPhotoTimeStamp, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.identifyPhotoTimeStampIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisappearIndex, rowIndex, object.realmGet$isDisappear(), false);
            }
        }
    }

    /**
     * Fills the context with acceptDefaultValue false and no excluded fields, so any setter run
     * while the proxy is under construction returns without writing. The result is a proxy bound
     * to row, with construction finished.
     */
    public static com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String>emptyList());
        com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy obj = new com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites the row for newObject's serialNumber with newObject's values through an
     * OsObjectBuilder, and returns realmObject, the proxy already bound to that row. Linked
     * objects are resolved from the cache or through copyOrUpdate with update forced to true,
     * whatever the caller passed.
     */
    public static Receipt update(Realm realm, ReceiptColumnInfo columnInfo, Receipt realmObject, Receipt newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(Receipt.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The builder carries serialNumber too, the same value by which copyOrUpdate found the
        // row.
        builder.addInteger(columnInfo.serialNumberIndex, newObject.realmGet$serialNumber());
        builder.addInteger(columnInfo.timeMillsIndex, newObject.realmGet$timeMills());
        builder.addInteger(columnInfo.kindIndex, newObject.realmGet$kind());
        builder.addString(columnInfo.s_kindIndex, newObject.realmGet$s_kind());

        Sundry sundryAObj = newObject.realmGet$sundryA();
        if (sundryAObj == null) {
            // A null link is written as null, so the existing row's link is cleared.
            builder.addNull(columnInfo.sundryAIndex);
        } else {
            Sundry cachesundryA = (Sundry) cache.get(sundryAObj);
            if (cachesundryA != null) {
                builder.addObject(columnInfo.sundryAIndex, cachesundryA);
            } else {
                builder.addObject(columnInfo.sundryAIndex, com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.getSchema().getColumnInfo(Sundry.class), sundryAObj, true, cache, flags));
            }
        }

        Sundry sundryBObj = newObject.realmGet$sundryB();
        if (sundryBObj == null) {
            builder.addNull(columnInfo.sundryBIndex);
        } else {
            Sundry cachesundryB = (Sundry) cache.get(sundryBObj);
            if (cachesundryB != null) {
                builder.addObject(columnInfo.sundryBIndex, cachesundryB);
            } else {
                builder.addObject(columnInfo.sundryBIndex, com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.SundryColumnInfo) realm.getSchema().getColumnInfo(Sundry.class), sundryBObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.feeItemIdIndex, newObject.realmGet$feeItemId());
        builder.addInteger(columnInfo.feeIndex, newObject.realmGet$fee());
        builder.addString(columnInfo.annotationsIndex, newObject.realmGet$annotations());
        builder.addString(columnInfo.hiddenTagValueIndex, newObject.realmGet$hiddenTagValue());
        builder.addString(columnInfo.systemTagValueIndex, newObject.realmGet$systemTagValue());

        RealmList<Tag> tagsList = newObject.realmGet$tags();
        if (tagsList != null) {
            // A null tags list is written as an empty list, so the stored links are cleared
            // instead of kept.
            RealmList<Tag> tagsRealmList = new RealmList<Tag>();
            for (int i = 0; i < tagsList.size(); i++) {
                Tag tagsItem = tagsList.get(i);
                Tag cachetags = (Tag) cache.get(tagsItem);
                if (cachetags != null) {
                    tagsRealmList.add(cachetags);
                } else {
                    tagsRealmList.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.copyOrUpdate(realm, (com_pelnomex_QPP_database_bean_products_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(Tag.class), tagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.tagsIndex, tagsRealmList);
        } else {
            builder.addObjectList(columnInfo.tagsIndex, new RealmList<Tag>());
        }

        ImageTimestamp identifyPhotoTimeStampObj = newObject.realmGet$identifyPhotoTimeStamp();
        if (identifyPhotoTimeStampObj == null) {
            builder.addNull(columnInfo.identifyPhotoTimeStampIndex);
        } else {
            ImageTimestamp cacheidentifyPhotoTimeStamp = (ImageTimestamp) cache.get(identifyPhotoTimeStampObj);
            if (cacheidentifyPhotoTimeStamp != null) {
                builder.addObject(columnInfo.identifyPhotoTimeStampIndex, cacheidentifyPhotoTimeStamp);
            } else {
                builder.addObject(columnInfo.identifyPhotoTimeStampIndex, com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm, (io.realm.ImageTimestampColumnInfo) realm.getSchema().getColumnInfo(ImageTimestamp.class), identifyPhotoTimeStampObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.isDisappearIndex, newObject.realmGet$isDisappear());

        // Writes the collected values to the existing object in one step; realmObject is not given
        // to the builder and only serves as the returned handle.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Copies a managed Receipt into a plain Receipt, following links down to maxDepth levels. The
     * cache keeps each copy along with the shallowest depth at which it was made, so an object
     * reached through several paths is copied once.
     */
    public static Receipt createDetachedCopy(Receipt realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Also stops at null links, so a null Sundry or ImageTimestamp stays null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Receipt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Receipt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the earlier copy; it is returned as is when it was made at the same or a smaller depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Receipt) cachedObject.object;
            }
            // Met again at a shallower depth: the same unmanaged object is refilled so its links
            // reach deeper, and minDepth is lowered to match. Example: with maxDepth 2, a Receipt
            // first reached at depth 2 gets null tags; reached later at depth 0, it is refilled
            // with tags.
            unmanagedObject = (Receipt) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.realmSet$serialNumber(realmObject.realmGet$serialNumber());
        unmanagedObject.realmSet$timeMills(realmObject.realmGet$timeMills());
        unmanagedObject.realmSet$kind(realmObject.realmGet$kind());
        unmanagedObject.realmSet$s_kind(realmObject.realmGet$s_kind());
        Sundry sundryAObj = realmObject.realmGet$sundryA();
        // Linked copies are requested at currentDepth + 1, and this method's own first check
        // returns null once that passes maxDepth; the linked types get the same limit and cache.
        int nextDepth = currentDepth + 1;
        unmanagedObject.realmSet$sundryA(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createDetachedCopy(sundryAObj, nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$sundryB(com_pelnomex_QPP_database_bean_transactions_SundryRealmProxy.createDetachedCopy(realmObject.realmGet$sundryB(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$feeItemId(realmObject.realmGet$feeItemId());
        unmanagedObject.realmSet$fee(realmObject.realmGet$fee());
        unmanagedObject.realmSet$annotations(realmObject.realmGet$annotations());
        unmanagedObject.realmSet$hiddenTagValue(realmObject.realmGet$hiddenTagValue());
        unmanagedObject.realmSet$systemTagValue(realmObject.realmGet$systemTagValue());
        // At the depth limit the list is null rather than empty, which tells apart a cut-off list
        // from a receipt with no tags. With maxDepth 0, tags is null.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$tags(null);
        } else {
            RealmList<Tag> managedTagsList = realmObject.realmGet$tags();
            RealmList<Tag> unmanagedTagsList = new RealmList<Tag>();
            // The new list is attached before it is filled; its items come from the Tag detach
            // with the same depth limit and cache.
            unmanagedObject.realmSet$tags(unmanagedTagsList);
            int size = managedTagsList.size();
            for (int i = 0; i < size; i++) {
                unmanagedTagsList.add(com_pelnomex_QPP_database_bean_products_TagRealmProxy.createDetachedCopy(managedTagsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedObject.realmSet$identifyPhotoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(realmObject.realmGet$identifyPhotoTimeStamp(), nextDepth, maxDepth, cache));
        unmanagedObject.realmSet$isDisappear(realmObject.realmGet$isDisappear());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // isValid is false for a deleted row or a closed Realm, so a fixed text is printed instead
        // of the getters throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Receipt = proxy[");
        stringBuilder.append("{serialNumber:");
        stringBuilder.append(realmGet$serialNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeMills:");
        stringBuilder.append(realmGet$timeMills());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kind:");
        stringBuilder.append(realmGet$kind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{s_kind:");
        stringBuilder.append(realmGet$s_kind() != null ? realmGet$s_kind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sundryA:");
        // Links appear only as their type name and the list only as its size, so printing does not
        // walk into related objects; the output reads like "Receipt =
        // proxy[{serialNumber:7},...,{tags:RealmList<Tag>[2]},...]".
        stringBuilder.append(realmGet$sundryA() != null ? "Sundry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sundryB:");
        stringBuilder.append(realmGet$sundryB() != null ? "Sundry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feeItemId:");
        stringBuilder.append(realmGet$feeItemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee:");
        stringBuilder.append(realmGet$fee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{annotations:");
        stringBuilder.append(realmGet$annotations() != null ? realmGet$annotations() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hiddenTagValue:");
        stringBuilder.append(realmGet$hiddenTagValue() != null ? realmGet$hiddenTagValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{systemTagValue:");
        stringBuilder.append(realmGet$systemTagValue() != null ? realmGet$systemTagValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append("RealmList<Tag>[").append(realmGet$tags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifyPhotoTimeStamp:");
        stringBuilder.append(realmGet$identifyPhotoTimeStamp() != null ? "ImageTimestamp" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDisappear:");
        stringBuilder.append(realmGet$isDisappear());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the Realm path, table name and object key, which equals also
        // compares, so equal proxies hash alike; it starts at 17 and multiplies by 31 before
        // adding each part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xor with its high half: key 5 gives 5, while key
        // 4294967301 (2^32 + 5) gives 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain Receipt is never equal to a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy aReceipt = (com_pelnomex_QPP_database_bean_transactions_ReceiptRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aReceipt.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are not equal.
        if (proxyState.getRealm$realm().isFrozen() != aReceipt.proxyState.getRealm$realm().isFrozen()) return false;
        // Different versions, such as two frozen snapshots taken at different times, make views of
        // the same row unequal. hashCode ignores the version, which is allowed, since unequal
        // objects may share a hash.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aReceipt.proxyState.getRealm$realm().sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReceipt.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same state and same table: equality is decided by the object key alone, not
        // by field values.
        if (proxyState.getRow$realm().getObjectKey() != aReceipt.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
