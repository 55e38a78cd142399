/*
 * Sets the remote create entry on a begin-create response builder, passing the builder and entry
 * straight through.
 */
package androidx.credentials;

import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class BeginCreateCredentialResponseHelper {

    public static void setRemoteCreateEntry(BeginCreateCredentialResponse.Builder builder, RemoteEntry entry) {
        builder.setRemoteCreateEntry(entry);
    }
}
