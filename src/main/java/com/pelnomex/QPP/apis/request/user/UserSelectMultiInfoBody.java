/*
 * Serializable request carrying a list of uids, set through the static factory.
 */
package com.pelnomex.QPP.apis.request.user;

import java.io.Serializable;
import java.util.List;

public class UserSelectMultiInfoBody implements Serializable {
    private List<Long> uid;

    public static UserSelectMultiInfoBody create(List<Long> uid) {
        UserSelectMultiInfoBody body = new UserSelectMultiInfoBody();

        // The list is kept by reference, so later changes by the caller appear in the request.
        body.uid = uid;

        return body;
    }
}
