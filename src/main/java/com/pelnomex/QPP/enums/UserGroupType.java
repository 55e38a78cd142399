package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.utils.StringResourcesKt;

public enum UserGroupType {
    OFFICIAL,
    FAVORITE,
    USERS,
    NONE,
   ;
    /**
     * FAVORITE and NONE share the default string; only OFFICIAL and CONTACT have their own.
     */
    public String getName() {
        String result = "";
        switch (this) {
            case OFFICIAL:
                result = StringResourcesKt.getLocalizedString(2131821584);
                break;
            case USERS:
                result = StringResourcesKt.getLocalizedString(2131820850);
                break;
            default:
                result = StringResourcesKt.getLocalizedString(2131822266);
                break;

        }
        return result;

    }
}
