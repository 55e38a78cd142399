/*
 * Maps a service health report: flags for rate limiting, auditing, MDS and an MDS deny-list
 * policy, the names of the ceremony store, store and rate-limit backends, and a nested Build
 * object. Gson fills each field from the key named on it, and the getters return the values
 * unchanged.
 */
package com.pelnomex.QPP.apis.response.fido;

import com.google.gson.annotations.SerializedName;
import com.pelnomex.QPP.apis.beans.Build;
import com.pelnomex.QPP.apis.response.FidoResponse;

public class HealthResponse extends FidoResponse {

  @SerializedName("rateLimitEnabled")
  private boolean rateLimitEnabled;

  @SerializedName("auditEnabled")
  private boolean auditEnabled;

  /**
   * If a key is absent, this flag and the other flags stay false and the backend names stay null.
   */
  @SerializedName("mds")
  private boolean mds;

  @SerializedName("mdsPolicyDenylist")
  private boolean mdsPolicyDenylist;

  @SerializedName("ceremonyStoreBackend")
  private String ceremonyStoreBackend;

  @SerializedName("storeBackend")
  private String storeBackend;

  @SerializedName("rateLimitBackend")
  private String rateLimitBackend;

  /**
   * Read as a nested JSON object, and null if the key is missing.
   */
  @SerializedName("build")
  private Build build;

  public Build getBuild() {
    return build;
  }

  public String getCeremonyStoreBackend() {
    return ceremonyStoreBackend;
  }

  public String getRateLimitBackend() {
    return rateLimitBackend;
  }

  public String getStoreBackend() {
    return storeBackend;
  }

  public boolean isAuditEnabled() {
    return auditEnabled;
  }

  public boolean isMds() {
    return mds;
  }

  public boolean isMdsPolicyDenylist() {
    return mdsPolicyDenylist;
  }

  public boolean isRateLimitEnabled() {
    return rateLimitEnabled;
  }
}
