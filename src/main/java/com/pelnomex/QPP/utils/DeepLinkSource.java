/*
 * Subscribes to AppsFlyer deep links on each Flowable subscription, delivering results through a
 * new DeepLinkListenerImpl bound to that emitter.
 */
package com.pelnomex.QPP.utils;

import com.appsflyer.AppsFlyerLib;

public final class DeepLinkSource implements io.reactivex.FlowableOnSubscribe<String> {

    /**
     * 訂閱 AppsFlyer 的深層連結，並將結果送往 emitter。
     */
    @Override
    public void subscribe(io.reactivex.FlowableEmitter<String> emitter) throws Exception {
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListenerImpl(emitter));
    }


}
