/*
 * Wraps a list of search or browse results with a ResultType that tells how the list was produced.
 * A null list is treated as empty by both getSize and isEmpty.
 */
package com.pelnomex.QPP.beans.caches.list;

import java.io.Serializable;
import java.util.List;

public class SearchList<Data> implements Serializable {
    /**
     * NONE is kept until a caller sets the type.
     */
    private ResultType resultType = ResultType.NONE;
    private List<Data> dataList;

    public List<Data> getDataList() {
        return dataList;
    }

    public int getSize() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public boolean isEmpty() {
        return dataList == null || dataList.size() == 0;
    }

    public boolean isSearch() {
        // Only plain SEARCH matches. Condition, NFT-tag and favorites lists return false.
        return resultType == ResultType.SEARCH;
    }

    public enum ResultType {
        SEARCH,
        SEARCH_BY_CONDITION,
        /**
         * NFT 標籤搜尋
         */
        SEARCH_BY_NFT_TAG,
        FAVORITES,
        NONE
    }
}
