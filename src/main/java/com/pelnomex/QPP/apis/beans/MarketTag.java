/*
 * Parses a JSON tag string into a market serial number and two parallel lists, one of requested
 * item ids and one of amounts. parse then pairs the lists by index into RequestItem objects.
 */
package com.pelnomex.QPP.apis.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketTag implements Serializable {

    /**
     * parse overwrites this from the id and amount lists whenever at least one id is present.
     */
    @Expose(serialize = false, deserialize = false)
    private List<MarketTrade.RequestItem> requestItems;
    @SerializedName(value = "MarketSN")
    private String sn;
    @SerializedName(value = "RequestItem")
    private List<Long> requestItemIDs;
    @SerializedName(value = "RequestAmount")
    private List<Long> requestAmounts;

    public static MarketTag parse(String value) {
        MarketTag marketTag = JsonParser.fromJson(MarketTag.class, value);
        // Passes a null result from JsonParser straight back to the caller.
        if (marketTag == null) return null;

        List<Long> requestItemIDs = marketTag.getRequestItemIDs();
        List<Long> requestAmounts = marketTag.getRequestAmounts();

        if (requestItemIDs != null && requestItemIDs.size() > 0) {
            ArrayList<MarketTrade.RequestItem> requestItems = new ArrayList<>();
            for (int i = 0; i < requestItemIDs.size(); i++) {
                // Amounts are matched to ids by index, and a missing or shorter amount list gives
                // 0. For example, ids [5, 6] with amounts [3] yield (5, 3) and (6, 0).
                requestItems.add(MarketTrade.RequestItem.create(requestItemIDs.get(i),
                        requestAmounts != null && i < requestAmounts.size() ? requestAmounts.get(i) : 0));
            }

            marketTag.requestItems = requestItems;
        }

        return marketTag;
    }

    public List<Long> getRequestAmounts() {
        return requestAmounts;
    }

    public List<Long> getRequestItemIDs() {
        return requestItemIDs;
    }
}
