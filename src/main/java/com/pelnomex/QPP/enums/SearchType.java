/*
 * Maps search target codes 0 and 1 to product and user searches. Any other code, such as 2,
 * resolves to NONE, whose own code is -1.
 */
package com.pelnomex.QPP.enums;

public enum SearchType {
    NONE(-1),
    PRODUCT(0),
    USER(1);

    private int value;

    SearchType(int value) {
        this.value = value;
    }

    public static SearchType findTypeByValue(int value) {
        for (SearchType type : values()) {
            if (type.value == value)
                return type;
        }

        return NONE;
    }

    public int getValue() {
        return value;
    }
}
