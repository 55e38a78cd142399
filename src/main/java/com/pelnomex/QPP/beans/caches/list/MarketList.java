/*
 * Result list of barter entries. Both create forms store the given list as the data list; one tags
 * it as SEARCH, the other takes the result type from the caller.
 */
package com.pelnomex.QPP.beans.caches.list;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import java.util.List;

public class MarketList extends SearchList<BarterInfo> {

    public MarketList() {
    }

    public static MarketList create(List<BarterInfo> barters) {
        MarketList cache = new MarketList();
        cache.setDataList(barters);
        cache.setResultType(ResultType.SEARCH);
        return cache;
    }

    public static MarketList create(List<BarterInfo> barters, ResultType type) {
        MarketList cache = new MarketList();
        cache.setDataList(barters);
        cache.setResultType(type);
        return cache;
    }
}
