/*
 * Describes a signed-in device: service id, serial number, type code, name, bracketed address and
 * an authorization flag. create builds one from separate values, and parse builds one from a
 * string of the form type:name[ip]. Both store the address wrapped in square brackets. Equality
 * and hashing cover every field except the authorization flag.
 */
package com.pelnomex.QPP.beans;

import android.util.Log;

import com.pelnomex.QPP.enums.DeviceType;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Device implements Serializable {

    private static final String TAG = "Device";

    private int serviceID;
    private int serialNumber;
    private int type;
    private String name;
    private String ipAddress;
    private boolean isAuthorized;

    /**
     * Keeps only the first bracketed part of ipAddress, without its brackets. With no brackets the
     * whole string is used, and either way it is re-wrapped in brackets.
     */
    public static Device create(int serviceID, int serialNumber, String name, byte type, String ipAddress) {
        Device device = new Device();
        device.serviceID = serviceID;
        device.serialNumber = serialNumber;
        device.name = name;
        device.type = type;
        Matcher m = Pattern.compile("(\\[[^\\]]*\\])").matcher(ipAddress);
        // For example "x[abc]y" gives "[abc]", and a plain "abc" gives "[abc]" as well.
        device.ipAddress = MessageFormat.format("[{0}]", m.find() ? m.group().substring(1, m.group().length() - 1) : ipAddress);

        return device;
    }

    public static Device parse(String value) {
        Device device = new Device();

        //解析格式 類型:名稱[IP]
        String[] serials = value.split(":", 2);
        // Any failure is logged and the partly filled device is still returned. Failures include a
        // missing colon, a non-numeric type, or no '[' after the colon, and in the last case type
        // and ipAddress are already set. parse never sets serviceID or serialNumber, so both stay
        // 0.
        try {
            device.type = Integer.parseInt(serials[0]);
            String ip = serials[1];
            Matcher m = Pattern.compile("(\\[[^\\]]*\\])").matcher(ip);
            if (m.find()) {
                ip = m.group(1);
                ip = ip.substring(1, ip.length() - 1);
            }
            device.ipAddress = MessageFormat.format("[{0}]", ip);
            // ip is reset to the unparsed remainder so that the name becomes everything before the
            // first '['. For example "3:Phone[abc]" gives type 3, name "Phone" and address
            // "[abc]".
            ip = serials[1];
            device.name = ip.substring(0, ip.indexOf("["));
        } catch (Exception ex) {
            Log.e(TAG, "解析登入裝置失敗");
        }
        return device;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        Device device = (Device) o;
        return serviceID == device.serviceID &&
                serialNumber == device.serialNumber &&
                type == device.type &&
                Objects.equals(name, device.name) &&
                Objects.equals(ipAddress, device.ipAddress);
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getName() {
        return name;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getServiceID() {
        return serviceID;
    }

    /**
     * The stored int code is converted to a DeviceType on every call.
     */
    public DeviceType getType() {
        return DeviceType.findTypeByValue(type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serviceID, serialNumber, type, name, ipAddress);
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public void setAuthorized(boolean isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

}
