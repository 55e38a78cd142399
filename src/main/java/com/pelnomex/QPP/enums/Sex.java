/*
 * Maps integer sex codes to constants, with NONE for unmatched codes. parse simply delegates to
 * findTypeByValue.
 */
package com.pelnomex.QPP.enums;

import java.util.Arrays;
import java.util.List;

public enum Sex {

    WOMEN(0),
    MAN(1),
    NONE(-1),
    ;

    int value;

    Sex(int value) {
        this.value = value;
    }

    public static Sex findTypeByValue(int value){
        for(Sex type: Sex.values())
            if(type.value == value)
                return type;

        return Sex.NONE;
    }

    public static Sex parse(int value){
        return findTypeByValue(value);
    }

    /**
     * Gives the same result on every constant: it lists MAN before WOMEN and leaves NONE out. The
     * returned list is fixed-size.
     */
    public List<Sex> getDisplayValues(){
        return Arrays.asList(Sex.MAN, Sex.WOMEN);
    }

    public int getValue() {
        return value;
    }
}
