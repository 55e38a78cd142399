/*
 * Combines the data and search-cache callbacks, both typed to SearchBarterReceiptCache, with one
 * extra call for showing a single receipt's details.
 */
package com.pelnomex.QPP.design.market.exchange.book;

import com.pelnomex.QPP.beans.caches.SearchBarterReceiptCache;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;

import app.callback.DataView;
import app.callback.SearchCacheView;

public interface NftTransactionBookView extends DataView<SearchBarterReceiptCache>, SearchCacheView<SearchBarterReceiptCache> {

    void showExchangeInfo(BarterReceipt barterReceipt);
}
