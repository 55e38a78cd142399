/*
 * Mirrors JSON with id, rawId, type and a nested response holding clientDataJSON and
 * attestationObject. No accessors exist, so the fields are read and written only by reflection, as
 * Gson does.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RegistrationCredential implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("rawId")
    private String rawId;
    @SerializedName("response")
    private VerificationResponseData response;
    @SerializedName("type")
    private String type;

    public static class VerificationResponseData implements Serializable {
        @SerializedName("clientDataJSON")
        private String clientDataJSON;
        @SerializedName("attestationObject")
        private String attestationObject;
    }
}
