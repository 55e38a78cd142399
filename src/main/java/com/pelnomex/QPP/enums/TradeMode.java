/*
 * Maps a stored integer to a trade mode. findTypeByValue returns NONE for any code outside 0 to 2
 * instead of null.
 */
package com.pelnomex.QPP.enums;

public enum TradeMode {
    NONE(0), USE_FREE_CHARGE(1), USE_RETRIEVAL(2);

    int value;

    TradeMode(int value){
        this.value = value;
    }

    public static TradeMode findTypeByValue(int value){
        for (TradeMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }

        return NONE;
    }

    public int getValue(){
        return value;
    }
}
