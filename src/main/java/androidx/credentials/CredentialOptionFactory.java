/*
 * Builds a CredentialOption builder; the method takes data before type, but the constructor
 * receives type first.
 */
package androidx.credentials;

import android.os.Bundle;

public final class CredentialOptionFactory {

    public static android.credentials.CredentialOption.Builder newCredentialOptionBuilder(Bundle data, String type, Bundle candidateData) {
        return new android.credentials.CredentialOption.Builder(type, data, candidateData);
    }
}
