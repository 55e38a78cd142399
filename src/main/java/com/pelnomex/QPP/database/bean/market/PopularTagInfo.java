/*
 * Realm record of when the popular tags for one market type and language were last synced. The tag
 * list is @Ignore, so it lives only on the in-memory object and is attached with setPopularTags,
 * while id, language and sync time are persisted. Callers check isNeedSync to decide on a refresh
 * and then store the new time with setSyncTimeMills.
 */
package com.pelnomex.QPP.database.bean.market;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.MarketType;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class PopularTagInfo extends RealmObject {

    @PrimaryKey
    private String id;
    private long syncTimeMills;
    @Ignore
    private List<PopularTag> popularTags;
    private int language;

    public PopularTagInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static PopularTagInfo create(MarketType marketType, Language language) {
        final PopularTagInfo popularTagInfo = new PopularTagInfo();
        popularTagInfo.realmSet$id(parseID(marketType, language));
        popularTagInfo.realmSet$language(language.getValue());
        return popularTagInfo;
    }

    public static String parseID(MarketType marketType, Language language) {
        // Uses the enum name, not its value, so NFT with language value 1 gives "NFT_1".
        return marketType.name() + "_" + language.getValue();
    }

    public String getID() {
        return realmGet$id();
    }

    public Language getLanguage() {
        return Language.findLanguageByValue(realmGet$language());
    }

    public List<PopularTag> getPopularTags() {
        return popularTags;
    }

    public void setPopularTags(List<PopularTag> popularTags) {
        this.popularTags = popularTags;
    }

    public void setSyncTimeMills(long syncTimeMills) {
        realmSet$syncTimeMills(syncTimeMills);
    }

    public boolean isNeedSync() {
        // Absolute gap from DateTimeUtils.getDifference between now and the stored time under unit
        // argument 10; the stored time stays 0 until setSyncTimeMills runs.
        long span = Math.abs(DateTimeUtils.getDifference(System.currentTimeMillis(), 10, realmGet$syncTimeMills()));
        // A gap of 12 or more flags a refresh; 11 does not.
        final boolean isNeedSync = span >= 12;
        return isNeedSync;
    }

    public String realmGet$id() {
        return id;
    }

    public int realmGet$language() {
        return language;
    }

    public long realmGet$syncTimeMills() {
        return syncTimeMills;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$language(int language) {
        this.language = language;
    }

    public void realmSet$syncTimeMills(long syncTimeMills) {
        this.syncTimeMills = syncTimeMills;
    }
}
