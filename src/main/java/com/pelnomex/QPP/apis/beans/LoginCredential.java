/*
 * Models a public-key login credential as Gson-mapped fields: an id, a raw id, a nested
 * authenticator response, and a type that defaults to "public-key". No accessors are defined, so
 * the fields are only reached through serialization.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LoginCredential implements Serializable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName("rawId")
    private String rawId;
    @SerializedName(value = "response")
    private AuthenticatorResponse response;
    @SerializedName("type")
    private String type = "public-key";

    /**
     * Holds the client data, authenticator data, signature and user handle strings under their
     * exact JSON keys.
     */
    public static class AuthenticatorResponse {

        @SerializedName("clientDataJSON")
        private String clientDataJSON;
        @SerializedName("authenticatorData")
        private String authenticatorData;
        @SerializedName("signature")
        private String signature;
        @SerializedName("userHandle")
        private String userHandle;
    }
}
