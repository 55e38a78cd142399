/*
 * Builds a CertifyBody request that assigns the open-app button name code for one item.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.enums.OpenType;

public class UpdateOpenAppButtonNameCodeBody extends CertifyBody {

    private long itemId;

    private int openAppButtonNameCode;

    public static UpdateOpenAppButtonNameCodeBody create(long itemId, OpenType openType) {
        UpdateOpenAppButtonNameCodeBody openAppButtonNameCodeBody = new UpdateOpenAppButtonNameCodeBody();
        openAppButtonNameCodeBody.itemId = itemId;
        // Sends the numeric code of the OpenType, not the enum itself. A null openType throws
        // NullPointerException here.
        openAppButtonNameCodeBody.openAppButtonNameCode = openType.getCode();

        return openAppButtonNameCodeBody;
    }
}
