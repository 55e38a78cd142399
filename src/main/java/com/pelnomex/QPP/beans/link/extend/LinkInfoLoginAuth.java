/*
 * Login-authorization link whose four string fields are copied from the map without decoding. The
 * "platform" value becomes a DeviceType through DeviceType.parse and is kept as its int value,
 * which getDeviceType maps back with findTypeByValue.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.enums.DeviceType;

import java.util.Map;

/**
 * 新登入認證類別，解析與存放帶來的連結資訊
 */
public class LinkInfoLoginAuth extends AppLinkInfo {


    private final String vendorID;

    private final String authType;

    private final String verification;

    private final String vendorData;

    private final int deviceType;


    public LinkInfoLoginAuth(Map<String, String> attrs) {
        super(attrs);
        vendorID = attrs.get("vendor");
        authType = attrs.get("authType");
        verification = attrs.get("verification");
        vendorData = attrs.get("vendorData");

        String deviceTypeStr = attrs.get("platform");
        this.deviceType = DeviceType.parse(deviceTypeStr).getValue();
    }


    public String getVendorID() {
        return this.vendorID;
    }

    public String getAuthType() {
        return this.authType;
    }

    public String getVerification() {
        return this.verification;
    }

    /**
     * Returns the "vendorData" value exactly as received.
     */
    public String getEncryptVendorData() {
        return this.vendorData;
    }

    public DeviceType getDeviceType() {
        return DeviceType.findTypeByValue(deviceType);
    }
}
