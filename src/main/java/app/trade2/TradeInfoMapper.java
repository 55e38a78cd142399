/*
 * FlatMap function that passes NFT trades through unchanged. For other trades it resolves the
 * product's kind and tags with refresh enabled, then binds the result back to the trade info
 * through ProductBindingMapper.
 */
package app.trade2;

import com.pelnomex.QPP.beans.trade.TradeInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

public final class TradeInfoMapper implements Function {

    public final ProductPresenter presenter;

    public TradeInfoMapper(ProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object target) throws Exception {
        TradeInfo info = (TradeInfo) target;
        // Both branches return a Flowable, so this function must be used as a flatMap mapper
        // rather than a plain map.
        return info.isNftTrade() ? Flowable.just(info) :
                new FlowableMap(Flowable.create(new ProductKindSource(presenter, info.getProduct()), BackpressureStrategy.BUFFER)
                        .flatMap(new ProductTagsMapper(presenter, true), false, Flowable.bufferSize(), Flowable.bufferSize()),
                        new ProductBindingMapper(info, 1));
    }
}
