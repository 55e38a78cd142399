/*
 * Maps the User model onto a Realm table named "User" with 22 columns: an integer primary key id,
 * string, integer and boolean fields, and two links to ImageTimestamp objects. A static schema
 * description and a column-key holder support four static entry points (copyOrUpdate,
 * createDetachedCopy, createOrUpdateFromJson, insert). These move data between plain User objects,
 * JSON and table rows, using a caller-supplied identity map so that a source object met twice in
 * one operation is written once, and they copy ImageTimestamp links through that type's own proxy
 * class. Instances are managed proxies: realm$injectObjectContext binds them to a row and column
 * keys taken from a thread-local context. After that, each field getter reads the row and each
 * field setter except realmSet$id writes to it. equals and hashCode compare realm path, table name
 * and object key rather than field values.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.ImageTimestamp;
import com.pelnomex.QPP.database.bean.user.User;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

public class com_pelnomex_QPP_database_bean_user_UserRealmProxy extends User implements RealmObjectProxy {
    /**
     * Built once when the class initialises, so the 22-property description is shared by every
     * caller and never rebuilt.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled by realm$injectObjectContext from the thread-local context. Every getter and setter
     * takes its column key from here, so it must be set before any field is read or written.
     */
    public io.realm.UserColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Its e holds the owning BaseRealm and its c holds
     * the bound Row, as the assignments in realm$injectObjectContext and the casts in the setters
     * show.
     */
    public ProxyState<User> proxyState;

    /**
     * Holds one column key per persisted field: 22 keys, matching the 22 properties declared in
     * createExpectedObjectSchemaInfo. sIdColKey is the key for the column named "s_id".
     */
    public static final class UserColumnInfo extends ColumnInfo {
        public long bornYearColKey;
        public long contactNameColKey;
        public long educationColKey;
        public long hashUidColKey;
        public long idColKey;
        public long infoColKey;
        public long infoSyncTimeMillsColKey;
        public long isUploadColKey;
        public long nameColKey;
        public long nickNameColKey;
        public long occupationColKey;
        public long photoTimeStampColKey;
        public long publicIDColKey;
        public long sIdColKey;
        public long sexColKey;
        public long statusChangedTimeMillsColKey;
        public long statusColKey;
        public long updateStateColKey;
        public long vipStatusColKey;
        public long wallPaperTimeStampColKey;
        public long verifyKindColKey;
        public long writeToCacheTimeMillsColKey;

        @Override
        public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            io.realm.UserColumnInfo userColumnInfo = (io.realm.UserColumnInfo) columnInfo;
            io.realm.UserColumnInfo userColumnInfo2 = (io.realm.UserColumnInfo) columnInfo2;
            userColumnInfo2.idColKey = userColumnInfo.idColKey;
            userColumnInfo2.nameColKey = userColumnInfo.nameColKey;
            userColumnInfo2.nickNameColKey = userColumnInfo.nickNameColKey;
            userColumnInfo2.contactNameColKey = userColumnInfo.contactNameColKey;
            userColumnInfo2.infoColKey = userColumnInfo.infoColKey;
            userColumnInfo2.verifyKindColKey = userColumnInfo.verifyKindColKey;
            userColumnInfo2.educationColKey = userColumnInfo.educationColKey;
            userColumnInfo2.occupationColKey = userColumnInfo.occupationColKey;
            userColumnInfo2.bornYearColKey = userColumnInfo.bornYearColKey;
            userColumnInfo2.sexColKey = userColumnInfo.sexColKey;
            userColumnInfo2.infoSyncTimeMillsColKey = userColumnInfo.infoSyncTimeMillsColKey;
            userColumnInfo2.vipStatusColKey = userColumnInfo.vipStatusColKey;
            userColumnInfo2.sIdColKey = userColumnInfo.sIdColKey;
            userColumnInfo2.updateStateColKey = userColumnInfo.updateStateColKey;
            userColumnInfo2.statusColKey = userColumnInfo.statusColKey;
            userColumnInfo2.isUploadColKey = userColumnInfo.isUploadColKey;
            userColumnInfo2.writeToCacheTimeMillsColKey = userColumnInfo.writeToCacheTimeMillsColKey;
            userColumnInfo2.publicIDColKey = userColumnInfo.publicIDColKey;
            userColumnInfo2.statusChangedTimeMillsColKey = userColumnInfo.statusChangedTimeMillsColKey;
            userColumnInfo2.hashUidColKey = userColumnInfo.hashUidColKey;
            userColumnInfo2.photoTimeStampColKey = userColumnInfo.photoTimeStampColKey;
            userColumnInfo2.wallPaperTimeStampColKey = userColumnInfo.wallPaperTimeStampColKey;
        }

        /**
         * Passes the column count and mutability flag straight to ColumnInfo; this class adds no
         * setup of its own.
         */
        public UserColumnInfo(int columnCount, boolean mutable) {
            super(columnCount, mutable);
        }
    }

    public com_pelnomex_QPP_database_bean_user_UserRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Declares the expected table as "User" with a capacity of 22, then adds the properties in
     * this order. Primitive and string columns go through b with two flags, and the two links go
     * through a with the name of the target class. Only id passes true for the first flag. String
     * columns pass false for both flags, and the integer and boolean columns pass false then true.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder schemaBuilder = new OsObjectSchemaInfo.Builder("User", 22);
        // One INTEGER type serves both the int fields and the long fields, such as the *TimeMills
        // columns and publicID. The int getters below narrow the stored long with a cast.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        schemaBuilder.b("id", realmFieldType, true, true);
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        schemaBuilder.b("name", realmFieldType2, false, false);
        schemaBuilder.b("nickName", realmFieldType2, false, false);
        schemaBuilder.b("contactName", realmFieldType2, false, false);
        schemaBuilder.b("info", realmFieldType2, false, false);
        schemaBuilder.b("verifyKind", realmFieldType, false, true);
        schemaBuilder.b("education", realmFieldType, false, true);
        schemaBuilder.b("occupation", realmFieldType, false, true);
        schemaBuilder.b("bornYear", realmFieldType, false, true);
        schemaBuilder.b("sex", realmFieldType, false, true);
        schemaBuilder.b("infoSyncTimeMills", realmFieldType, false, true);
        schemaBuilder.b("vipStatus", realmFieldType, false, true);
        schemaBuilder.b("s_id", realmFieldType2, false, false);
        schemaBuilder.b("updateState", realmFieldType, false, true);
        schemaBuilder.b("status", realmFieldType, false, true);
        schemaBuilder.b("isUpload", RealmFieldType.BOOLEAN, false, true);
        schemaBuilder.b("writeToCacheTimeMills", realmFieldType, false, true);
        schemaBuilder.b("publicID", realmFieldType, false, true);
        schemaBuilder.b("statusChangedTimeMills", realmFieldType, false, true);
        schemaBuilder.b("hashUid", realmFieldType2, false, false);
        RealmFieldType realmFieldType3 = RealmFieldType.OBJECT;
        // Both links point to the same "ImageTimestamp" class, so a User can refer to two distinct
        // ImageTimestamp rows or to the same row twice.
        schemaBuilder.a("photoTimeStamp", realmFieldType3, "ImageTimestamp");
        schemaBuilder.a("wallPaperTimeStamp", realmFieldType3, "ImageTimestamp");
        return schemaBuilder.d();
    }

    /**
     * Returns a managed User for the given object. A proxy already bound to a realm with the same
     * path is returned unchanged, and an object already in hashMap returns its earlier proxy. With
     * update true and an existing row whose id matches, that row is overwritten and a proxy for it
     * is returned; otherwise a new row is created. hashMap maps source objects to the proxies made
     * for them and is shared with the nested ImageTimestamp copies, as is set, which is handed to
     * each OsObjectBuilder.
     */
    public static User copyOrUpdate(Realm realm, io.realm.UserColumnInfo userColumnInfo, User user, boolean update, HashMap hashMap, Set set) {
        boolean updateExisting;
        com_pelnomex_QPP_database_bean_user_UserRealmProxy existingProxy;
        // Frozen objects skip the managed shortcut that follows and are treated like unmanaged
        // input, so their values are copied as data.
        RealmSchema realmSchema = realm.k;
        // Objects already managed by this Realm are returned as they are
        if ((user instanceof RealmObjectProxy) && !RealmObject.isFrozen(user)) {
            RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) user;
            if (realmObjectProxy2.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy2.realmGet$proxyState().e;
                // A managed object whose realm differs from the target in b is rejected outright
                // rather than copied.
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Compares the c.c strings, which equals treats as the realm path. A managed
                // object from another file with the same b value falls through and is copied as a
                // new or updated row.
                if (baseRealm.c.c.equals(realm.c.c)) {
                    return user;
                }
            }
        }
        // Fetched once. The update lookup uses it to build the proxy for an existing row.
        ThreadLocal threadLocal = BaseRealm.j;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        // Identity-map check: an object copied earlier in the same operation returns the proxy
        // made for it then. This keeps repeated references from producing duplicate rows.
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(user);
        if (realmObjectProxy3 != null) {
            return (User) realmObjectProxy3;
        }
        // Looks for a row with the same primary key. For example, with update true and id 42: if
        // no row has id 42, the search yields -1, updateExisting becomes false and the code falls
        // through to create a new row. If a row has id 42, updateExisting becomes true and that
        // row is rewritten.
        if (update) {
            Table table = realmSchema.f(User.class);
            long idColKey = userColumnInfo.idColKey;
            long id = user.realmGet$id();
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.a_5, idColKey, id);
            if (nativeFindFirstInt != -1L) {
                try {
                    // objectContext.b receives the realm, the found row, the column info and an
                    // empty list just before the proxy is constructed, and
                    // realm$injectObjectContext reads the context's fields into a proxy. The
                    // finally block makes objectContext.a() run even if construction throws. The
                    // proxy is stored in hashMap at once, under the source object.
                    objectContext.b(realm, table.q(nativeFindFirstInt), userColumnInfo, false, Collections.EMPTY_LIST);
                    existingProxy = new com_pelnomex_QPP_database_bean_user_UserRealmProxy();
                    hashMap.put(user, existingProxy);
                } finally {
                    objectContext.a();
                }
                // Stays true only when update was requested and a matching row exists.
                updateExisting = update;
            } else {
                updateExisting = false;
                existingProxy = null;
            }
        } else {
            updateExisting = update;
            existingProxy = null;
        }
        // Update path: rewrites every scalar column of the found row from the source, id included,
        // then resolves both links. Nested ImageTimestamp copies here always pass true for update,
        // whereas the create path forwards the caller's flag.
        if (updateExisting) {
            Table table = realmSchema.f(User.class);
            // One builder per write collects the values for this table; set is passed through
            // unchanged.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.i(user.realmGet$id(), userColumnInfo.idColKey);
            osObjectBuilder.u(userColumnInfo.nameColKey, user.realmGet$name());
            osObjectBuilder.u(userColumnInfo.nickNameColKey, user.realmGet$nickName());
            osObjectBuilder.u(userColumnInfo.contactNameColKey, user.realmGet$contactName());
            osObjectBuilder.u(userColumnInfo.infoColKey, user.realmGet$info());
            // Int fields go through g, long fields through i, strings through u and the boolean
            // through d, each paired with the column key read from userColumnInfo.
            osObjectBuilder.g(user.realmGet$verifyKind(), userColumnInfo.verifyKindColKey);
            osObjectBuilder.g(user.realmGet$education(), userColumnInfo.educationColKey);
            osObjectBuilder.g(user.realmGet$occupation(), userColumnInfo.occupationColKey);
            osObjectBuilder.g(user.realmGet$bornYear(), userColumnInfo.bornYearColKey);
            osObjectBuilder.g(user.realmGet$sex(), userColumnInfo.sexColKey);
            osObjectBuilder.i(user.realmGet$infoSyncTimeMills(), userColumnInfo.infoSyncTimeMillsColKey);
            osObjectBuilder.g(user.realmGet$vipStatus(), userColumnInfo.vipStatusColKey);
            osObjectBuilder.u(userColumnInfo.sIdColKey, user.realmGet$s_id());
            osObjectBuilder.g(user.realmGet$updateState(), userColumnInfo.updateStateColKey);
            osObjectBuilder.g(user.realmGet$status(), userColumnInfo.statusColKey);
            osObjectBuilder.d(userColumnInfo.isUploadColKey, user.realmGet$isUpload());
            osObjectBuilder.i(user.realmGet$writeToCacheTimeMills(), userColumnInfo.writeToCacheTimeMillsColKey);
            osObjectBuilder.i(user.realmGet$publicID(), userColumnInfo.publicIDColKey);
            osObjectBuilder.i(user.realmGet$statusChangedTimeMills(), userColumnInfo.statusChangedTimeMillsColKey);
            osObjectBuilder.u(userColumnInfo.hashUidColKey, user.realmGet$hashUid());
            ImageTimestamp realmGet$photoTimeStamp = user.realmGet$photoTimeStamp();
            if (realmGet$photoTimeStamp == null) {
                // A null link is handed to q with the column key only, so the stored link for this
                // column is written from the null source value rather than left as it was.
                osObjectBuilder.q(userColumnInfo.photoTimeStampColKey);
            } else {
                // Link resolution checks hashMap first, so an ImageTimestamp already copied in
                // this operation is reused. Otherwise it is copied by ImageTimestamp's own
                // copyOrUpdate, which receives the same hashMap and set.
                ImageTimestamp imageTimestamp = (ImageTimestamp) hashMap.get(realmGet$photoTimeStamp);
                if (imageTimestamp != null) {
                    osObjectBuilder.r(userColumnInfo.photoTimeStampColKey, imageTimestamp);
                } else {
                    osObjectBuilder.r(userColumnInfo.photoTimeStampColKey, com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm, (io.realm.ImageTimestampColumnInfo) realmSchema.c(ImageTimestamp.class), realmGet$photoTimeStamp, true, hashMap, set));
                }
            }
            ImageTimestamp realmGet$wallPaperTimeStamp = user.realmGet$wallPaperTimeStamp();
            if (realmGet$wallPaperTimeStamp == null) {
                osObjectBuilder.q(userColumnInfo.wallPaperTimeStampColKey);
            } else {
                // Same resolution order as the photo link, applied to the wallpaper column.
                ImageTimestamp imageTimestamp2 = (ImageTimestamp) hashMap.get(realmGet$wallPaperTimeStamp);
                if (imageTimestamp2 != null) {
                    osObjectBuilder.r(userColumnInfo.wallPaperTimeStampColKey, imageTimestamp2);
                } else {
                    osObjectBuilder.r(userColumnInfo.wallPaperTimeStampColKey, com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm, (io.realm.ImageTimestampColumnInfo) realmSchema.c(ImageTimestamp.class), realmGet$wallPaperTimeStamp, true, hashMap, set));
                }
            }
            // Every column value, links included, is given to the builder before w() is called.
            // The proxy returned is the one bound to the found row at the start.
            osObjectBuilder.w();
            return existingProxy;
        }
        RealmObjectProxy cachedProxy = (RealmObjectProxy) hashMap.get(user);
        if (cachedProxy != null) {
            return (User) cachedProxy;
        }
        // Create path: scalar columns go into the builder first and v() yields the new row. The
        // proxy is then bound to that row, and links are set afterwards through the proxy's own
        // setters.
        Table table = realmSchema.f(User.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.i(user.realmGet$id(), userColumnInfo.idColKey);
        osObjectBuilder.u(userColumnInfo.nameColKey, user.realmGet$name());
        osObjectBuilder.u(userColumnInfo.nickNameColKey, user.realmGet$nickName());
        osObjectBuilder.u(userColumnInfo.contactNameColKey, user.realmGet$contactName());
        osObjectBuilder.u(userColumnInfo.infoColKey, user.realmGet$info());
        osObjectBuilder.g(user.realmGet$verifyKind(), userColumnInfo.verifyKindColKey);
        osObjectBuilder.g(user.realmGet$education(), userColumnInfo.educationColKey);
        osObjectBuilder.g(user.realmGet$occupation(), userColumnInfo.occupationColKey);
        osObjectBuilder.g(user.realmGet$bornYear(), userColumnInfo.bornYearColKey);
        osObjectBuilder.g(user.realmGet$sex(), userColumnInfo.sexColKey);
        osObjectBuilder.i(user.realmGet$infoSyncTimeMills(), userColumnInfo.infoSyncTimeMillsColKey);
        osObjectBuilder.g(user.realmGet$vipStatus(), userColumnInfo.vipStatusColKey);
        osObjectBuilder.u(userColumnInfo.sIdColKey, user.realmGet$s_id());
        osObjectBuilder.g(user.realmGet$updateState(), userColumnInfo.updateStateColKey);
        osObjectBuilder.g(user.realmGet$status(), userColumnInfo.statusColKey);
        osObjectBuilder.d(userColumnInfo.isUploadColKey, user.realmGet$isUpload());
        osObjectBuilder.i(user.realmGet$writeToCacheTimeMills(), userColumnInfo.writeToCacheTimeMillsColKey);
        osObjectBuilder.i(user.realmGet$publicID(), userColumnInfo.publicIDColKey);
        osObjectBuilder.i(user.realmGet$statusChangedTimeMills(), userColumnInfo.statusChangedTimeMillsColKey);
        osObjectBuilder.u(userColumnInfo.hashUidColKey, user.realmGet$hashUid());
        UncheckedRow row = osObjectBuilder.v();
        // The same thread-local context pattern as the update lookup, here with the column info
        // taken from the schema for User.
        BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) threadLocal.get();
        newObjectContext.b(realm, row, realmSchema.c(User.class), false, Collections.EMPTY_LIST);
        com_pelnomex_QPP_database_bean_user_UserRealmProxy newProxy = new com_pelnomex_QPP_database_bean_user_UserRealmProxy();
        newObjectContext.a();
        // The new proxy is registered before the links are copied, so any lookup of this user in
        // hashMap during the nested copies returns this proxy rather than leading to a second row.
        hashMap.put(user, newProxy);
        // Links are set through realmSet$photoTimeStamp now that the proxy has a row. A null
        // source clears the link; otherwise hashMap is checked before a nested copy is made.
        ImageTimestamp realmGet$photoTimeStamp = user.realmGet$photoTimeStamp();
        if (realmGet$photoTimeStamp == null) {
            newProxy.realmSet$photoTimeStamp(null);
        } else {
            ImageTimestamp imageTimestamp = (ImageTimestamp) hashMap.get(realmGet$photoTimeStamp);
            if (imageTimestamp != null) {
                newProxy.realmSet$photoTimeStamp(imageTimestamp);
            } else {
                // The nested copy receives the caller's update flag unchanged, together with the
                // shared hashMap and set.
                newProxy.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm, (io.realm.ImageTimestampColumnInfo) realmSchema.c(ImageTimestamp.class), realmGet$photoTimeStamp, update, hashMap, set));
            }
        }
        // Each of the three wallpaper branches returns newProxy as soon as its link is set.
        ImageTimestamp realmGet$wallPaperTimeStamp = user.realmGet$wallPaperTimeStamp();
        if (realmGet$wallPaperTimeStamp == null) {
            newProxy.realmSet$wallPaperTimeStamp(null);
            return newProxy;
        }
        ImageTimestamp imageTimestamp2 = (ImageTimestamp) hashMap.get(realmGet$wallPaperTimeStamp);
        if (imageTimestamp2 != null) {
            newProxy.realmSet$wallPaperTimeStamp(imageTimestamp2);
            return newProxy;
        }
        newProxy.realmSet$wallPaperTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.copyOrUpdate(realm, (io.realm.ImageTimestampColumnInfo) realmSchema.c(ImageTimestamp.class), realmGet$wallPaperTimeStamp, update, hashMap, set));
        return newProxy;
    }

    /**
     * Builds an unmanaged User holding the same field values as a managed one. A null input
     * returns null. hashMap maps each managed object to a CacheData pairing a depth with its copy,
     * so an object reached twice yields one copy. The two ImageTimestamp links are copied one
     * level deeper through that type's createDetachedCopy.
     */
    public static User createDetachedCopy(User user, int currentDepth, HashMap hashMap) {
        User detachedUser;
        if (currentDepth > Integer.MAX_VALUE || user == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(user);
        // First visit: a fresh User is created and registered together with the current depth
        // before its fields are filled.
        if (cacheData == null) {
            detachedUser = new User();
            hashMap.put(user, new RealmObjectProxy.CacheData<>(currentDepth, detachedUser));
        } else {
            // A later visit reuses the cached copy. If cacheData.a is already at or below
            // currentDepth, the copy is returned untouched. If the object is now reached at a
            // shallower depth, a is lowered and the same copy is refilled. For example, first
            // reached at depth 2 and later at 0: 0 < 2, so a becomes 0 and the fields are copied
            // again. A third visit at depth 3 returns the copy at once, since 3 >= 0.
            if (currentDepth >= cacheData.a) {
                return (User) cacheData.b;
            }
            User cachedUser = (User) cacheData.b;
            cacheData.a = currentDepth;
            detachedUser = cachedUser;
        }
        // The source must be a RealmObjectProxy; a plain User fails this cast with
        // ClassCastException.
        Realm realm = (Realm) ((RealmObjectProxy) user).realmGet$proxyState().e;
        // The copy is a plain User, so this realmSet$id call is the model's own setter, not the
        // proxy's, which would throw once an object is bound.
        detachedUser.realmSet$id(user.realmGet$id());
        detachedUser.realmSet$name(user.realmGet$name());
        detachedUser.realmSet$nickName(user.realmGet$nickName());
        detachedUser.realmSet$contactName(user.realmGet$contactName());
        detachedUser.realmSet$info(user.realmGet$info());
        detachedUser.realmSet$verifyKind(user.realmGet$verifyKind());
        detachedUser.realmSet$education(user.realmGet$education());
        detachedUser.realmSet$occupation(user.realmGet$occupation());
        detachedUser.realmSet$bornYear(user.realmGet$bornYear());
        detachedUser.realmSet$sex(user.realmGet$sex());
        detachedUser.realmSet$infoSyncTimeMills(user.realmGet$infoSyncTimeMills());
        detachedUser.realmSet$vipStatus(user.realmGet$vipStatus());
        detachedUser.realmSet$s_id(user.realmGet$s_id());
        detachedUser.realmSet$updateState(user.realmGet$updateState());
        detachedUser.realmSet$status(user.realmGet$status());
        detachedUser.realmSet$isUpload(user.realmGet$isUpload());
        detachedUser.realmSet$writeToCacheTimeMills(user.realmGet$writeToCacheTimeMills());
        detachedUser.realmSet$publicID(user.realmGet$publicID());
        detachedUser.realmSet$statusChangedTimeMills(user.realmGet$statusChangedTimeMills());
        detachedUser.realmSet$hashUid(user.realmGet$hashUid());
        // Both links are copied at currentDepth + 1 with Integer.MAX_VALUE as the third argument,
        // sharing the same hashMap.
        int nextDepth = currentDepth + 1;
        detachedUser.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(user.realmGet$photoTimeStamp(), nextDepth, Integer.MAX_VALUE, hashMap));
        detachedUser.realmSet$wallPaperTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createDetachedCopy(user.realmGet$wallPaperTimeStamp(), nextDepth, Integer.MAX_VALUE, hashMap));
        return detachedUser;
    }

    /**
     * Applies a JSON object to a User row and returns its proxy. With update true and a non-null
     * "id" matching an existing row, that row is used. Otherwise a new object is created through
     * realm.S. Each remaining key is applied only if present: absent keys leave the row as it is,
     * a JSON null clears string and link columns, and a JSON null for an int, long or boolean
     * column throws IllegalArgumentException.
     */
    public static com_pelnomex_QPP_database_bean_user_UserRealmProxy createOrUpdateFromJson(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        RealmSchema realmSchema = realm.k;
        // Collects which of the two link keys occur in the JSON; the list is passed to realm.S
        // when a new object is created.
        ArrayList arrayList = new ArrayList<>(2);
        com_pelnomex_QPP_database_bean_user_UserRealmProxy realmObjectProxy;
        if (update) {
            Table table = realmSchema.f(User.class);
            long idColKey = ((io.realm.UserColumnInfo) realmSchema.c(User.class)).idColKey;
            long nativeFindFirstInt;
            // A JSON null id skips the lookup (-1), so even with update true the object is created
            // through realm.S with a null key.
            if (!jSONObject.isNull("id")) {
                nativeFindFirstInt = Table.nativeFindFirstInt(table.a_5, idColKey, jSONObject.getLong("id"));
            } else {
                nativeFindFirstInt = -1L;
            }
            if (nativeFindFirstInt != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    // Same context pattern as copyOrUpdate: the proxy is built for the found row,
                    // and objectContext.a() runs in finally even if construction fails.
                    objectContext.b(realm, table.q(nativeFindFirstInt), realmSchema.c(User.class), false, Collections.EMPTY_LIST);
                    realmObjectProxy = new com_pelnomex_QPP_database_bean_user_UserRealmProxy();
                } finally {
                    objectContext.a();
                }
            } else {
                realmObjectProxy = null;
            }
        } else {
            realmObjectProxy = null;
        }
        // Only reached without an existing row. The link names are gathered first so they can go
        // to realm.S along with the id.
        if (realmObjectProxy == null) {
            if (jSONObject.has("photoTimeStamp")) {
                arrayList.add("photoTimeStamp");
            }
            if (jSONObject.has("wallPaperTimeStamp")) {
                arrayList.add("wallPaperTimeStamp");
            }
            // A missing "id" key throws, but a present null does not. For example, {"name":"x"}
            // fails here, while {"id":null} reaches realm.S with a null key.
            if (!jSONObject.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            realmObjectProxy = !jSONObject.isNull("id") ? (com_pelnomex_QPP_database_bean_user_UserRealmProxy) realm.S(jSONObject.getLong("id"), User.class, arrayList) : (com_pelnomex_QPP_database_bean_user_UserRealmProxy) realm.S(null, User.class, arrayList);
        }
        // String columns: a present non-null value is stored with getString, a JSON null stores
        // null, and an absent key changes nothing.
        if (jSONObject.has("name")) {
            if (jSONObject.isNull("name")) {
                realmObjectProxy.realmSet$name(null);
            } else {
                realmObjectProxy.realmSet$name(jSONObject.getString("name"));
            }
        }
        if (jSONObject.has("nickName")) {
            if (jSONObject.isNull("nickName")) {
                realmObjectProxy.realmSet$nickName(null);
            } else {
                realmObjectProxy.realmSet$nickName(jSONObject.getString("nickName"));
            }
        }
        if (jSONObject.has("contactName")) {
            if (jSONObject.isNull("contactName")) {
                realmObjectProxy.realmSet$contactName(null);
            } else {
                realmObjectProxy.realmSet$contactName(jSONObject.getString("contactName"));
            }
        }
        if (jSONObject.has("info")) {
            if (jSONObject.isNull("info")) {
                realmObjectProxy.realmSet$info(null);
            } else {
                realmObjectProxy.realmSet$info(jSONObject.getString("info"));
            }
        }
        // Primitive columns cannot hold null, so a JSON null here throws. By this point the object
        // already exists, having been found or created above. For example,
        // {"id":7,"verifyKind":null} throws after the row for id 7 is in place.
        if (jSONObject.has("verifyKind")) {
            if (jSONObject.isNull("verifyKind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'verifyKind' to null.");
            }
            realmObjectProxy.realmSet$verifyKind(jSONObject.getInt("verifyKind"));
        }
        if (jSONObject.has("education")) {
            if (jSONObject.isNull("education")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'education' to null.");
            }
            realmObjectProxy.realmSet$education(jSONObject.getInt("education"));
        }
        if (jSONObject.has("occupation")) {
            if (jSONObject.isNull("occupation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'occupation' to null.");
            }
            realmObjectProxy.realmSet$occupation(jSONObject.getInt("occupation"));
        }
        if (jSONObject.has("bornYear")) {
            if (jSONObject.isNull("bornYear")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bornYear' to null.");
            }
            realmObjectProxy.realmSet$bornYear(jSONObject.getInt("bornYear"));
        }
        if (jSONObject.has("sex")) {
            if (jSONObject.isNull("sex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sex' to null.");
            }
            realmObjectProxy.realmSet$sex(jSONObject.getInt("sex"));
        }
        // Long columns read with getLong and int columns with getInt; both throw JSONException
        // when the value cannot be read as a number.
        if (jSONObject.has("infoSyncTimeMills")) {
            if (jSONObject.isNull("infoSyncTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'infoSyncTimeMills' to null.");
            }
            realmObjectProxy.realmSet$infoSyncTimeMills(jSONObject.getLong("infoSyncTimeMills"));
        }
        if (jSONObject.has("vipStatus")) {
            if (jSONObject.isNull("vipStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vipStatus' to null.");
            }
            realmObjectProxy.realmSet$vipStatus(jSONObject.getInt("vipStatus"));
        }
        if (jSONObject.has("s_id")) {
            if (jSONObject.isNull("s_id")) {
                realmObjectProxy.realmSet$s_id(null);
            } else {
                realmObjectProxy.realmSet$s_id(jSONObject.getString("s_id"));
            }
        }
        if (jSONObject.has("updateState")) {
            if (jSONObject.isNull("updateState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateState' to null.");
            }
            realmObjectProxy.realmSet$updateState(jSONObject.getInt("updateState"));
        }
        if (jSONObject.has("status")) {
            if (jSONObject.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            realmObjectProxy.realmSet$status(jSONObject.getInt("status"));
        }
        // The boolean column follows the same rule as the numbers: present and null throws,
        // present and non-null is stored via getBoolean.
        if (jSONObject.has("isUpload")) {
            if (jSONObject.isNull("isUpload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpload' to null.");
            }
            realmObjectProxy.realmSet$isUpload(jSONObject.getBoolean("isUpload"));
        }
        if (jSONObject.has("writeToCacheTimeMills")) {
            if (jSONObject.isNull("writeToCacheTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'writeToCacheTimeMills' to null.");
            }
            realmObjectProxy.realmSet$writeToCacheTimeMills(jSONObject.getLong("writeToCacheTimeMills"));
        }
        if (jSONObject.has("publicID")) {
            if (jSONObject.isNull("publicID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publicID' to null.");
            }
            realmObjectProxy.realmSet$publicID(jSONObject.getLong("publicID"));
        }
        if (jSONObject.has("statusChangedTimeMills")) {
            if (jSONObject.isNull("statusChangedTimeMills")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'statusChangedTimeMills' to null.");
            }
            realmObjectProxy.realmSet$statusChangedTimeMills(jSONObject.getLong("statusChangedTimeMills"));
        }
        if (jSONObject.has("hashUid")) {
            if (jSONObject.isNull("hashUid")) {
                realmObjectProxy.realmSet$hashUid(null);
            } else {
                realmObjectProxy.realmSet$hashUid(jSONObject.getString("hashUid"));
            }
        }
        // A non-null link value must be a JSON object, since getJSONObject throws JSONException
        // otherwise. It is turned into an ImageTimestamp by that type's
        // createOrUpdateUsingJsonObject with the same update flag.
        if (jSONObject.has("photoTimeStamp")) {
            if (jSONObject.isNull("photoTimeStamp")) {
                realmObjectProxy.realmSet$photoTimeStamp(null);
            } else {
                realmObjectProxy.realmSet$photoTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm, jSONObject.getJSONObject("photoTimeStamp"), update));
            }
        }
        // Same rule as the photo link, for the wallpaper column.
        if (jSONObject.has("wallPaperTimeStamp")) {
            if (jSONObject.isNull("wallPaperTimeStamp")) {
                realmObjectProxy.realmSet$wallPaperTimeStamp(null);
            } else {
                realmObjectProxy.realmSet$wallPaperTimeStamp(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.createOrUpdateUsingJsonObject(realm, jSONObject.getJSONObject("wallPaperTimeStamp"), update));
            }
        }
        return realmObjectProxy;
    }

    /**
     * Writes a User straight into the table with native setters and returns its object key. A
     * proxy already bound to a realm with the same path returns its own key and nothing is
     * written. Otherwise the row with the same id is reused, or created if there is none, and
     * every column is overwritten from the source. Here hashMap maps source objects to Long object
     * keys, not to proxies.
     */
    public static long insert(Realm realm, User user, HashMap hashMap) {
        long objectKey;
        RealmSchema realmSchema = realm.k;
        if ((user instanceof RealmObjectProxy) && !RealmObject.isFrozen(user)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) user;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        // The table pointer and column info are read once and used by every native write below.
        Table table = realmSchema.f(User.class);
        long tablePtr = table.a_5;
        io.realm.UserColumnInfo userColumnInfo = (io.realm.UserColumnInfo) realmSchema.c(User.class);
        long idColKey = userColumnInfo.idColKey;
        user.realmGet$id();
        // For example, if id 42 already sits at object key 9, objectKey becomes 9 and all columns
        // of that row are rewritten. If no row has id 42, createRowWithPrimaryKey makes one and
        // returns its key.
        long nativeFindFirstInt = Table.nativeFindFirstInt(tablePtr, idColKey, user.realmGet$id());
        if (nativeFindFirstInt != -1L) {
            objectKey = nativeFindFirstInt;
        } else {
            objectKey = OsObject.createRowWithPrimaryKey(table, idColKey, user.realmGet$id());
        }
        // The key is stored before the links are written, so a later lookup of this user in
        // hashMap during the nested ImageTimestamp inserts finds it.
        hashMap.put(user, objectKey);
        // Nullable string columns: a non-null value is written with nativeSetString, a null with
        // nativeSetNull, so a null in the source clears any earlier value.
        String realmGet$name = user.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.nameColKey, objectKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.nameColKey, objectKey, false);
        }
        String realmGet$nickName = user.realmGet$nickName();
        if (realmGet$nickName != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.nickNameColKey, objectKey, realmGet$nickName, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.nickNameColKey, objectKey, false);
        }
        String realmGet$contactName = user.realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.contactNameColKey, objectKey, realmGet$contactName, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.contactNameColKey, objectKey, false);
        }
        String realmGet$info = user.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.infoColKey, objectKey, realmGet$info, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.infoColKey, objectKey, false);
        }
        // int fields are widened to long for nativeSetLong; the stored value equals the int
        // exactly.
        Table.nativeSetLong(tablePtr, userColumnInfo.verifyKindColKey, objectKey, user.realmGet$verifyKind(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.educationColKey, objectKey, user.realmGet$education(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.occupationColKey, objectKey, user.realmGet$occupation(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.bornYearColKey, objectKey, user.realmGet$bornYear(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.sexColKey, objectKey, user.realmGet$sex(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.infoSyncTimeMillsColKey, objectKey, user.realmGet$infoSyncTimeMills(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.vipStatusColKey, objectKey, user.realmGet$vipStatus(), false);
        String realmGet$s_id = user.realmGet$s_id();
        if (realmGet$s_id != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.sIdColKey, objectKey, realmGet$s_id, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.sIdColKey, objectKey, false);
        }
        Table.nativeSetLong(tablePtr, userColumnInfo.updateStateColKey, objectKey, user.realmGet$updateState(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.statusColKey, objectKey, user.realmGet$status(), false);
        Table.nativeSetBoolean(tablePtr, userColumnInfo.isUploadColKey, objectKey, user.realmGet$isUpload(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.writeToCacheTimeMillsColKey, objectKey, user.realmGet$writeToCacheTimeMills(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.publicIDColKey, objectKey, user.realmGet$publicID(), false);
        Table.nativeSetLong(tablePtr, userColumnInfo.statusChangedTimeMillsColKey, objectKey, user.realmGet$statusChangedTimeMills(), false);
        String realmGet$hashUid = user.realmGet$hashUid();
        if (realmGet$hashUid != null) {
            Table.nativeSetString(tablePtr, userColumnInfo.hashUidColKey, objectKey, realmGet$hashUid, false);
        } else {
            Table.nativeSetNull(tablePtr, userColumnInfo.hashUidColKey, objectKey, false);
        }
        // A link reuses the key already stored in hashMap for that ImageTimestamp, or gets one
        // from ImageTimestamp's insertOrUpdate. The value is cast to Long, so a map that holds
        // proxies for that object, like the map used by copyOrUpdate, fails with
        // ClassCastException.
        ImageTimestamp realmGet$photoTimeStamp = user.realmGet$photoTimeStamp();
        if (realmGet$photoTimeStamp != null) {
            Long l = (Long) hashMap.get(realmGet$photoTimeStamp);
            if (l == null) {
                l = Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, realmGet$photoTimeStamp, hashMap));
            }
            Table.nativeSetLink(tablePtr, userColumnInfo.photoTimeStampColKey, objectKey, l, false);
        } else {
            Table.nativeNullifyLink(tablePtr, userColumnInfo.photoTimeStampColKey, objectKey);
        }
        ImageTimestamp realmGet$wallPaperTimeStamp = user.realmGet$wallPaperTimeStamp();
        if (realmGet$wallPaperTimeStamp != null) {
            Long l2 = (Long) hashMap.get(realmGet$wallPaperTimeStamp);
            if (l2 == null) {
                l2 = Long.valueOf(com_pelnomex_QPP_database_bean_ImageTimestampRealmProxy.insertOrUpdate(realm, realmGet$wallPaperTimeStamp, hashMap));
            }
            Table.nativeSetLink(tablePtr, userColumnInfo.wallPaperTimeStampColKey, objectKey, l2, false);
        } else {
            Table.nativeNullifyLink(tablePtr, userColumnInfo.wallPaperTimeStampColKey, objectKey);
        }
        return objectKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_pelnomex_QPP_database_bean_user_UserRealmProxy other = (com_pelnomex_QPP_database_bean_user_UserRealmProxy) obj;
        BaseRealm realm = this.proxyState.e;
        BaseRealm realm2 = other.proxyState.e;
        String path = realm.c.c;
        String path2 = realm2.c.c;
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        // Version comparison: both the v() results and the version IDs from each realm's e must
        // match.
        if (realm.v() != realm2.v() || !realm.e.getVersionID().equals(realm2.e.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().o();
        String tableName2 = other.proxyState.c.getTable().o();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        ProxyState<User> proxyState = this.proxyState;
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = this.proxyState.c.getObjectKey();
        // The object key is folded to 32 bits by xoring its high half into its low half before the
        // cast to int.
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey)));
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (io.realm.UserColumnInfo) objectContext.c;
        ProxyState<User> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public final int realmGet$bornYear() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.bornYearColKey);
    }

    @Override
    public final String realmGet$contactName() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.contactNameColKey);
    }

    @Override
    public final int realmGet$education() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.educationColKey);
    }

    @Override
    public final String realmGet$hashUid() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.hashUidColKey);
    }

    /**
     * The primary key is read like any other long column.
     */
    @Override
    public final long realmGet$id() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.idColKey);
    }

    @Override
    public final String realmGet$info() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.infoColKey);
    }

    @Override
    public final long realmGet$infoSyncTimeMills() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.infoSyncTimeMillsColKey);
    }

    /**
     * The boolean column is read with getBoolean on the same row.
     */
    @Override
    public final boolean realmGet$isUpload() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.isUploadColKey);
    }

    @Override
    public final String realmGet$name() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.nameColKey);
    }

    @Override
    public final String realmGet$nickName() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.nickNameColKey);
    }

    @Override
    public final int realmGet$occupation() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.occupationColKey);
    }

    @Override
    public final ImageTimestamp realmGet$photoTimeStamp() {
        this.proxyState.e.e();
        if (this.proxyState.c.isNullLink(this.columnInfo.photoTimeStampColKey)) {
            return null;
        }
        BaseRealm baseRealm = this.proxyState.e;
        long link = this.proxyState.c.getLink(this.columnInfo.photoTimeStampColKey);
        List list = Collections.EMPTY_LIST;
        return (ImageTimestamp) baseRealm.q(ImageTimestamp.class, link);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final long realmGet$publicID() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.publicIDColKey);
    }

    @Override
    public final String realmGet$s_id() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.sIdColKey);
    }

    @Override
    public final int realmGet$sex() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.sexColKey);
    }

    @Override
    public final int realmGet$status() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.statusColKey);
    }

    @Override
    public final long realmGet$statusChangedTimeMills() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.statusChangedTimeMillsColKey);
    }

    @Override
    public final int realmGet$updateState() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.updateStateColKey);
    }

    @Override
    public final int realmGet$verifyKind() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.verifyKindColKey);
    }

    @Override
    public final int realmGet$vipStatus() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.vipStatusColKey);
    }

    @Override
    public final ImageTimestamp realmGet$wallPaperTimeStamp() {
        this.proxyState.e.e();
        if (this.proxyState.c.isNullLink(this.columnInfo.wallPaperTimeStampColKey)) {
            return null;
        }
        BaseRealm baseRealm = this.proxyState.e;
        long link = this.proxyState.c.getLink(this.columnInfo.wallPaperTimeStampColKey);
        List list = Collections.EMPTY_LIST;
        return (ImageTimestamp) baseRealm.q(ImageTimestamp.class, link);
    }

    @Override
    public final long realmGet$writeToCacheTimeMills() {
        this.proxyState.e.e();
        return this.proxyState.c.getLong(this.columnInfo.writeToCacheTimeMillsColKey);
    }

    @Override
    public final void realmSet$bornYear(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.bornYearColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.bornYearColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$contactName(String str) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.contactNameColKey);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.contactNameColKey, str);
                return;
            }
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().C(this.columnInfo.contactNameColKey, row.getObjectKey());
            } else {
                row.getTable().D(this.columnInfo.contactNameColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$education(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.educationColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.educationColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$hashUid(String str) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.hashUidColKey);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.hashUidColKey, str);
                return;
            }
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().C(this.columnInfo.hashUidColKey, row.getObjectKey());
            } else {
                row.getTable().D(this.columnInfo.hashUidColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$id(long value) {
        ProxyState<User> proxyState = this.proxyState;
        if (proxyState.b) {
            return;
        }
        // The primary key can only be set while the object is being created
        throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final void realmSet$info(String str) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.infoColKey);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.infoColKey, str);
                return;
            }
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().C(this.columnInfo.infoColKey, row.getObjectKey());
            } else {
                row.getTable().D(this.columnInfo.infoColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$infoSyncTimeMills(long value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.infoSyncTimeMillsColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.infoSyncTimeMillsColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$isUpload(boolean value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setBoolean(this.columnInfo.isUploadColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().z(this.columnInfo.isUploadColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$name(String str) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.nameColKey);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.nameColKey, str);
                return;
            }
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().C(this.columnInfo.nameColKey, row.getObjectKey());
            } else {
                row.getTable().D(this.columnInfo.nameColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$nickName(String str) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.nickNameColKey);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.nickNameColKey, str);
                return;
            }
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().C(this.columnInfo.nickNameColKey, row.getObjectKey());
            } else {
                row.getTable().D(this.columnInfo.nickNameColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$occupation(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.occupationColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.occupationColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$photoTimeStamp(ImageTimestamp imageTimestamp) {
        ProxyState<User> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.e();
            // Direct path: null clears the link. Otherwise proxyState.a receives the value before
            // the link is pointed at the value's object key.
            if (imageTimestamp == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.photoTimeStampColKey);
                return;
            } else {
                this.proxyState.a(imageTimestamp);
                this.proxyState.c.setLink(this.columnInfo.photoTimeStampColKey, ((RealmObjectProxy) imageTimestamp).realmGet$proxyState().c.getObjectKey());
                return;
            }
        }
        // Table path, taken only when f is true: the call is ignored if "photoTimeStamp" is listed
        // in g. An unmanaged value is first passed through realm.M and the result is linked in its
        // place, so the caller's object itself is not the one stored.
        if (proxyState.f) {
            if (proxyState.g.contains("photoTimeStamp")) {
                return;
            }
            if (imageTimestamp != null && !RealmObject.isManaged(imageTimestamp)) {
                imageTimestamp = realm.M(imageTimestamp);
            }
            ProxyState<User> proxyState2 = this.proxyState;
            Row row = proxyState2.c;
            if (imageTimestamp == null) {
                row.nullifyLink(this.columnInfo.photoTimeStampColKey);
            } else {
                proxyState2.a(imageTimestamp);
                row.getTable().A(this.columnInfo.photoTimeStampColKey, row.getObjectKey(), ((RealmObjectProxy) imageTimestamp).realmGet$proxyState().c.getObjectKey());
            }
        }
    }

    @Override
    public final void realmSet$publicID(long value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.publicIDColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.publicIDColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$s_id(String str) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            if (str == null) {
                this.proxyState.c.setNull(this.columnInfo.sIdColKey);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.sIdColKey, str);
                return;
            }
        }
        if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().C(this.columnInfo.sIdColKey, row.getObjectKey());
            } else {
                row.getTable().D(this.columnInfo.sIdColKey, row.getObjectKey(), str);
            }
        }
    }

    @Override
    public final void realmSet$sex(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.sexColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.sexColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$status(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.statusColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.statusColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$statusChangedTimeMills(long value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.statusChangedTimeMillsColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.statusChangedTimeMillsColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$updateState(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.updateStateColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.updateStateColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$verifyKind(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.verifyKindColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.verifyKindColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$vipStatus(int value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.vipStatusColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.vipStatusColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$wallPaperTimeStamp(ImageTimestamp imageTimestamp) {
        ProxyState<User> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.e();
            if (imageTimestamp == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.wallPaperTimeStampColKey);
                return;
            } else {
                this.proxyState.a(imageTimestamp);
                this.proxyState.c.setLink(this.columnInfo.wallPaperTimeStampColKey, ((RealmObjectProxy) imageTimestamp).realmGet$proxyState().c.getObjectKey());
                return;
            }
        }
        if (proxyState.f) {
            // The name checked here must match the JSON key and schema property
            // "wallPaperTimeStamp" exactly, since createOrUpdateFromJson builds the list for
            // realm.S from those same strings.
            if (proxyState.g.contains("wallPaperTimeStamp")) {
                return;
            }
            if (imageTimestamp != null && !RealmObject.isManaged(imageTimestamp)) {
                imageTimestamp = realm.M(imageTimestamp);
            }
            ProxyState<User> proxyState2 = this.proxyState;
            Row row = proxyState2.c;
            if (imageTimestamp == null) {
                row.nullifyLink(this.columnInfo.wallPaperTimeStampColKey);
            } else {
                proxyState2.a(imageTimestamp);
                row.getTable().A(this.columnInfo.wallPaperTimeStampColKey, row.getObjectKey(), ((RealmObjectProxy) imageTimestamp).realmGet$proxyState().c.getObjectKey());
            }
        }
    }

    @Override
    public final void realmSet$writeToCacheTimeMills(long value) {
        ProxyState<User> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.writeToCacheTimeMillsColKey, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.writeToCacheTimeMillsColKey, row.getObjectKey(), value);
        }
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return androidx.camera.camera2.internal.s0_2.b(new StringBuilder("User = proxy[{id:").append(realmGet$id())
                .append("},{name:").append(realmGet$name() != null ? realmGet$name() : "null").append("},{nickName:")
                .append(realmGet$nickName() != null ? realmGet$nickName() : "null").append("},{contactName:")
                .append(realmGet$contactName() != null ? realmGet$contactName() : "null").append("},{info:")
                .append(realmGet$info() != null ? realmGet$info() : "null").append("},{verifyKind:")
                .append(realmGet$verifyKind()).append("},{education:").append(realmGet$education())
                .append("},{occupation:").append(realmGet$occupation()).append("},{bornYear:")
                .append(realmGet$bornYear()).append("},{sex:").append(realmGet$sex()).append("},{infoSyncTimeMills:")
                .append(realmGet$infoSyncTimeMills()).append("},{vipStatus:").append(realmGet$vipStatus())
                .append("},{s_id:").append(realmGet$s_id() != null ? realmGet$s_id() : "null").append("},{updateState:")
                .append(realmGet$updateState()).append("},{status:").append(realmGet$status()).append("},{isUpload:")
                .append(realmGet$isUpload()).append("},{writeToCacheTimeMills:")
                .append(realmGet$writeToCacheTimeMills()).append("},{publicID:").append(realmGet$publicID())
                .append("},{statusChangedTimeMills:").append(realmGet$statusChangedTimeMills()).append("},{hashUid:")
                .append(realmGet$hashUid() != null ? realmGet$hashUid() : "null").append("},{photoTimeStamp:")
                .append(realmGet$photoTimeStamp() != null ? "ImageTimestamp" : "null").append("},{wallPaperTimeStamp:"),
                realmGet$wallPaperTimeStamp() != null ? "ImageTimestamp" : "null", "}]");
    }
}
