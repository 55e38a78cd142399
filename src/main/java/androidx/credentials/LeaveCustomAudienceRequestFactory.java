/*
 * Constructs a LeaveCustomAudienceRequest builder in a local variable and returns nothing.
 */
package androidx.credentials;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveCustomAudienceRequestFactory {

    public static void createLeaveCustomAudienceBuilder() {
        LeaveCustomAudienceRequest.Builder builder = new LeaveCustomAudienceRequest.Builder();
    }
}
