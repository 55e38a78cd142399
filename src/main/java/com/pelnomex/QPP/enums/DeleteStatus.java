/*
 * Maps integer deletion codes to a status, with NONE (0) as the default.
 */
package com.pelnomex.QPP.enums;

public enum DeleteStatus {
    NONE(0),
    SCHEDULE(1),
    CANCELED(2);

    int value;

    DeleteStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes such as 3 return NONE, the same constant as code 0.
     */
    public static DeleteStatus findTypeByValue(int value) {
        for (DeleteStatus t : values())
            if (t.value == value)
                return t;
        return NONE;
    }
}
