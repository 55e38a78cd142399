/*
 * Describes one device kind authorised for a vendor, with a size, an authorisation flag and the
 * vendor's id. The nested Type enum maps stored integer codes to kinds and supplies each kind's
 * display name and icon resource.
 */
package com.pelnomex.QPP.beans.authorize.dynamic;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;

public class VendorDevice implements Serializable {

    private String name;
    private int size;
    private Type type = Type.NONE;
    private boolean isAuthorized = false;
    private String vendorId;

    public VendorDevice() {
    }

    /**
     * Always marks the device authorised and copies the vendor id. The name is taken from
     * type.getName() once here and stored, not recomputed on later calls.
     */
    public static VendorDevice create(int size, Vendor vendor, Type type) {
        VendorDevice device = new VendorDevice();
        device.type = type;
        device.vendorId = vendor.getId();
        device.name = type.getName();
        device.isAuthorized = true;
        device.size = size;
        return device;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public Type getType() {
        return type;
    }

    public int getTypeValue() {
        return type.getValue();
    }

    public String getVendorId() {
        return vendorId;
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public void setAuthorized(boolean authorized) {
        isAuthorized = authorized;
    }

    public enum Type {

        NONE(0),
        PC(1),
        MOBILE(2),
        WEB(3);

        int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in order. A value with no match, such as 7, falls back to NONE
         * rather than failing.
         */
        public static Type findTypeByValue(int value) {
            for (Type t : Type.values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return NONE;
        }

        /**
         * PC has no case of its own, so it falls to the default branch and shares the NONE icon.
         */
        public int getDrawableResource() {
            switch (this) {
                case MOBILE:
                    return R.drawable.ic_mobile_phone;
                case WEB:
                    return R.drawable.ic_web_browser;
                case NONE:
                default:
                    return R.drawable.ic_unknow;
            }
        }

        /**
         * NONE and unmatched cases return the fixed string "unknown". The other kinds read
         * localized string resources.
         */
        public String getName() {
            switch (this) {
                case PC:
                    return StringResourcesKt.getLocalizedString(R.string.desktop);
                case MOBILE:
                    return StringResourcesKt.getLocalizedString(R.string.mobile);
                case WEB:
                    return StringResourcesKt.getLocalizedString(R.string.web_page);
                case NONE:
                default:
                    return "unknown";
            }
        }

        public int getValue() {
            return value;
        }
    }
}
