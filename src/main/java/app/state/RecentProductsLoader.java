/*
 * Queries the recent products from the database and emits the list once, then completes; it takes
 * no input, so each subscription runs the query again.
 */
package app.state;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

public final class RecentProductsLoader implements FlowableOnSubscribe<List<Product>> {
    @Override
    public final void subscribe(FlowableEmitter<List<Product>> emitter) throws Exception {
        emitter.onNext(DataBase.edit().getRecentProducts());
        emitter.onComplete();
    }
}
