/*
 * Creates provider-side credential objects: a BeginCreateCredentialRequest from a type, data
 * bundle and calling-app info, and a fresh BeginGetCredentialResponse builder on each call.
 */
package androidx.credentials;

import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;

public final class BeginRequestFactory {

    public static BeginCreateCredentialRequest newBeginCreateCredentialRequest(String type, Bundle data, CallingAppInfo info) {
        BeginCreateCredentialRequest request = new BeginCreateCredentialRequest(type, data, info);
        return request;
    }

    public static BeginGetCredentialResponse.Builder newBeginGetCredentialResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }
}
