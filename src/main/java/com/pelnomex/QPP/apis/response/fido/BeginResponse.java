/*
 * Holds the WebAuthn options returned by the server as a Gson JSON object and returns them as JSON
 * text.
 */
package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.JsonObject;
import com.pelnomex.QPP.apis.response.FidoResponse;

import com.google.gson.annotations.Expose;

public class BeginResponse extends FidoResponse {

    @Expose
    private JsonObject publicKey;

    /**
     * Calls toString on the stored object, so this fails if setPublicKey was never called.
     */
    public String getPublicKey() {
        return publicKey.toString();
    }

    public void setPublicKey(JsonObject publicKey) {
        this.publicKey = publicKey;
    }
}
