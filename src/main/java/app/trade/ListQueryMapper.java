/*
 * Maps product ids to a Flowable of loaded items through ProductLoader. An empty list skips the
 * load and emits one empty ArrayList, so downstream still receives a value.
 */
package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import app.trade2.ProductLoader;

import java.util.ArrayList;
import java.util.List;

public final class ListQueryMapper implements Function<List<Long>, Flowable<Object>> {

    @Override
    public final Flowable<Object> apply(List<Long> list) throws Exception {
        if (list.size() > 0) {
            return ProductLoader.fetchItemsByIds(list, false);
        }
        return Flowable.just(new ArrayList<>());
    }
}
