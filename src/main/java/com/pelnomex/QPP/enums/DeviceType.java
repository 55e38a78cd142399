/*
 * Maps device codes, given as an int or as text, to a device type and picks its icon.
 */
package com.pelnomex.QPP.enums;

import androidx.annotation.DrawableRes;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.NumberFormatUtils;

public enum DeviceType {

    MOBILE(0),
    IOS(1),
    ANDROID(2),
    ANDROID_SDK(3),
    SDK(4),
    UNKNOWN(-1);

    int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code without a constant, e.g. 9, returns UNKNOWN (-1).
     */
    public static DeviceType findTypeByValue(int value) {
        for (DeviceType t : values())
            if (t.value == value)
                return t;
        return UNKNOWN;
    }

    public static DeviceType parse(String value) {
        // The long is narrowed to int, keeping its low 32 bits, so 4294967298 becomes 2 and
        // matches ANDROID.
        int id = (int) NumberFormatUtils.parseLongOrZero(value);
        for (DeviceType t : values())
            if (id == t.value)
                return t;
        return UNKNOWN;
    }

    @DrawableRes
    public int getDrawableResource() {
        // The four phone-side types share the phone icon; SDK and UNKNOWN show the code icon.
        switch (this) {
            case MOBILE:
            case IOS:
            case ANDROID:
            case ANDROID_SDK:
                return R.drawable.icon_login_phone;
            case SDK:
            case UNKNOWN:
            default:
                return R.drawable.icon_code;
        }
    }
}
