/*
 * Wraps one market height in a serializable request body, which is built only through create.
 */
package com.pelnomex.QPP.apis.request.market;

import java.io.Serializable;

public class QueryMarketTradeBody implements Serializable {
	private long marketHeight;

	public static QueryMarketTradeBody create(long marketHeight) {
		QueryMarketTradeBody body = new QueryMarketTradeBody();
		body.marketHeight = marketHeight;
		return body;
	}
}
