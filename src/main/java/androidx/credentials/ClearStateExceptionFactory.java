/*
 * Builds a platform ClearCredentialStateException from an error type and message, passed in that
 * order.
 */
package androidx.credentials;

import android.credentials.ClearCredentialStateException;

public final class ClearStateExceptionFactory {

    public static ClearCredentialStateException createClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }
}
