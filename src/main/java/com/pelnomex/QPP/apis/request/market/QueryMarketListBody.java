/*
 * Builds a paged market-list request that carries only the start offset from the search cache. The
 * cache's filter, sort and query are not read.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;

public class QueryMarketListBody extends LoadMoreBody {
    public static QueryMarketListBody create(SearchMarketCache cache) {
        QueryMarketListBody body = new QueryMarketListBody();
        body.start = cache.getStart();
        return body;
    }
}
