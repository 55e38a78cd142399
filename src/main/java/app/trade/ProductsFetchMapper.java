/*
 * For each Product, calls ProductLoader.fetchUser with roomId and flat-maps the result through a
 * TradeStepFunction built with this mapper, the product and mode 2. The stored room, user, name,
 * text, time, list, count and items values travel with it. The step function is cast to a raw
 * Function to fit the flatMap signature, and the default buffer size is used for concurrency and
 * prefetch.
 */
package app.trade;

import app.trade2.ProductLoader;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class ProductsFetchMapper implements Function<Product, Object> {

    public final long roomId, userId, time;
    public final String name, text;
    public final ArrayList list;
    public final int count;
    public final ArrayList items;

    public ProductsFetchMapper(SyncPresenter presenter, long roomId, long userId, String name, String text, long time, ArrayList list, int count, ArrayList items) {
        this.roomId = roomId;
        this.userId = userId;
        this.name = name;
        this.text = text;
        this.time = time;
        this.list = list;
        this.count = count;
        this.items = items;
    }

    @Override
    public Object apply(Product product) throws Exception {
        return ProductLoader.fetchUser(roomId)
                .flatMap((Function) new TradeStepFunction(this, product, 2), false, Flowable.bufferSize(), Flowable.bufferSize());
    }

}
