/*
 * Serializable holder for two ints, a text index and a type, exposed only through getters.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;

public class ExchangeData implements Serializable {
    private int textIndex;

    private int typeInt;

    public int getTextIndex() {
        return textIndex;
    }

    public int getTypeInt() {
        return typeInt;
    }
}
