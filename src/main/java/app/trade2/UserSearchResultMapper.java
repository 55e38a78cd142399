/*
 * Fills the given SearchUserCache from a fuzzy-name user search response and returns that same
 * cache. It sets the response's size, stores the users as a SEARCH result list and saves them to
 * the database.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.users.UserSelectFuzzyNameResponse;
import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;


import java.util.List;

public final class UserSearchResultMapper implements Function {

    public final SearchUserCache cache;

    public UserSearchResultMapper(SearchUserCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        UserSelectFuzzyNameResponse response = (UserSelectFuzzyNameResponse) o;
        List<User> users = User.create(response);
        cache.setResultSize(response.getSize());
        cache.setResult(UserList.create(users, SearchList.ResultType.SEARCH));
        DataBase.edit().writeOrUpdateUsers(users);
        // The cache is changed in place, so the object sent downstream is the one passed to the
        // constructor.
        return cache;
    }
}
