/*
 * Builds a paged request for an NFT's transactions, taking the key, page and size from a receipt
 * search cache. The defaults of page 0 and size 50 apply only to a body made without create.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;

import java.io.Serializable;

public class QueryNftTransactionsBody implements Serializable{

	private String nftKey;
	protected int page = 0;
	protected int size = 50;

	public static QueryNftTransactionsBody create(SearchBarterReceiptCache cache) {
		QueryNftTransactionsBody body = new QueryNftTransactionsBody();
		body.nftKey = cache.getQuery();
		body.page = cache.getStart();
		body.size = cache.getSearchSize();
		return body;
	}
}
