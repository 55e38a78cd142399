/*
 * Socket exception that holds the ExternalLogin it was raised for; create attaches the login, and
 * isCloseApp defers to it.
 */
package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.beans.ExternalLogin;

public class ExternalLoginException extends SocketException {

    private ExternalLogin login;

    public ExternalLoginException(int code) {
        super(code);
    }

    public static ExternalLoginException create(ExternalLogin login, int code) {
        ExternalLoginException ele = new ExternalLoginException(code);
        ele.login = login;
        return ele;
    }

    public ExternalLogin getLogin() {
        return login;
    }

    /**
     * Returns false when no login is attached, as after the plain constructor.
     */
    public boolean isCloseApp() {
        if (login != null) {
            return login.isCloseApp();
        }
        return false;
    }

}
