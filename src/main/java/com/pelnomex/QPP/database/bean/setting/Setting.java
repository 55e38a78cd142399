/*
 * Stores the app-wide settings as the root Realm record under the fixed key "Setting": theme and
 * language as ints, several flags, a passkey-prompt timestamp, and one each of SecuritySetting,
 * NotifySetting and ChatSetting as child objects. The constructor fills defaults and builds fresh
 * children, and keepBaseInfo swaps in a security child that keeps an owner's key pair. Theme and
 * language are mapped from their stored ints to enums on read. isOffLineChecked is the one getter
 * that reads the record returned by DataBase instead of this instance.
 */
package com.pelnomex.QPP.database.bean.setting;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.ThemeType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("all")
public class Setting extends RealmObject {
    @PrimaryKey
    private String primaryKey;

    /**
     * Holds a ThemeType value; setThemeValue takes the raw int, so callers must pass one of
     * ThemeType's values for getThemeType to map it back.
     */
    private int themeValue;

    /**
     * Holds a Language value, set as a raw int and mapped back by getLanguage through
     * Language.findLanguageByValue.
     */
    private int language;

    private boolean isAgreeNftProvision;

    private boolean isRemindNewFetcher;

    private boolean isOffLineChecked;

    private boolean isUseRetrieval;

    /**
     * Any positive value makes isPasskeyPromptSkipped true; it starts at 0.
     */
    private long passkeyPromptSkippedAt;
    private SecuritySetting securitySetting;
    private NotifySetting notifySetting;

    private ChatSetting chatSetting;


