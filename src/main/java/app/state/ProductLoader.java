/*
 * Loads one product with its details by id, emits it once and completes; SyncBroadcastManager
 * builds it only for ids above -1 and runs it on an io thread.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ProductLoader implements FlowableOnSubscribe<Product> {
    public final long productId;

    public ProductLoader(long productId) {
        this.productId = productId;
    }

    @Override
    public final void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getProductWithDetails(productId));
        emitter.onComplete();
    }
}
