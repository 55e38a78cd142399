/*
 * Socket exception that carries the trade Target it was raised for, with helpers to read and
 * replace that target's User; its message comes from SocketException.
 */
package com.pelnomex.QPP.exceptions;

import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.user.User;

public class InputTargetException extends SocketException {

    private Target target;

    public InputTargetException(int code) {
        super(code);
    }

    public static InputTargetException create(Target target, int code) {
        InputTargetException ite = new InputTargetException(code);
        ite.target = target;
        return ite;
    }

    public Target getTarget() {
        return target;
    }

    /**
     * Returns false when the target holds no user.
     */
    public boolean isFavorite() {
        User user = target.getUser();
        if (user != null) {
            return user.isFavorite();
        }
        return false;
    }

    /**
     * Does nothing when no target is attached, as after the plain constructor.
     */
    public void setUser(User user) {
        if (target != null) {
            target.setUser(user);
        }
    }
}
