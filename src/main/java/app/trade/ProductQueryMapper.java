/*
 * For each Product, calls ProductLoader.fetchUser with roomId and flat-maps the result through a
 * TradeNoticeMapper built with mode 2, this mapper and the product. This lets the stored room,
 * user, name, text, time, list, count and seq values travel with each product. The default buffer
 * size serves as both the concurrency limit and the prefetch.
 */
package app.trade;

import app.trade2.ProductLoader;
import com.pelnomex.QPP.database.bean.products.Product;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class ProductQueryMapper implements Function<Product, Object> {

    public final long roomId, userId, time, seq;
    public final String name, text;
    public final ArrayList list;
    public final int count;

    public ProductQueryMapper(SyncPresenter presenter, long roomId, long userId, String name, String text, long time, ArrayList list, int count, long seq) {
        this.roomId = roomId;
        this.userId = userId;
        this.name = name;
        this.text = text;
        this.time = time;
        this.list = list;
        this.count = count;
        this.seq = seq;
    }

    @Override
    public Object apply(Product product) throws Exception {
        return ProductLoader.fetchUser(roomId)
                .flatMap(new TradeNoticeMapper(2, this, product), false, Flowable.bufferSize(), Flowable.bufferSize());
    }

}
