/*
 * Maps integer possession states to constants. findStatusByValue scans every constant and returns
 * NONE, which is also state 0, for any code with no match, such as 5.
 */
package com.pelnomex.QPP.enums;

public enum  PossessStatus{

    NONE(0),

    // 集齊
    COLLECTION(1),

    // 攜出(自己開)
    SELF_MADE(2),

    // 攜出(授權他開)
    AUTHORIZE(3),

    // 設定
    SET(4);

    int value;

    PossessStatus(int value) {
        this.value = value;
    }

    public static PossessStatus findStatusByValue(int value){
        for (PossessStatus item : PossessStatus.values())
            if (item.value == value)
                return item;

        return NONE;
    }

    public int getValue() {
        return value;
    }
}
