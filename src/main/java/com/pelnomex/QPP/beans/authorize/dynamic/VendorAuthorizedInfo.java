/*
 * Pairs a vendor with its devices. create sets only the vendor, and the device list stays empty
 * until setDevices replaces it.
 */
package com.pelnomex.QPP.beans.authorize.dynamic;

import com.pelnomex.QPP.database.bean.Vendor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VendorAuthorizedInfo implements Serializable {

    private Vendor vendor;
    private List<VendorDevice> devices = new ArrayList<>();

    public VendorAuthorizedInfo() {
    }

    public static VendorAuthorizedInfo create(Vendor vendor) {
        VendorAuthorizedInfo authorizedInfo = new VendorAuthorizedInfo();
        authorizedInfo.vendor = vendor;
        return authorizedInfo;
    }

    public List<VendorDevice> getDevices() {
        return devices;
    }

    public Vendor getVendor() {
        return vendor;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the passed list show
     * here.
     */
    public void setDevices(List<VendorDevice> devices) {
        this.devices = devices;
    }

}
