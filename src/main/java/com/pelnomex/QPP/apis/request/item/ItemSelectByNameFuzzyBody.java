/*
 * Builds a paged name-search request body, a LoadMoreBody subclass, from either a bare name or a
 * SearchProductCache.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.request.LoadMoreBody;
import com.pelnomex.QPP.beans.caches.SearchProductCache;

public class ItemSelectByNameFuzzyBody extends LoadMoreBody {

    public String name;

    /**
     * Sets only the name and leaves the inherited start as LoadMoreBody initializes it.
     */
    public static ItemSelectByNameFuzzyBody create(String name) {
        ItemSelectByNameFuzzyBody body = new ItemSelectByNameFuzzyBody();
        body.name = name;

        return body;
    }

    public static ItemSelectByNameFuzzyBody create(SearchProductCache searchProductCache) {
        ItemSelectByNameFuzzyBody body = new ItemSelectByNameFuzzyBody();
        body.name = searchProductCache.getQuery();
        // Copies the cache's start into the inherited start field, alongside its query.
        body.start = searchProductCache.getStart();

        return body;
    }
}
