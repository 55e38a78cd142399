/*
 * Holds an id, status, amount and timestamp, which are filled through create. The class has no
 * setters, so the values cannot change once the object is built.
 */
package com.pelnomex.QPP.beans;

import java.io.Serializable;

public class CommodityPosses implements Serializable {

    private long id;
    private int status;
    private long amount;
    private long timestamp;

    public static CommodityPosses create(long id, int status, long amount, long timestamp) {
        CommodityPosses commodityPosses = new CommodityPosses();
        commodityPosses.id = id;
        commodityPosses.status = status;
        commodityPosses.amount = amount;
        commodityPosses.timestamp = timestamp;
        return commodityPosses;
    }

    public long getAmount() {
        return amount;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
