package com.pelnomex.QPP.enums;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;


public enum AppLink {
    NONE("unknown"),
    USER_INFO("information"),               // 個人名片
    MEMBER_INITIATIVE("membership_fetch"),  // 會員 (自動)
    PRODUCT_INFO("commodity_info"),         // 商品資訊
    OTP("otp_display"),                     // OTP
    TRANSFER_PRODUCT_REQUEST("commodity_request"),// 扣款請求
    TRANSFER_PRODUCT_REQUEST_V2("commodity_request_v2"),//扣款請求
    EXTERNAL_LOGIN("vendor_login"),//SDK登入
    LOGIN("login"),//登入
    LOGIN_AUTH("login_auth"),// 登入確認
    COMPREHENSIVE_INFO("info"),
    NFT_INFO("nft_info"),
    SHOW_PRODUCT_WITH_TOKEN("commodity_with_token"), //商品現身
    REQUEST_TOKEN_BY_APP("request_token_by_app"), // 獲取後端Token
    USER_MARKET_INFO("market_info"), // 市場
    MARKET_ORDER_INFO("order_info"),  //我的交易訂單資訊
    VENDOR_SHOWING("vendor_showing")    //廠商商品現身
    ;

    private final String value;

    AppLink(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null or empty link gives NONE. When isAppLink(uri) holds, only the path with "/app/" removed
     * is compared, e.g. path "/app/otp_display" gives OTP. Otherwise the whole link must equal a
     * value exactly.
     */
    public static AppLink findTypeByLink(@NonNull String link) {
        if (!TextUtils.isEmpty(link)) {
            String verifyLink = link;
            Uri uri = Uri.parse(link);
            if (isAppLink(uri)) {
                verifyLink = uri.getPath().replace("/app/", "");
            }
            for (AppLink t : values()) {
                if (t.getValue().equals(verifyLink))
                    return t;
            }
        }
        return NONE;
    }

    /**
     * A null or unmatched value gives NONE.
     */
    public static AppLink findTypeByValue(String value) {
        for (AppLink t : values())
            if (t.value.equals(value))
                return t;
        return NONE;
    }

    /**
     * A link of the app's own site (with or without "www.") whose path starts with "/app/".
     */
    public static boolean isAppLink(Uri uri) {
        String host = uri.getHost(), path = uri.getPath();
        return ("www.app-host.example".equals(host) || "app-host.example".equals(host)) && path != null && path.startsWith("/app/");
    }
}
