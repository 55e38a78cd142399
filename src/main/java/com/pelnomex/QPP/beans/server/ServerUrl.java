/*
 * Gson model for server settings: lists of service numbers, hosts and ports, a gcp list, and
 * several URL strings, each read from the JSON name in its SerializedName annotation.
 */
package com.pelnomex.QPP.beans.server;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServerUrl implements Serializable {
    @SerializedName("service")
    private ArrayList<Integer> serviceNum;
    @SerializedName("host")
    private ArrayList<String> host;
    @SerializedName("port")
    private ArrayList<String> port;
    @SerializedName("app_link_domain_name")
    private String appLinkDomainName;
    @SerializedName("app_link_url")
    private String appLinkUrl;
    @SerializedName("user_profile_url")
    private String userProfileUrl;
    @SerializedName("product_profile_url")
    private String productProfileUrl;
    @SerializedName("storage_base_url")
    private String storageBaseUrl;
    @SerializedName("forum_url")
    private String forumUrl;

    /**
     * The only field with a getter; Gson fills the other fields, but nothing in this class reads
     * them.
     */
    @SerializedName("gcp")
    private ArrayList<String> gcp;

    public ArrayList<String> getGcp() {
        return gcp;
    }
}
