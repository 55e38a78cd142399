/*
 * Adds the users found by one search reply to a shared list and returns the search cache. An
 * exact-id reply adds one user whose id is the keyword. A fuzzy-name reply adds all listed users
 * and records the reported total on the cache. An invalid reply, or one of another type, adds
 * nothing.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectFuzzyNameResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.database.bean.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 查詢會員
 */
public final class SearchUserMapper implements Function {

    public final ArrayList users;
    public final String keyword;
    public final SearchUserCache cache;

    public SearchUserMapper(ArrayList users, String keyword, SearchUserCache cache) {
        this.users = users;
        this.keyword = keyword;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object response) throws Exception {
        ApiResponse data = (ApiResponse) response;
        if (data.isValidate()) {
            if (data instanceof UserSelectInfoResponse) {
                // The keyword must be a decimal number here; for example "1024" gives user id
                // 1024, while a non-numeric keyword throws NumberFormatException.
                users.add(User.create(
                        Long.parseLong(keyword),
                        (UserSelectInfoResponse) data));
            } else if (data instanceof UserSelectFuzzyNameResponse) {
                List<User> list = User.create(
                        (UserSelectFuzzyNameResponse) data);
                cache.setResultSize(((UserSelectFuzzyNameResponse) data).getSize());
                users.addAll(list);
            }
        }
        return cache;
    }
}
