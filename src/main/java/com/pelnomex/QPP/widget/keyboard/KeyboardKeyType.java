/*
 * Lists the kinds of keypad key, each with a fixed int used as a RecyclerView view type and turned
 * back into a type by findKeyTypeByValue.
 */
package com.pelnomex.QPP.widget.keyboard;

public enum KeyboardKeyType {

    TYPE_NUMBER(0), TYPE_FUNCTION(1), TYPE_DELETE(2), TYPE_NONE(3);

    private int value;

    KeyboardKeyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the four values; any int without a match returns TYPE_NONE rather than
     * null.
     */
    public static KeyboardKeyType findKeyTypeByValue(int value) {
        for (KeyboardKeyType type: values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return TYPE_NONE;
    }

}
