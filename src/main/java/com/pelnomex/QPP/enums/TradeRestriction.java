/*
 * Converts a nullable byte code into a trade restriction, using NONE (-1) for null or unmatched
 * codes.
 */
package com.pelnomex.QPP.enums;

public enum TradeRestriction {

    NONE(-1), TRADE_ALLOWED(0), FORBIDDEN(1), WHITELISTED(2);

    private final byte value;

    TradeRestriction(int value){
        this.value = (byte) value;
    }

    public static TradeRestriction from(Byte value) {
        if(value == null) {
            return TradeRestriction.NONE;
        }

        for (TradeRestriction tradeRest : TradeRestriction.values()) {
            // The Byte is auto-unboxed to compare with the stored byte. Null was already handled
            // above, so unboxing cannot throw here.
            if (tradeRest.value == value) {
                return tradeRest;
            }
        }

        return NONE;
    }

    public byte getValue() {
        return value;
    }
}
