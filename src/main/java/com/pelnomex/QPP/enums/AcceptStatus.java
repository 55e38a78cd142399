/*
 * Maps a request's integer accept status to a constant and picks the localized sender description
 * and time title for it.
 */
package com.pelnomex.QPP.enums;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import com.pelnomex.QPP.R;

public enum AcceptStatus {
    WAIT_ACCEPT(0),
    ACCEPTED(1),
    REFUSED(2),     //拒絕款項請求
    RETRIEVED(3),   //撤回款項請求
    RETRIEVED_BY_SYSTEM(4);   //撤回款項請求

    int value;

    AcceptStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code without a constant falls back to WAIT_ACCEPT, e.g. 7 gives WAIT_ACCEPT.
     */
    public static AcceptStatus findTypeByValue(int value) {
        for (AcceptStatus t : values())
            if (t.value == value)
                return t;
        return WAIT_ACCEPT;
    }

    /**
     * ACCEPTED has no case, so it reaches the final return and shares the WAIT_ACCEPT send
     * description; RETRIEVED_BY_SYSTEM shares the RETRIEVED text.
     */
    public String getDisplaySenderDescription() {
        switch (this) {
            case WAIT_ACCEPT:
                return getLocalizedString(R.string.request_transfer_send_description);
            case REFUSED:
                return getLocalizedString(R.string.request_transfer_refused_send_description);
            case RETRIEVED:
            case RETRIEVED_BY_SYSTEM:
                return getLocalizedString(R.string.request_transfer_retrieved_send_description);
        }
        return getLocalizedString(R.string.request_transfer_send_description);
    }

    /**
     * ACCEPTED again falls through to the duration title used for WAIT_ACCEPT; both retrieved
     * states show the plain time title.
     */
    public String getDisplayEndTimeTitleDescription() {
        switch (this) {
            case WAIT_ACCEPT:
                return getLocalizedString(R.string.request_transfer_duration_title);
            case RETRIEVED:
            case RETRIEVED_BY_SYSTEM:
                return getLocalizedString(R.string.request_transfer_time_title);
            case REFUSED:
                return getLocalizedString(R.string.request_transfer_refused_time_title);

        }
        return getLocalizedString(R.string.request_transfer_duration_title);
    }

}
