/*
 * Serializable request that holds a single uid, set only through the static factory.
 */
package com.pelnomex.QPP.apis.request.user;

import java.io.Serializable;

public class UserSelectInfoBody implements Serializable {
    private long uid;

    public static UserSelectInfoBody create(long uid) {
        UserSelectInfoBody body = new UserSelectInfoBody();

        body.uid = uid;

        return body;
    }
}
