/*
 * Wraps one User as a MARKET_TRACKER toggle with the given operation, held in a fixed one-element
 * list that cannot be changed.
 */
package com.pelnomex.QPP.beans.toggles;

import com.pelnomex.QPP.database.bean.user.User;

import java.util.Collections;

public class ToggleMarketTracker extends Toggle<User> {

    public static ToggleMarketTracker create(User user, Operation operation) {
        ToggleMarketTracker cacheData = Toggle.create(ToggleMarketTracker.class, operation, ToggleType.MARKET_TRACKER);
        cacheData.setData(Collections.singletonList(user));
        return cacheData;
    }
}
