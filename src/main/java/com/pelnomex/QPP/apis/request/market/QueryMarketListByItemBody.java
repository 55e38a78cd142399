/*
 * Builds an item-based market search request from a search cache. The keyword, start offset and
 * sort come straight from the cache, and the category list comes from the filter only when that
 * filter is a ProductFilter. The language is read from the app's current setting at build time,
 * not from the cache.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.filter.ICommodityFilter;
import com.pelnomex.QPP.beans.filter.ProductFilter;
import com.pelnomex.QPP.enums.Sort;
import com.pelnomex.QPP.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryMarketListByItemBody extends LoadMoreBody {
	private String itemKeyword;
	private String lang;
	private List<Integer> itemCategoryList;
	private int orderType;
	private int orderBy;

	public static QueryMarketListByItemBody create(SearchMarketCache cache) {
		ICommodityFilter filter = cache.getFilter();
		Sort sort = cache.getSort();
		List<Integer> values = new ArrayList<>();
		// Any other filter type leaves the category list empty rather than null, and so does a
		// null filter, because instanceof is false for null.
		if (filter instanceof ProductFilter) {
			values.addAll(((ProductFilter) filter).getKindValues());
		}

		QueryMarketListByItemBody body = new QueryMarketListByItemBody();
		body.itemKeyword = cache.getQuery();
		body.itemCategoryList = values;
		body.lang = MiscUtils.getLanguage().getCustomLanguageValue();
		// Both order values come from the same Sort, so the field and the order type always match
		// one choice.
		body.orderBy = sort.getOrderByValue();
		body.orderType = sort.getOrderTypeValue();
		body.start = cache.getStart();
		return body;
	}
}
