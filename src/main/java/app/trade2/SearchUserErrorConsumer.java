/*
 * On a search error, stores the users gathered so far into the cache as a SEARCH-type UserList, so
 * the cache still holds a result when the request failed. The throwable is not read.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.beans.caches.SearchUserCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserList;

import java.util.ArrayList;

public final class SearchUserErrorConsumer implements Consumer<Throwable> {

    public final SearchUserCache cache;

    public final ArrayList list;

    public SearchUserErrorConsumer(final SearchUserCache cache,
                                   final ArrayList list) {
        this.cache = cache;
        this.list = list;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        cache.setResult(UserList.create (list, SearchList.ResultType.SEARCH));
    }
}
