/*
 * Wraps a LoginCredential in a request body under the JSON key "credential". The factory keeps a
 * reference to the given object rather than a copy, so later changes to it appear when the body is
 * serialized.
 */
package com.pelnomex.QPP.apis.request.fido;

import com.pelnomex.QPP.apis.beans.LoginCredential;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@NoArgsConstructor
public class FidoAuthenticationBody implements Serializable {

    @SerializedName("credential")
    private LoginCredential credential;

    public static FidoAuthenticationBody create(LoginCredential credential) {

        FidoAuthenticationBody fidoAuthenticationBody = new FidoAuthenticationBody();
        fidoAuthenticationBody.credential = credential;
        return fidoAuthenticationBody;
    }
}
