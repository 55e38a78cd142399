/*
 * Holds a list of trade groups plus an optional filtered list and the query that produced it,
 * along with a load state. The factory methods set the source, query and state. getDisplayList
 * then returns the filtered list only while a query is set, and clearEmptyGroup prunes the source
 * in place.
 */
package com.pelnomex.QPP.beans.caches.trade;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.enums.DataState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TradeSearchResult implements Serializable {

    /**
     * Full, unfiltered groups; getSize, isEmpty and clearEmptyGroup all work on this list only.
     */
    private List<TradeList> source = new ArrayList<>();
    private List<TradeList> queryList = new ArrayList<>();
    private String query;
    private DataState state = DataState.NONE;

    public static TradeSearchResult create() {
        // create(list) marks the result LOADED, so FAILED has to be set after that call, not
        // before it.
        TradeSearchResult result = create(new ArrayList<>());
        result.state = DataState.FAILED;
        return result;
    }

    public void clearEmptyGroup() {
        if (null == source) {
            return;
        }

        Iterables.removeIf(source, new Predicate<TradeList>() {
            @Override
            public boolean apply(TradeList tradeGroupResult) {
                // Null entries are kept; only non-null groups that report isEmpty are removed from
                // source.
                return null != tradeGroupResult && tradeGroupResult.isEmpty();
            }
        });
    }

    /**
     * 返回当前应该使用的顯示列表儲存器
     * @return 目前應使用的結果陣列集
     */
    public List<TradeList> getDisplayList() {
        // A null or "" query shows source. A query such as "abc" shows queryList instead, even if
        // that list is still empty.
        if (TextUtils.isEmpty(query)) {
            return source;
        }

        return queryList;
    }

    public int getSize() {
        if (null != source) {
            return source.size();
        }

        return 0;
    }

    public List<TradeList> getSource() {
        return source;
    }

    public boolean isEmpty() {
        return getSize() == 0;
    }

    public boolean isSuccess() {
        // NONE, the field default, and FAILED both count as not successful.
        return state == DataState.LOADED;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setQueryList(List<TradeList> queryList) {
        this.queryList = queryList;
    }

    public static TradeSearchResult create(List<TradeList> source) {
        return create("", source);
    }

    public static TradeSearchResult create(String query, List<TradeList> source) {
        TradeSearchResult result = new TradeSearchResult();
        result.source = source;
        result.query = query;
        result.state = DataState.LOADED;
        return result;
    }
}
