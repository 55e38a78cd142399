/*
 * Maps stored integer tag codes to voucher tag kinds. For each kind it supplies the tag states a
 * screen should list and a localized title. Unknown codes fall back to NONE, so lookups never
 * return null.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
    No:0                      -> 無標籤
    No:1                      -> 實體券
    No:2                      -> 隱藏券 序號
    No:3                      -> 隱藏券 QR Code
 */
public enum TagType {
    /**
     * RANDOM has code 4 but gets neither a state list nor a title, so it behaves like NONE in both
     * display methods.
     */
    NONE(0), PHYSICAL_VOUCHER(1), HIDDEN_VOUCHER_SERIAL(2), HIDDEN_VOUCHER_QR_CODE(3), RANDOM(4);

    int value;

    TagType(int value){
        this.value = value;
    }

    /**
     * Linear scan over values(). Any code with no match, such as 7 or -1, yields NONE rather than
     * null or an exception.
     */
    public static TagType findTypeByValue(int value){
        for (TagType mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }

        return NONE;
    }

    /**
     * Both hidden-voucher kinds share one list, which adds OPENED between USABLE and USED. NONE
     * and RANDOM fall through to a new empty list. The Arrays.asList results are fixed-size, so
     * callers must not add to or remove from them.
     */
    public List<TagState> getDisplayTagStateList(){
        switch (this){
            case PHYSICAL_VOUCHER:{
                return Arrays.asList(TagState.USABLE, TagState.USED, TagState.REVOKED);
            }

            case HIDDEN_VOUCHER_QR_CODE:
            case HIDDEN_VOUCHER_SERIAL:{
                return Arrays.asList(TagState.USABLE, TagState.OPENED, TagState.USED, TagState.REVOKED);
            }
        }
        return new ArrayList<>();
    }

    public int getValue(){
        return value;
    }

    public String getTitle(){
        switch (this){
            case PHYSICAL_VOUCHER:{
                return StringResourcesKt.getLocalizedString(R.string.physical);
            }
            case HIDDEN_VOUCHER_SERIAL:{
                return StringResourcesKt.getLocalizedString(R.string.serial_number);
            }
            case HIDDEN_VOUCHER_QR_CODE:{
                return StringResourcesKt.getLocalizedString(R.string.qr_code);
            }
            // NONE and RANDOM get an empty title.
            default: return "";
        }
    }
}
