/*
 * Maps integer room types to constants. Codes other than 0, 1 or 2, including -1, resolve to
 * UNKNOWN.
 */
package com.pelnomex.QPP.enums;

public enum RoomType {

    UNKNOWN(-1),
    NORMAL(0),
    GROUP(1),
    MULTIPLAYER(2),
    ;

    int value;

    RoomType(int value) {
        this.value = value;
    }

    public static RoomType findTypeByValue(int value){
        for(RoomType item : values())
            if (item.value == value)
                return item;

        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
