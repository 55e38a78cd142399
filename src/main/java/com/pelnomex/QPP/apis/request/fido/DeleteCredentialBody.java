/*
 * Builds a request body that names one credential by its id. The static factory is the only code
 * here that fills it, storing the argument unchanged under the JSON key "credentialId".
 */
package com.pelnomex.QPP.apis.request.fido;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@NoArgsConstructor
public class DeleteCredentialBody implements Serializable {

    @SerializedName("credentialId")
    private String credentialId;

    public static DeleteCredentialBody create(String credentialId) {
        DeleteCredentialBody deleteCredentialBody = new DeleteCredentialBody();
        deleteCredentialBody.credentialId = credentialId;
        return deleteCredentialBody;
    }
}
