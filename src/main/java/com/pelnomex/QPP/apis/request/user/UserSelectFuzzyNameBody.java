/*
 * Paged name-search request on top of LoadMoreBody, built either fresh from a query string or
 * resumed from a SearchUserCache.
 */
package com.pelnomex.QPP.apis.request.user;

import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchUserCache;

public class UserSelectFuzzyNameBody extends LoadMoreBody {
    private String name;

    /**
     * Leaves the inherited start at its LoadMoreBody default.
     */
    public static UserSelectFuzzyNameBody create(String name) {
        UserSelectFuzzyNameBody body = new UserSelectFuzzyNameBody();

        body.name = name;

        return body;
    }

    public static UserSelectFuzzyNameBody create(SearchUserCache cache){
        UserSelectFuzzyNameBody body = new UserSelectFuzzyNameBody();

        // Copies the cached query and its start into the inherited start field, so the request
        // continues from the cache's position.
        body.name   = cache.getQuery();
        body.start  = cache.getStart();

        return body;
    }
}
