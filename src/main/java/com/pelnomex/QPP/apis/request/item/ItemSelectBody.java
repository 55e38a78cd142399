/*
 * Holds a list of item ids. The factory keeps the caller's list object rather than copying it.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;
import java.util.List;

public class ItemSelectBody implements Serializable {

    private List<Long> itemIds;

    public static ItemSelectBody create(List<Long> itemIds) {
        ItemSelectBody body = new ItemSelectBody();
        body.itemIds = itemIds;

        return body;
    }
}
