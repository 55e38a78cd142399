/*
 * Codes a paging direction as 0, 1 or 2; it has no reverse lookup from a code.
 */
package com.pelnomex.QPP.enums;

public enum LoadDirection {
    NONE(0),
    BEFORE(1),
    AFTER(2);

    int value;

    LoadDirection(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
