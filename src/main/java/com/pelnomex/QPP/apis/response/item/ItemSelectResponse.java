/*
 * Holds a list of ItemData that starts empty and passes it to
 * DataBase.edit().getUnknownUsersByItems to obtain user ids. Nothing is cached, so each call asks
 * again.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectResponse extends ApiResponse {

    private ArrayList<ItemData> itemList = new ArrayList<>();

    public ArrayList<ItemData> getItemList() {
        return itemList;
    }

    public List<Long> getUnKnowUserIDs() {
        return DataBase.edit().getUnknownUsersByItems(itemList);
    }
}
