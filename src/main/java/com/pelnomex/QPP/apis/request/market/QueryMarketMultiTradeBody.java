/*
 * Bundles a list of market heights with a sort's order type into one serializable body. The list
 * reference is stored as passed, so later changes the caller makes to it show in the body.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.enums.Sort;

import java.io.Serializable;
import java.util.List;

public class QueryMarketMultiTradeBody implements Serializable {
	private List<Long> marketHeights;
	private int orderType;

	public static QueryMarketMultiTradeBody create(List<Long> marketHeights, Sort sort) {
		QueryMarketMultiTradeBody body = new QueryMarketMultiTradeBody();
		body.marketHeights = marketHeights;
		body.orderType = sort.getOrderTypeValue();
		return body;
	}
}
