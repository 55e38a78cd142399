/*
 * Image upload payload on top of CertifyBody that pairs raw image bytes with the number of a
 * PhotoKind.
 */
package com.pelnomex.QPP.apis.request.user;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.enums.PhotoKind;

public class UserInsertImageBody extends CertifyBody {
    private byte[] data;
    private int imageNumber;

    public static UserInsertImageBody create(byte[] data, PhotoKind kind) {
        UserInsertImageBody body = new UserInsertImageBody();

        // The array is kept by reference, so later changes by the caller appear in the body.
        body.data = data;
        // Only the kind's int is kept, not the enum itself.
        body.imageNumber = kind.getNum();

        return body;
    }
}
