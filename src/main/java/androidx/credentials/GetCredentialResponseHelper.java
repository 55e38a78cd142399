/*
 * Adds one action to a begin-get credential response builder by passing it straight through.
 */
package androidx.credentials;

import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;

public final class GetCredentialResponseHelper {

    public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }
}
