/*
 * Builds a CertifyBody update whose public introLink field holds a DescriptionValue converted from
 * a LinkInfo. It uses the same DescriptionValue type as the description update body.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.beans.DescriptionValue;
import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.products.LinkInfo;

public class ItemIntroLinkUpdateBody extends CertifyBody {

    public DescriptionValue introLink ;

    public static ItemIntroLinkUpdateBody create(LinkInfo introLink) {
        ItemIntroLinkUpdateBody body = new ItemIntroLinkUpdateBody();
        body.introLink =DescriptionValue.create(introLink);
        return body;
    }
}
