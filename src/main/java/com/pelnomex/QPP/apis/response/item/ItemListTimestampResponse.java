/*
 * Holds a list of ItemTimestamp entries and overrides isValidate, so a response counts as valid
 * only when that list is present and has at least one entry.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.List;

public class ItemListTimestampResponse extends ApiResponse {

    private List<ItemTimestamp> timestampList;

    @Override
    public boolean isValidate() {
        return timestampList != null && timestampList.size() > 0;
    }

    public List<ItemTimestamp> getTimestampList() {
        return timestampList;
    }
}
