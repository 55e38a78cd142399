/*
 * Stand-in for Xiaomi's GetApps install-referrer API (com.miui.referrer), which no registry serves.
 * The AppsFlyer SDK links against it; this host has no GetApps store, so the client reports the
 * service as disconnected and AppsFlyer goes on without that referrer.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
