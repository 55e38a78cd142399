package app.trade;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.bean.market.BarterInfo;

/**
 * owner.presenter observes the unknown result.
 */
public final class BarterUnknownResultMapper implements Function {

    public final MarketTradeQueryMapper owner;
    public final UnknownResult unknownResult;

    public BarterUnknownResultMapper(MarketTradeQueryMapper host, UnknownResult result) {
        owner = host;
        unknownResult = result;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // The unknown products and users of the incoming BarterInfo are fetched, then barter info is
        // reloaded by the owner's serial number through ReceiptLoader mode 0.
        final BarterInfo barterInfo = (BarterInfo) obj;
        final BarterPresenter presenter = owner.presenter;
        final UnknownResult unknownResult = com.pelnomex.QPP.database.DataBase.edit().getUnknownResultByBarterInfo(barterInfo); // not the stored one: none before a first load
        final Flowable flowable = presenter.observeUnknownResult(unknownResult);
        final Function mapper = new ReceiptLoader(BarterUnknownResultMapper.this, 0);
        final int bufferSize = Flowable.bufferSize();

        return flowable.flatMap(mapper, false, bufferSize, bufferSize);
    }

}
