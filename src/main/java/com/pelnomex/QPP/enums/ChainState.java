/*
 * Maps integer chain codes to a state, with NONE (-1) for anything unmatched.
 */
package com.pelnomex.QPP.enums;

public enum ChainState {
    NONE(-1),
    PROCESSING(0),
    COMPLETE(1);

    int value;

    ChainState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unmatched code such as 2 returns NONE rather than throwing.
     */
    public static ChainState findStateByValue(int value) {
        for (ChainState s : values())
            if (s.value == value)
                return s;
        return NONE;
    }

}
