package com.pelnomex.QPP.widget.keyboard;

import com.pelnomex.QPP.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One key of the CustomKeyboard: its type, the character a number key writes, and the icon of a
 * function or delete key.
 */
public final class KeyItem {

    public KeyboardKeyType type = KeyboardKeyType.TYPE_NONE;
    public char label;
    public int iconRes;

    public KeyItem(KeyboardKeyType type, char label, int iconRes) {
        this.type = type;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * The digit pad: 1 to 9, then an empty key, 0 and delete.
     */
    public static List<KeyItem> defaultKeys() {
        List<KeyItem> keys = new ArrayList<>();
        for (char c = '1'; c <= '9'; c++) {
            keys.add(new KeyItem(KeyboardKeyType.TYPE_NUMBER, c, 0));
        }
        keys.add(new KeyItem(KeyboardKeyType.TYPE_NONE, ' ', 0));
        keys.add(new KeyItem(KeyboardKeyType.TYPE_NUMBER, '0', 0));
        keys.add(new KeyItem(KeyboardKeyType.TYPE_DELETE, ' ', R.drawable.ic_delete));
        return keys;
    }
}
