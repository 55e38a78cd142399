/*
 * Protocol identifier made of a main value and a sub-value. Only values listed in
 * ProtocolConstants.specialValues use the sub-value.
 */
package com.pelnomex.QPP.connection.sockets;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.apache.commons.lang3.ArrayUtils;

public class ProtocolNumber implements Serializable {

    private int value;
    private int subValue;

    public static ProtocolNumber create(int value, int subValue) {
        ProtocolNumber number = new ProtocolNumber();
        number.value = value;
        number.subValue = subValue;
        return number;
    }

    /**
     * Example: value 5 and sub-value 3 give 3 if 5 is special, otherwise 5.
     */
    public int getRealValue() {
        return isSpecial() ? subValue : value;
    }

    /**
     * Adds both parts whether or not the number is special, so the same example gives 8.
     */
    public int getTotalValue() {
        return value + subValue;
    }

    public int getValue() {
        return value;
    }

    public boolean isSpecial() {
        return ArrayUtils.contains(ProtocolConstants.specialValues, value);
    }

    @NonNull
    @Override
    public String toString() {
        // A special number prints as "協定編號 5_3". A non-special one prints only the main value.
        return isSpecial() ?
                "協定編號 " + value + "_" + subValue :
                "協定編號 " + value;
    }
}
