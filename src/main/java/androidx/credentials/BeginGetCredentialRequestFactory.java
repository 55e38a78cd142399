/*
 * One method has an empty body; the other returns a new BeginGetCredentialRequest builder on each
 * call.
 */
package androidx.credentials;

import android.service.credentials.BeginGetCredentialRequest;

public final class BeginGetCredentialRequestFactory {

    public static void reserveBeginGetCredentialSlot() {}

    public static BeginGetCredentialRequest.Builder newBeginGetCredentialRequestBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }
}
