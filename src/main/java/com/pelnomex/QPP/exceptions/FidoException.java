/*
 * Converts its own ErrorCode enum into the DexException code and renders messages through that
 * enum's fixed texts instead of DexException's table, so the define message passed to the second
 * constructor never reaches the message.
 */
package com.pelnomex.QPP.exceptions;

public class FidoException extends DexException {


    public FidoException(ErrorCode errorCode) {
        super(errorCode.getValue());
    }

    public FidoException(ErrorCode errorCode, String defineMsg) {
        super(errorCode.getValue(), defineMsg);
    }


    @Override
    public String getApiExceptionMessage(int errorCode) {
        return ErrorCode.findByValue(errorCode).getMsg();
    }

    @Override
    public int getErrorDrawableID() {
        return 0;
    }

    public enum ErrorCode {
        OK(-1),
        HTTP_400(400),
        HTTP_401(401),
        HTTP_429(429),
        HTTP_500(500);

        private int value;

        ErrorCode(int value) {
            this.value = value;
        }

        /**
         * Codes outside the enum map to OK, so a code such as 404 renders through OK's branch.
         */
        public static ErrorCode findByValue(int value) {
            for (ErrorCode type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return OK;
        }

        public int getValue() {
            return value;
        }

        public String getMsg() {
            switch (this) {
                case HTTP_400:
                    return "請求格式錯誤或缺少帳號資訊";
                case HTTP_401:
                    return "帳號不存在或該帳號目前不允許登入";
                case HTTP_429:
                    return "操作太過頻繁，請稍後再試 (Rate Limit)";
                case HTTP_500:
                    return "伺服器內部錯誤：驗證狀態保存失敗";
                // Prints this constant's own value, not the code that was looked up, so an unknown
                // code such as 404 shows "(-1)"; OK itself lands here too.
                default:
                    return "系統異常 (" + value + ")";
            }
        }
    }


}
