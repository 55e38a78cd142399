/*
 * Builds a paged request for one seller's listings, taking the seller id, start offset and page
 * size from the search cache. Unlike QueryMarketListBody, it also sets the inherited count.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;

public class QueryMarketListBySellerBody extends LoadMoreBody {
	private long sellerID;


	public static QueryMarketListBySellerBody create(SearchMarketCache cache) {
		QueryMarketListBySellerBody body = new QueryMarketListBySellerBody();
		body.sellerID = cache.getTargetUid();
		body.start = cache.getStart();
		body.count = cache.getSearchSize();
		return body;
	}

	public long getSellerID() {
		return sellerID;
	}
}
