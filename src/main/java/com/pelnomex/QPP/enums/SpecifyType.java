/*
 * Four constants, each giving a localized label through getString and a drawable selector through
 * getDrawableRes.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum SpecifyType {
    ALL,
    SELF_MADE,
    AUTHORIZE,
    FAVORITE;

    /**
     * Every constant has a case here, so the empty initial value is never returned.
     */
    public String getString() {
        String result ="";
        switch (this) {
            case ALL:
                result = StringResourcesKt.getLocalizedString(R.string.specify_all);
                break;

            case SELF_MADE:
                result = StringResourcesKt.getLocalizedString(R.string.specify_self_made);
                break;
            case AUTHORIZE:
                result = StringResourcesKt.getLocalizedString(R.string.specify_authorize);
                break;
            case FAVORITE:
                result = StringResourcesKt.getLocalizedString(R.string.specify_favorite);
                break;
        }
        return result;
    }

    /**
     * Starts from selector_commoditylist_loudly, which SELF_MADE and FAVORITE keep. Only ALL and
     * AUTHORIZE swap it, for selector_commodity_trade and selector_commodity_use respectively.
     */
    public int getDrawableRes() {
        int result = R.drawable.selector_commoditylist_loudly;
        switch (this) {
            case ALL:
                result = R.drawable.selector_commodity_trade;
                break;

            case AUTHORIZE:
                result = R.drawable.selector_commodity_use;
                break;

            default:
                break;
        }

        return result;
    }
}
