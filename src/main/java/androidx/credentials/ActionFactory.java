/*
 * Static wrappers that build an Action from a Slice and set the origin string on a get-credential
 * request builder.
 */
package androidx.credentials;

import android.app.slice.Slice;
import android.service.credentials.Action;

public final class ActionFactory {

    public static Action newAction(Slice slice) {
        return new Action(slice);
    }

    public static void setGetCredentialOrigin(android.credentials.GetCredentialRequest.Builder builder, String origin) {
        builder.setOrigin(origin);
    }
}
