/*
 * Maps an integer to verified or unverified VIP status. fromValue treats every code other than 1,
 * such as 2 or -1, as UNVERIFIED.
 */
package com.pelnomex.QPP.enums;

public enum VipStatus {
    UNVERIFIED(0), VERIFIED(1);

    private final int value;

    VipStatus(int value) {
        this.value = value;
    }

    public static VipStatus fromValue(int value) {
        for (VipStatus vipStatus : VipStatus.values()) {
            if (vipStatus.getValue() == value) {
                return vipStatus;
            }
        }
        return UNVERIFIED;
    }

    public int getValue() {
        return value;
    }
}
