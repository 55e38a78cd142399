/*
 * Holds the result of a send step: public-key options as raw JSON, an SMS transaction id, an
 * expiry time and an account id. The options are stored through setPublicKey and turned into an
 * androidx Credential Manager request for creating a passkey.
 */
package com.pelnomex.QPP.apis.response.fido;

import androidx.credentials.CreatePublicKeyCredentialRequest;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;
import com.pelnomex.QPP.apis.response.FidoResponse;

import com.google.gson.annotations.Expose;

public class SendResponse extends FidoResponse {

  @Expose
  private JsonObject publicKey;

  @SerializedName("expiresAt")
  private String expiresAt;

  @SerializedName("smsTxId")
  private String smsTxId;

  @SerializedName("accountId")
  private String accountId;

  public String getAccountId() {
    return accountId;
  }

  public CreatePublicKeyCredentialRequest getCredentialRequest() {
    // Passes the options as JSON text, so publicKey must be set before this is called.
    return new CreatePublicKeyCredentialRequest(publicKey.toString());
  }

  public String getSmsTxId() {
    return smsTxId;
  }

  public void setPublicKey(JsonObject publicKey) {
    this.publicKey = publicKey;
  }
}
