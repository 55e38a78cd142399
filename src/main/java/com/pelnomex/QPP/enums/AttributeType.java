/*
 * Maps integer attribute codes to a type, with NONE (-1) for anything unmatched.
 */
package com.pelnomex.QPP.enums;

public enum AttributeType {
    NONE(-1),
    WORD(1),
    VALUE(2);

    int value;

    AttributeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unmatched codes such as 0 or 3 return NONE.
     */
    public static AttributeType findTypeByValue(int value) {
        for (AttributeType t : values())
            if (t.value == value)
                return t;
        return NONE;
    }
}
