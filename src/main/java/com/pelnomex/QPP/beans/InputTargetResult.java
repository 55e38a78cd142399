/*
 * Pairs an optional User with a Target.Kind and a favourite flag; isGetUser reports whether a user
 * is present.
 */
package com.pelnomex.QPP.beans;

import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.user.User;

import java.io.Serializable;

public class InputTargetResult implements Serializable {

    private User user;
    private Target.Kind kind;
    private boolean isFavorite;

    public static InputTargetResult create(User user, Target.Kind kind) {
        InputTargetResult result = new InputTargetResult();
        if (user != null) {
            // Passing a user changes it: its trade kind is set to kind, and the favourite flag is
            // read from it. A null user leaves isFavorite false.
            user.setTradeUserKind(kind);
            result.isFavorite = user.isFavorite();
        }
        result.user = user;
        result.kind = kind;

        return result;
    }

    /**
     * Builds a result with no user, so isGetUser returns false.
     */
    public static InputTargetResult create(boolean isFavorite, Target.Kind kind) {
        InputTargetResult result = new InputTargetResult();
        result.isFavorite = isFavorite;
        result.kind = kind;

        return result;
    }

    public Target.Kind getKind() {
        return kind;
    }

    public User getUser() {
        return user;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isGetUser() {
        return user != null;
    }

}
