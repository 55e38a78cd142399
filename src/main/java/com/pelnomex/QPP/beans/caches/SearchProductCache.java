/*
 * Product search cache that adds two optional criteria, a list of filter ids and a list of kind
 * codes. Both stay null until set.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.ProductList;

import java.util.List;

public class SearchProductCache extends SearchCache<ProductList, String> {
    private List<Long> filterIDs;
    private List<Integer> kinds;

    public List<Long> getFilterIDs() {
        return filterIDs;
    }

    public List<Integer> getKinds() {
        return kinds;
    }

    public void setFilterIDs(List<Long> filterIDs) {
        this.filterIDs = filterIDs;
    }

    public void setKinds(List<Integer> kinds) {
        this.kinds = kinds;
    }
}
