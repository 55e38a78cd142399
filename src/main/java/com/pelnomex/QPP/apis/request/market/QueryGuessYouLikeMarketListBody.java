/*
 * Turns one barter record into a serializable request body by copying its creator id, seller id,
 * serial number and tag. Nothing else is read, so each field reflects the barter at the moment
 * create is called.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import java.io.Serializable;

public class QueryGuessYouLikeMarketListBody implements Serializable{
    private long creatorUID;
    private long sellerID;
    private long filterSN;
    private String tag;

    public static QueryGuessYouLikeMarketListBody create(BarterInfo barter) {
        QueryGuessYouLikeMarketListBody body = new QueryGuessYouLikeMarketListBody();
        body.creatorUID = barter.getCreatorId();
        body.sellerID = barter.getSellerId();
        body.filterSN = barter.getSn();
        body.tag = barter.getNftTag();
        return body;
    }
}
