/*
 * Gathers the data for one login authorization. The uid comes in directly, while the vendor id,
 * auth type, verification, encrypted data and device type are copied from a LinkInfoLoginAuth. Two
 * flags record whether to authorize and whether to close the app. parse does not set the vendor
 * User, so getVendor returns null until setVendor is called.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.beans.link.extend.LinkInfoLoginAuth;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DeviceType;

import java.io.Serializable;

public class DynamicAuthorize implements Serializable {

    private long uid;
    private String vendorID;
    private String authType;
    private String verification;
    private String encryptData;
    private boolean isAuthorize;
    private boolean isCloseApp;
    /**
     * Defaults to UNKNOWN until parse overwrites it with the device type from the link info.
     */
    private DeviceType type = DeviceType.UNKNOWN;
    private User vendor;

    /**
     * linkInfoLoginAuth must not be null, because every copied value is read from it.
     */
    public static DynamicAuthorize parse(long uid, boolean isAuthorize, boolean isCloseApp, LinkInfoLoginAuth linkInfoLoginAuth) {
        DynamicAuthorize dynamicAuthorize = new DynamicAuthorize();
        dynamicAuthorize.uid = uid;
        dynamicAuthorize.vendorID = linkInfoLoginAuth.getVendorID();
        dynamicAuthorize.authType = linkInfoLoginAuth.getAuthType();
        dynamicAuthorize.verification = linkInfoLoginAuth.getVerification();
        dynamicAuthorize.encryptData = linkInfoLoginAuth.getEncryptVendorData();
        dynamicAuthorize.type = linkInfoLoginAuth.getDeviceType();
        dynamicAuthorize.isAuthorize = isAuthorize;
        dynamicAuthorize.isCloseApp = isCloseApp;

        return dynamicAuthorize;
    }

    public String getAuthType() {
        return authType;
    }

    public DeviceType getDeviceType() {
        return type;
    }

    public String getEncryptData() {
        return encryptData;
    }

    public User getVendor() {
        return vendor;
    }

    public String getVendorID() {
        return vendorID;
    }

    /**
     * Returns the uid that was passed to parse.
     */
    public long getVendorUid() {
        return uid;
    }

    public String getVerification() {
        return verification;
    }

    public boolean isAuthorize() {
        return isAuthorize;
    }

    public boolean isCloseApp() {
        return isCloseApp;
    }

    public void setVendor(User vendor) {
        this.vendor = vendor;
    }

}
