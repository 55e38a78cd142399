/*
 * Maps integer message-type codes to a type, with NONE (-1) for anything unmatched.
 */
package com.pelnomex.QPP.enums;

public enum MsgType {
    NONE(-1),
    SYSTEM(-2),
    TEXT(1),
    ORDER_INFO(2),
    MEDIA_PIC(3),//圖像
    ;

    int value;

    MsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes, e.g. 4, return NONE.
     */
    public static MsgType findTypeByValue(int value) {
        for (MsgType t : values())
            if (t.value == value)
                return t;
        return NONE;
    }
}
