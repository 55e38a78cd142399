/*
 * Wraps one User as a FAVORITE_USER toggle with the given operation, held in a fixed one-element
 * list that cannot be changed.
 */
package com.pelnomex.QPP.beans.toggles;

import com.pelnomex.QPP.database.bean.user.User;

import java.util.Collections;

public class ToggleFavoriteUser extends Toggle<User> {

    public static ToggleFavoriteUser create(User user, Operation operation) {
        ToggleFavoriteUser cacheData = Toggle.create(ToggleFavoriteUser.class, operation, ToggleType.FAVORITE_USER);
        cacheData.setData(Collections.singletonList(user));
        return cacheData;
    }
}
