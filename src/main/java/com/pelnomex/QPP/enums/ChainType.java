/*
 * Maps integer chain codes to a chain and builds a link for a hash from a localized per-chain
 * format string.
 */
package com.pelnomex.QPP.enums;

import static com.pelnomex.QPP.utils.ProductRules.reconnectServer;
import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import com.pelnomex.QPP.R;


public enum ChainType {
    NONE(0),
    ETHEREUM(1),
    POLYGON(2),
    BITCOIN(3);

    int value;

    ChainType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ChainType findTypeByValue(int value) {
        for (ChainType t : values())
            if (t.getValue() == value)
                return t;
        return NONE;
    }

    /**
     * Only POLYGON has its own format; ETHEREUM, BITCOIN and NONE all take the ether format.
     */
    public String getChainUrlWithHash(String hash) {
        String url;
        switch (this) {
            case POLYGON:
                url = getLocalizedString(R.string.chain_polygon_url_format);
                break;
            case ETHEREUM:
            default:
                // Called on every non-POLYGON branch, before the format string is read.
                reconnectServer();
                url = getLocalizedString(R.string.chain_ether_url_format);
        }
        // Appends the hash to the url string, e.g. "P/" and "ab" give "P/ab".
        return String.format("%1s%2s", url, hash);
    }
}
