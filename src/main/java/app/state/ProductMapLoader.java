/*
 * Loads products for an id array as a map from id to product, emits the map once and completes;
 * the INVENTOR_SYNC branch of SyncBroadcastManager uses it.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.HashMap;

public final class ProductMapLoader implements FlowableOnSubscribe<HashMap<Long,Product>> {
    public final long[] productIds;

    /**
     * Keeps the caller's array itself.
     */
    public ProductMapLoader(long[] productIds) {
        this.productIds = productIds;
    }

    @Override
    public final void subscribe(FlowableEmitter<HashMap<Long, Product>> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getProductsByIDAsMap(this.productIds));
        emitter.onComplete();
    }
}
