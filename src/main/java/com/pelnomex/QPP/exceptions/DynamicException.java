/*
 * Socket exception with a close-app flag that is set only through create, since the public
 * constructor leaves it false. No constructor takes a define message, so one can be set only with
 * setDefineMessage, and when it is non-empty it outranks every code in the message.
 */
package com.pelnomex.QPP.exceptions;

import android.text.TextUtils;

public class DynamicException extends SocketException {

    private boolean isCloseApp;

    public DynamicException(int code) {
        super(code);
    }

    public static DynamicException create(boolean isCloseApp, int code) {
        DynamicException de = new DynamicException(code);
        de.isCloseApp = isCloseApp;
        return de;
    }

    public boolean isCloseApp() {
        return isCloseApp;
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
