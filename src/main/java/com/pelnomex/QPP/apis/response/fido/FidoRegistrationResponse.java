/*
 * Maps a FIDO registration result from JSON into fields for the new credential: its account and
 * credential ids, signature counter, attestation format, and the user-verification and backup
 * flags. Every field has a getter and none has a setter, so values arrive only through
 * deserialization.
 */
package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.apis.response.FidoResponse;

public class FidoRegistrationResponse extends FidoResponse {

  @SerializedName("accountId")
  private String accountId;

  @SerializedName("credentialId")
  private String credentialId;

  /**
   * A missing key leaves this at 0 and the boolean flags below at false.
   */
  @SerializedName("signCount")
  private int signCount;

  @SerializedName("attestationFormat")
  private String attestationFormat;

  @SerializedName("uvInitialized")
  private boolean uvInitialized;

  @SerializedName("backupEligible")
  private boolean backupEligible;

  @SerializedName("backupState")
  private boolean backupState;

  public String getAccountId() {
    return accountId;
  }

  public String getAttestationFormat() {
    return attestationFormat;
  }

  public String getCredentialId() {
    return credentialId;
  }

  public int getSignCount() {
    return signCount;
  }

  public boolean isBackupEligible() {
    return backupEligible;
  }

  public boolean isBackupState() {
    return backupState;
  }

  public boolean isUvInitialized() {
    return uvInitialized;
  }
}
