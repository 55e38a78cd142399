/*
 * Three pass-throughs: build a CreateCredentialException from a type and message, add a credential
 * entry to a begin-get response builder, and wrap a Slice in a new RemoteEntry.
 */
package androidx.credentials;

import android.app.slice.Slice;
import android.credentials.CreateCredentialException;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public final class CredentialExceptionFactory {

    public static CreateCredentialException createCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }

    public static void addCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
        builder.addCredentialEntry(entry);
    }

    public static RemoteEntry newRemoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }
}
