/*
 * Holds the items found by a fuzzy name lookup in a public list that starts empty. It reports the
 * list size and passes the list to DataBase.edit().getUnknownUsersByItems to obtain user ids.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectByNameFuzzyResponse extends ApiResponse {
    public ArrayList<ItemData> itemList = new ArrayList<>();

    public ArrayList<ItemData> getItemList() {
        return itemList;
    }

    public int getSize(){
        // The field is public and can be replaced with null, for example by a JSON null; in that
        // case the size is 0.
        if(itemList != null){
            return itemList.size();
        }
        return 0;
    }

    public List<Long> getUnKnowUserIDs() {
        return DataBase.edit().getUnknownUsersByItems(itemList);
    }
}
