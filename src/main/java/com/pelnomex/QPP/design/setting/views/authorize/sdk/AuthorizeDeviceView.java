/*
 * Callback contract for a device list screen: a load ends with either the device list or a
 * DexException, and a pick reports one device.
 */
package com.pelnomex.QPP.design.setting.views.authorize.sdk;

import com.pelnomex.QPP.beans.Device;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callbacks.BaseCallback;

public interface AuthorizeDeviceView extends BaseCallback {

    void onDevicesLoaded(List<Device> devices);

    void onLoadError(DexException e);

    void onDeviceSelected(Device device);

}
