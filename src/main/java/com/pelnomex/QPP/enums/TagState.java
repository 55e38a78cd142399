/*
 * Maps integer tag states to constants with localized titles. findTypeByValue scans every constant
 * and returns NONE for any unmatched code.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum TagState {

    NONE(-1),

    USABLE(0),  // 可使用
    USED(1),    // 已使用
    OPENED(2),  // 已開啟
    REVOKED(3), // 已撤銷
    ;

    int value;

    TagState(int value) {
        this.value = value;
    }

    public static TagState findTypeByValue(int value) {
        for (TagState type : values())
            if (type.getValue() == value)
                return type;

        return TagState.NONE;
    }

    public int getValue() {
        return value;
    }

    /**
     * NONE has no case and returns an empty string. A code such as 7 resolves to NONE and so
     * displays no title.
     */
    public String getTitle(){
        switch (this){
            case USABLE:
                return StringResourcesKt.getLocalizedString(R.string.tagUsable);

            case USED:
                return StringResourcesKt.getLocalizedString(R.string.tagUsed);

            case OPENED:
                return StringResourcesKt.getLocalizedString(R.string.opened);

            case REVOKED:
                return StringResourcesKt.getLocalizedString(R.string.revoked);
        }
        return "";
    }
}
