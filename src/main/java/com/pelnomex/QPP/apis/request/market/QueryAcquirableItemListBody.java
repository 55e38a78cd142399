/*
 * Builds a paged request for acquirable items by copying the keyword, start offset and category
 * list out of a search cache. The start field is inherited from LoadMoreBody.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchProductCache;

import java.util.List;

public class QueryAcquirableItemListBody extends LoadMoreBody {
	private List<Integer> itemCategoryList;
	private String itemKeyword;

	public static QueryAcquirableItemListBody create(SearchProductCache cache) {
		QueryAcquirableItemListBody body = new QueryAcquirableItemListBody();
		body.itemKeyword = cache.getQuery();
		body.start = cache.getStart();
		body.itemCategoryList = cache.getKinds();
		return body;
	}
}
