/*
 * Returns a fresh BeginCreateCredentialResponse builder on each call, so separate callers never
 * share one builder.
 */
package androidx.credentials;

import android.service.credentials.BeginCreateCredentialResponse;

public final class BeginCreateCredentialResponseFactory {

    public static BeginCreateCredentialResponse.Builder newBeginCreateCredentialResponseBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }
}
