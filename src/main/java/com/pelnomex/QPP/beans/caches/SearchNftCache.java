/*
 * NFT search cache keyed by a string query, adding nothing to the base.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.NftList;

public class SearchNftCache extends SearchCache<NftList, String> {
    public SearchNftCache() {
    }
}
