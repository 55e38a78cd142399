/*
 * Builds a CertifyBody request that holds an item id, the image bytes and the numeric image slot
 * taken from a PhotoKind.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.enums.PhotoKind;

public class ItemInsertImageBody extends CertifyBody {

    private long itemId;
    private int imageNumber;
    private byte[] data;

    public static ItemInsertImageBody create(long itemId, byte[] data, PhotoKind photoKind) {
        ItemInsertImageBody body = new ItemInsertImageBody();
        body.itemId = itemId;
        // Throws NullPointerException when photoKind is null.
        body.imageNumber = photoKind.getNum();
        body.data = data;

        return body;
    }
}
