/*
 * Carries a trade's outcome message together with the fromWhere value copied from the TradeInfo it
 * was created from.
 */
package com.pelnomex.QPP.beans.trade;

import java.io.Serializable;

public class TradeResult implements Serializable {

    private String msg;
    private String fromWhere = "";

    public String getFromWhere() {
        return fromWhere;
    }

    public String getMsg() {
        return msg;
    }

    public static TradeResult create(String msg, TradeInfo tradeInfo) {

        TradeResult tradeResult = new TradeResult();
        tradeResult.msg = msg;
        tradeResult.fromWhere = tradeInfo.getFromWhere();
        return tradeResult;
    }
}
