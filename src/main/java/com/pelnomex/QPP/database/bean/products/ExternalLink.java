/*
 * Holds one product's outbound link as a Realm record: a link type stored as the LinkType ordinal,
 * a website URL, an Android package name, an iOS app id, a URL scheme and a download URL. Four
 * static create methods build it from a product id, an item URL API response, NFT link data, or an
 * Element plus a type. All but the NFT one derive the key and primary key from the id. Public
 * setters flag isModified, while the constructor and factories write through the realmSet$
 * accessors and leave it false. Both isModified and isDigital are ignored by Realm, so they exist
 * only on the in-memory instance.
 */
package com.pelnomex.QPP.database.bean.products;

import android.text.TextUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemUrl;
import com.pelnomex.QPP.apis.beans.LinkData;
import com.pelnomex.QPP.apis.response.item.ItemUrlSelectResponse;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.realm.RealmObject;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ExternalLink extends RealmObject {
    // 解析DB使用的
    @PrimaryKey
    private String primaryKey;
    private long id;
    private String key;
    private int type;/// LinkType
    private String webSite;
    private String packageName;
    private String iosAppID;
    private String urlScheme;
    private String downloadLink;
    @Ignore
    private boolean isModified;
    @Ignore
    private boolean isDigital;
    private int dataState;

    /**
     * Starts every string field empty and the type and data state at NONE, so a link built without
     * source data has empty strings rather than null and fails isValidate.
     */
    public ExternalLink() {
        realmSet$type(LinkType.NONE.getValue());
        realmSet$webSite("");
        realmSet$packageName("");
        realmSet$iosAppID("");
        realmSet$urlScheme("");
        realmSet$downloadLink("");
        realmSet$dataState(DataState.NONE.getValue());
    }

    /**
     * Only the id, key and primary key are set here, and the rest keep the constructor defaults.
     * The primary key joins id and key with an underscore: for id 42 the key is "UC:42:1" and the
     * primary key is "42_UC:42:1".
     */
    public static ExternalLink create(long id) {
        ExternalLink item = new ExternalLink();
        item.realmSet$id(id);
        item.realmSet$key("UC:" + id + ":1");
        item.realmSet$primaryKey(item.realmGet$id() + "_" + item.realmGet$key());
        return item;
    }

    /**
     * The data state follows the response's own validity, LOADED or FAILED, even when the response
     * carries no item URL. In that case the link keeps its empty strings and type NONE. The
     * website and download URLs pass through MiscUtils.toHttpsUrl before they are stored.
     */
    public static ExternalLink create(long id, ItemUrlSelectResponse response) {
        ItemUrl urlItem = response.getItemUrl();
        ExternalLink externalLink = create(id);
        externalLink.realmSet$dataState((response.isValidate() ? DataState.LOADED : DataState.FAILED).getValue());
        if (urlItem != null) {
            externalLink.realmSet$type(urlItem.getLinkType());
            externalLink.realmSet$packageName(urlItem.getAndroidPackageName());
            externalLink.realmSet$webSite(MiscUtils.toHttpsUrl(urlItem.getWebsite()));
            externalLink.realmSet$iosAppID(urlItem.getIosAppId());
            externalLink.realmSet$urlScheme(urlItem.getUrlScheme());
            externalLink.realmSet$downloadLink(MiscUtils.toHttpsUrl(urlItem.getDownloadLink()));
        }
        return externalLink;
    }

    /**
     * NFT 的例外~
     *
     * @param key  完整的產品Key
     * @param link NFT自己帶得外連
     */
    public static ExternalLink create(String key, LinkData link) {
        ExternalLink item = new ExternalLink();
        // Every NFT link shares the id SystemProductKind.NFT.getValue(), so only the caller's key
        // keeps their primary keys apart. The data state is left at NONE.
        item.realmSet$id(SystemProductKind.NFT.getValue());
        item.realmSet$key(key);
        item.realmSet$primaryKey(item.realmGet$id() + "_" + item.realmGet$key());
        if (link != null) {
            item.realmSet$type(link.getLinkType());
            item.realmSet$packageName(link.getAndroidPackageName());
            item.realmSet$webSite(MiscUtils.toHttpsUrl(link.getWebsite()));
            item.realmSet$iosAppID(link.getIosAppId());
            item.realmSet$urlScheme(link.getUrlScheme());
            item.realmSet$downloadLink(MiscUtils.toHttpsUrl(link.getDownloadLink()));
        }
        return item;
    }

    /**
     * 帶有描述的外連
     *
     * @param element Element
     * @param type    linkType
     * @return ExternalLink
     */
    public static ExternalLink create(Element element, LinkType type) {
        // The product id goes through create(long), so the key follows the "UC:<id>:1" form, and
        // iosAppID and urlScheme stay empty. isDigital is set only here, and since Realm ignores
        // it, a copy read back from the database has it false.
        ExternalLink externalLink = create(element.getProductId());
        externalLink.isDigital = true;
        externalLink.realmSet$type(type.getValue());
        externalLink.realmSet$packageName(element.getPackageName());
        externalLink.realmSet$webSite(createWebSiteUrl(element));
        externalLink.realmSet$downloadLink(element.getDirectUrl());
        return externalLink;
    }

    /**
     * Adds the extra parameters as a query string only when both parts are present. Web URL "W"
     * with params "a=1" gives "W?a=1", and "W" with no params gives "W". An empty web URL gives ""
     * whatever the params are.
     */
    private static String createWebSiteUrl(Element data) {
        String result;
        String webUrl = data.getWebUrl();
        String extraParams = data.getExtraParams();
        if (TextUtils.isEmpty(webUrl)) {
            result = "";
        } else if (TextUtils.isEmpty(extraParams)) {
            result = webUrl;
        } else {
            result = webUrl + '?' + extraParams;
        }
        return result;
    }

    /**
     * WEBSITE links need a web URL. NONE and APP links go through the default branch and need a
     * package name, so a NONE link that has a package name still counts as valid.
     */
    public boolean isValidate() {
        boolean empty;
        switch (getType()) {
            case WEBSITE:
                empty = TextUtils.isEmpty(getWebUrl());
                break;
            default:
                empty = TextUtils.isEmpty(getPackageName());
                break;
        }
        return !empty;
    }

    public boolean isDigital() {
        return isDigital;
    }

    /**
     * Prefers the key and falls back to the id as text only when the key is null or empty, which
     * can happen when the NFT factory is given an empty key.
     */
    public String getAnalyticsID() {
        if (!TextUtils.isEmpty(getKey())) {
            return getKey();
        }
        return String.valueOf(realmGet$id());
    }

    public long getProductId() {
        return realmGet$id();
    }

    public DataState getDataState() {
        return DataState.findTypeByValue(realmGet$dataState());
    }

    public LinkType getType() {
        return LinkType.findTypeByValue(realmGet$type());
    }

    public String getWebUrl() {
        return realmGet$webSite();
    }

    /**
     * Every public setter marks isModified. Realm ignores the flag, so it reports only changes
     * made through this instance and is never stored.
     */
    public void setWebUrl(String key) {
        isModified = true;
        this.realmSet$webSite(key);
    }

    public String getPackageName() {
        return realmGet$packageName();
    }

    public void setPackageName(String packageName) {
        isModified = true;
        this.realmSet$packageName(packageName);
    }

    public String getIosAppID() {
        return realmGet$iosAppID();
    }

    public void setIosAppID(String iosAppID) {
        isModified = true;
        this.realmSet$iosAppID(iosAppID);
    }

    public String getUrlScheme() {
        return realmGet$urlScheme();
    }

    public void setUrlScheme(String urlScheme) {
        isModified = true;
        realmSet$urlScheme(urlScheme);
    }

    public String getDownloadLinkUrl() {
        return realmGet$downloadLink();
    }

    public void setDownloadLink(String downloadLinkUrl) {
        isModified = true;
        realmSet$downloadLink(downloadLinkUrl);
    }

    public boolean isModified() {
        return isModified;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setType(int type) {
        isModified = true;
        realmSet$type(type);
    }

    /**
     * The realmGet$/realmSet$ pairs below read and write the persisted fields directly and never
     * touch isModified, which is why the constructor and factories use them.
     */
    public int realmGet$dataState() {
        return this.dataState;
    }

    public void realmSet$dataState(int dataState) {
        this.dataState = dataState;
    }

    public String realmGet$downloadLink() {
        return this.downloadLink;
    }

    public void realmSet$downloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public String realmGet$iosAppID() {
        return this.iosAppID;
    }

    public void realmSet$iosAppID(String iosAppID) {
        this.iosAppID = iosAppID;
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }

    public String realmGet$packageName() {
        return this.packageName;
    }

    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    public String realmGet$primaryKey() {
        return this.primaryKey;
    }

    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public int realmGet$type() {
        return this.type;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    public String realmGet$urlScheme() {
        return this.urlScheme;
    }

    public void realmSet$urlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    public String realmGet$webSite() {
        return this.webSite;
    }

    public void realmSet$webSite(String webSite) {
        this.webSite = webSite;
    }

    /**
     * getValue is the ordinal, so reordering or inserting constants would change what type values
     * already saved in the database decode to.
     */
    public enum LinkType {
        NONE,/// 0
        WEBSITE,/// 1
        APP;/// 2

        public int getValue() {
            return ordinal();
        }

        /**
         * A value that matches no constant, for example 5 or -1, decodes as NONE instead of
         * failing.
         */
        public static LinkType findTypeByValue(int val) {
            for (LinkType type : LinkType.values()) {
                if (type.getValue() == val) {
                    return type;
                }
            }
            return LinkType.NONE;
        }

        /**
         * Starts from the NONE label, so NONE shows it, while WEBSITE and APP replace it with
         * their own localized strings.
         */
        public String getDisplayValue() {
            String text = StringResourcesKt.getLocalizedString(R.string.tag_item_location_type_none);
            switch (this) {
                case WEBSITE:
                    text = StringResourcesKt.getLocalizedString(R.string.tag_item_location_type_web);
                    break;
                case APP:
                    text = StringResourcesKt.getLocalizedString(R.string.tag_item_location_type_app);
                    break;
            }
            return text;
        }
    }


}
