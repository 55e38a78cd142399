/*
 * Wraps one User under the toggle type HISTORY_USER with the given operation, held in a fixed
 * one-element list.
 */
package com.pelnomex.QPP.beans.toggles;

import com.pelnomex.QPP.database.bean.user.User;

import java.util.Collections;

public class ToggleUserCache extends Toggle<User> {

    public static ToggleUserCache create(User user, Operation operation) {
        ToggleUserCache cacheData = Toggle.create(ToggleUserCache.class, operation, ToggleType.HISTORY_USER);
        cacheData.setData(Collections.singletonList(user));
        return cacheData;
    }
}
