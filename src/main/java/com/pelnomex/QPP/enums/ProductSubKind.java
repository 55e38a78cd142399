/*
 * Maps sub-kind codes 1 to 4 to constants, with UNKNOWN for any other code. Only the first two
 * sub-kinds get a label and an icon.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum ProductSubKind {

    UNKNOWN(-1),
    SERIAL(1),  // 授權序號
    OR_CODE_OR_SPECIAL_CARD(2),  // 認證/QR Code/特製卡
    CUSTOM_SPECIAL_CARD(3),      // 客製特製卡
    CUSTOM_SPECIAL_CARD_V2(4),   // 客製特製卡_變體
    ;

    int value;

    ProductSubKind(int value) {
        this.value = value;
    }

    public static ProductSubKind findTypeByValue(int value){
        for (ProductSubKind type: values())
            if (type.value == value)
                return type;

        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }

    /**
     * CUSTOM_SPECIAL_CARD, CUSTOM_SPECIAL_CARD_V2 and UNKNOWN fall through to "unKnown" here and
     * to 0, meaning no drawable, in getIconRes.
     */
    public String getName(){
        switch(this){

            case SERIAL:
                return StringResourcesKt.getLocalizedString(R.string.boxVoucher);

            case OR_CODE_OR_SPECIAL_CARD:
                return StringResourcesKt.getLocalizedString(R.string.curtainVoucher);
        }
        return "unKnown";
    }

    /**
     * SERIAL reuses the box_voucher drawable that ProductKind also returns for HIDDEN_VOUCHER.
     */
    public int getIconRes(){
        switch(this){

            case SERIAL:
                return R.drawable.box_voucher;

            case OR_CODE_OR_SPECIAL_CARD:
                return R.drawable.curtain_voucher;
        }
        return 0;
    }
}
