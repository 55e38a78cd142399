/*
 * Carries the account identifier from a FIDO session check, read from the JSON key accountId.
 */
package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.apis.response.FidoResponse;

public class CheckSessionResponse extends FidoResponse {

  @SerializedName("accountId")
  private String accountId;

  public String getAccountId() {
    return accountId;
  }
}
