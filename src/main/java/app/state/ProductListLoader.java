/*
 * Loads the products for an id array in one database call and emits the list once before
 * completing.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public final class ProductListLoader implements FlowableOnSubscribe<List<Product>> {
    public final long[] productIds;

    /**
     * The array is kept by reference, so changes made before subscription affect which products
     * load.
     */
    public ProductListLoader(long[] productIds) {
        this.productIds = productIds;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<Product>> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getProductsByID(this.productIds));
        emitter.onComplete();
    }
}
