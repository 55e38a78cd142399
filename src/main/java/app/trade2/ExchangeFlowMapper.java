package app.trade2;

import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;

import io.reactivex.internal.operators.flowable.FlowableCreate;

/**
 * 兌換交易流程
 */
public final class ExchangeFlowMapper implements gb.o_2 {

    /**
     * kind 0 expects a QuickExchangeInfo item; any other value expects a Voucher.
     */
    public final int kind;
    public final ProductPresenter presenter;

    public ExchangeFlowMapper(ProductPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object apply_2(Object item) {
        switch (kind) {
            case 0: {
                QuickExchangeInfo info = (QuickExchangeInfo) item;
                long userId = info.getCreatorId();
                long productId = info.getProductId();
                // Ownership is checked for the exchange's creator and product before the fee
                // remind step.
                FlowableCreate obs = ProductLoader.queryOwnership(userId, productId, "");
                return new io.reactivex.internal.operators.flowable.o_2<>(obs, new FeeRemindDialogAdapter(info, 1));
            }
            default: {
                // The detail load is only triggered here; the same voucher instance is passed on
                // unchanged.
                Voucher voucher = (Voucher) item;
                long productId = voucher.getProductId();
                presenter.loadProductDetails(productId, false);
                return voucher;
            }
        }
    }
}
