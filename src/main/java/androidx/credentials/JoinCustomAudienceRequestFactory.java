/*
 * Constructs a JoinCustomAudienceRequest builder in a local variable and returns nothing.
 */
package androidx.credentials;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinCustomAudienceRequestFactory {

    public static void createJoinCustomAudienceBuilder() {
        JoinCustomAudienceRequest.Builder builder = new JoinCustomAudienceRequest.Builder();
    }
}
