/*
 * Builds a GetCredentialException from an error type and message, and wraps a Slice in a new
 * CreateEntry; both pass their arguments straight through.
 */
package androidx.credentials;

import android.app.slice.Slice;
import android.credentials.GetCredentialException;
import android.service.credentials.CreateEntry;

public final class GetCredentialExceptionFactory {

    public static GetCredentialException createGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }

    public static CreateEntry newCreateEntry(Slice slice) {
        return new CreateEntry(slice);
    }
}
