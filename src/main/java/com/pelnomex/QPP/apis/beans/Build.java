/*
 * Gson-mapped holder for build time, commit SHA and version strings. It is read-only once
 * deserialized, since it has only getters.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Build implements Serializable {
    @SerializedName("buildTime")
    private String buildTime;

    @SerializedName("commitSha")
    private String commitSha;

    @SerializedName("version")
    private String version;

    public String getBuildTime() {
        return buildTime;
    }

    public String getCommitSha() {
        return commitSha;
    }

    public String getVersion() {
        return version;
    }
}
