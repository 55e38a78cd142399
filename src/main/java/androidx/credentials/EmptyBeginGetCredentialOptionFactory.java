/*
 * Builds a BeginGetCredentialOption from an id and type, using the shared Bundle.EMPTY as its data
 * instead of a caller-supplied bundle.
 */
package androidx.credentials;

import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;

public final class EmptyBeginGetCredentialOptionFactory {

    public static BeginGetCredentialOption newEmptyBeginGetCredentialOption(String id, String type) {
        BeginGetCredentialOption option = new BeginGetCredentialOption(id, type, Bundle.EMPTY);
        return option;
    }
}
