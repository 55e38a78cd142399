/*
 * Adds nothing to MarketListResponse; it only gives this query its own type.
 */
package com.pelnomex.QPP.apis.response.market;

public class QueryMarketListByItemResponse extends MarketListResponse {
}
