/*
 * Builds a TransferRequest from the fixed product, the incoming user and the link request held by
 * the owner's target.
 */
package app.trade;

import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.beans.link.extend.LinkInfoTransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;

import io.reactivex.functions.Function;

public final class TransferRequestMapper implements Function {
    public final TradeMessageMapper owner;
    public final Product product;

    public TransferRequestMapper(TradeMessageMapper owner, Product product) {
        super();
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        User user = (User)o;
        // The owner's target must be a LinkInfoTransferHandler, or the cast fails.
        LinkInfoTransferRequest linkRequest = ((LinkInfoTransferHandler)this.owner.target).request;
        TransferRequest transferRequest = TransferRequest.create(this.product, user, linkRequest);
        // A disabled handler forces closeApp to false; when enabled, the value set by create is
        // kept.
        if(!((LinkInfoTransferHandler)this.owner.target).enabled) {
            transferRequest.setCloseApp(false);
        }

        return transferRequest;
    }
}
