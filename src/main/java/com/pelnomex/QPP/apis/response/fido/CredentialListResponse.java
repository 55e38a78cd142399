/*
 * Wraps the CredentialInfo entries from the JSON key credentials; the getter returns that same
 * list, which is null when the key is absent.
 */
package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.apis.beans.CredentialInfo;
import com.pelnomex.QPP.apis.response.FidoResponse;

import java.util.List;

public class CredentialListResponse extends FidoResponse {

  @SerializedName("credentials")
  private List<CredentialInfo> credentials;

  public List<CredentialInfo> getCredentials() {
    return credentials;
  }
}
