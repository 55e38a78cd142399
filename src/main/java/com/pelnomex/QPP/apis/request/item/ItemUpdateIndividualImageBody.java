/*
 * Builds a CertifyBody request that carries an item id, a user id and new image bytes for one
 * image slot.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.enums.PhotoKind;

public class ItemUpdateIndividualImageBody extends CertifyBody {

    private long itemId;

    private long userId;
    private int imageNumber;
    private byte[] data;

    public static ItemUpdateIndividualImageBody create(long itemId, long userId, byte[] data) {
        ItemUpdateIndividualImageBody body = new ItemUpdateIndividualImageBody();
        body.itemId = itemId;
        body.userId = userId;
        // The slot is fixed rather than passed in: every body gets the number of the IDENTIFY_CARD
        // photo kind, as the delete body does.
        body.imageNumber = PhotoKind.IDENTIFY_CARD.getNum();
        body.data = data;

        return body;
    }
}
