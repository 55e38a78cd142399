/*
 * Captures the retry count and over-retry time from a SecuritySetting through create. For code -7
 * it formats security_code_retry_left with that count, and it sends every other code to
 * DexException's table.
 */
package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.setting.SecuritySetting;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class SecurityException extends DexException {

    private int retrySize;
    private long overRetryTimeMills;

    /**
     * Leaves retrySize and overRetryTimeMills at 0, so code -7 then formats a count of 0.
     */
    public SecurityException(int error) {
        super(error);
    }

    public static SecurityException create(int error, SecuritySetting setting) {
        SecurityException se = new SecurityException(error);
        se.retrySize = setting.getRetrySize();
        se.overRetryTimeMills = setting.getOverRetryTimeMills();
        return se;
    }

    public long getOverRetryTimeMills() {
        return overRetryTimeMills;
    }

    @Override
    public String getApiExceptionMessage(int errorCode) {
        String msg;
        switch (errorCode) {
            case -7:
                // With retrySize 2, this formats security_code_retry_left with 2 in place of
                // DexException's api_error_7.
                msg = StringResourcesKt.getFormattedString(R.string.security_code_retry_left, retrySize);
                break;
            default:
                msg = super.getApiExceptionMessage(errorCode);
        }
        return msg;
    }
}
