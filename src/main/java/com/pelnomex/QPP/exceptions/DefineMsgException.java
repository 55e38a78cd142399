/*
 * Gives a non-empty define message priority over every code, so new DefineMsgException(3, "x")
 * reports "x", while an empty one falls back to SocketException's text for code 3.
 */
package com.pelnomex.QPP.exceptions;

import android.text.TextUtils;

public class DefineMsgException extends SocketException {

    public DefineMsgException(int code, String defineMessage) {
        super(code, defineMessage);
    }

    public DefineMsgException(int code) {
        super(code);
    }

    @Override
    public String getApiExceptionMessage(int error) {
        String msg = getDefineMessage();
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }
        return super.getApiExceptionMessage(error);
    }
}
