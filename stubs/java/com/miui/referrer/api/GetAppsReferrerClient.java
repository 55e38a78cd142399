/*
 * Stand-in for Xiaomi's GetApps install-referrer API (com.miui.referrer), which no registry serves.
 * There is no GetApps store on this host: a connection attempt reports the service disconnected
 * and the client is never ready.
 */
package com.miui.referrer.api;

import android.content.Context;

public class GetAppsReferrerClient {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsServiceDisconnected();
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        return null;
    }

    public void endConnection() {
    }
}
