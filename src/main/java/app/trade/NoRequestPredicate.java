/*
 * A Guava predicate that keeps a product only when the request map entry for its id has state
 * RequestCommodityState.NONE.
 */
package app.trade;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.RequestCommodityState;

import java.util.HashMap;

public final class NoRequestPredicate implements Predicate<Product> {

    public final HashMap requestMap;

    public NoRequestPredicate(HashMap requestMap) {
        this.requestMap = requestMap;
    }

    @Override
    public boolean apply(Product product) {
        Long key = product.getId();
        // The lookup uses the product's Long id. A product with no entry gives null here, and the
        // next line then throws NullPointerException.
        RequestInfo info = ((RequestInfo) this.requestMap.get(key));
        return info.getState() == RequestCommodityState.NONE;
    }

}
