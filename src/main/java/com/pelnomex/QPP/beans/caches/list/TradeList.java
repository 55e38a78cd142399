/*
 * One expandable group of trades labelled with a display date. Groups start expanded.
 */
package com.pelnomex.QPP.beans.caches.list;

import expandable.ExpandableItem;

import com.pelnomex.QPP.database.bean.safetrade.Trade;

import java.util.ArrayList;
import java.util.List;

public class TradeList extends SearchList<Trade> implements ExpandableItem {
    private boolean isExpanded = true;
    private String date;

    public TradeList() {
    }

    /**
     * The date string is stored as given and returned unchanged by getDisplayDate.
     */
    public static TradeList create(String date, List<Trade> trades) {
        TradeList tradeList = new TradeList();
        tradeList.setResultType(ResultType.SEARCH);
        tradeList.setDataList(trades);
        tradeList.date = date;
        return tradeList;
    }

    /**
     * When no data list is set, each call returns a fresh empty list, so items added to it are not
     * kept.
     */
    @Override
    public List<Trade> getChildItemList() {
        List<Trade> trades = getDataList();
        return trades != null ? trades : new ArrayList<>();
    }

    public String getDisplayDate() {
        return date;
    }

    @Override
    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
