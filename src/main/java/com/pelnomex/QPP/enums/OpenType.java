/*
 * Maps integer codes to three actions, each with a localized label. An unknown code falls back to
 * OPEN_APP, code 0, because there is no separate unknown constant.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum  OpenType{

    OPEN_APP(0),  // 開啟APP
    FETCH(1),     // 搶票
    EXCHANGE(2),  // 兌換
    ;

    int code;

    OpenType(int code) {
        this.code = code;
    }

    public static OpenType findTypeByValue(int code){
        for (OpenType type:values())
            if (type.code == code)
                return type;

        return OPEN_APP;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayName(){
        switch (this){
            case OPEN_APP:
                return StringResourcesKt.getLocalizedString(R.string.openApp);

            case EXCHANGE:
                return StringResourcesKt.getLocalizedString(R.string.exchange);

            case FETCH:
                return StringResourcesKt.getLocalizedString(R.string.punch_ticket);
        }
        // No current constant reaches this line, since all three have cases above.
        return "Unknown";
    }
}
