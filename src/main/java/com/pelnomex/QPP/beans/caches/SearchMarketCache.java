/*
 * A market search cache that can be scoped by market type or by a target user id. It pages through
 * a preloaded list of market heights using the inherited start offset and search size.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.MarketList;
import com.pelnomex.QPP.enums.MarketType;

import java.util.ArrayList;
import java.util.List;

public class SearchMarketCache extends SearchCache<MarketList, String> {
    protected MarketType type = MarketType.NONE;
    private List<Long> marketHeights = new ArrayList<>();
    private long targetUid;

    public SearchMarketCache() {
    }

    public static SearchMarketCache create(MarketType type) {
        SearchMarketCache barters = new SearchMarketCache();
        barters.type = type;
        return barters;
    }

    /**
     * Builds a cache with MarketType.NONE and only the target user set.
     */
    public static SearchMarketCache create(long targetUid) {
        SearchMarketCache cache = SearchMarketCache.create(MarketType.NONE);
        cache.setTargetUid(targetUid);
        return cache;
    }

    /**
     * Returns a subList view, not a copy. With 120 heights, start 100 and size 50, it yields
     * indexes 100 to 119. The start must not exceed the list size, or subList throws.
     */
    public List<Long> getMarketHeightsByConditions() {
        if (marketHeights != null) {
            int fromIndex = getStart();
            int toIndex = Math.min(marketHeights.size(), fromIndex + getSearchSize());
            return marketHeights.subList(fromIndex, toIndex);
        } else {
            return new ArrayList<>();
        }
    }

    public long getTargetUid() {
        return targetUid;
    }

    public MarketType getType() {
        return type;
    }

    public void setMarketHeights(List<Long> marketHeights) {
        this.marketHeights = marketHeights;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
