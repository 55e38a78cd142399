/*
 * Wraps a data bundle in a new platform ClearCredentialStateRequest and returns it.
 */
package androidx.credentials;

import android.os.Bundle;

public final class ClearCredentialStateRequestFactory {

    public static android.credentials.ClearCredentialStateRequest newClearCredentialStateRequest(Bundle data) {
        return new android.credentials.ClearCredentialStateRequest(data);
    }
}
