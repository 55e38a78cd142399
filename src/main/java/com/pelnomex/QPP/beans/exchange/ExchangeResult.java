/*
 * Pairs a product id with a target user id as the outcome of an exchange; create fixes both, and
 * afterwards they can only be read.
 */
package com.pelnomex.QPP.beans.exchange;

import java.io.Serializable;

public class ExchangeResult implements Serializable {
    private long pid;
    private long targetUid;

    public static ExchangeResult create(long pid, long targetUid) {
        ExchangeResult result = new ExchangeResult();
        result.pid = pid;
        result.targetUid = targetUid;
        return result;
    }

    public long getPid() {
        return pid;
    }

    public long getTargetUid() {
        return targetUid;
    }
}
