/*
 * Notification kinds whose notify ID is the ordinal, each with a millisecond interval.
 */
package com.pelnomex.QPP.enums;

import java.util.concurrent.TimeUnit;

public enum LocalNotifyType {
    NONE,
    WAIT_ACCEPT,
    EXPIRATION_USE_REMIND,
    EXPIRATION_REMIND
    ;

    /**
     * Unknown IDs, such as 4 or -1, return NONE.
     */
    public static LocalNotifyType findTypeByValue(int value) {
        for (LocalNotifyType type : values()) {
            if (type.getNotifyID() == value) {
                return type;
            }
        }
        return NONE;
    }

    /**
     * Because the ID is the ordinal, reordering the constants changes every ID.
     */
    public int getNotifyID() {
        return this.ordinal();
    }

    /**
     * EXPIRATION_USE_REMIND gives 604800000 (7 days) and EXPIRATION_REMIND gives 259200000 (3
     * days); NONE and WAIT_ACCEPT give 0.
     */
    public long getTimeInternalMills() {
        switch (this) {
            case EXPIRATION_USE_REMIND:
                return TimeUnit.DAYS.toMillis(7);
            case EXPIRATION_REMIND:
                return TimeUnit.DAYS.toMillis(3);

            default:
                return 0;
        }
    }

}
