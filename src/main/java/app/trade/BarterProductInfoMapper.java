/*
 * Maps a barter record to a flow that loads its product's extra info and folds the result into a
 * trade record, or, in the other mode, returns a new empty list whatever the input.
 */
package app.trade;

import app.trade2.ProductLoader;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.ArrayList;

public final class BarterProductInfoMapper implements Function<Object, Object> {

    /**
     * Set only by the constructor: 0 for the presenter-bound mapping, 1 for the empty-list mode,
     * and apply switches on it.
     */
    public final int kind;

    public BarterProductInfoMapper() {
        kind = 1;
    }

    /**
     * The presenter argument is not stored; it only selects mode 0.
     */
    public BarterProductInfoMapper(BarterPresenter presenter) {
        kind = 0;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                final BarterInfo barterInfo = (BarterInfo) obj;
                // In mode 0 the input must be a BarterInfo, or the cast throws ClassCastException.
                return new FlowableMap(ProductLoader.fetchExtraInfo(barterInfo.getProduct()), new TradeRecordMapper(0, barterInfo));
            default:
                return new ArrayList<>();
        }
    }
}
