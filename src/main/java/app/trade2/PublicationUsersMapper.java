/*
 * Turns a list of user ids into a stream that holds the given search publication cache. With ids,
 * it fetches those users and lets SearchCacheUpdater fill the cache. With none, it marks the cache
 * loaded with an empty user list at once.
 */
package app.trade2;

import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.DataState;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.ArrayList;
import java.util.List;

public final class PublicationUsersMapper implements Function<List<Long>, Flowable<SearchCache>> {
    public final SearchPublicationCache searchCache;

    public PublicationUsersMapper(SearchPublicationCache searchCache) {
        this.searchCache = searchCache;
    }

    @Override
    public final Flowable<SearchCache> apply(List<Long> uidList) throws Exception {
        if (uidList.size() > 0) {
            return new FlowableMap<>(ProductLoader.fetchUsersByIds(uidList),
                    new SearchCacheUpdater(this, uidList));
        } else {
            // An empty id list makes no request. The same cache object is filled and emitted, so
            // anyone already holding it sees the change too.
            List<User> result = new ArrayList<>();
            SearchCache cache = searchCache;
            cache.setResult(UserList.create(result, SearchList.ResultType.SEARCH));
            cache.setDataState(DataState.LOADED);
            return Flowable.just(cache);
        }
    }
}
