/*
 * Carries an alert's message, link and AlertType, and maps the type to the icon and title colour
 * the alert uses. Instances are built through create, and the type defaults to NONE. AlertType
 * pairs each constant with an int code, so a number read from elsewhere can be turned back into a
 * type.
 */
package com.pelnomex.QPP.beans;

import android.content.Context;

import com.pelnomex.QPP.R;

import java.io.Serializable;

import uiutils.ColorUtils;

public class AlertResult implements Serializable {

    private String msg;
    private String url;
    private AlertType type = AlertType.NONE;

    public static AlertResult create(String msg, String url, AlertType type) {
        AlertResult result = new AlertResult();
        result.msg = msg;
        result.url = url;
        result.type = type;
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public AlertType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public enum AlertType {
        NONE(-1), FAILURE(0), SUCCESS(1), EXCLAMATION(2);

        /**
         * The code returned by getValue and matched by findTypeByValue.
         */
        int value;

        AlertType(int value) {
            this.value = value;
        }

        /**
         * Searches the constants in order; an unmatched code such as 5 yields NONE, never null.
         */
        public static AlertType findTypeByValue(int value) {
            for (AlertType type : AlertType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getTitleImage() {
            switch (this) {
                case SUCCESS:
                    return R.drawable.ssopassport_alerticon_success;

                case EXCLAMATION:
                    return R.drawable.ssopassport_alerticon_exclamation;

                // NONE falls through to this branch, so it shows the failed icon just as FAILURE
                // does.
                case FAILURE:
                default:
                    return R.drawable.ssopassport_alerticon_failed;
            }
        }

        public int getTitleTextColor(Context context) {
            switch (this) {
                case SUCCESS:
                    return ColorUtils.getColor(context, R.attr.primary_green);

                case EXCLAMATION:
                    return ColorUtils.getColor(context, R.attr.primary_yellow);

                // NONE also lands here and shares the red title colour with FAILURE.
                case FAILURE:
                default:
                    return ColorUtils.getColor(context, R.attr.primary_red);
            }
        }

        public int getValue() {
            return value;
        }

    }

}
