/*
 * Stores an external link in the local database once the server confirms the insert. An invalid
 * response throws instead, which fails the stream this consumer is attached to.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.apis.response.item.ItemUrlInsertResponse;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.exceptions.DexException;

public final class ExternalLinkSaver implements Consumer<ItemUrlInsertResponse> {
    public final ExternalLink link;

    public ExternalLinkSaver(final ExternalLink link) {
        this.link = link;
    }

    @Override
    public void accept(final ItemUrlInsertResponse response) throws Exception {
        // The write happens only after this check passes, so a rejected insert leaves the database
        // as it was.
        if (response.isValidate()) {
            DataBase.edit().writeOrUpdateExternalLink(link);
        } else throw new DexException(-58);
    }
}
