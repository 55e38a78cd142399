/*
 * Turns one AppsFlyer deep-link result into RxJava signals: a found link becomes one string item
 * followed by completion, and any other status ends the stream with an error.
 */
package com.pelnomex.QPP.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

/**
 * 【深層連結結果】
 * */
public final class DeepLinkListenerImpl implements DeepLinkListener {

    /**
     * Raw-typed emitter from DeepLinkSource; each branch below sends it a terminal signal.
     */
    public final io.reactivex.FlowableEmitter emitter;

    public DeepLinkListenerImpl(final io.reactivex.FlowableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDeepLinking(@NonNull final DeepLinkResult deepLinkResult) {

        final DeepLinkResult.Status status = deepLinkResult.getStatus();
        if (status == DeepLinkResult.Status.FOUND) {
            final DeepLink deepLink = deepLinkResult.getDeepLink();
            final String deepLinkValue = deepLink.getDeepLinkValue();

            String appLink;
            // 確認深層連結
            if (!TextUtils.isEmpty(deepLinkValue)) {
                appLink = deepLinkValue;
                Log.d("DexAppsFlyer", "深層連結：" + appLink);
            } else { // 確認 AppLink
                // Without a deep link value, the "link" parameter is used instead, and it may be
                // null.
                appLink = deepLink.getStringValue("link");
                if (!TextUtils.isEmpty(appLink)) {
                    Log.d("DexAppsFlyer", "appLink：" + appLink);
                }
            }

            // A found result that lacks both values still emits an empty string, so success always
            // yields exactly one item.
            emitter.onNext(appLink != null ? appLink : "");
            emitter.onComplete();
        } else if (status == DeepLinkResult.Status.NOT_FOUND) {
            // 找不到深層連結
            Log.d("DexAppsFlyer", "No deep link found");
            // The Throwable carries no message, so the reason appears only in the log.
            emitter.onError(new Throwable());
        } else {
            Log.e("DexAppsFlyer", "Deep link error: " + deepLinkResult.getError());
            // 深層連結發生異常
            emitter.onError(new Throwable());
        }
    }

}
