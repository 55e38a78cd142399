/*
 * Four group kinds, each naming itself through a localized string.
 */
package com.pelnomex.QPP.enums;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

public enum UserGroupType {
    OFFICIAL,
    FAVORITE,
    USERS,
    NONE,
   ;
    /**
     * Only OFFICIAL and USERS have their own strings, and USERS reuses
     * chat_room_action_dialog_text_5. FAVORITE and NONE both fall through to user_group_other.
     */
    public String getName() {
        String result = "";
        switch (this) {
            case OFFICIAL:
                result = StringResourcesKt.getLocalizedString(R.string.user_group_official);
                break;
            case USERS:
                result = StringResourcesKt.getLocalizedString(R.string.chat_room_action_dialog_text_5);
                break;
            default:
                result = StringResourcesKt.getLocalizedString(R.string.user_group_other);
                break;

        }
        return result;

    }
}
