package com.pelnomex.QPP.utils;

import com.appsflyer.AppsFlyerLib;

public final class DeepLinkSource implements db.g_2<String> {

    /**
     * 訂閱 AppsFlyer 的深層連結，並將結果送往 emitter。
     */
    @Override
    public void a(db.f_2<String> emitter) throws Exception {
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkListenerImpl(emitter));
    }


}
