/*
 * Stand-in for Xiaomi's GetApps install-referrer API (com.miui.referrer), which no registry serves:
 * the referrer details AppsFlyer reads. The stand-in client never hands one out.
 */
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    public String getInstallReferrer() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0L;
    }

    public String getInstallVersion() {
        return null;
    }
}
