/*
 * Base state for one paged search: the query, the last result page, the running offset, sort,
 * filter, page size, result type and load state. Subclasses fix the result list type and query
 * type and may add extra criteria.
 */
package com.pelnomex.QPP.beans.caches;

import com.pelnomex.QPP.beans.caches.list.SearchList;
import com.pelnomex.QPP.beans.filter.ICommodityFilter;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.Sort;

import java.io.Serializable;

public abstract class SearchCache<Response extends SearchList, Query> implements Serializable {
    private Query query;
    private Response result;
    private int start;
    private Sort sort = Sort.NONE;
    private ICommodityFilter<?> filter;
    /**
     * Page size, defaulting to 50. SearchMarketCache uses it to bound each slice of market
     * heights.
     */
    private int searchSize = 50;
    private SearchList.ResultType resultType = SearchList.ResultType.SEARCH;
    private DataState state = DataState.NONE;

    public DataState getDataState() {
        return state;
    }

    public ICommodityFilter<?> getFilter() {
        return filter;
    }

    public final Query getQuery() {
        return query;
    }

    public Response getResult() {
        return result;
    }

    public SearchList.ResultType getResultType() {
        return resultType;
    }

    public int getSearchSize() {
        return searchSize;
    }

    /**
     * Size of the current result page, or 0 when no result has been set yet.
     */
    public int getSize() {
        if (result != null) {
            return result.getSize();
        } else {
            return 0;
        }
    }

    public Sort getSort() {
        return sort;
    }

    public final int getStart() {
        return start;
    }

    public boolean isFailed() {
        return getDataState() == DataState.FAILED;
    }

    public void setDataState(DataState dataState) {
        this.state = dataState;
    }

    public void setFilter(ICommodityFilter<?> filter) {
        this.filter = filter;
    }

    public final void setQuery(Query query) {
        this.query = query;
    }

    public void setResult(Response result) {
        this.result = result;
    }

    /**
     * Despite the name, this adds to the offset rather than setting it. From start 0, calls with
     * 50 and then 20 leave start at 70.
     */
    public final void setResultSize(int size) {
        this.start += size;
    }

    public void setResultType(SearchList.ResultType resultType) {
        this.resultType = resultType;
    }

    public void setSearchSize(int searchSize) {
        this.searchSize = searchSize;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

}
