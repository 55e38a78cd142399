/*
 * Builds an update body, a CertifyBody subclass, whose single field is a DescriptionValue that the
 * factory converts from a DescriptionInfo.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;

public class ItemDescriptionUpdateBody extends CertifyBody {

    private DescriptionValue description;

    public static ItemDescriptionUpdateBody create(DescriptionInfo descriptionInfo) {
        ItemDescriptionUpdateBody descriptionUpdateBody = new ItemDescriptionUpdateBody();
        // The stored value is the converted object, not the DescriptionInfo that was passed in.
        descriptionUpdateBody.description = DescriptionValue.create(descriptionInfo);

        return descriptionUpdateBody;
    }
}
