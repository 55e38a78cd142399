/*
 * Turns a last sign-in timestamp into a localized "time ago" message and a theme color attribute.
 * Both are computed once in create and stored next to the raw value. getTextColor resolves the
 * stored attribute against an Activity when the text is shown.
 */
package com.pelnomex.QPP.beans;

import android.app.Activity;

import datetime.DateTimeUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.util.Calendar;

import uiutils.ColorUtils;

public class LastLoginResult implements Serializable {
    /**
     * -1 means there is no sign-in to show. Zero or any other negative value means the sign-in
     * failed. A positive value is the timestamp handed to DateTimeUtils.
     */
    private long timeMills;

    private String msg;
    private int colorRes;

    public static LastLoginResult create(long timeMills) {
        LastLoginResult result = new LastLoginResult();
        result.timeMills = timeMills;

        String display = "";
        int textColorRes = 0;

        // With -1 the message stays empty and the color attribute stays 0.
        if (result.timeMills != -1) {
            if (timeMills <= 0) {
                display = StringResourcesKt.getLocalizedString(R.string.lastSignInFailed);
                textColorRes = R.attr.colorPrimary;
            } else {
                // The absolute value is taken, so a negative hour count gives the same text as its
                // positive counterpart.
                long hours = DateTimeUtils.getElapsedUnits(Calendar.HOUR, timeMills);
                hours = Math.abs(hours);
                long day = hours / 24;

                // Anything older than 90 whole days uses the alert color. For example, 2400 hours
                // is 100 days, which is shown in the alert color as 3 months ago (100 / 30).
                if (day > 90) {
                    textColorRes = R.attr.colorAlert;
                } else {
                    textColorRes = R.attr.completeHighlight;
                }

                // Units are checked from largest to smallest, and each division truncates. So 400
                // days reads as 1 year and 59 days as 1 month.
                if (day >= 365) {
                    day = day / 365;
                    display = String.format(StringResourcesKt.getLocalizedString(R.string.timeElapsedYearsAgo), day);

                } else if(day >= 30){
                    day = day / 30;
                    display = String.format(StringResourcesKt.getLocalizedString(R.string.timeElapsedMonthsAgo), day);
                }else if (day >= 7) {
                    day = day / 7;
                    display = String.format(StringResourcesKt.getLocalizedString(R.string.timeElapsedWeeksAgo), day);
                } else if (day >= 1) {
                    display = String.format(StringResourcesKt.getLocalizedString(R.string.timeElapsedDaysAgo), day);
                } else {
                    // Here hours is already below 24, so the modulo leaves it unchanged. The floor
                    // of 1 makes a sign-in only minutes ago read as 1 hour ago.
                    hours = hours % 24;
                    hours = Math.max(hours, 1);
                    display = String.format(StringResourcesKt.getLocalizedString(R.string.timeElapsedHoursAgo), hours);
                }
            }
        }
        result.msg = display;
        result.colorRes = textColorRes;

        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getTextColor(Activity activity) {
        return ColorUtils.getColor(activity, colorRes);
    }

    /**
     * Only a positive timestamp counts as success; -1 and failed values both return false.
     */
    public boolean isSuccess() {
        return this.timeMills > 0;
    }


}
