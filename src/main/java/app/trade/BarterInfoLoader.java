/*
 * Returns a Flowable for each barter info it receives, so it fits a flatMap step.
 */
package app.trade;

import com.pelnomex.QPP.database.bean.market.BarterInfo;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class BarterInfoLoader implements Function {

    public final BarterPresenter service;

    public BarterInfoLoader(BarterPresenter exchangeService) {
        service = exchangeService;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        final BarterInfo barterInfo = (BarterInfo) o;
        // NFT entries are emitted as they are, with no fetch. Other entries fetch their product
        // with relations, and MessageBarterMapper with kind 1 combines the result with this barter
        // info.
        return barterInfo.isNft() ? Flowable.just(barterInfo) :
                service.fetchProductWithRelations(barterInfo.getProduct(), true, false)
                        .map(new MessageBarterMapper(barterInfo, 1));
    }
}
