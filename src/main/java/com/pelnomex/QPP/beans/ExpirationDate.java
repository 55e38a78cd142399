/*
 * Computes a remaining-time summary once, at creation, from an expiration timestamp and a
 * reference time. The summary is an urgency state, a localized message and a theme color
 * attribute, and the getters only read these stored values. The difference between the two times
 * is cut into minutes, hours and days, and each output is picked from its own threshold ladder. If
 * the expiration is -1 or not positive, the state stays NONE, the message is empty and the color
 * attribute is 0.
 */
package com.pelnomex.QPP.beans;

import android.app.Activity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.util.Calendar;


import datetime.DateTimeUtils;

import uiutils.ColorUtils;

public class ExpirationDate implements Serializable {
    private long expirationTimeMills;
    private long nowTimeMills;
    private String msg;
    private int colorRes;
    private State state = State.NONE;

    public static ExpirationDate create(long expirationTimeMills) {
        return create(System.currentTimeMillis(), expirationTimeMills);
    }

    public static ExpirationDate create(long now, long expirationTimeMills) {
        ExpirationDate result = new ExpirationDate();
        result.expirationTimeMills = expirationTimeMills;
        // A zero reference time is replaced with the current clock, so create(0, x) behaves like
        // create(x).
        result.nowTimeMills = now == 0 ? System.currentTimeMillis() : now;
        String msg = "";
        State state = State.NONE;
        int colorRes = 0;
        // Any value up to 0, including -1, skips all computation and keeps the NONE, empty and 0
        // defaults set above.
        if (expirationTimeMills != -1) {
            if (expirationTimeMills > 0) {
                //剩餘時間
                long remainMills = DateTimeUtils.getDifference(result.nowTimeMills, Calendar.SECOND, expirationTimeMills);
                // The difference is divided by 60, 60 and 24 with integer division. Example: a
                // difference of 90000 gives 1500 minutes, 25 hours and 1 day.
                long remainMinutes = remainMills / 60;
                long remainHours = remainMinutes / 60;
                long remainDays = remainHours / 24;
                //顏色
                if (remainDays > 89) {
                    colorRes = R.attr.edit_profile_activity_resolve_color;
                } else {
                    // The color bands are over 89 days, 7 to 89 days, and under 7 days. In the
                    // last band, color depends on whether anything remains. These bands do not
                    // match the state bands below, so exactly 7 days gets the middle color but the
                    // WITHIN_7_DAYS state.
                    if (remainDays > 6) {
                        colorRes = R.attr.custom_special_card_activity_resolve;
                    } else {
                        colorRes = remainMills > 0 ? R.attr.custom_special_card_activity_text_color_attr_2 : R.attr.edit_profile_activity_resolve_color_2;
                    }
                }
                //狀態
                if (remainDays > 7) {
                    state = State.OVER_7_DAYS;
                } else {
                    if (remainDays > 3) {
                        state = State.WITHIN_7_DAYS;
                    } else {
                        // At most 3 days, including a negative difference. With 90000 this gives
                        // WITHIN_3_DAYS, and a difference of 0 or less gives OVER_EXPIRATION.
                        state = remainMills > 0 ? State.WITHIN_3_DAYS : State.OVER_EXPIRATION;
                    }
                }
                //訊息
                if (remainHours >= 24) {
                    msg = StringResourcesKt.getFormattedString(R.string.expiration_remain_days, remainDays);
                } else {
                    if (remainHours >= 1) {
                        msg = StringResourcesKt.getFormattedString(R.string.expiration_remain_hours, remainHours);
                    } else {
                        if (remainMills > 0) {
                            msg = StringResourcesKt.getFormattedString(R.string.expiration_remain_minutes, remainMinutes);
                        } else {
                            msg = StringResourcesKt.getFormattedString(R.string.expiration_expired);
                        }
                    }
                }

            }
        }
        result.state = state;
        result.msg = msg;
        result.colorRes = colorRes;
        return result;
    }

    public boolean isOverExpiration() {
        return state == State.OVER_EXPIRATION;
    }

    public boolean isWithin7Days() {
        // OVER_EXPIRATION and NONE both return false here, so an expired date does not count as
        // within 7 days.
        return state == State.WITHIN_3_DAYS || state == State.WITHIN_7_DAYS;
    }


    public String getDisplayExpirationDate() {
        return MiscUtils.formatAmount(expirationTimeMills);
    }

    public String getDisplayRemainTime() {
        return msg;
    }

    public int getTextColor(Activity activity) {
        return ColorUtils.getColor(activity, colorRes);
    }

    public State getState() {
        return state;
    }

    public boolean isSuccess() {
        // A value of 0 counts as success even though create left it in the NONE state.
        return expirationTimeMills >= 0;
    }

    /**
     * 到期日狀態
     */
    public enum State {
        /**
         * 空值
         */
        NONE,
        /**
         * 已過期
         */
        OVER_EXPIRATION,
        /**
         * 超過7天
         */
        OVER_7_DAYS,
        /**
         * 7天內
         */
        WITHIN_7_DAYS,
        /**
         * 3天內
         */
        WITHIN_3_DAYS
    }
}
