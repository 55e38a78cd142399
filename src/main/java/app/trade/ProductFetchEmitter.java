package app.trade;

import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import app.result.ResultHelper;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits one product loaded from the database with details, unless its id still waits for sync.
 */
public final class ProductFetchEmitter implements FlowableOnSubscribe<Product> {
    public final long productId;

    public ProductFetchEmitter(long productId) {
        this.productId = productId;
    }

    @Override
    public void subscribe(FlowableEmitter<Product> emitter) throws Exception {
        boolean contains = ServerHelper.getInstance().pendingSync.contains(productId);
        if (contains) {
            // A product waiting for sync fails with an error code and the database is not read.
            ResultHelper.emitError(-99997, emitter);
        } else {
            Product product = DataBase.edit().getProductWithDetails(productId);
            // If the database returns null, RxJava signals a NullPointerException instead of
            // emitting.
            emitter.onNext(product);
            emitter.onComplete();
        }
    }
}
