package tasks;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/** Reads a product again, with its details, as the database holds it now; a product no longer there emits nothing. */
public final class ProductCall implements FlowableOnSubscribe<Product> {

    public final Product product;

    public ProductCall(Product product) {
        this.product = product;
    }

    @Override
    public void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        Product current = DataBase.edit().getProductWithDetails(product.getId());
        if (current != null) emitter.onNext(current);
        emitter.onComplete();
    }
}
