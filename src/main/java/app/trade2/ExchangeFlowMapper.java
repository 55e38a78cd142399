/*
 * Runs one step of an exchange flow chosen by kind. Kind 0 turns a QuickExchangeInfo into an
 * ownership query for its creator and product, and OpenResultMapper converts that query's result;
 * any other kind starts loading the Voucher's product details on the presenter and passes the
 * voucher on.
 */
package app.trade2;

import io.reactivex.Flowable;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;

import io.reactivex.internal.operators.flowable.FlowableCreate;

/**
 * 兌換交易流程
 */
public final class ExchangeFlowMapper implements Function {

    public final int kind;
    public final ProductPresenter presenter;

    public ExchangeFlowMapper(ProductPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 0: {
                QuickExchangeInfo info = (QuickExchangeInfo) item;
                long userId = info.getCreatorId();
                long productId = info.getProductId();
                Flowable obs = ProductLoader.queryOwnership(userId, productId, "");
                // Returns a Flowable rather than a value, so kind 0 fits a flatMap step, whereas
                // the default case returns the Voucher itself.
                return new FlowableMap<>(obs, new OpenResultMapper(info, 1));
            }
            default: {
                Voucher voucher = (Voucher) item;
                long productId = voucher.getProductId();
                presenter.loadProductDetails(productId, false);
                return voucher;
            }
        }
    }
}
