/*
 * Groups an empty method, a method that constructs a GetTopicsRequest builder without returning
 * it, and a pass-through that sets the remote credential entry on a begin-get response builder.
 */
package androidx.credentials;

import android.adservices.topics.GetTopicsRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.RemoteEntry;

public final class BeginGetCredentialResponseBuilderHelper {

    public static void reserveResponseSlot() {}

    public static void createTopicsRequestBuilder() {
        GetTopicsRequest.Builder builder = new GetTopicsRequest.Builder();
    }

    public static void setRemoteCredentialEntry(BeginGetCredentialResponse.Builder builder, RemoteEntry entry) {
        builder.setRemoteCredentialEntry(entry);
    }
}
