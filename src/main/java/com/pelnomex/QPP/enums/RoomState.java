/*
 * Maps integer room states to constants. Any code other than 0, 1 or 2 is treated as NORMAL rather
 * than as an error.
 */
package com.pelnomex.QPP.enums;

public enum RoomState {

    NORMAL(0),
    DELETE(1),
    HIDDEN(2),  // 多對多聊天時, 滑動移除房間
    ;

    int value;

    RoomState(int value) {
        this.value = value;
    }

    public static RoomState findStateByValue(int value){
        for(RoomState item : values())
            if (item.value == value)
                return item;

        return NORMAL;
    }

    public int getValue() {
        return value;
    }
}
