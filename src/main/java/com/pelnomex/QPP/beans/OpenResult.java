/*
 * Describes how an external destination should be opened, such as a website, an app package or a
 * download link, together with the parameters appended to it. Each static factory starts from
 * createBase, which fills in the current user id, the UI language and, optionally, the
 * outside-link reminder setting. The factory then sets a ResultKind, and getDirectUrl uses that
 * kind to decide which query parameters to add to the website.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.MiscUtils;

import java.io.Serializable;

public class OpenResult implements Serializable {
    private ResultKind kind;
    private String key;
    private String token;
    /**
     * This is false unless a factory asks createBase to read it from the security settings.
     */
    private boolean isNeedRemind;
    private String webSite = "";
    private String packageName = "";
    private String downloadLink = "";
    private ExternalLink.LinkType linkType = ExternalLink.LinkType.NONE;
    private Language language = Language.SYSTEM;
    /**
     * This stays 0 for the NORMAL and APP_LINK_REQUEST_TOKEN kinds, which do not send it in
     * getDirectUrl.
     */
    private long pid;
    /**
     * This holds the current user's id as text and is sent as the qppAccount parameter.
     */
    private String inviteCode;


    public OpenResult() {
        kind = ResultKind.NORMAL;
    }

    public static OpenResult createBase(boolean isNeedRemind) {
        String inviteCode = String.valueOf(ServerHelper.getInstance().getUserId());
        OpenResult result = new OpenResult();
        if (isNeedRemind) {
            // This is read from the database only when a reminder is requested. Otherwise
            // isNeedRemind keeps its default of false.
            result.isNeedRemind = DataBase.edit().getSetting().getSecuritySetting().isOutSideRemind();
        }
        result.inviteCode = inviteCode;
        result.language = MiscUtils.getLanguage();
        return result;
    }

    public static OpenResult create(String webSite, boolean isNeedRemind) {
        OpenResult result = createBase(isNeedRemind);
        result.kind = ResultKind.NORMAL;
        result.webSite = webSite;
        result.linkType = ExternalLink.LinkType.WEBSITE;
        return result;
    }

    public static OpenResult create(String webSite, String token, String key) {
        // This reuses the productId overload with the NFT product value, then overrides the kind
        // and adds the key that getDirectUrl appends for NFT links.
        OpenResult result = create(webSite, token, SystemProductKind.NFT.getValue());
        result.key = key;
        result.kind = ResultKind.NFT_URL_WITH_TOKEN;
        return result;
    }

    public static OpenResult create(String webSite, String token, long productId) {
        OpenResult result = createBase(true);
        result.kind = ResultKind.URL_WITH_TOKEN;
        result.pid = productId;
        result.webSite = webSite;
        result.packageName = "";
        result.downloadLink = "";
        result.token = token;
        result.linkType = ExternalLink.LinkType.WEBSITE;
        return result;
    }

    public static OpenResult create(ExternalLink link, String token, boolean isNeedRemind) {
        // Kind is chosen in order: an NFT product id gives NFT_URL_WITH_TOKEN, then a digital link
        // gives DIGIT_PRODUCT, and anything else gives PRODUCT.
        SystemProductKind kind = SystemProductKind.findKindByValue(link.getProductId());
        boolean isNFT = kind == SystemProductKind.NFT;
        OpenResult result = createBase(isNeedRemind);
        if (isNFT) {
            result.kind = ResultKind.NFT_URL_WITH_TOKEN;
        } else {
            result.kind = link.isDigital() ? ResultKind.DIGIT_PRODUCT : ResultKind.PRODUCT;
        }
        result.key = link.getKey();
        result.pid = link.getProductId();
        result.webSite = link.getWebUrl();
        result.packageName = link.getPackageName();
        result.downloadLink = link.getDownloadLinkUrl();
        result.token = token;
        result.linkType = link.getType();
        return result;
    }

    public static OpenResult create(QuickExchangeInfo quickExchangeInfo) {
        OpenResult result = createBase(true);
        result.kind = ResultKind.DIGIT_TREASURE_QUICK_EXCHANGE_EXTRA_LINK;
        result.pid = quickExchangeInfo.getProductId();
        result.webSite = quickExchangeInfo.getUrl();
        result.linkType = ExternalLink.LinkType.WEBSITE;
        return result;
    }

    public static OpenResult create(String packageName, String token) {
        OpenResult result = createBase(true);
        result.token = token;
        result.packageName = packageName;
        result.kind = ResultKind.APP_LINK_REQUEST_TOKEN;
        result.linkType = ExternalLink.LinkType.APP;
        return result;
    }

    public boolean isNeedRemind() {
        return isNeedRemind;
    }

    public String getDirectUrl() {
        String link = "";
        // This is true when a website is set and its text has no "lang" anywhere. In that case the
        // query starts with "lang=". Otherwise it starts empty, and the parameters below begin
        // with "&".
        boolean isContainsParams = webSite != null && !webSite.contains("lang");
        if (isContainsParams) {
            //基本
            link = "lang=" + language.getSimpleLanguageValue();
        }
        // Only token-bearing kinds add qppToken, and only NFT adds key. NORMAL and
        // APP_LINK_REQUEST_TOKEN add nothing beyond the language.
        switch (kind) {
            case PRODUCT:
            case DIGIT_PRODUCT:
            case URL_WITH_TOKEN:
                link += "&qppToken=" + token + "&qppCommodityID=" + pid + "&qppAccount=" + inviteCode;
                break;
            case NFT_URL_WITH_TOKEN:
                link += "&qppToken=" + token + "&qppCommodityID=" + pid + "&qppAccount=" + inviteCode + "&key=" + key;
                break;
            case DIGIT_TREASURE_QUICK_EXCHANGE_EXTRA_LINK:
                link += "&qppCommodityID=" + pid + "&qppAccount=" + inviteCode;
                break;
            case NORMAL:
            case APP_LINK_REQUEST_TOKEN:
            default:
        }
        if (webSite != null && webSite.contains("?")) {
            // Reached only when webSite holds "?", so it has at least one character and lastIndex is
            // a real index. No "&" is added when it ends in "?" or "&". Example: "a?b=1" with
            // URL_WITH_TOKEN gives "a?b=1&lang=..&qppToken=T&qppCommodityID=5&qppAccount=I".
            int questionMarkIndex = webSite.lastIndexOf("?");
            int lastIndex = webSite.length() - 1;
            String last = webSite.substring(lastIndex);
            boolean isContainsSign = !(questionMarkIndex == lastIndex || last.equals("&"));
            if (isContainsSign) {
                link = "&" + link;
            }
            return MiscUtils.toHttpsUrl(webSite + link);
        } else {
            return MiscUtils.toHttpsUrl(webSite + "?" + link);
        }
    }

    public String getDownloadLinkUrl() {
        return downloadLink;
    }

    public ResultKind getKind() {
        return kind;
    }

    public String getWebUrl() {
        return webSite;
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    public String getPackageName() {
        return packageName;
    }

    public ExternalLink.LinkType getLinkType() {
        return linkType;
    }

    public enum ResultKind {
        /**
         * 商品帶Token連結
         */
        PRODUCT,
        /**
         * 數字商品帶Token連結
         */
        DIGIT_PRODUCT,
        /**
         * 數位藏寶圖者快速兌換 連結
         */
        DIGIT_TREASURE_QUICK_EXCHANGE_EXTRA_LINK,
        /**
         * 帶Token連結
         */
        APP_LINK_REQUEST_TOKEN,
        /**
         * 帶Token連結
         */
        URL_WITH_TOKEN,
        /**
         * NFT·帶Token連結
         */
        NFT_URL_WITH_TOKEN,
        /**
         * 其他
         */
        NORMAL
    }
}
