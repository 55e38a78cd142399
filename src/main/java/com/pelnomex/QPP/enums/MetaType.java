/*
 * Two constants whose getValue is the ordinal: NONE is 0 and CUSTOM_CARD is 1.
 */
package com.pelnomex.QPP.enums;

public enum MetaType {

    NONE,
    CUSTOM_CARD,
    ;
    public int getValue() {
        return this.ordinal();
    }
}