    /**
     * Defaults: dark theme, system language, the new-fetcher reminder, offline check and retrieval
     * on, NFT provision not agreed. Each child gets its own new instance, whose constructor sets
     * that child's own fixed key.
     */
    public Setting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$primaryKey("Setting");
        realmSet$themeValue(ThemeType.DARK.getValue());
        realmSet$language(Language.SYSTEM.getValue());
        realmSet$isRemindNewFetcher(true);
        realmSet$isOffLineChecked(true);
        realmSet$isUseRetrieval(true);
        realmSet$notifySetting(new NotifySetting());
        realmSet$securitySetting(new SecuritySetting());
        realmSet$chatSetting(new ChatSetting());
    }

    /**
     * The SecuritySetting made by the constructor is replaced with one holding the owner's key
     * pair; the notify and chat children stay at their fresh defaults.
     */
    public static Setting keepBaseInfo(Owner owner) {
        Setting setting = new Setting();
        setting.realmSet$securitySetting(SecuritySetting.keepBaseInfo(owner));
        return setting;
    }

    /**
     * Delegates to the notify child, so this throws a NullPointerException if notifySetting has
     * been set to null.
     */
    public String getFireBaseID() {
        return realmGet$notifySetting().getFirebaseID();
    }

    public void setFireBaseID(String fireBaseID) {
        realmGet$notifySetting().setFirebaseID(fireBaseID);
    }


    public boolean isAgreeNftProvision() {
        return realmGet$isAgreeNftProvision();
    }

    public void setAgreeNftProvision(boolean agreeNftProvision) {
        realmSet$isAgreeNftProvision(agreeNftProvision);
    }

    /**
     * The stored int is turned back into an enum here; what an unknown int yields is up to
     * ThemeType.findTypeByValue.
     */
    public ThemeType getThemeType() {
        return ThemeType.findTypeByValue(realmGet$themeValue());
    }

    public void setThemeValue(int themeValue) {
        realmSet$themeValue(themeValue);
    }

    public Language getLanguage() {
        return Language.findLanguageByValue(realmGet$language());
    }

    public void setLanguage(int language) {
        realmSet$language(language);
    }

    public boolean isRemindNewFetcher() {
        return realmGet$isRemindNewFetcher();
    }

    public void setRemindNewFetcher(boolean remindNewFetcher) {
        realmSet$isRemindNewFetcher(remindNewFetcher);
    }

    /**
     * If DataBase.edit().getSetting() returns a record, its flag wins over this instance's field,
     * so on an unmanaged copy a value set through setOffLineChecked shows here only once the
     * returned record holds it; this instance's field is used only when that call returns null.
     */
    public boolean isOffLineChecked() {
        Setting setting = DataBase.edit().getSetting();
        if (setting != null) {
            return setting.realmGet$isOffLineChecked();
        } else {
            return realmGet$isOffLineChecked();
        }

    }

    public void setOffLineChecked(boolean offLineChecked) {
        realmSet$isOffLineChecked(offLineChecked);
    }

    public boolean isUseRetrieval() {
        return realmGet$isUseRetrieval();
    }

    public void setUseRetrieval(boolean useRetrieval) {
        realmSet$isUseRetrieval(useRetrieval);
    }

    public void setSkipPasskeyPrompt(long passkeyPromptSkippedAt) {
        realmSet$passkeyPromptSkippedAt(passkeyPromptSkippedAt);
    }

    public boolean isPasskeyPromptSkipped() {
        return realmGet$passkeyPromptSkippedAt() > 0L;
    }

    public void setSecuritySetting(SecuritySetting securitySetting) {
        realmSet$securitySetting(securitySetting);
    }

    public SecuritySetting getSecuritySetting() {
        return realmGet$securitySetting();
    }

    public void setNotifySetting(NotifySetting notifySetting) {
        realmSet$notifySetting(notifySetting);
    }

    public NotifySetting getNotifySetting() {
        return realmGet$notifySetting();
    }

    /**
     * chatSetting has no getter or setter other than these two raw accessors.
     */
    public ChatSetting realmGet$chatSetting() {
        return chatSetting;
    }

    public boolean realmGet$isAgreeNftProvision() {
        return isAgreeNftProvision;
    }

    public boolean realmGet$isOffLineChecked() {
        return isOffLineChecked;
    }

    public boolean realmGet$isRemindNewFetcher() {
        return isRemindNewFetcher;
    }

    public boolean realmGet$isUseRetrieval() {
        return isUseRetrieval;
    }

    public int realmGet$language() {
        return language;
    }

    public NotifySetting realmGet$notifySetting() {
        return notifySetting;
    }

    public long realmGet$passkeyPromptSkippedAt() {
        return passkeyPromptSkippedAt;
    }

    public String realmGet$primaryKey() {
        return primaryKey;
    }

    public SecuritySetting realmGet$securitySetting() {
        return securitySetting;
    }

    public int realmGet$themeValue() {
        return themeValue;
    }

    public void realmSet$chatSetting(ChatSetting chatSetting) {
        this.chatSetting = chatSetting;
    }

    public void realmSet$isAgreeNftProvision(boolean isAgreeNftProvision) {
        this.isAgreeNftProvision = isAgreeNftProvision;
    }

    public void realmSet$isOffLineChecked(boolean isOffLineChecked) {
        this.isOffLineChecked = isOffLineChecked;
    }

    public void realmSet$isRemindNewFetcher(boolean isRemindNewFetcher) {
        this.isRemindNewFetcher = isRemindNewFetcher;
    }

    public void realmSet$isUseRetrieval(boolean isUseRetrieval) {
        this.isUseRetrieval = isUseRetrieval;
    }

    public void realmSet$language(int language) {
        this.language = language;
    }

    public void realmSet$notifySetting(NotifySetting notifySetting) {
        this.notifySetting = notifySetting;
    }

    public void realmSet$passkeyPromptSkippedAt(long passkeyPromptSkippedAt) {
        this.passkeyPromptSkippedAt = passkeyPromptSkippedAt;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void realmSet$securitySetting(SecuritySetting securitySetting) {
        this.securitySetting = securitySetting;
    }

    public void realmSet$themeValue(int themeValue) {
        this.themeValue = themeValue;
    }
}
