/*
 * Two kinds stored as ordinals, with an icon given only for OFFICIAL.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;

public enum VerificationKind {
    NORMAL,
    OFFICIAL
    ;

    public int getValue() {
        return this.ordinal();
    }

    /**
     * Unknown values, such as 2 or -1, give NORMAL.
     */
    public static VerificationKind findKindByValue(int value) {
        for (VerificationKind item : values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        return NORMAL;
    }

    /**
     * NORMAL returns 0, which Android never assigns as a resource ID.
     */
    public int getDrawableRes() {
        int rawID = 0;
        switch (this) {
            case OFFICIAL:
                rawID = R.drawable.icon_listitem_coin_pressed;
                break;
            default:
                break;
        }
        return rawID;
    }
}
