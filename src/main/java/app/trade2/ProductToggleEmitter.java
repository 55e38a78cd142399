/*
 * Adds or removes a product through the database. When the write reports success, it emits one
 * cache entry naming the product and whether it was added or removed, then completes.
 */
package app.trade2;

import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleProductCache;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.products.Product;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class ProductToggleEmitter implements FlowableOnSubscribe<ToggleProductCache> {
    public final boolean add;
    public final Product product;

    public ProductToggleEmitter(Product Product, boolean add) {
        this.add = add;
        this.product = Product;
    }

    @Override
    public final void subscribe(FlowableEmitter<ToggleProductCache> emitter) throws Exception {
        // The same add flag picks ADD or REMOVE here and is passed to writeOrUpdateProduct.
        Toggle.Operation operation = add ? Toggle.Operation.ADD : Toggle.Operation.REMOVE;
        DataBaseManager dataBaseManager = DataBase.edit();
        // When the write returns false, no value, completion or error is sent.
        if (dataBaseManager.writeOrUpdateProduct(product, add)) {
            emitter.onNext(ToggleProductCache.create(product, operation));
            emitter.onComplete();
        }
    }
}
