/*
 * Wraps one market height in a serializable request body. It has the same field as
 * QueryMarketTradeBody but is a separate type.
 */
package com.pelnomex.QPP.apis.request.market;

import java.io.Serializable;

public class QueryMarketTradeUpdateTimestampBody implements Serializable {
	private long marketHeight;

	public static QueryMarketTradeUpdateTimestampBody create(long marketHeight) {
		QueryMarketTradeUpdateTimestampBody body = new QueryMarketTradeUpdateTimestampBody();
		body.marketHeight = marketHeight;
		return body;
	}
}
