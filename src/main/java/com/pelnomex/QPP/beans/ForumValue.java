/*
 * Holds string parameters for a forum session and turns them into a request URL by appending them
 * as query parameters to AppConfig.FORUM_URL.
 */
package com.pelnomex.QPP.beans;

import java.io.Serializable;

import config.AppConfig;

public class ForumValue implements Serializable {

    private String id;
    private String randomNumber;
    private String serialNumber;
    private String serviceID;
    private String language;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getUrl() {
        // RandV gets the current time in milliseconds, so each call yields a different URL. Values
        // are appended as they are, and an unset field appears as the text "null". No '?' or '&'
        // is added before RandV, so the base URL must already end where the query begins.
        return new StringBuilder(AppConfig.FORUM_URL).append("RandV=" + System.currentTimeMillis())
                .append("&CNo=" + getSerialNumber())
                .append("&CRandom=" + getRandomNumber())
                .append("&uid=" + getId())
                .append("&ServiceId=" + getServiceID())
                .append("&language=" + getLanguage()).toString();
    }

}
