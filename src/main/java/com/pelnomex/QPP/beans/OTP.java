/*
 * Holds a one-time code together with its remaining lifetime in seconds and the source it came
 * from, all set through create.
 */
package com.pelnomex.QPP.beans;

import android.text.TextUtils;

import java.io.Serializable;

public class OTP implements Serializable {

    /**
     * Stays NONE when the object is built without create.
     */
    private SourceType type = SourceType.NONE;
    private long remainTimeSecond;
    private String code;

    public static OTP create(long remainTimeSecond, String code, SourceType type) {
        OTP result = new OTP();
        result.remainTimeSecond = remainTimeSecond;
        result.code = code;
        result.type = type;
        return result;
    }




    /**
     * Null and empty codes both come back as an empty string, so callers never receive null.
     */
    public String getCode() {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        return code;
    }


    public long getRemainTimeSecond() {
        return remainTimeSecond;
    }



    public SourceType getType() {
        return type;
    }

    /**
     * Zero or negative remaining seconds means the code has expired.
     */
    public boolean isTimesUp() {
        return this.remainTimeSecond <= 0;
    }


    public enum SourceType {
        SERVER(0), BACKGROUND_QUERY(1), QR_CODE_SCAN_QUERY(2), NONE(-1);

        int value;

        SourceType(int value) {
            this.value = value;
        }

        /**
         * Searches the constants linearly. A value with no match, such as 5, falls back to NONE,
         * which is also what -1 maps to.
         */
        public static SourceType findTypeByValue(int value) {
            SourceType type = SourceType.NONE;
            for (SourceType e : SourceType.values()) {
                if (e.getValue() == value) {
                    type = e;
                    break;
                }
            }
            return type;
        }

        public int getValue() {
            return value;
        }
    }
}
