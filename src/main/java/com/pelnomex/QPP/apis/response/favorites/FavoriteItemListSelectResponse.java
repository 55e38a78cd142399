/*
 * Response holding a list of item ids; nothing in the class assigns it, so the getter returns null
 * unless it is set from outside.
 */
package com.pelnomex.QPP.apis.response.favorites;

import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.List;

public class FavoriteItemListSelectResponse extends ApiResponse {
    private List<Long> itemIds;

    public List<Long> getItemIds() {
        return itemIds;
    }
}
