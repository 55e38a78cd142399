/*
 * Maps integer barter codes to a status.
 */
package com.pelnomex.QPP.enums;

public enum BarterStatus {
    NORMAL(0),
    COMPLETED(1),
    REMOVED(2);

    int value;

    BarterStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes fall back to NORMAL, e.g. 5 gives NORMAL, so they can't be told apart from a
     * real 0.
     */
    public static BarterStatus findTypeByValue(int value) {
        for (BarterStatus t : values())
            if (t.value == value)
                return t;
        return NORMAL;
    }
}
