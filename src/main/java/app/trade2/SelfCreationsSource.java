/*
 * On subscription, reads the products created under the stored creator key from the database,
 * emits that list as the single value and completes. The read runs on the subscribing thread, and
 * an exception thrown by it ends the stream as an error.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.DataBaseManager;
import com.pelnomex.QPP.database.bean.products.Product;

import java.util.List;

public final class SelfCreationsSource implements FlowableOnSubscribe<List<Product>> {
    public final String creatorKey;

    public SelfCreationsSource(String creatorKey) {
        this.creatorKey = creatorKey;
    }

    @Override
    public final void subscribe(FlowableEmitter<List<Product>> emitter) throws Exception {
        DataBaseManager manager = DataBase.edit();
        List list = manager.getSelfCreations(this.creatorKey);
        emitter.onNext(list);
        emitter.onComplete();
    }
}
