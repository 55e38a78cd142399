package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.utils.StringResourcesKt;

public enum SpecifyType {
    ALL,
    SELF_MADE,
    AUTHORIZE,
    FAVORITE;

    /**
     * Every constant has a case, so the empty starting value is never returned.
     */
    public String getString() {
        String result ="";
        switch (this) {
            case ALL:
                result = StringResourcesKt.getLocalizedString(2131820595);
                break;

            case SELF_MADE:
                result = StringResourcesKt.getLocalizedString(2131821929);
                break;
            case AUTHORIZE:
                result = StringResourcesKt.getLocalizedString(2131820664);
                break;
            case FAVORITE:
                result = StringResourcesKt.getLocalizedString(2131821107);
                break;
        }
        return result;
    }

    public int getDrawableRes() {
        // SELF_MADE and FAVORITE keep this starting value; only ALL and AUTHORIZE get their own.
        int result = 2131231593;
        switch (this) {
            case ALL:
                result = 2131231585;
                break;

            case AUTHORIZE:
                result = 2131231586;
                break;

            default:
                break;
        }

        return result;
    }
}
