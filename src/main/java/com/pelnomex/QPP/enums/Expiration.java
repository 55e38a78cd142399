/*
 * Maps expiration codes 0 to 5 to a constant and its localized display name.
 */
package com.pelnomex.QPP.enums;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import com.pelnomex.QPP.R;

public enum Expiration {
    UNLIMITED(0),
    ONE_YEAR(1),
    TWO_YEAR(2),
    THREE_YEAR(3),
    FOUR_YEAR(4),
    FIVE_YEAR(5);

    /**
     * Stored as long although the constructor takes an int, so findTypeByValue compares longs.
     */
    long value;

    Expiration(int value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /**
     * Any other value, e.g. 6, returns UNLIMITED, the same as 0.
     */
    public static Expiration findTypeByValue(long value) {
        for (Expiration t : values())
            if (t.value == value)
                return t;
        return UNLIMITED;
    }

    public String getDisplayName() {
        // All six constants have a case, so the "unKnown" text is not reached.
        switch (this) {
            case UNLIMITED:
                return getLocalizedString(R.string.common_unlimited);
            case ONE_YEAR:
                return getLocalizedString(R.string.expired_one_year);
            case TWO_YEAR:
                return getLocalizedString(R.string.expired_two_year);
            case THREE_YEAR:
                return getLocalizedString(R.string.expired_three_year);
            case FOUR_YEAR:
                return getLocalizedString(R.string.expired_four_year);
            case FIVE_YEAR:
                return getLocalizedString(R.string.expired_five_year);
        }
        return "unKnown";
    }
}
