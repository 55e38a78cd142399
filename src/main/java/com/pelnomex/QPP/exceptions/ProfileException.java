/*
 * Extends DexException directly, so a non-empty define message wins; otherwise only DexException's
 * negative-code table applies, not SocketException's.
 */
package com.pelnomex.QPP.exceptions;

import android.text.TextUtils;

public class ProfileException extends DexException {

    public ProfileException(int code, String defineMessage) {
        super(code, defineMessage);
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
