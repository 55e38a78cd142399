/*
 * Builds a CertifyBody request that sets one item's searchable flag. The factory fills both
 * primitive fields, so neither can be null.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.request.CertifyBody;

public class UpdateItemSearchableBody extends CertifyBody {

    private long itemId;

    private boolean searchable;

    public static UpdateItemSearchableBody create(long itemId, boolean searchable) {
        UpdateItemSearchableBody body = new UpdateItemSearchableBody();
        body.itemId = itemId;
        body.searchable = searchable;

        return body;
    }
}
