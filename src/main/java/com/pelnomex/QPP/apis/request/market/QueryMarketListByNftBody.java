/*
 * Builds an NFT market search request from a search cache and picks between a tag lookup and a
 * category search by the cache's result type. A tag lookup sends the query as the name with no
 * filters. Otherwise the query goes in keyword, and the name and filters come from the selected
 * category, unless that category is the default and a default name is set.
 */
package com.pelnomex.QPP.apis.request.market;

import android.text.TextUtils;

import com.pelnomex.QPP.apis.beans.FilterConditions;
import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.enums.Sort;

import java.util.ArrayList;
import java.util.List;

public class QueryMarketListByNftBody extends LoadMoreBody {
	private String keyword;
	private int orderType;
	private String name;
	private List<FilterConditions> filters;

	public static QueryMarketListByNftBody create(SearchMarketCache cache) {
		// The cast runs before the switch, so a filter that is not an NftFilter throws
		// ClassCastException even on the tag path.
		NftFilter filter = (NftFilter) cache.getFilter();
		Sort sort = cache.getSort();

		QueryMarketListByNftBody body = new QueryMarketListByNftBody();
		body.orderType = sort.getOrderTypeValue();
		body.start = cache.getStart();

		String query = cache.getQuery();
		switch (cache.getResultType()) {
			case SEARCH_BY_NFT_TAG:
				body.name = query;
				// Filters is sent as an empty list, never null.
				body.filters = new ArrayList<>();
				break;
			default:
				NftCategory category = filter.getSelectedCategory();
				String defaultCategoryName = filter.getDefaultCategoryName();
				// TextUtils.isEmpty treats null and the empty string alike, so a default category
				// with no default name takes the else branch and sends its own name and filters.
				boolean enableTip = category.isDefault() && !TextUtils.isEmpty
						(defaultCategoryName);

				body.keyword = query;
				if (enableTip) {
					body.name = defaultCategoryName; //enableTip时以默认名传
					body.filters = new ArrayList<>();
				} else {
					body.name = category.getNameDefaultValue();
					body.filters = FilterConditions.create(category);
				}
		}
		return body;
	}
}
