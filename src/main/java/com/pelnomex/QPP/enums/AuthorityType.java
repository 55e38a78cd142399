/*
 * Holds permission flags as bits, where ALL (0x7) is the union of the three single flags 0x1, 0x2
 * and 0x4.
 */
package com.pelnomex.QPP.enums;

public enum AuthorityType {
    NONE(0x0),
    REQUEST_TRANSFER(0x1),
    PUNCH_TICKET(0x2),
    EXCHANGE_VIRTUAL_ITEM(0x4),
    ALL(0x7);

    int value;

    AuthorityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches exact values only, so a mix such as 0x3 has no constant and returns NONE.
     */
    public static AuthorityType findTypeByValue(int value) {
        for (AuthorityType t : values())
            if (t.value == value)
                return t;
        return NONE;
    }
}
