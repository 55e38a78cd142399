/*
 * Builds a request body that pairs a credential id with a new nickname, sent under the keys
 * "credentialId" and "nickname". The factory stores both arguments unchanged, in that argument
 * order.
 */
package com.pelnomex.QPP.apis.request.fido;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import com.google.gson.annotations.SerializedName;

@NoArgsConstructor
public class RenameCredentialBody implements Serializable {

    @SerializedName("credentialId")
    private String credentialId;

    @SerializedName("nickname")
    private String nickname;

    public static RenameCredentialBody create(String credentialId ,String nickname) {

        RenameCredentialBody renameCredentialBody = new RenameCredentialBody();
        renameCredentialBody.credentialId = credentialId;
        renameCredentialBody.nickname = nickname;

        return renameCredentialBody;
    }
}
