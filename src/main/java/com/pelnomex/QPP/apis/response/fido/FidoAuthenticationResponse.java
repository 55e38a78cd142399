/*
 * Maps a FIDO authentication result from JSON and exposes the account id, the credential id and a
 * session token ready for an Authorization header. The sign count, clone warning and session
 * expiry are parsed but have no getter here.
 */
package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.apis.response.FidoResponse;

public class FidoAuthenticationResponse extends FidoResponse {

  @SerializedName("accountId")
  private String accountId;

  @SerializedName("credentialId")
  private String credentialId;

  @SerializedName("signCount")
  private int signCount;

  @SerializedName("cloneWarning")
  private boolean cloneWarning;

  @SerializedName("sessionToken")
  private String sessionToken;

  @SerializedName("sessionExpiresAt")
  private String sessionExpiresAt;

  public String getAccountId() {
    return accountId;
  }

  public String getCredentialId() {
    return credentialId;
  }

  /**
   * Prefixes the stored token with the Bearer scheme, so a missing token yields "Bearer null".
   */
  public String getSessionToken() {
    return "Bearer "+sessionToken;
  }
}
