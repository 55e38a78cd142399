/*
 * Maps by mode. Mode 0 ignores the TransactionInfo and returns the stored Owner. Any other mode
 * turns a TransferRequest into a Flowable that queries ownership of the request's product and maps
 * each result through a NotificationReadEmitter built on that request.
 */
package app.trade2;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;

import io.reactivex.internal.operators.flowable.FlowableCreate;

public final class TransactionOwnerMapper implements Function {
    public final int mode;
    public final Object target;
    
    public TransactionOwnerMapper(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                TransactionInfo info = (TransactionInfo) obj;
                return (Owner) this.target;
            default:
                TransferRequest request = (TransferRequest) obj;
                Product product = request.getProduct();

                // The creator id is passed before the product id. The product from getProduct must
                // be non-null, because both ids are read from it.
                long creatorID = product.getCreatorID();
                long id = product.getId();
                Flowable ownerSync = ProductLoader.queryOwnership(creatorID, id, "");

                NotificationReadEmitter selector = new NotificationReadEmitter(request);
                return new FlowableMap<>(ownerSync, selector);
        }
    }
}
