/*
 * Request payload describing a transaction query for one uid between start and end, filled only
 * through the static factory; no setters exist, so values are fixed once created.
 */
package com.pelnomex.QPP.apis.request.transactions;

import java.io.Serializable;

public class QueryTransactionsBody implements Serializable {
    private long uid;
    private long start;
    private long end;

    public static QueryTransactionsBody create(long uid, long start, long end) {
        QueryTransactionsBody body = new QueryTransactionsBody();
        body.uid = uid;
        body.start = start;
        body.end = end;
        return body;
    }

    public long getEnd() {
        return end;
    }

    /**
     * The bounds may come in either order, since the absolute difference is taken: start 100 and
     * end 40 give a size of 60.
     */
    public long getSize() {
        return Math.abs(end - start);
    }

    public long getStart() {
        return start;
    }
}
