/*
 * Maps the Setting model onto a Realm table: a static schema with one string primary key, seven
 * int, boolean and long columns, and three single links to NotifySetting, SecuritySetting and
 * ChatSetting. Data comes in through copyOrUpdate and insert, which take a plain or foreign
 * object, and through createOrUpdateUsingJsonObject, which takes JSON; createDetachedCopy goes the
 * other way and builds an unmanaged Setting. Each of these helpers recurses into the three linked
 * settings through their own proxy classes and passes one HashMap down the recursion, so a source
 * object reached twice is handled once. Instances read and write their row through proxyState and
 * the column indices in columnInfo, both filled by realm$injectObjectContext.
 */
package io.realm;

import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.database.bean.setting.NotifySetting;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.database.bean.setting.Setting;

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
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Setting so that a row-backed object can stand wherever a Setting is expected; every
 * field accessor is overridden below to go through the row instead of Java fields.
 */
public class com_pelnomex_QPP_database_bean_setting_SettingRealmProxy extends Setting
        implements RealmObjectProxy {
    /**
     * Built once in the static block below, with the table name "Setting" and its eleven
     * properties, and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indices for this table, taken from the object context in realm$injectObjectContext;
     * every getter and setter looks up its column here rather than by name.
     */
    public com_pelnomex_QPP_database_bean_setting_SettingRealmProxy.SettingColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Its e holds the BaseRealm and its c the row (both
     * shown by how they are used below), and its flags b, f and g pick the path each setter takes.
     */
    public ProxyState<Setting> proxyState;

    /**
     * Copies the object into the Realm; when {@code update} is set and a row with the same
     * primary key already exists, that row is updated instead.
     */
    public static Setting copyOrUpdate(Realm realm, com_pelnomex_QPP_database_bean_setting_SettingRealmProxy.SettingColumnInfo columnInfo, Setting setting, boolean update, HashMap hashMap, Set set) {
        // realm.k is typed as RealmSchema and serves every table and column-info lookup in this
        // method, including those for the three child classes.
        RealmSchema realmSchema = realm.k;
        // Plain Setting instances and frozen proxies skip this block, so they always go on to be
        // copied.
        if ((setting instanceof RealmObjectProxy) && !RealmObject.isFrozen(setting)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) setting;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                // A proxy whose realm has a different b from this realm is rejected with the
                // exception below before any row is touched.
                if (baseRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return setting;
                }
            }
        }

        // Used only by the update lookup below; the create path fetches the context again for
        // itself.
        BaseRealm.RealmObjectContext threadLocal = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // A source already handled earlier in this recursion, for example a Setting reached a
        // second time through a child's link, returns the result recorded for it.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(setting);
        if (realmObjectProxy2 != null) {
            return (Setting) realmObjectProxy2;
        }

        // Starts as the caller's flag but is cleared when no row has the key, so an update request
        // for a missing key turns into a create.
        boolean shouldUpdate = update;
        com_pelnomex_QPP_database_bean_setting_SettingRealmProxy proxy = null;

        if (shouldUpdate) {
            Table table = realmSchema.f(Setting.class);
            long primaryKeyColumn = columnInfo.primaryKeyCol;

            String $primaryKey = setting.realmGet$primaryKey();

            // A null key is looked up with the null search and any other key with table.f; -1 is
            // the no-match value tested next.
            long findFirstNull = $primaryKey == null ? Table.nativeFindFirstNull(table.a_5, primaryKeyColumn)
                    : table.f(primaryKeyColumn, $primaryKey);

            if (findFirstNull != -1) {
                try {
                    // The context receives the realm, the found row, this column info, false and
                    // an empty list before the proxy is constructed; the finally reaches a() even
                    // if construction throws.
                    threadLocal.b(realm, table.q(findFirstNull), columnInfo, false, Collections.emptyList());
                    proxy = new com_pelnomex_QPP_database_bean_setting_SettingRealmProxy();
                    // Recorded before the links are walked, so a child that links back to this
                    // Setting finds this proxy in the map instead of recursing again.
                    hashMap.put(setting, proxy);
                } finally {
                    threadLocal.a();
                }
            } else {
                // Example: update is true but no row has key "main"; findFirstNull is -1,
                // shouldUpdate becomes false, and the create branch below runs.
                shouldUpdate = false;
            }
        }

        if (shouldUpdate) {

            Setting setting2 = setting;

            Table table = realmSchema.f(Setting.class);
            // All eleven columns, links included, go into this one builder, and w() is called once
            // at the end after every link has been resolved.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);

            long primaryKeyColumn = columnInfo.primaryKeyCol;
            // The key is passed unchanged; it is the same value that found the row above.
            osObjectBuilder.u(primaryKeyColumn, setting2.realmGet$primaryKey());

            long themeValueColumn = columnInfo.themeValueCol;
            int themeValue = setting2.realmGet$themeValue();
            // g takes the value first and the column second, the reverse of d and u; keep that
            // order when adding int columns.
            osObjectBuilder.g(themeValue, themeValueColumn);

            long languageColumn = columnInfo.languageCol;
            int language = setting2.realmGet$language();
            osObjectBuilder.g(language, languageColumn);

            long remindNewFetcherColumn = columnInfo.remindNewFetcherCol;
            boolean remindNewFetcher = setting2.realmGet$isRemindNewFetcher();
            // d takes the column first and the value second.
            osObjectBuilder.d(remindNewFetcherColumn, remindNewFetcher);

            long offLineCheckedColumn = columnInfo.offLineCheckedCol;
            boolean offLineChecked = setting2.realmGet$isOffLineChecked();
            osObjectBuilder.d(offLineCheckedColumn, offLineChecked);

            long agreeNftProvisionColumn = columnInfo.agreeNftProvisionCol;
            boolean agreeNftProvision = setting2.realmGet$isAgreeNftProvision();
            osObjectBuilder.d(agreeNftProvisionColumn, agreeNftProvision);

            long useRetrievalColumn = columnInfo.useRetrievalCol;
            boolean useRetrieval = setting2.realmGet$isUseRetrieval();
            osObjectBuilder.d(useRetrievalColumn, useRetrieval);

            long passkeyColumn = columnInfo.passkeyPromptCol;
            long passkeyPromptSkippedAt = setting2.realmGet$passkeyPromptSkippedAt();
            // Like g, i takes the value before the column; it carries the long timestamp field.
            osObjectBuilder.i(passkeyPromptSkippedAt, passkeyColumn);

            NotifySetting notifySetting = setting2.realmGet$notifySetting();

            // A null link is passed to q with only the column index; a present one goes to r with
            // a managed child.
            if(notifySetting == null) {
                osObjectBuilder.q(columnInfo.notifySettingCol);
            } else {
                // A child already handled in this recursion is reused from the map rather than
                // copied again.
                NotifySetting backProxy = (NotifySetting) hashMap.get(notifySetting);

                if(backProxy != null) {
                    osObjectBuilder.r(columnInfo.notifySettingCol, backProxy);
                }else {
                    NotifySetting copied;
                    RealmSchema schema = realmSchema;

                    NotifySetting notifyProxy = notifySetting;
                    Class tClass = NotifySetting.class;
                    com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo childColumnInfo = (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) schema.c(tClass);

                    // This path always passes true for the child, whatever the caller asked; the
                    // child's own copyOrUpdate decides what that means for its row.
                    copied = com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.copyOrUpdate(realm, childColumnInfo, notifyProxy, true, hashMap, set);
                    osObjectBuilder.r(columnInfo.notifySettingCol, copied);
                }
            }
            SecuritySetting securitySetting = setting2.realmGet$securitySetting();

            if(securitySetting == null) {
                osObjectBuilder.q(columnInfo.securitySettingCol);
            } else {
                // Same reuse check as for notifySetting: a security setting met earlier keeps its
                // first result.
                SecuritySetting backProxy = (SecuritySetting) hashMap.get(securitySetting);

                if(backProxy != null) {
                    osObjectBuilder.r(columnInfo.securitySettingCol, backProxy);
                }else {
                    SecuritySetting copied;
                    RealmSchema schema = realmSchema;

                    SecuritySetting securityProxy = securitySetting;
                    Class tClass = SecuritySetting.class;
                    com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.SecuritySettingColumnInfo childColumnInfo = (com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.SecuritySettingColumnInfo) schema.c(tClass);

                    // Again passes true for the child, so all three links are treated alike on the
                    // update path.
                    copied = com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.copyOrUpdate(realm, childColumnInfo, securityProxy, true, hashMap, set);
                    osObjectBuilder.r(columnInfo.securitySettingCol, copied);
                }
            }
            ChatSetting chatSetting = setting2.realmGet$chatSetting();

            if(chatSetting == null) {
                osObjectBuilder.q(columnInfo.chatSettingCol);
            } else {
                // Same map lookup for the chat setting before any recursive copy.
                ChatSetting backProxy = (ChatSetting) hashMap.get(chatSetting);

                if(backProxy != null) {
                    osObjectBuilder.r(columnInfo.chatSettingCol, backProxy);
                }else {
                    ChatSetting copied;
                    RealmSchema schema = realmSchema;

                    ChatSetting chatProxy = chatSetting;
                    Class tClass = ChatSetting.class;
                    com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.ChatSettingColumnInfo childColumnInfo = (com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.ChatSettingColumnInfo) schema.c(tClass);

                    // Copies the chat setting with update true and hands the result to r.
                    copied = com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.copyOrUpdate(realm, childColumnInfo, chatProxy, true, hashMap, set);
                    osObjectBuilder.r(columnInfo.chatSettingCol, copied);
                }
            }

            // Called only after all three links are resolved, since resolving them can recurse
            // into other proxies that use the same map and set.
            osObjectBuilder.w();

            // Returns the proxy constructed for the found row during the lookup above.
            return proxy;
        } else {
            RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(setting);
            if (realmObjectProxy3 != null) {
                return (Setting) realmObjectProxy3;
            }

            Setting setting2 = setting;
            Table table = realmSchema.f(Setting.class);

            // Unlike the update path, this builder holds only the scalar columns; the links are
            // set after the proxy exists, through its own setters.
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);

            long primaryKeyColumn = columnInfo.primaryKeyCol;
            // The primary key goes in with the first batch because the row is made from this
            // builder.
            osObjectBuilder.u(primaryKeyColumn, setting2.realmGet$primaryKey());

            long themeValueColumn = columnInfo.themeValueCol;
            int themeValue = setting2.realmGet$themeValue();
            osObjectBuilder.g(themeValue, themeValueColumn);

            long languageColumn = columnInfo.languageCol;
            int language = setting2.realmGet$language();
            osObjectBuilder.g(language, languageColumn);

            long remindNewFetcherColumn = columnInfo.remindNewFetcherCol;
            boolean remindNewFetcher = setting2.realmGet$isRemindNewFetcher();
            osObjectBuilder.d(remindNewFetcherColumn, remindNewFetcher);

            long offLineCheckedColumn = columnInfo.offLineCheckedCol;
            boolean offLineChecked = setting2.realmGet$isOffLineChecked();
            osObjectBuilder.d(offLineCheckedColumn, offLineChecked);

            long agreeNftProvisionColumn = columnInfo.agreeNftProvisionCol;
            boolean agreeNftProvision = setting2.realmGet$isAgreeNftProvision();
            osObjectBuilder.d(agreeNftProvisionColumn, agreeNftProvision);

            long useRetrievalColumn = columnInfo.useRetrievalCol;
            boolean useRetrieval = setting2.realmGet$isUseRetrieval();
            osObjectBuilder.d(useRetrievalColumn, useRetrieval);

            long passkeyColumn = columnInfo.passkeyPromptCol;
            long passkeyPromptSkippedAt = setting2.realmGet$passkeyPromptSkippedAt();
            // Last scalar; the three link columns are deliberately left for after the row exists.
            osObjectBuilder.i(passkeyPromptSkippedAt, passkeyColumn);



            // v() returns the UncheckedRow that the new proxy below is bound to.
            UncheckedRow row = osObjectBuilder.v();

            BaseRealm.RealmObjectContext threadLocal2 = (BaseRealm.RealmObjectContext) BaseRealm.j.get();

            // The context gets the new row and the column info looked up by class; a() follows
            // construction directly, with no finally on this path.
            threadLocal2.b(realm, row, realmSchema.c(Setting.class), false, Collections.emptyList());
            com_pelnomex_QPP_database_bean_setting_SettingRealmProxy newProxy = new com_pelnomex_QPP_database_bean_setting_SettingRealmProxy();
            threadLocal2.a();

            // Recorded before the links for the same reason as on the update path: a link cycle
            // back to this Setting resolves to newProxy.
            hashMap.put(setting, newProxy);

            NotifySetting notifySetting = setting2.realmGet$notifySetting();
            if (notifySetting == null) {
                newProxy.realmSet$notifySetting(null);
            } else {
                NotifySetting backProxy = (NotifySetting) hashMap.get(notifySetting);

                if (backProxy != null) {
                    newProxy.realmSet$notifySetting(backProxy);
                } else {
                    // Passes the caller's update flag, unlike the update path, which always passes
                    // true.
                    newProxy.realmSet$notifySetting(com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.copyOrUpdate(realm,
                            (com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.NotifySettingColumnInfo) realmSchema.c(NotifySetting.class),
                            notifySetting, update, hashMap, set));
                }
            }

            SecuritySetting securitySetting = setting2.realmGet$securitySetting();
            if (securitySetting == null) {
                newProxy.realmSet$securitySetting(null);
            } else {
                SecuritySetting backProxy = (SecuritySetting) hashMap.get(securitySetting);

                if (backProxy != null) {
                    newProxy.realmSet$securitySetting(backProxy);
                } else {
                    // Same pattern: a mapped child is reused, otherwise it is copied with the
                    // caller's flag and linked through realmSet$securitySetting.
                    newProxy.realmSet$securitySetting(com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.copyOrUpdate(realm,
                            (com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.SecuritySettingColumnInfo) realmSchema.c(SecuritySetting.class),
                            securitySetting, update, hashMap, set));
                }
            }

            ChatSetting chatSetting = setting2.realmGet$chatSetting();
            if (chatSetting == null) {
                newProxy.realmSet$chatSetting(null);
            } else {
                ChatSetting backProxy = (ChatSetting) hashMap.get(chatSetting);

                if (backProxy != null) {
                    newProxy.realmSet$chatSetting(backProxy);
                } else {
                    // Copies the chat setting with the caller's flag and links it through the new
                    // proxy's setter.
                    newProxy.realmSet$chatSetting(com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.copyOrUpdate(realm,
                            (com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.ChatSettingColumnInfo) realmSchema.c(ChatSetting.class),
                            chatSetting, update, hashMap, set));
                }
            }

            // Returns the newly bound proxy with scalars and all three links set.
            return newProxy;
        }
    }

    /**
     * Builds an unmanaged copy of the object and its linked settings, reusing cached copies
     * made at a lower depth.
     */
    public static Setting createDetachedCopy(Setting setting, int currentDepth, HashMap hashMap) {
        // A null source, such as an empty link on the parent, gives null.
        if (currentDepth <= Integer.MAX_VALUE && setting != null) {
            RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) hashMap.get(setting);
            Setting unmanagedObject;
            // First visit: a fresh Setting is cached with the current depth before the children
            // are copied, so a cycle back here finds it.
            if (cachedObject == null) {
                unmanagedObject = new Setting();
                hashMap.put(setting, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                Object cached = cachedObject.b;
                // Example: first reached at depth 2, then at depth 1; 1 >= 2 fails, so the same
                // copy is refilled and its depth lowered to 1. A later visit at depth 3 gives 3 >=
                // 1 and returns the cached copy untouched.
                if (currentDepth >= cachedObject.a) {
                    return (Setting) cached;
                }
                unmanagedObject = (Setting) cached;
                // Lowering the stored depth lets a shallower visit refill the copy and copy its
                // children one level higher.
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) setting).realmGet$proxyState().e;
            // Scalars are copied value for value; the unmanaged copy's setter is used, so the
            // primary key rule of the proxy setter does not apply here.
            unmanagedObject.realmSet$primaryKey(setting.realmGet$primaryKey());
            unmanagedObject.realmSet$themeValue(setting.realmGet$themeValue());
            unmanagedObject.realmSet$language(setting.realmGet$language());
            unmanagedObject.realmSet$isRemindNewFetcher(setting.realmGet$isRemindNewFetcher());
            unmanagedObject.realmSet$isOffLineChecked(setting.realmGet$isOffLineChecked());
            unmanagedObject.realmSet$isAgreeNftProvision(setting.realmGet$isAgreeNftProvision());
            unmanagedObject.realmSet$isUseRetrieval(setting.realmGet$isUseRetrieval());
            unmanagedObject.realmSet$passkeyPromptSkippedAt(setting.realmGet$passkeyPromptSkippedAt());
            NotifySetting notifySetting = setting.realmGet$notifySetting();
            // Each child is copied one level deeper with the same map, so a child shared by
            // several settings is copied once and reused.
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$notifySetting(com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.createDetachedCopy(notifySetting, nextDepth, hashMap));
            unmanagedObject.realmSet$securitySetting(com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.createDetachedCopy(setting.realmGet$securitySetting(), nextDepth, hashMap));
            unmanagedObject.realmSet$chatSetting(com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.createDetachedCopy(setting.realmGet$chatSetting(), nextDepth, hashMap));
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Updates the row whose primaryKey matches the JSON when update is true and such a row exists,
     * otherwise creates one. Scalar keys absent from the JSON are not written; present scalar keys
     * holding JSON null are rejected, while null links are cleared.
     */
    public static com_pelnomex_QPP_database_bean_setting_SettingRealmProxy createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean update) throws JSONException {
        // Capacity three matches the three link names that may be collected below.
        ArrayList arrayList = new ArrayList(3);
        com_pelnomex_QPP_database_bean_setting_SettingRealmProxy proxy = null;
        if (update) {
            RealmSchema realmSchema = realm.k;
            Table table = realmSchema.f(Setting.class);
            long primaryKeyColumn = ((com_pelnomex_QPP_database_bean_setting_SettingRealmProxy.SettingColumnInfo) realmSchema.c(Setting.class)).primaryKeyCol;
            // org.json reports a missing key as null too, so update with no "primaryKey" at all
            // looks up the row whose key is null.
            long findFirstNull = jsonObject.isNull("primaryKey") ? Table.nativeFindFirstNull(table.a_5, primaryKeyColumn)
                    : table.f(primaryKeyColumn, jsonObject.getString("primaryKey"));
            // -1 leaves proxy null, which sends control to the create branch below.
            if (findFirstNull != -1) {
                BaseRealm.RealmObjectContext threadLocal = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
                try {
                    threadLocal.b(realm, table.q(findFirstNull), realmSchema.c(Setting.class), false, Collections.emptyList());
                    proxy = new com_pelnomex_QPP_database_bean_setting_SettingRealmProxy();
                } finally {
                    threadLocal.a();
                }
            }
        }
        // Reached on create, and on update when no row matched; the link names present in the JSON
        // are collected and passed to realm.S with the key.
        if (proxy == null) {
            if (jsonObject.has("notifySetting")) {
                arrayList.add("notifySetting");
            }
            if (jsonObject.has("securitySetting")) {
                arrayList.add("securitySetting");
            }
            if (jsonObject.has("chatSetting")) {
                arrayList.add("chatSetting");
            }
            // Example: {"language":2} with update false throws here, since a new row needs its
            // key; with update true and a null-key row present, the row is reused and this check
            // is skipped.
            if (!jsonObject.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            } else if (jsonObject.isNull("primaryKey")) {
                // A JSON null key is passed as null, so a row keyed by null can be created.
                proxy = (com_pelnomex_QPP_database_bean_setting_SettingRealmProxy) realm.S(null, Setting.class, arrayList);
            } else {
                proxy = (com_pelnomex_QPP_database_bean_setting_SettingRealmProxy) realm.S(jsonObject.getString("primaryKey"), Setting.class, arrayList);
            }
        }
        // Example: {"themeValue":null} throws; a JSON without "themeValue" leaves the stored value
        // as it is.
        if (jsonObject.has("themeValue")) {
            if (jsonObject.isNull("themeValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'themeValue' to null.");
            }
            proxy.realmSet$themeValue(jsonObject.getInt("themeValue"));
        }
        if (jsonObject.has("language")) {
            if (jsonObject.isNull("language")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'language' to null.");
            }
            // Read with getInt to fit the int field; the proxy setter widens it back to long for
            // the column.
            proxy.realmSet$language(jsonObject.getInt("language"));
        }
        if (jsonObject.has("isRemindNewFetcher")) {
            if (jsonObject.isNull("isRemindNewFetcher")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRemindNewFetcher' to null.");
            }
            // Boolean keys follow the same rule: absent is skipped, JSON null throws.
            proxy.realmSet$isRemindNewFetcher(jsonObject.getBoolean("isRemindNewFetcher"));
        }
        if (jsonObject.has("isOffLineChecked")) {
            if (jsonObject.isNull("isOffLineChecked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOffLineChecked' to null.");
            }
            proxy.realmSet$isOffLineChecked(jsonObject.getBoolean("isOffLineChecked"));
        }
        if (jsonObject.has("isAgreeNftProvision")) {
            if (jsonObject.isNull("isAgreeNftProvision")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAgreeNftProvision' to null.");
            }
            proxy.realmSet$isAgreeNftProvision(jsonObject.getBoolean("isAgreeNftProvision"));
        }
        if (jsonObject.has("isUseRetrieval")) {
            if (jsonObject.isNull("isUseRetrieval")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUseRetrieval' to null.");
            }
            proxy.realmSet$isUseRetrieval(jsonObject.getBoolean("isUseRetrieval"));
        }
        if (jsonObject.has("passkeyPromptSkippedAt")) {
            if (jsonObject.isNull("passkeyPromptSkippedAt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passkeyPromptSkippedAt' to null.");
            }
            // Read with getLong, matching the long getter and setter of this field.
            proxy.realmSet$passkeyPromptSkippedAt(jsonObject.getLong("passkeyPromptSkippedAt"));
        }
        // Links run after all scalars: JSON null clears the link, and an object recurses into the
        // child's JSON method with the same update flag.
        if (jsonObject.has("notifySetting")) {
            if (jsonObject.isNull("notifySetting")) {
                proxy.realmSet$notifySetting(null);
            } else {
                proxy.realmSet$notifySetting(com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.createOrUpdateUsingJsonObject(realm, jsonObject.getJSONObject("notifySetting"), update));
            }
        }
        if (jsonObject.has("securitySetting")) {
            if (jsonObject.isNull("securitySetting")) {
                proxy.realmSet$securitySetting(null);
            } else {
                // The nested JSON object gets the same treatment, with its result linked through
                // the proxy setter.
                proxy.realmSet$securitySetting(com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.createOrUpdateUsingJsonObject(realm, jsonObject.getJSONObject("securitySetting"), update));
            }
        }
        if (jsonObject.has("chatSetting")) {
            if (jsonObject.isNull("chatSetting")) {
                proxy.realmSet$chatSetting(null);
            } else {
                // Last link; a chat setting in the JSON is created or updated and then linked.
                proxy.realmSet$chatSetting(com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.createOrUpdateUsingJsonObject(realm, jsonObject.getJSONObject("chatSetting"), update));
            }
        }

        // Never null here: either the lookup or realm.S supplied the proxy.
        return proxy;
    }

    /**
     * Writes the object's values straight into the table without building a proxy and returns the
     * row key. The map records each inserted source's row key and is shared with the child insert
     * calls.
     */
    public static long insert(Realm realm, Setting setting, HashMap hashMap) {
        RealmSchema realmSchema = realm.k;
        Long linkKey;

        if ((setting instanceof RealmObjectProxy) && !RealmObject.isFrozen(setting)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) setting;
            // An object already in this realm, matched by c.c, returns its own row key and nothing
            // is written.
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.c.c.equals(realm.c.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realmSchema.f(Setting.class);
        long tablePtr = table.a_5;
        com_pelnomex_QPP_database_bean_setting_SettingRealmProxy.SettingColumnInfo columnInfo = (com_pelnomex_QPP_database_bean_setting_SettingRealmProxy.SettingColumnInfo) realmSchema.c(Setting.class);
        long primaryKeyColumn = columnInfo.primaryKeyCol;
        String $primaryKey = ((Setting) setting).realmGet$primaryKey();
        // The key is searched first, a null key with the null search, so an existing row with the
        // same key is overwritten instead of duplicated.
        long nativeFindFirstNull = $primaryKey == null ? Table.nativeFindFirstNull(tablePtr, primaryKeyColumn) : Table.nativeFindFirstString(tablePtr, primaryKeyColumn, $primaryKey);
        if (nativeFindFirstNull == -1) {
            // Only a missing key creates a row; the new row's key then serves every write below.
            nativeFindFirstNull = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, $primaryKey);
        }
        // Stored before the links are written, so a child that links back to this Setting finds
        // its key instead of inserting it again.
        hashMap.put(setting, Long.valueOf(nativeFindFirstNull));

        // The int fields are widened to long for the integer column; a negative value keeps its
        // sign.
        Table.nativeSetLong(tablePtr, columnInfo.themeValueCol, nativeFindFirstNull, (long) ((Setting) setting).realmGet$themeValue(), false);
        Table.nativeSetLong(tablePtr, columnInfo.languageCol, nativeFindFirstNull, (long) ((Setting) setting).realmGet$language(), false);
        Table.nativeSetBoolean(tablePtr, columnInfo.remindNewFetcherCol, nativeFindFirstNull, ((Setting) setting).realmGet$isRemindNewFetcher(), false);
        Table.nativeSetBoolean(tablePtr, columnInfo.offLineCheckedCol, nativeFindFirstNull, ((Setting) setting).realmGet$isOffLineChecked(), false);

        Table.nativeSetBoolean(tablePtr, columnInfo.agreeNftProvisionCol, nativeFindFirstNull, ((Setting) setting).realmGet$isAgreeNftProvision(), false);
        Table.nativeSetBoolean(tablePtr, columnInfo.useRetrievalCol, nativeFindFirstNull, ((Setting) setting).realmGet$isUseRetrieval(), false);

        // The long timestamp goes in as is, into the same kind of integer column as the ints.
        Table.nativeSetLong(tablePtr, columnInfo.passkeyPromptCol, nativeFindFirstNull, ((Setting) setting).realmGet$passkeyPromptSkippedAt(), false);

        NotifySetting notifySetting = setting.realmGet$notifySetting();
        if(notifySetting != null) {
            // A child inserted earlier in this recursion reuses its row key; otherwise it is
            // inserted now and its key returned.
            linkKey = (Long) hashMap.get(notifySetting);
            if (linkKey == null) {
                linkKey = Long.valueOf(com_pelnomex_QPP_database_bean_setting_NotifySettingRealmProxy.insert(realm, notifySetting, hashMap));
            }

            Table.nativeSetLink(tablePtr, columnInfo.notifySettingCol, nativeFindFirstNull, linkKey.longValue(), false);
        }else {
            // A null link is nullified explicitly, so re-inserting over an existing row clears a
            // link it had before.
            Table.nativeNullifyLink(tablePtr, columnInfo.notifySettingCol, nativeFindFirstNull);
        }
        SecuritySetting securitySetting = setting.realmGet$securitySetting();
        if(securitySetting != null) {
            linkKey = (Long) hashMap.get(securitySetting);
            if (linkKey == null) {
                linkKey = Long.valueOf(com_pelnomex_QPP_database_bean_setting_SecuritySettingRealmProxy.insert(realm, securitySetting, hashMap));
            }

            Table.nativeSetLink(tablePtr, columnInfo.securitySettingCol, nativeFindFirstNull, linkKey.longValue(), false);
        }else {
            // Same clearing rule for the security link when the source has none.
            Table.nativeNullifyLink(tablePtr, columnInfo.securitySettingCol, nativeFindFirstNull);
        }
        ChatSetting chatSetting = setting.realmGet$chatSetting();
        if(chatSetting != null) {
            linkKey = (Long) hashMap.get(chatSetting);
            if (linkKey == null) {
                linkKey = Long.valueOf(com_pelnomex_QPP_database_bean_setting_ChatSettingRealmProxy.insert(realm, chatSetting, hashMap));
            }

            Table.nativeSetLink(tablePtr, columnInfo.chatSettingCol, nativeFindFirstNull, linkKey.longValue(), false);
        }else {
            // Same clearing rule for the chat link, the last column written.
            Table.nativeNullifyLink(tablePtr, columnInfo.chatSettingCol, nativeFindFirstNull);
        }


        // The found or created row key, also stored in the map above.
        return nativeFindFirstNull;
    }

    static {
        // The count 11 covers one key, two ints, four booleans, one long and three links.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Setting", 11);
        // primaryKey is the only property given true, false; every other scalar gets false, true,
        // and the JSON method likewise allows null only for the key and the links.
        builder.b("primaryKey", RealmFieldType.STRING, true, false);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        builder.b("themeValue", realmFieldType, false, true);
        builder.b("language", realmFieldType, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.BOOLEAN;
        builder.b("isRemindNewFetcher", realmFieldType2, false, true);
        builder.b("isOffLineChecked", realmFieldType2, false, true);
        builder.b("isAgreeNftProvision", realmFieldType2, false, true);
        builder.b("isUseRetrieval", realmFieldType2, false, true);
        // Reuses INTEGER, the same field type as the int properties, for the long timestamp.
        builder.b("passkeyPromptSkippedAt", realmFieldType, false, true);
        RealmFieldType realmFieldType3 = RealmFieldType.OBJECT;
        // Links go through a() with the target class name rather than b(), and take no flags.
        builder.a("notifySetting", realmFieldType3, "NotifySetting");
        builder.a("securitySetting", realmFieldType3, "SecuritySetting");
        builder.a("chatSetting", realmFieldType3, "ChatSetting");
        schemaInfo = builder.d();
    }

    public com_pelnomex_QPP_database_bean_setting_SettingRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Equal only for the same class, the same c.c string on both realms, the same v() result and
     * version ID, the same table name and the same object key; two proxies of one row read at one
     * version compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_pelnomex_QPP_database_bean_setting_SettingRealmProxy other = (com_pelnomex_QPP_database_bean_setting_SettingRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = other.proxyState.e;
        String name = baseRealm.c.c;
        String name2 = baseRealm2.c.c;
        if (name == null) {
            if (name2 != null) {
                return false;
            }
        } else if (!name.equals(name2)) {
            return false;
        }
        // Proxies for one row compare unequal when their realms are at different versions.
        if (baseRealm.v() != baseRealm2.v() || !baseRealm.e.getVersionID().equals(baseRealm2.e.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().o();
        String otherTableName = other.proxyState.c.getTable().o();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    /**
     * Uses only the c.c string, the table name and the object key, all of which equals also
     * requires to match, so equal proxies get equal hashes even though the version is left out.
     */
    @Override
    public final int hashCode() {
        ProxyState<Setting> proxyState = this.proxyState;
        String name = proxyState.e.c.c;
        String tableName = proxyState.c.getTable().o();
        long objectKey = this.proxyState.c.getObjectKey();
        // 527 is 17 times 31. Example: with both names null this gives 527 * 31 = 16337.
        int hashCode = ((527 + (name != null ? name.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // Folds the key's high and low 32 bits; for key 5 and both names null the result is 5 +
        // 16337 * 31 = 506452.
        return ((int) ((objectKey >>> 32) ^ objectKey)) + (hashCode * 31);
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs only while proxyState is null, so a second call keeps the first binding.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext threadLocal = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
            // c of the context supplies the column info, a the realm, b the row, and d and e the
            // flags f and g read by the setters.
            this.columnInfo = (SettingColumnInfo) threadLocal.c;
            ProxyState<Setting> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.e = threadLocal.a;
            proxyState.c = threadLocal.b;
            proxyState.f = threadLocal.d;
            proxyState.g = threadLocal.e;
        }
    }

    @Override
    public final ChatSetting realmGet$chatSetting() {
        // Every getter calls e() on the realm before reading the row.
        this.proxyState.e.e();
        // An empty link reads as null; otherwise the linked key and the class go to the realm's q.
        if (this.proxyState.c.isNullLink(this.columnInfo.chatSettingCol)) {
            return null;
        }
        ProxyState<Setting> proxyState = this.proxyState;
        return (ChatSetting) proxyState.e.q(ChatSetting.class, proxyState.c.getLink(this.columnInfo.chatSettingCol));
    }

    @Override
    public final boolean realmGet$isAgreeNftProvision() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.agreeNftProvisionCol);
    }

    @Override
    public final boolean realmGet$isOffLineChecked() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.offLineCheckedCol);
    }

    @Override
    public final boolean realmGet$isRemindNewFetcher() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.remindNewFetcherCol);
    }

    @Override
    public final boolean realmGet$isUseRetrieval() {
        this.proxyState.e.e();
        return this.proxyState.c.getBoolean(this.columnInfo.useRetrievalCol);
    }

    @Override
    public final int realmGet$language() {
        this.proxyState.e.e();
        // The column holds a long; the cast keeps the low 32 bits, which round-trips every int
        // written by realmSet$language.
        return (int) this.proxyState.c.getLong(this.columnInfo.languageCol);
    }

    @Override
    public final NotifySetting realmGet$notifySetting() {
        this.proxyState.e.e();
        if (this.proxyState.c.isNullLink(this.columnInfo.notifySettingCol)) {
            return null;
        }
        ProxyState<Setting> proxyState = this.proxyState;
        return (NotifySetting) proxyState.e.q(NotifySetting.class, proxyState.c.getLink(this.columnInfo.notifySettingCol));
    }

    @Override
    public final long realmGet$passkeyPromptSkippedAt() {
        this.proxyState.e.e();
        // Read without a cast, since the field is a long.
        return this.proxyState.c.getLong(this.columnInfo.passkeyPromptCol);
    }

    @Override
    public final String realmGet$primaryKey() {
        this.proxyState.e.e();
        // May be null, which toString handles and the schema allows for this key.
        return this.proxyState.c.getString(this.columnInfo.primaryKeyCol);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Returns the field itself, so it is null until realm$injectObjectContext has run.
        return this.proxyState;
    }

    @Override
    public final SecuritySetting realmGet$securitySetting() {
        this.proxyState.e.e();
        if (this.proxyState.c.isNullLink(this.columnInfo.securitySettingCol)) {
            return null;
        }
        ProxyState<Setting> proxyState = this.proxyState;
        return (SecuritySetting) proxyState.e.q(SecuritySetting.class, proxyState.c.getLink(this.columnInfo.securitySettingCol));
    }

    @Override
    public final int realmGet$themeValue() {
        this.proxyState.e.e();
        return (int) this.proxyState.c.getLong(this.columnInfo.themeValueCol);
    }

    @Override
    public final void realmSet$chatSetting(ChatSetting chatSetting) {
        ProxyState<Setting> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        // With b clear the row is written directly after e() is called on the realm; with b set,
        // only when f is set and g does not name this field.
        if (!proxyState.b) {
            baseRealm.e();
            if (chatSetting == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.chatSettingCol);
                return;
            }
            // Called with the child before its object key is written into the link column.
            proxyState.a(chatSetting);
            this.proxyState.c.setLink(this.columnInfo.chatSettingCol, ((RealmObjectProxy) chatSetting).realmGet$proxyState().c.getObjectKey());
        } else if (proxyState.f && !proxyState.g.contains("chatSetting")) {
            if (chatSetting != null && !RealmObject.isManaged(chatSetting)) {
                // An unmanaged chat setting is first passed to realm.M, and the link then uses the
                // key of the managed result.
                chatSetting = (ChatSetting) realm.M(chatSetting);
            }
            ProxyState<Setting> proxyState2 = this.proxyState;
            Row row = proxyState2.c;
            if (chatSetting == null) {
                row.nullifyLink(this.columnInfo.chatSettingCol);
                return;
            }
            proxyState2.a(chatSetting);
            // The table's A receives the column, this row's key and the child's key.
            row.getTable().A(this.columnInfo.chatSettingCol, row.getObjectKey(), ((RealmObjectProxy) chatSetting).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final void realmSet$isAgreeNftProvision(boolean value) {
        ProxyState<Setting> proxyState = this.proxyState;
        // With b set and f clear the value is dropped without an error; the other boolean setters
        // behave the same way.
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setBoolean(this.columnInfo.agreeNftProvisionCol, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            // The table's z receives the column, this row's key and the value.
            row.getTable().z(this.columnInfo.agreeNftProvisionCol, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$isOffLineChecked(boolean value) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setBoolean(this.columnInfo.offLineCheckedCol, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().z(this.columnInfo.offLineCheckedCol, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$isRemindNewFetcher(boolean value) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setBoolean(this.columnInfo.remindNewFetcherCol, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().z(this.columnInfo.remindNewFetcherCol, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$isUseRetrieval(boolean value) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setBoolean(this.columnInfo.useRetrievalCol, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().z(this.columnInfo.useRetrievalCol, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$language(int value) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            // Widened to long for the integer column; the getter narrows it back to int.
            this.proxyState.c.setLong(this.columnInfo.languageCol, (long) value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            // The int setters and the long setter use the table's B on this path.
            row.getTable().B(this.columnInfo.languageCol, row.getObjectKey(), (long) value);
        }
    }

    @Override
    public final void realmSet$notifySetting(NotifySetting notifySetting) {
        ProxyState<Setting> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.e();
            if (notifySetting == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.notifySettingCol);
                return;
            }
            proxyState.a(notifySetting);
            this.proxyState.c.setLink(this.columnInfo.notifySettingCol, ((RealmObjectProxy) notifySetting).realmGet$proxyState().c.getObjectKey());
        } else if (proxyState.f && !proxyState.g.contains("notifySetting")) {
            if (notifySetting != null && !RealmObject.isManaged(notifySetting)) {
                notifySetting = (NotifySetting) realm.M(notifySetting);
            }
            ProxyState<Setting> proxyState2 = this.proxyState;
            Row row = proxyState2.c;
            if (notifySetting == null) {
                row.nullifyLink(this.columnInfo.notifySettingCol);
                return;
            }
            proxyState2.a(notifySetting);
            row.getTable().A(this.columnInfo.notifySettingCol, row.getObjectKey(), ((RealmObjectProxy) notifySetting).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final void realmSet$passkeyPromptSkippedAt(long value) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            // Stored as is, with no narrowing.
            this.proxyState.c.setLong(this.columnInfo.passkeyPromptCol, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.passkeyPromptCol, row.getObjectKey(), value);
        }
    }

    @Override
    public final void realmSet$primaryKey(String str) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            // With b clear any call throws, so the key written at creation is never changed
            // through this proxy; with b set the call does nothing.
            throw androidx.appcompat.widget.d_2.b(proxyState.e, "Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$securitySetting(SecuritySetting securitySetting) {
        ProxyState<Setting> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        if (!proxyState.b) {
            baseRealm.e();
            if (securitySetting == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.securitySettingCol);
                return;
            }
            proxyState.a(securitySetting);
            this.proxyState.c.setLink(this.columnInfo.securitySettingCol, ((RealmObjectProxy) securitySetting).realmGet$proxyState().c.getObjectKey());
        } else if (proxyState.f && !proxyState.g.contains("securitySetting")) {
            if (securitySetting != null && !RealmObject.isManaged(securitySetting)) {
                securitySetting = (SecuritySetting) realm.M(securitySetting);
            }
            ProxyState<Setting> proxyState2 = this.proxyState;
            Row row = proxyState2.c;
            if (securitySetting == null) {
                row.nullifyLink(this.columnInfo.securitySettingCol);
                return;
            }
            proxyState2.a(securitySetting);
            row.getTable().A(this.columnInfo.securitySettingCol, row.getObjectKey(), ((RealmObjectProxy) securitySetting).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final void realmSet$themeValue(int value) {
        ProxyState<Setting> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.themeValueCol, (long) value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().B(this.columnInfo.themeValueCol, row.getObjectKey(), (long) value);
        }
    }

    @Override
    public final String toString() {
        // Example output: Setting =
        // proxy[{primaryKey:main},{themeValue:1},...,{chatSetting:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("Setting = proxy[");
        sb.append("{primaryKey:");
        sb.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{themeValue:");
        sb.append(realmGet$themeValue());
        sb.append("}");
        sb.append(",");
        sb.append("{language:");
        sb.append(realmGet$language());
        sb.append("}");
        sb.append(",");
        sb.append("{isRemindNewFetcher:");
        sb.append(realmGet$isRemindNewFetcher());
        sb.append("}");
        sb.append(",");
        sb.append("{isOffLineChecked:");
        sb.append(realmGet$isOffLineChecked());
        sb.append("}");
        sb.append(",");
        sb.append("{isAgreeNftProvision:");
        sb.append(realmGet$isAgreeNftProvision());
        sb.append("}");
        sb.append(",");
        sb.append("{isUseRetrieval:");
        sb.append(realmGet$isUseRetrieval());
        sb.append("}");
        sb.append(",");
        sb.append("{passkeyPromptSkippedAt:");
        sb.append(realmGet$passkeyPromptSkippedAt());
        sb.append("}");
        sb.append(",");
        sb.append("{notifySetting:");

        // Links print only their class name or "null", so a link cycle cannot make this method
        // recurse.
        sb.append(realmGet$notifySetting() != null ? "NotifySetting" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{securitySetting:");

        sb.append(realmGet$securitySetting() != null ? "SecuritySetting" : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{chatSetting:");

        sb.append(realmGet$chatSetting() != null ? "ChatSetting" : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Holds one column index per schema property; the proxies read these values and never change
     * them.
     */
    public static final class SettingColumnInfo extends ColumnInfo {

        public long primaryKeyCol;
        public long themeValueCol;
        public long languageCol;
        public long remindNewFetcherCol;
        public long offLineCheckedCol;
        public long agreeNftProvisionCol;
        public long useRetrievalCol;
        public long passkeyPromptCol;
        public long notifySettingCol;
        public long securitySettingCol;
        public long chatSettingCol;


        @Override
        public final void b(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            SettingColumnInfo settingColumnInfo = (SettingColumnInfo) columnInfo;
            SettingColumnInfo settingColumnInfo2 = (SettingColumnInfo) columnInfo2;
            settingColumnInfo2.primaryKeyCol = settingColumnInfo.primaryKeyCol;
            settingColumnInfo2.themeValueCol = settingColumnInfo.themeValueCol;
            settingColumnInfo2.languageCol = settingColumnInfo.languageCol;

            settingColumnInfo2.remindNewFetcherCol = settingColumnInfo.remindNewFetcherCol;
            settingColumnInfo2.offLineCheckedCol = settingColumnInfo.offLineCheckedCol;

            settingColumnInfo2.agreeNftProvisionCol = settingColumnInfo.agreeNftProvisionCol;
            settingColumnInfo2.useRetrievalCol = settingColumnInfo.useRetrievalCol;
            settingColumnInfo2.passkeyPromptCol = settingColumnInfo.passkeyPromptCol;

            settingColumnInfo2.notifySettingCol = settingColumnInfo.notifySettingCol;
            settingColumnInfo2.securitySettingCol = settingColumnInfo.securitySettingCol;
            settingColumnInfo2.chatSettingCol = settingColumnInfo.chatSettingCol;
        }

        public SettingColumnInfo(int columnCount, boolean mutable) {
            // Passes the column count and the mutable flag through unchanged.
            super(columnCount, mutable);
        }
    }
}
