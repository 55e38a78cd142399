/*
 * Holds one item id for a request body. The static factory is the only code in this class that
 * sets it, from a primitive long, so the id is never null.
 */
package com.pelnomex.QPP.apis.request.item;

import java.io.Serializable;

public class GetOpenAppButtonNameCodeBody implements Serializable {

    private long itemId;

    public static GetOpenAppButtonNameCodeBody create(long itemId) {
        GetOpenAppButtonNameCodeBody openAppButtonNameCodeBody = new GetOpenAppButtonNameCodeBody();
        openAppButtonNameCodeBody.itemId = itemId;

        return openAppButtonNameCodeBody;
    }
}
