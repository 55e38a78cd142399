/*
 * Turns an incoming deep link (an Intent's data URI, its extras Bundle, or a URL string) into a
 * typed link object. Every entry point first reduces its input to a string map. createFromMap then
 * picks a subclass from the map's "type" entry, lets that subclass read its own keys, and stamps
 * the resolved type on the result. valueOf(Intent) also keeps a pending link in preferences under
 * "last_app_link": an untyped intent replays the stored link unless the login status is
 * VERSION_UPDATED, while a typed intent clears it.
 */
package com.pelnomex.QPP.beans.link;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.beans.link.extend.LinkInfoMarketOrder;
import com.pelnomex.QPP.beans.link.extend.LinkInfoNft;
import com.pelnomex.QPP.beans.link.extend.LinkInfoProduct;
import com.pelnomex.QPP.beans.link.extend.LinkInfoRequestToken;
import com.pelnomex.QPP.beans.link.extend.LinkInfoShowProductWithToken;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequestV2;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoUserMarket;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.beans.link.extend.NotifyExternalLinkInfo;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AppLink;
import com.pelnomex.QPP.utils.MiscUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import storage.AppContextHolder;
import json.JsonParser;

import app.preference.PreferenceHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppLinkInfo implements Serializable {
    /**
     * Stored as the AppLink's string value rather than the enum, and getType converts it back on
     * each call. It holds NONE's value until createFromMap overwrites it, which happens after the
     * subclass constructor has run.
     */
    @Expose
    @SerializedName("Type")
    protected String type;
    /**
     * Invite code of the logged-in user at construction time, or "" when there is no owner or no
     * user.
     */
    @Expose
    @SerializedName("Actor")
    private String actorInviteCode;
    /**
     * 语言
     */
    @Expose
    @SerializedName("Lang")
    private int language;
    /**
     * Raw link string. Only valueOf(String) fills it, and only after construction, so it is ""
     * inside every constructor and for links built from a Bundle.
     */
    @Expose(serialize = false, deserialize = false)
    private String url = "";
    /**
     * Parsed query or extras map, kept as the constructor received it, so values taken from a URL
     * are still percent-encoded.
     */
    @Expose(serialize = false, deserialize = false)
    private Map<String, String> attrs = new LinkedHashMap<>();

    @Expose(serialize = false, deserialize = false)
    private Owner.Status status = Owner.Status.ON_WELCOME_PAGE;
    @Expose(serialize = false, deserialize = false)
    private String errorMsg = "";

    /**
     * 深层链接传过来携带的信息
     */
    @Expose(serialize = false, deserialize = false)
    private Intent extras;
    @Expose(serialize = false, deserialize = false)
    private boolean isNotifyExternalLinkOpened;

    /**
     * A data URI wins over extras; the extras are read only when getData() returns null.
     */
    public static AppLinkInfo valueOf(Intent intent) {
        AppLinkInfo appLinkInfo = null;
        Uri uri = intent.getData();
        if (uri != null) {
            appLinkInfo = valueOf(uri.toString());
        } else {
            appLinkInfo = valueOf(intent.getExtras());
        }
        // An untyped result picks up the stored pending link, except when the login status is
        // VERSION_UPDATED; any typed link discards the stored one instead.
        if (appLinkInfo.getType() == AppLink.NONE) {
            boolean isVersionUpdate = ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.VERSION_UPDATED;
            if (!isVersionUpdate) {
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(AppContextHolder.context);
                String str = preferenceHelper.preferences.getString("last_app_link", "");
                if (!TextUtils.isEmpty(str)) {
                    // The stored string goes back through valueOf(String), so it can itself come
                    // back as NONE.
                    appLinkInfo = AppLinkInfo.valueOf(str);
                    Log.e("AppLinkInfo", "有APP_LINK待處理，連結資訊為 " + appLinkInfo.getTypeValue());
                }
            }
        } else {
            PreferenceHelper.getInstance(AppContextHolder.context).preferences.edit().remove("last_app_link").apply();
        }
        // The intent is attached to whichever object is returned, including one rebuilt from
        // preferences.
        appLinkInfo.setExtras(intent);
        return appLinkInfo;
    }

    public static AppLinkInfo valueOf(Bundle bundle) {
        return createFromMap(bundleToMap(bundle));
    }

    public static AppLinkInfo valueOf(String url) {
        Uri uri = Uri.parse(url);
        // A link that fails this check falls through without a type key.
        if (AppLink.isAppLink(uri)) {
            HashMap<String, String> params = new HashMap<>();
            String path = uri.getPath();
            // A path of "/app/x" becomes type "x"; String.replace removes every "/app/" occurrence
            // in the path.
            params.put("type", path.replace("/app/", ""));
            // The encoded query keeps its percent-escapes, which is why several subclasses decode
            // particular values themselves.
            String query = uri.getEncodedQuery();
            if (!TextUtils.isEmpty(query)) {
                String[] queryParams = query.split("&");
                for (String param : queryParams) {
                    // The limit of 2 keeps "=" inside values, so "a=1&b&c=x=y" gives a→"1", b→""
                    // and c→"x=y". A repeated key keeps its last value.
                    String[] keyValue = param.split("=", 2);
                    params.put(keyValue[0], keyValue.length == 2 ? keyValue[1] : "");
                }
            }
            AppLinkInfo appLinkInfo = createFromMap(params);
            // Assigned after the constructor returns, so subclass constructors cannot see the URL.
            appLinkInfo.url = url;
            return appLinkInfo;
        }

        // Other links are parsed from an empty map
        AppLinkInfo appLinkInfo = createFromMap(new LinkedHashMap<String, String>());
        appLinkInfo.url = url;
        return appLinkInfo;
    }

    public AppLinkInfo() {
        this(new HashMap<>());
    }

    /**
     * This overwrites the field initializers, and the attrs argument replaces the fresh map. The
     * invite code and language are read from the current session each time an object is built,
     * including the objects NotifyExternalLinkInfo creates.
     */
    public AppLinkInfo(Map<String, String> attrs) {
        this.type = AppLink.NONE.getValue();
        this.url = "";
        this.attrs = new LinkedHashMap<>();
        this.status = Owner.Status.ON_WELCOME_PAGE;
        this.errorMsg = "";
        this.attrs = attrs;
        Owner owner = ServerHelper.getInstance().getOwner();
        String inviteCode = "";
        if (owner != null) {
            User user = owner.getUser();
            if (user != null) {
                inviteCode = user.getInviteCode();
            }
        }
        actorInviteCode = inviteCode;
        language = MiscUtils.getLanguage().getValue();
    }

    /**
     * The "type" string is resolved with AppLink.findTypeByLink. LOGIN and EXTERNAL_LOGIN share
     * LinkInfoLogin, MEMBER_INITIATIVE and PRODUCT_INFO share LinkInfoProduct, and any type
     * without a case gets a plain AppLinkInfo.
     */
    public static AppLinkInfo createFromMap(HashMap attrs) {
        AppLink appLink = AppLink.findTypeByLink((String) attrs.get("type"));
        AppLinkInfo appLinkInfo;
        switch (appLink) {
            case USER_INFO:
                appLinkInfo = new LinkInfoUserInfo(attrs);
                break;
            case VENDOR_SHOWING:
                appLinkInfo = new LinkInfoVendorShowing(attrs);
                break;
            case LOGIN:
            case EXTERNAL_LOGIN:
                appLinkInfo = new LinkInfoLogin(attrs);
                break;
            case TRANSFER_PRODUCT_REQUEST:
                appLinkInfo = new LinkInfoTransferRequest(attrs);
                break;
            case TRANSFER_PRODUCT_REQUEST_V2:
                appLinkInfo = new LinkInfoTransferRequestV2(attrs);
                break;
            case MEMBER_INITIATIVE:
            case PRODUCT_INFO:
                appLinkInfo = new LinkInfoProduct(attrs);
                break;
            case COMPREHENSIVE_INFO:
                appLinkInfo = new LinkInfoComprehensive(attrs);
                break;
            case REQUEST_TOKEN_BY_APP:
                appLinkInfo = new LinkInfoRequestToken(attrs);
                break;
            case LOGIN_AUTH:
                appLinkInfo = new LinkInfoLoginAuth(attrs);
                break;
            case SHOW_PRODUCT_WITH_TOKEN:
                appLinkInfo = new LinkInfoShowProductWithToken(attrs);
                break;
            case NFT_INFO:
                appLinkInfo = new LinkInfoNft(attrs);
                break;
            case MARKET_ORDER_INFO:
                appLinkInfo = new LinkInfoMarketOrder(attrs);
                break;
            case USER_MARKET_INFO:
                appLinkInfo = new LinkInfoUserMarket(attrs);
                break;
            default:
                appLinkInfo = new AppLinkInfo(attrs);
        }
        // Set only after construction, so every subclass constructor sees NONE from getType().
        appLinkInfo.type = appLink.getValue();
        return appLinkInfo;
    }

    /**
     * The default payload holds only the type; subclasses that carry ids or sharer codes override
     * this.
     */
    public String getNotifyExternalLinkJson() {
        return JsonParser.gson.toJson(
                NotifyExternalLinkInfo.create(getType()));
    }


    public void setExtras(Intent extras) {
        this.extras = extras;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatus(Owner.Status status) {
        this.status = status;
    }

    public String getActorInviteCode() {
        return actorInviteCode;
    }

    public AppLink getType() {
        return AppLink.findTypeByValue(this.type);
    }

    public void setType(AppLink type) {
        this.type = type.getValue();
    }

    public String getUrl() {
        return this.url;
    }

    public Map<String, String> getAttrs() {
        return this.attrs;
    }

    public String getTypeValue() {
        return this.type;
    }

    public Owner.Status getStatus() {
        return this.status;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * Returns a new empty Intent when none is attached, so callers need no null check. That Intent
     * is not stored, though, so changes made to it are lost.
     */
    public Intent getExtras() {
        return extras != null ? extras : new Intent();
    }

    public boolean isNotifyExternalLinkOpened() {
        return isNotifyExternalLinkOpened;
    }

    public void setNotifyExternalLinkOpened(boolean isNotifyExternalLinkOpened) {
        this.isNotifyExternalLinkOpened = isNotifyExternalLinkOpened;
    }

    /**
     * A null bundle gives an empty map, which then has no "type". Values are read with getString,
     * so an extra that is not a String comes back as null.
     */
    public static HashMap bundleToMap(Bundle bundle) {
        HashMap appLink = new HashMap();
        if (bundle != null) {
            Iterator keys = bundle.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                appLink.put(key, bundle.getString(key));
            }
        }
        return appLink;
    }
}
