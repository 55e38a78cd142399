/*
 * Link carrying a market order id read from "orderID" with parseLongOrZero; getOrderSerialNum
 * returns that same id.
 */
package com.pelnomex.QPP.beans.link.extend;

import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Map;

public class LinkInfoMarketOrder extends AppLinkInfo {

    private long orderID;

    public LinkInfoMarketOrder(Map<String, String> attrs) {
        super(attrs);
        orderID = NumberFormatUtils.parseLongOrZero(attrs.get("orderID"));
    }

    public long getOrderSerialNum() {
        return orderID;
    }
}
