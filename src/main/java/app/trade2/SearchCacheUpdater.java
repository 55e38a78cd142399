/*
 * Fills the search cache held by a PublicationUsersMapper with the incoming results as a
 * search-type UserList, marks it LOADED and returns the cache.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.caches.list.UserList;
import com.pelnomex.QPP.enums.DataState;

import java.util.List;

public final class SearchCacheUpdater implements Function {
	
	public final PublicationUsersMapper cacheHolder;
	
	public final List items;
	
	public SearchCacheUpdater(final PublicationUsersMapper cacheHolder, final List items) {
		this.cacheHolder = cacheHolder;
		this.items = items;
	}
	
	@Override
	public final Object apply(final Object obj) throws Exception {
		final List results = (List) obj;
		// The size comes from the items given at construction, not the incoming list. With 20
		// items and 15 results, the cache records 20 and holds 15.
		cacheHolder.searchCache.setResultSize(items.size());
		final SearchCache searchCache = cacheHolder.searchCache;
		searchCache.setResult(UserList.create(results, SearchList.ResultType.SEARCH));
		searchCache.setDataState(DataState.LOADED);
		return searchCache;
	}
}
