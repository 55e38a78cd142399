/*
 * Gson target for a credential's id, backup flags, attestation type, aaguid, clone warning,
 * nickname, sign count, transports and uvInitialized flag. It has no accessors, so its private
 * fields can be reached only through Gson or reflection.
 */
package com.pelnomex.QPP.apis.beans;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CredentialInfo {
    @SerializedName("credentialId")
    private String credentialId;

    @SerializedName("backupState")
    private boolean backupState;

    @SerializedName("backupEligible")
    private boolean backupEligible;

    @SerializedName("attestationType")
    private String attestationType;

    @SerializedName("aaguid")
    private String aaguid;

    @SerializedName("cloneWarning")
    private boolean cloneWarning;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("signCount")
    private int signCount;

    @SerializedName("transports")
    private List<String> transports;

    @SerializedName("uvInitialized")
    private boolean uvInitialized;

}
