/*
 * Wraps one midHeight value in a serializable request body whose JSON name is the same as the
 * field name.
 */
package com.pelnomex.QPP.apis.request.trade;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QuerySafeTradeBody implements Serializable {
	@SerializedName("midHeight")
	private long midHeight;

	public static QuerySafeTradeBody create(long midHeight) {
		QuerySafeTradeBody body = new QuerySafeTradeBody();
		body.midHeight = midHeight;
		return body;
	}
}
