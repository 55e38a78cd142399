/*
 * Ignores its input and marks the search cache as failed with an empty SEARCH result list. It
 * returns the same cache instance, so a failed search still yields a cache that callers can read.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.caches.SearchPublicationCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.enums.DataState;

import java.util.ArrayList;

public class SearchFailureHandler implements Function
{
    public final SearchPublicationCache searchCache;

    public SearchFailureHandler(SearchPublicationCache searchCache)
    {
        this.searchCache = searchCache;
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        UserList list = UserList.create(new ArrayList<>(), SearchList.ResultType.SEARCH);
        searchCache.setResult(list);
        searchCache.setDataState(DataState.FAILED);

        return searchCache;
    }
}
