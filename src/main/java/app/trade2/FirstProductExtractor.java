/*
 * Maps a product list to its first element; an empty list throws DexException(-24) instead of
 * emitting anything.
 */
package app.trade2;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

public final class FirstProductExtractor implements Function {

    @Override
    public final Object apply(Object map) throws Exception {
        List<Product> list = (List<Product>) map;
        if (list.size() > 0) {
            return list.get(0);
        }
        throw new DexException(-24);
    }
}
