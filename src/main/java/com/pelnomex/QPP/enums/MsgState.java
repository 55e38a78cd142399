/*
 * Maps integer message-state codes, negative and non-negative, to a state.
 */
package com.pelnomex.QPP.enums;

public enum MsgState {
    UN_SEND(-3),
    DELETING(-2),
    SENDING(-1),
    NORMAL(0),
    DELETE_BY_SENDER(1),
    ACCOUNT_DELETED(2),
    ;

    int value;

    MsgState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes, e.g. 3, return UN_SEND rather than NORMAL.
     */
    public static MsgState findTypeByValue(int value) {
        for (MsgState t : values()) {
            if (t.value == value)
                return t;
        }
        return UN_SEND;
    }
}
