/*
 * Turns a sort choice into two integers. getOrderByValue picks the field, 0 for creation time and
 * 1 for total price. getOrderTypeValue picks the direction, 0 for descending and 1 for ascending.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum Sort {

    NONE(0),

    // 時間
    DECREASE_TIME(1),    // 新到舊 (descending)
    INCREASE_TIME(2),    // 舊到新 (ascending)

    // 總價
    DECREASE_AMOUNT(3),  // 高到低 (descending)
    INCREASE_AMOUNT(4),  // 低到高 (ascending)
    ;

    int value;

    Sort(int value) {
        this.value = value;
    }

    public static Sort findSortByValue(int value){
        for (Sort item : Sort.values())
            if (item.value == value)
                return item;

        // Unknown codes default to newest first, not to NONE; for example, 9 gives DECREASE_TIME.
        return DECREASE_TIME;
    }

    public int getOrderByValue(){
        switch (this){
            case DECREASE_AMOUNT:
            case INCREASE_AMOUNT:
                return 1;  // totalPrice

            case NONE:
            case DECREASE_TIME:
            case INCREASE_TIME:
                return 0;  // createTime
        }

        return 0;
    }

    /**
     * Example: INCREASE_AMOUNT yields field 1 and direction 1, which is ascending price. NONE
     * yields 0 and 0, the same pair as DECREASE_TIME, so the two sort the same way.
     */
    public int getOrderTypeValue(){
        switch (this){
            case INCREASE_TIME:
            case INCREASE_AMOUNT:
                return 1;

            case NONE:
            case DECREASE_TIME:
            case DECREASE_AMOUNT:
                return 0;
        }

        return 0;
    }

    /**
     * NONE has no title and returns an empty string.
     */
    public String getTitle(){
        switch (this){
            case DECREASE_TIME:
                return StringResourcesKt.getLocalizedString(R.string.NewToOld);

            case INCREASE_TIME:
                return StringResourcesKt.getLocalizedString(R.string.OldToNew);

            case DECREASE_AMOUNT:
                return StringResourcesKt.getLocalizedString(R.string.HighestToLowest);

            case INCREASE_AMOUNT:
                return StringResourcesKt.getLocalizedString(R.string.LowestToHighest);
        }

        return "";
    }


    public int getValue() {
        return value;
    }
}
