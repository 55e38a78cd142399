/*
 * Pass-through helpers: one adds an authentication action to a begin-get response builder, another
 * sets the origin on a create-credential request builder, and the third method is empty.
 */
package androidx.credentials;

import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialResponse;

public final class BeginGetCredentialResponseHelper {

    public static void reserveCreateCredentialSlot() {}

    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }

    public static void setCreateCredentialOrigin(android.credentials.CreateCredentialRequest.Builder builder, String origin) {
        builder.setOrigin(origin);
    }
}
