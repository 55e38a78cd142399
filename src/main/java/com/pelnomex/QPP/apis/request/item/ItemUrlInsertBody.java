/*
 * Builds an insert body, a CertifyBody subclass, whose public itemUrl field joins an item id with
 * an ExternalLink through ItemUrl.create.
 */
package com.pelnomex.QPP.apis.request.item;

import com.pelnomex.QPP.apis.beans.ItemUrl;
import com.pelnomex.QPP.apis.request.CertifyBody;
import com.pelnomex.QPP.database.bean.products.ExternalLink;

public class ItemUrlInsertBody extends CertifyBody {

    public ItemUrl itemUrl;

    public static ItemUrlInsertBody create(long itemId, ExternalLink externalLink) {

        ItemUrlInsertBody body = new ItemUrlInsertBody();
        body.itemUrl = ItemUrl.create(itemId, externalLink);

        return body;
    }
}
