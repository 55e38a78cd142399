/*
 * A search cache for barter receipts, queried by key id, that keeps its own load state and treats
 * LOADED as success.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.BarterReceiptList;
import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.enums.DataState;

public class SearchBarterReceiptCache extends SearchCache<BarterReceiptList, String> {

    /**
     * Shadows the parent's private state. Because getDataState and setDataState are overridden,
     * the inherited isFailed reads this field instead.
     */
    private DataState state = DataState.NONE;

    public SearchBarterReceiptCache() {
    }

    public static SearchBarterReceiptCache create(String keyId) {
        SearchBarterReceiptCache cache = new SearchBarterReceiptCache();
        cache.setQuery(keyId);
        cache.setResultType(SearchList.ResultType.SEARCH);
        return cache;
    }

    @Override
    public DataState getDataState() {
        return state;
    }

    public boolean isSuccess() {
        return state == DataState.LOADED;
    }

    @Override
    public void setDataState(DataState dataState) {
        this.state = dataState;
    }
}
