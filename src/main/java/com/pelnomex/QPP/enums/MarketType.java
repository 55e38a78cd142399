/*
 * Maps integer market codes to a market type and gives its localized name.
 */
package com.pelnomex.QPP.enums;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import com.pelnomex.QPP.R;

public enum MarketType {
    NONE(-1),
    NFT(0),
    PRODUCT(1);

    int value;

    MarketType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes such as 2 return NONE (-1).
     */
    public static MarketType findTypeByValue(int value) {
        for (MarketType t : values())
            if (t.value == value)
                return t;
        return NONE;
    }

    public String getName(){
        // NONE has no case of its own and takes the default, so it shows the product name.
        switch (this) {
            case NFT:
                return getLocalizedString(R.string.market_type_nft);
            case PRODUCT:
            default:
                return getLocalizedString(R.string.market_type_product);
        }
    }
}
