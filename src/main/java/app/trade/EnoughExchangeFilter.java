package app.trade;

import androidx.annotation.NonNull;

import com.google.common.base.Predicate;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.RequestCommodityState;

/**
 * Keeps a product only if it has enough to exchange and no exchange request to this barter's
 * seller exists for it. holder.payload must be a BarterInfo.
 */
public final class EnoughExchangeFilter implements Predicate {
    public final ResultMapper holder;

    public EnoughExchangeFilter(ResultMapper holder) {
        this.holder = holder;
    }

    @Override
    public final boolean apply(@NonNull Object ob) {
        Product product = (Product) ob;
        //产品是否有足够交换数量,并且未向其中一个产品请求过交换
        return product.isEnoughExchange() && RequestInfo.findRequestCommodityState(product, ((BarterInfo) holder.payload).getSellerId()) == RequestCommodityState.NONE;
    }

}
