/*
 * Builds a request body, a CertifyBody subclass, that targets one item's image for one user.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.enums.PhotoKind;

public class ItemDeleteIndividualImageBody extends CertifyBody {

    private long itemId;

    private long userId;
    private int imageNumber;

    public static ItemDeleteIndividualImageBody create(long itemId, long userId) {
        ItemDeleteIndividualImageBody body = new ItemDeleteIndividualImageBody();
        body.itemId = itemId;
        body.userId = userId;
        // imageNumber is not a parameter: every body made here uses the number of the
        // IDENTIFY_CARD photo kind.
        body.imageNumber = PhotoKind.IDENTIFY_CARD.getNum();

        return body;
    }
}
