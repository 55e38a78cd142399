/*
 * Builds a request body that carries one session token. The static factory sets the token, and
 * Gson writes it under the key "sessionToken".
 */
package com.pelnomex.QPP.apis.request.fido;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@NoArgsConstructor
public class CheckSessionBody implements Serializable {

    @SerializedName("sessionToken")
    private String sessionToken;

    public static CheckSessionBody create(String sessionToken) {
        CheckSessionBody checkSessionBody = new CheckSessionBody();
        checkSessionBody.sessionToken = sessionToken;
        return checkSessionBody;
    }
}
