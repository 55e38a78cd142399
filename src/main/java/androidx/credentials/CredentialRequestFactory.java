/*
 * Creates a BeginGetCredentialOption from id, type and data, and a CreateCredentialRequest builder
 * whose parameters arrive as data, type, candidate data but reach the constructor as type, data,
 * candidate data.
 */
package androidx.credentials;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class CredentialRequestFactory {

    public static BeginGetCredentialOption newBeginGetCredentialOption(String id, String type, Bundle data) {
        return new BeginGetCredentialOption(id, type, data);
    }

    public static android.credentials.CreateCredentialRequest.Builder newCreateCredentialRequestBuilder(Bundle data, String type, Bundle candidateData) {
        return new android.credentials.CreateCredentialRequest.Builder(type, data, candidateData);
    }
}
