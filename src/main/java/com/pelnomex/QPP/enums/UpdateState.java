/*
 * Four states stored as ordinals; for example, findTypeByValue(2) gives REMOVE.
 */
package com.pelnomex.QPP.enums;

public enum UpdateState {
    NORMAL,
    ADD,
    REMOVE,
    UPDATE;


    /**
     * Out-of-range values, such as 4 or -1, fall back to NORMAL.
     */
    public static UpdateState findTypeByValue(int value) {
        for (UpdateState type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return NORMAL;
    }

    public int getValue() {
        return this.ordinal();
    }
}
