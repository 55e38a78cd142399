package com.pelnomex.QPP.design.setting.views.authorize.dynamic;

import com.pelnomex.QPP.beans.authorize.dynamic.VendorAuthorizedInfo;
import com.pelnomex.QPP.beans.authorize.dynamic.VendorDevice;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callbacks.BaseCallback;

/**
 * View contract for VendorAuthorizedInfoActivity. It receives the load failure, the loaded info,
 * and each device whose access was removed.
 */
public interface VendorAuthorizedInfoView extends BaseCallback {

    /**
     * Callbacks for loading vendor authorize info failed
     *
     * @param e The exception occurred when loading vendor authorize info
     */
    void onLoadFailed(SocketException e);

    /**
     * Callbacks for showing vendor authorize info
     *
     * @param authorizedInfo The vendor authorize info
     */
    void showVendorInfo(VendorAuthorizedInfo authorizedInfo);

    /**
     * Callbacks for removing specified device data
     *
     * @param device The removed device data
     */
    void onDeviceRemoved(VendorDevice device);
}
