/*
 * Holds a list of acquirable items and asks the database for a list of unknown user ids derived
 * from those items.
 */
package com.pelnomex.QPP.apis.response.market;

import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.database.DataBase;

import java.util.List;

public class QueryAcquirableItemListResponse extends ApiResponse {

    private List<ItemData> itemList;

    public List<ItemData> getItemList() {
        return itemList;
    }

    /**
     * The field is passed unchanged and may be null.
     */
    public List<Long> getUnKnownUsers() {
        return DataBase.edit().getUnknownUsersByItems(itemList);
    }

}
