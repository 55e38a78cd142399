package com.pelnomex.QPP.enums;

import kotlinx.coroutines.d0_2;

public enum UserGroupType {
    OFFICIAL,
    FAVORITE,
    CONTACT,
    NONE,
   ;
    /**
     * FAVORITE and NONE share the default string; only OFFICIAL and CONTACT have their own.
     */
    public String getName() {
        String result = "";
        switch (this) {
            case OFFICIAL:
                result = d0_2.W(2131821584);
                break;
            case CONTACT:
                result = d0_2.W(2131820850);
                break;
            default:
                result = d0_2.W(2131822266);
                break;

        }
        return result;

    }
}
