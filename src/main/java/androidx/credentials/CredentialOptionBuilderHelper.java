/*
 * Adds one credential option to a platform get-credential request builder.
 */
package androidx.credentials;

public final class CredentialOptionBuilderHelper {

    public static void addCredentialOption(android.credentials.GetCredentialRequest.Builder builder,
            android.credentials.CredentialOption option) {
        builder.addCredentialOption(option);
    }
}
