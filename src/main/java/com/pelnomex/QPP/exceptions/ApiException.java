/*
 * Turns an ApiException.ErrorCode constant into a DexException code, then renders the message as
 * the declared name of the constant that matches the code, so getMessage returns that name rather
 * than localized text from a resource.
 */
package com.pelnomex.QPP.exceptions;

public class ApiException extends DexException {

    public ApiException(ErrorCode errorCode) {
        super(errorCode.getValue());
    }

    @Override
    public String getApiExceptionMessage(int errorCode) {
        return ErrorCode.findByValue(errorCode).name();
    }

    @Override
    public int getErrorDrawableID() {
        return 0;
    }

    public enum ErrorCode {
        NONE(-1),
        OK(0),
        elasticsearch錯誤(-3),
        sql錯誤(-4),
        驗證錯誤(1),
        參數缺失(2),
        查無資料(3),
        寫入錯誤(4),
        你不是擁有人(5),
        ;

        private int value;

        ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Scans the constants one by one; a value that matches none, such as 99, yields NONE, so
         * the message becomes "NONE".
         */
        public static ErrorCode findByValue(int value) {
            for (ErrorCode type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }


    }


}
